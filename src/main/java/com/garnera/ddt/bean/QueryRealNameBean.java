/*
 * Carries three generic string values, value1 to value3, inside its payload. Their meaning is not
 * defined by this class, so callers must know what each position holds and handle any of them
 * being null.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class QueryRealNameBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same shape as the payload in QueryPlatFormBean but is a separate type, so changes to
     * one leave the other unchanged.
     */
    public static class DataBean implements Serializable {
        private String value1;
        private String value2;
        private String value3;

        public String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public String getValue2() {
            return value2;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public String getValue3() {
            return value3;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }
    }
}
