package com.garnera.ddt.service;

import android.app.IntentService;
import android.content.Intent;

import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.SharedPrefsStore;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;

/**
 * Receives the push client id and keeps it (SharedPrefsStore user id) for binding the user, and
 * the messages pushed to this install: a payload is an event (EventBusBean's JSON, e.g.
 * {"eventKey":"OTHER_DEVICE_LOGIN"}), posted on EventBus for the screens.
 */
public class GeTuiIntentService extends IntentService {

    public GeTuiIntentService() {
        super("GeTuiIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(PushManager.EXTRA_PAYLOAD);
        if (payload != null) {
            String message = new String(payload, Charset.forName("UTF-8"));
            DebugLog.info(GeTuiPushService.TAG, "message: " + message);
            EventBusBean event = GsonUtil.fromJson(message, EventBusBean.class);
            if (event != null) {
                EventBus.getDefault().post(event);
            }
            return;
        }
        String clientId = PushManager.getInstance().getClientid(this);
        DebugLog.info(GeTuiPushService.TAG, "clientId: " + clientId);
        SharedPrefsStore.getInstance(getApplicationContext()).setUserId(clientId);
    }
}
