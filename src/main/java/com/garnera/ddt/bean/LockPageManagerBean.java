package com.garnera.ddt.bean;

/**
 * Channel manager picked for the lock page: his user id and name.
 */
public class LockPageManagerBean {

    private int uid;
    private String name;

    public LockPageManagerBean(int uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
