/*
 * Holds one message's detail as a single payload: the outer object carries a DataEntity, which in
 * turn carries the message's text fields and a nested ParamListEntity of loan and customer values.
 * Nothing is computed here; each getter returns exactly what the matching setter stored, and each
 * field stays null until set. Callers reach the nested values through getData().getParamList(), so
 * either step can return null and must be checked.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class MessageDetailJson extends BaseBean {

    /**
     * A single object rather than a list, null until setData is called.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Implements Serializable so it can be written with Java serialization; this works because its
     * fields are Strings plus the likewise Serializable ParamListEntity.
     */
    public static class DataEntity implements Serializable {
        private String title;
        private String content;
        private String sign;
        /**
         * The date is kept as the raw string it is given; nothing here parses it or checks its
         * format.
         */
        private String create_date;
        private String source;
        private ParamListEntity paramList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public ParamListEntity getParamList() {
            return paramList;
        }

        public void setParamList(ParamListEntity paramList) {
            this.paramList = paramList;
        }

        /**
         * Loan-related values tied to the message, all kept as strings except overdueDays.
         */
        public static class ParamListEntity implements Serializable {
            private String customerName;
            private String mobilePhone;
            private String loanKind;
            private String userName;
            private String needRepayDay;
            private String loanId;
            /**
             * Declared as Object, so it accepts whatever type is stored, for example a number or a
             * string. Callers must check the runtime type before using it. Java serialization of
             * the enclosing object fails if the stored value is not Serializable.
             */
            private Object overdueDays;

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getLoanKind() {
                return loanKind;
            }

            public void setLoanKind(String loanKind) {
                this.loanKind = loanKind;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getNeedRepayDay() {
                return needRepayDay;
            }

            public void setNeedRepayDay(String needRepayDay) {
                this.needRepayDay = needRepayDay;
            }

            public String getLoanId() {
                return loanId;
            }

            public void setLoanId(String loanId) {
                this.loanId = loanId;
            }

            public Object getOverdueDays() {
                return overdueDays;
            }

            public void setOverdueDays(Object overdueDays) {
                this.overdueDays = overdueDays;
            }
        }
    }
}
