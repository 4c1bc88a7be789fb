/*
 * Response wrapper whose data field holds one contact record, alongside the response fields
 * inherited from BaseBean.
 */
package com.garnera.ddt.ui.echedai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseContactBean;

public class ContactsBean extends BaseBean {


    private BaseContactBean data;
    /**
     * Parses a whole response with Gson, which fills data from the JSON key of the same name and
     * throws on malformed JSON.
     */
    public static ContactsBean objectFromData(String str) {

        return new Gson().fromJson(str, ContactsBean.class);
    }

    public BaseContactBean getData() {
        return data;
    }

    public void setData(BaseContactBean data) {
        this.data = data;
    }


}
