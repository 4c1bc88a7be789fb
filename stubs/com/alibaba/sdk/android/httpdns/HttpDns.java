/*
 * Stand-in for Aliyun's HttpDNS SDK (not served; a service that is not rebuilt): hands out a
 * service that resolves nothing, so the app falls back to the system resolver.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {
    public static HttpDnsService getService(Context context) {
        return new HttpDnsService();
    }
}
