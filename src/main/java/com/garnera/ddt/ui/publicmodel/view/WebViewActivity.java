/*
 * Shows one web page in a WebView. The address comes from a deep-link query or an intent extra:
 * remote addresses load as given, and bare names load from the app's wx2 folder. The title-bar
 * buttons, the back key and the resume and pause events all call into page script. A local
 * broadcast receiver lets other components send the page home, open another local page or close
 * the screen. Page file inputs go through FileChooserClient, which keeps the page's callback in
 * fileCallback and opens a picture popup; onActivityResult later hands picked URIs to that
 * callback and clears it.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.H5ActivityStack;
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
import com.garnera.ddt.util.StatusBarUtils;
import com.garnera.ddt.widget.ErrorLayout;
import com.garnera.ddt.widget.PictureSelectorPopup;
import com.garnera.ddt.widget.dialog.InsuranceDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, OnCompleteListener {

    private String url;
    /**
     * Cached HTML of the purchase notes. It stays empty until loadInsuranceDescription succeeds,
     * and onClick treats empty as "not fetched yet".
     */
    private String insuranceDescription = "";
    private String refUrl = "";
    private WebView webView;
    private PictureSelectorPopup imagePopup;
    private ErrorLayout errorLayout;
    /**
     * Set by popupClickListener when an option is tapped, so the popup's dismiss listener keeps
     * the pending upload instead of cancelling it; the listener then resets it to false.
     */
    private boolean popupClicked;
    private LinearLayout rootLayout;
    private TitleBarHandler titleHandler;
    private View headView;
    private TextView backButton;
    private TextView rightButton;
    private TextView titleView;
    /**
     * Raw-typed because before Lollipop the page expects a single Uri, and from Lollipop on it
     * expects a Uri array. Non-null means a file request from the page is still waiting for an
     * answer.
     */
    private ValueCallback fileCallback;
    /**
     * The album picker is launched and matched with the literal request code 256, not with these
     * constants.
     */
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_FILE_PICK = 1002;
    /**
     * Upper limit passed to the album picker. showUploadChooser sets it to 9 or 1 before the popup
     * opens.
     */
    private int maxPickCount = 1;
    /**
     * Timestamp in the camera output file name. createCameraIntent sets it and onActivityResult
     * rebuilds the same path from it, so it must not change between the launch and the result.
     */
    private long captureTime;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_other);

        // A deep link carries the target in its url and ref query parameters. Otherwise the url
        // extra is used, and null becomes empty so the later contains checks cannot throw.
        Uri appLinkData = getIntent().getData();
        if (appLinkData != null) {
            url = appLinkData.getQueryParameter("url");
            refUrl = appLinkData.getQueryParameter("ref");
        } else {
            url = getIntent().getStringExtra("url");
        }
        if (url == null) {
            url = "";
        }


        // Cookies are synced with the current token before the load, so that app pages receive the
        // session.
        if (WebAppBridge.isAppPage(url)) {
            AppUtils.getInstance().syncCookies(this, url, AppUtils.getInstance().getToken());
        }

        // Color.WHITE is -1 as an int, so both a missing extra and an explicit white select the
        // green theme colour here.
        int titleColor = getIntent().getIntExtra("titleColor", Color.WHITE);
        if (titleColor == -1) {
            titleColor = getResources().getColor(R.color.xf_green);
        }
        boolean hideBack = getIntent().getBooleanExtra("backHide", false);

        errorLayout = (ErrorLayout) findViewById(R.id.error_layout);

        StatusBarUtils.setStatusBarColor(this, titleColor);
        headView = findViewById(R.id.headview);
        backButton = (TextView) findViewById(R.id.but_back);
        rightButton = (TextView) findViewById(R.id.but_right);
        titleView = (TextView) findViewById(R.id.head);

        // Any occurrence of titlehide=1 in the address hides the whole header.
        if (url.contains("titlehide=1")) {
            headView.setVisibility(View.GONE);
        }
        headView.setBackgroundColor(titleColor);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // For the shop address, the notes are prefetched without a dialog, ref is appended and the
        // right button is shown with its label. The backHide extra is not applied in this branch.
        if (url.contains("http://shop.partner.example/?sc=8")) {
            loadInsuranceDescription(false);
            url = url.concat("&ref=" + refUrl);
            rightButton.setText("购买说明");
            rightButton.setVisibility(View.VISIBLE);
        }else if (hideBack) {
            backButton.setVisibility(View.GONE);
        }

        webView = (WebView) findViewById(R.id.webView);
        rootLayout = (LinearLayout) findViewById(R.id.root);


        webView.setBackgroundColor(getResources().getColor(android.R.color.white));
        // The chrome client is set after the configurator, so file chooser requests reach
        // FileChooserClient. The "app" interface is added only for addresses that WebAppBridge
        // accepts.
        WebViewConfigurator.configure(this, webView);
        webView.setWebChromeClient(new FileChooserClient());
        titleHandler = new TitleBarHandler(this, webView);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (WebAppBridge.isAppPage(url)) {
            webView.addJavascriptInterface(new WebAppBridge(this, titleHandler), "app");
        }

        // These navigation actions are handled by navReceiver and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME");
        intentFilter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL");
        intentFilter.addAction("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(navReceiver, intentFilter);
        if (url.contains("http://") || url.contains("https://")) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file://" + FileUtil.getAppRootPath(this) + "/wx2/" + url);
        }

        setPageData(new ActivityRecord(this, url));

        // The isJump extra makes the screen check connectivity at once.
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
        // Registers this screen on H5ActivityStack as part of the base class's setup.
        H5ActivityStack.getInstance().push(this);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_back:
                // Back does not finish the screen; it asks the page script to go back.
                webView.loadUrl("javascript:worf.web.goBack()");
                break;
            case R.id.but_right:
                // The "&ref=" form matches the address only after onCreate has appended ref. Notes
                // are fetched on the first tap and shown from the cache after that; other pages
                // get a script call instead.
                if (url.contains("http://shop.partner.example/?sc=8&ref=")){
                    if (AppUtils.isBlank(insuranceDescription)) {
                        loadInsuranceDescription(true);
                    }else {
                        showHtmlDialog(insuranceDescription);
                    }
                }else {
                    webView.loadUrl("javascript:worf.web.rightClick()");
                }
                break;
        }
    }

    /**
     * Html.fromHtml reduces the notes to plain text before display. Confirm closes the dialog, and
     * the dismiss hook does nothing.
     */
    private void showHtmlDialog(String message) {
        InsuranceDialog dialog = new InsuranceDialog(this, R.style.MyAlertDialog);
        dialog.showDescription(1, Html.fromHtml(message).toString(), new DialogView() {
            @Override
            public void onDialogConfirm(int tag) {
                dialog.dismiss();
            }

            @Override
            public void onDialogDismiss(int tag) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before being destroyed; the broadcast receiver
        // is released afterwards.
        rootLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(navReceiver);
    }

    @Override
    public void onResume() {
        // If the error layout is still up, connectivity is checked again. Then the page's jQuery
        // handlers receive a resume event.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            showNetworkError();
        }
        webView.loadUrl("javascript:$(document).triggerHandler('resume')");
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.loadUrl("javascript:$(document).triggerHandler('pause')");
        // getUrl can be null before any page has loaded; in that case null is passed through
        // unchanged.
        String currentUrl = webView.getUrl();
        // Local pages are recorded relative to the web root
        setPageTitle(currentUrl != null && currentUrl.startsWith("file://")
                ? currentUrl.replaceAll("file://" + FileUtil.getAppRootPath(this) + "/wx2/", "")
                : currentUrl);
        super.onPause();
    }

    /**
     * Does nothing while a network is connected. When offline, it swaps the WebView for the error
     * layout and sends the title handler an empty title-bar model. Retry restores the WebView and
     * reloads it without checking the network first.
     */
    private void showNetworkError() {
        if (!AppUtils.isNetworkConnected(this)) {
            errorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            Message message = titleHandler.obtainMessage();
            message.what = WebAppBridge.MSG_SET_TITLE_BAR;
            message.obj = new TitleBarModel(false, "", "");
            titleHandler.sendMessage(message);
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
     * With showDialog true, a loading indicator covers the request, is stopped in onCompleted, and
     * the dialog opens on success. Failures are ignored, so the cache stays empty and the next tap
     * fetches again. The request body sends "data" as an empty JSON object.
     */
    private void loadInsuranceDescription(final boolean showDialog) {
        if (showDialog) {
            showLoading();
        }
        BaseModel.httpService.request(ApiUrls.insuranceInstructions, logTag, new HttpCallback() {
            @Override
            public void onSuccessful(Object result) {
                handleDescription((InsuranceDescriptionBean) result);
            }

            @Override
            public void onCompleted() {
                if (showDialog) {
                    WebViewActivity.this.stopRefreshing();
                }
            }

            public void handleDescription(final InsuranceDescriptionBean insuranceDescriptionBean) {
                insuranceDescription = insuranceDescriptionBean.getData();
                if (showDialog) {
                    showHtmlDialog(insuranceDescription);
                }
            }

            @Override
            public void onFailure(String errorType, int errorCode) {
            }
        }, InsuranceDescriptionBean.class, new KeyValuePair("data", new com.google.gson.JsonObject()));
    }

    /**
     * GO_HOME loads me.html from the local folder. GO_URL loads the given relative name from the
     * same folder, and EXIT finishes this screen.
     */
    BroadcastReceiver navReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_HOME".equals(intent.getAction())) {
                DebugLog.warn(logTag, "RECEIVER_GO_HOME");
                webView.loadUrl("file://" + FileUtil.getAppRootPath(context) + "/wx2/me.html");
            } else if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_GO_URL".equals(intent.getAction())) {
                String url = intent.getStringExtra("url");
                // The check runs on the decoded form, so an encoded name is caught too: for
                // example, %2E%2E/a.html decodes to ../a.html and is ignored.
                if (url != null && !Uri.decode(url).contains("..")) {
                    webView.loadUrl("file://" + FileUtil.getAppRootPath(context) + "/wx2/" + url);
                }
            } else if ("com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_EXIT".equals(intent.getAction())) {
                WebViewActivity.this.finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        DebugLog.warn(logTag, "----------------------onBackPressed---------------------");
        // The hardware back key behaves like the header back button; the page script decides what
        // happens next.
        webView.loadUrl("javascript:worf.web.goBack()");
    }

    /**
     * Dispatches on the request code: a system file pick, the camera, and album code 256 with an
     * OK result. Any other non-OK result, including a cancelled album, falls to the last branch.
     * Each branch answers the pending callback if one exists and closes the popup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri mPic = null;
        Uri uri = null;
        if (requestCode == REQUEST_FILE_PICK) {
            if (fileCallback == null) {
                return;
            }

            // Missing data or a non-OK result leaves imgPath empty, which is handled below as a
            // cancellation.
            if (data != null && resultCode == RESULT_OK) {
                mPic = data.getData();
            }

            String imgPath = "";
            if (mPic != null) {
                DebugLog.warn(logTag, mPic.getPath());
                imgPath = AppUtils.getRealPathFromUri(this, mPic);
            } else {
                DebugLog.warn(logTag, "path is null");
            }

            if (AppUtils.isBlank(imgPath)) {
                // 取消操作
                fileCallback.onReceiveValue(null);
                fileCallback = null;
                if (imagePopup != null) {
                    imagePopup.dismiss();
                }
                return;
            }

            // The path is turned into a file Uri and delivered as an array or as a single value,
            // depending on the platform level.
            uri = Uri.fromFile(new File(imgPath));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0 回调
                fileCallback.onReceiveValue(new Uri[]{uri});
            } else {
                fileCallback.onReceiveValue(uri);
            }
            fileCallback = null;
            if (imagePopup != null) {
                imagePopup.dismiss();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (fileCallback == null) {
                if (imagePopup != null) {
                    imagePopup.dismiss();
                }
                return;
            }

            // The camera gets its output path through EXTRA_OUTPUT, so the path comes from
            // captureTime rather than from the result intent.
            if (resultCode != RESULT_OK) {
                // 取消操作
                fileCallback.onReceiveValue(null);
                fileCallback = null;
                if (imagePopup != null) {
                    imagePopup.dismiss();
                }
                return;
            }

            File imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + "examplefin/temp_" + captureTime + ".jpg");
            String imgPath = imgFile.getPath();

            uri = Uri.fromFile(new File(imgPath));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0 回调
                fileCallback.onReceiveValue(new Uri[]{uri});
            } else {
                fileCallback.onReceiveValue(uri);
            }
            fileCallback = null;
            if (imagePopup != null) {
                imagePopup.dismiss();
            }
        } else if (requestCode == 256 && resultCode == RESULT_OK) {
            if (fileCallback == null) {
                if (imagePopup != null) {
                    imagePopup.dismiss();
                }
                return;
            }
            // The picker returns its selection under "ResultPickImage"; each entry becomes a file
            // Uri in selection order.
            ArrayList<ImageFile> imgList = data.getParcelableArrayListExtra("ResultPickImage");
            Uri picList[] = new Uri[imgList.size()];
            int i = 0;
            for (ImageFile imgFile : imgList) {
                String imgPath = imgFile.getPath();
                DebugLog.warn(logTag, imgPath);
                picList[i] = Uri.fromFile(new File(imgPath));
                i++;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0 回调
                fileCallback.onReceiveValue(picList);
            } else {
                // Before Lollipop the callback takes one Uri, so only the first picture is passed.
                if (imgList.size() > 0) {
                    fileCallback.onReceiveValue(Uri.fromFile(new File(imgList.get(0).getPath())));
                }
            }
            fileCallback = null;
            if (imagePopup != null) {
                imagePopup.dismiss();
            }
        } else if (resultCode != RESULT_OK) {
            if (fileCallback == null) {
                if (imagePopup != null) {
                    imagePopup.dismiss();
                }
            } else {
                if (imagePopup != null && imagePopup.isShowing()) {
                    imagePopup.dismiss();
                }

                // 取消操作
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFinish() {
        DebugLog.warn(logTag, "--------------reloadStatus----------------");
        finish();
    }

    /**
     * The openFileChooser overloads serve older WebViews and all end in the two-argument version;
     * onShowFileChooser serves Lollipop and later. Each one first answers any earlier pending
     * callback with null, then stores the new one and opens the chooser.
     */
    public class FileChooserClient extends WebChromeClient {
        public void openFileChooser(ValueCallback<Uri> uriCallback) {
            DebugLog.warn(logTag, "openFileChooser  in openFile Uri Callback has accept Type");
            openFileChooser(uriCallback, "");
        }

        public void openFileChooser(ValueCallback uriCallback, String acceptType) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = uriCallback;
            showUploadChooser(acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uriCallback, String acceptType, String capture) {
            openFileChooser(uriCallback, acceptType);
        }


        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Only the first accept type is used. Returning true tells the WebView that the
            // callback will be answered.
            DebugLog.warn(logTag, "UPFILE file chooser params：" + fileChooserParams.getAcceptTypes()[0]);
            String acceptType = fileChooserParams.getAcceptTypes()[0];
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = valueCallback;
            showUploadChooser(acceptType);
            return true;
        }
    }

    /**
     * The popup is created once and reused. Its dismiss listener cancels the pending upload unless
     * an option was tapped. An accept type containing "image" opens photo mode, with a limit of 9
     * if it also contains "multiple" and 1 otherwise. "video" opens video mode, and any other type
     * is cancelled straight away.
     */
    private void showUploadChooser(String acceptType) {
        if (imagePopup == null) {
            imagePopup = new PictureSelectorPopup(this, popupClickListener, true);
            imagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissed without choosing: cancel the pending upload
                    if (!popupClicked) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    } else {
                        popupClicked = false;
                    }
                }
            });
        }

        if (acceptType.contains("image")) {
            if (acceptType.contains("multiple")) {
                maxPickCount = 9;
            } else {
                maxPickCount = 1;
            }
            imagePopup.showAtLocationWithMode(findViewById(R.id.root), false, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (acceptType.contains("video")) {
            imagePopup.showAtLocationWithMode(findViewById(R.id.root), true, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    /**
     * popupClicked is set before the camera or album starts, so the popup's next dismissal keeps
     * the callback for onActivityResult. The album opens without its own camera entry and with the
     * current maxPickCount.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupClicked = true;
            switch (v.getId()) {
                case R.id.popup_camera:  //相机
                    startActivityForResult(createCameraIntent(), REQUEST_CAMERA);
                    break;
                case R.id.popup_album: //图库
                    Intent intent = new Intent(WebViewActivity.this, ImagePickActivity.class);
                    intent.putExtra("IsNeedCamera", false);
                    intent.putExtra("MaxNumber", maxPickCount);
                    startActivityForResult(intent, 256);
                    break;
            }
        }
    };

    /**
     * Builds a GET_CONTENT request for openable images of any image type.
     */
    private Intent createPickIntent() {
        Intent picIntent = new Intent(Intent.ACTION_GET_CONTENT);
        picIntent.addCategory(Intent.CATEGORY_OPENABLE);
        picIntent.setType("image/*");
        return picIntent;
    }

    /**
     * Wraps the given intents as initial choices in a system chooser with a fixed title.
     */
    private Intent createChooserIntent(Intent... extras) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extras);
        chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        return chooser;
    }

    /**
     * Stamps captureTime and creates the folder if needed. The file Uri is passed as EXTRA_OUTPUT
     * so the camera writes the full image to the path that onActivityResult rebuilds.
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureTime = System.currentTimeMillis();
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "examplefin/");
        if (!file.exists()) {
            file.mkdirs();
        }
        File imgFile = new File(Environment.getExternalStorageDirectory() + File.separator + "examplefin/temp_" + captureTime + ".jpg");
        Uri uri = Uri.fromFile(imgFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return cameraIntent;
    }
}
