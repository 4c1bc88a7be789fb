/*
 * Second registration screen: reads phone, password and SMS code, asks the presenter for a code,
 * checks the inputs and submits registration together with the recommendPhone and userType taken
 * from the launching Intent. Presenter results come back through the IView callbacks. A successful
 * registration stores the session token and user info, then shows a dialog whose confirm opens a
 * screen chosen by the userRole saved in onRegisterSuccess. The countdown on the code button is
 * created on the first successful code request, restarted on later ones and cancelled in finish.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.publicmodel.model.minepage.RegisterStep2Manager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RegisterStep2Contact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RegisterStep2PresenterImpl;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CodeCountDownTimer;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.SharedPrefsStore;

public class RegisterStep2Activity extends BaseActivity<RegisterStep2PresenterImpl, RegisterStep2Manager>
        implements RegisterStep2Contact.IView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.password_visible)
    ImageView passwordVisible;
    @BindView(R.id.register_status_code)
    EditText registerStatusCode;
    @BindView(R.id.get_status_code)
    TextView getStatusCode;
    private String phone;
    private String statusCode;
    /**
     * Code type sent with every verification-code request from this screen.
     */
    private String registCodeType = "1";
    private String password;
    /**
     * Filled only when the registration response has data; if it stays 0, confirming the success
     * dialog just closes the screen.
     */
    private int userRole;
    private boolean passwordShown = false;
    private int userType;
    private String recommendPhone;
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with the
        // content view during onCreate already sees this layout.
        setContentView(R.layout.activity_register_step2);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("注册");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both extras are read once here and later sent unchanged by submitRegister; a missing
        // userType defaults to 0 and a missing recommendPhone stays null.
        recommendPhone = getIntent().getStringExtra("recommendPhone");
        userType = getIntent().getIntExtra("userType", 0);

    }

    @Override
    protected void initView() {
        // Gives the presenter this view and the model, so request results can come back through
        // the IView callbacks below.
        presenter.setVM(this, model);
    }

    private void requestRegistCode() {
        // Only spaces are removed, so "123 4567 8901" becomes 11 characters and passes, while any
        // other length, such as 10 or 12, shows the error toast and sends nothing.
        phone = registerPhone.getText().toString().replace(" ", "");
        if (phone.length() == 11) {
            showLoading();
            presenter.getRegistCode(phone, registCodeType);
        } else {
            showToast("请输入正确的手机号码");
        }
    }

    private void submitRegister() {
        // Checks run in the order phone, password, code and stop at the first failure. The phone
        // needs at least 11 characters here, not exactly 11 as for a code request, and password
        // and code each need at least 6 after trimming.
        phone = registerPhone.getText().toString().trim().replace(" ", "");
        statusCode = registerStatusCode.getText().toString().trim();
        password = registerPassword.getText().toString().trim();
        if (phone.length() < 11) {
            showToast("输入的手机号码有误");
        } else if (password.length() < 6) {
            showToast("密码不符合规则");
        } else if (statusCode.length() < 6) {
            showToast("请输入正确的验证码");
        } else {
            showLoading();
            presenter.userRegister(recommendPhone, String.valueOf(userType), phone, password, statusCode);
        }
    }


    @OnClick({R.id.title_left_custom, R.id.register_agreement, R.id.register_password_commit, R.id.get_status_code, R.id
            .password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
            case R.id.get_status_code:
                requestRegistCode();
                break;
            case R.id.register_password_commit:
                submitRegister();
                break;
            case R.id.register_agreement:
                Navigator.openWebView(context, "view/help/protocol.html");
                break;
            case R.id.password_visible:
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it; the icon and passwordShown change
                // together so the next tap reverses the state.
                if (!passwordShown) {
                    registerPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    passwordVisible.setImageResource(R.drawable.show_password_ic_btn);
                    passwordShown = true;
                } else {
                    registerPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    passwordVisible.setImageResource(R.drawable.hide_password_ic_btn);
                    passwordShown = false;
                }
                break;

        }
    }

    @Override
    public void onRegisterSuccess(UserCenterBean result) {
        // Token, user info, push binding and the stored user type are written only when the
        // response carries data; the dialog is shown either way.
        if (result.getData() != null) {
            userRole = result.getData().getUserType();
            AppUtils.getInstance(
            ).saveToken(result.getData().getSessionToken());
            AppUtils.saveUserInfo(result);
            ApiUrls.bindPushClient(context, logTag);
            SharedPrefsStore.getInstance(RegisterStep2Activity.this).setUserType(userRole);
        }
        CommonUtils.showConfirmDialogCancelable(this, "", "注册成功！", "确定", "", 1, true, false);
    }

    @Override
    public void onRegisterFail(String json, int code) {
        showToast(json);
    }

    @Override
    public void onGetRegistCodeSuccess(ModelBean result) {
        if (result != null) {
            // Created once and tied to the get-code button, with 60,000 ms in total and 1,000 ms
            // ticks; later successful requests restart the same instance, and a null result starts
            // nothing.
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, getStatusCode);
            }
            countDownTimer.start();
            showToast("验证码已发送，请稍后");

        }
    }

    @Override
    public void onGetRegistCodeFail(String msg, int code) {
        showToast(msg);
    }

    private void closeActivity() {
        this.finish();
    }

    @Override
    public void onDialogConfirm(int requestCode) {
        // LOGIN_DIALOG_ID goes to the base class. Every other code, such as the success dialog's
        // 1, opens BorrowerActivity for role 1 or HomeActivity for role 2, and for any other role
        // only closes this screen.
        switch (requestCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(requestCode);
                break;
            default:
                if (userRole == 1) {
                    startActivity(new Intent(RegisterStep2Activity.this, BorrowerActivity.class));
                } else if (userRole == 2) {
                    startActivity(new Intent(RegisterStep2Activity.this, HomeActivity.class));
                }
                this.finish();
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {
        // Only LOGIN_DIALOG_ID goes to the base class. Dismissing the success dialog does nothing
        // here.
        switch (requestCode) {
            case LOGIN_DIALOG_ID:
                super.onDialogDismiss(requestCode);
                break;
        }
    }

    @Override
    public void finish() {
        // Stops the countdown so it no longer ticks against the button after the screen closes;
        // closeActivity and the dialog confirm both end up here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.finish();
    }
}
