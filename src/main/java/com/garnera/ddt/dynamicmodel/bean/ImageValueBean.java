package com.garnera.ddt.dynamicmodel.bean;

/**
 * The joined default keys of an image field and whether every picture of it is present.
 */
public class ImageValueBean {

    private String value;
    private boolean complete;

    public ImageValueBean(String value, boolean complete) {
        this.value = value;
        this.complete = complete;
    }

    public String getValue() {
        return value;
    }

    public boolean isComplete() {
        return complete;
    }
}
