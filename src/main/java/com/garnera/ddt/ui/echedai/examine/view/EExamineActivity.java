/*
 * Runs a seven-page entry flow for an audit record, with all pages held in one container and only
 * one visible at a time. initParams loads a draft or the "examine_temp" record, adds every page
 * and shows page 0. The title bar's save button calls submitFragmentData for the current page.
 * That method rereads the temp record, parses the page's stored JSON into the matching presenter
 * bean and asks the presenter to upload it. Results come back through the on...Success and
 * on...Fail callbacks, which show a toast and, in draft mode, write the bean into the draft cache.
 * currentFragmentId and draftId link navigation, title-bar state and saving.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.AppState;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.BaseContactBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.cheyidai.bean.GetDraftCountInfoBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.PicUploadActivity;
import com.garnera.ddt.ui.echedai.examine.mode.EExamineManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EExamineContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EExaminePresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.RequestController;

import java.io.File;
import java.util.ArrayList;

/**
 * E车贷审核信息录入流程UI界面类
 */

public class EExamineActivity extends EOrderHost<EExaminePresenterCompl, EExamineManager> implements EExamineContact.IView {

    /**
     * Created in initParams and reused by switchFragment for every page change.
     */
    public FragmentManager fragmentManager;
    /**
     * The list position is the page index used by the *_INDEX constants, currentFragmentId and
     * switchFragment.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Working local record; submitFragmentData replaces it with a fresh "examine_temp" query on
     * every save.
     */
    public ECheDaiCacheBean cacheBean;
    /**
     * Is "ECHEDAI_DRAFT" when opened with a draftId, otherwise "ECHEDAI_EXAMINE". The upload
     * callbacks write beans back to the draft cache only in draft mode.
     */
    public String examineType;

    /**
     * These match the insertion order in initParams. Position 6, the confirm page, has no
     * constant, so submitFragmentData does nothing while it is showing.
     */
    private static final int PERSONAL_INFO_INDEX = 0;
    private static final int VEHICLE_INFO_INDEX = 1;
    private static final int PROFESSIONAL_INFO_INDEX = 2;
    private static final int ENTERPRISE_INFO_INDEX = 3;
    private static final int CREDIT_INFO_INDEX = 4;
    private static final int CONTACTS_INFO_INDEX = 5;

    /**
     * Starts at 0 because initParams shows only the personal page; only switchFragment changes it.
     */
    private int currentFragmentId = 0;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    public boolean isEditable = true;

    /**
     * Full-screen image viewer that sits over the pages; a tap on it or the back key hides it.
     */
    @BindView(R.id.photoview)
    public PhotoView photoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_examine);
        // Absent from the intent gives null, which later checks treat as blank, meaning no draft
        // exists yet.
        draftId = getIntent().getStringExtra("draftId");
        // The pages' pickers read the option lists the order list cached (SharedPrefsStore.saveOptions).
        optionData = GsonUtil.fromJson(SharedPrefsStore.getInstance(this).getOptions(), OptionBean.DataBean.class);
        // The layout, draftId and optionData are set before super.onCreate, so they are already in
        // place for anything the host's onCreate does.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and the model, so its results arrive at the IView
        // callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {

        if (!AppUtils.isBlank(draftId)) {
            // Draft mode: the draft record found by id is the source of the working record.
            ECheDaiCacheBean temp = AppState.getInstance().getDaoOpe().queryByDraftId(draftId);
            cacheBean = AppState.getInstance().getDaoOpe().getNewECheDaiCacheBeanFromDrift(temp);
            examineType = "ECHEDAI_DRAFT";
        } else {
            examineType = "ECHEDAI_EXAMINE";
            // New-entry mode resumes any unfinished audit stored under the "examine_temp" type.
            cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");
            // queryByType answers a blank record (no type) when there is none.
            if (cacheBean.getExamine_type() == null) {
                // Builds a fresh record with draft id "-1", tagged with the type that the later
                // queryByType calls look up.
                cacheBean = new ECheDaiCacheBean();
                cacheBean.setDraft_id("-1");
                cacheBean.setExamine_type("examine_temp");
            }

            String personal_data_entity = cacheBean.getPersonal_data_entity();
            DebugLog.warn(logTag, "onCreate--personal_data_entity = " + personal_data_entity);
            // If personal data was saved before, its id becomes draftId. This lets updateTitle
            // keep the save button on later pages and makes saving skip the draft-count check.
            if (!AppUtils.isBlank(personal_data_entity)) {
                presenter.setPersoanalBean(GsonUtil.fromJson(personal_data_entity, BasePersonalBean.class));
                draftId = presenter.getPersoanalBean().getId();
            }
        }

        DebugLog.warn(logTag, "Examine_type = " + cacheBean.getExamine_type() + "--draftID = " + draftId);

        // The stored start time is overwritten only when the intent supplies one.
        String startAuditTime = getIntent().getStringExtra("startAuditTime");
        if (!AppUtils.isBlank(startAuditTime)) {
            cacheBean.setStartAuditTime(startAuditTime);
        }

        // Persists the working record, including any new start time, before the pages are built.
        AppState.getInstance().getDaoOpe().updateByExamineType(cacheBean);

        fragmentManager = getSupportFragmentManager();
        photoview.enable();
        // A tap on the viewer reaches onClick, which hides it.
        photoview.setOnClickListener(this);

        // Insertion order defines the page indices used by the *_INDEX constants,
        // submitFragmentData and switchFragment. Position 6 holds EConfirmFragment.
        fragments.add(new EPersonalInfoFragment());
        fragments.add(new EVehicleInfoFragment());
        fragments.add(new EProfessionalInfoFragment());
        fragments.add(new EEnterpriseInfoFragment());
        fragments.add(new ECreditinfoFragment());
        fragments.add(new EContactInfoFragment());
        fragments.add(new EConfirmFragment());


        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every page is added once and then hidden or shown, so each keeps its state instead of
        // being recreated on each switch.
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fm_content, fragment);
        }

        // Starts at 1, so only the personal page (index 0) stays visible.
        for (int i = 1; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }

        transaction.commit();
        setTitleBarFull(R.id.titlebar, "返回", "个人信息", "存草稿", this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * pageIndex is a page title string, not a number. The confirm title always hides the save
     * button. Without a draftId, any title other than the personal one also hides it, so for the
     * vehicle title the first branch shows the button and the last check hides it again.
     */
    public void updateTitle(String pageIndex) {
        titleTextCustom.setText(pageIndex);
        if (pageIndex.equals(getResources().getString(R.string.e_examine_confirm_title))) {
            titleRightCustom.setVisibility(View.GONE);
        } else {
            titleRightCustom.setVisibility(View.VISIBLE);
        }
        //没有草稿id时，只有个人信息页面显示存草稿按钮
        if (AppUtils.isBlank(draftId) && !pageIndex.equals(getResources().getString(R.string.e_examine_personinfo_title))) {
            titleRightCustom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving needs confirmation. Confirming deletes the temp record and the cached
            // images, then finishes.
            case R.id.title_left_custom:
                CommonUtils.showConfirmDialogForActivity(EExamineActivity.this, new DialogView() {


                    @Override
                    public void onDialogConfirm(int dialogId) {
                        clearDraft();
                        finish();
                    }

                    @Override
                    public void onDialogDismiss(int dialogId) {

                    }
                }, "确定要放弃此次编辑吗？", "", "确定", "取消", 0, true);
                break;
            case R.id.title_right_custom:
                // Only the page that is visible is saved.
                submitFragmentData(currentFragmentId);

                break;
            case R.id.photoview:
                photoview.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Saves one page by reading its JSON from the freshly queried temp record, not from the page
     * itself. The personal page has extra checks; the other pages upload only when their JSON is
     * non-blank, and otherwise do nothing and show no message.
     */
    private void submitFragmentData(int fragmentIndexId) {

        BaseFragment baseFragment = (BaseFragment) fragments.get(fragmentIndexId);
        baseFragment.isSupportLazyLoad(false);
        cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");
        DebugLog.warn(logTag, "currentFragmentId = " + fragmentIndexId);
        switch (fragmentIndexId) {
            // Blank JSON gives an empty bean, which then fails the card-name/number check below.
            case PERSONAL_INFO_INDEX:
                String personal_data_entity = cacheBean.getPersonal_data_entity();
                DebugLog.warn(logTag, "personal_data_entity = " + personal_data_entity);
                if (!AppUtils.isBlank(personal_data_entity)) {
                    presenter.setPersoanalBean(GsonUtil.fromJson(personal_data_entity, BasePersonalBean.class));
                } else {
                    presenter.setPersoanalBean(new BasePersonalBean());
                }

                boolean isEmpty = AppUtils.isBlank(presenter.getPersoanalBean().getCardName()) || AppUtils.isBlank(presenter.getPersoanalBean().getCardNo());

                boolean isEmployeeOrWages = AppUtils.isBlank(presenter.getPersoanalBean().getApplyBuzType());

                // A missing card name, card number or apply business type blocks the upload.
                // Confirming this dialog finishes the activity without clearing the temp record,
                // unlike the back button's dialog.
                if (isEmpty || isEmployeeOrWages) {
                    CommonUtils.showConfirmDialogForActivity(EExamineActivity.this, new DialogView() {


                        @Override
                        public void onDialogConfirm(int dialogId) {
                            finish();
                        }

                        @Override
                        public void onDialogDismiss(int dialogId) {

                        }
                    }, "温馨提示", getResources().getString(R.string.e_personal_save_note), "放弃", "取消", 1, true);
                    break;
                }
                // With no draft yet, the server's draft count is checked first, and
                // onGetDraftCountInfoSuccess continues the save. With a draftId the upload starts
                // at once.
                if (AppUtils.isBlank(draftId)) {
                    showLoading();
                    presenter.getDraftCountInfo("203");
                } else {
                    savePersonalInfo();
                }
                break;
            case VEHICLE_INFO_INDEX:
                String vehicle_data_entity = cacheBean.getVehicle_data_entity();
                DebugLog.warn(logTag, "vehicle_data_entity = " + vehicle_data_entity);

                // The loading indicator is shown only when an upload actually starts.
                if (!AppUtils.isBlank(vehicle_data_entity)) {
                    presenter.setVehicleBean(GsonUtil.fromJson(vehicle_data_entity, BaseVehicleBean.class));
                    showLoading();
                    presenter.uploadVechicleInfo(presenter.getVehicleBean());
                }
                break;
            case PROFESSIONAL_INFO_INDEX:
                String professional_data_entity = cacheBean.getProfessional_data_entity();
                DebugLog.warn(logTag, "professional_data_entity = " + professional_data_entity);
                if (!AppUtils.isBlank(professional_data_entity)) {
                    presenter.setProfessionalBean(GsonUtil.fromJson(professional_data_entity, BaseCompanyBean.class));
                    showLoading();
                    presenter.uploadProfessionalInfo(presenter.getProfessionalBean());
                }

                break;
            case ENTERPRISE_INFO_INDEX:
                String enterprise_data_entity = cacheBean.getEnterprise_data_entity();
                DebugLog.warn(logTag, "enterprise_data_entity = " + enterprise_data_entity);
                if (!AppUtils.isBlank(enterprise_data_entity)) {
                    presenter.setEnterpriseBean(GsonUtil.fromJson(enterprise_data_entity, BaseEnterpriseBean.class));
                    showLoading();
                    presenter.uploadEnterpriseInfo(presenter.getEnterpriseBean());
                }
                break;
            case CREDIT_INFO_INDEX:
                String credit_data_entity = cacheBean.getCredit_data_entity();
                DebugLog.warn(logTag, "credit_data_entity = " + credit_data_entity);
                if (!AppUtils.isBlank(credit_data_entity)) {
                    presenter.setCreditBean(GsonUtil.fromJson(credit_data_entity, BaseCreditBean.class));
                    showLoading();
                    presenter.uploadCreditInfo(presenter.getCreditBean());
                }
                break;
            case CONTACTS_INFO_INDEX:
                String contacts_data_entity = cacheBean.getContacts_data_entity();
                DebugLog.warn(logTag, "contacts_data_entity = " + contacts_data_entity);
                if (!AppUtils.isBlank(contacts_data_entity)) {
                    presenter.setContactsBean(GsonUtil.fromJson(contacts_data_entity, BaseContactBean.class));
                    showLoading();
                    presenter.uploadContactsInfo(presenter.getContactsBean());
                }
                break;
        }
    }

    /**
     * Shared by the direct path and the draft-count callback; the result arrives in
     * onUploadEpersonalInfoToServerSuccess.
     */
    private void savePersonalInfo() {
        showLoading();
        presenter.uploadPersonalInfo(presenter.getPersoanalBean());
    }

    private void showSaveSuccess() {
        showToast("保存成功");
    }

    /**
     * nextFragment is the page being hidden. The page shown sits offset positions from it, e.g.
     * index 2 with offset 1 shows index 3. An offset that lands outside 0..6 throws
     * IndexOutOfBoundsException.
     */
    public void switchFragment(Fragment nextFragment, int offset) {
        // indexOf gives -1 for a fragment not in the list, so an offset of 1 would then show index
        // 0.
        currentFragmentId = fragments.indexOf(nextFragment);
        currentFragmentId = currentFragmentId + offset;
        // The save button's visibility follows the target index before the pages switch.
        updateTitleRightVisibility(currentFragmentId);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(nextFragment);
        transaction.show(fragments.get(currentFragmentId));
        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, at the risk of the change being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Page 0 always shows the save button. Other pages show it only when a temp record with a
     * non-blank type exists; a missing record comes back blank. Whichever of this method or
     * updateTitle runs last decides the button.
     */
    private void updateTitleRightVisibility(int index) {
        if (index == 0) {
            titleRightCustom.setVisibility(View.VISIBLE);
        } else if (AppUtils.isBlank(AppState.getInstance().getDaoOpe().queryByType("examine_temp").getExamine_type())) {
            DebugLog.warn(logTag, "-----------2---------------");
            titleRightCustom.setVisibility(View.GONE);
        } else {
            titleRightCustom.setVisibility(View.VISIBLE);
        }
    }

    public void clearDraft() {
        //放弃编辑：删除暂存记录和缓存图片目录
        AppState.getInstance().getDaoOpe().deleteByType("examine_temp");
        File imageRootDir = new File(PicUploadActivity.imageRootDir);
        PicUploadActivity.deleteRecursively(imageRootDir);
    }

    @Override
    public void onGetDraftCountInfoSuccess(GetDraftCountInfoBean data) {
        // Blank data means the draft box has room, so the personal upload proceeds; otherwise
        // nothing is uploaded.
        if (AppUtils.isBlank(data.getData())) {
            savePersonalInfo();
        } else {
            showToast("保存失败，草稿箱已满");
        }
    }

    @Override
    public void onGetDraftCountInfoFail(String message, int type) {
        showToast(message);
    }

    @Override
    public void onUploadEpersonalInfoToServerSuccess(ModelBean data) {
        // The server's new id arrives as a number. For example, Gson reads 1234 as 1234.0,
        // intValue gives 1234, and draftId becomes "1234". Any other value leaves draftId
        // unchanged.
        if (data.getData() != null && data.getData() instanceof Number) {
            draftId = String.valueOf(((Number) data.getData()).intValue());
        }

        // Only drafts mirror the saved bean into the draft cache, keyed by draftId.
        if (examineType.equals("ECHEDAI_DRAFT")) {
            ECheDaiCacheDaoOpe.getInstance(this).insertPersonalInfoDataEntityJson(draftId, presenter.getPersoanalBean());
            DebugLog.warn(logTag, "personalBeanEntity = " + GsonUtil.toJson(ECheDaiCacheDaoOpe.getInstance(this).queryPersonalInfoData(draftId)));
        }
        showSaveSuccess();
    }


    @Override
    public void onUploadEvechicleInfoToServerSuccess() {
        showSaveSuccess();
        if (examineType.equals("ECHEDAI_DRAFT")) {
            ECheDaiCacheDaoOpe.getInstance(this).insertVehicleInfoDataEntityJson(draftId, presenter.getVehicleBean());
        }
    }


    @Override
    public void onUploadEProfessionalInfoToServerSuccess() {
        showSaveSuccess();
        if (examineType.equals("ECHEDAI_DRAFT")) {
            ECheDaiCacheDaoOpe.getInstance(this).insertProfessionalInfoDataEntityJson(draftId, presenter.getProfessionalBean());
        }
    }

    @Override
    public void onUploadEEnterpriseInfoToServerSuccess() {
        showSaveSuccess();
        if (examineType.equals("ECHEDAI_DRAFT")) {
            ECheDaiCacheDaoOpe.getInstance(this).insertEnterPriseInfoDataEntityJson(draftId, presenter.getEnterpriseBean());
        }
    }

    @Override
    public void onUploadECreditInfoToServerSuccess() {
        showSaveSuccess();
        if (examineType.equals("ECHEDAI_DRAFT")) {
            ECheDaiCacheDaoOpe.getInstance(this).insertCreditInfoDataEntityJson(draftId, presenter.getCreditBean());
        }

    }

    @Override
    public void onUploadEContactsInfoToServerSuccess() {
        showSaveSuccess();
        if (examineType.equals("ECHEDAI_DRAFT")) {
            ECheDaiCacheDaoOpe.getInstance(this).insertContactsInfoDataEntityJson(draftId, presenter.getContactsBean());
        }
    }

    @Override
    public void onRequestFailed(String msg) {
        showToast(msg);
    }

    @Override
    public boolean nextPage(Fragment page) {
        switchFragment(page, 1);
        return true;
    }

    /** The audit entry has no customer list import, no tabs to badge and a fixed page order. */
    @Override
    public void openCustomerManager() {
    }

    @Override
    public void setTabPercentAndRefresh(int index, String percent) {
    }

    @Override
    public void updateProfessionalTab(String professionalType) {
    }

    public String getDraftId() {
        return draftId;
    }

    /**
     * Changing the id changes updateTitle's button rule and whether saving the personal page
     * checks the draft count first.
     */
    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }


    @Override
    public void onBackPressed() {
        if (photoview.getVisibility() == View.VISIBLE) {
            photoview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestController.getInstance().cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResume2();
    }
}
