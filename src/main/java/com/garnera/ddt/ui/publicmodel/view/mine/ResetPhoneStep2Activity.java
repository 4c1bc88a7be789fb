/*
 * Screen for binding a new phone number, reached after the old number is confirmed. The user types
 * the new number and asks for a code; the number must be eleven characters once spaces are
 * removed. The user then types a six-character code and submits both to the presenter. On a
 * successful code request the countdown starts and the number field stops taking focus by touch.
 * On a successful update every activity held by ActivityStack is finished, along with this one.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.ResetPhoneStep2Manager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.ResetPhoneStep2Contact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.ResetPhoneStep2PresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CodeCountDownTimer;

public class ResetPhoneStep2Activity extends BaseActivity<ResetPhoneStep2PresenterCompl, ResetPhoneStep2Manager> implements ResetPhoneStep2Contact.IView {


    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.new_phone_number)
    EditText newPhoneNumber;
    @BindView(R.id.status_code_send)
    TextView statusCodeSend;
    @BindView(R.id.status_code)
    EditText statusCode;

    /**
     * Same lifecycle as in step one: built on the first successful code request, restarted on
     * later ones and cancelled in finish.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resetphone_step2);
        super.onCreate(savedInstanceState);
        onPause2();
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("绑定新手机号");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.reset_phone_next_step2, R.id.status_code_send, R.id.title_left_custom})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.status_code_send:
                // Spaces anywhere are removed, so "138 0013 8000" becomes eleven characters and
                // passes; the check is on length only.
                String phone = newPhoneNumber.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("手机号码有误！");
                    return;
                }
                showLoading();
                presenter.getStatusCode(phone);
                break;
            case R.id.reset_phone_next_step2:
                String code = statusCode.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(code) || code.length() != 6) {
                    showToast("请输入正确的验证码！");
                    return;
                }
                // The number is read again from the field at submit time rather than stored when
                // the code was requested.
                String number = newPhoneNumber.getText().toString().trim().replace(" ", "");
                showLoading();
                presenter.updateUserPhone(number, code);

                break;
        }

    }

    /**
     * 获取验证码返回成功
     */
    @Override
    public void onGetStatusCodeSuccess(ModelBean modelBean) {
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, statusCodeSend);
        }
        countDownTimer.start();
        // After a code is sent, the number field can no longer gain focus by touch, so the
        // submitted number normally matches the one the code went to; nothing on this screen turns
        // focus back on.
        newPhoneNumber.setFocusableInTouchMode(false);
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
     * 更换绑定新手机号返回成功
     */
    @Override
    public void onUpdateUserPhoneSuccess(ModelBean modelBean) {
        // Finishes every activity ActivityStack tracks; finish() below still runs so this screen
        // closes and its countdown is cancelled.
        ActivityStack.getInstance().finishAllActivities();
        showToast("修改成功！");
        finish();
    }

    /**
     * 更换绑定新手机号返回失败
     */
    @Override
    public void onUpdateUserPhoneFail(String msg, int errorCode) {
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
        if (countDownTimer != null) {
            // Cancels the countdown so it stops updating statusCodeSend once the screen is gone.
            countDownTimer.cancel();
        }
        super.finish();
    }
}
