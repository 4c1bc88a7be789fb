package com.garnera.ddt.ui.publicmodel.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * All customers (or a search's hits) of the manager, each with the first letter of its name's
 * pinyin, by which the list groups them under sticky headers.
 */
public class AllCustomer extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long customerId;
        private String name;
        private String phone;
        private String firstLetter;

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
