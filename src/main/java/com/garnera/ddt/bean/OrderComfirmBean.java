/*
 * Parses a response whose data object carries a single pendingListNum string. The outer class and
 * DataEntity each have their own Gson parse helper.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

public class OrderComfirmBean extends BaseBean {

    private DataEntity data;

    public static OrderComfirmBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderComfirmBean.class);
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Kept as a string exactly as sent. It is null when the key is absent.
         */
        private String pendingListNum;

        public static DataEntity objectFromData(String str) {

            return new Gson().fromJson(str, DataEntity.class);
        }

        public void setPendingListNum(String pendingListNum) {
            this.pendingListNum = pendingListNum;
        }

        public String getPendingListNum() {
            return pendingListNum;
        }
    }
}
