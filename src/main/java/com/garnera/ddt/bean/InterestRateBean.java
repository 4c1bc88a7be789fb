/*
 * Carries its data as a plain list of strings, each parsed by whoever reads it.
 */
package com.garnera.ddt.bean;

import java.util.List;

public class InterestRateBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
