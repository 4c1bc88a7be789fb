/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. Result is the body as text.
 */
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        String s = response.body().string();
        response.close();
        return s;
    }
}
