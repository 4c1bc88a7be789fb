/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. Builder of one request: tag,
 * text params, execute with a callback whose results are delivered on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> urlParams = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** isReplace is accepted for OkGo's signature; a later value for a key replaces the earlier. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        // So isReplace false still leaves one value per key, whereas OkGo adds the new value
        // beside the earlier one.
        urlParams.put(key, value);
        return (R) this;
    }

    protected abstract Request buildRequest(RequestBody body);

    protected abstract RequestBody buildBody();

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        RequestBody body = buildBody();
        if (body != null) {
            body = new ProgressRequestBody(body, callback);
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest(body));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    deliverError(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                try {
                    final T result = callback.convertSuccess(response);
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, call, response);
                            callback.onAfter(result, null);
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                }
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response,
                                         final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
