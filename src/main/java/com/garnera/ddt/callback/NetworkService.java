/*
 * Exposes HTTP calls as a bridge component that forwards each request, unchanged, to
 * OkHttpUtil.getInstance(). Each request carries a URL, a tag, a typed callback, the class used to
 * parse the reply, and key-value parameters. The method names differ from the OkHttpUtil calls
 * they reach: get goes to get2, post to getWithTag, put to postJson, head to head2, and delete,
 * request and sendRequest to postJsonObject. initialize does nothing, and destroy asks OkHttpUtil
 * to release its resources.
 */
package com.garnera.ddt.callback;

import android.content.Context;

import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.OkHttpUtil;
import com.garnera.ddt.navigation.BridgeListener;

import java.io.File;

public class NetworkService
        implements BridgeListener
{
    @Override
    public void initialize(Context applicationContext) {

    }

    @Override
    public void destroy() {
        // Each call here fetches OkHttpUtil through getInstance again, so release acts on the
        // instance those calls use.
        OkHttpUtil.getInstance().release();
    }

    public <T> void get(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().get2(url, tag, httpCallback, clazz, pairs);
    }

    /**
     * Takes the same arguments as get but forwards to getWithTag, so the request shape is whatever
     * getWithTag builds.
     */
    public <T> void post(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().getWithTag(url, tag, httpCallback, clazz, pairs);
    }

    public <T> void put(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().postJson(url, tag, httpCallback, clazz, pairs);
    }

    /**
     * Uses the same postJsonObject path as request and sendRequest, so all three build identical
     * requests.
     */
    public <T> void delete(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().postJsonObject(url, tag, httpCallback, clazz, pairs);
    }

    public <T> void head(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().head2(url, tag, httpCallback, clazz, pairs);
    }

    /**
     * Other names of the tagged JSON POST (postJsonObject: common params, session_token, "data"
     * nested), which callers use besides delete.
     */
    public <T> void request(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().postJsonObject(url, tag, httpCallback, clazz, pairs);
    }

    public <T> void sendRequest(String url, String tag, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().postJsonObject(url, tag, httpCallback, clazz, pairs);
    }

    /**
     * Untagged overloads reach uploadFile and uploadFiles, while the overloads taking a tag reach
     * the WithTag variants.
     */
    public <T> void upload(String url, File file, String key, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().uploadFile(url, file, key, httpCallback, clazz, pairs);
    }

    public <T> void upload(String url, String tag, File file, String key, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().uploadFileWithTag(url, tag, file, key, httpCallback, clazz, pairs);
    }

    public <T> void uploadFiles(String url, File[] files, String[] key, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().uploadFiles(url, files, key, httpCallback, clazz, pairs);
    }

    public <T> void uploadFiles(String url, String tag, File[] files, String[] key, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().uploadFilesWithTag(url, tag, files, key, httpCallback, clazz, pairs);
    }

    /**
     * Sends an in-memory byte array under fileName and key without writing it to disk first.
     */
    public <T> void uploadBytes(String url, byte[] bytes, String fileName, String key, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().uploadBytes(url, bytes, fileName, key, httpCallback, clazz, pairs);
    }

    public <T> void uploadBytes(String url, String tag, byte[] bytes, String fileName, String key, HttpCallback<T> httpCallback, Class<T> clazz, KeyValuePair... pairs) {
        OkHttpUtil.getInstance().uploadBytesWithTag(url, tag, bytes, fileName, key, httpCallback, clazz, pairs);
    }


    /**
     * The argument goes to cancelByTag, while cancelTag below hands its argument to cancelByKey.
     */
    public void cancel(String url) {
        OkHttpUtil.getInstance().cancelByTag(url);
    }

    public void cancelTag(String url) {
        OkHttpUtil.getInstance().cancelByKey(url);
    }


}
