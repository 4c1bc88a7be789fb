package com.garnera.ddt.capabilities.commission;

import com.google.a.f;
import com.garnera.ddt.ui.publicmodel.bean.MySaleMansBean;
import com.garnera.ddt.util.DebugLog;

import java.util.List;

public class GsonUtil {

    private static f gson = new f();
    private static String CLASS_NAME = GsonUtil.class.getName();

    /**
     * Null, blank or unparseable input returns null; failures are logged and never thrown.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            if (json == null || "".equals(json.trim())) {
                return null;
            }
            // Surrounding whitespace is trimmed before parsing.
            json = json.trim();
            return gson.a(json, clazz);
        } catch (Exception e) {
            DebugLog.error(CLASS_NAME, "exception:" + e.getMessage());
        }
        return null;
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return (List<T>) gson.a(json, new com.google.a.c.a_2<List<T>>() {
        } .b());
    }

    /**
     * Unlike fromJson, nothing here is caught, so bad input throws to the caller.
     */
    public static List<MySaleMansBean.DataBean> fromJsonSaleMans(String json) {
        return (List<MySaleMansBean.DataBean>) gson.a(json, new com.google.a.c.a_2<List<MySaleMansBean.DataBean>>() {
        } .b());
    }

    public static <T> String toJson(T object) {
        return gson.b(object);
    }

    public static <T> String toJson(List<T> list) {
        return gson.b(list);
    }

}
