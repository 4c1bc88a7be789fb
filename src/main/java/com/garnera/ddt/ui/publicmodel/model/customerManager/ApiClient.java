package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.navigation.BridgeManager;

import java.io.File;

/**
 * Static entry the models use to reach the shared NetworkService (the HTTP bridge): request posts
 * the pairs as one JSON object ("data" nested), tracked under tag so cancelRequest(tag) drops it.
 */
public class ApiClient {

    private static NetworkService service() {
        return (NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP");
    }

    public static <T> void request(String url, String tag, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... pairs) {
        service().request(url, tag, callback, clazz, pairs);
    }

    public static <T> void uploadFiles(String url, String tag, File[] files, String[] keys, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... pairs) {
        service().uploadFiles(url, tag, files, keys, callback, clazz, pairs);
    }

    public static void cancelRequest(String tag) {
        service().cancelTag(tag);
    }
}
