/*
 * Parses a JSON response whose data object becomes a BaseCompanyBean; objectFromData returns null
 * for null input and throws JsonSyntaxException on malformed JSON.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;

public class DraftCompanyInfoBean extends BaseBean {

    private BaseCompanyBean data;

    public static DraftCompanyInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftCompanyInfoBean.class);
    }


    public BaseCompanyBean getData() {
        return data;
    }

    public void setData(BaseCompanyBean data) {
        this.data = data;
    }

}
