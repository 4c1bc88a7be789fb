/*
 * Extends BaseBean with a data list of DataSourceBean.FieldValuesBean.DefaultValuesBean entries,
 * reached through plain getter and setter.
 */
package com.garnera.ddt.dynamicmodel.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

public class UploadPicBean extends BaseBean{

    private List<DataSourceBean.FieldValuesBean.DefaultValuesBean> data;

    public List<DataSourceBean.FieldValuesBean.DefaultValuesBean> getData() {
        return data;
    }

    public void setData(List<DataSourceBean.FieldValuesBean.DefaultValuesBean> data) {
        this.data = data;
    }
}
