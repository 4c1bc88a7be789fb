/*
 * Carries a list of salesman records under data, each a DataBean of text fields plus three boolean
 * flags. Two of the flags are marked as custom fields. All three flags are primitive, so they
 * start false and are never null, while every text field starts null. toString prints all text
 * fields but none of the flags, and labels uid as id.
 */
package com.garnera.ddt.ui.myManager.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

public class MySaleMan extends BaseBean {

    /**
     * Null until setData is called, so callers iterating getData must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive flags kept on each record, so toggling one record's flag leaves every other
         * record unchanged.
         */
        private boolean choose;//自定义字段
        private boolean check;//自定义字段
        /**
         * Third flag, also false by default, read through isSet and written through setSet.
         */
        private boolean set;

        /**
         * Rates here are Strings, unlike the Double rates in the commission plan beans, so they
         * need parsing before numeric use.
         */
        private String cltcCommissionRate; //返佣比例
        private String commissionDesc; //返佣方案说明
        private String guaranteeLoginName; //担保人登录名
        private String icon; //担保人头像
        private String uid; //担保人id
        /**
         * Kept as a String rather than a boolean, so its meaning depends on the values the filler
         * supplies.
         */
        private String isNewApply; //是否为新申请
        private String name; //担保人姓名
        private String phone; //担保人联系电话
        private String ycxtcCommissionRate; //返佣比例

        public boolean isSet() {
            return set;
        }

        public void setSet(boolean set) {
            this.set = set;
        }

        public boolean isChoose() {
            return this.choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Wraps each text field in single quotes and leaves out choose, check and set. Two records
         * that differ only in those flags therefore print identically.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cltcCommissionRate='" + cltcCommissionRate + '\'' +
                    ", commissionDesc='" + commissionDesc + '\'' +
                    ", guaranteeLoginName='" + guaranteeLoginName + '\'' +
                    ", icon='" + icon + '\'' +
                    ", id='" + uid + '\'' +
                    ", isNewApply='" + isNewApply + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", ycxtcCommissionRate='" + ycxtcCommissionRate + '\'' +
                    '}';
        }

        public String getCltcCommissionRate() {
            return cltcCommissionRate;
        }

        public void setCltcCommissionRate(String cltcCommissionRate) {
            this.cltcCommissionRate = cltcCommissionRate;
        }

        public String getCommissionDesc() {
            return commissionDesc;
        }

        public void setCommissionDesc(String commissionDesc) {
            this.commissionDesc = commissionDesc;
        }

        public String getGuaranteeLoginName() {
            return guaranteeLoginName;
        }

        public void setGuaranteeLoginName(String guaranteeLoginName) {
            this.guaranteeLoginName = guaranteeLoginName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIsNewApply() {
            return isNewApply;
        }

        public void setIsNewApply(String isNewApply) {
            this.isNewApply = isNewApply;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getYcxtcCommissionRate() {
            return ycxtcCommissionRate;
        }

        public void setYcxtcCommissionRate(String ycxtcCommissionRate) {
            this.ycxtcCommissionRate = ycxtcCommissionRate;
        }
    }
}
