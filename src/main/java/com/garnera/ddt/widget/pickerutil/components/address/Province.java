package com.garnera.ddt.widget.pickerutil.components.address;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of a Country, holding its cities; filled from address JSON by Gson.
 */
public class Province {
    private String name;
    private String code;
    private List<City> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<City> getCities() {
        return cities;
    }
}
