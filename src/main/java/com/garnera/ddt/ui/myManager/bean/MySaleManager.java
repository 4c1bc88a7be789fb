/*
 * Lookup response: the base response plus one data object with uid, name, phone and icon, all
 * read-only here since neither the wrapper nor DataBean has setters.
 */
package com.garnera.ddt.ui.myManager.bean;

import com.garnera.ddt.bean.BaseBean;

/**
 * One customer manager found by phone number; data is null when nobody matched.
 */
public class MySaleManager extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String name;
        private String phone;
        private String icon;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIcon() {
            return icon;
        }
    }
}
