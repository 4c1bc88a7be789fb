/*
 * Parses a JSON response whose data object becomes a BaseCreditBean; objectFromData returns null
 * for null input and throws JsonSyntaxException on malformed JSON.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCreditBean;

public class DraftCreditInfoBean extends BaseBean{

    private BaseCreditBean data;

    public static DraftCreditInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftCreditInfoBean.class);
    }


    public BaseCreditBean getData() {
        return data;
    }

    public void setData(BaseCreditBean data) {
        this.data = data;
    }

}
