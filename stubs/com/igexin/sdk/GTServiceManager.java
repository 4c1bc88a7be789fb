/* Stand-in for the GeTui push SDK (com.igexin): not served; push is not rebuilt, this lets the app run. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

/** Holds the application context and the intent service given to PushManager. */
public class GTServiceManager {

    public static Context context;

    public static Class<? extends Service> intentService;
}
