/*
 * Holds one key and value pair, both strings, which stay null until set. Nothing here enforces
 * unique keys across a collection of these objects.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class OptionBaseTypeBean implements Serializable {

    private String paramKey;
    private String paramValue;

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
