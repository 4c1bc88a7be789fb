/* Stand-in for UMeng share (com.umeng.socialize): not served; sharing is not rebuilt, this lets the app run. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No share flow comes back through an activity result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
