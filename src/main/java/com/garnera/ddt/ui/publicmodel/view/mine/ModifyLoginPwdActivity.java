/*
 * Runs a two-step change of the login password. The user types a new password and a first request
 * is sent with it. After that request succeeds, the same field is cleared and reused for a second
 * entry, and both entries go to a confirm request. The `step` field carries the screen between the
 * two stages: presenter callbacks advance it or show errors as toasts. An eye icon switches the
 * field between plain text and masked characters.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.garnera.ddt.ui.cheyidai.examine.model.ModifyLoginPwdManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ModifyLoginPwdContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ModifyLoginPwdPresenterCompl;
import com.garnera.ddt.util.AppUtils;

public class ModifyLoginPwdActivity extends BaseActivity<ModifyLoginPwdPresenterCompl, ModifyLoginPwdManager> implements ModifyLoginPwdContact.IView{

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.reset_phone_status_code)
    EditText resetPhoneStatusCode;

    @BindView(R.id.password_visible)
    ImageView passwordVisible;

    @BindView(R.id.modify_pwd_note)
    TextView modify_pwd_note;

    @BindView(R.id.reset_phone_next_step)
    Button reset_phone_next_step;

    /**
     * Whether the password field currently shows plain text; each tap on the eye icon flips it.
     */
    private boolean passwordShown = false;

    // 当前步骤：1 下一步，2 保存
    private int step = 1;

    /**
     * Password accepted in step 1, kept so step 2 can send it alongside the repeated entry after
     * the field has been cleared.
     */
    private String firstPassword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists while the
        // base class's onCreate runs.
        setContentView(R.layout.activity_modify_pwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands the presenter this view and the model; the result callbacks further down are this
        // view's side of that contract.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("修改登录密码");
        // Puts the screen into its first stage: note hidden, button reading 下一步, and the hint for
        // the first entry.
        step = 1;
        modify_pwd_note.setVisibility(View.GONE);
        reset_phone_next_step.setText("下一步");
        resetPhoneStatusCode.setHint(getResources().getString(R.string.modify_pwd_hint_nextstep));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.password_visible, R.id.title_left_custom, R.id.reset_phone_next_step})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
            case R.id.password_visible://密码是否可见
                // HideReturnsTransformationMethod displays the text as typed;
                // PasswordTransformationMethod masks each character.
                if (!passwordShown) {
                    resetPhoneStatusCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible.setImageResource(R.drawable.show_password_ic_btn);
                    passwordShown = true;
                } else {
                    resetPhoneStatusCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible.setImageResource(R.drawable.hide_password_ic_btn);
                    passwordShown = false;
                }
                // Replacing the transformation method resets the cursor, so it is moved back. The
                // position used is the trimmed length, which is the end only when the text has no
                // surrounding whitespace.
                resetPhoneStatusCode.setSelection(resetPhoneStatusCode.getText().toString().trim().length());
                break;
            case R.id.reset_phone_next_step:
                // Spaces are stripped the same way isPasswordValid strips them, so the value sent
                // is the value that was checked.
                String password = resetPhoneStatusCode.getText().toString().trim().replace(" ", "");
                if (isPasswordValid()) {
                    // In step 1 the entry is remembered and sent alone. step stays 1 until
                    // onModifyLoginPwdNextStepSuccess, so after a failed request the user retries
                    // the same stage.
                    if (step == 1){
                        firstPassword = password;
                        showLoading();
                        presenter.modifyLoginPwdNextStep("", "", password,"");
                    }else if (step == 2){
                        showLoading();
                        // Step 2 sends the remembered first entry together with the repeated one.
                        presenter.modifyLoginPwdConfirm("","",firstPassword,password);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rejects an empty value and any length outside 6 to 16, both ends inclusive, after trimming
     * and removing all spaces. For example, "abc 12" becomes "abc12", length 5, and fails with a
     * toast; "abc123" passes.
     */
    private boolean isPasswordValid() {
        String password = resetPhoneStatusCode.getText().toString().trim().replace(" ", "");
        if (AppUtils.isBlank(password)) {
            showToast("请输入密码！");
            return false;
        } else if ((password.length() < 6 || password.length() > 16)) {
            showToast("请输入正确的密码！");
            return false;
        }
        return true;
    }

    @Override
    public void onModifyLoginPwdNextStepSuccess(ModelBean model) {
        // Moves to the second stage: note shown, button reading 保存, hint swapped, and the field
        // emptied for the repeated entry.
        step = 2;
        modify_pwd_note.setVisibility(View.VISIBLE);
        reset_phone_next_step.setText("保存");
        resetPhoneStatusCode.setHint(getResources().getString(R.string.modify_pwd_hint_confirm));
        resetPhoneStatusCode.setText("");
    }

    @Override
    public void onModifyLoginPwdNextStepFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onModifyLoginPwdConfirmSuccess(ModelBean model) {
        showToast("修改成功！");
        // A successful confirm closes the screen. A failure leaves it open in step 2 with the
        // entered text intact.
        finish();
    }

    @Override
    public void onModifyLoginPwdConfirmFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Back behaves the same as the title bar's back text.
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }
}
