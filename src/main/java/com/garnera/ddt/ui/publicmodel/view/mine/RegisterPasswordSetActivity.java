/*
 * Sets a password either to finish registration (type 1) or to reset a forgotten password (type
 * 2), depending on the "type" query parameter of the launching URI. onCreate reads that mode and a
 * "data" value, and initParams fills in the title, the request field name and the API action.
 * submitPassword checks the input and hands everything to the presenter, which answers through
 * onRegisterPWDSetSuccess or onRegisterPWDSetFail. After a successful registration the session is
 * stored and a dialog with id 1 is shown; confirming it in onDialogConfirm picks the next screen
 * from the returned user type.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.publicmodel.model.minepage.RegistPwdSetManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RegistPwdSetContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RegistPwdSetPresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;

public class RegisterPasswordSetActivity extends BaseActivity<RegistPwdSetPresenterCompl, RegistPwdSetManager> implements DialogView, RegistPwdSetContact.IView {

    /**
     * Mode value for registration; the reset mode is the literal 2 compared in initParams and
     * onRegisterPWDSetSuccess.
     */
    private static final int TYPE_REGISTER = 1;

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.recommend_phone)
    EditText recommendPhone;
    @BindView(R.id.register_password_commit)
    Button registerPasswordCommit;
    @BindView(R.id.register_agreement)
    TextView registerAgreement;
    @BindView(R.id.password_visible)
    ImageView passwordVisible;
    @BindView(R.id.loan_image)
    ImageView loanImage;
    @BindView(R.id.loan_btn)
    ImageView loanBtn;
    @BindView(R.id.lender_image)
    ImageView lenderImage;
    @BindView(R.id.lender_btn)
    ImageView lenderBtn;
    @BindView(R.id.identity_select_view)
    LinearLayout identitySelectView;
    /**
     * Whether the password field currently shows plain text; flipped by the password_visible
     * button.
     */
    private boolean passwordShown = false;
    /**
     * Chosen identity: 0 for none, 1 set by loan_btn, 2 set by lender_btn; sent to the presenter
     * and required to be non-zero in register mode.
     */
    private int selectedIdentity = 0;
    /**
     * Mode from the URI; stays 0 when the intent has no data, and then initParams configures
     * nothing.
     */
    private int type;
    /**
     * Passed unchanged to the presenter as the request's query data.
     */
    private String queryData;
    /**
     * Field name the presenter sends the password under: "password" when registering,
     * "newPassword" when resetting.
     */
    private String passwordType;
    /**
     * Set only in register mode; used as the text of the success dialog.
     */
    private String successMessage;
    /**
     * Endpoint handed to the presenter, ApiUrls.register or ApiUrls.resetPassword depending on the
     * mode.
     */
    private String apiAction;

    /**
     * Filled from the registration response and read by onDialogConfirm to choose the next screen.
     */
    private int userType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view, view bindings and the URI fields are all set before super.onCreate, so
        // anything the base class runs during it already sees them.
        setContentView(R.layout.activity_register_password);
        ButterKnife.bind(this);
        Uri data = getIntent().getData();
        if (data != null) {
            // The URI must carry a numeric "type"; Integer.parseInt throws NumberFormatException
            // if it is absent or not a number.
            type = Integer.parseInt(data.getQueryParameter("type"));
            queryData = data.getQueryParameter("data");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        /*MVP*/
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // In register mode the commit button starts gray and only turns blue once an identity is
        // picked in onClick.
        if (type == TYPE_REGISTER) {
            identitySelectView.setVisibility(View.VISIBLE);
            registerPasswordCommit.setBackgroundResource(R.drawable.login_gray_btn);
            titleTextCustom.setText("注册");
            registerPasswordCommit.setText("立即注册");
            successMessage = "注册成功！";
            passwordType = "password";
            apiAction = ApiUrls.register;
        } else if (type == 2) {
            titleTextCustom.setText("忘记密码");
            registerPasswordCommit.setText("完成");
            passwordType = "newPassword";
            apiAction = ApiUrls.resetPassword;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.register_password_commit, R.id.register_agreement, R.id.password_visible,
            R.id.loan_btn, R.id.lender_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.register_password_commit:
                submitPassword();
                break;
            case R.id.register_agreement:
                Navigator.openWebView(context, "view/help/protocol.html");
                break;
            case R.id.password_visible:
                // Switches between plain and masked display, and the icon follows the new state.
                if (!passwordShown) {
                    registerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible.setImageResource(R.drawable.show_password_ic_btn);
                    passwordShown = true;
                } else {
                    registerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible.setImageResource(R.drawable.hide_password_ic_btn);
                    passwordShown = false;
                }
                break;
            // Loan and lender act as a toggle pair: tapping the unselected one selects it and
            // resets the other, tapping the selected one clears both back to 0 and grays the
            // commit button again.
            case R.id.loan_btn:
                if (selectedIdentity != 1) {
                    loanBtn.setImageResource(R.drawable.rb_sel);
                    lenderBtn.setImageResource(R.drawable.rb_nor);
                    loanImage.setImageResource(R.drawable.login_bborrower_sel);
                    lenderImage.setImageResource(R.drawable.login_manager_nor);
                    registerPasswordCommit.setBackgroundResource(R.drawable.login_blue_selector);
                    selectedIdentity = 1;
                } else {
                    loanBtn.setImageResource(R.drawable.rb_nor);
                    lenderBtn.setImageResource(R.drawable.rb_nor);
                    loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    lenderImage.setImageResource(R.drawable.login_manager_nor);
                    registerPasswordCommit.setBackgroundResource(R.drawable.login_gray_btn);
                    selectedIdentity = 0;
                }
                break;
            case R.id.lender_btn:
                // Mirror of the loan case: selects 2, or clears back to 0 if lender was already
                // chosen.
                if (selectedIdentity != 2) {
                    loanBtn.setImageResource(R.drawable.rb_nor);
                    lenderBtn.setImageResource(R.drawable.rb_sel);
                    loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    lenderImage.setImageResource(R.drawable.login_manager_sel);
                    registerPasswordCommit.setBackgroundResource(R.drawable.login_blue_selector);
                    selectedIdentity = 2;
                } else {
                    loanBtn.setImageResource(R.drawable.rb_nor);
                    lenderBtn.setImageResource(R.drawable.rb_nor);
                    loanImage.setImageResource(R.drawable.login_bborrower_nor);
                    lenderImage.setImageResource(R.drawable.login_manager_nor);
                    registerPasswordCommit.setBackgroundResource(R.drawable.login_gray_btn);
                    selectedIdentity = 0;
                }
                break;

        }
    }

    private void submitPassword() {
        String password = registerPassword.getText().toString().trim();
        String recommend = recommendPhone.getText().toString().trim();
        // Length is checked after trimming, so "  abc12 " becomes "abc12" with 5 characters and is
        // rejected; the referrer phone may be empty.
        if (password.length() < 6) {
            showToast("密码不符合规则");
        } else if (type == TYPE_REGISTER && selectedIdentity == 0) {
            showToast("请选择身份类型");
        } else {
            // The loading indicator is shown just before the request; the two toast branches above
            // never reach the presenter.
            showLoading();
            presenter.registerPWDSet(apiAction, queryData, passwordType, password, selectedIdentity, recommend);
        }
    }

    @Override
    public void onDialogConfirm(int who) {
        // LOGIN_DIALOG_ID is left to the base class. Every other id, including 1 used by both
        // success dialogs, opens the screen for userType and closes this one. With userType 0
        // nothing new is started.
        switch (who) {
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(who);
                break;
            default:
                if (userType == 1)
                    this.startActivity(new Intent(this, BorrowerActivity.class));
                else if (userType == 2)
                    this.startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onDialogDismiss(int who) {
        // Only login dialog dismissals reach the base class; dismissing the success dialog does
        // nothing, so the screen stays open until it is confirmed.
        switch (who) {
            case LOGIN_DIALOG_ID:
                super.onDialogDismiss(who);
                break;
            default:
                break;
        }
    }

    /*
     *  MVP 回调
     * */


    @Override
    public void onRegisterPWDSetSuccess(UserCenterBean bean) {
        // A null response is ignored and no dialog appears.
        if (bean != null) {
            if (type == 2) {
                // In this mode userType is still 0, so confirming this dialog in onDialogConfirm
                // only closes the screen.
                CommonUtils.showConfirmDialog(this, "", "密码修改成功", "确定", "", 1, true);
            } else if (type == TYPE_REGISTER) {
                // Without response data the session is not stored and userType stays 0, so
                // confirming the dialog only closes this screen.
                if (bean.getData() != null) {
                    userType = bean.getData().getUserType();
                    // Token, user info, push binding and stored user type are all saved before the
                    // dialog appears, so the screen started on confirmation finds the session in
                    // place.
                    AppUtils.getInstance().saveToken(bean.getData().getSessionToken());
                    AppUtils.getInstance().saveUserInfo(bean);
                    ApiUrls.bindPushClient(context, logTag);
                    SharedPrefsStore.getInstance(this).setUserType(userType);
                }
                ActivityStack.getInstance().finishAll();
                CommonUtils.showConfirmDialogCancelable(this, "", successMessage, "确定", "", 1, true, false);
            }
        }
    }

    @Override
    public void onRegisterPWDSetFail(String error, int code) {
        // Only the error text is shown, and the form keeps its input so the user can submit again.
        showToast(error);
    }

    /*
    *  Base Methods
    * */

    @Override
    public void onBackPressed() {
        // Back goes through closePage, the same path as the title bar's back button, instead of
        // the base behavior.
        closePage();
    }

    private void closePage() {
        finish();
    }
}
