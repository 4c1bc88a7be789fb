/* Stand-in for ShareSDK (cn.sharesdk): not served; sharing is not rebuilt, this lets the app run. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
