/*
 * Parses a JSON response whose data object becomes a BasePersonalBean; here the factory is named
 * StringFromData, not objectFromData, so callers must use that name.
 */
package com.garnera.ddt.ui.cheyidai.bean;

import com.google.gson.Gson;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BasePersonalBean;

public class DraftPersonalInfoBean extends BaseBean{

    private BasePersonalBean data;

    public static DraftPersonalInfoBean StringFromData(String str) {

        return new Gson().fromJson(str, DraftPersonalInfoBean.class);
    }


    public BasePersonalBean getData() {
        return data;
    }

    public void setData(BasePersonalBean data) {
        this.data = data;
    }

}
