/*
 * Carries one DataBean of five String fields alongside the status and message inherited from
 * BaseBean; data stays null until set, so readers must check it before calling its getters.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class AccountHistoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable itself: serializing the outer bean writes this object too, and would
     * throw NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {
        /**
         * bankCode and bankName are kept separately, and nothing here checks that they agree.
         */
        private String bankCode;
        private String name;
        private String bankCard;
        private String mobileNo;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
