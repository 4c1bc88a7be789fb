package com.garnera.ddt.jsbridge;

/**
 * A name and its value, e.g. a JS callback name and the local path of the image it waits for.
 */
public class NameValuePair {

    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
