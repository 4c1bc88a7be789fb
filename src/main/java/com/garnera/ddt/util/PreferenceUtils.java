/*
 * Provides typed read and write helpers over the app's default SharedPreferences, plus thin
 * pass-throughs to the Hawk key-value store. The preferences instance is created from the
 * application context on the first call and cached in a static field for all later calls. Every
 * write uses commit, so it is written synchronously before the method returns. Every read falls
 * back to zero, false or an empty string when the key is absent.
 */
package com.garnera.ddt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.AppContext;

public class PreferenceUtils {
    /**
     * Shared by all methods and null until the first get or put.
     */
    private static SharedPreferences prefs;

    private static void initPrefs(Context context) {
        if (null == prefs) {
            prefs = PreferenceManager
                    .getDefaultSharedPreferences(AppContext.getContext());
        }
    }

    public static void putIntPref(Context context, String key, int value) {
        if (null == prefs) {
            initPrefs(context);
        }
        // commit blocks the calling thread until the write reaches storage, so calls on the main
        // thread pay that cost.
        prefs.edit().putInt(key, value).commit();
    }

    public static int getIntPref(Context context, String key) {
        if (null == prefs) {
            initPrefs(context);
        }
        return prefs.getInt(key, 0);
    }

    public static void putLongPref(Context context, String key, long value) {
        if (null == prefs) {
            initPrefs(context);
        }
        prefs.edit().putLong(key, value).commit();
    }

    public static long getLongPref(Context context, String key) {
        if (null == prefs) {
            initPrefs(context);
        }
        return prefs.getLong(key, 0L);
    }

    public static void putFloatPref(Context context, String key, float value) {
        if (null == prefs) {
            initPrefs(context);
        }
        prefs.edit().putFloat(key, value).commit();
    }

    public static Float getFloatPref(Context context, String key) {
        if (null == prefs) {
            initPrefs(context);
        }
        return prefs.getFloat(key, 0f);
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        if (null == prefs) {
            initPrefs(context);
        }
        prefs.edit().putBoolean(key, value).commit();
    }

    public static Boolean getBooleanPref(Context context, String key) {
        if (null == prefs) {
            initPrefs(context);
        }
        return prefs.getBoolean(key, false);
    }

    public static void putStringPref(Context context, String key, String value) {
        if (null == prefs) {
            initPrefs(context);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static String getStringPref(Context context, String key) {
        if (null == prefs) {
            initPrefs(context);
        }
        return prefs.getString(key, "");
    }


    /**
     * Hawk stores the value under the key, and Hawk.init must have run before any of these four
     * methods is used.
     */
    public static void putHawkObject(String key, Object value) {
        Hawk.put(key, value);
    }

    /**
     * Returns defaultValue when the key has no entry.
     */
    public static <T> T getHawkObject(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static boolean hasHawkKey(String key) {
        return Hawk.contains(key);
    }

    public static long countHawkEntries() {
        return Hawk.count();
    }
}
