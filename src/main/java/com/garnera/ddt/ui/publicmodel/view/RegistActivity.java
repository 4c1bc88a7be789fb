/*
 * Runs a phone verification screen whose mode comes from the launching URI's type parameter: 1
 * uses regNextStep with code key "code" and request type 1, and 2 uses resetPwdNextStep with
 * "phoneCode" and type 3. The user requests a verification code through the presenter, and success
 * starts a 60-second countdown on the get-code view. Submitting phone and code leads, on success,
 * to the password-setting screen receiving both as JSON, after which the user status is refreshed
 * and this screen closes. Presenter results come back through the UserRegistContact.IView
 * callbacks.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.publicmodel.model.UserRegistManager;
import com.garnera.ddt.ui.publicmodel.presenter.UserRegistContact;
import com.garnera.ddt.ui.publicmodel.presenter.UserRegistPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CodeCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity<UserRegistPresenterCompl,UserRegistManager> implements UserRegistContact.IView {


    /**
     * Created on the first successful code request and reused for later ones; finish cancels it.
     */
    private CodeCountDownTimer applyRegistType;
    private String statusCode;
    private String phoneNumber;
    private String statusCodeKey;
    /**
     * Sent to the presenter as a string, "1" or "3".
     */
    private int codeRequestType;
    private String apiPath = "";
    private int registType; //1注册，2忘记密码
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_status_code)
    EditText registerStatusCode;
    @BindView(R.id.register_next_step)
    Button registerNextStep;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.phone_number_clear)
    ImageView phoneNumberClear;
    @BindView(R.id.register_status_name)
    TextView registerStatusName;
    @BindView(R.id.get_status_code)
    TextView getStatusCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // registType is read before super.onCreate; without a data URI it stays 0, initParams then
        // sets neither mode, and apiPath stays empty. A missing or non-numeric type makes
        // Integer.parseInt throw.
        setContentView(R.layout.activity_register);
        Uri data = getIntent().getData();
        if (data != null) {
            registType = Integer.parseInt(data.getQueryParameter("type"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and to the model supplied by BaseActivity.
        presenter.setVM(this,model);

    }

    @Override
    public void initParams() {
        if (registType == 1) {
            titleTextCustom.setText("注册");
            apiPath = ApiUrls.regNextStep;
            statusCodeKey = "code";
            codeRequestType = 1;
        } else if (registType == 2) {
            titleTextCustom.setText("忘记密码");
            apiPath = ApiUrls.resetPwdNextStep;
            statusCodeKey = "phoneCode";
            codeRequestType = 3;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.get_status_code, R.id.title_left_custom, R.id.register_next_step, R.id.phone_number_clear})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_status_code:
                requestRegisterCode();
                break;
            case R.id.phone_number_clear:
                registerPhone.setText("");
                break;
            case R.id.register_next_step:
                submitRegister();
                break;
            case R.id.title_left_custom:
                closePage();
                break;
        }
    }

    private void submitRegister() {
        // Spaces are removed anywhere in the number, so "123 4567 8901" becomes eleven digits.
        // Only minimum lengths are checked: fewer than 11 digits or fewer than 6 code characters
        // stops with a toast.
        phoneNumber = registerPhone.getText().toString().trim().replace(" ", "");
        statusCode = registerStatusCode.getText().toString().trim();
        if (phoneNumber.length() < 11) {
            showToast("输入的手机号码有误");
            return;
        }
        if (statusCode.length() < 6) {
            showToast("请输入正确的验证码");
            return;
        }
        showLoading();
        presenter.userRegister(apiPath,phoneNumber,statusCodeKey,statusCode);
    }

    private void requestRegisterCode() {
        // Unlike submitRegister, the number must be exactly 11 characters after spaces are
        // removed.
        phoneNumber = registerPhone.getText().toString().replace(" ", "");
        if (phoneNumber.length() == 11) {
            showLoading();
            presenter.getRegistCode(phoneNumber,""+codeRequestType);
        } else {
            showToast("请输入正确的手机号码");
        }

    }


    @Override
    public void onRegisterSuccess(ModelBean data) {
        // The JSON uses the mode's code key, so mode 1 builds {"phone":…,"code":…}; both outcomes
        // of the following status request finish this screen.
        if (data != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("phone", phoneNumber);
                object.put(statusCodeKey, statusCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigator.openRegisterPasswordSet(context, "data", object.toString(), "type", "" + registType);
            presenter.getUserStatus();
        }
    }

    @Override
    public void onRegisterFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onGetRegistCodeSuccess(ModelBean data) {
        if (data != null) {
            if (applyRegistType == null) {
                // Counts down 60000 ms in 1000 ms ticks on the get-code view.
                applyRegistType = new CodeCountDownTimer(60000, 1000, getStatusCode);
            }
            applyRegistType.start();
            showToast("验证码已发送，请稍后");
        }
    }

    @Override
    public void onGetRegistCodeFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onGetUserStatusSuccess(UserStatusBean data) {
        AppUtils.getInstance().updateUserStatus(data);
        finish();
    }

    @Override
    public void onGetUserStatusFail(String msg, int code) {
        finish();
    }


    @Override
    public void onBackPressed() {
        closePage();
    }

    private void closePage() {
        finish();
    }

    /**
     * Every exit path passes through here (title back, system back, and both status callbacks), so
     * the countdown never outlives the screen.
     */
    @Override
    public void finish() {
        if (applyRegistType != null) {
            applyRegistType.cancel();
        }
        super.finish();
    }
}
