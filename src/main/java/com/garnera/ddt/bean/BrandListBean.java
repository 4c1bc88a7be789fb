/*
 * Holds a list of BrandBean entries next to the inherited status and message; data is null until
 * set.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class BrandListBean extends BaseBean {

    private List<BrandBean> data;

    public List<BrandBean> getData() {
        return data;
    }

    public void setData(List<BrandBean> data) {
        this.data = data;
    }

    public static class BrandBean implements Serializable {
        /**
         * Field names keep their underscores and the accessors follow them, so renaming a field
         * changes the bean property name too.
         */
        private String brand_id;
        private String brand_name;
        /**
         * initial is a String of any length, not a single char; last defaults to false when never
         * set.
         */
        private String initial;
        private boolean last;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
