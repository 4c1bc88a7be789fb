package com.garnera.ddt.bean;

import java.io.Serializable;

/**
 * Common head of every server answer: status 1 means success, any other status comes with a
 * message to show.
 */
public class BaseBean implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
