/*
 * Resolves host names for the OkHttp client, preferring the app's HTTP DNS service and falling
 * back to the platform resolver. The fallback is used when there is no app state, no service, or
 * the service returns a blank IP. Otherwise the single IP string becomes the address list.
 */
package com.garnera.ddt.capabilities.network;

import com.garnera.ddt.AppState;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsLookup implements Dns {
    private static final String TAG = "HttpDNSUtil";
    private static final Dns SYSTEM_DNS = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {

        // Without an app state or service there is nothing to ask, so resolution goes straight to
        // the system resolver.
        if (null == AppState.getInstance() || AppState.getInstance().getHttpDnsService() == null) {
            return SYSTEM_DNS.lookup(hostname);
        }

        String ip = AppState.getInstance().getHttpDnsService().getIpByHostAsync(hostname);
        DebugLog.warn(TAG, "lookup--hostname : " + hostname + "ip : " + ip);
        if (AppUtils.isBlank(ip)) {
            return SYSTEM_DNS.lookup(hostname);
        }

        // 通过ip构建出InetAddress,并返回
        return Arrays.asList(InetAddress.getAllByName(ip));
    }

}
