package com.garnera.ddt.jsbridge;

import android.content.Context;

import com.garnera.ddt.util.AppUtils;

/**
 * Version and network facts the H5 pages and upload requests send.
 */
public class AppVersionUtil {

    /** The installed version name, "" when unknown. */
    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** 0 none, 1 wifi, 2 2G, 3 3G, 4 4G. */
    public static int getNetworkType() {
        return AppUtils.getNetworkType();
    }
}
