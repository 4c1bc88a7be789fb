/*
 * Leaves the request URL on its host name and, when the app's HTTP DNS service has an IP for that
 * host, sets the Host header to the original host. The actual name-to-address step happens later
 * in HttpDnsLookup. When no IP is found, the request passes through unchanged.
 */
package com.garnera.ddt.capabilities.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDnsInterceptor implements Interceptor {
    private static final String TAG = "HttpDNSUtil";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        HttpUrl originHttpUrl = originRequest.url();

        // 该请求的服务端地址
        String originUrl = originHttpUrl.toString();
        // 该请求的 域名(host)
        String originHost = originHttpUrl.host();

        // A null result means either no HTTP DNS service is registered or it had no answer; in
        // both cases no header is changed.
        String ip = HttpDnsUtil.lookupIp(originHost);
        //如果httpdns得到的ip不为空
        Request.Builder builder = originRequest.newBuilder();
        if (ip != null) {
            //域名到ip的解析由HttpDnsLookup完成，url保持原域名，设置header的Host
            builder.header("host", originHost);
        }

        return chain.proceed(builder.build());
    }


}
