/*
 * Stand-in for Aliyun's HttpDNS service (not served): it knows no host, so every lookup answers
 * null and the caller uses the system resolver.
 */
package com.alibaba.sdk.android.httpdns;

public class HttpDnsService {
    public String getIpByHostAsync(String host) {
        return null;
    }
}
