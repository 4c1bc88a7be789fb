/* Stand-in for UMeng share (com.umeng.socialize): not served; sharing is not rebuilt, this lets the app run. */
package com.umeng.socialize.media;

import android.content.Context;

/** A share thumbnail taken from a drawable resource. */
public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
