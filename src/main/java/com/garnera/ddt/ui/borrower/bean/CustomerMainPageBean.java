/*
 * Holds a parsed main-page response: one DataBean payload carrying loan parameter strings and a
 * list of strings, each reached through plain getters and setters. No field is validated or
 * converted. Every value stays null until it is set, and amount and period values are kept as text
 * that callers must parse themselves.
 */
package com.garnera.ddt.ui.borrower.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

public class CustomerMainPageBean extends BaseBean {

    /**
     * Null until setData is called, so callers reading nested values should check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload that groups the loan parameters with a list of strings; both start as null.
     */
    public static class DataBean {

        private LoanParamsBean loanParams;
        private List<String> rollingList;

        public LoanParamsBean getLoanParams() {
            return loanParams;
        }

        public void setLoanParams(LoanParamsBean loanParams) {
            this.loanParams = loanParams;
        }

        public List<String> getRollingList() {
            return rollingList;
        }

        public void setRollingList(List<String> rollingList) {
            // The list is stored as passed in, not copied, so later changes to the caller's list
            // show through this bean.
            this.rollingList = rollingList;
        }

        /**
         * Eight string settings: a start and an end bound, a default and a current value, for both
         * the amount and the period. Nothing here checks that a start is not above its end or that
         * a default lies between them.
         */
        public static class LoanParamsBean {

            private String defaultMoney;
            private String defaultPeriod;
            private String period;
            private String periodEnd;
            private String periodStart;
            private String quota;
            private String quotaEnd;
            private String quotaStart;

            public String getDefaultMoney() {
                return defaultMoney;
            }

            public void setDefaultMoney(String defaultMoney) {
                this.defaultMoney = defaultMoney;
            }

            public String getDefaultPeriod() {
                return defaultPeriod;
            }

            public void setDefaultPeriod(String defaultPeriod) {
                this.defaultPeriod = defaultPeriod;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getPeriodEnd() {
                return periodEnd;
            }

            public void setPeriodEnd(String periodEnd) {
                this.periodEnd = periodEnd;
            }

            public String getPeriodStart() {
                return periodStart;
            }

            public void setPeriodStart(String periodStart) {
                this.periodStart = periodStart;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }

            public String getQuotaEnd() {
                return quotaEnd;
            }

            public void setQuotaEnd(String quotaEnd) {
                this.quotaEnd = quotaEnd;
            }

            public String getQuotaStart() {
                return quotaStart;
            }

            public void setQuotaStart(String quotaStart) {
                this.quotaStart = quotaStart;
            }
        }
    }
}
