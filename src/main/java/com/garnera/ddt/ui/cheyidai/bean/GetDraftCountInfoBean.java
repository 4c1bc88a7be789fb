package com.garnera.ddt.ui.cheyidai.bean;

import com.garnera.ddt.bean.BaseBean;

/**
 * Answer of countDrafts: a blank data means the draft box still has room.
 */
public class GetDraftCountInfoBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
