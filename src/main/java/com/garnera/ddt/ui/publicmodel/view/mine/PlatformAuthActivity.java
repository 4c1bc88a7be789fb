/*
 * Screen for institution authentication by employee number. onCreate reads the empAuth query
 * parameter from the launching intent's Uri, and initParams uses it to choose between two paths.
 * One path queries the existing record through the presenter. The other shows an entry form whose
 * submit button sends the typed number. Presenter callbacks switch which layouts are visible.
 * Failure code 1018 opens a confirm dialog, and confirming it opens real-name authentication and
 * closes this screen.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.PlatFormAuthBean;
import com.garnera.ddt.bean.QueryPlatFormBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.PlatformauthManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PlatformauthContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PlatformauthPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;

/**
 * 功能：机构认证Activity
 */

public class PlatformAuthActivity
        extends BaseActivity<PlatformauthPresenterCompl, PlatformauthManager>
        implements DialogView, PlatformauthContact.IView {

    private static final int REQUEST_CODE = 1;

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.employee_number)
    EditText employeeNumber;
    @BindView(R.id.employee_company)
    TextView employeeCompany;
    @BindView(R.id.company_layout)
    LinearLayout companyLayout;
    @BindView(R.id.notice_msg)
    TextView noticeMsg;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.employee_number_layout)
    LinearLayout employeeNumberLayout;
    @BindView(R.id.employee_role)
    TextView employeeRole;
    @BindView(R.id.role_layout)
    LinearLayout roleLayout;


    /**
     * Set only from the launching Uri. When true, the screen loads and shows an existing record
     * instead of the entry form.
     */
    private boolean isEmpAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_authentication);
        Uri data = getIntent().getData();
        if (data != null) {
            // Any value other than "1", including a missing parameter, leaves the flag false.
            isEmpAuth = "1".equals(data.getQueryParameter("empAuth"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Registers this activity and the model with the presenter, so that the IView callbacks
        // below receive the request results.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("机构认证");
        if (isEmpAuth) {
            //已经认证
            showLoading();
            // The result arrives in onQueryPlatformAuthSuccess or onQueryPlatformAuthFail.
            presenter.queryPlatformAuthRequest("2");
        } else {
            // Not-yet-authenticated path: the number field, notice and submit button are shown
            // straight away with no request.
            employeeNumberLayout.setVisibility(View.VISIBLE);
            noticeMsg.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
            onPause2();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        noticeMsg.setText("认证前请先让信息部将你的信息添加至系统中");
    }

    @OnClick({R.id.commit, R.id.title_left_custom})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
            case R.id.commit:
                // Trims the input and removes every inner space, so " 12 34 " becomes "1234".
                // Blank input shows a toast and sends no request.
                String number = employeeNumber.getText().toString().trim().replace(" ", "");
                if (!AppUtils.isBlank(number)) {
                    showLoading();
                    // The outcome comes back in onAuthenticationSuccess or onAuthenticationFail.
                    presenter.authenticationRequest(number);
                } else {
                    showToast("请输入正确的员工编号！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogConfirm(int i) {
        super.onDialogConfirm(i);
        Navigator.openRealNameAuth(context, true);
        finish();
    }

    @Override
    public void onDialogDismiss(int i) {

    }

    @Override
    public void onAuthenticationSuccess(PlatFormAuthBean data) {
        // A null result is ignored and the screen stays open. Otherwise other screens are told
        // that authentication changed, and this one closes.
        if (null != data) {
            ActivityStack.getInstance().notifyAuthChanged();
            finish();
        }
    }

    @Override
    public void onAuthenticationFail(String message, int code) {
        // Code 1018 offers a dialog with id 1 that leads to real-name authentication. Any other
        // code only shows the server message.
        if (code == 1018) {
            CommonUtils.showConfirmDialog(this, "", "请先完成实名认证", "现在就去", "晚点再去", 1, true);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onQueryPlatformAuthSuccess(QueryPlatFormBean data) {
        // The query is asynchronous, so views are not touched if the activity has been destroyed
        // meanwhile.
        if (!isDestroyed()) {
            // With a record, the screen becomes read-only. Value1 to value3 fill number, company
            // and role, the number stops taking focus, and submit is hidden.
            if (null != data && null != data.getData()) {
                employeeNumber.setText(data.getData().getValue1());
                employeeCompany.setText(data.getData().getValue2());
                employeeRole.setText(data.getData().getValue3());

                employeeNumber.setFocusable(false);
                commit.setVisibility(View.GONE);
                employeeNumberLayout.setVisibility(View.VISIBLE);
                companyLayout.setVisibility(View.VISIBLE);
                roleLayout.setVisibility(View.VISIBLE);
                noticeMsg.setVisibility(View.VISIBLE);
                noticeMsg.setText("温馨提示：机构认证后将不能再修改员工编号。");
            } else {
                // An empty response falls back to the entry form.
                employeeNumberLayout.setVisibility(View.VISIBLE);
                commit.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onQueryPlatformAuthFail(String message, int code) {
        if (!isDestroyed()) {
            showToast(message);
            // On failure the original notice text is restored and the entry form is shown, so the
            // user can still submit.
            noticeMsg.setText("认证前请先让信息部将你的信息添加至系统中");
            employeeNumberLayout.setVisibility(View.VISIBLE);
            noticeMsg.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }
}
