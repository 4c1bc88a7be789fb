/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. Callback of one request; all
 * methods but convertSuccess run on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Called on the calling thread before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns the successful response into the result; runs on OkHttp's thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no answer came. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last call of every request; t is null after an error. */
    public void onAfter(T t, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
