/*
 * Holds a time and an address as two strings. Neither is parsed, so any time format or place
 * lookup is up to the caller.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class PunchInfoBean implements Serializable {

    private String time;
    private String address;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
