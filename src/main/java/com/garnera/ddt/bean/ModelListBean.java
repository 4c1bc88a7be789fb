/*
 * Extends BaseBean with a data field that holds the list of ModelSeriesBean entries.
 */
package com.garnera.ddt.bean;

import java.util.List;

public class ModelListBean extends BaseBean {
    private List<ModelSeriesBean> data;

    public List<ModelSeriesBean> getData() {
        return data;
    }

    public void setData(List<ModelSeriesBean> data) {
        this.data = data;
    }
}
