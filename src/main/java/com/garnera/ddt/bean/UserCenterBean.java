/*
 * Holds the user profile response: the data object carries identity, status flags, counters, a
 * session token and type codes. Both classes are Serializable, so the whole object can be written
 * out as one. There is no parse helper here, so building one from JSON happens elsewhere.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserCenterBean extends BaseBean implements Serializable
{

    /**
     * Null until set or filled from a response that has a "data" key.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * The int fields default to 0 and the String fields to null when not set. Several yes/no
     * values are held as strings and kept exactly as received.
     */
    public static class DataBean implements Serializable
    {
        private String empStatus;
        private String userName;
        private String iconPath;
        private String userPhone;
        /**
         * The scores and orderTicket counters are plain ints with no bounds check here.
         */
        private int scores;
        private int orderTicket;
        private String managerId;
        //拓展计划是否可见
        private String planIsVisible;
        private String hasNewApply;
        //经理是否随机产生
        private String managerIsRandom;
        //员工子身份
        private int subUserType;
        /**
         * 卡片状态
         */
        private String cardState;

        /**
         * The raw int code is stored as is. SubUserTypeEnum.getSubType can turn it into a
         * constant, and codes outside 0 to 4 give None.
         */
        public int getSubUserType() {
            return subUserType;
        }

        public void setSubUserType(int subUserType) {
            this.subUserType = subUserType;
        }

        public String getManagerIsRandom() {
            return managerIsRandom;
        }

        public void setManagerIsRandom(String managerIsRandom) {
            this.managerIsRandom = managerIsRandom;
        }

        public String getPlanIsVisible() {
            return planIsVisible;
        }

        public void setPlanIsVisible(String planIsVisible) {
            this.planIsVisible = planIsVisible;
        }

        public String getHasNewApply() {
            return hasNewApply;
        }

        public void setHasNewApply(String hasNewApply) {
            this.hasNewApply = hasNewApply;
        }

        public String getManagerId() {
            return managerId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public String getUserName()
        {
            return userName;
        }

        public void setUserName(String userName)
        {
            this.userName = userName;
        }

        public String getIconPath()
        {
            return iconPath;
        }

        public void setIconPath(String iconPath)
        {
            this.iconPath = iconPath;
        }

        public String getUserPhone()
        {
            return userPhone;
        }

        public void setUserPhone(String userPhone)
        {
            this.userPhone = userPhone;
        }

        public int getScores()
        {
            return scores;
        }

        public void setScores(int scores)
        {
            this.scores = scores;
        }

        public int getOrderTicket()
        {
            return orderTicket;
        }

        public void setOrderTicket(int orderTicket)
        {
            this.orderTicket = orderTicket;
        }

        public String getCardState() {
            return cardState;
        }

        public void setCardState(String cardState) {
            this.cardState = cardState;
        }

        public String getEmpStatus() {
            return empStatus;
        }

        public void setEmpStatus(String empStatus) {
            this.empStatus = empStatus;
        }

        public int getUnReadCounts() {
            return unReadCounts;
        }

        public void setUnReadCounts(int unReadCounts) {
            this.unReadCounts = unReadCounts;
        }

        /**
         * Declared between methods; position does not affect the field. Like the other ints, it
         * stays 0 until set.
         */
        private int unReadCounts;

        public int getUid()
        {
            return uid;
        }

        public void setUid(int uid)
        {
            this.uid = uid;
        }

        public String getSessionToken()
        {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken)
        {
            this.sessionToken = sessionToken;
        }

        /**
         * Normal instance fields despite sitting below their accessors. Like every other field
         * here, they are written out whenever the object is serialized.
         */
        private int uid;
        private String sessionToken;

        private String empNo;
        /**
         * A raw int code, separate from subUserType and stored as is.
         */
        private int userType;
        private int salemanNum;
        public String getEmpNo() {
            return empNo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }


        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getSalemanNum() {
            return salemanNum;
        }

        public void setSalemanNum(int salemanNum) {
            this.salemanNum = salemanNum;
        }
    }

}
