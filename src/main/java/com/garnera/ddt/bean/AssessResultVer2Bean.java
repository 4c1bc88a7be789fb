/*
 * Holds a DataBean with two doubles next to the inherited status and message.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class AssessResultVer2Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both default to 0.0 when never set, and nothing here keeps min at or below max.
         */
        private double max;
        private double min;

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }
    }
}
