/*
 * Describes an order detail as a tree: the payload holds a button property string, a contract URL,
 * a list of titled sections and one block of summary values. Each section pairs a title with two
 * lists: units of label and value pairs, and extra units of repayment rows with a period, due
 * date, amount and status. The summary block holds a user name and icon and the loan's amount,
 * deadline, type, period, fee, rate and update time, all as strings. Every level is a plain
 * holder, so callers walk getData(), then getArrayData() or getExtraData(), checking each level
 * for null.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class NewOrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a raw string; this class neither parses nor validates it, so any meaning is
         * applied by whoever reads it.
         */
        private String buttonProperty;
        /**
         * Stored as given; no URL format check is made here.
         */
        private String contractUrl;
        /**
         * Sections keep the order of the list that was stored, since nothing here reorders them.
         */
        private List<ArrayDataBean> arrayData;
        private ExtraDataBean extraData;

        public String getButtonProperty() {
            return buttonProperty;
        }

        public void setButtonProperty(String buttonProperty) {
            this.buttonProperty = buttonProperty;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public List<ArrayDataBean> getArrayData() {
            return arrayData;
        }

        public void setArrayData(List<ArrayDataBean> arrayData) {
            this.arrayData = arrayData;
        }

        public ExtraDataBean getExtraData() {
            return extraData;
        }

        public void setExtraData(ExtraDataBean extraData) {
            this.extraData = extraData;
        }

        /**
         * One titled section. units and extraUnit are independent lists, and either can be null or
         * empty, so a section may carry only one kind of row.
         */
        public static class ArrayDataBean implements Serializable {
            private String title;
            private List<UnitsBean> units;
            private List<ExtraUnitBean> extraUnit;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<UnitsBean> getUnits() {
                return units;
            }

            public void setUnits(List<UnitsBean> units) {
                this.units = units;
            }

            public List<ExtraUnitBean> getExtraUnit() {
                return extraUnit;
            }

            public void setExtraUnit(List<ExtraUnitBean> extraUnit) {
                this.extraUnit = extraUnit;
            }

            /**
             * A generic label and value pair, so new rows of this kind need no new field.
             */
            public static class UnitsBean implements Serializable {
                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * One repayment row. Period, due date, money and status are all strings, so sorting by
             * date or summing amounts needs parsing by the caller.
             */
            public static class ExtraUnitBean implements Serializable {
                private String period;
                private String needRepayDate;
                private String needRepayMoney;
                private String status;

                public String getPeriod() {
                    return period;
                }

                public void setPeriod(String period) {
                    this.period = period;
                }

                public String getNeedRepayDate() {
                    return needRepayDate;
                }

                public void setNeedRepayDate(String needRepayDate) {
                    this.needRepayDate = needRepayDate;
                }

                public String getNeedRepayMoney() {
                    return needRepayMoney;
                }

                public void setNeedRepayMoney(String needRepayMoney) {
                    this.needRepayMoney = needRepayMoney;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * A single summary block, null until set, unlike the list of sections.
         */
        public static class ExtraDataBean implements Serializable {
            private String icon;
            private String userName;
            /**
             * Amounts, rates and fees are kept exactly as the strings given, so any unit or symbol
             * appears only if the stored text contains it.
             */
            private String loanQuota;
            private String deadlineStr;
            private String loanType;
            private String loanPeriod;
            private String informationFee;
            private String lendRate;
            /**
             * The update time is a raw string and is never parsed into a date.
             */
            private String updateTime;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getLoanQuota() {
                return loanQuota;
            }

            public void setLoanQuota(String loanQuota) {
                this.loanQuota = loanQuota;
            }

            public String getDeadlineStr() {
                return deadlineStr;
            }

            public void setDeadlineStr(String deadlineStr) {
                this.deadlineStr = deadlineStr;
            }

            public String getLoanType() {
                return loanType;
            }

            public void setLoanType(String loanType) {
                this.loanType = loanType;
            }

            public String getLoanPeriod() {
                return loanPeriod;
            }

            public void setLoanPeriod(String loanPeriod) {
                this.loanPeriod = loanPeriod;
            }

            public String getInformationFee() {
                return informationFee;
            }

            public void setInformationFee(String informationFee) {
                this.informationFee = informationFee;
            }

            public String getLendRate() {
                return lendRate;
            }

            public void setLendRate(String lendRate) {
                this.lendRate = lendRate;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
