/*
 * Carries a list of entries, each naming a car brand and a car series as plain strings. No ids
 * link them to other data; the pairing is only what each entry holds.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class QuerySpecifiedVehicleBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Brand and series are independent strings, so entries that repeat a brand are not merged.
         */
        private String carBrand;
        private String carSeries;

        public String getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(String carBrand) {
            this.carBrand = carBrand;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public void setCarSeries(String carSeries) {
            this.carSeries = carSeries;
        }
    }
}
