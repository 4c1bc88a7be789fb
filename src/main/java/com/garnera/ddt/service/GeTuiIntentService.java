package com.garnera.ddt.service;

import android.app.IntentService;
import android.content.Intent;

import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.SharedPrefsStore;
import com.igexin.sdk.PushManager;

/**
 * Receives the push client id and keeps it (SharedPrefsStore user id) for binding the user.
 */
public class GeTuiIntentService extends IntentService {

    public GeTuiIntentService() {
        super("GeTuiIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String clientId = PushManager.getInstance().getClientid(this);
        DebugLog.info(GeTuiPushService.TAG, "clientId: " + clientId);
        SharedPrefsStore.getInstance(getApplicationContext()).setUserId(clientId);
    }
}
