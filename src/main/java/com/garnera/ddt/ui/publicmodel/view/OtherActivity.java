/*
 * Hosts a web page in a WebView, either a remote http(s) address or a path relative to the wx2
 * folder under FileUtil's root path. onCreate colors the title bar from intent extras, sets
 * cookies, installs the app JavaScript bridge and a local receiver for go-home, go-to-url and exit
 * broadcasts, then loads the page or restores saved WebView state. Lifecycle, back and title-bar
 * button events reach the page as JavaScript calls. File inputs pass through FileChooserClient, a
 * bottom popup and a capture activity, with uploadCallback, captureTime and popupItemClicked
 * holding the pending request until onActivityResult answers it.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.H5ActivityStack;
import com.garnera.ddt.bean.TitleBarModel;
import com.garnera.ddt.callback.OnCompleteListener;
import com.garnera.ddt.jsbridge.ActivityRecord;
import com.garnera.ddt.jsbridge.TitleBarHandler;
import com.garnera.ddt.jsbridge.WebAppBridge;
import com.garnera.ddt.jsbridge.WebViewConfigurator;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.FileUtil;
import com.garnera.ddt.util.StatusBarUtils;
import com.garnera.ddt.widget.ErrorLayout;
import com.garnera.ddt.widget.PictureSelectorPopup;

import java.io.File;

public class OtherActivity extends BaseActivity implements View.OnClickListener, OnCompleteListener {

    /**
     * Request codes for the camera and video capture activities; onActivityResult ignores any
     * other code.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1001;//相机
    public static final int REQUEST_VIDEO_CAPTURE = 1002;//录像
    @BindView(R.id.but_back)
    TextView but_back;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.but_right)
    TextView but_right;
    @BindView(R.id.headview)
    RelativeLayout headview;
    @BindView(R.id.webView)
    WebView myWebView;
    @BindView(R.id.error_layout)
    ErrorLayout error_layout;
    private String currentUrl;
    /**
     * The one pending file-input callback, raw-typed because it holds either a ValueCallback<Uri>
     * from the openFileChooser methods or a ValueCallback<Uri[]> from onShowFileChooser;
     * onActivityResult picks the argument form by SDK version and then clears it.
     */
    private ValueCallback uploadCallback;
    private TitleBarHandler jsBridge;
    /**
     * Timestamp that names the camera output file; onActivityResult rebuilds the same path from
     * it, so it must not change between launching the camera and getting its result.
     */
    private long captureTime;
    private PictureSelectorPopup chooserPopup;
    /**
     * Set when a popup item is tapped so the popup's dismiss listener leaves the pending callback
     * for onActivityResult instead of cancelling it; the dismiss listener resets it.
     */
    private boolean popupItemClicked;
    private final String TAG = "OtherActivity";
    /**
     * Set by showFileChooser: 9 when an image accept type contains multiple, otherwise 1.
     */
    private int maxFileCount = 1;//传送文件的最大数量
    /**
     * Registered in onCreate for three local broadcast actions and unregistered in onDestroy; each
     * branch acts on this activity's WebView or ends the activity.
     */
    BroadcastReceiver navReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLog.warn(TAG, intent.getAction());
            if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME".equals(intent.getAction())) {//跳转到首页
                DebugLog.warn(TAG, "RECEIVER_GO_HOME");
                if (intent != null) {
                    String session_token_dd = intent.getStringExtra("token");
                    // The token from the broadcast is written as a session cookie on path / and
                    // saved through AppUtils before the page is asked to navigate back to the user
                    // page.
                    CookieManager.getInstance().setCookie("/", "session_token_dd=" + session_token_dd);
                    CookieSyncManager.getInstance().sync();
                    AppUtils.getInstance().saveToken(session_token_dd);
                }
                myWebView.loadUrl("javascript:worf.nav.back(\"/view/user/me.html\")");
            } else if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL".equals(intent.getAction())) {//跳转到指定url
                String url = intent.getStringExtra("url");
                if (url != null && !Uri.decode(url).contains("..")) {
                    myWebView.loadUrl("file://" + FileUtil.getRootPath(context) + "/wx2/" + url);
                }
            } else if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT".equals(intent.getAction())) {//关闭退出
                finish();
            }
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setting the layout before super.onCreate means the views exist by the time the base
        // class's onCreate runs.
        setContentView(R.layout.activity_other);
        super.onCreate(savedInstanceState);

        H5ActivityStack.getInstance().push(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        //设置状态栏和标题栏的颜色
        int titleColor = getIntent().getIntExtra("titleColor", -1);
        // -1 marks a missing extra and falls back to xf_green; as an ARGB int -1 is opaque white,
        // so a caller passing pure white also gets green.
        if (titleColor == -1) {
            titleColor = getResources().getColor(R.color.xf_green);
        }
        StatusBarUtils.setStatusBarColor(this, titleColor);
        headview.setBackgroundColor(titleColor);

        boolean backHide = getIntent().getBooleanExtra("backHide", false);
        // INVISIBLE rather than GONE keeps the button's space in the title bar.
        but_back.setVisibility(backHide ? View.INVISIBLE : View.VISIBLE);


        myWebView.setBackgroundColor(getResources().getColor(android.R.color.white));
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // File-scheme cookies must be accepted for the local wx2 pages to carry the source=android
        // cookie; the per-WebView third-party switch exists only from Lollipop, hence the version
        // check.
        CookieManager.setAcceptFileSchemeCookies(true);
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie("/", "source=android");
        CookieSyncManager.getInstance().sync();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(myWebView, true);
        }


        WebViewConfigurator.configure(this, myWebView);

        myWebView.setWebChromeClient(new FileChooserClient());

        jsBridge = new TitleBarHandler(this, myWebView);
        myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The bridge is exposed to page scripts as window.app and shares the TitleBarHandler,
        // which native code also posts title-bar messages to in showNetworkError.
        myWebView.addJavascriptInterface(new WebAppBridge(this, jsBridge), "app");

        IntentFilter nav_filter = new IntentFilter();
        nav_filter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME");
        nav_filter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL");
        nav_filter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(navReceiver, nav_filter);

        currentUrl = getIntent().getStringExtra("url");
        // An http or https url loads as is, even when state was saved; any other value is treated
        // as a path under the wx2 folder, and on recreation the saved WebView state replaces that
        // load.
        if (null != currentUrl && (currentUrl.startsWith("http://") || currentUrl.startsWith("https://"))) {
            myWebView.loadUrl(currentUrl);
        } else {
            if (savedInstanceState == null) {
                DebugLog.warn(TAG, "--------------------loadUrl--------------------------" + currentUrl);
                myWebView.loadUrl("file://" + FileUtil.getRootPath(this) + "/wx2/" + currentUrl);
            } else {
                DebugLog.warn(TAG, "load--------------------restoreState--------------------------");
                myWebView.restoreState(savedInstanceState);
            }
        }
        setPageData(new ActivityRecord(this, currentUrl));
        // Only the presence of isJump matters, not its value; it triggers the network check at
        // start.
        boolean isJump = getIntent().hasExtra("isJump");
        if (isJump) {
            showNetworkError();//判断网络是否连接
        }
    }

    @OnClick({R.id.but_back, R.id.but_right})
    public void onViewClicked(View view) {
        // Both title-bar buttons defer to the page's own worf.web functions, so the page decides
        // what back and the right button do.
        switch (view.getId()) {
            case R.id.but_back:
                DebugLog.warn(TAG, "--------------------goBack--------------------------");
                myWebView.loadUrl("javascript:worf.web.goBack()");
                break;
            case R.id.but_right:
                DebugLog.warn(TAG, "--------------------rightClick--------------------------");
                myWebView.loadUrl("javascript:worf.web.rightClick()");
                break;
        }
    }

    @Override
    public void onFinish() {
        DebugLog.warn(TAG, "--------------reloadStatus----------------");
        finish();
    }

    @Override
    protected void onDestroy() {
        myWebView.destroy();
        // The receiver calls loadUrl on myWebView and finish, so it is unregistered here to keep
        // it from outliving the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        DebugLog.warn(TAG, "--------------------onSaveInstanceState--------------------------");
        super.onSaveInstanceState(outState);
        // WebView state is written into the same bundle after the base class's state; onCreate
        // reads it back with restoreState only for pages that are not http or https.
        myWebView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        DebugLog.warn(TAG, "--------------------onRestoreInstanceState--------------------------");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        // If the error layout was left showing, connectivity is checked again on return;
        // showNetworkError only acts while offline, so the layout is hidden only through its retry
        // button.
        if (error_layout.getVisibility() == View.VISIBLE) {
            showNetworkError();//判断网络是否连接
        }
        // Lifecycle is forwarded to the page as jQuery document events, resume here and pause in
        // onPause.
        myWebView.loadUrl("javascript:$(document).triggerHandler('resume')");
        super.onResume();
    }

    @Override
    public void onPause() {
        myWebView.loadUrl("javascript:$(document).triggerHandler('pause')");
        String currentUrl = myWebView.getUrl();
        if (currentUrl != null && currentUrl.startsWith("file://")) {
            currentUrl = currentUrl.replaceAll("file://" + FileUtil.getRootPath(this) + "/wx2/", "");
        }
        setPageTitle(currentUrl);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        DebugLog.warn(TAG, "----------------------onBackPressed---------------------");
        if (myWebView.getUrl() != null && myWebView.getUrl().startsWith("file:///")) {
            myWebView.loadUrl("javascript:worf.web.goBack()");
        } else if (myWebView.getUrl() != null && myWebView.getUrl().startsWith("http") && myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            finish();
        }
    }

    //判断网络是否连接
    private void showNetworkError() {
        // Does nothing while connected. Offline, it swaps the WebView for the error layout and
        // posts MSG_SET_TITLE_BAR with a TitleBarModel of false and empty strings to the title-bar
        // handler; each call installs a new retry listener that restores the WebView and reloads
        // without checking the network again.
        if (!AppUtils.isNetworkConnected(this)) {
            error_layout.setVisibility(View.VISIBLE);
            myWebView.setVisibility(View.GONE);
            Message message = jsBridge.obtainMessage();
            message.what = WebAppBridge.MSG_SET_TITLE_BAR;
            message.obj = new TitleBarModel(false, "", "");
            jsBridge.sendMessage(message);
            error_layout.setOnRetryListener(new ErrorLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    error_layout.setVisibility(View.GONE);
                    myWebView.setVisibility(View.VISIBLE);
                    myWebView.reload();
                }
            });
        }

    }

    /**
     * The openFileChooser methods all funnel into openFileChooserWithType, and onShowFileChooser
     * is the platform callback from Lollipop on; each path stores its callback in uploadCallback
     * and shows the popup.
     */
    public class FileChooserClient extends WebChromeClient {

        public void openFileChooserDefault(ValueCallback<Uri> uploadMsg) {
            DebugLog.warn(TAG, "openFileChooser  in openFile Uri Callback has accept Type");
            openFileChooserWithType(uploadMsg, "");
        }

        public void openFileChooserWithType(ValueCallback uploadMsg, String acceptType) {
            // A still-pending request is answered with null before being replaced, so an earlier
            // input is not left waiting.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = uploadMsg;
            showFileChooser(acceptType);
        }

        public void openFileChooserWithCapture(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserWithType(uploadMsg, acceptType);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            DebugLog.warn(TAG, "UPFILE file chooser params：" + fileChooserParams.getAcceptTypes()[0]);
            // Only the first accept type picks the popup mode; returning true tells the WebView
            // the callback will be answered later.
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = filePathCallback;
            showFileChooser(acceptType);
            return true;
        }

    }

    private void showFileChooser(String acceptType) {
        // The popup is built once and reused. Its dismiss listener cancels the pending callback
        // with null unless an item was tapped, in which case it only clears the flag and leaves
        // the callback for onActivityResult.
        if (chooserPopup == null) {
            chooserPopup = new PictureSelectorPopup(this, popupClickListener, true);
            chooserPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!popupItemClicked) {
                        uploadCallback.onReceiveValue(null);
                        uploadCallback = null;
                    } else {
                        popupItemClicked = false;
                    }
                }
            });
        }
        if (acceptType.contains("image")) {
            if (acceptType.contains("multiple")) {
                maxFileCount = 9;
            } else {
                maxFileCount = 1;
            }
            chooserPopup.showAtLocationWithMode(findViewById(R.id.root), false, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (acceptType.contains("video")) {
            chooserPopup.showAtLocationWithMode(findViewById(R.id.root), true, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            maxFileCount = 1;
            chooserPopup.showAtLocationWithMode(findViewById(R.id.root), false, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private Intent createImagePickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        return intent;
    }

    private Intent createCameraIntent() {
        // The camera writes the photo to the EXTRA_OUTPUT file rather than returning it, which is
        // why onActivityResult rebuilds the path from captureTime; the xiangfa folder is created
        // first if missing.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureTime = System.currentTimeMillis();
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "xiangfa/");
        if (!dir.exists()) dir.mkdirs();
        String capturePath = Environment.getExternalStorageDirectory() + File.separator + "xiangfa/" + "temp_" + captureTime + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
        return intent;
    }


    private Intent createVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE).addCategory(Intent.CATEGORY_DEFAULT);
    }

    private Intent createVideoPickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        return intent;
    }

    private Intent createChooserIntent(Intent... intentArray) {
        // Wraps the given intents as the initial choices of a system chooser with the
        // image-selection title.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");
        return chooserIntent;
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The flag is set before launching so the popup's dismiss listener does not cancel the
            // callback this capture will answer.
            popupItemClicked = true;
            switch (v.getId()) {
                case R.id.popup_camera:
                    startActivityForResult(
                            createCameraIntent(),
                            REQUEST_IMAGE_CAPTURE
                    );
                    break;
                case R.id.popup_video:
                    startActivityForResult(
                            createVideoCaptureIntent(),
                            REQUEST_VIDEO_CAPTURE);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two capture codes with a pending callback are handled. A cancelled or failed
        // capture answers with null; a photo answers with the rebuilt temp file uri, and a video
        // with the uri in the result data.
        if (requestCode != REQUEST_IMAGE_CAPTURE && requestCode != REQUEST_VIDEO_CAPTURE) return;
        if (uploadCallback == null) return;
        Uri result = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                result = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "xiangfa/" + "temp_" + captureTime + ".jpg"));
            } else if (data != null) {
                result = data.getData();
            }
        }
        // From Lollipop the callback is treated as ValueCallback<Uri[]>, the type
        // onShowFileChooser supplies, so a single result is wrapped in a one-element array; below
        // that a bare Uri is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            uploadCallback.onReceiveValue(result == null ? null : new Uri[]{result});
        } else {
            uploadCallback.onReceiveValue(result);
        }
        // Cleared so the next request starts with no pending callback.
        uploadCallback = null;
    }


}
