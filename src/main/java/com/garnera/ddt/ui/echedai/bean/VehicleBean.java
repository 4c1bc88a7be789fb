/*
 * Response wrapper whose data field holds one vehicle record, alongside the response fields
 * inherited from BaseBean.
 */
package com.garnera.ddt.ui.echedai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseVehicleBean;

public class VehicleBean extends BaseBean {
    private BaseVehicleBean data;
    /**
     * Parses a whole response with Gson, which fills data from the JSON key of the same name and
     * throws on malformed JSON.
     */
    public static VehicleBean objectFromData(String str) {

        return new Gson().fromJson(str, VehicleBean.class);
    }

    public BaseVehicleBean getData() {
        return data;
    }

    public void setData(BaseVehicleBean data) {
        this.data = data;
    }

}
