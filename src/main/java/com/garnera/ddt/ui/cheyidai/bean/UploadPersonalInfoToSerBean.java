package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;

/**
 * Answer of the personal-info save: data is the id of the new draft or loan.
 */
public class UploadPersonalInfoToSerBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
