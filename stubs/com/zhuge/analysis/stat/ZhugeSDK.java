/* Stand-in for the Zhuge analytics SDK (com.zhuge.analysis): not served; analytics are not rebuilt, events are only logged. */
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

public class ZhugeSDK {

    private static final String TAG = "ZhugeSDK";
    private static ZhugeSDK instance;
    private boolean logOn;
    private boolean debugOn;

    public static synchronized ZhugeSDK getInstance() {
        if (instance == null) {
            instance = new ZhugeSDK();
        }
        return instance;
    }

    public void openLog() {
        logOn = true;
    }

    public void openDebug() {
        debugOn = true;
    }

    public void init(Context context) {
        if (logOn) Log.i(TAG, "init " + context.getPackageName());
    }

    public void track(Context context, String event) {
        if (logOn || debugOn) Log.i(TAG, "track " + event);
    }

    /**
     * Sends nothing, unlike the SDK's flush, which uploads the queued events.
     */
    public void flush(Context context) {
        if (logOn) Log.i(TAG, "flush");
    }
}
