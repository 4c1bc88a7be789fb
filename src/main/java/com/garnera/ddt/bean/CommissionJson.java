/*
 * Holds a DataEntity with a total and a list of ListEntity rows next to the inherited status and
 * message.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionJson extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * total is text and is not computed from list; nothing here checks that it equals the sum
         * of the rows' money.
         */
        private String total;
        private List<ListEntity> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity implements Serializable {
            /**
             * money is a String, so summing rows means parsing each one and deciding what to do
             * with null or non-numeric text.
             */
            private String money;
            private String product;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getProduct() {
                return product;
            }

            public void setProduct(String product) {
                this.product = product;
            }
        }
    }
}
