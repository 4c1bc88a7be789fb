/*
 * Parses a JSON response whose data object becomes a BaseContactBean; objectFromData returns null
 * for null input and throws JsonSyntaxException on malformed JSON.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseContactBean;

public class DraftRelativesInfoBean extends BaseBean{

    private BaseContactBean data;

    public static DraftRelativesInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftRelativesInfoBean.class);
    }


    public BaseContactBean getData() {
        return data;
    }

    public void setData(BaseContactBean data) {
        this.data = data;
    }
}
