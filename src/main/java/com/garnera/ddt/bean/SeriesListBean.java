/*
 * Response type extending BaseBean whose data field holds a list of SeriesBean items, null until
 * set.
 */
package com.garnera.ddt.bean;

import java.util.List;

public class SeriesListBean extends BaseBean {

    private List<SeriesBean> data;

    public List<SeriesBean> getData() {
        return data;
    }

    public void setData(List<SeriesBean> data) {
        this.data = data;
    }
}
