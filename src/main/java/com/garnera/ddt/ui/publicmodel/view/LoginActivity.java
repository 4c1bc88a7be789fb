/*
 * Collects a phone number and password, checks them locally, and asks the presenter to log in. A
 * successful login with user type 1 or 2 routes at once; any other type is cached and an identity
 * dialog lets the user pick one, and a successful identity-set response then routes with the
 * cached data. Routing saves the token, user info and type and binds push, then either finishes
 * for the FROM_FLAG source, forwards to a caller-supplied destination, or opens a screen by type,
 * and otherwise notifies pages and requests user status, which is stored through AppUtils.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.callback2.IndexListener;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.publicmodel.model.UserLoginManager;
import com.garnera.ddt.ui.publicmodel.presenter.UserLoginContact;
import com.garnera.ddt.ui.publicmodel.presenter.UserLoginPresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.FragmentOrder;
import com.garnera.ddt.ui.publicmodel.view.main.FragmentMainPageV2;
import com.garnera.ddt.ui.publicmodel.view.mine.RegisterStep1Activity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.dialog.LoginIdentityDialog;

/**
 * 用户登录
 *
 */
public class LoginActivity extends BaseActivity<UserLoginPresenterCompl, UserLoginManager> implements Retryable, IndexListener, UserLoginContact.IView {

    /**
     * find_password passes TYPE_RESET, as a string, under this key to Navigator.openRegist.
     */
    public static final String EXTRA_TYPE = "type";
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_RESET = 2;

    /**
     * Compared with the "from" query parameter of the launching URI; a match makes routeAfterLogin
     * finish instead of navigating onward.
     */
    public static final String FROM_FLAG = "额度评估";

    @BindView(R.id.login_head_bg)
    RelativeLayout loginHeadBg;
    @BindView(R.id.title_back)
    TextView titleBack;
    @BindView(R.id.phone_number_clear)
    ImageView phoneNumberClear;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.password_visible)
    ImageView passwordVisible;
    @BindView(R.id.password_clear)
    ImageView passwordClear;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.find_password)
    TextView findPassword;
    @BindView(R.id.login_commit)
    Button loginCommit;
    @BindView(R.id.regirest)
    TextView regirest;

    private String phoneNumber;
    private String password;
    private boolean passwordShown = false;

    /**
     * Optional follow-up intent taken from the "destination" extra. It is kept only if it resolves
     * to an activity in this app's package, and its URI-grant flags are cleared before use.
     */
    private Intent destinationIntent;

    private LoginIdentityDialog identityDialog = null;

    /**
     * Static, so a pending login result outlives the instance that stored it. It is set only when
     * the user type must still be chosen, and read by onSetUserIndentitySuccess and
     * onIndexSelected.
     */
    private static UserCenterBean cachedUserCenter = null;

    /**
     * Stays empty unless the activity was launched with a data URI; getQueryParameter gives null
     * when "from" is absent, which TextUtils.equals handles.
     */
    private String fromSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            fromSource = uri.getQueryParameter("from");
        }
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        ActivityStack.getInstance().add(this);

        destinationIntent = getIntent().getParcelableExtra("destination");
        // An intent that resolves to nothing, or to an activity outside this package, is dropped,
        // so only this app's own screens are forwarded to.
        if (null != destinationIntent && !resolvesToOwnActivity(destinationIntent)) {
            destinationIntent = null;
        }
        if (null != destinationIntent) {
            // Clearing the read, write, persistable and prefix grant flags means starting this
            // intent later grants no URI access.
            destinationIntent.setFlags(destinationIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            DebugLog.warn(logTag, "destinationIntent: " + destinationIntent.getComponent());
        } else {
            DebugLog.warn(logTag, "destinationIntent is null!");
        }
    }

    private boolean resolvesToOwnActivity(Intent intent) {
        // resolveActivity returns null when no activity matches, which makes this false.
        ComponentName component = intent.resolveActivity(getPackageManager());
        return component != null && TextUtils.equals(component.getPackageName(), getPackageName());
    }

    @Override
    public void initData() {

        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so any pure deletion hides the
                // icon. Example: removing one character from "abcdef" gives count 0 and hides it
                // while five characters remain.
                if (count > 0 && View.GONE == passwordClear.getVisibility()) {
                    passwordClear.setVisibility(View.VISIBLE);
                } else if (0 == count) {
                    passwordClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initListener() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) loginHeadBg.getLayoutParams();
        lp.width = (int) (AppUtils.getScreenWidth());
        // Keeps the header at a 1125:666 ratio of screen width. Example: a width of 1080 gives
        // 1080 * 666 / 1125 = 639 after integer division, and multiplying first avoids losing
        // precision.
        lp.height = lp.width * 666 / 1125;
        loginHeadBg.setLayoutParams(lp);
    }

    @Override
    @OnClick({R.id.title_back, R.id.phone_number_clear, R.id.login_commit, R.id.password_visible, R.id.password_clear, R.id.find_password, R.id.regirest})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_back:
                exitPage();

                break;
            case R.id.phone_number_clear:
                // Clearing the phone number clears the password as well.
                loginPhone.setText("");
                loginPassword.setText("");
                break;
            case R.id.password_clear:
                loginPassword.setText("");
                break;
            case R.id.password_visible:
                if (!passwordShown) {
                    loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible.setImageResource(R.drawable.show_password_ic_btn);
                    passwordShown = true;
                } else {
                    loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible.setImageResource(R.drawable.hide_password_ic_btn);
                    passwordShown = false;
                }
                // Places the cursor at the trimmed length, which never exceeds the full length, so
                // setSelection stays in range; with trailing spaces the cursor lands before them.
                loginPassword.setSelection(loginPassword.getText().toString().trim().length());
                break;
            case R.id.login_commit:
                attemptLogin();
                break;
            case R.id.find_password:
                Navigator.openRegist(context, EXTRA_TYPE, String.valueOf(TYPE_RESET));
                break;

            case R.id.regirest:
                startActivity(new Intent(this, RegisterStep1Activity.class));
                break;

            default:
                break;
        }

    }

    private void attemptLogin() {

        if (validateInputs()) {
            showLoading();
            presenter.userLogin(phoneNumber, password);
        }

    }

    private boolean validateInputs() {
        boolean validated = false;

        // Spaces are removed anywhere in the phone number, and only a minimum length of 11 is
        // checked afterwards.
        phoneNumber = loginPhone.getText().toString().trim().replace(" ","");
        password = loginPassword.getText().toString().trim();

        // Only the first failing rule shows a toast. Example: a 5-character password passes the
        // empty check and fails the 6-to-16 length check.
        if (phoneNumber.length() < 11) {
            showToast("请输入正确的手机号码！");
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入密码！");
        } else if (password.length() < 6 || password.length() > 16) {
            showToast("请输入正确的密码！");
        } else {
            validated = true;
        }

        return validated;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onLoginSuccess(UserCenterBean bean) {
        if (null != bean) {
            // Types 1 and 2 route immediately; any other value is cached for the identity dialog.
            if (bean.getData().getUserType() == 1 || bean.getData().getUserType()==2) {
                routeAfterLogin(bean);
            } else {
                cachedUserCenter = bean;
                showIdentityDialog();
            }
        }
    }

    @Override
    public void onLoginFail(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void onGetUserStatusSuccess(UserStatusBean bean) {
        AppUtils.getInstance().updateUserStatus(bean);
    }

    @Override
    public void onGetUserStatusFail(String errorMsg, int errorCode) {

    }

    @Override
    public void onSetUserIndentitySuccess(ModelBean bean) {
        // Only status 1 continues routing; other statuses do nothing here.
        if (bean.getStatus() == 1) {
            routeAfterLogin(cachedUserCenter);
        }
    }

    @Override
    public void onSetUserIndentityFail(String errorMsg, int errorCode) {
        showToast(errorMsg);
    }

    @Override
    public void retry() {
        finish();
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }


    private void exitPage() {
        finish();
    }

    private void routeAfterLogin(UserCenterBean bean) {

        // The dialog is closed before routing, since this path is also reached from the identity
        // dialog.
        if (null != identityDialog && identityDialog.isShowing()) {
            identityDialog.dismiss();
        }

        if (null != bean && null != bean.getData()) {
            int identity =  bean.getData().getUserType();
            // Token, user info, push binding and user type are saved before any branch, so every
            // exit below sees them.
            AppUtils.getInstance().saveToken(bean.getData().getSessionToken());
            AppUtils.saveUserInfo(bean);
            ApiUrls.bindPushClient(context, logTag);
            SharedPrefsStore.getInstance(getApplicationContext()).setUserType(identity);

            //额度评估登录后回到原始页面
            if(TextUtils.equals(fromSource, FROM_FLAG)) {
                // Both early returns skip starting a type screen, notifyPages and getUserStatus.
                ActivityStack.getInstance().notifyAllPages();
                finish();
                return;
            }

            if (null != destinationIntent) {
                startActivity(destinationIntent);

                ActivityStack.getInstance().notifyAllPages();
                finish();

                return;
            }

            // A type other than 1 or 2 starts no screen, and this activity stays open.
            if (identity ==1){
                startActivity(new Intent(this, BorrowerActivity.class));
            } else if(identity == 2){
                startActivity(new Intent(this, HomeActivity.class));
            }
        }

        // Also reached when bean or its data is null; then nothing is saved, but pages are still
        // notified and status is still requested.
        if (null != identityDialog && identityDialog.isShowing()) {
            identityDialog.dismiss();
        }

        ActivityStack.getInstance().notifyPages(new String[]{FragmentMainPageV2.class.getName(), FragmentOrder.class.getName()});
        presenter.getUserStatus();
    }

    private void showIdentityDialog() {
        // Created once, then reused for later selections.
        if (identityDialog == null) {
            identityDialog = new LoginIdentityDialog(this, R.style.MyAlertDialog);
        }
        identityDialog.showWithListener(this);
    }

    @Override
    public void onIndexSelected(int index) {
        // The chosen index is written into the cached data first, so routeAfterLogin later saves
        // and routes by it. Only LOAN_TYPE and LENDER_TYPE send a request; any other index just
        // changes the cached type.
        cachedUserCenter.getData().setUserType(index);
        if(index == LoginIdentityDialog.LOAN_TYPE && null != cachedUserCenter ){
            presenter.setUserIndentity(LoginIdentityDialog.LOAN_TYPE, cachedUserCenter.getData().getSessionToken());
        } else if (index ==LoginIdentityDialog.LENDER_TYPE && null!=cachedUserCenter){
            presenter.setUserIndentity(LoginIdentityDialog.LENDER_TYPE,  cachedUserCenter.getData().getSessionToken());
        }
    }


}
