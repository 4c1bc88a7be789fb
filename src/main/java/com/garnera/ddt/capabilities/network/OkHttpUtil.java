/*
 * Sends the app's HTTP requests through one shared OkHttp client, configured with 30-second
 * timeouts and HTTP DNS resolution. Each public method builds a GET, DELETE, HEAD, JSON POST or
 * multipart POST request and enqueues it with a ResponseCallback. That callback parses the body
 * with GsonUtil into the requested class, then decides success or failure from the BaseBean
 * status. It posts onSuccessful or onFailure, followed by onCompleted, to a Handler. The "WithTag"
 * variants also record the Call under a caller key in callsByTag. cancelByKey and cancelByTag
 * remove and cancel those calls, and a keyed callback delivers results only while its key is still
 * in the map.
 */
package com.garnera.ddt.capabilities.network;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.AppState;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.LockPageBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.dynamicmodel.bean.RecognitionBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.FileNameMap;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";

    public static final String MSG_REQUEST_FAILED = "请求失败，请稍后重试！";
    public static final String MSG_NO_NETWORK = "未连接网络，请检查Wifi或数据是否开启";
    public static final String MSG_NETWORK_POOR = "网络不给力，请稍后重试~";
    public static final String MSG_NETWORK_POOR_RETRY = "网络不给力，请稍后重试~";

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType JSON_MEDIA_TYPE_DATA = MediaType.parse("application/json; charset=utf-8");

    /**
     * All three timeouts are in seconds and are applied once, in the constructor.
     */
    public final int connectTimeout = 30;
    public final int writeTimeout = 30;
    public final int readTimeout = 30;

    private OkHttpClient client;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OkHttpUtil instance;
    static Dispatcher dispatcher;

    /**
     * A Handler built without a Looper is bound to the looper of the thread that constructs
     * OkHttpUtil, so every callback method runs there. Constructing on a thread with no looper
     * makes this initializer throw.
     */
    Handler mainHandler = new Handler() {
    };

    /**
     * Maps a caller key to its pending calls. A key stays until cancelByKey or cancelByTag removes
     * it, even after its calls finish, and shouldDeliver relies on that presence. OkHttp's threads
     * read it while the caller's thread adds keys, so it is synchronized.
     */
    private Map<String, Set<Call>> callsByTag = Collections.synchronizedMap(new HashMap<String, Set<Call>>());

    /**
     * The client is built once per instance. HttpDnsInterceptor runs as an application interceptor
     * before any connection is made, and HttpDnsLookup supplies the addresses when OkHttp
     * connects.
     */
    public OkHttpUtil() {
        File cacheDir = AppContext.getInstance().getExternalCacheDir();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);

        builder.interceptors().add(new HttpDnsInterceptor());

        // 请求地址保留域名，由HttpDnsLookup将域名解析为ip，证书和主机名按系统默认方式校验
        builder.dns(new HttpDnsLookup());

        client = builder.build();
    }

    /**
     * Locks only on first creation. After release() the next call builds a fresh client with an
     * empty call map.
     */
    public static OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Params become the query string. The call is not tracked, so shouldDeliver always lets its
     * result through. The data argument goes to buildUrl but does not change the returned URL.
     */
    public <T> void get2(String url, String data, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {
        url = buildUrl(data, url, params);
        Request request = newRequestBuilder().get().url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * The call is stored under key, while the request tag is the bare url without its query
     * string. This lets cancelByTag(url) find it as well as cancelByKey(key).
     */
    public <T> void getWithTag(String url, String key, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {
        String overallUrl = buildUrl(key, url, params);
        Request request = newRequestBuilder().get().url(overallUrl).tag(url).build();
        Call call = client.newCall(request);
        trackCall(key, call);
        call.enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz, key));
    }

    private String buildUrl(String data, String url, KeyValuePair... params) {
        StringBuilder sbMid = new StringBuilder();
        sbMid.append(url);
        String overallUrl;
        if (params.length != 0) {
            sbMid.append("?");
            for (KeyValuePair kvp : params) {
                sbMid.append(kvp.key + "=" + kvp.value + "&");
                data += " " + kvp.key + ":" + kvp.value;
            }
            overallUrl = sbMid.toString().substring(0, sbMid.length() - 1); // 此时的url：eg：url?a=1&b=2
        } else {
            overallUrl = sbMid.toString();
        }
        return overallUrl;
    }

    /**
     * The body is a fixed JSON object of app fields rather than built from the arguments, and the
     * call is not tracked.
     */
    public <T> void postJson(String url, String data, final HttpCallback<T> callback, Class<T> clazz,
        KeyValuePair... params) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        StringBuffer sb = new StringBuffer();

        sb.append(
            "{\"app_name\":\"AndroidPassenger\",\"platform\":\"android\"" + ","
                + "\"app_version\":\"1.0.7\"}");

        RequestBody jsonBody = RequestBody.create(JSON_MEDIA_TYPE, sb.toString());
        Request request = newRequestBuilder().post(jsonBody).url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * onBefore runs synchronously on the caller's thread before anything is sent. Params are
     * merged over the common fields, so a param with the same name replaces it. The call is
     * tracked under data, with url as the request tag.
     */
    public <T> void postJsonObject(String url, String data, final HttpCallback<T> callback, Class<T> clazz,
        KeyValuePair... params) {
        callback.onBefore();

        JSONObject jo = buildCommonParams();

        try {
            for (KeyValuePair kvp : params) {
                // The "data" param must hold JSON object text. For example, "{\"id\":3}" is stored
                // as a nested object instead of a string.
                if ("data".equals(kvp.key)) {
                    jo.put(kvp.key, new JSONObject(kvp.value.toString()));
                } else {
                    jo.put(kvp.key, kvp.value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody jsonBody = RequestBody.create(JSON_MEDIA_TYPE_DATA, jo.toString());
        Request request = newRequestBuilder().post(jsonBody).url(url).tag(url).build();
        Call call = client.newCall(request);
        trackCall(data, call);
        call.enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz, data));
    }

    /**
     * Built the same way as get2 but with the DELETE method, and not tracked.
     */
    public <T> void delete2(String url, String data, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {
        url = buildUrl(data, url, params);
        Request request = newRequestBuilder().delete().url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * Built the same way as get2 but with the HEAD method, and not tracked.
     */
    public <T> void head2(String url, String data, HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {
        url = buildUrl(data, url, params);
        Request request = newRequestBuilder().head().url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * Each param value is cast to String, so a non-String value throws ClassCastException on the
     * caller's thread before anything is enqueued. The file part's content type comes from
     * guessMimeType.
     */
    public <T> void uploadFile(String url, File file, String fileField, final HttpCallback<T> callback,
        Class<T> clazz, KeyValuePair... params) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (KeyValuePair kvp : params) {
            String key = kvp.key;
            String value = (String)kvp.value;
            multipartBuilder.addFormDataPart(key, value);
        }

        addFilePart(multipartBuilder, file, fileField);
        MultipartBody multipartBody = multipartBuilder.build();
        Request request = newRequestBuilder().post(multipartBody).url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * The same multipart body as uploadFile, but the call is tracked under data, with url as the
     * request tag.
     */
    public <T> void uploadFileWithTag(String url, String data, File file, String fileField,
        final HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        for (KeyValuePair kvp : params) {
            multipartBuilder.addFormDataPart(kvp.key, (String)kvp.value);
        }

        addFilePart(multipartBuilder, file, fileField);
        MultipartBody multipartBody = multipartBuilder.build();
        Request request = newRequestBuilder().post(multipartBody).url(url).tag(url).build();
        Call call = client.newCall(request);
        trackCall(data, call);
        call.enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz, data));
    }

    /**
     * Files and field names are paired by index, so fileFields must have at least as many entries
     * as files.
     */
    public <T> void uploadFiles(String url, File[] files, String[] fileFields, final HttpCallback<T> callback,
        Class<T> clazz, KeyValuePair... params) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        for (KeyValuePair kvp : params) {
            String key = kvp.key;
            String value = (String)kvp.value;
            multipartBuilder.addFormDataPart(key, value);
        }

        for (int i = 0; i < files.length; i++) {

            multipartBuilder = addFilePart(multipartBuilder, files[i], fileFields[i]);
        }
        MultipartBody multipartBody = multipartBuilder.build();
        Request request = newRequestBuilder().post(multipartBody).url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * Unlike the other upload methods, the text fields here are the common device fields plus
     * params, each sent as a string form field. The file field names come from the file names
     * rather than from arguments.
     */
    public <T> void uploadFilesWithTag(String url, String data, File[] files, String[] fileFields,
        final HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {
        callback.onBefore();
        JSONObject jo = buildCommonParams();
        try {
            for (KeyValuePair kvp : params) {
                jo.put(kvp.key, kvp.value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = url + '\n' + jo.toString();

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        Iterator<String> itt = jo.keys();
        while (itt.hasNext()) {
            String o = itt.next();
            try {
                // getString turns non-string values into text, for example the numeric timeStamp
                // becomes its decimal string.
                multipartBuilder.addFormDataPart(o, jo.getString(o));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < files.length; i++) {
            File file = new File(files[i].getPath());
            if (file != null) {
                // The field name is the file name with ".jpg" removed, for example "front.jpg" is
                // sent in field "front", and "a.png" keeps its full name.
                multipartBuilder = addFilePart(multipartBuilder, file, file.getName().replace(".jpg", ""));
            }
        }
        MultipartBody multipartBody = multipartBuilder.build();
        Request request = newRequestBuilder().post(multipartBody).url(url).tag(url).build();
        Call call = client.newCall(request);
        trackCall(data, call);
        call.enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz, data));
    }

    public <T> void uploadBytes(String url, byte[] bytes, String fileName, String fileField,
        final HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        for (KeyValuePair kvp : params) {
            String key = kvp.key;
            String value = (String)kvp.value;
            multipartBuilder.addFormDataPart(key, value);
        }

        multipartBuilder
            .addFormDataPart(fileField, fileName, RequestBody.create(MediaType.parse("image/*"), bytes));
        MultipartBody multipartBody = multipartBuilder.build();
        Request request = newRequestBuilder().post(multipartBody).url(url).build();
        client.newCall(request).enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz));
    }

    /**
     * Same body as uploadBytes, but the call is tracked under data, with url as the request tag.
     */
    public <T> void uploadBytesWithTag(String url, String data, byte[] bytes, String fileName, String fileField,
        final HttpCallback<T> callback, Class<T> clazz, KeyValuePair... params) {

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        for (KeyValuePair kvp : params) {
            multipartBuilder.addFormDataPart(kvp.key, (String)kvp.value);
        }

        multipartBuilder
            .addFormDataPart(fileField, fileName, RequestBody.create(MediaType.parse("image/*"), bytes));
        MultipartBody multipartBody = multipartBuilder.build();
        Request request = newRequestBuilder().post(multipartBody).url(url).tag(url).build();
        Call call = client.newCall(request);
        trackCall(data, call);
        call.enqueue(new OkHttpUtil.ResponseCallback<T>(callback, clazz, data));
    }

    /**
     * Returns the same builder it was given, so callers may chain it or ignore the return value.
     */
    private MultipartBody.Builder addFilePart(MultipartBody.Builder multipartBuilder, File file, String formName) {
        String fileName = file.getName();
        multipartBuilder.addFormDataPart(formName, fileName,
            RequestBody.create(MediaType.parse(guessMimeType(fileName)), file));
        return multipartBuilder;
    }

    /**
     * Uses the platform's file-name table. A name with an unrecognised extension falls back to
     * application/octet-stream.
     */
    private String guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * Runs on OkHttp's worker threads and hands results to mainHandler. message and errorCode hold
     * the outcome of this one call and are read when the posted Runnable runs, so each instance
     * serves a single call.
     */
    class ResponseCallback<T> implements okhttp3.Callback {
        private HttpCallback<T> callback;
        private Class<T> clazz;
        private String tag;

        private String message = "";
        /**
         * Stays -10000 for transport failures, non-2xx responses and bodies that do not parse to a
         * BaseBean. Otherwise it becomes the bean's status.
         */
        private int errorCode = -10000;// 默认错误码

        public ResponseCallback(HttpCallback<T> callback, Class<T> clazz) {
            this.callback = callback;
            this.clazz = clazz;
        }

        public ResponseCallback(HttpCallback<T> callback, Class<T> clazz, String tag) {
            this.callback = callback;
            this.clazz = clazz;
            this.tag = tag;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Logging and error reporting happen even for calls whose key was cancelled, because
            // the delivery check comes after.
            if (e != null && AppContext.getInstance() != null) {
                DebugLog.error(TAG, e.toString());
                MobclickAgent.reportError(AppContext.getInstance(), e);
            }

            // cancelByKey removes the key before cancelling, so the IOException caused by that
            // cancel stops here instead of reaching the caller.
            if (!shouldDeliver(tag)) {
                return;
            }

            message = MSG_REQUEST_FAILED;

            // The message is chosen by case. With no connection it is MSG_NO_NETWORK. A connected
            // timeout or refused connection gives MSG_NETWORK_POOR. Any other IOException keeps
            // MSG_REQUEST_FAILED.
            boolean bNet = NetworkUtils.isConnected();
            if (bNet == true) {
                if (e instanceof SocketTimeoutException) {
                    message = MSG_NETWORK_POOR;
                } else if (e instanceof ConnectException) {
                    message = MSG_NETWORK_POOR;
                }

            } else {
                message = MSG_NO_NETWORK;
            }
            postFailure();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!shouldDeliver(tag)) {
                // The body is never read on this path, so closing it releases the connection.
                response.close();
                return;
            }
            if (response.isSuccessful()) {
                //response.body().string() 只能被调用一次,其他的会出现 java.io.IOException: closed 错误
                String string = response.body().string();
                String decUt8Code = URLDecoder.decode(URLEncoder.encode(string, "UTF-8"), "UTF-8");
                DebugLog.warn(TAG, decUt8Code);

                // The result may be null or not a BaseBean, and both of those cases end in the
                // generic failure below.
                Object t = GsonUtil.fromJson(decUt8Code, clazz);

                // Statuses 1, 6001 and 6666 succeed for every class. CardRecognitionBean,
                // RecognitionBean and LockPageBean succeed with any status, leaving the caller to
                // inspect it. For example, status 0 on another bean class gives onFailure(server
                // message, 0).
                if (t != null & t instanceof BaseBean) {

                    int status = ((BaseBean)t).getStatus();
                    // Set before branching so that a failure reports the server's status as its
                    // error code.
                    errorCode = status;
                    if (status == 1) {
                        postSuccess((T)t);
                    } else if (status == 6001) {
                        postSuccess((T)t);
                    } else if (status == 6666) {
                        postSuccess((T)t);
                    } else if (clazz == CardRecognitionBean.class || clazz == RecognitionBean.class) {
                        postSuccess((T)t);
                    } else if (clazz == LockPageBean.class) {
                        //拍照锁车界面，自定义错误处理
                        postSuccess((T)t);
                    } else {
                        message = ((BaseBean)t).getMessage();
                        // -2 时不带错误信息
                        if (status == -2) {
                            // For example, status -2 gives onFailure(null, -2), so the caller gets
                            // the code without any text to show.
                            message = null;
                        }
                        postFailure();
                    }

                } else {
                    message = MSG_REQUEST_FAILED;
                    postFailure();
                }
            } else {

                // For example, HTTP 500 gives onFailure(MSG_REQUEST_FAILED, -10000), and the
                // server body is discarded.
                response.close();
                message = MSG_REQUEST_FAILED;
                postFailure();

            }
        }

        /**
         * onCompleted always follows onFailure within the same Runnable, so the two run back to
         * back on the handler's thread.
         */
        private void postFailure() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DebugLog.error(TAG, "postErrorMsg");
                    callback.onFailure(message, errorCode);
                    callback.onCompleted();
                }
            });
        }

        /**
         * onBefore is never called here; only postJsonObject and uploadFilesWithTag call it,
         * before sending.
         */
        private void postSuccess(final T t) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccessful(t);
                    callback.onCompleted();
                }
            });
        }

        // 带标记的请求被取消后不再回调
        private boolean shouldDeliver(String tag) {
            // A key that AppUtils.isNotEmpty rejects is treated as untracked, so its results are
            // always delivered.
            if (AppUtils.isNotEmpty(tag)) {
                return callsByTag.containsKey(tag);
            } else {
                return true;
            }
        }

    }

    /**
     * Sets are created on first use of a key, and several calls can share one key. A null key is
     * accepted because the backing HashMap allows it.
     */
    private void trackCall(String data, Call call) {
        if (callsByTag.containsKey(data)) {
            Set<Call> calls = callsByTag.get(data);
            calls.add(call);
        } else {
            Set<Call> calls = new HashSet<>();
            calls.add(call);
            callsByTag.put(data, calls);
        }
    }

    /**
     * Matches against the request tag, which the tagged methods set to the bare url, across every
     * key. Matching calls are cancelled and dropped, and a key is removed only when its set
     * becomes empty. If that key still holds other calls, the cancelled call's failure is still
     * delivered. Any exception is printed, and the remaining entries are left as they are.
     */
    public void cancelByTag(String tag) {
        try {
            Iterator<Map.Entry<String, Set<Call>>> entries = callsByTag.entrySet().iterator();
            while (entries.hasNext()) {
                Set<Call> calls = entries.next().getValue();
                Iterator<Call> callIterator = calls.iterator();
                while (callIterator.hasNext()) {
                    Call call = callIterator.next();
                    if (TextUtils.equals((String)call.request().tag(), tag)) {
                        call.cancel();
                        callIterator.remove();
                    }
                }

                if (calls.size() == 0) {
                    entries.remove();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key is removed before its calls are cancelled, so shouldDeliver already returns false
     * when OkHttp reports the cancellation. An unknown key does nothing.
     */
    public void cancelByKey(String key) {
        try {
            if (callsByTag.containsKey(key)) {
                Set<Call> calls = callsByTag.remove(key);
                for (Call call : calls) {
                    call.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the singleton reference. Calls already running on the old instance still deliver
     * through its handler, and the next getInstance builds a new client.
     */
    public void release() {
        instance = null;
    }

    /**
     * Every request starts with these two headers. HttpDnsInterceptor replaces the Host value when
     * the HTTP DNS service returns an IP.
     */
    private Request.Builder newRequestBuilder() {
        return new Request.Builder().header("Content-Type", "application/json;charset:utf-8")
            .header("Host", "gateway.example");
    }

    /**
     * Collects the device and session fields shared by the JSON and multipart uploads. app_version
     * comes from AppState's package info, or from AppUtils.getPackageInfo2 when that is null, and
     * is left out if both are null. A JSONException stops the remaining puts and returns the
     * fields added so far.
     */
    private JSONObject buildCommonParams() {

        JSONObject jo = new JSONObject();
        try {

            jo.put("platform", "android");
            PackageInfo pi = AppState.getInstance().getPackageInfo();
            if (pi == null && AppContext.getContext() != null) {
                pi = AppUtils.getPackageInfo2(AppContext.getContext());
            }
            if (pi != null) {
                jo.put("app_version", pi.versionName);
            }
            jo.put("os_version", Build.VERSION.RELEASE);
            jo.put("phone_model", Build.MODEL);
            jo.put("service_provider", AppUtils.getCarrierType());
            jo.put("network_type", AppUtils.getNetworkType());
            jo.put("session_token", AppUtils.getInstance().getToken());
            jo.put("imei", AppUtils.getDeviceId2());
            // Seconds since the epoch, truncated by integer division, for example 1234567890123 ms
            // becomes 1234567890.
            jo.put("timeStamp", System.currentTimeMillis() / 1000);
            jo.put("width", AppUtils.getScreenWidth());
            jo.put("height", AppUtils.getScreenHeight());
            jo.put("sign", AppUtils.getAppSignature());
            jo.put("clientIp", AppUtils.getIpAddress2());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

}
