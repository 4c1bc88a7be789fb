/*
 * Response wrapper whose data field holds one personal record, alongside the response fields
 * inherited from BaseBean.
 */
package com.garnera.ddt.ui.echedai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BasePersonalBean;

public class PersonalBean extends BaseBean {

    private BasePersonalBean data;
    /**
     * Parses a whole response with Gson, which fills data from the JSON key of the same name and
     * throws on malformed JSON.
     */
    public static PersonalBean StringFromData(String str) {

        return new Gson().fromJson(str, PersonalBean.class);
    }

    public BasePersonalBean getData() {
        return data;
    }

    public void setData(BasePersonalBean data) {
        this.data = data;
    }

}
