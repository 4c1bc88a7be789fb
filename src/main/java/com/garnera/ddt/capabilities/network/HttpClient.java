package com.garnera.ddt.capabilities.network;

import com.garnera.ddt.base.BaseModel;

import java.io.File;

/**
 * Static names for the shared NetworkService (the HTTP bridge): post is its JSON POST with the
 * common params (request), get is its tagged GET with the pairs as query (post), uploadFiles its
 * tagged multipart upload.
 */
public class HttpClient {

    public static <T> void post(String url, String tag, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... pairs) {
        BaseModel.httpService.request(url, tag, callback, clazz, pairs);
    }

    public static <T> void get(String url, String tag, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... pairs) {
        BaseModel.httpService.post(url, tag, callback, clazz, pairs);
    }

    public static <T> void uploadFiles(String url, String tag, File[] files, String[] keys, HttpCallback<T> callback,
                                       Class<T> clazz, KeyValuePair... pairs) {
        BaseModel.httpService.uploadFiles(url, tag, files, keys, callback, clazz, pairs);
    }
}
