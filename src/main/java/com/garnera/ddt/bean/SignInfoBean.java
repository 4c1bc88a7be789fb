/*
 * Response type extending BaseBean whose data field holds a list of PunchInfoBean entries, null
 * until set.
 */
package com.garnera.ddt.bean;

import java.util.List;

public class SignInfoBean extends BaseBean {

    private List<PunchInfoBean> data;

    public List<PunchInfoBean> getData() {
        return data;
    }

    public void setData(List<PunchInfoBean> data) {
        this.data = data;
    }
}
