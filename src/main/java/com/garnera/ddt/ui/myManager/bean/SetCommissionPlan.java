/*
 * Models a commission-plan settings payload under data. Its DataBean groups rate tables by amount,
 * and each amount row holds one row per loan period. The DataBean constructor fills uid,
 * isVisible, the single Double rate, both tables and the amount range. It leaves the init table,
 * the display lists, the selected range and the three per-rate visibility strings null until their
 * setters run. Only the selected-range getter guards against null. Every scalar value is a String
 * except zxfCommissionRate.
 */
package com.garnera.ddt.ui.myManager.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类已经废弃
 */
@Deprecated
public class SetCommissionPlan extends BaseBean {

    /**
     * Null until setData. DataBean declares only a six-argument constructor, so no no-argument
     * default exists to create one empty.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept apart from lendingRateRange, which the constructor fills. This list starts null and
         * is set only through its setter.
         */
        private List<String> lendingRateRangeForSelected; //用户选择的借款金额范围

        private String zxfCommissionRateIsVisble; //返佣比例字段是否显示
        private String ycxtcCommissionIsVisble;//返佣比例字段是否显示
        private String cltcCommissionIsVisble;//返佣比例字段是否显示

        private String uid;
        private String isVisible;  //是否显示
        private Double zxfCommissionRate;
        /**
         * Not touched by the constructor, so it stays null until setYcxtcCommissionInit. Like
         * every list field here, it stores the caller's list itself, so later edits through the
         * caller's reference show up here too.
         */
        private List<YcxtcCommissionBean> ycxtcCommissionInit;//	返佣比例初始化
        private List<YcxtcCommissionBean> ycxtcCommission;
        private List<CltcCommissionBean> cltcCommission;

        private List<String> lendingRateRange;//	用户选择的借款金额范围
        private List<String> lendingRateRangeForDisplay; //页面显示用的金额范围
        private List<String> loanPeriodForDisplay; //页面显示用的借款周期范围

        /**
         * Parameters named ycxtcCommissionRate and cltcCommissionRate land in the ycxtcCommission
         * and cltcCommission fields. The lists are stored by reference, not copied. Fields not
         * assigned here stay null, including the init table, the display lists and the visibility
         * strings.
         */
        public DataBean(String uid, String isVisible, Double zxfCommissionRate, List<YcxtcCommissionBean> ycxtcCommissionRate,
                        List<CltcCommissionBean> cltcCommissionRate, List<String> lendingRateRange) {
            this.uid = uid;
            this.isVisible = isVisible;
            this.zxfCommissionRate = zxfCommissionRate;
            this.ycxtcCommission = ycxtcCommissionRate;
            this.cltcCommission = cltcCommissionRate;
            this.lendingRateRange = lendingRateRange;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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

        public Double getZxfCommissionRate() {
            return zxfCommissionRate;
        }

        public void setZxfCommissionRate(Double zxfCommissionRate) {
            this.zxfCommissionRate = zxfCommissionRate;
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
         * Returns a fresh empty list when the field is null but does not store it, so anything
         * added to that list is lost. For example, with the field null, calling add("x") on the
         * result and then getting again still yields an empty list. Call the setter first to get a
         * list that persists.
         */
        public List<String> getLendingRateRangeForSelected() {
            if (lendingRateRangeForSelected == null) {
                return new ArrayList<>();
            }
            return lendingRateRangeForSelected;
        }

        public void setLendingRateRangeForSelected(List<String> lendingRateRangeForSelected) {
            this.lendingRateRangeForSelected = lendingRateRangeForSelected;
        }

        public List<String> getLoanPeriodForDisplay() {
            return loanPeriodForDisplay;
        }

        public void setLoanPeriodForDisplay(List<String> loanPeriodForDisplay) {
            this.loanPeriodForDisplay = loanPeriodForDisplay;
        }

        public List<YcxtcCommissionBean> getYcxtcCommission() {
            return ycxtcCommission;
        }

        public void setYcxtcCommission(List<YcxtcCommissionBean> ycxtcCommission) {
            this.ycxtcCommission = ycxtcCommission;
        }

        public List<YcxtcCommissionBean> getYcxtcCommissionInit() {
            return ycxtcCommissionInit;
        }

        public void setYcxtcCommissionInit(List<YcxtcCommissionBean> ycxtcCommissionInit) {
            this.ycxtcCommissionInit = ycxtcCommissionInit;
        }

        /**
         * One amount row: commissionRate holds a String such as "2300", and dataList holds one
         * DataListBeanX per loan period. Only a two-argument constructor exists, so both values
         * are supplied at creation.
         */
        public static class YcxtcCommissionBean {

            /**
             * commissionRate : 2300
             * dataList : [{"loanPeriod":"3","rtnPointFilled":"成本点9.00","rtnPointLimit":"40.00-42.00"},{"loanPeriod":"6","rtnPointFilled":"成本点9.00","rtnPointLimit":"30.00-32.00"}]
             */
            private String commissionRate; //借款金额
            /**
             * Null if constructed with null. Each element covers one loan period.
             */
            private List<DataListBeanX> dataList;

            public YcxtcCommissionBean(String commissionRate, List<DataListBeanX> dataList) {
                this.commissionRate = commissionRate;
                this.dataList = dataList;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public List<DataListBeanX> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBeanX> dataList) {
                this.dataList = dataList;
            }

            /**
             * Per-period row for the ycxtc table. All three values are free-form Strings passed in
             * together through the constructor.
             */
            public static class DataListBeanX {
                /**
                 * loanPeriod : 3
                 * rtnPointFilled : 成本点9.00
                 * rtnPointLimit : 40.00-42.00
                 */
                private String loanPeriod;       // 借款周期
                /**
                 * Can hold text mixed with a number, as in the sample "成本点9.00", so it cannot be
                 * parsed as a number directly.
                 */
                private String rtnPointFilled;   // 返佣点
                /**
                 * Holds a range as text, such as "40.00-42.00". It must be split on the dash to
                 * obtain the two numeric bounds.
                 */
                private String rtnPointLimit;    // 	本金返佣区间

                public DataListBeanX(String loanPeriod, String rtnPointFilled, String rtnPointLimit) {
                    this.loanPeriod = loanPeriod;
                    this.rtnPointFilled = rtnPointFilled;
                    this.rtnPointLimit = rtnPointLimit;
                }

                public String getLoanPeriod() {
                    return loanPeriod;
                }

                public void setLoanPeriod(String loanPeriod) {
                    this.loanPeriod = loanPeriod;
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

        /**
         * Amount row for the cltc table, built the same way as YcxtcCommissionBean. Its rows are
         * DataListBean, carrying a rebate rate and a rebate count instead of return points.
         */
        public static class CltcCommissionBean {
            /**
             * commissionRate : 1800
             * dataList : [{"loanPeriod":"3","rebateRate":"0.80","rebateTimes":"3"}]
             */
            private String commissionRate;
            private List<DataListBean> dataList;

            public CltcCommissionBean(String commissionRate, List<DataListBean> dataList) {
                this.commissionRate = commissionRate;
                this.dataList = dataList;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public void setDataList(List<DataListBean> dataList) {
                this.dataList = dataList;
            }

            /**
             * Per-period row whose rebateRate, such as "0.80", and rebateTimes, such as "3", are
             * Strings and need parsing for arithmetic.
             */
            public static class DataListBean {
                /**
                 * loanPeriod : 3
                 * rebateRate : 0.80
                 * rebateTimes : 3
                 */
                private String loanPeriod;
                private String rebateRate;
                private String rebateTimes;

                public DataListBean(String loanPeriod, String rebateRate, String rebateTimes) {
                    this.loanPeriod = loanPeriod;
                    this.rebateRate = rebateRate;
                    this.rebateTimes = rebateTimes;
                }

                public String getLoanPeriod() {
                    return loanPeriod;
                }

                public void setLoanPeriod(String loanPeriod) {
                    this.loanPeriod = loanPeriod;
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
            }
        }
    }
}
