/*
 * Carries a list of code and name pairs, both strings, stored and returned as given.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class SelectBankListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The code is kept as text, so any leading zeros survive and lookups by code compare
         * strings, not numbers.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
