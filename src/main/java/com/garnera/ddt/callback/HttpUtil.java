package com.garnera.ddt.callback;

import a.a.a.a.f_2;

import android.content.Context;

import com.b.a.a.l;
import com.b.a.a.u;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared client for the whole process; obtain it through getInstance.
 */
public class HttpUtil {
    private final String TAG = "AsyncHttpUtil";
    private u client;
    private com.b.a.a.a_2 asyncClient;

    private HttpUtil() {
        asyncClient = new com.b.a.a.a_2(false, 80,443);
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        public static HttpUtil INSTANCE = new HttpUtil();
    }

    public com.b.a.a.a_2 getClient() {
        return asyncClient;
    }

    /**
     * context is ignored; every call goes through the shared client.
     */
    public void get(Context context, String url, l params) {
        asyncClient.b(url, params);
    }

    /**
     * Callback gets exactly one onSuccess or onFailure, then onFinish, from the handler below.
     */
    public void checkUpdate(String url, ResponseCallback Callback) {
        DebugLog.warn(TAG, "update: " + url);
        asyncClient.b(url, new JsonResponseHandler(Callback));
    }


    class JsonResponseHandler extends com.b.a.a.o {

        ResponseCallback callback;

        JsonResponseHandler(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void a(int statusCode) {
            super.a(statusCode);
        }

        /**
         * Status 1 in the body counts as success; any other value, including a missing status
         * (optInt gives 0), passes the body's message to onFailure.
         */
        @Override
        public void a(int statusCode, f_2[] headers, JSONObject response) {
            super.a(statusCode, headers, response);
            DebugLog.warn(TAG, "onSuccess:" + response.toString());
            int status = response.optInt("status");
            String msg = response.optString("message");

            // Only "data" is forwarded, e.g. {"status":1,"data":[...]} becomes {"data":[...]};
            // without it the callback gets {}.
            JSONObject responseJSONObject = new JSONObject();

            if (response.has("data")) {
                try {
                    responseJSONObject.put("data", response.opt("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (status == 1) {
                callback.onSuccess(responseJSONObject);
            } else {
                callback.onFailure(msg);
            }
            callback.onFinish();
        }

        /**
         * Server text is never passed on here; the callback always gets the generic error string.
         */
        @Override
        public void a(int statusCode, f_2[] headers, String responseString, Throwable throwable) {
            DebugLog.warn(TAG, "onFailure:" + responseString);
            super.a(statusCode, headers, responseString, throwable);
            callback.onFailure(AppContext.getInstance().getString(R.string.http_response_error));
            callback.onFinish();
        }

        /**
         * Both branches report the same generic string, so errorResponse content never reaches the
         * callback.
         */
        @Override
        public void a(int statusCode, f_2[] headers, Throwable throwable, JSONObject errorResponse) {
            super.a(statusCode, headers, throwable, errorResponse);
            if (errorResponse == null) {
                callback.onFailure(AppContext.getInstance().getString(R.string.http_response_error));
            } else {
                callback.onFailure(AppContext.getInstance().getString(R.string.http_response_error));
            }
            callback.onFinish();
        }

    }
}
