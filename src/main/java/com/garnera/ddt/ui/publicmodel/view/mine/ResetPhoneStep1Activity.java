/*
 * Screen that confirms the currently bound phone number with an SMS code before the user moves on
 * to binding a new one. The old number comes from the launching intent's data URI. It is shown on
 * screen and passed to the presenter both when a code is requested and when the entered code is
 * submitted. A successful code request starts a 60-second countdown on the send button, and a
 * successful submit opens the second step and closes this screen. finish cancels the countdown on
 * every exit path.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.ResetPhoneStep1Manager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.ResetPhoneStep1Contact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.ResetPhoneStep1PresenterCompl;
import com.garnera.ddt.util.CodeCountDownTimer;

/**
 * 解绑手机号旧号页面
 */
public class ResetPhoneStep1Activity extends BaseActivity<ResetPhoneStep1PresenterCompl, ResetPhoneStep1Manager> implements ResetPhoneStep1Contact.IView {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.reset_phone_number)
    TextView resetPhoneNumber;
    @BindView(R.id.status_code_send)
    TextView statusCodeSend;
    @BindView(R.id.reset_phone_status_code)
    EditText resetPhoneStatusCode;

    private String phoneNumber;//旧手机号

    /**
     * Created on the first successful code request and reused afterwards; it stays null until
     * then, which finish checks.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resetphone_step1);
        Uri uri = getIntent().getData();
        if (null != uri) {
            // phoneNumber stays null when the intent carries no data URI or no phone query
            // parameter, and that null is then shown and sent to the presenter.
            phoneNumber = uri.getQueryParameter("phone");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter; the click handlers below call the
        // presenter, so this link is needed before any request.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("解绑旧手机号");
        resetPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.reset_phone_next_step, R.id.status_code_send, R.id.title_left_custom})
    @Override
    public void onClick(View v) {
        String password;
        switch (v.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.status_code_send:
                showLoading();
                presenter.getStatusCode(phoneNumber);
                break;
            case R.id.reset_phone_next_step:
                // Trimming and then dropping every space turns " 12 34 56 " into "123456", which
                // passes; only the length of six is checked, not that the characters are digits.
                password = resetPhoneStatusCode.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(password) || password.length() != 6) {
                    showToast("请输入正确的验证码！");
                    return;
                }
                showLoading();
                presenter.resetNextStep(phoneNumber, password);
                break;
        }
    }

    /**
     * 获取验证码返回成功
     */
    @Override
    public void onGetStatusCodeSuccess(ModelBean modelBean) {
        if (countDownTimer == null) {
            // 60 * 1000 ms with 1000 ms ticks gives a 60-second countdown driving statusCodeSend;
            // a later successful request restarts this same timer instead of creating a second
            // one.
            countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, statusCodeSend);
        }
        countDownTimer.start();
        showToast("验证码已发送，注意查收！");
    }

    /**
     * 获取验证码返回失败
     */
    @Override
    public void onGetStatusCodeFail(String msg, int errorCode) {
        showToast(msg);
    }

    /**
     * 解绑旧手机号，进入下一步返回成功
     */
    @Override
    public void onResetNextStepSuccess(ModelBean modelBean) {
        Navigator.openResetPhoneStep2(context);
        // Closing here means going back from the next step does not return to this screen.
        finish();
    }

    /**
     * 解绑旧手机号，进入下一步返回失败
     */
    @Override
    public void onResetNextStepFail(String msg, int errorCode) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    private void closePage() {
        finish();
    }

    @Override
    public void finish() {
        // Stops the countdown so it does not keep updating the send button after the screen
        // closes; the back button and the title button both reach this through closePage.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.finish();
    }
}
