package com.garnera.ddt.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garnera.ddt.R;

/**
 * Keeps page links inside the web view, hands tel: and mailto: links to the system, and, when
 * asked, shows each loaded page's title in the screen's title bar (R.id.head).
 */
public class AppWebViewClient extends WebViewClient {

    private final Activity activity;
    private final boolean showPageTitle;

    public AppWebViewClient(Activity activity, boolean showPageTitle) {
        this.activity = activity;
        this.showPageTitle = showPageTitle;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:") || url.startsWith("mailto:")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        TextView head = (TextView) activity.findViewById(R.id.head);
        if (showPageTitle && head != null && !TextUtils.isEmpty(view.getTitle())) {
            head.setText(view.getTitle());
        }
    }
}
