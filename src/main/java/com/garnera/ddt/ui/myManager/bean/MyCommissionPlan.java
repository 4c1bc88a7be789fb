/*
 * Holds a commission plan response whose data field carries one DataBean. That DataBean has two
 * single rates, each paired with a visibility flag stored as a String, plus a list of
 * per-loan-period rows. Every nested type is a plain getter/setter holder with no constructor
 * logic, so every field is null until its setter runs.
 */
package com.garnera.ddt.ui.myManager.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * 该类已经废弃
 */
@Deprecated
public class MyCommissionPlan extends BaseBean {

    /**
     * Null until setData is called, so callers of getData must handle a null payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Rates use boxed Double, so a missing value stays null rather than becoming 0.0. Unboxing
     * such a null into a primitive double throws NullPointerException.
     */
    public static class DataBean {

        private Double ycxtcCommissionRate;  //返佣比例
        /**
         * Visibility is kept as a String rather than a boolean, so the values it can take are
         * whatever the code that fills it supplies.
         */
        private String ycxtcCommissionRateIsVisble;  //返佣比例字段是否显示

        private Double zxfCommissionRate; //返佣比例
        private String zxfCommissionRateIsVisble; //返佣比例字段是否显示

        /**
         * Holds one CltcCommissionBean per loan period, and stays null when nothing was set.
         */
        private List<CltcCommissionBean> cltcCommission;  //返佣比例

        public Double getYcxtcCommissionRate() {
            return ycxtcCommissionRate;
        }

        public void setYcxtcCommissionRate(Double ycxtcCommissionRate) {
            this.ycxtcCommissionRate = ycxtcCommissionRate;
        }

        public String getYcxtcCommissionRateIsVisble() {
            return ycxtcCommissionRateIsVisble;
        }

        public void setYcxtcCommissionRateIsVisble(String ycxtcCommissionRateIsVisble) {
            this.ycxtcCommissionRateIsVisble = ycxtcCommissionRateIsVisble;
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

        public List<CltcCommissionBean> getCltcCommission() {
            return cltcCommission;
        }

        public void setCltcCommission(List<CltcCommissionBean> cltcCommission) {
            this.cltcCommission = cltcCommission;
        }

        /**
         * One per-period row. Its two rates are Double while loanPeriod and rebateTimes are
         * Strings, so a value like "6" must be parsed before any arithmetic.
         */
        public static class CltcCommissionBean {
            /**
             * commissionRate : 0.90
             * loanPeriod : 6
             * rebateRate : 0.90
             * rebateTimes : 2
             */

            private Double commissionRate;
            private String loanPeriod;  //借款周期
            private Double rebateRate; //返佣比例(%)
            private String rebateTimes; //返佣期数

            public Double getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(Double commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public Double getRebateRate() {
                return rebateRate;
            }

            public void setRebateRate(Double rebateRate) {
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
