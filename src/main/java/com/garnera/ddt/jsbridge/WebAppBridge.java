/*
 * Connects the app's H5 pages to native code: an instance is added to a WebView, and page script
 * calls its @JavascriptInterface methods. Most calls either act on the held Activity directly
 * (starting screens, dialogs, toasts, finishing) or wrap their arguments in a Message with a MSG_*
 * code and post it to the Handler given at construction, so the owning screen does the page-facing
 * work. The numbers 98, 99, 101 and 102 are also sent as bare codes. Image calls download through
 * the shared HTTP client and answer through the same Handler, and shares answer through
 * ShareListener. The class also serves as the DialogView callback for the real-name prompt raised
 * in goToLoans.
 */
package com.garnera.ddt.jsbridge;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.callback.HttpUtil;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.H5ActivityStack;
import com.garnera.ddt.bean.TitleBarModel;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiOrderActivity;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.ui.publicmodel.view.ContsctsActivity;
import com.garnera.ddt.ui.publicmodel.view.HTTPActivity;
import com.garnera.ddt.ui.publicmodel.view.LoginActivity;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.FileUtil;
import com.garnera.ddt.util.PreferenceUtils;
import com.garnera.ddt.util.SharedPrefsStore;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppBridge implements DialogView {

    /**
     * Tag for every DebugLog line here; it is also passed as the caller tag to OrderNavigator and
     * to the push bind and unbind calls.
     */
    private final String logTag = "WebAppInterface";

    private Activity activity;
    /**
     * Receives every message this bridge posts. obtainMessage ties each Message to it, so
     * sendMessage runs the owner's handling on the handler's own thread.
     */
    private Handler handler;

    /**
     * Values for Message.what. The owning Handler switches on them, so they must stay distinct
     * from each other and from the bare codes 98, 99, 101 and 102 used further down.
     */
    public static final int MSG_CAN_GO_BACK = 1; // 可否返回处理
    public static final int MSG_ORG_CERT = 2;
    /**
     * Not a message code: the request code for startActivityForResult in getContsct, which the
     * Activity sees again in onActivityResult.
     */
    public static final int REQUEST_CODE_CONTACT = 3;
    public static final int MSG_LOGIN_CALL = 4; // 登录回调
    public static final int MSG_GET_CITY = 5; //获取城市
    public static final int MSG_GO_BACK = 6; //返回
    public static final int MSG_SHARE_COMPLETE = 7; //分享完成后回调h5页面
    public static final int MSG_SET_TITLE = 8; // 设置标题
    public static final int MSG_SET_TITLE_BAR = 9; // 设置标题栏
    public static final int MSG_IMAGE_READY = 10; // 图片准备好
    public static final int MSG_LOGOUT = 11; // 登出
    public static final int MSG_GO_BACK_HOME = 12; // 返回首页
    public static final int MSG_TO_INDEX = 13; // 跳转首页
    public static final int MSG_NEWS_SHARE = 14; // 新闻分享
    public static final int MSG_NEWS_LIST = 15; // 新闻列表

    /**
     * Passed as the code to the prompt in goToLoans and matched again in onDialogConfirm. Being
     * final with constant values is what lets them serve as case labels.
     */
    public final int certOrgCode = 2;//机构认证
    public final int certRealNameCode = 3;//实名认证

    public WebAppBridge(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Whether a web screen may give the page at url this bridge and the session token: a page of
     * the local H5 bundle (an address without http:// or https://), one on the app's own server
     * (ApiUrls.getBaseUrl, getBaseUrls) or one of the in-house host that the home banners open in
     * the app's own web view.
     */
    public static boolean isAppPage(String url) {
        if (!url.contains("http://") && !url.contains("https://")) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        // The leading dot in the suffix test means "a.inhouse.example" matches while
        // "xinhouse.example" does not.
        if (host != null && (host.equals("inhouse.example") || host.endsWith(".inhouse.example"))) {
            return true;
        }
        // The configured base addresses are checked together with the current base URL.
        Vector bases = ApiUrls.getBaseUrls();
        bases.add(ApiUrls.getBaseUrl());
        for (Object base : bases) {
            String address = (String) base;
            int path = address.indexOf('/', address.indexOf("//") + 2);
            if (url.startsWith((path < 0 ? address : address.substring(0, path)) + "/")) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public void goRealNameCert() {
        Navigator.openRealNameAuth(activity, true);
    }

    /**
     * 跳转到新闻分享页
     *
     * @param news 新闻
     */
    @JavascriptInterface
    public void goNewsShare(String news) {
        Message message = handler.obtainMessage();
        message.what = MSG_NEWS_SHARE;
        // The raw string is forwarded as is; parsing it is left to the handler.
        message.obj = news;
        handler.sendMessage(message);
    }

    /**
     * 跳转到新闻列表页面
     */
    @JavascriptInterface
    public void goNewsList() {
        Message message = handler.obtainMessage();
        message.what = MSG_NEWS_LIST;
        handler.sendMessage(message);
    }

    /**
     * 判断是否可以返回
     *
     * @param goBack 可以返回为 true，反之为 false
     */
    @JavascriptInterface
    public void canGoBack(boolean goBack) {
        DebugLog.warn(logTag, "canGoBack: " + goBack);
        Message msg = handler.obtainMessage();
        msg.what = MSG_CAN_GO_BACK;
        // The flag is autoboxed into a Boolean for msg.obj.
        msg.obj = goBack;
        handler.sendMessage(msg);
    }

    /**
     * 清空Activity栈处理
     */
    @JavascriptInterface
    public void toRoot() {
        H5ActivityStack.getInstance().clearAll();
    }

    /**
     * 调回首页
     *
     * @param json js数据
     */
    @JavascriptInterface
    public void toIndex(String json) {
        DebugLog.warn(logTag, "toIndex: " + json);
        Message msg = handler.obtainMessage();
        msg.what = MSG_TO_INDEX;
        msg.obj = json;
        handler.sendMessage(msg);
    }

    /**
     * 跳转逻辑
     */
    @JavascriptInterface
    public void goToLoans(String jsonString) {
        // The gates run in order: a blank argument does nothing, then a logged-out user is
        // redirected, then a true result from showRealNameDialog stops the call. That prompt gets
        // this bridge and certRealNameCode, so its confirm lands in onDialogConfirm and opens
        // real-name auth.
        if (!AppUtils.isBlank(jsonString)) {
            if (AppUtils.getInstance().redirectIfNotLoggedInWithMessage(activity, "额度评估")) return;
            Intent intent;
            if (AppUtils.getInstance().showRealNameDialog(activity, this, certRealNameCode))
                return;

            // Product codes: "99201" opens CheYiDaiOrderActivity, and "201" and "203" open
            // XinDiDaiOrderActivity. Any other code returns without opening anything.
            switch (jsonString) {
                case "99201": //车易贷
                    intent = new Intent(activity, CheYiDaiOrderActivity.class).putExtra("type", jsonString);
                    break;
                case "201": //薪递贷
                case "203":
                    intent = new Intent(activity, XinDiDaiOrderActivity.class).putExtra("type", jsonString);
                    break;
                default:
                    return;
            }

            // intent is assigned exactly once on every path that reaches here, so the callback can
            // capture it. The order screen starts only when checkWarriorStatus calls onDone.
            OrderNavigator.getInstance().checkWarriorStatus(logTag, activity, jsonString, new OrderNavigator.AuditCallback() {
                @Override
                public void onDone() {
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * 显示标题栏
     *
     * @param str JSON 参数
     */
    @JavascriptInterface
    public void setTitleBar(String str) {
        DebugLog.warn(logTag, "setTitleBar " + str);
        boolean isBackHide = false;
        String title = "";
        String rightTitle = "";
        String rightIcon = "";
        // A missing key keeps its default (false or ""). On malformed JSON, values read before the
        // failing key are kept and the message is still sent. For example, {"title":"A"} yields
        // backHide false, title "A" and rightTitle "" with rightIcon "".
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("backHide"))
                isBackHide = json.getBoolean("backHide");
            if (json.has("title"))
                title = json.getString("title");
            if (json.has("rightTitle"))
                rightTitle = json.getString("rightTitle");
            if (json.has("rightIcon"))
                rightIcon = json.getString("rightIcon");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = handler.obtainMessage();
        msg.what = MSG_SET_TITLE_BAR;
        TitleBarModel titleBar = new TitleBarModel(isBackHide, title, rightTitle);
        // The constructor takes only three values, so rightIcon is set on the model afterwards.
        titleBar.rightIcon = rightIcon;
        msg.obj = titleBar;
        handler.sendMessage(msg);
    }

    /**
     * 设置标题
     *
     * @param title      原生标题
     * @param rightTitle 右侧按钮
     */
    @JavascriptInterface
    public void setTitle(String title, String rightTitle) {
        DebugLog.warn(logTag, "setTitle " + title + " rightBut " + rightTitle);
        // A blank title, or the literal text "undefined", posts nothing. A posted model always has
        // backHide false.
        if (!AppUtils.isBlank(title) && !"undefined".equals(title)) {
            Message message = handler.obtainMessage();
            message.obj = new TitleBarModel(false,title,rightTitle);
            message.what = MSG_SET_TITLE;
            handler.sendMessage(message);
        }
    }

    /**
     * 是否可以调试
     *
     * @param isDebug true 可以
     */
    @SuppressLint("NewApi")
    @JavascriptInterface
    public void log(boolean isDebug) {
        // WebView.setWebContentsDebuggingEnabled exists only from KitKat on, so older releases
        // ignore the call. The setting is static and covers every WebView in the process.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
    }

    /**
     * 选择城市
     */
    @JavascriptInterface
    public void getCity() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_CITY;
        handler.sendMessage(msg);
    }

    /**
     * 微信登录
     */
    @JavascriptInterface
    public void wxLogin() {
        Message msg = handler.obtainMessage();
        // Bare code 101, as qqLogin uses 99 and wbLogin 98; the owning Handler must recognise
        // these numbers directly.
        msg.what = 101;
        handler.sendMessage(msg);
    }

    /**
     * qq登录
     */
    @JavascriptInterface
    public void qqLogin() {
        Message msg = handler.obtainMessage();
        msg.what = 99;
        handler.sendMessage(msg);
    }

    /**
     * 微博登录
     */
    @JavascriptInterface
    public void wbLogin() {
        Message msg = handler.obtainMessage();
        msg.what = 98;
        handler.sendMessage(msg);
    }

    /**
     * 获取应用版本号
     *
     * @return 应用版本号
     */
    @JavascriptInterface
    public String getAppVersion() {
        return AppVersionUtil.getVersionName(activity);
    }

    /**
     * 获取用户状态
     *
     * @return 用户类型
     */
    @JavascriptInterface
    public String getUserType() {
        return String.valueOf(SharedPrefsStore.getInstance(activity).getUserTypeOrDefault());
    }

    /**
     * 获取本地版本号
     *
     * @return 应用版本号与 zipCode
     */
    @JavascriptInterface
    public String getVersion() {
        // Joins the version name and the stored int "zipCode" with a dash, e.g. "2.3.0" and 15
        // give "2.3.0-15".
        return AppVersionUtil.getVersionName(activity) + "-" + PreferenceUtils.getIntPref(activity, "zipCode");
    }

    /**
     * 电话
     *
     * @param phone 拔打的电话号码
     */
    @JavascriptInterface
    public void callMeMaybeAction(String phone) {
        DebugLog.warn(logTag, "callMeMaybeAction: " + phone);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. NEW_TASK lets the dialer start as its own task.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(call);
    }

    /**
     * 登录界面
     */
    @JavascriptInterface
    public void goLoginPage() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 更新token
     *
     * @param token token
     */
    @JavascriptInterface
    public void updateToken(String token) {
        DebugLog.warn(logTag, "updateToken: " + token);
        // Saves the token only, unlike loginCall, which also binds the push client and notifies
        // the handler.
        AppUtils.getInstance().saveToken(token);
    }

    /**
     * 提交成功后关闭页面
     */
    @JavascriptInterface
    public void commitLoansAgainSuccess() {
        DebugLog.warn(logTag, "---------commitLoansAgainSuccess----------");
        // Result code 1 tells the screen that started this one for a result that the resubmission
        // succeeded.
        activity.setResult(1);
        activity.finish();
    }

    /**
     * 获取运营商
     */
    @JavascriptInterface
    public int getSimOperatorName() {
        return AppUtils.getInstance().getCarrierType();
    }

    /**
     * 获取网络ConnectionType状态
     */
    @JavascriptInterface
    public int getNetStatus() {
        return AppVersionUtil.getNetworkType();
    }

    /**
     * 获取手机型号
     */
    @JavascriptInterface
    public String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 上报诸葛统计数据
     */
    @JavascriptInterface
    public void addZhugeTrack(String json) {
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().track(activity, json);
    }

    /**
     * 获取系统版本号
     *
     * @return String of version
     */
    @JavascriptInterface
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 登录处理
     *
     * @param token token值
     */
    @JavascriptInterface
    public void loginCall(String token) {
        DebugLog.warn(logTag, "loginCall: " + token);
        // The token is saved before the push client is bound, and the handler hears MSG_LOGIN_CALL
        // only after both steps.
        AppUtils.getInstance().saveToken(token);
        ApiUrls.bindPushClient(activity, logTag);
        Message msg = handler.obtainMessage();
        msg.what = MSG_LOGIN_CALL;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void uploadcall(String data) {
        DebugLog.warn(logTag, "uploadcall");
        Message msg = handler.obtainMessage();
        msg.obj = data;
        // Bare code 102 carries the page's data string unchanged.
        msg.what = 102;
        handler.sendMessage(msg);
    }

    @JavascriptInterface
    public void logout(String info) {
        DebugLog.warn(logTag, "logout: " + info);
        // Logout runs in order: token cleared, push client unbound, options parsed, session cookie
        // emptied, handler notified, then an optional finish.
        AppUtils.getInstance().clearToken();
        ApiUrls.unbindPushClient(activity, logTag);

        boolean goHome = false;
        String callback = "";
        try {
            // An empty string skips parsing, and bad JSON leaves the defaults.
            // {"isGoHome":true,"callback":"cb"} posts MSG_LOGOUT with "cb" and then finishes the
            // Activity.
            if (!"".equals(info)) {
                JSONObject json = new JSONObject(info);
                goHome = json.optBoolean("isGoHome", false);
                callback = json.optString("callback", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 清除JS端Cookie
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        // 清空本站(ApiUrls.getBaseUrl())下的 session_token_dd
        cookieManager.setCookie(ApiUrls.getBaseUrl(), "session_token_dd=");
        // sync writes the emptied cookie to storage. It relies on the CookieSyncManager instance
        // created just above, since getInstance needs createInstance to have run first.
        CookieSyncManager.getInstance().sync();

        Message msg = handler.obtainMessage();
        msg.what = MSG_LOGOUT;
        msg.obj = callback;
        handler.sendMessage(msg);

        // The finish comes after the message is already queued, so the handler still receives
        // MSG_LOGOUT.
        if (goHome) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void showDialog(final String strMsg) {
        // Same single-button dialog as ActivityBridge.showDialog.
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
    public void saveImage(final String str) {
        DebugLog.warn(logTag, "saveImage");
        // Input starting with "http" is downloaded as a file. Anything else is read as Base64
        // image data, with any "data:image/jpeg;base64," prefix removed first.
        if (str.startsWith("http")) {
            String fileType = AppUtils.getFileExtension(str);

            // The name is always "qrcode" plus the URL's extension, so each download saved with
            // the same extension targets the same file.
            final File imageFile = new File(FileUtil.getDirectory("/image"), "qrcode." + fileType);

            downloadFile(str, new FileAsyncHttpResponseHandler(activity) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                    Toast.makeText(activity, "图片下载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    try {
                        FileUtil.copyFile(activity, file, imageFile);
                        // getCanonicalPath can throw too; in that case the catch below swallows it
                        // and no toast appears.
                        Toast.makeText(activity, "图片保存在" + imageFile.getCanonicalPath(), Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            byte[] decodedString = Base64.decode(str.replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // The decoded bitmap is saved to the gallery, and the toast shows the path that
            // saveImageToGallery returns.
            String path = BitmapUtil.saveImageToGallery(activity, decodedByte, "qrcode");
            Toast.makeText(activity, "图片保存在" + path, Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void getContsct() {
        Intent intent = new Intent(activity, ContsctsActivity.class);
        // The chosen contact comes back through the Activity's onActivityResult under
        // REQUEST_CODE_CONTACT.
        activity.startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

    /**
     * 显示机构认证功能
     */
    @JavascriptInterface
    public void goOrganizationCert() {
        Navigator.openPlatformAuth(activity, false);
    }

    @Override
    public void onDialogConfirm(int code) {
        // Maps prompt codes to the matching auth screen; any other code is ignored.
        switch (code) {
            case certOrgCode:
                Navigator.openPlatformAuth(activity, false);
                break;
            case certRealNameCode:
                Navigator.openRealNameAuth(activity, true);
                break;
            default:
                break;
        }
    }

    /**
     * Dismissing a prompt without confirming does nothing.
     */
    @Override
    public void onDialogDismiss(int code) {

    }

    /**
     * H5 页面跳转
     *
     * @param jsonStr str
     */
    @JavascriptInterface
    public void goToHref(String jsonStr) {
        DebugLog.warn(logTag, "goToHref " + jsonStr);
        String url = "";
        boolean isHome = false;
        boolean isBackHide = false;
        String title = "";
        // Default title colour, used when titleColor is missing or cannot be parsed.
        int color = Color.WHITE;
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("url"))
                url = json.getString("url");
            if (json.has("isHome"))
                isHome = json.getBoolean("isHome");
            if (json.has("backHide"))
                isBackHide = json.getBoolean("backHide");
            if (json.has("titleColor")) {
                try {
                    // An unparseable colour string throws IllegalArgumentException. It is caught
                    // here, so the colour stays white and the keys after it are still read.
                    color = Color.parseColor(json.getString("titleColor"));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            if (json.has("title")) {
                title = json.getString("title");
                // An empty title becomes one space, so it is no longer an empty string.
                if ("".equals(title)) {
                    title = " ";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!AppUtils.isBlank(url)) {
            if (url.startsWith("file://")) {
                url = url.replaceAll("file://" + FileUtil.getRootPath(activity) + "/wx2/", "");
            }
            // With isHome true nothing opens.
            if (!isHome) {
                // http and https addresses open in HTTPActivity with the title. Any other value,
                // including a stripped local path, opens in OtherActivity with the title colour
                // and backHide instead.
                if (url.startsWith("http")) {
                    DebugLog.warn(logTag, "HTTPActivity");
                    Intent intent = new Intent(activity, HTTPActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("isJump", true);
                    activity.startActivity(intent);
                } else {
                    DebugLog.warn(logTag, "OtherActivity");
                    Intent intent = new Intent(activity, OtherActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("titleColor", color);
                    intent.putExtra("backHide", isBackHide);
                    intent.putExtra("isJump", true);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @JavascriptInterface
    public void goBack(String url, boolean isJump) {
        DebugLog.warn(logTag, "goBack:" + url);
        if (url.equals("index.html")) {
            activity.finish();
        } else {
            Message msg = handler.obtainMessage();
            if (AppUtils.isBlank(url)) {
                activity.finish();
            } else {
                if (url.startsWith("file://")) {
                    url = url.replaceAll("file://" + FileUtil.getRootPath(activity) + "/wx2/", "");
                }
                DebugLog.warn(logTag, "goBack " + url + " isHome " + isJump);
                // isJump picks MSG_GO_BACK_HOME, otherwise MSG_GO_BACK; both carry the stripped
                // url.
                if (isJump) {
                    msg.what = MSG_GO_BACK_HOME;
                    msg.obj = url;
                    handler.sendMessage(msg);
                } else {
                    msg.what = MSG_GO_BACK;
                    msg.obj = url;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 获取图片
     *
     * @param jsonStr json
     */
    @JavascriptInterface
    public void getImage(String jsonStr) {
        DebugLog.warn(logTag, "getImage " + jsonStr);

        String url = "";
        String callback = "";
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has("url"))
                url = json.getString("url");
            if (json.has("callback"))
                callback = json.getString("callback");
        } catch (JSONException e) {

        }

        String fileName = Md5Util.toMd5(url);
        String fileType = AppUtils.getFileExtension(url);
        final File imageFile = new File(FileUtil.getDirectory("/image"), fileName + "." + fileType);
        final Message msg = handler.obtainMessage();
        final NameValuePair callBackMsg = new NameValuePair(callback, imageFile.getAbsolutePath());
        // A cached file that exists and is non-empty is answered at once, with no download.
        if (imageFile.exists() && imageFile.length() > 0) {
            msg.what = MSG_IMAGE_READY;
            msg.obj = callBackMsg;
            handler.sendMessage(msg);

        } else {
            try {
                // Creates an empty placeholder first. The length check above keeps it from
                // counting as a cached image until a download fills it.
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The one Message obtained above is sent from onSuccess once the copy succeeds, so a
            // request yields at most one reply.
            downloadFile(url, new FileAsyncHttpResponseHandler(activity) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, File file) {
                    try {
                        FileUtil.copyFile(activity, file, imageFile);
                        msg.what = MSG_IMAGE_READY;
                        msg.obj = callBackMsg;
                        handler.sendMessage(msg);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                    // 下载失败时删除空文件，避免下次被当作缓存
                    imageFile.delete();
                }
            });
        }
    }

    /**
     * The parameter shadows the handler field: here it is the download's response handler, not the
     * message Handler. The request goes through HttpUtil's shared async client.
     */
    private void downloadFile(String url, FileAsyncHttpResponseHandler handler) {
        HttpUtil.getInstance().getClient().get(url, handler);
    }

    @JavascriptInterface
    public void share(String title, String text, String url, String imgUrl, String shareId) {
        DebugLog.warn(logTag, "title: " + title);
        DebugLog.warn(logTag, "msg: " + text);
        DebugLog.warn(logTag, "url: " + url);
        DebugLog.warn(logTag, "imgUrl: " + imgUrl);
        DebugLog.warn(logTag, "shareId: " + shareId);

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setSiteUrl(url);
        // Unlike ActivityBridge.share, the Sina Weibo, WeChat Favorite and QQ targets are hidden
        // from the share grid, and a listener reports the result.
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.addHiddenPlatform(QQ.NAME);
        oks.setCallback(new ShareListener(shareId));

        oks.show(activity);
    }

    @JavascriptInterface
    public void goContactMyGuru() {
        // Opens the business card for the manager id and random value stored in SharedPrefsStore,
        // under the tag "myMaster".
        BusinessCardActivity.startWithOptions(activity, SharedPrefsStore.getInstance(activity).getManagerId(), "myMaster", SharedPrefsStore.getInstance(activity).getManagerRandom(), null);
    }

    /**
     * An inner, non-static class, so its callbacks use the enclosing bridge's handler and logTag.
     * Only a completed share reaches the page; errors and cancels are only logged.
     */
    public class ShareListener implements PlatformActionListener {

        private String shareId;

        ShareListener(String shareId) {
            this.shareId = shareId;
        }

        @Override
        public void onComplete(Platform plat, int action,
                               HashMap<String, Object> res) {
            DebugLog.warn(logTag, plat.getName() + " onComplete");
            Message msg = handler.obtainMessage();
            msg.what = MSG_SHARE_COMPLETE;
            // Returns the page's own shareId, so the page can tell which share finished.
            msg.obj = shareId;
            handler.sendMessage(msg);
        }

        @Override
        public void onError(Platform platform, int arg1, Throwable t) {
            DebugLog.warn(logTag, platform.getName() + " onError");
            DebugLog.warn(logTag, t.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int arg1) {
            DebugLog.warn(logTag, platform.getName() + " onCancel");
        }

    }

}
