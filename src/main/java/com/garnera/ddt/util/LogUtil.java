package com.garnera.ddt.util;

import android.util.Log;

/**
 * Error log under one fixed tag.
 */
public class LogUtil {

    private static final String TAG = "ddt";

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
