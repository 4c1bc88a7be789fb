/*
 * Wraps a single list of DataSourceBean entries, filled from JSON by objectFromData.
 */
package com.garnera.ddt.dynamicmodel.bean;

import com.google.gson.Gson;

import java.util.List;

public class OutBean {

    private List<DataSourceBean> dataSource;

    /**
     * Returns null for a null or empty string; dataSource stays null when the JSON lacks that key.
     */
    public static OutBean objectFromData(String str) {

        return new Gson().fromJson(str, OutBean.class);
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

}
