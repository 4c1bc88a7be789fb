/*
 * Shows a loan-application draft as a list of sections, each with a completion percentage, and
 * opens a section's editor when it is tapped. The draft id comes from the launching intent or, for
 * a new draft, from the personal-info screen's result. retry then asks the presenter for the
 * draft. Its initDraftProgress callback fans out one query per section, and the results arrive
 * through the init*Mode callbacks, each of which updates one row. The business type read from the
 * personal section decides whether the professional or the enterprise section can be opened and
 * shows progress. Submitting fetches an audit start time, opens the examine screen and closes this
 * one.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftBoxManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftBoxContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftBoxPresenterImpl;
import com.garnera.ddt.ui.echedai.examine.view.EExamineActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.CustomToast;

public class EdraftBoxActivity extends BaseActivity<EdraftBoxPresenterImpl, EdraftBoxManager> implements Retryable, EdraftBoxContact.IView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.e_draft_personal_progress)
    TextView eDraftPersonalProgress;
    @BindView(R.id.e_draft_vehicle_progress)
    TextView eDraftVehicleProgress;
    @BindView(R.id.e_draft_professional_progress)
    TextView eDraftProfessionalProgress;
    @BindView(R.id.e_draft_enterprise_progress)
    TextView eDraftEnterpriseProgress;
    @BindView(R.id.e_draft_credit_progress)
    TextView eDraftCreditProgress;
    @BindView(R.id.e_draft_contacts_progress)
    TextView eDraftContactsProgress;

    @BindView(R.id.user_no)
    TextView user_no;

    /**
     * Empty until the personal section has been saved once. While it is empty, every section
     * except personal, and the submit action, is refused with a toast.
     */
    private String draftId;
    /**
     * Set only by initPersonalMode. Until then it is null, so the professional and enterprise rows
     * read 0% and tapping them asks the user to choose a business type.
     */
    private String applyBusinessType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_e_draft_box);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Pairs this view and the model with the presenter, which every later presenter call goes
        // through.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        user_no.setText(AppUtils.getEmpNoLabel());
        titleTextCustom.setText("草稿箱");
    }

    @Override
    public void initData() {
        // Registered in the shared activity stack here and removed in onDestroy, so the two calls
        // stay paired.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    public void initListener() {
        // If the intent carries no draftId, draftId stays null and retry only logs an error, so
        // the rows keep their layout defaults.
        draftId = getIntent().getStringExtra("draftId");
        retry();
    }

    @OnClick({R.id.title_left_custom, R.id.e_draft_personal, R.id.e_draft_vehicle, R.id.e_draft_professional,
            R.id.e_draft_enterprise, R.id.e_draft_credit, R.id.e_draft_contacts, R.id.e_official_record})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.e_draft_personal:
                // The personal editor is the only section reachable without a draft id. It is
                // started for a result so that the id of a newly created draft can come back
                // through onActivityResult.
                Intent intent = new Intent(this, EdraftPersonalInfoActivity.class).putExtra("draftId", draftId);
                startActivityForResult(intent, 17);
                break;
            case R.id.e_draft_vehicle:
                if (!TextUtils.isEmpty(draftId)) {
                    startActivity(new Intent(this, EdraftVehicleInfoActivity.class).putExtra("draftId", draftId));
                } else CustomToast.getInstance().showMessage("请先填写个人信息！");
                break;
            case R.id.e_draft_professional:
                // Professional info opens only for type 20301 and enterprise info only for 20302.
                // Any other value, including the null held before personal info loads, gets the
                // choose-type toast.
                if (!TextUtils.isEmpty(draftId)) {
                    if ("20301".equals(applyBusinessType))
                        startActivity(new Intent(this, EdraftProfessionalInfoActivity.class).putExtra("draftId", draftId));
                    else if ("20302".equals(applyBusinessType))
                        CustomToast.getInstance().showMessage("申请业务类型为企业贷的用户不需要填写该信息");
                    else CustomToast.getInstance().showMessage("请选择申请业务类型！");
                } else CustomToast.getInstance().showMessage("请先填写个人信息！");
                break;
            case R.id.e_draft_enterprise:
                if (!TextUtils.isEmpty(draftId)) {
                    if ("20302".equals(applyBusinessType))
                        startActivity(new Intent(this, EdraftEnterpriseInfoActivity.class).putExtra("draftId", draftId));
                    else if ("20301".equals(applyBusinessType))
                        CustomToast.getInstance().showMessage("申请业务类型为工薪贷的用户不需要填写该信息");
                    else CustomToast.getInstance().showMessage("请选择申请业务类型！");
                } else CustomToast.getInstance().showMessage("请先填写个人信息！");
                break;
            case R.id.e_draft_credit:
                if (!TextUtils.isEmpty(draftId))
                    startActivity(new Intent(this, EdraftCreditInfoActivity.class).putExtra("draftId", draftId));
                else CustomToast.getInstance().showMessage("请先填写个人信息！");
                break;
            case R.id.e_draft_contacts:
                if (!TextUtils.isEmpty(draftId))
                    startActivity(new Intent(this, EdraftContactsInfoActivity.class).putExtra("draftId", draftId));
                else CustomToast.getInstance().showMessage("请先填写个人信息！");
                break;
            case R.id.e_official_record:
                // Submission needs an audit start time first; the navigation happens in
                // onGetStartAuditTimeSuccess.
                if (!TextUtils.isEmpty(draftId))
                    presenter.getStartAuditTime();
                else CustomToast.getInstance().showMessage("请先填写个人信息！");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 17 with result 33 is handled. The returned draftId replaces the current one
        // and all progress is reloaded for it. Any other result leaves the screen unchanged.
        if (requestCode == 17 && resultCode == 33) {
            draftId = data.getStringExtra("draftId");
            presenter.initDraftProgress(this, draftId);
        }
    }

    @Override
    public void onSyncRedisSuccess(ModelBean modelBean) {
        showLoading();
    }

    @Override
    public void onSyncRedisFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onGetStartAuditTimeSuccess(AuditTimeBean modelBean) {
        Intent intent = new Intent(this, EExamineActivity.class);
        intent.putExtra("draftId", draftId);
        // The audit start time from getData is passed to the examine screen. Finishing here
        // removes the draft box from the back stack.
        intent.putExtra("startAuditTime", modelBean.getData());
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetStartAuditTimeFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void initDraftProgress(ECheDaiCacheBean cacheBean) {
        // All six section queries are issued together. Results come back through separate
        // callbacks, each touching only its own row, so their arrival order matters only for the
        // business-type rows. The cache bean passed in is not read.
        presenter.queryPersonalInfo(draftId);
        presenter.queryVehicleInfo(draftId);
        presenter.queryCreditInfo(draftId);
        presenter.queryContactsInfo(draftId);
        presenter.queryProfessionalInfo(draftId);
        presenter.queryEnterpriseInfo(draftId);
    }

    @Override
    public void initPersonalMode(BasePersonalBean personalBean) {
        // The only place the business type is set, so the professional and enterprise rows and
        // taps depend on personal info having loaded first.
        applyBusinessType = String.valueOf(personalBean.getApplyBuzType());
        // A non-blank completeness is appended after the prefix exactly as returned. A blank one
        // shows as 0%.
        if (!AppUtils.isBlank(personalBean.getCompleteness()))
            eDraftPersonalProgress.setText("完成 " + personalBean.getCompleteness());
        else eDraftPersonalProgress.setText("完成 0%");
        // Re-queries the section that matches the type just learned. If that section's first
        // result arrived before this one, it was shown as 0% because applyBusinessType was still
        // unset; the second query lets it show its real value.
        if ("20302".equals(applyBusinessType))
            presenter.queryEnterpriseInfo(draftId);
        else //20301,其他
            presenter.queryProfessionalInfo(draftId);
    }

    @Override
    public void initVehicleMode(BaseVehicleBean vehicleBean) {
        if (!AppUtils.isBlank(vehicleBean.getCompleteness()))
            eDraftVehicleProgress.setText("完成 " + vehicleBean.getCompleteness());
        else eDraftVehicleProgress.setText("完成 0%");
    }

    @Override
    public void initProfessionalMode(BaseCompanyBean companyBean) {
        // A percentage is shown only when the type is 20301. For 20302 or an unknown type, the row
        // reads 0% whatever value was returned.
        if ("20301".equals(applyBusinessType) && !AppUtils.isBlank(companyBean.getCompleteness()))
            eDraftProfessionalProgress.setText("完成 " + companyBean.getCompleteness());
        else eDraftProfessionalProgress.setText("完成 0%");
    }

    @Override
    public void initEnterpriseMode(BaseEnterpriseBean enterpriseBean) {
        // Mirrors the professional row: a percentage is shown only for type 20302, and any other
        // type reads 0%.
        if ("20302".equals(applyBusinessType) && !AppUtils.isBlank(enterpriseBean.getCompleteness()))
            eDraftEnterpriseProgress.setText("完成 " + enterpriseBean.getCompleteness());
        else eDraftEnterpriseProgress.setText("完成 0%");
    }

    @Override
    public void initCreditMode(BaseCreditBean creditBean) {
        if (!AppUtils.isBlank(creditBean.getCompleteness()))
            eDraftCreditProgress.setText("完成 " + creditBean.getCompleteness());
        else eDraftCreditProgress.setText("完成 0%");
    }

    @Override
    public void initContactsMode(BaseContactBean contactBean) {
        if (!AppUtils.isBlank(contactBean.getCompleteness()))
            eDraftContactsProgress.setText("完成 " + contactBean.getCompleteness());
        else eDraftContactsProgress.setText("完成 0%");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call in initData.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void retry() {
        // Also serves as the Retryable hook, so a retry without a draft id only logs and issues no
        // request.
        if (!TextUtils.isEmpty(draftId))
            presenter.initDraftProgress(this, draftId);
        else DebugLog.error("dev.log", "draftId is null");
    }
}
