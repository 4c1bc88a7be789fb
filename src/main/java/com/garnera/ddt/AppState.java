/*
 * Eager singleton holding the cache DAO helper, the HttpDNS service and this package's
 * PackageInfo; the fields stay null until AppContext.onCreate calls init, which is
 * package-private, so only code in this package can run it.
 */
package com.garnera.ddt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;

/**
 * Process-wide state made at start: the greenDAO cache of drafts, the HttpDNS service and the
 * package's version.
 */
public class AppState {

    private static final AppState instance = new AppState();
    private ECheDaiCacheDaoOpe daoOpe;
    private HttpDnsService httpDnsService;
    private PackageInfo packageInfo;

    public static AppState getInstance() {
        return instance;
    }

    void init(Context context) {
        daoOpe = ECheDaiCacheDaoOpe.getInstance(context);
        httpDnsService = HttpDns.getService(context);
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty PackageInfo is stored instead, so
            // getPackageInfo does not return null after init; its versionName is then null and its
            // versionCode 0.
            packageInfo = new PackageInfo();
        }
    }

    public ECheDaiCacheDaoOpe getDaoOpe() {
        return daoOpe;
    }

    /**
     * Returns the same object as getDaoOpe.
     */
    public ECheDaiCacheDaoOpe getECheDaoOpe() {
        return daoOpe;
    }

    public HttpDnsService getHttpDnsService() {
        return httpDnsService;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }
}
