/*
 * Applies a fixed set of WebView settings for the app's H5 screens; call it on each WebView before
 * loading pages. It turns on JavaScript, DOM and database storage, allows file access but not
 * file-URL or universal cross-origin access, and adds the app version to the user agent.
 */
package com.garnera.ddt.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings every H5 screen needs: JavaScript, DOM storage and access to the unpacked local pages.
 */
public class WebViewConfigurator {

    @SuppressLint("SetJavaScriptEnabled")
    public static void configure(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends " ddt/<versionName>" to the WebView's current user agent string.
        settings.setUserAgentString(settings.getUserAgentString() + " ddt/" + AppVersionUtil.getVersionName(activity));
    }
}
