/*
 * Response wrapper whose data field holds one company record, alongside the response fields
 * inherited from BaseBean.
 */
package com.garnera.ddt.ui.echedai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;

public class ProfessionalBean extends BaseBean {
    private BaseCompanyBean data;
    /**
     * Parses a whole response with Gson, which fills data from the JSON key of the same name and
     * throws on malformed JSON.
     */
    public static ProfessionalBean objectFromData(String str) {

        return new Gson().fromJson(str, ProfessionalBean.class);
    }

    public BaseCompanyBean getData() {
        return data;
    }

    public void setData(BaseCompanyBean data) {
        this.data = data;
    }

}
