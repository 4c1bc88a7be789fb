/*
 * Wraps one named SharedPreferences file for strings and booleans; each read returns the given
 * default when the key is absent.
 */
package com.garnera.ddt.capabilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file opened by name; every put is applied at once.
 */
public class BasePrefs {

    private final SharedPreferences prefs;

    public BasePrefs(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and the same name always opens the same file.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the value but a failed write is not reported.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
