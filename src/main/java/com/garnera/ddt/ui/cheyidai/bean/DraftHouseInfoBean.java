/*
 * Parses a JSON response whose data object becomes a BaseHouseBean; objectFromData returns null
 * for null input and throws JsonSyntaxException on malformed JSON.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseHouseBean;

public class DraftHouseInfoBean extends BaseBean {

    private BaseHouseBean data;

    public static DraftHouseInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftHouseInfoBean.class);
    }


    public BaseHouseBean getData() {
        return data;
    }

    public void setData(BaseHouseBean data) {
        this.data = data;
    }

}
