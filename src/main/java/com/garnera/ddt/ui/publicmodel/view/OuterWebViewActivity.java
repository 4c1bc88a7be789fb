/*
 * Hosts one WebView page. onCreate reads the address from the launching URI's url and ref query
 * parameters, or else from a "url" extra, styles the title bar from extras, and loads either an
 * absolute http(s) address or a path under the local H5 root's wx2 folder. A local broadcast
 * receiver lets other screens send the page home, send it to another local page, or close it. File
 * uploads requested by the page go through FileChooserClient, which stores the page's callback in
 * filePathCallback and shows PictureSelectorPopup; onActivityResult later answers that callback
 * from the camera, the image picker or a content picker. Insurance pages get a right-hand button
 * whose description text is fetched over HTTP and cached in insuranceText.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.H5ActivityStack;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.InsuranceDescriptionBean;
import com.garnera.ddt.bean.TitleBarModel;
import com.garnera.ddt.callback.OnCompleteListener;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.ActivityRecord;
import com.garnera.ddt.jsbridge.TitleBarHandler;
import com.garnera.ddt.jsbridge.WebAppBridge;
import com.garnera.ddt.jsbridge.WebViewConfigurator;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.FileUtil;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.util.StatusBarUtils;
import com.garnera.ddt.widget.ErrorLayout;
import com.garnera.ddt.widget.PictureSelectorPopup;
import com.garnera.ddt.widget.dialog.InsuranceDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class OuterWebViewActivity extends BaseActivity implements View.OnClickListener, OnCompleteListener {

    /**
     * Request code for the camera capture started from the popup; onActivityResult rebuilds the
     * saved photo's path for it instead of reading the returned intent.
     */
    public static final int REQUEST_CAMERA = 1001;
    /**
     * onActivityResult treats a result with this code as a single content URI, resolves it to a
     * file path and returns it to the page.
     */
    public static final int REQUEST_FILE_CHOOSER = 1002;

    private View headView;
    private TextView backButton;
    private TextView headTitle;
    private TextView rightButton;
    private LinearLayout rootLayout;
    private WebView webView;
    private TitleBarHandler titleBarHandler;
    private ErrorLayout errorLayout;

    private String url;//网页跳转的链接
    /**
     * Set by popupClickListener before it launches a picker, so the popup's dismiss listener does
     * not cancel the request whose result is still on its way; the listener resets it afterwards.
     */
    private boolean pickerItemClicked;
    /**
     * Raw type because it holds either the ValueCallback<Uri> from openFileChooser or the
     * ValueCallback<Uri[]> from onShowFileChooser; each consumer delivers a value of the matching
     * shape and then clears it, so every page request is answered once.
     */
    private ValueCallback filePathCallback;
    /**
     * Set in createCameraIntent and used to name photocache/temp_<millis>.jpg; the camera branch
     * of onActivityResult rebuilds the same path from it, so it must not change between launch and
     * result.
     */
    private long photoTimestamp;//相机回调的照相时间
    private PictureSelectorPopup imagePickPopup;
    /**
     * Stays empty until a fetch succeeds; onClick tests it with AppUtils.isBlank to choose between
     * fetching and showing the dialog.
     */
    private String insuranceText = "";//中介说明文字
    private String refParam = "";//中介的ref参数
    /**
     * Picker limit passed to ImagePickActivity; showPickerPopup sets it to 9 when the accept type
     * contains "multiple", otherwise to 1.
     */
    private int maxPickNumber = 1;

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app arrive;
     * the actions are matched by string equality.
     */
    BroadcastReceiver navigationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // handle the received intent
            if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME".equals(intent.getAction())) {
                DebugLog.warn(logTag, "RECEIVER_GO_HOME");
                webView.loadUrl("file://" + FileUtil.getH5RootDir(context) + "/wx2/me.html");
            } else if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL".equals(intent.getAction())) {
                String forwardUrl = intent.getStringExtra("url");
                // The forwarded path is decoded before the ".." check, so a percent-encoded parent
                // segment is refused as well; a missing extra is ignored.
                if (forwardUrl != null && !Uri.decode(forwardUrl).contains("..")) {
                    webView.loadUrl("file://" + FileUtil.getH5RootDir(context) + "/wx2/" + forwardUrl);
                }
            } else if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT".equals(intent.getAction())) {
                finish();
            }
        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_other);
        // A launch by URI takes both url and ref from its query; otherwise only the "url" extra is
        // read, and refParam keeps its empty default.
        Uri data = getIntent().getData();
        if (data != null) {
            url = data.getQueryParameter("url");
            refParam = data.getQueryParameter("ref");
        } else {
            url = getIntent().getStringExtra("url");
        }
        // Normalised so the later contains checks and string joins never see null; an empty url
        // ends up loading the wx2 folder itself.
        if (url == null) {
            url = "";
        }

        LogUtil.logError(url);

        String token = AppUtils.getInstance().getToken();
        // Cookies carrying the current token are synced before the first load, and only for
        // addresses WebAppBridge accepts as app pages.
        if (WebAppBridge.isAppPage(url)) {
            AppUtils.getInstance().syncCookies(this, url, token);
        }
        // -1 marks a missing titleColor extra, in which case the xf_green resource is used.
        int headViewColor = getIntent().getIntExtra("titleColor", -1);
        if (headViewColor == -1) {
            headViewColor = getResources().getColor(R.color.xf_green);
        }
        boolean backHide = getIntent().getBooleanExtra("backHide", false);

        errorLayout = (ErrorLayout) findViewById(R.id.error_layout);
        StatusBarUtils.setStatusBarColor(this, headViewColor);
        headView = findViewById(R.id.headview);
        backButton = (TextView) findViewById(R.id.but_back);
        rightButton = (TextView) findViewById(R.id.but_right);
        headTitle = (TextView) findViewById(R.id.head);
        // Any page can hide the native title bar by carrying titlehide=1 anywhere in its address.
        if (url.contains("titlehide=1")) {
            headView.setVisibility(View.GONE);
        }
        headView.setBackgroundColor(headViewColor);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // An insurance page prefetches the description without a dialog and gets its ref appended;
        // for example, ref "abc" adds "&ref=abc", which is the form onClick tests for. backHide is
        // honoured only on other pages.
        if (url.contains("http://insurance.example/?sc=8")) {//保险网页
            fetchInsuranceText(false);
            url = url.concat("&ref=" + refParam);
            rightButton.setText("购买说明");
            rightButton.setVisibility(View.VISIBLE);
        } else if (backHide) {
            backButton.setVisibility(View.GONE);
        }

        webView = (WebView) findViewById(R.id.webView);
        rootLayout = (LinearLayout) findViewById(R.id.root);
        webView.setBackgroundColor(getResources().getColor(android.R.color.white));
        WebViewConfigurator.configure(this, webView);
        // Routes the page's file-input requests into the picker flow below.
        webView.setWebChromeClient(new FileChooserClient());
        titleBarHandler = new TitleBarHandler(this, webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebAppBridge bridge = new WebAppBridge(this, titleBarHandler);
        // The "app" JavaScript interface is exposed only when the launch url is an app page; later
        // navigations do not re-check this.
        if (WebAppBridge.isAppPage(url)) {
            webView.addJavascriptInterface(bridge, "app");
        }

        //注册导航接收事件
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME");
        intentFilter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL");
        intentFilter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(navigationReceiver, intentFilter);

        if (url.contains("http://") || url.contains("https://")) {
            webView.loadUrl(url);
        } else {//相对地址，拼接成本地绝对地址
            webView.loadUrl("file://" + FileUtil.getH5RootDir(this) + "/wx2/" + url);
        }
        ActivityRecord record = new ActivityRecord(this, url);
        setPageData(record);
        // The presence of an isJump extra, whatever its value, runs the offline check immediately.
        if (getIntent().hasExtra("isJump")) {
            showNetworkError();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        // Registers this activity with the H5ActivityStack singleton.
        H5ActivityStack.getInstance().push(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_back:
                onBackPressed();
                break;
            case R.id.but_right:
                // The url already carries "&ref=" from onCreate; cached text opens the dialog at
                // once, otherwise fetchInsuranceText(true) shows a loader and opens the dialog
                // when the reply arrives.
                if (url.contains("http://insurance.example/?sc=8&ref=")) {
                    if (AppUtils.isBlank(insuranceText)) {
                        fetchInsuranceText(true);
                    } else {
                        showInsuranceDialog(insuranceText);
                    }

                } else {
                    // Other pages handle the right button in their own script through its
                    // rightClick function.
                    webView.loadUrl("javascript:worf.web.rightClick()");
                }

                break;
        }
    }

    /**
     * 显示保险购买说明
     */
    private void showInsuranceDialog(String insuranceText) {
        InsuranceDialog dialog = new InsuranceDialog(this, R.style.MyAlertDialog);
        // The text is HTML, so it is parsed with Html.fromHtml and flattened to plain text;
        // confirm closes the dialog, and dismiss needs no action.
        dialog.showDescription(1, Html.fromHtml(insuranceText).toString(), new DialogView() {
            @Override
            public void onDialogConfirm(int type) {
                dialog.dismiss();
            }

            @Override
            public void onDialogDismiss(int type) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from the layout and its child views before being destroyed, and
        // the receiver registered in onCreate is released.
        rootLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(navigationReceiver);
    }

    @Override
    public void onResume() {
        // If the error screen is still showing on return, connectivity is checked again; either
        // way the page receives a 'resume' event through jQuery's triggerHandler.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            showNetworkError();
        }
        webView.loadUrl("javascript:$(document).triggerHandler('resume')");
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.loadUrl("javascript:$(document).triggerHandler('pause')");
        String url = webView.getUrl();
        if (url != null && url.startsWith("file://")) {
            url = url.replaceAll("file://" + FileUtil.getH5RootDir(this) + "/wx2/", "");
        }
        setPageTitle(url);
        super.onPause();
    }

    /**
     * 网络错误的情况处理及重试
     */
    private void showNetworkError() {

        // Acts only when there is no network: it shows the error layout, hides the WebView and
        // posts MSG_SET_TITLE_BAR with TitleBarModel(false, "", "") to titleBarHandler. With a
        // connection, nothing changes.
        if (!AppUtils.isNetworkConnected(this)) {
            errorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            Message message = titleBarHandler.obtainMessage();
            message.what = WebAppBridge.MSG_SET_TITLE_BAR;
            message.obj = new TitleBarModel(false, "", "");
            titleBarHandler.sendMessage(message);
            // Retry restores the WebView and reloads without checking connectivity again; a
            // still-offline reload is caught only by the next onResume.
            errorLayout.setOnRetryListener(new ErrorLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.reload();
                }
            });
        }


    }

    /**
     * 获取保险的说明
     */
    private void fetchInsuranceText(final boolean showDialog) {
        // showDialog is true for a button press, which shows a loader that onCompleted stops, and
        // opens the dialog on success. With false, the text is only cached. A failure leaves
        // insuranceText as it was, so the next press fetches again.
        if (showDialog) {
            showLoading();
        }
        // The request body is a "data" key holding an empty JSON object, and the reply is parsed
        // into InsuranceDescriptionBean.
        BaseModel.httpService.sendRequest(ApiUrls.insuranceInstructions, logTag, new HttpCallback() {
            @Override
            public void onSuccessful(Object data) {
                setInsuranceText((InsuranceDescriptionBean) data);
            }

            @Override
            public void onCompleted() {
                if (showDialog) {
                    stopRefreshing();
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }

            public void setInsuranceText(InsuranceDescriptionBean data) {
                insuranceText = data.getData();
                if (showDialog) {
                    showInsuranceDialog(insuranceText);
                }
            }
        }, InsuranceDescriptionBean.class, new KeyValuePair("data", new com.google.gson.JsonObject()));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In every branch that holds a pending callback, the callback is answered once and then
        // nulled; a null answer tells the page the choice was cancelled.
        if (requestCode == REQUEST_FILE_CHOOSER) {

            String realPath = "";
            if (filePathCallback == null) {
                return;
            }
            // A cancelled result or one without data yields null, which leaves realPath empty.
            Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            if (result != null) {
                DebugLog.warn(logTag, result.getPath());
                realPath = AppUtils.getRealPathFromUri(this, result);
            } else {
                DebugLog.warn(logTag, "path is null");
            }
            if (AppUtils.isBlank(realPath)) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                if (imagePickPopup != null) {
                    imagePickPopup.dismiss();
                }
                return;
            }
            File file = new File(realPath);
            Uri resultUri = Uri.fromFile(file);
            // Lollipop and later hold the Uri[] callback from onShowFileChooser, and older
            // versions hold the single-Uri callback from openFileChooser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(new Uri[]{resultUri});
            } else {
                filePathCallback.onReceiveValue(resultUri);
            }
            filePathCallback = null;
            if (imagePickPopup != null) {
                imagePickPopup.dismiss();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (filePathCallback == null) {
                if (imagePickPopup != null) {
                    imagePickPopup.dismiss();
                }
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                if (imagePickPopup != null) {
                    imagePickPopup.dismiss();
                }
                return;
            }
            // The photo path is rebuilt from photoTimestamp so that it matches the EXTRA_OUTPUT
            // target set in createCameraIntent.
            String savePath = Environment.getExternalStorageDirectory() + File.separator + "photocache/temp_" + photoTimestamp + ".jpg";
            File file = new File(savePath);
            Uri result = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else {
                filePathCallback.onReceiveValue(result);
            }
            filePathCallback = null;
            if (imagePickPopup != null) {
                imagePickPopup.dismiss();
            }

        } else if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            if (filePathCallback == null) {
                if (imagePickPopup != null) {
                    imagePickPopup.dismiss();
                }
                return;
            }
            // Each ImageFile path under ResultPickImage becomes one file URI, so three picks give
            // a three-element array.
            ArrayList<ImageFile> pickedImages = data.getParcelableArrayListExtra("ResultPickImage");
            Uri[] results = new Uri[pickedImages.size()];
            int i = 0;
            for (ImageFile imageFile : pickedImages) {
                String realPath = imageFile.getPath();
                DebugLog.warn(logTag, realPath);
                Uri result = Uri.fromFile(new File(realPath));
                results[i] = result;
                i++;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(results);
            } else {
                // Older callbacks take one URI, so only the first pick is sent; with an empty list
                // the callback is not invoked but is still cleared.
                if (pickedImages.size() > 0) {
                    File file = new File(pickedImages.get(0).getPath());
                    Uri resultUri = Uri.fromFile(file);
                    filePathCallback.onReceiveValue(resultUri);
                }
            }
            filePathCallback = null;
            if (imagePickPopup != null) {
                imagePickPopup.dismiss();
            }

        } else if (resultCode != Activity.RESULT_OK) {
            if (filePathCallback == null) {
                if (imagePickPopup != null) {
                    imagePickPopup.dismiss();
                }
            } else {
                if (imagePickPopup != null && imagePickPopup.isShowing()) {
                    imagePickPopup.dismiss();
                }
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFinish() {
        DebugLog.warn(logTag, "--------------reloadStatus----------------");
        finish();
    }

    public class FileChooserClient extends WebChromeClient {

        // 旧版WebView的文件选择回调
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            DebugLog.warn(logTag, "openFileChooser  in openFile Uri Callback has accept Type");
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            // A request that is still pending is answered with null before the new callback
            // replaces it, so the earlier request is not left unanswered.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = valueCallback;
            showPickerPopup(acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        //for Android 5.0+
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only the first accept type is used to choose the popup mode.
            DebugLog.warn(logTag, "UPFILE file chooser params：" + fileChooserParams.getAcceptTypes()[0]);
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            // The parameter shadows the field, so the activity's field is named explicitly.
            if (OuterWebViewActivity.this.filePathCallback != null) {
                OuterWebViewActivity.this.filePathCallback.onReceiveValue(null);
            }

            OuterWebViewActivity.this.filePathCallback = filePathCallback;

            showPickerPopup(acceptType);

            // Returning true tells WebView that this code will answer the callback.
            return true;
        }
    }

    private void showPickerPopup(String acceptType) {

        // The popup is built once and reused. Its dismiss listener cancels the pending request
        // unless a popup item was tapped, in which case it only resets pickerItemClicked for the
        // next showing.
        if (imagePickPopup == null) {
            imagePickPopup = new PictureSelectorPopup(this, popupClickListener, true);
            imagePickPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!pickerItemClicked) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    } else {
                        pickerItemClicked = false;
                    }

                }

            });
        }
        if (acceptType.contains("image")) {
            if (acceptType.contains("multiple")) {
                maxPickNumber = 9;
            } else {
                maxPickNumber = 1;
            }
            imagePickPopup.showAtLocationWithMode(findViewById(R.id.root),false, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (acceptType.contains("video")) {
            imagePickPopup.showAtLocationWithMode(findViewById(R.id.root),true, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * 主动选取图片方式
     */
    private Intent createGetContentIntent() {
        // Asks for any openable image content.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 弹出选择方式
     */
    private Intent createChooserIntent(Intent... intents) {
        // Wraps the given intents in a system chooser through EXTRA_INITIAL_INTENTS, with the
        // title 图片选择.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        return chooser;
    }

    /**
     * 照相Intent
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp is stored before the path is built, so onActivityResult can rebuild it;
        // the photocache folder under external storage is created first if it is missing.
        photoTimestamp = System.currentTimeMillis();
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "photocache/");
        if (!file.exists()) {
            file.mkdirs();
        }
        String savePath = Environment.getExternalStorageDirectory() + File.separator + "photocache/temp_" + photoTimestamp + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
        return cameraIntent;
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set before either launch so the popup's dismissal does not cancel the request. The
            // album launch turns off the picker's own camera, passes maxPickNumber, and uses
            // request code 256 to match onActivityResult.
            pickerItemClicked = true;
            switch (v.getId()) {
                //相机
                case R.id.popup_camera:
                    startActivityForResult(createCameraIntent(), REQUEST_CAMERA);
                    break;
                //相册
                case R.id.popup_album:
                    Intent intent = new Intent(OuterWebViewActivity.this, ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", false);
                    intent.putExtra("MaxNumber", maxPickNumber);
                    startActivityForResult(intent, 256);
                    break;
            }

        }

    };

}
