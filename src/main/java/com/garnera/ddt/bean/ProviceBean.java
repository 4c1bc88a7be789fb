/*
 * Pairs an int id with a name. The two-argument constructor fills both at once, while the
 * no-argument one leaves id at 0 and name null until the setters run.
 */
package com.garnera.ddt.bean;

import java.io.Serializable;

public class ProviceBean implements Serializable {

    private int id;
    private String name;

    public ProviceBean() {
    }

    public ProviceBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
