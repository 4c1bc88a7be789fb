/*
 * Turns messages that WebAppBridge posts into UI work for one web screen, on the main thread.
 * msg.what picks the action and msg.obj carries its argument: a TitleBarModel, a Boolean, a URL
 * string, a JS function name, or a NameValuePair. Title changes go through setTitleBar, relative
 * page loads through localUrl, and JS calls through callJs, which builds a javascript: URL. The
 * cases that leave the screen first send a local broadcast to the receivers listening on the
 * ACTION_PREFIX actions, then finish the activity.
 */
package com.garnera.ddt.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.TitleBarModel;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.FileUtil;

import org.json.JSONObject;

/**
 * Runs WebAppBridge's requests on the main thread for a web screen: the title bar (R.id.head,
 * R.id.but_back, R.id.but_right), going back, login and logout, and JS callbacks.
 */
public class TitleBarHandler extends Handler {

    /**
     * Both actions built from this prefix, RECEIVER_GO_URL and RECEIVER_GO_HOME, must match the
     * full action strings the receivers register for.
     */
    private static final String ACTION_PREFIX = "com.garnera.ddt.ui.publicmodel.view.OtherActivity.";

    private final Activity activity;
    private final WebView webView;

    public TitleBarHandler(Activity activity, WebView webView) {
        // Binding to the main looper makes handleMessage run on the UI thread whatever thread
        // sends the message, which the view and WebView calls below require.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Both title messages carry a TitleBarModel; setTitleBar ignores a null obj.
            case WebAppBridge.MSG_SET_TITLE:
            case WebAppBridge.MSG_SET_TITLE_BAR:
                setTitleBar((TitleBarModel) msg.obj);
                break;
            case WebAppBridge.MSG_CAN_GO_BACK:
                // The page tells whether it can step back itself; otherwise the screen closes.
                if (Boolean.TRUE.equals(msg.obj) && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                break;
            case WebAppBridge.MSG_GO_BACK:
                // obj must be a non-null String here, because localUrl calls startsWith on it.
                webView.loadUrl(localUrl((String) msg.obj));
                break;
            case WebAppBridge.MSG_GO_BACK_HOME:
                // The web screens underneath open the page and this one closes.
                Intent goUrl = new Intent(ACTION_PREFIX + "RECEIVER_GO_URL");
                goUrl.putExtra("url", (String) msg.obj);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(goUrl);
                activity.finish();
                break;
            // Login and going to the index both send the current token with the go-home broadcast
            // and then close this screen.
            case WebAppBridge.MSG_LOGIN_CALL:
            case WebAppBridge.MSG_TO_INDEX:
                Intent goHome = new Intent(ACTION_PREFIX + "RECEIVER_GO_HOME");
                goHome.putExtra("token", AppUtils.getInstance().getToken());
                LocalBroadcastManager.getInstance(activity).sendBroadcast(goHome);
                activity.finish();
                break;
            case WebAppBridge.MSG_LOGOUT:
            case WebAppBridge.MSG_SHARE_COMPLETE:
                // obj names a JS function called with no arguments; a null obj becomes "", which
                // callJs ignores, so nothing is loaded.
                callJs(msg.obj == null ? "" : msg.obj.toString(), null);
                break;
            case WebAppBridge.MSG_IMAGE_READY:
                // The pair's name is the JS function and its value the single string argument.
                NameValuePair pair = (NameValuePair) msg.obj;
                callJs(pair.getName(), pair.getValue());
                break;
            default:
                break;
        }
    }

    private void setTitleBar(TitleBarModel model) {
        if (model == null) {
            return;
        }
        // Any of these views may be absent from the activity's layout; a null view is skipped, so
        // the same model works on screens that lack some of them.
        TextView head = (TextView) activity.findViewById(R.id.head);
        TextView back = (TextView) activity.findViewById(R.id.but_back);
        TextView right = (TextView) activity.findViewById(R.id.but_right);
        // A null title keeps the current text, while the back flag and the right-button text are
        // always applied.
        if (head != null && model.title != null) {
            head.setText(model.title);
        }
        if (back != null) {
            back.setVisibility(model.backHide ? View.INVISIBLE : View.VISIBLE);
        }
        if (right != null) {
            // A null or empty rightButText hides the button with GONE so it takes no space; e.g.
            // "Save" shows the button with that text.
            boolean hasRight = !TextUtils.isEmpty(model.rightButText);
            right.setText(hasRight ? model.rightButText : "");
            right.setVisibility(hasRight ? View.VISIBLE : View.GONE);
        }
    }

    /** Relative pages live under the unpacked wx2 folder. */
    private String localUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return url;
        }
        return "file://" + FileUtil.getRootPath(activity) + "/wx2/" + url;
    }

    /** Calls the named JS function, with one string argument when given. */
    private void callJs(String function, String argument) {
        if (TextUtils.isEmpty(function)) {
            return;
        }
        // JSONObject.quote wraps the argument in double quotes and escapes quotes, backslashes and
        // control characters, so argument a"b gives fn("a\"b"), and a null argument gives fn().
        String arg = argument == null ? "" : JSONObject.quote(argument);
        webView.loadUrl("javascript:" + function + "(" + arg + ")");
    }
}
