/*
 * Parses a JSON response whose data object becomes a BaseEnterpriseBean; objectFromData builds a
 * new Gson on each call and throws JsonSyntaxException on malformed JSON.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;

public class DraftEnterpriseInfoBean extends BaseBean {

    private BaseEnterpriseBean data;

    public static DraftEnterpriseInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, DraftEnterpriseInfoBean.class);
    }


    public BaseEnterpriseBean getData() {
        return data;
    }

    public void setData(BaseEnterpriseBean data) {
        this.data = data;
    }

}
