/*
 * Screen for real-name authentication with name, ID number and, for user type 2, a business city.
 * onCreate binds views, reads the realNameAuth query parameter and caches the user type before the
 * base onCreate runs. initParams then either queries an existing record or shows the entry form.
 * Submitting validates the fields locally before calling the presenter. The city comes back from
 * ChooseCityActivity through onActivityResult.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QueryRealNameBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.RealNameAuthManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RealNameAuthContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RealNameAuthPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;

/**
 * 功能：实名认证Activity
 */

public class RealNameAuthActivity
        extends BaseActivity<RealNameAuthPresenterCompl, RealNameAuthManager>
        implements RealNameAuthContact.IView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.authentication_name)
    EditText authenticationName;
    @BindView(R.id.authentication_id)
    EditText authenticationId;
    @BindView(R.id.not_auth_layout)
    LinearLayout notAuthLayout;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.personal_id)
    TextView personalId;
    @BindView(R.id.authed_layout)
    LinearLayout authedLayout;
    @BindView(R.id.notice_msg)
    TextView noticeMsg;
    @BindView(R.id.layout_choose_city)
    LinearLayout mLayoutChooseCity;
    @BindView(R.id.layout_city)
    LinearLayout mLayoutCity;
    @BindView(R.id.choose_city)
    TextView mChooseCity;
    @BindView(R.id.city)
    TextView mCity;

    /**
     * Defaults to true, so a launch with no data Uri queries an existing record. A Uri whose
     * realNameAuth is not "1" switches to the entry form.
     */
    private boolean isRealNameAuth = true;
    /**
     * Read once in onCreate. The value 2 shows the city views and makes a city required on submit.
     */
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_name_authentication);
        // Views are bound explicitly here, before super.onCreate.
        ButterKnife.bind(this);
        Uri data = getIntent().getData();
        if (data != null) {
            isRealNameAuth = "1".equals(data.getQueryParameter("realNameAuth"));
        }
        userType = AppUtils.getUserInfo().getData().getUserType();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("实名认证");
        // Only user type 2 sees the city chooser and the city display, and gets the longer notice
        // text.
        if (userType == 2) {
            mLayoutChooseCity.setVisibility(View.VISIBLE);
            mLayoutCity.setVisibility(View.VISIBLE);
            noticeMsg.setText("温馨提示：实名认证后将不能再修改姓名与身份证号码。如需要修改展业城市，请到展业名片中修改。");
        }
        if (isRealNameAuth) {
            showLoading();
            // The answer arrives in onQueryRealNameAuthSuccess or onQueryRealNameAuthFail.
            presenter.queryRealNameAuthRequest("1");
        } else {
            //未认证
            authedLayout.setVisibility(View.GONE);
            notAuthLayout.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        AppUtils.limitIdCardInput(authenticationId);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.commit, R.id.title_left_custom, R.id.choose_city})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_city:
                // The chosen city returns in onActivityResult under the same request code.
                ChooseCityActivity.start(this, ChooseCityActivity.REQUEST_CODE);
                break;
            case R.id.title_left_custom:
                closeActivity();
                break;
            case R.id.commit:
                submitAuth();
                break;
            default:
                break;
        }
    }

    private void submitAuth() {
        String name = authenticationName.getText().toString().trim();
        String id = AppUtils.getTrimmedUpperText(authenticationId);
        String city = mChooseCity.getText().toString().trim();

        // Checks run in order and the first failure shows a toast and stops. The name must be 1 to
        // 10 characters, all in the range U+4E00–U+9FA5, so a name containing a space or a Latin
        // letter fails. The ID must be exactly 18 characters. The city is required only when
        // userType is 2.
        if (AppUtils.isBlank(name) || !name.matches("[\\u4E00-\\u9FA5]{1,10}")) {
            showToast("请输入正确的姓名！");
        } else if (AppUtils.isBlank(id) || id.length() != 18) {
            showToast("请输入正确的身份证号码！");
        } else if (AppUtils.isBlank(city) && userType == 2) {
            showToast("请选择展业城市！");
        } else {
            // The user type is sent as a decimal string, so 2 becomes "2".
            presenter.realNameAuthenticationRequest(name, id, city, userType + "");
        }
    }

    @Override
    public void onRealNameAuthenticationSuccess(ModelBean model) {
        // Other screens are told that authentication changed before this one closes.
        ActivityStack.getInstance().notifyAuthChanged();
        finish();
    }

    @Override
    public void onRealNameAuthenticationFail(String message, int code) {
        showToast(message);
    }

    @Override
    public void onQueryRealNameAuthSuccess(QueryRealNameBean data) {
        // A null response leaves the layouts unchanged. With data, the read-only layout replaces
        // the form.
        if (null != data && null != data.getData()) {
            notAuthLayout.setVisibility(View.GONE);
            authedLayout.setVisibility(View.VISIBLE);
            noticeMsg.setVisibility(View.VISIBLE);

            realName.setText(data.getData().getValue1());
            personalId.setText(data.getData().getValue2());
            // A null or empty third value is shown as an empty city.
            mCity.setText(TextUtils.isEmpty(data.getData().getValue3()) ? "" : data.getData().getValue3());
        }
    }

    @Override
    public void onQueryRealNameAuthFail(String message, int code) {
        showToast(message);
        // On a failed query the form is shown so the user can submit instead.
        authedLayout.setVisibility(View.GONE);
        notAuthLayout.setVisibility(View.VISIBLE);
        commit.setVisibility(View.VISIBLE);
        onPause2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the chooser keeps the previous
        // city.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ChooseCityActivity.REQUEST_CODE:
                    // The chooser returns the city under the "data" extra, and that text is what
                    // submitAuth later sends.
                    String company = data.getStringExtra("data");
                    mChooseCity.setText(company);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the title's left button both close the screen with no confirmation.
        closeActivity();
    }

    private void closeActivity() {
        finish();
    }
}
