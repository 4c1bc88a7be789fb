/*
 * Parses a JSON response whose data object becomes a BaseVehicleBean; objectFromData returns null
 * for null input and throws JsonSyntaxException on malformed JSON.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseVehicleBean;

public class DraftVehicleInfoBean extends BaseBean{

    private BaseVehicleBean data;

    public static DraftVehicleInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftVehicleInfoBean.class);
    }

    public BaseVehicleBean getData() {
        return data;
    }

    public void setData(BaseVehicleBean data) {
            this.data = data;
    }

}
