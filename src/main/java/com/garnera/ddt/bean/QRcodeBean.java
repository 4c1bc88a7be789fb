/*
 * Parses a response whose data object carries a sign, two URLs and two flags, all as strings. Only
 * DataEntity has a parse helper, so a whole response has to be parsed with Gson directly on
 * QRcodeBean.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

public class QRcodeBean extends BaseBean{

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Gson fills each field from the JSON key with its exact name. A missing key leaves the field
     * null.
     */
    public static class DataEntity {

        public static DataEntity objectFromData(String str)
        {

            return new Gson().fromJson(str, DataEntity.class);
        }

        private String sign;
        private String agreementUrl;
        /**
         * Read from the key spelled quckloanUrl exactly, so the field name must keep that spelling
         * for the value to arrive.
         */
        private String quckloanUrl;
        /**
         * Both flags stay strings as sent; nothing here turns them into booleans.
         */
        private String creditOpenFlag;
        private String creditSubmitFlag;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public String getQuckloanUrl() {
            return quckloanUrl;
        }

        public void setQuckloanUrl(String quckloanUrl) {
            this.quckloanUrl = quckloanUrl;
        }

        public String getCreditOpenFlag() {
            return creditOpenFlag;
        }

        public void setCreditOpenFlag(String creditOpenFlag) {
            this.creditOpenFlag = creditOpenFlag;
        }

        public String getCreditSubmitFlag() {
            return creditSubmitFlag;
        }

        public void setCreditSubmitFlag(String creditSubmitFlag) {
            this.creditSubmitFlag = creditSubmitFlag;
        }
    }
}
