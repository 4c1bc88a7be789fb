package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;

import java.util.List;

/**
 * Answer of vehicleBrandList: the brand names.
 */
public class QueryVehicleBrandListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String brand;
        /** last item of its group (no divider below it); set on the client */
        private boolean last;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
