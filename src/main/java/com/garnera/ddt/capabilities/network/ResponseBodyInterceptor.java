package com.garnera.ddt.capabilities.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseBodyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();

        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();

        MediaType mediaType = response.body().contentType();
        // bytes() reads the whole body into memory and consumes it. The response is rebuilt with
        // a new body holding the same content so later readers can still read it.
        byte[] content = response.body().bytes();
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
