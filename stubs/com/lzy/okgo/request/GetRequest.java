/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): not served by a registry. GET with the params appended
 * to the url's query.
 */
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody buildBody() {
        return null;
    }

    @Override
    protected Request buildRequest(RequestBody body) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
