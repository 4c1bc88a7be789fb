/*
 * Builds a string-keyed registry of service objects and registers each one with the dispatcher, so
 * they all receive its initialize and destroy calls. init must run before getBridge, because it
 * creates the instance that getBridge reads, and each call replaces any earlier instance.
 * getBridge casts to whatever type the caller assigns it to, so a wrong type shows up as a
 * ClassCastException at the call site.
 */
package com.garnera.ddt.navigation;

import android.content.Context;

import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.module.AppModule;
import com.garnera.ddt.storage.brand.BrandStorage;
import com.garnera.ddt.storage.PrefsProvider;

import java.util.HashMap;

public class BridgeManager {

    private HashMap<String, Object> bridges = new HashMap<>();

    private static BridgeManager instance;

    private BridgeManager() {

    }

    /**
     * Registration order is storage, preferences, security, then HTTP, and the dispatcher keeps
     * that order when it relays calls; the Context reaches only the context-taking reserved hook.
     */
    public static void init(Context context) {
        instance = new BridgeManager();

        instance.registerLocalFileStorage();
        instance.registerSharedPreferenceStorage();
        instance.registerSecurityBridge();
        instance.registerReserved();
        instance.registerReservedWithContext(context);
        instance.registerHttpBridge();
    }

    /**
     * Clears only this registry; the same objects stay in the dispatcher's list until its destroy
     * removes them.
     */
    public static void release() {
        instance.bridges = null;
        instance = null;
    }

    private void registerLocalFileStorage() {
        BrandStorage bridge = new BrandStorage();
        instance.bridges.put("com.focustech.electronicbrand.LOCAL_FILE_STORAGE", bridge);
        // register takes a BridgeListener, so every object stored here also implements the
        // lifecycle contract.
        BridgeDispatcher.getInstance().register(bridge);
    }

    private void registerSharedPreferenceStorage() {
        PrefsProvider bridge = new PrefsProvider();
        instance.bridges.put("com.focustech.electronicbrand.SHARED_PREFERENCE", bridge);
        BridgeDispatcher.getInstance().register(bridge);
    }

    private void registerHttpBridge(){
        NetworkService bridge = new NetworkService();
        instance.bridges.put("com.focustech.electronicbrand.HTTP", bridge);
        BridgeDispatcher.getInstance().register(bridge);
    }

    private void registerSecurityBridge() {
        AppModule bridge = new AppModule();
        instance.bridges.put("com.focustech.electronicbrand.SECURITY", bridge);
        BridgeDispatcher.getInstance().register(bridge);
    }

    // Reserved; registers nothing.
    private void registerReserved() {
    }

    // Reserved; registers nothing.
    private void registerReservedWithContext(Context context) {
    }

    // Reserved; registers nothing.
    private void registerReservedExtra() {
    }

    public static <V> V getBridge(String key) {
        // Unchecked cast: V is inferred from the assignment target, e.g. PrefsProvider p =
        // getBridge(key) casts to PrefsProvider.
        V bridge = (V) instance.bridges.get(key);
        // An unknown key ends in a NullPointerException with a fixed message instead of a null
        // return.
        if (bridge == null) {
            throw new NullPointerException("-no defined bridge-");
        }
        return bridge;
    }
}
