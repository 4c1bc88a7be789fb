/*
 * Gson-mapped response carrying the collection and payment bank details for a loan. objectFromData
 * parses a JSON string into the outer bean, whose data field holds the account fields.
 * DataBean.objectFromData parses that inner object on its own. No SerializedName annotations are
 * used, so each JSON key must match a field name exactly.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

public class BankInfoBean extends BaseBean {

    /**
     * Stays null when the JSON has no data key.
     */
    private DataBean data;

    /**
     * A new Gson is built on each call. A null or empty string yields null, and malformed JSON
     * makes fromJson throw JsonSyntaxException.
     */
    public static BankInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, BankInfoBean.class);
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each JSON key fills the field of the same name. Absent keys leave the strings null and the
     * two ints at 0.
     */
    public static class DataBean {

        private String collectBankAccountName;
        private String collectBankName;
        private String collectBankBranchName;
        private String collectBankAccount;
        private String collectBankAddress;
        private String paymentBankAccountName;
        private String paymentBankName;
        private String paymentBankBranchName;
        private String paymentBankAccount;
        private String paymentBankAddress;
        private String loanId;
        private String collectPhoneNumber;     //收款人手机号
        private String paymentPhoneNumber;     //付款人手机号
        /**
         * As an int, a missing status reads as 0 and cannot be told apart from an actual 0.
         */
        private int paymentInfoStatus;         //付款账号状态
        /**
         * Also an int, so it defaults to 0 when the key is absent.
         */
        private int bpNo;

        /**
         * Parses a JSON object holding the account fields directly, without the outer wrapper that
         * holds data.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * The accessors below are plain field access with no checks; any string, including null,
         * is stored as given.
         */
        public void setCollectBankAccountName(String collectBankAccountName) {
            this.collectBankAccountName = collectBankAccountName;
        }

        public void setCollectBankName(String collectBankName) {
            this.collectBankName = collectBankName;
        }

        public void setCollectBankBranchName(String collectBankBranchName) {
            this.collectBankBranchName = collectBankBranchName;
        }

        public void setCollectBankAccount(String collectBankAccount) {
            this.collectBankAccount = collectBankAccount;
        }

        public void setCollectBankAddress(String collectBankAddress) {
            this.collectBankAddress = collectBankAddress;
        }

        public void setPaymentBankAccountName(String paymentBankAccountName) {
            this.paymentBankAccountName = paymentBankAccountName;
        }

        public void setPaymentBankName(String paymentBankName) {
            this.paymentBankName = paymentBankName;
        }

        public void setPaymentBankBranchName(String paymentBankBranchName) {
            this.paymentBankBranchName = paymentBankBranchName;
        }

        public void setPaymentBankAccount(String paymentBankAccount) {
            this.paymentBankAccount = paymentBankAccount;
        }

        public void setPaymentBankAddress(String paymentBankAddress) {
            this.paymentBankAddress = paymentBankAddress;
        }

        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public void setBpNo(int bpNo) {
            this.bpNo = bpNo;
        }

        public String getCollectBankAccountName() {
            return collectBankAccountName;
        }

        public String getCollectBankName() {
            return collectBankName;
        }

        public String getCollectBankBranchName() {
            return collectBankBranchName;
        }

        public String getCollectBankAccount() {
            return collectBankAccount;
        }

        public String getCollectBankAddress() {
            return collectBankAddress;
        }

        public String getPaymentBankAccountName() {
            return paymentBankAccountName;
        }

        public String getPaymentBankName() {
            return paymentBankName;
        }

        public String getPaymentBankBranchName() {
            return paymentBankBranchName;
        }

        public String getPaymentBankAccount() {
            return paymentBankAccount;
        }

        public String getPaymentBankAddress() {
            return paymentBankAddress;
        }

        public String getLoanId() {
            return loanId;
        }

        public int getPaymentInfoStatus() {
            return paymentInfoStatus;
        }

        public void setPaymentInfoStatus(int paymentInfoStatus) {
            this.paymentInfoStatus = paymentInfoStatus;
        }

        public String getPaymentPhoneNumber() {
            return paymentPhoneNumber;
        }

        public void setPaymentPhoneNumber(String paymentPhoneNumber) {
            this.paymentPhoneNumber = paymentPhoneNumber;
        }

        public String getCollectPhoneNumber() {
            return collectPhoneNumber;
        }

        public void setCollectPhoneNumber(String collectPhoneNumber) {
            this.collectPhoneNumber = collectPhoneNumber;
        }

        public int getBpNo() {
            return bpNo;
        }
    }
}
