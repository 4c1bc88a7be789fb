/*
 * Base screen that the app's activities extend: it builds the presenter and model, binds views,
 * and wires shared UI helpers, analytics, event-bus login prompts, page records and camera or
 * gallery picking into the activity lifecycle. onCreate builds the shared state in a fixed order
 * and then calls the subclass's initView and the three Initializable hooks. onDestroy undoes that
 * state: it stops refresh UI, leaves ActivityStack2, cancels tagged requests, unregisters from the
 * bus and unbinds views. Toast, progress and keyboard calls go to one BaseViewImpl created in
 * onCreate, so none of them can be used before onCreate runs.
 */
package com.garnera.ddt.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.jsbridge.ActivityRecord;
import com.garnera.ddt.jsbridge.ActivityStack;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.navigation.BridgeManager;
import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.ActivityStack2;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.GenericUtil;
import com.garnera.ddt.widget.dialog.MultiLoginDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity implements View.OnClickListener, LoadingView, Initializable, DialogView, BaseView, Navigator {

    /**
     * Set to this activity in onCreate, so subclasses and dialog callbacks can pass a Context
     * without referring to the subclass type.
     */
    protected Context context;

    /**
     * Receives all toast, progress and keyboard calls; it is null until onCreate runs.
     */
    private BaseViewImpl presenterHelper;
    private Unbinder unbinder;
    /**
     * Camera output file: created lazily on the first "take photo" choice and then reused by later
     * captures, so each capture writes to the same path.
     */
    protected File captureFile;
    /**
     * Request codes that showImageSourceDialog passes to startActivityForResult; subclasses
     * compare against them in their result handling.
     */
    public static final int REQUEST_CAPTURE = 101;
    public static final int REQUEST_PICK = 103;
    /**
     * 当前Activity的标记
     */
    public final String logTag = getClass().getSimpleName();
    public P presenter;
    public M model;
    /**
     * The record pushed onto ActivityStack by setPageData and removed in onPause; setPageTitle
     * needs it to be set first.
     */
    protected ActivityRecord pageData;
    /**
     * Optional swipe layout whose spinner stopRefreshing turns off; it stays null unless a
     * subclass registers one.
     */
    public SwipeRefreshLayout refreshLayout;
    public final int MODE_DEFAULT = 0;
    public final int MODE_COMPACT = 1;
    public final int MODE_FULL = 2;
    /**
     * State id given to the login dialog; onDialogConfirm switches on this same value.
     */
    public static final int LOGIN_DIALOG_ID = -1000;
    private AlertDialog imageSourceDialog;
    public MultiLoginDialog loginDialog;
    /**
     * Holds the saveName from the most recent showImageSourceDialog call, so code handling the
     * result can read it.
     */
    public String imageSource;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        presenterHelper = new BaseViewImpl(this);
        // Registration here is paired with unregister in onDestroy, so the activity keeps getting
        // login events while it is in the background.
        EventBus.getDefault().register(this);

        // Views are bound before the init hooks run, so initView and the later hooks can use the
        // bound fields.
        unbinder = ButterKnife.bind(this);
        //初始化presenter/Model
        this.presenter = (P) GenericUtil.newInstance(this, 0);
        this.model = (M) GenericUtil.newInstance(this, 1);

        // Hook order is initView, initParams, initData, initListener; only after these does the
        // activity enter ActivityStack2.
        initView();
        initParams();
        initData();
        initListener();
        ActivityStack2.getInstance().pushActivity(this);
    }

    protected abstract void initView();

    @Override public void onClick(View v) {

    }

    /**
     * Every registered BaseActivity receives each event, so each live activity shows or hides its
     * own login dialog. The key must not be null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(EventBusBean event) {
        String key = event.getEventKey();
        DebugLog.warn(logTag, "onEventMainThread--eventKey = " + key);
        if (key.equals("OTHER_DEVICE_LOGIN")) {
            showLoginDialog();
        } else if (key.equals("DEVICE_LOGIN_SUCCESS")) {
            hideLoginDialog();
        }
    }

    /**
     * When bundle is null the intent carries no extras; the other bundle-taking methods below
     * follow the same rule.
     */
    @Override
    public void startActivity2(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The result code is always RESULT_OK, with or without a bundle.
     */
    @Override
    public void finishWithResult(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setPageData(ActivityRecord pageData) {
        this.pageData = pageData;
        ActivityStack.getInstance().push(pageData);
    }

    /**
     * The title is stored in the url field of pageData. Calling this before setPageData throws a
     * NullPointerException.
     */
    public void setPageTitle(String title) {
        this.pageData.url = title;
    }

    /**
     * No toast is shown while the activity is finishing. Any exception from the helper is logged
     * and not rethrown; the int overload below behaves the same way.
     */
    @Override
    public void showToast(String message) {
        if (!isFinishing()) {
            try {
                presenterHelper.showToast(message);
            } catch (Exception e) {
                DebugLog.warn(logTag, e.getMessage());
            }
        }
    }

    @Override
    public void showToast(int message) {
        if (!isFinishing()) {
            try {
                presenterHelper.showToast(message);
            } catch (Exception e) {
                DebugLog.warn(logTag, e.getMessage());
            }
        }
    }

    @Override
    public void showProgress() {
        presenterHelper.showProgress();
    }

    @Override
    public void showProgressWithMessage(String message) {
        presenterHelper.showProgressWithMessage(message);
    }

    @Override
    public void dismissProgress() {
        presenterHelper.dismissProgress();
    }

    @Override
    public void showLoading() {
        if (!isFinishing()) {
            try {
                // An empty message means the progress indicator appears with no text.
                showProgressWithMessage("");
            } catch (Exception e) {
                DebugLog.warn(logTag, e.getMessage());
            }
        }
    }

    @Override
    public void showLoadingMessage(String message) {
        if (!isFinishing()) {
            try {
                showProgressWithMessage(message);
            } catch (Exception e) {
                DebugLog.warn(logTag, e.getMessage());
            }
        }
    }

    /**
     * Also called from onDestroy, so a progress dialog or refresh spinner is cleared when the
     * screen goes away.
     */
    @Override
    public void stopRefreshing() {
        dismissProgress();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void showSoftKeyboard(final View v) {
        presenterHelper.showSoftKeyboard(v);
    }

    /**
     * Lets the keyboard show and the window resize around it; onResume2 below hides the keyboard
     * again.
     */
    @Override
    public void onPause2() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onResume2() {
        presenterHelper.onResume2();
        KeyboardUtils.hideSoftInput(this);
    }

    public void showLoginDialog() {
        DebugLog.error(logTag, "===========================showLoginDialog==========================");
        // The dialog is created once and reused. The isShowing check stops repeated
        // OTHER_DEVICE_LOGIN events from stacking dialogs on top of each other.
        if (loginDialog == null) {
            loginDialog = new MultiLoginDialog(this, R.style.MyAlertDialog);
        }
        if (!loginDialog.isShowing()) {
            loginDialog.showWithCallback(LOGIN_DIALOG_ID, this);
        }
    }

    public void hideLoginDialog() {
        DebugLog.error(logTag, "===========================hideLoginDialog==========================");
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    /**
     * 设置自定义标题栏
     *
     * @param id 布局文件id
     * @param title 标题
     */
    public void setTitleBarSimple(int id, String title, View.OnClickListener listener) {
        // Passes "" on the left, so the left view is shown with its layout text, and null on the
        // right, so the right view is hidden.
        setTitleBarDetailed(id, "", title, null, 0, 0, listener);
    }

    /**
     * 设置自定义标题栏
     *
     * @param id 布局文件id
     * @param leftStr 左边文字
     * @param title 标题
     */
    public void setTitleBarWithTitle(int id, String leftStr, String title, View.OnClickListener listener) {
        setTitleBarDetailed(id, leftStr, title, null, 0, 0, listener);
    }

    /**
     * 设置自定义标题栏
     *
     * @param id 布局文件id
     * @param leftStr 左边文字
     * @param title 标题
     * @param leftIconRes 左边图标
     */
    public void setTitleBarWithIcon(int id, String leftStr, String title, int leftIconRes, View.OnClickListener listener) {
        setTitleBarDetailed(id, leftStr, title, null, leftIconRes, 0, listener);
    }

    /**
     * 设置自定义标题栏
     *
     * @param id 布局文件id
     * @param leftStr 左边文字
     * @param title 标题
     * @param rightStr 右边文字
     */
    public void setTitleBarFull(int id, String leftStr, String title, String rightStr, View.OnClickListener listener) {
        setTitleBarDetailed(id, leftStr, title, rightStr, 0, 0, listener);
    }

    /**
     * 设置自定义标题栏
     * 
     * @param id 布局文件id
     * @param leftStr 左边文字
     * @param title 标题
     * @param rightStr 右边文字
     * @param leftIconRes 左边图标
     * @param rightIconRes 右边图标
     */
    public void setTitleBarDetailed(int id, String leftStr,
        String title, String rightStr, int leftIconRes,
        int rightIconRes, View.OnClickListener listener) {
        // id is the resource id of the included title-bar container, and 0 skips the whole setup.
        // For each side, null hides the view. A blank string shows the view with its layout text
        // and wires the listener. Any other string replaces the text.
        if (id != 0) {
            TextView tvLeft = (TextView) findViewById(id).findViewById(R.id.title_left_custom);
            TextView tvCenter = (TextView) findViewById(id).findViewById(R.id.title_text_custom);
            TextView tvRight = (TextView) findViewById(id).findViewById(R.id.title_right_custom);
            tvCenter.setText(title);
            if (leftStr == null) {
                tvLeft.setVisibility(View.GONE);
            } else {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setOnClickListener(listener);
                if (!AppUtils.isBlank(leftStr)) {
                    tvLeft.setText(leftStr);
                }
                if (leftIconRes != 0) {
                    // Puts 3dp between icon and text: at a density of 2.0 that is (int)(2.0 * 3) =
                    // 6 px.
                    tvLeft.setCompoundDrawablePadding((int)(AppUtils.getDensity() * 3));
                    tvLeft.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, 0, 0);
                }
            }
            if (rightStr == null) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setOnClickListener(listener);
                if (!AppUtils.isBlank(rightStr)) {
                    tvRight.setText(rightStr);
                }
                // The right icon also goes in the start (left) drawable slot, so it sits before
                // the right-hand text.
                if (rightIconRes != 0) {
                    tvRight.setCompoundDrawablePadding((int)(AppUtils.getDensity() * 3));
                    tvRight.setCompoundDrawablesWithIntrinsicBounds(rightIconRes, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The page record is dropped from ActivityStack before the activity pauses. setPageData
        // must run again for the page to appear on that stack.
        ActivityStack.getInstance().remove(pageData);
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // AppContext.userToken is set to the full class name of the resumed activity, so it always
        // names the screen that was resumed most recently.
        AppContext.userToken = this.getClass().getName();
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().init(getApplicationContext());
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in a fixed order before super.onDestroy. First the refresh UI stops, then
        // the activity leaves ActivityStack2. Next, requests tagged with logTag are cancelled;
        // logTag is the same simple class name that BasePresenter.setVM passes to the model's
        // setTag. Last, the bus is unregistered and the views are unbound.
        stopRefreshing();
        // 从栈中移除该Activity
        ActivityStack2.getInstance().removeActivity(this);
        ((NetworkService) BridgeManager.getBridge("com.focustech.electronicbrand.HTTP")).cancelTag(logTag);
        EventBus.getDefault().unregister(this);

        if (unbinder != null){
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Every call resets the resources' configuration to defaults, which includes a font scale of
     * 1. Text size therefore ignores the system font-size setting, and every value read through
     * this method comes from the default configuration.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration conf = new Configuration();
        conf.setToDefaults();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        return res;
    }

    /**
     * Only logs. Any exception from the super call or from reading resources is caught and logged,
     * so a configuration change never crashes the activity from here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 切换为横屏

                DebugLog.warn(logTag, "--------------------onConfigurationChanged_ORIENTATION_LANDSCAPE");

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 切换为竖屏
                DebugLog.warn(logTag, "--------------------onConfigurationChanged_ORIENTATION_PORTRAIT");
            }
        } catch (Exception e) {
            DebugLog.warn(logTag, "--------------------" + e.toString());
        }
    }

    /**
     * Only LOGIN_DIALOG_ID is handled: the stored token is cleared, the login screen opens and the
     * dialog closes. Any other id is ignored.
     */
    @Override public void onDialogConfirm(int stateId) {
        switch (stateId) {
            case LOGIN_DIALOG_ID:
                AppUtils.getInstance().clearToken();
                com.garnera.ddt.navigation.Navigator.openLogin(context);
                if (loginDialog != null){
                    loginDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unlike onDialogConfirm, this clears the token for every stateId, not just LOGIN_DIALOG_ID.
     */
    @Override public void onDialogDismiss(int stateId) {
        AppUtils.getInstance().clearToken();
        if (loginDialog != null){
            loginDialog.dismiss();
        }
    }

    /**
     * saveName is recorded even when a dialog is already on screen, so the latest call always
     * decides imageSource.
     */
    public void showImageSourceDialog(String saveName) {
        imageSource = saveName;
        // A new dialog is built only when none exists or the previous one has closed, so two
        // choice dialogs never overlap.
        if (imageSourceDialog == null || !imageSourceDialog.isShowing()) {
            AlertDialog.Builder imageSourceBuilder = new AlertDialog.Builder(this);
            imageSourceBuilder.setTitle("提示").setMessage("选择图片来源").setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    if (captureFile == null) {
                        captureFile = new File(Environment.getExternalStorageDirectory() + "/ddt/image", BitmapUtil.createImageName("img"));
                    }
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Creates the directory, for example <external storage>/ddt/image, before the
                    // camera is asked to write into it.
                    if (!captureFile.getParentFile().exists()) {
                        captureFile.getParentFile().mkdirs();
                    }
                    // The camera app writes the full image to captureFile. On REQUEST_CAPTURE the
                    // photo is read from that file, not from the result intent.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
                    startActivityForResult(cameraIntent, REQUEST_CAPTURE);
                }
            }).setNeutralButton("相册", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    // Asks any app that handles image picking for one item from external media;
                    // the choice comes back under REQUEST_PICK.
                    Intent loadIntent = new Intent(Intent.ACTION_PICK);
                    loadIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(loadIntent, REQUEST_PICK);
                }
            }).setNegativeButton("取消", null);
            imageSourceDialog = imageSourceBuilder.create();
            imageSourceDialog.show();
        }
    }


}
