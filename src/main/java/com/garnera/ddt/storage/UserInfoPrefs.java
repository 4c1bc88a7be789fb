/*
 * Preference store defining key names for saved login info, update date, commission visibility,
 * phone number and previous prefs version, alongside a fixed VERSION string.
 */
package com.garnera.ddt.storage;

import android.content.Context;

import com.garnera.ddt.capabilities.storage.BasePrefs;

public class UserInfoPrefs extends BasePrefs {

    public static final String VERSION = "5.1.0";

    public static final String PREVERSION_KEY = "prefs_preversion";
    public static final String LOGIN_USERINFO_KEY = "LOGIN_USERINFO";
    public static final String UPDATE_DATE_KEY = "UPDATE_DATE";
    public static final String COMMISSION_VISIBLE_KEY = "COMMISSION_VISIBLE";
    public static final String USER_PHONE_KEY = "USER_PHONE";


    public UserInfoPrefs(Context context, String name) {
        super(context, name);
    }
}
