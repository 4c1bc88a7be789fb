package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * Answer of vehicleSeriesList: the series names of one brand.
 */
public class QueryVehicleSeriesList extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
