package com.garnera.ddt.widget.pickerutil.components.address;

/**
 * A city of a Province, the lowest level of the address tree; filled from address JSON by Gson.
 */
public class City {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
