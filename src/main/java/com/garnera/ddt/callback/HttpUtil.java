/*
 * Holds one process-wide AsyncHttpClient, which FileDownloader also uses through getClient.
 * checkUpdate sends a GET and adapts the JSON reply to a ResponseCallback. A body whose "status"
 * is 1 goes to onSuccess with only its "data" member. Any other status passes "message" to
 * onFailure, and transport or parse failures pass a localized error string. Every path ends with
 * onFinish, so callers can clear loading state there.
 */
package com.garnera.ddt.callback;

import cz.msebera.android.httpclient.Header;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {
    private final String TAG = "AsyncHttpUtil";
    private SyncHttpClient client;
    private AsyncHttpClient asyncClient;

    private HttpUtil() {
        // 80 and 443 are the plain and TLS ports; false leaves the library's
        // fixNoHttpResponseException workaround off.
        asyncClient = new AsyncHttpClient(false, 80,443);
    }

    public static HttpUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, so the client is built
     * lazily and exactly once.
     */
    private static class SingletonHolder {
        public static HttpUtil INSTANCE = new HttpUtil();
    }

    public AsyncHttpClient getClient() {
        return asyncClient;
    }

    public void get(Context context, String url, ResponseHandlerInterface params) {
        asyncClient.get(url, params);
    }

    public void checkUpdate(String url, ResponseCallback Callback) {
        DebugLog.warn(TAG, "update: " + url);
        asyncClient.get(url, new JsonResponseHandler(Callback));
    }


    class JsonResponseHandler extends JsonHttpResponseHandler {

        ResponseCallback callback;

        JsonResponseHandler(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRetry(int statusCode) {
            super.onRetry(statusCode);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            DebugLog.warn(TAG, "onSuccess:" + response.toString());
            // optInt gives 0 when "status" is missing or not numeric, so such replies go to
            // onFailure; optString gives an empty string when "message" is absent.
            int status = response.optInt("status");
            String msg = response.optString("message");

            // The callback gets a fresh object holding just "data":
            // {"status":1,"data":[1,2],"message":"ok"} becomes {"data":[1,2]}, and a reply without
            // "data" becomes {}.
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
         * Reached when the reply body could not be parsed as JSON; the raw text is only logged and
         * the callback gets the generic error string.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            DebugLog.warn(TAG, "onFailure:" + responseString);
            super.onFailure(statusCode, headers, responseString, throwable);
            callback.onFailure(AppContext.getInstance().getString(R.string.http_response_error));
            callback.onFinish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Both branches send the same localized string, so the content of errorResponse never
            // reaches the callback.
            if (errorResponse == null) {
                callback.onFailure(AppContext.getInstance().getString(R.string.http_response_error));
            } else {
                callback.onFailure(AppContext.getInstance().getString(R.string.http_response_error));
            }
            callback.onFinish();
        }

    }
}
