/*
 * Carries a single int payload, which reads as 0 until setData is called.
 */
package com.garnera.ddt.bean;

public class MineMsgReadBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
