/* Stand-in for Blankj utilcode (com.blankj:utilcode): the served build needs androidx, which cannot sit beside the support library; only the members the app calls. */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
