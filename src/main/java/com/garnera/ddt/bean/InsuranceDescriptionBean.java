/*
 * Wraps a response whose "data" key holds one plain string. objectFromData parses it with Gson,
 * which throws if "data" arrives as an object or array.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;

public class InsuranceDescriptionBean extends BaseBean {

    private String data;

    public static InsuranceDescriptionBean objectFromData(String str) {

        return new Gson().fromJson(str, InsuranceDescriptionBean.class);
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getData() {
        return data;
    }
}
