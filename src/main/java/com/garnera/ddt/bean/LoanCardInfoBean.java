/*
 * Holds one DataEntity of twelve fields next to the inherited status and message: ten Strings, a
 * double workYear and an int sex. data is null until set; each String field may be null, while the
 * two numbers default to zero.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class LoanCardInfoBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: all its fields are Strings or primitives, so serializing the outer
     * bean needs nothing else from this class.
     */
    public static class DataEntity implements Serializable {
        private String iconPath;
        private String wechat;
        private String userName;
        /**
         * userPhone is text, so its digits are kept as given.
         */
        private String userPhone;
        /**
         * workYear is a double, so fractional years such as 1.5 are kept; turned into text it
         * prints as 1.5, and a whole 3 prints as 3.0.
         */
        private double workYear;
        /**
         * sex is an int here but a String in CardRecognitionBean.DataBean, so the two values need
         * converting before comparison; 0 is also what an unset sex reads as.
         */
        private int sex;
        private String companyName;
        /**
         * companyTypeName and companyCoreBusinessName are names as text; no type or business code
         * is kept beside them.
         */
        private String companyTypeName;
        private String companyAddress;
        private String companyCoreBusinessName;
        private String workCity;
        private String businessAdvantage;

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public double getWorkYear() {
            return workYear;
        }

        public void setWorkYear(double workYear) {
            this.workYear = workYear;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyTypeName() {
            return companyTypeName;
        }

        public void setCompanyTypeName(String companyTypeName) {
            this.companyTypeName = companyTypeName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyCoreBusinessName() {
            return companyCoreBusinessName;
        }

        public void setCompanyCoreBusinessName(String companyCoreBusinessName) {
            this.companyCoreBusinessName = companyCoreBusinessName;
        }

        public String getWorkCity() {
            return workCity;
        }

        public void setWorkCity(String workCity) {
            this.workCity = workCity;
        }

        public String getBusinessAdvantage() {
            return businessAdvantage;
        }

        public void setBusinessAdvantage(String businessAdvantage) {
            this.businessAdvantage = businessAdvantage;
        }
    }
}
