// Stand-in for the Baidu location SDK (com.baidu.location): not served. Takes the last known fix of
// Android's LocationManager (gps, then network), looks its address up with Geocoder and hands it to
// the registered listeners on the main thread; without a provider or permission the fix has
// TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final BDLocation location = locate();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!started) {
                                return;
                            }
                            for (BDLocationListener l : new ArrayList<>(listeners)) {
                                l.onReceiveLocation(location);
                            }
                            if (option.scanSpan >= 1000) {
                                handler.postDelayed(locateTask, option.scanSpan);
                            }
                        }
                    });
                }
            }).start();
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locateTask);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Location fix = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                // Only cached last-known locations are read and none is requested, unlike the
                // Baidu SDK, which locates the device itself from GPS, Wi-Fi, cell towers and its
                // servers.
                fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (fix == null) {
                    fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            return result;
        }
        result.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        // Coordinates pass through as Android's WGS-84 values, whereas the Baidu SDK returns them
        // in the coordinate type chosen in its options; the city code is never filled here.
        result.setLatitude(fix.getLatitude());
        result.setLongitude(fix.getLongitude());
        result.setRadius(fix.getAccuracy());
        result.setSpeed(fix.getSpeed());
        result.setDirection(fix.getBearing());
        if (fix.hasAltitude()) {
            result.setAltitude(fix.getAltitude());
        }
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.setCountryCode(a.getCountryCode());
                    result.setCountry(a.getCountryName());
                    result.setCity(a.getLocality());
                    result.setDistrict(a.getSubLocality());
                    result.setStreet(a.getThoroughfare());
                    result.setAddrStr(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                    result.setLocationDescribe(a.getFeatureName());
                    if (a.getFeatureName() != null) {
                        result.getPoiList().add(new Poi(a.getFeatureName()));
                    }
                }
            } catch (Exception e) {
                // no address: the fix itself stays valid
            }
        }
        return result;
    }
}
