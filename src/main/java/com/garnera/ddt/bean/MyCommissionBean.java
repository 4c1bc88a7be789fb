/*
 * Holds a page of commission records: the payload carries a list of records and a total. Each
 * record carries an order id, remarks, trade and operate types, a status, a creation date and an
 * amount. Several values come in pairs of an int code plus a display string, such as tradeType
 * with tradeTypeStr. This class keeps the two halves of each pair independent, so nothing makes
 * them agree. Amounts, dates and the total are strings, so no arithmetic or rounding happens here.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class MyCommissionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set. The total is stored separately and is never computed from the list's
         * size.
         */
        private List<ListBean> records;
        private String total;

        public List<ListBean> getRecords() {
            return records;
        }

        public void setRecords(List<ListBean> records) {
            this.records = records;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class ListBean implements Serializable {
            private String orderId;
            private String remarks;
            /**
             * Int codes read as 0 when unset, so a real 0 cannot be told apart from an absent
             * value.
             */
            private int tradeType;
            private String tradeTypeStr;
            private int operateType;
            private int operateStatus;
            private String operateStatusStr;
            private String createDateStr;
            /**
             * The field is spelled operatAmount and its accessors use the same spelling, so
             * renaming it changes both the getter name and any name-based mapping.
             */
            private String operatAmount;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getTradeType() {
                return tradeType;
            }

            public void setTradeType(int tradeType) {
                this.tradeType = tradeType;
            }

            public String getTradeTypeStr() {
                return tradeTypeStr;
            }

            public void setTradeTypeStr(String tradeTypeStr) {
                this.tradeTypeStr = tradeTypeStr;
            }

            public int getOperateType() {
                return operateType;
            }

            public void setOperateType(int operateType) {
                this.operateType = operateType;
            }

            public int getOperateStatus() {
                return operateStatus;
            }

            public void setOperateStatus(int operateStatus) {
                this.operateStatus = operateStatus;
            }

            public String getOperateStatusStr() {
                return operateStatusStr;
            }

            public void setOperateStatusStr(String operateStatusStr) {
                this.operateStatusStr = operateStatusStr;
            }

            public String getCreateDateStr() {
                return createDateStr;
            }

            public void setCreateDateStr(String createDateStr) {
                this.createDateStr = createDateStr;
            }

            public String getOperatAmount() {
                return operatAmount;
            }

            public void setOperatAmount(String operatAmount) {
                this.operatAmount = operatAmount;
            }
        }
    }
}
