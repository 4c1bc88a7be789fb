/*
 * Response wrapper: the base response plus a list of entries that each hold only a name; the list
 * can be read or replaced as a whole.
 */
package com.garnera.ddt.ui.publicmodel.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * The cities a manager can pick as business city.
 */
public class CityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
