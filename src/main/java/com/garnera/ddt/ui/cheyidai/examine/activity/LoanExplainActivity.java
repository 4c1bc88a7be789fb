/*
 * Shows an explanation page for the loan product named by a query parameter of the launching URI
 * and, from the apply button, leads the user into that product. onCreate reads the product code
 * before the base class starts, and initParams picks which explanation block and title to show
 * from it. applyImmediately runs interception and authentication checks and then opens either the
 * product's web view or another screen. The auth checks receive this activity as their DialogView,
 * and onDialogConfirm opens the matching authentication screen, using the request code as the
 * dialog type.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.util.AppUtils;

/**
 * Description:借款说明页
 */


public class LoanExplainActivity extends BaseActivity implements DialogView {
    /**
     * These two codes are the dialog types passed to the auth checks and matched again in
     * onDialogConfirm.
     */
    private static final int REQUEST_CODE_FIRST = 100;
    private static final int REQUEST_CODE_SECOND = 101;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.immediate_application)
    Button immediateApplication;
    @BindView(R.id.layout_loan_explain_cp1)
    LinearLayout layout_loan_explain_cp1;
    @BindView(R.id.layout_loan_explain_cp2)
    LinearLayout layout_loan_explain_cp2;
    @BindView(R.id.layout_loan_explain_cp4)
    LinearLayout layout_loan_explain_cp4;

    private UserCenterBean userCenterBean;
    private String productCode ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loan_explain);
        Uri data = getIntent().getData();
        // productCode comes from this query parameter of the data URI, and is empty when absent.
        if (data != null) productCode = data.getQueryParameter(AppConstants.XF_MODE_KEY);
        // Defaulting to "" lets the later equals calls run without a null check.
        if (productCode == null) productCode = "";
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        userCenterBean = AppUtils.getUserInfo();
        // Exactly one block is visible for codes 201, 203 and 99201, and any other code hides all
        // three.
        layout_loan_explain_cp1.setVisibility(productCode.equals("201") ? View.VISIBLE : View.GONE);
        layout_loan_explain_cp2.setVisibility(productCode.equals("203") ? View.VISIBLE : View.GONE);
        layout_loan_explain_cp4.setVisibility(productCode.equals("99201") ? View.VISIBLE : View.GONE);
        // Every code other than 201 and 203, 99201 included, gets the third title.
        titleTextCustom.setText(productCode.equals("201")?"鑫抵贷":(productCode.equals("203")?"鑫信贷":"车·车易贷"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_left_custom,R.id.immediate_application})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                closePage();
                break;
            case R.id.immediate_application:
                applyImmediately();
                break;
        }
    }

    private void applyImmediately() {
        // Only codes 201 and 203 lead anywhere; for any other code the button just closes the
        // page.
        if (productCode.equals("201")) {
            if (AppUtils.getInstance().shouldIntercept(context))
                return;
            // The auth checks run only when the user's emp status is "1"; a missing user, data or
            // status takes the else branch.
            if (userCenterBean != null && userCenterBean.getData() != null && userCenterBean.getData().getEmpStatus() != null && userCenterBean.getData().getEmpStatus().equals("1")) {
                // a dialog was shown instead; its confirmation is handled in onDialogConfirm
                if (AppUtils.getInstance().needRealNameAuth(this, this, REQUEST_CODE_FIRST) ||
                        AppUtils.getInstance().needPlatformAuth(this, this, REQUEST_CODE_SECOND)) {
                    return;
                }
                Navigator.openOuterWebView(this, productCode);
            } else {
                // After LockPageActivity starts, control falls through to closePage.
                startActivity(new Intent(this,LockPageActivity.class));
            }
        } else if(productCode.equals("203")){
            // The || chain short-circuits, so the first check that returns true stops the later
            // ones from being called.
            if (AppUtils.getInstance().shouldIntercept(context)
                    || AppUtils.getInstance().needRealNameAuth(this, this, REQUEST_CODE_FIRST)
                    || AppUtils.getInstance().needPlatformAuth(this, this, REQUEST_CODE_SECOND)) {
                // Returning here keeps this page open behind whatever the check showed.
                return;
            }
            Navigator.openOuterWebView(this, productCode);
        }
        // Reached after a web view or LockPageActivity is opened, or when the code matched neither
        // product.
        closePage();
    }

    @Override
    public void onDialogConfirm(int type) {
        // The base handling runs first, then the type picks which authentication screen opens.
        super.onDialogConfirm(type);
        switch (type) {
            case REQUEST_CODE_FIRST:
                Navigator.openRealNameAuth(context, true);
                break;
            case REQUEST_CODE_SECOND:
                Navigator.openPlatformAuth(context, false);
                break;
        }
    }

    @Override
    public void onDialogDismiss(int type) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through closePage, that is finish, without calling super.onBackPressed.
        closePage();
    }

    private void closePage() {
        finish();
    }
}
