/* Stand-in for the GeTui push SDK (com.igexin): not served; push is not rebuilt, this lets the app run. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Starts the app's push service and keeps a client id for this install (no push server behind it:
 * a run hands it the messages pushed to this install, see receive).
 */
public class PushManager {

    /** The extra under which the intent service gets a pushed message's payload. */
    public static final String EXTRA_PAYLOAD = "payload";

    private static final String PREFS = "getui_stand_in";
    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        GTServiceManager.context = context.getApplicationContext();
        try {
            context.startService(new Intent(context, pushService));
        } catch (RuntimeException e) {
            // a service that cannot start leaves push off
        }
    }

    /** The intent service is started once to receive the client id. */
    public void registerPushIntentService(Context context, Class<? extends Service> intentService) {
        GTServiceManager.intentService = intentService;
        try {
            context.startService(new Intent(context, intentService));
        } catch (RuntimeException e) {
            // a service that cannot start gets no client id
        }
    }

    /** A random id made once per install and kept in its own prefs file. */
    public String getClientid(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("cid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", id).apply();
        }
        return id;
    }

    /**
     * A message pushed to clientId arrives: when that is this install's id, it goes to the
     * registered intent service, as the SDK's client hands on what arrives. Answers whether it did.
     */
    public boolean receive(Context context, String clientId, byte[] payload) {
        if (GTServiceManager.intentService == null || !getClientid(context).equals(clientId)) {
            return false;
        }
        context.startService(new Intent(context, GTServiceManager.intentService).putExtra(EXTRA_PAYLOAD, payload));
        return true;
    }
}
