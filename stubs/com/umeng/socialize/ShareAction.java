/* Stand-in for UMeng share (com.umeng.socialize): not served; sharing is not rebuilt, this lets the app run. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Hands the web page to the system share sheet and reports to the listener. */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, (web.getDescription() == null ? "" : web.getDescription() + "\n") + web.toUrl());
        }
        try {
            activity.startActivity(Intent.createChooser(send, web == null ? null : web.getTitle()));
            if (listener != null) listener.onResult(platform);
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(platform, e);
        }
    }
}
