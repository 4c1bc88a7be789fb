/*
 * Converts between JSON text and objects using one shared static Gson, so every caller gets the
 * same default Gson settings. fromJson absorbs bad input and returns null. The list readers and
 * the toJson overloads let any Gson exception reach the caller.
 */
package com.garnera.ddt.capabilities.commission;

import com.google.gson.Gson;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.util.DebugLog;

import java.util.List;

public class GsonUtil {

    private static Gson gson = new Gson();
    private static String CLASS_NAME = GsonUtil.class.getName();

    /**
     * Returns null for null or whitespace-only input before parsing. Otherwise it trims the text,
     * and if parsing throws, it logs the message and also returns null, so callers must
     * null-check.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            if (json == null || "".equals(json.trim())) {
                return null;
            }
            json = json.trim();
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            DebugLog.error(CLASS_NAME, "exception:" + e.getMessage());
        }
        return null;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // Builds the List type with clazz as the element type at run time, so Gson creates clazz
        // elements rather than generic maps.
        return (List<T>) gson.fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static List<MySaleMan.DataBean> fromJsonSaleMans(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so each element is
        // built as a MySaleMan.DataBean.
        return (List<MySaleMan.DataBean>) gson.fromJson(json, new com.google.gson.reflect.TypeToken<List<MySaleMan.DataBean>>() {
        } .getType());
    }

    public static <T> String toJson(T object) {
        return gson.toJson(object);
    }

    public static <T> String toJson(List<T> list) {
        return gson.toJson(list);
    }

}
