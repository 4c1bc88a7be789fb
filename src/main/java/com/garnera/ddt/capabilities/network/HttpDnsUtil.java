/*
 * Two static helpers around HTTP DNS. One swaps a URL's host for an IP. The other asks the app's
 * HTTP DNS service for a host's IP, returning null when no service is registered.
 */
package com.garnera.ddt.capabilities.network;

import android.util.Log;

import com.garnera.ddt.AppState;

public class HttpDnsUtil {

    /**
     * 使用ip地址代替url中的机器名部分
     *
     * @param originalUrl 原来的url
     * @param originHost  原来的机器名
     * @param ip          解析到的ip
     * @return 替换之后的url
     */
    public static String replaceUrlHost(String originalUrl, String originHost, String ip) {

        if (originalUrl == null) {
            Log.e("TAG", "URL NULL");
        }
        if (originHost == null) {
            Log.e("TAG", "host NULL");
        }
        if (ip == null) {
            Log.e("TAG", "ip NULL");
        }
        if (originalUrl != null && originHost != null && ip != null) {
            // 将原来的 Host 替换成 ip
            return originalUrl.replaceFirst(originHost, ip);
        } else {
            return originalUrl;
        }

    }

    /**
     * AppState.getInstance() is dereferenced directly here, unlike in HttpDnsLookup, so the app
     * state must already exist.
     */
    public static String lookupIp(String originHost) {
        return AppState.getInstance().getHttpDnsService() == null ? null : AppState.getInstance().getHttpDnsService()
                .getIpByHostAsync(originHost);
    }

}
