package com.garnera.ddt.widget.pickerutil.components.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A country (top level of the address tree), holding its provinces; filled from address JSON by Gson.
 */
public class Country {
    private String name;
    private String code;
    private List<Province> provinces = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<Province> getProvinces() {
        return provinces;
    }
}
