/*
 * Starts process-wide services when the app process starts and keeps a static handle to itself;
 * onCreate sets that handle first, then sets up the bridges, Hawk and OkGo, then AppState, then
 * the location service.
 */
package com.garnera.ddt;

import android.app.Application;
import android.content.Context;

import com.garnera.ddt.navigation.BridgeDispatcher;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.service.LocationService;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;

/**
 * The Application: sets up what the screens expect at start (bridges, Hawk, OkGo, the greenDAO
 * session, HttpDNS and location).
 */
public class AppContext extends Application {

    private static AppContext instance;
    public static String userToken;
    public LocationService locationService;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that any step below that calls getContext finds it; before
        // this line, getContext throws a NullPointerException because instance is still null.
        instance = this;
        BridgeManager.init(this);
        BridgeDispatcher.getInstance().initialize(getApplicationContext());
        Hawk.init(this).build();
        OkGo.init(this);
        AppState.getInstance().init(this);
        locationService = new LocationService(getApplicationContext());
    }
}
