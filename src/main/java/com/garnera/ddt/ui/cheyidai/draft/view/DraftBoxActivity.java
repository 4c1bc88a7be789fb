/*
 * Runs the draft box screen of a loan application. It shows completion percentages for eight
 * sections of a draft and routes taps to each section's editor. The draft's fields live in a
 * static string map that other screens share through getDraftData. The map is loaded from Hawk
 * storage under the current draft id, or under "examine_draft" when no id is set. retry reloads
 * the map and, for a stored draft, asks the presenter for personal info. That success callback
 * fans out the other section queries, and each of their callbacks writes the whole map back to
 * Hawk and refreshes one label.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftBoxManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftBoxContact;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftBoxPresenterCompl;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as both the presenter's view (DraftBoxContact.IView) and the retry target; the presenter
 * reports back through the onQuery and onSync callbacks below.
 */
public class DraftBoxActivity extends BaseActivity<DraftBoxPresenterCompl, DraftBoxManager>
        implements Retryable, DraftBoxContact.IView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.draft_personal_progress)
    TextView draftPersonalProgress; // 个人信息完成度
    @BindView(R.id.draft_house_progress)
    TextView draftHouseProgress; // 房产资料完成度
    @BindView(R.id.draft_vehicle_progress)
    TextView draftVehicleProgress; // 车份信息完成度
    @BindView(R.id.draft_company_progress)
    TextView draftCompanyProgress; // 公司资料完成度
    @BindView(R.id.draft_enterprise_progress)
    TextView draftEnterpriseProgress; // 工商资料完成度
    @BindView(R.id.draft_income_progress)
    TextView draftIncomeProgress; // 流水资料完成度
    @BindView(R.id.draft_relatives_progress)
    TextView draftRelativesProgress; // 亲属好友资料完成度
    @BindView(R.id.draft_car_photo_progress)
    TextView draftCarPhotoProgress; // 照片资料完成度
    @BindView(R.id.user_no)
    TextView user_no;

    /**
     * Holds the shared draft as flat key-value strings, including a "draftId" entry and the
     * per-section "...Progress" values; each loadDraftData call replaces the whole map.
     */
    public static Map<String, String> draftData;
    /**
     * Holds the Hawk key of the current draft; a blank value means an unsaved draft kept under
     * "examine_draft". Because it is static, it outlives any single instance of this screen.
     */
    private static String draftId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_draft_box);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Hands this view and the model to the presenter, whose results arrive on the IView
        // callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        user_no.setText(AppUtils.getEmpNoLabel());
        ActivityStack.getInstance().addActivity(this);
        titleTextCustom.setText("草稿录单");
        // Overwrites the static id on every launch; a missing extra yields null, which replaces
        // any id left from an earlier draft.
        draftId = getIntent().getStringExtra("draftId");
        // Performs the first load of the map and the progress labels.
        retry();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({
            R.id.title_left_custom, R.id.draft_personal,
            R.id.draft_house, R.id.draft_vehicle,
            R.id.draft_company, R.id.draft_enterprise,
            R.id.draft_income, R.id.draft_relatives,
            R.id.draft_car_photo, R.id.official_record
    })
    @Override
    public void onClick(View v) {
        // Apart from back and personal info, each entry first checks the map's id. While that id
        // equals "examine_draft", meaning nothing is stored under a real id yet, a toast asks for
        // personal info first.
        switch (v.getId()) {
            case R.id.title_left_custom: // 返回
                finish();
                break;
            case R.id.draft_personal: // 个人材料
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.draft_house: // 房产材料
                if ("examine_draft".equals(draftData.get("draftId"))) {
                    showToast("请先填写个人信息！");
                }
                break;
            case R.id.draft_vehicle: // 车份材料
                if (!"examine_draft".equals(draftData.get("draftId"))) {
                    startActivity(new Intent(this, VehicleInfoActivity.class));
                } else {
                    showToast("请先填写个人信息！");
                }
                break;
            case R.id.draft_company: // 公司材料
                if (!"examine_draft".equals(draftData.get("draftId"))) {
                    startActivity(new Intent(this, CompanyInfoActivity.class));
                } else {
                    showToast("请先填写个人信息！");
                }
                break;
            case R.id.draft_enterprise: // 工商材料
                if (!"examine_draft".equals(draftData.get("draftId"))) {
                    startActivity(new Intent(this, EnterpriseInfoActivity.class));
                } else {
                    showToast("请先填写个人信息！");
                }
                break;
            case R.id.draft_income: // 流水材料
                if (!"examine_draft".equals(draftData.get("draftId"))) {
                    startActivity(new Intent(this, CreditInfoActivity.class));
                } else {
                    showToast("请先填写个人信息！");
                }
                break;
            case R.id.draft_relatives: // 亲属好友材料
                if ("examine_draft".equals(draftData.get("draftId"))) {
                    showToast("请先填写个人信息！");
                }
                break;
            case R.id.draft_car_photo: // 照片
                if (!"examine_draft".equals(draftData.get("draftId"))) {
                    startActivity(new Intent(this, CarPhotoActivity.class));
                } else {
                    showToast("请先填写个人信息！");
                }
                break;
            // Passes the static draftId, not the map entry, to ExamineActivity, then finishes this
            // screen so back does not return here.
            case R.id.official_record: // 开始正式录单
                if (!"examine_draft".equals(draftData.get("draftId"))) {
                    Intent intent = new Intent(DraftBoxActivity.this, ExamineActivity.class);
                    intent.putExtra("draftId", draftId);
                    startActivity(intent);
                    closeActivity();
                } else {
                    showToast("请先填写个人信息！");
                }
                break;
        }
    }

    /**
     * 显示完成度
     *
     * @param view TextView
     * @param s 完成度百分比
     */
    private void setProgressText(TextView view, String s) {
        // A null, blank or literal "null" value shows 0%. Otherwise the value is appended as-is
        // with no % added; for example, "60%" shows 完成:60%.
        if (s == null || AppUtils.isBlank(s) || s.equals("null")) {
            view.setText("完成:0%");
        } else {
            view.setText("完成:" + s);
        }
    }

    private void loadPersonalInfo() {
        // An unsaved draft skips the network query, so its labels show only locally stored values.
        if (!"examine_draft".equals(draftData.get("draftId"))) {
            showLoading();
            // Passes the shared map itself; the success callback then reads personalProgress back
            // out of it.
            presenter.queryPersonalInfo(draftData.get("draftId"),
                    "Q", 1,
                    "201", draftData);
        }
    }

    /**
     * 获取草稿信息
     *
     * @return Map<String   ,       String>
     */
    public static Map<String, String> getDraftData() {
        // Loads lazily, so other screens can read the draft before this activity has run; the key
        // used is whatever draftId holds at that moment.
        if (draftData == null) {
            loadDraftData();
        }
        return draftData;
    }

    /**
     * 保存草稿信息
     *
     * @param draftId   String
     * @param draftData Map<String   ,       String>
     */
    public synchronized static void saveDraft(String draftId, Map<String, String> draftData) {
        // Replaces the stored entry with the whole map. The method is static synchronized, so
        // saves from different callbacks cannot interleave their delete and put.
        Hawk.delete(draftId);
        Hawk.put(draftId, draftData);
    }

    /**
     * Promotes a draft to a named key. It drops the unsaved "examine_draft" entry, makes draftName
     * current, stamps it into the caller's map and stores that map. Example: cacheDraft("d1", m)
     * deletes "examine_draft" and "d1", sets draftId to "d1" and m's "draftId" to "d1", then
     * stores m under "d1".
     */
    public static void cacheDraft(String draftName, Map<String, String> draftData) {
        Hawk.delete("examine_draft");
        Hawk.delete(draftName);
        DraftBoxActivity.draftId = draftName;
        draftData.put("draftId", draftName);
        // Uses the static draftId assigned just above, so the key equals draftName.
        Hawk.put(draftId, draftData);

        // Logs every entry of the cached draft.
        for (String key : draftData.keySet()) {
            DebugLog.warn("DraftBoxActivity", "key= " + key + " -- value= " + draftData.get(key) + "\n");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the ActivityStack registration made in initParams.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void retry() {
        DebugLog.warn(logTag, "draftId = " + draftId);
        // Loading runs first so that both the personal-info query and the labels below read the
        // fresh map.
        loadDraftData();
        loadPersonalInfo();

        // 显示各项信息完成度
        setProgressText(draftPersonalProgress, draftData.get("personalProgress")); // 个人
        setProgressText(draftHouseProgress, draftData.get("houseProgress")); // 房产
        setProgressText(draftVehicleProgress, draftData.get("vehicleProgress")); // 车份
        setProgressText(draftEnterpriseProgress, draftData.get("enterpriseProgress")); // 工商
        setProgressText(draftCompanyProgress, draftData.get("companyProgress")); // 公司
        setProgressText(draftIncomeProgress, draftData.get("creditProgress")); // 流水
        setProgressText(draftRelativesProgress, draftData.get("relativeProgress")); // 亲属
        setProgressText(draftCarPhotoProgress, draftData.get("carPhotoProgress")); // 照片
    }

    public static void loadDraftData() {
        // With draftId "" the map comes from "examine_draft" and its id is forced to that
        // sentinel, which blocks section navigation. With draftId "d1" the map comes from "d1",
        // and "draftId" is added only if missing, so an id already stored is kept.
        if (AppUtils.isBlank(draftId)) {
            // Hawk returns the supplied empty HashMap when nothing is stored under the key, so
            // draftData is never left null here.
            draftData = Hawk.get("examine_draft", new HashMap<>());
            draftData.put("draftId", "examine_draft");
        } else {
            draftData = Hawk.get(draftId, new HashMap<>());
            if (!draftData.containsKey("draftId")) {
                draftData.put("draftId", draftId);
            }
        }
    }

    @Override
    public void onSyncRedisSuccess(ModelBean bean) {
        // 显示正在加载框
        showLoading();
        // 获取开始报审时间
        presenter.getStartAuditTime();
    }

    @Override
    public void onSyncRedisFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onGetStartAuditTimeSuccess(AuditTimeBean bean) {

    }

    @Override
    public void onGetStartAuditTimeFail(String msg, int statusCode) {
        showToast(msg);
    }

    /**
     * The other seven section queries are issued only after personal info succeeds. They all
     * receive the same shared map, so each later callback saves every update made so far.
     */
    @Override
    public void onQueryPersonalInfoSuccess() {
        // 保存Draft
        saveDraft(draftId, draftData);
        // 更新草稿录单首页完成度
        setProgressText(draftPersonalProgress, draftData.get("personalProgress"));
        // 查询完成提交刷新结果列表
        presenter.queryEnterpriseInfo(draftData, "Q",
                1, "201");
        presenter.queryCompanyInfo(draftData, "Q",
                1, "201");
        presenter.queryCreditInfo(draftData, "Q",
                1, "201");
        presenter.queryHouseInfo(draftData, "Q",
                1, "201");
        presenter.queryVehicleInfo(draftData, "Q",
                1, "201");
        presenter.queryRelativiesInfo(draftData, "Q",
                1, "201");
        presenter.queryCarInfo(draftData, "Q",
                1, "201");
    }

    @Override
    public void onQueryPersonalInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryCompanyInfoSuccess() {
        // Each section callback persists the entire shared map, not just its own section, and then
        // refreshes that section's label.
        saveDraft(draftId, draftData);
        setProgressText(draftCompanyProgress, draftData.get("companyProgress"));
    }

    @Override
    public void onQueryCompanyInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryEnterpriseInfoSuccess() {
        saveDraft(draftId, draftData);
        setProgressText(draftEnterpriseProgress, draftData.get("enterpriseProgress"));
    }

    @Override
    public void onQueryEnterpriseInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryIncomeInfoSuccess() {
        saveDraft(draftId, draftData);
        setProgressText(draftIncomeProgress, draftData.get("incomeProgress"));
    }

    @Override
    public void onQueryIncomeInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryHouseInfoSuccess() {
        saveDraft(draftId, draftData);
        setProgressText(draftHouseProgress, draftData.get("houseProgress"));
    }

    @Override
    public void onQueryHouseInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryVehicleInfoSuccess() {
        saveDraft(draftId, draftData);
        setProgressText(draftVehicleProgress, draftData.get("vehicleProgress"));
    }

    @Override
    public void onQueryVehicleInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryRelativiesInfoSuccess() {
        saveDraft(draftId, draftData);
        setProgressText(draftRelativesProgress, draftData.get("relativeProgress"));
    }

    @Override
    public void onQueryRelativiesInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryCarInfoSuccess() {
        saveDraft(draftId, draftData);
        setProgressText(draftCarPhotoProgress, draftData.get("carPhotoProgress"));
    }

    @Override
    public void onQueryCarInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onQueryCreditInfoSuccess() {
        saveDraft(draftId, draftData);
        // Credit results update the income label using the same "creditProgress" key that retry
        // reads.
        setProgressText(draftIncomeProgress, draftData.get("creditProgress"));
    }

    @Override
    public void onQueryCreditInfoFail(String msg, int statusCode) {
        showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeActivity, the same path used after starting the official record.
        closeActivity();
    }

    /**
     * Single exit point used by back and by the official-record button.
     */
    private void closeActivity() {
        finish();
    }
}
