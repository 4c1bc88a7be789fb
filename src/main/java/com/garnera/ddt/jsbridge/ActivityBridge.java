/*
 * Exposes a few Activity actions to script in a WebView: once an instance is added to a web view,
 * page script can call each @JavascriptInterface method, and every one acts on the Activity given
 * to the constructor. The methods show a dialog or toast, finish the Activity, open a share sheet,
 * or broadcast exit and go-home events inside the app before finishing.
 */
package com.garnera.ddt.jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ActivityBridge {
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    /**
     * The Activity that every call shows UI on, sends broadcasts from or finishes; it is set once
     * in the constructor.
     */
    Activity activity;

    public ActivityBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showDialog(final String strMsg) {
        // The dialog has one neutral OK button whose only action is to dismiss it.
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setMessage(strMsg)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = b.create();
        dialog.show();
    }


    @JavascriptInterface
    public void toast(final String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void finish() {
        // finish, finsh and finishApp all end up in the same Activity.finish call.
        activity.finish();
    }

    @JavascriptInterface
    public void finsh() {
        activity.finish();
    }

    @JavascriptInterface
    public void finishApp(String message) {
        activity.finish();
    }

    @JavascriptInterface
    public void goHome() {
        // The exit broadcast is sent before the go-home broadcast, and LocalBroadcastManager
        // delivers both in that order to receivers registered in this process. Only then does this
        // Activity finish.
        Intent intent = new Intent("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        Intent intent1 = new Intent("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
        activity.finish();
    }

    @JavascriptInterface
    public void goHome(String token) {
        Intent intent = new Intent("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        Intent intent1 = new Intent("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME");
        // Same sequence as goHome(), but the go-home intent also carries the page's token as the
        // "token" extra and is limited to this app's package.
        intent1.setPackage(activity.getPackageName());
        intent1.putExtra("token", token);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
        activity.finish();
    }

    @JavascriptInterface
    public void share(String title, String msg, String url, String imgUrl) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The one url fills the title link, the shared link and the site link.
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(msg);
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setSiteUrl(url);

        oks.show(activity);
    }


}
