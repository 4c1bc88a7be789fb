/*
 * Response wrapper whose data field holds one credit record, alongside the response fields
 * inherited from BaseBean.
 */
package com.garnera.ddt.ui.echedai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCreditBean;

public class CreditBean extends BaseBean {

    private BaseCreditBean data;
    /**
     * Parses a whole response with Gson, which fills data from the JSON key of the same name and
     * throws on malformed JSON.
     */
    public static CreditBean objectFromData(String str) {

        return new Gson().fromJson(str, CreditBean.class);
    }

    public BaseCreditBean getData() {
        return data;
    }

    public void setData(BaseCreditBean data) {
        this.data = data;
    }
}
