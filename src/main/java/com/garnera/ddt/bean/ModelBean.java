/*
 * Carries an untyped payload, so callers must cast or inspect data themselves.
 */
package com.garnera.ddt.bean;

public class ModelBean extends BaseBean {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
