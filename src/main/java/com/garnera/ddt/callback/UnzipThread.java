/*
 * Unpacks the bundled wx2.zip asset into the app's files directory on a background thread. After a
 * successful unpack it records initialization by storing isInit and the current version name. The
 * constructors create the wx2 folder and list the wx2 asset directory before the thread starts.
 * When a Handler was given, run posts message 999 whether or not extraction succeeded, so that
 * message alone does not report the outcome.
 */
package com.garnera.ddt.callback;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;

import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.PreferenceUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.util.ZipUtils;

import java.io.File;
import java.io.IOException;

public class UnzipThread extends Thread {

    private static final String TAG = "InitThread";
    private String[] assetFiles;
    AssetManager assets;
    Context context;
    Handler handler;
    private String assetDirName = "wx2";


    public UnzipThread(Context context) {
        this.context = context;
        prepareFileDir(context);
    }

    public UnzipThread(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        prepareFileDir(context);
    }

    private void prepareFileDir(Context context) {
        File dir = new File(context.getFilesDir() + "/" + assetDirName);
        DebugLog.warn("InitThread", "initFile--" + context.getFilesDir() + "/" + assetDirName);
        // mkdir returns false without throwing when the folder already exists, so repeated
        // construction is harmless.
        dir.mkdir();

        assets = context.getAssets();
        try {
            assetFiles = assets.list(assetDirName);
        } catch (IOException e) {
            // A failed listing leaves an empty array rather than null.
            assetFiles = new String[0];
        }
    }

    @Override
    public void run() {
        super.run();

        long start = System.currentTimeMillis();
        try {
            ZipUtils.unzipStream(context.getAssets().open("wx2.zip"),
                    context.getFilesDir().getAbsolutePath());
            DebugLog.info(TAG, "unzip-path = " +  context.getFilesDir().getAbsolutePath());
            // The flag and version name are written only if unzipping did not throw, so a failed
            // extraction leaves both unchanged.
            PreferenceUtils.putBooleanPref(context, "isInit", true);
            SharedPrefsStore.getInstance(context).setVersionName(AppUtils.getVersionName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        // Logs elapsed seconds; 2350 ms prints "2.35s".
        DebugLog.info(TAG, (end - start) / 1000f + "s");

        if (handler != null) {
            Message message = handler.obtainMessage(999);
            handler.sendMessage(message);
        }
        return;
    }

}
