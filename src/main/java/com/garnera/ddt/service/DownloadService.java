/*
 * Downloads one APK over HTTP and hands the result back to a bound client. The start or bind
 * Intent's extras fill the shared url and title fields; the client then sets a callback on the
 * returned DownloadBinder and calls start, which runs download on a new thread. The result, a File
 * or the IOException, is posted to the main thread, where a File goes to the package installer,
 * the callback is told, and the service stops itself.
 */
package com.garnera.ddt.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package named by the "download_url" extra into the download folder, then
 * opens it for installing and tells the binder's callback (the File, or the Exception).
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";
    /**
     * Moves the result from the worker thread back to the main thread, where install, the callback
     * and stopSelf run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private String title;

    public class DownloadBinder extends Binder {

        /**
         * Read only at delivery on the main thread, so a callback set after start is still told if
         * it is set before the download ends.
         */
        private DownloadCallback callback;

        public void setCallback(DownloadCallback callback) {
            this.callback = callback;
        }

        /** Starts the download on a worker thread. */
        public void start() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Object result;
                    try {
                        result = download();
                    } catch (IOException e) {
                        DebugLog.error(TAG, e.toString());
                        // The exception itself becomes the result, so the callback receives either
                        // a File or an IOException.
                        result = e;
                    }
                    deliver(result);
                }
            }).start();
        }

        private void deliver(final Object result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (result instanceof File) {
                        install((File) result);
                    }
                    if (callback != null) {
                        callback.onCallback(result);
                    }
                    stopSelf();
                }
            });
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readExtras(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readExtras(intent);
        return new DownloadBinder();
    }

    /**
     * An Intent without download_url leaves the previous url and title in place.
     */
    private void readExtras(Intent intent) {
        if (intent != null && intent.hasExtra("download_url")) {
            url = intent.getStringExtra("download_url");
            title = intent.getStringExtra("title");
        }
    }

    private File download() throws IOException {
        if (url == null) {
            throw new IOException("no download_url");
        }
        // The name comes from the title: title "2.1" gives ddt_2.1.apk in the download folder, and
        // a null title gives ddt_update.apk.
        File target = new File(FileUtil.getDirectory("/download"), "ddt_" + (title == null ? "update" : title) + ".apk");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 becomes an IOException carrying the code in its message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            FileUtil.save(connection.getInputStream(), target);
        } finally {
            // Runs in finally, so the connection is released on the error paths as well.
            connection.disconnect();
        }
        return target;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no activity task to start the installer in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            DebugLog.error(TAG, e.toString());
        }
    }
}
