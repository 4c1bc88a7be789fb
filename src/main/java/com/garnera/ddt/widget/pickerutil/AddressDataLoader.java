package com.garnera.ddt.widget.pickerutil;

import android.content.Context;

import com.garnera.ddt.bean.CityBean;
import com.garnera.ddt.region.CityXmlCodec;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;

/**
 * Helpers of the pickers: the default row of a list, and the cities of a province read from the
 * city table in assets/city.xml (City elements with ID, name and province ID).
 */
public class AddressDataLoader {

    public static final String CITY_ASSET = "city.xml";

    /** Index of value in list, or 0 when it is not there (so the picker starts at the first row). */
    public static int indexOfOrDefault(List<String> list, String value) {
        int index = list == null ? -1 : list.indexOf(value);
        return index < 0 ? 0 : index;
    }

    /** The cities whose province ID is provinceId, in file order; null when the table cannot be read. */
    public static List<City> loadCities(Context context, int provinceId) {
        InputStream in = null;
        try {
            in = context.getAssets().open(CITY_ASSET);
            List<City> cities = new ArrayList<>();
            for (CityBean bean : new CityXmlCodec().parse(in)) {
                if (bean.getProviceID() == provinceId) {
                    City city = new City();
                    city.id = bean.getId();
                    city.province_id = provinceId;
                    city.name = bean.getName();
                    cities.add(city);
                }
            }
            return cities;
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
