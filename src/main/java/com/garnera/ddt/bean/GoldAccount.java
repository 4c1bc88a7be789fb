/*
 * Holds an account summary split into two groups, each with an int count and a list of account
 * entries. The amounts and day counts in those entries are strings. The class has no parsing
 * method of its own, so its data, counts and lists are set and read through plain accessors.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class GoldAccount extends BaseBean {

    /**
     * notOpenCount : 0
     * yesOpenCount : 0
     * notOpen : []
     * yesOpen : []
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts are separate fields, not computed from the lists. getNotOpenCount() can therefore
     * differ from getNotOpen().size() if the two are set to mismatched values.
     */
    public static class DataBean {
        /**
         * int fields default to 0 when never set, so a 0 here cannot tell an absent count from a
         * real zero.
         */
        private int notOpenCount;
        private int yesOpenCount;
        /**
         * Both lists stay null until set. Callers should check for null before iterating, even
         * though an empty JSON array like the sample's would give an empty list.
         */
        private List<AccountBean> notOpen;
        private List<AccountBean> yesOpen;

        public int getNotOpenCount() {
            return notOpenCount;
        }

        public void setNotOpenCount(int notOpenCount) {
            this.notOpenCount = notOpenCount;
        }

        public int getYesOpenCount() {
            return yesOpenCount;
        }

        public void setYesOpenCount(int yesOpenCount) {
            this.yesOpenCount = yesOpenCount;
        }

        public List<AccountBean> getNotOpen() {
            return notOpen;
        }

        public void setNotOpen(List<AccountBean> notOpen) {
            this.notOpen = notOpen;
        }

        public List<AccountBean> getYesOpen() {
            return yesOpen;
        }

        public void setYesOpen(List<AccountBean> yesOpen) {
            this.yesOpen = yesOpen;
        }

        /**
         * All five values are strings, so arithmetic on amounts or day counts needs parsing first,
         * and a non-numeric value would throw NumberFormatException there.
         */
        public class AccountBean implements Serializable {
            private String bargainDayNum;// 购买成功天数
            private String bargainMoney;// 投资本金
            private String totalBalance;//投资本息
            private String userMobile;//用户手机号
            private String userName;//用户姓名

            public String getBargainDayNum() {
                return bargainDayNum;
            }

            public void setBargainDayNum(String bargainDayNum) {
                this.bargainDayNum = bargainDayNum;
            }

            public String getBargainMoney() {
                return bargainMoney;
            }

            public void setBargainMoney(String bargainMoney) {
                this.bargainMoney = bargainMoney;
            }

            public String getTotalBalance() {
                return totalBalance;
            }

            public void setTotalBalance(String totalBalance) {
                this.totalBalance = totalBalance;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

    }

}
