/*
 * Response type extending BaseBean whose Serializable DataBean holds one string, userSource; data
 * and userSource stay null until set.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class UserStatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String userSource;

        public String getUserSource() {
            return userSource;
        }

        public void setUserSource(String userSource) {
            this.userSource = userSource;
        }
    }
}
