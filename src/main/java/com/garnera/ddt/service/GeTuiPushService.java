package com.garnera.ddt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service PushManager starts (GeTui push); its TAG is the push log tag.
 */
public class GeTuiPushService extends Service {

    public static final String TAG = "GeTuiPush";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
