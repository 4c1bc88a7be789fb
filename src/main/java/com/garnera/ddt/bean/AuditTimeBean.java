/*
 * Carries its payload as one plain String in data, null until set.
 */
package com.garnera.ddt.bean;

public class AuditTimeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
