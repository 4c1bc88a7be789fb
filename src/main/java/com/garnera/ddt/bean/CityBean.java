/*
 * City record that passes its id and name to ProviceBean and adds the id of the province it
 * belongs to.
 */
package com.garnera.ddt.bean;

public class CityBean extends ProviceBean {
    private int proviceID; // 所属省份ID

    public CityBean() {
        super();
    }

    public CityBean(int id, String name, int proviceID) {
        super(id, name);
        this.proviceID = proviceID;
    }

    public int getProviceID() {
        return proviceID;
    }

    public void setProviceID(int proviceID) {
        this.proviceID = proviceID;
    }
}
