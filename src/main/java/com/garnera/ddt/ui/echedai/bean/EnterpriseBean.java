/*
 * Response wrapper whose data field holds one enterprise record, alongside the response fields
 * inherited from BaseBean.
 */
package com.garnera.ddt.ui.echedai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;

public class EnterpriseBean extends BaseBean {

    private BaseEnterpriseBean data;
    /**
     * Parses a whole response with Gson, which fills data from the JSON key of the same name and
     * throws on malformed JSON.
     */
    public static EnterpriseBean objectFromData(String str) {

        return new Gson().fromJson(str, EnterpriseBean.class);
    }

    public BaseEnterpriseBean getData() {
        return data;
    }

    public void setData(BaseEnterpriseBean data) {
        this.data = data;
    }

}
