/*
 * Holds a list of DataBean entries, each a cityId and cityName pair, next to the inherited status
 * and message.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class CityListBean extends BaseBean {

    /**
     * Null until set, which differs from an empty list; loops over it need a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String cityId;
        private String cityName;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
