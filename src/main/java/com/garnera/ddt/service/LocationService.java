package com.garnera.ddt.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client (AppContext keeps it); screens register listeners, set options
 * and start or stop it.
 */
public class LocationService {

    private final Object lock = new Object();
    private final LocationClient client;
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        synchronized (lock) {
            client = new LocationClient(context);
            client.setLocOption(getDefaultLocationClientOption());
        }
    }

    /** False for a null listener. */
    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /** Applies the option, stopping a running client first; false for a null option. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /** High accuracy, GCJ-02 coordinates, one fix every 3 s, with address. */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("gcj02");
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    public void start() {
        synchronized (lock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
