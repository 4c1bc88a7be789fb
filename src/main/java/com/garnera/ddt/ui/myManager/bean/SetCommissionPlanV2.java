/*
 * Holds the commission plan payload that the remote classes in this package send and receive.
 * SetCommissionPlanV2 wraps one DataBean and inherits getStatus and getMessage from BaseBean,
 * which the callers read to decide success. DataBean carries a plan for either one user (uid) or a
 * batch (isAll plus uids), together with the zxf rate, the lending rate range and two lists of
 * per-product commission rows, CltcCommissionBean and YcxtcCommissionBean. The
 * YcxtcCommissionInitBean rows, the display and selected ranges and the ...IsVisble flags are set
 * only through setters or by deserialization, never by the constructors.
 */
package com.garnera.ddt.ui.myManager.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper: the remote calls cast the parsed result to this type and test getStatus() == 1
 * before handing it on.
 */
public class SetCommissionPlanV2 extends BaseBean {

    /**
     * Null until set or filled by deserialization; getData does not guard against that, so callers
     * check for null before reading the plan.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Used in both directions: as the parsed plan and as the request body that
     * CommissionPlanV2ApiImpl serializes with Gson. Gson leaves out null fields by default, so
     * whether uid or isAll/uids appears in the JSON depends on which constructor built the bean.
     */
    public static class DataBean {

        /**
         * Batch target, set only by the seven-argument constructor; with the single-user
         * constructor both stay null and are omitted from the Gson output.
         */
        private String isAll;
        private String[] uids;

        /**
         * Single-user target, set only by the six-argument constructor or setUid; the batch
         * constructor leaves it null.
         */
        private String uid;
        private List<String> lendingRateRange;
        private String isVisible;
        private String zxfCommissionRate;
        private List<CltcCommissionBean> cltcCommission;
        /**
         * Neither constructor sets these two lists, so they are null on a freshly built bean until
         * a setter or deserialization fills them.
         */
        private List<String> lendingRateRangeForDisplay;
        private List<String> lendingRateRangeForSelected;
        private List<YcxtcCommissionInitBean> ycxtcCommissionInit;
        private List<YcxtcCommissionBean> ycxtcCommission;
        /**
         * These flags are strings, not booleans, and no constructor sets them; they come only from
         * setters or a parsed response.
         */
        private String ycxtcCommissionIsVisble;
        private String zxfCommissionRateIsVisble;
        private String cltcCommissionIsVisble;

        /**
         * Single-user form. Every list is stored by reference, not copied, so later changes the
         * caller makes to those lists show up in the bean and in JSON built from it.
         */
        public DataBean(String uid, String isVisible, String zxfCommissionRate, List<String> lendingRateRange,
                        List<YcxtcCommissionBean> ycxtcCommission, List<CltcCommissionBean> cltcCommission) {
            this.uid = uid;
            this.isVisible = isVisible;
            this.zxfCommissionRate = zxfCommissionRate;
            this.lendingRateRange = lendingRateRange;
            this.ycxtcCommission = ycxtcCommission;
            this.cltcCommission = cltcCommission;
        }

        /**
         * Batch form: the same fields as the single-user constructor but with isAll and uids in
         * place of uid; the uids array is kept as passed.
         */
        public DataBean(String isAll, String[] uids, String isVisible, String zxfCommissionRate, List<String> lendingRateRange,
                        List<YcxtcCommissionBean> ycxtcCommission, List<CltcCommissionBean> cltcCommission) {
            this.isAll = isAll;
            this.uids = uids;
            this.isVisible = isVisible;
            this.zxfCommissionRate = zxfCommissionRate;
            this.lendingRateRange = lendingRateRange;
            this.ycxtcCommission = ycxtcCommission;
            this.cltcCommission = cltcCommission;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns the stored list itself, which may be null; edits made through it change this
         * bean.
         */
        public List<String> getLendingRateRange() {
            return lendingRateRange;
        }

        public void setLendingRateRange(List<String> lendingRateRange) {
            this.lendingRateRange = lendingRateRange;
        }

        public String getIsVisible() {
            return isVisible;
        }

        public void setIsVisible(String isVisible) {
            this.isVisible = isVisible;
        }

        public String getZxfCommissionRate() {
            return zxfCommissionRate;
        }

        public void setZxfCommissionRate(String zxfCommissionRate) {
            this.zxfCommissionRate = zxfCommissionRate;
        }

        public List<CltcCommissionBean> getCltcCommission() {
            return cltcCommission;
        }

        public void setCltcCommission(List<CltcCommissionBean> cltcCommission) {
            this.cltcCommission = cltcCommission;
        }

        public List<String> getLendingRateRangeForDisplay() {
            return lendingRateRangeForDisplay;
        }

        public void setLendingRateRangeForDisplay(List<String> lendingRateRangeForDisplay) {
            this.lendingRateRangeForDisplay = lendingRateRangeForDisplay;
        }

        /**
         * Never returns null: when the field is null a new empty ArrayList is returned on each
         * call, and items added to it are not kept unless passed back through
         * setLendingRateRangeForSelected. Gson reads the field, not this getter, so a null field
         * is still left out of serialized JSON.
         */
        public List<String> getLendingRateRangeForSelected() {
            return lendingRateRangeForSelected == null ? new ArrayList<>() : lendingRateRangeForSelected;
        }

        public void setLendingRateRangeForSelected(List<String> lendingRateRangeForSelected) {
            this.lendingRateRangeForSelected = lendingRateRangeForSelected;
        }

        public List<YcxtcCommissionInitBean> getYcxtcCommissionInit() {
            return ycxtcCommissionInit;
        }

        public void setYcxtcCommissionInit(List<YcxtcCommissionInitBean> ycxtcCommissionInit) {
            this.ycxtcCommissionInit = ycxtcCommissionInit;
        }

        public List<YcxtcCommissionBean> getYcxtcCommission() {
            return ycxtcCommission;
        }

        public void setYcxtcCommission(List<YcxtcCommissionBean> ycxtcCommission) {
            this.ycxtcCommission = ycxtcCommission;
        }

        public String getZxfCommissionRateIsVisble() {
            return zxfCommissionRateIsVisble;
        }

        public void setZxfCommissionRateIsVisble(String zxfCommissionRateIsVisble) {
            this.zxfCommissionRateIsVisble = zxfCommissionRateIsVisble;
        }

        public String getYcxtcCommissionIsVisble() {
            return ycxtcCommissionIsVisble;
        }

        public void setYcxtcCommissionIsVisble(String ycxtcCommissionIsVisble) {
            this.ycxtcCommissionIsVisble = ycxtcCommissionIsVisble;
        }

        public String getCltcCommissionIsVisble() {
            return cltcCommissionIsVisble;
        }

        public void setCltcCommissionIsVisble(String cltcCommissionIsVisble) {
            this.cltcCommissionIsVisble = cltcCommissionIsVisble;
        }

        /**
         * A per-product commission row. Every value, rates and counts included, is held as a
         * string, so callers must parse them before doing arithmetic.
         */
        public static class CltcCommissionBean {
            private String isVisble;
            private String commissionRate;
            private String loanPeriod;
            private String prodType;
            private String rebateRate;
            private String rebateTimes;
            private String repaymentType;
            private String rid;

            public String getIsVisble() {
                return isVisble;
            }

            public void setIsVisble(String isVisble) {
                this.isVisble = isVisble;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getProdType() {
                return prodType;
            }

            public void setProdType(String prodType) {
                this.prodType = prodType;
            }

            public String getRebateRate() {
                return rebateRate;
            }

            public void setRebateRate(String rebateRate) {
                this.rebateRate = rebateRate;
            }

            public String getRebateTimes() {
                return rebateTimes;
            }

            public void setRebateTimes(String rebateTimes) {
                this.rebateTimes = rebateTimes;
            }

            public String getRepaymentType() {
                return repaymentType;
            }

            public void setRepaymentType(String repaymentType) {
                this.repaymentType = repaymentType;
            }

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }
        }

        /**
         * Unlike YcxtcCommissionBean it has no rid, isVisble or rtnPointFilled; it appears only in
         * the ycxtcCommissionInit list, which neither DataBean constructor fills.
         */
        public static class YcxtcCommissionInitBean {
            private String commissionRate;
            private String loanPeriod;
            private String prodType;
            private String repaymentType;
            private String rtnPointLimit;

            public String getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getProdType() {
                return prodType;
            }

            public void setProdType(String prodType) {
                this.prodType = prodType;
            }

            public String getRepaymentType() {
                return repaymentType;
            }

            public void setRepaymentType(String repaymentType) {
                this.repaymentType = repaymentType;
            }

            public String getRtnPointLimit() {
                return rtnPointLimit;
            }

            public void setRtnPointLimit(String rtnPointLimit) {
                this.rtnPointLimit = rtnPointLimit;
            }
        }

        /**
         * The YcxtcCommissionInitBean fields plus isVisble, rid and rtnPointFilled; lists of these
         * are what the DataBean constructors take and what Gson writes out.
         */
        public static class YcxtcCommissionBean {
            private String isVisble;
            private String commissionRate;
            private String loanPeriod;
            private String prodType;
            private String repaymentType;
            private String rid;
            private String rtnPointFilled;
            private String rtnPointLimit;

            public String getIsVisble() {
                return isVisble;
            }

            public void setIsVisble(String isVisble) {
                this.isVisble = isVisble;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getProdType() {
                return prodType;
            }

            public void setProdType(String prodType) {
                this.prodType = prodType;
            }

            public String getRepaymentType() {
                return repaymentType;
            }

            public void setRepaymentType(String repaymentType) {
                this.repaymentType = repaymentType;
            }

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getRtnPointFilled() {
                return rtnPointFilled;
            }

            public void setRtnPointFilled(String rtnPointFilled) {
                this.rtnPointFilled = rtnPointFilled;
            }

            public String getRtnPointLimit() {
                return rtnPointLimit;
            }

            public void setRtnPointLimit(String rtnPointLimit) {
                this.rtnPointLimit = rtnPointLimit;
            }
        }
    }
}
