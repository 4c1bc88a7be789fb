/*
 * Response model for a list of submitted loan orders: Gson fills the data list of DataBean records
 * from JSON. Each DataBean pairs raw codes with display text (status and statusStr, prodType and
 * prodTypeStr, loanMoney and loanMoneyStr, createDate and createDateStr), and both halves are read
 * from JSON independently; nothing here derives one from the other. Getters and setters only pass
 * values through, so a missing JSON key shows up as null for object fields and 0 for numeric ones.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson also fills any fields declared in BaseBean from the same JSON object.
 */
public class CommitOrderBean extends BaseBean {

    /**
     * Null when the JSON has no data key; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    /**
     * Builds a new Gson per call and parses the whole response object; a null string gives null
     * and malformed JSON throws JsonSyntaxException.
     */
    public static CommitOrderBean objectFromData(String str) {

        return new Gson().fromJson(str, CommitOrderBean.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row from the data array; Gson builds it through the implicit no-argument
     * constructor and assigns fields by name, private ones included.
     */
    public static class DataBean {

        /**
         * int and double fields fall back to 0 when the key is absent or its value is JSON null;
         * neither case raises an error.
         */
        private int id;
        private double applyMoney;
        private String flowId;
        private String customerName;
        private String createTime;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value: a String, a Double for
         * any number, a Boolean, a map for an object or a list for an array. Callers must check
         * the runtime type before casting.
         */
        private Object refundStatus;
        private String loanKind;
        private String fkTag;
        private String loanId;
        private String loanPeriod;
        /**
         * Read as int, so a JSON value with a fractional part makes Gson throw.
         */
        private int showTbConf;
        /*提交时间*/
        private String createDate;
        private String createDateStr;
        /*是否被追踪*/
        private String traced;
        /*业务员名称*/
        private String salesman;
        /*业务电话*/
        private String salesmanPhone;
        /*经理名称*/
        private String manager;
        /*车贷类型*/
        private String prodType;
        /**
         * Display text paired with prodType; stored separately, so changing prodType through its
         * setter leaves this unchanged.
         */
        private String prodTypeStr;
        /**
         * Kept as a string, unlike applyMoney, which is a double; the two are separate JSON keys
         * and neither is computed from the other.
         */
        private String loanMoney;//申请额度
        private String loanMoneyStr;//申请额度
        private String status;//订单状态
        private String statusStr;//订单状态
        private String userId;

        /**
         * Ids kept as strings, so comparisons must use equals rather than numeric comparison.
         */
        private String managerUid;//经理ID
        private String salesmanUid;//业务员ID

        private String fecalLoanId;

        /**
         * Both rates stay strings exactly as received; no parsing or range check happens in this
         * class.
         */
        private String externalCommissionRateUnconfirmed;//外部佣金点
        private String internalCommissionRateUnconfirmed;//内部佣金点
        private String lockId;//加锁id

        public String getExternalCommissionRateUnconfirmed() {
            return externalCommissionRateUnconfirmed;
        }

        public void setExternalCommissionRateUnconfirmed(String externalCommissionRateUnconfirmed) {
            this.externalCommissionRateUnconfirmed = externalCommissionRateUnconfirmed;
        }

        public String getInternalCommissionRateUnconfirmed() {
            return internalCommissionRateUnconfirmed;
        }

        public void setInternalCommissionRateUnconfirmed(String internalCommissionRateUnconfirmed) {
            this.internalCommissionRateUnconfirmed = internalCommissionRateUnconfirmed;
        }

        public String getLockId() {
            return lockId;
        }

        public void setLockId(String lockId) {
            this.lockId = lockId;
        }

        public String getSalesmanPhone() {
            return salesmanPhone;
        }

        public void setSalesmanPhone(String salesmanPhone) {
            this.salesmanPhone = salesmanPhone;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProdType() {
            return prodType;
        }

        public void setProdType(String prodType) {
            this.prodType = prodType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFecalLoanId() {
            return fecalLoanId;
        }

        public void setFecalLoanId(String fecalLoanId) {
            this.fecalLoanId = fecalLoanId;
        }

        public String getProdTypeStr() {
            return prodTypeStr;
        }

        public void setProdTypeStr(String prodTypeStr) {
            this.prodTypeStr = prodTypeStr;
        }

        public String getManagerUid() {
            return managerUid;
        }

        public void setManagerUid(String managerUid) {
            this.managerUid = managerUid;
        }

        public String getSalesmanUid() {
            return salesmanUid;
        }

        public void setSalesmanUid(String salesmanUid) {
            this.salesmanUid = salesmanUid;
        }

        public String getLoanMoney() {
            return loanMoney;
        }

        public void setLoanMoney(String loanMoney) {
            this.loanMoney = loanMoney;
        }

        public String getLoanMoneyStr() {
            return loanMoneyStr;
        }

        public void setLoanMoneyStr(String loanMoneyStr) {
            this.loanMoneyStr = loanMoneyStr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getSalesman() {
            return salesman;
        }

        public void setSalesman(String salesman) {
            this.salesman = salesman;
        }

        public String getTraced() {
            return traced;
        }

        public void setTraced(String traced) {
            this.traced = traced;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public void setCreateDateStr(String createDateStr) {
            this.createDateStr = createDateStr;
        }

        /**
         * Parses a single order object rather than the whole response, for JSON that holds one
         * row.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getApplyMoney() {
            return applyMoney;
        }

        public void setApplyMoney(double applyMoney) {
            this.applyMoney = applyMoney;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(Object refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getLoanKind() {
            return loanKind;
        }

        public void setLoanKind(String loanKind) {
            this.loanKind = loanKind;
        }

        public String getFkTag() {
            return fkTag;
        }

        public void setFkTag(String fkTag) {
            this.fkTag = fkTag;
        }

        public String getLoanId() {
            return loanId;
        }

        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public String getLoanPeriod() {
            return loanPeriod;
        }

        public void setLoanPeriod(String loanPeriod) {
            this.loanPeriod = loanPeriod;
        }

        /**
         * A 0 from a missing key cannot be told apart from a 0 that was actually sent.
         */
        public int getShowTbConf() {
            return showTbConf;
        }

        public void setShowTbConf(int showTbConf) {
            this.showTbConf = showTbConf;
        }
    }
}
