/*
 * Holds one key, value and sld entry and turns a JSON array string into a list of them, mapping
 * each array element with Gson by matching JSON names to the three fields.
 */
package com.garnera.ddt.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityProvBean {

    private String key;

    private String value;

    private String sld;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSld() {
        return sld;
    }

    public void setSld(String sld) {
        this.sld = sld;
    }

    /**
     * 根据jsonStr得到List
     */
    public static List<CityProvBean> getListByJsonStr(String jsonStr) {
        // A root that is not an array leaves array null, so the iterator call throws
        // NullPointerException; malformed text makes parse throw JsonSyntaxException. An empty
        // array yields an empty list.
        JsonParser parser = new JsonParser();
        JsonElement root = parser.parse(jsonStr);
        JsonArray array = null;
        if (root.isJsonArray()) {
            array = root.getAsJsonArray();
        }
        Iterator iterator = array.iterator();
        Gson mGson = new Gson();
        List<CityProvBean> list = new ArrayList<CityProvBean>();
        while (iterator.hasNext()) {
            JsonElement jelem = (JsonElement) iterator.next();
            list.add(mGson.fromJson(jelem, CityProvBean.class));
        }
        return list;
    }
}
