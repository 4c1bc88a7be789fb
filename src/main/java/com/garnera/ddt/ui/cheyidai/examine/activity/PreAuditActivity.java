/*
 * Runs the first pre-audit step, with the loan type taken from a query parameter of the launching
 * URI. Four vehicle inputs (plate city, model, first registration date, mileage) are held in
 * optItems and shown through OptListAdapter, and each picker writes its answer back into the
 * matching item before the list refreshes. On submit the items are validated, the vehicle's age in
 * days is checked against the loan type's limit, and seven request values go to the presenter. Its
 * success callback rechecks the maximum score before opening the second page. On start, an
 * unsubmitted draft kept in Hawk or in the DAO can be resumed or discarded.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.bean.AuditTimeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.examine.model.PreAuditManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.Car300AddressProvider;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAuditContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PreAuditPresenterCompl;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.DimenUtil;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 预审第1页（车易贷预审）
 * 填写车辆信息后提交初审，成功后跳转预审第二个界面
 */

public class PreAuditActivity extends BaseActivity<PreAuditPresenterCompl, PreAuditManager>
        implements PreAuditContact.IView {


    @BindView(R.id.rcv_1)
    RecyclerView rcv1;
    @BindView(R.id.preaudit_skip)
    TextView preaudit_skip;

    @BindView(R.id.examine_setp1_spot)
    TextView examine_setp1_spot;

    @BindView(R.id.examine_setp2)
    TextView examine_setp2;

    private OptListAdapter optAdapter;
    private String loanType;

    /**
     * Created on first use and then reused, so its listener keeps writing into the
     * first-registration item captured at that moment.
     */
    private DatePickerDialog datePicker;

    //AlertDialog-来源第三方
    private AlertDialog addressDialog;

    /**
     * Position matters: submit reads the date from index 2 and the mileage from index 3, and
     * handleItemClick matches items by the exact title text set in initParams.
     */
    private ArrayList<OptItemBean> optItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pre_audit);
        // loanType comes from the intent's data URI query, not from an extra; an intent without
        // data leaves it unset.
        Uri uri = getIntent().getData();
        if (uri != null) {
            loanType = uri.getQueryParameter(AppConstants.XF_MODE_KEY);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        preaudit_skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        Drawable setp1 = getResources().getDrawable(R.drawable.spot_div_def);
        examine_setp1_spot.setCompoundDrawablesWithIntrinsicBounds(null, setp1, null, null);

        Drawable setp2 = getResources().getDrawable(R.drawable.submitinformation_ic_def);
        examine_setp2.setCompoundDrawablesWithIntrinsicBounds(null, setp2, null, null);
        examine_setp2.setTextColor(getResources().getColor(R.color.item_CCCCCC));

        setTitleBarFull(R.id.titlebar, "返回", "资质初审", "产品介绍", this);

        rcv1.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                DimenUtil.dp2px(context, 15.0F), R.drawable.item_break_shape));

        // The first three rows are pick-only and show "请选择" until something is chosen; the fourth
        // is a text field for numeric decimal input with "万公里" as its unit.
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("车牌所在城市"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请选择"), true));
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("车辆型号"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请选择"), true));
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("首次上牌"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请选择"), true));
        optItems.add(new OptItemBean(new OptItemBean.TitleBean("行驶里程"), new OptItemBean.EtBean("万公里", "请输入", 7, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL), new OptItemBean.ContentBean(), false));

        rcv1.setLayoutManager(new LinearLayoutManager(this));
        optAdapter = new OptListAdapter(this, optItems, this);
        rcv1.setAdapter(optAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Drafts for "鑫抵贷" live in Hawk under "examine_temp", while drafts for "鑫信贷" live in a DAO
        // row of that type. Any other loan type skips the draft prompt.
        if (loanType.equals("鑫抵贷")) {
            //判断是否有缓存 如果有缓存 提供选择 继续编辑 or 清除草稿
            DebugLog.warn(logTag, "contains = " + Hawk.contains("examine_temp"));
            if (Hawk.contains("examine_temp")) {
                //草稿的审核开始时间已过期则清除草稿
                HashMap<String, String> temp1 = Hawk.get("examine_temp", new HashMap<String, String>());
                // startAuditTime is a timestamp string in seconds, scaled by 1000 to compare with
                // the current time in milliseconds. A blank value keeps the draft without any age
                // check.
                String audit_time = temp1.get("startAuditTime");

                if (!AppUtils.isBlank(audit_time)) {
                    try {
                        long now_time = DateUtil.getNowDate().getTime();
                        long give_time = Long.parseLong(audit_time) * 1000L;

                        long rang = now_time - give_time;
                        // E.g. a start time 16200 seconds before now gives rang = 16200000 and the
                        // draft is cleared, while one a second more recent gives 16199000 and is
                        // kept.
                        if (rang >= 16200000L) {
                            //已超过4.5小时 就清除缓存数据
                            clearDraft(loanType);
                        }
                    } catch (Exception e) {
                        // A timestamp that fails to parse is treated the same as an expired one.
                        clearDraft(loanType);
                    }
                }
            }
            // Checked again because the expiry step above may have just deleted the draft.
            if (Hawk.contains("examine_temp")) {
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int dialogId) {
                        //接着编辑
                        showLoading();
                        // Both loan types resume in XinDiDaiOrderActivity, and this page then
                        // finishes.
                        startActivity(new Intent(PreAuditActivity.this, XinDiDaiOrderActivity.class));
                        closePage();
                    }

                    @Override
                    public void onDialogDismiss(int dialogId) {
                        // Cancelling discards the draft, including its image folder.
                        clearDraft(loanType);
                    }

                }, "您上次填写的资料还没提交，是否继续编辑？",
                        "", "继续编辑", "取消", 0, true);
            }

        } else if (loanType.equals("鑫信贷")) {
            //判断是否有缓存 如果有缓存 提供选择 继续编辑 or 清除草稿
            ECheDaiCacheBean eb = AppState.getInstance().getDaoOpe().queryByType("examine_temp");

            // Unlike the Hawk path, the DAO draft gets no expiry check here.
            if (eb != null) {
                //查询成功 弹窗提示
                DebugLog.warn(logTag, "Examine_type = " + eb.getExamine_type() + "--Draft_id = " + eb.getDraft_id());
                CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                    @Override
                    public void onDialogConfirm(int dialogId) {
                        //接着编辑
                        showLoading();
                        startActivity(new Intent(PreAuditActivity.this, XinDiDaiOrderActivity.class));
                        closePage();
                    }

                    @Override
                    public void onDialogDismiss(int dialogId) {
                        clearDraft(loanType);
                    }

                }, "您上次填写的资料还没提交，是否继续编辑？",
                        "", "继续编辑", "取消", 0, true);
            }

        }
    }

    @OnClick({R.id.title_left_custom, R.id.tv_next, R.id.preaudit_skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping opens the examine screen with an empty AuditTimeBean and bypasses the
            // assessment; the link is made visible after an assessment failure.
            case R.id.preaudit_skip:
                if (loanType.equals("鑫抵贷")) {
                    Navigator.openExamine(context, new AuditTimeBean());
                } else if (loanType.equals("鑫信贷")) {
                    Navigator.openEExamine(context, new AuditTimeBean());
                }
                closePage();
                break;

            // List rows report clicks here because the adapter was given this activity as its
            // listener, with each row's OptItemBean stored in the view tag.
            case R.id.item_option:
                OptItemBean bean = (OptItemBean) v.getTag();
                handleItemClick(bean);
                break;

            case R.id.tv_next:
                submit();
                break;

            case R.id.title_left_custom:
                closePage();
                break;

            // The title bar's right action, labelled as the product introduction in initParams,
            // opens the explanation page for the current loan type.
            case R.id.title_right_custom:
                if (loanType.equals("鑫信贷")) {
                    Navigator.openLoanExplain(this, "", "", "", "鑫信贷");
                } else if (loanType.equals("鑫抵贷")) {
                    Navigator.openLoanExplain(this, "", "", "", "鑫抵贷");
                }
                break;

        }
    }

    /**
     * These start as empty strings rather than null, so submit's null check alone never catches an
     * unchosen city; the row content check does.
     */
    private String provinceId = "";
    private String cityId = "";

    private void handleItemClick(final OptItemBean item) {
        // Dispatch is on the visible title text, so these cases must match the titles added in
        // initParams exactly.
        switch (item.getTtBean().getTitle()) {
            case "车牌所在城市":
                // The selector dialog is built on the first tap and re-shown on later taps.
                if (addressDialog == null) {
                    AddressSelector builder = new AddressSelector(this);
                    builder.setAddressProvider(new Car300AddressProvider(this));
                    builder.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Province province, City city, County county, Street street) {
                            String address = "";
                            // If province or city is missing, the dereference throws and all three
                            // values reset to empty. The row then shows empty content, which
                            // submit rejects.
                            try {
                                address = province.name + " " + city.name;
                                provinceId = province.id + "";
                                cityId = city.id + "";
                            } catch (Exception e) {
                                address = "";
                                provinceId = "";
                                cityId = "";
                            }
                            item.getCtBean().setContent(address);
                            optAdapter.refreshDataSetChanged();
                            addressDialog.dismiss();
                        }
                    });
                    View view = builder.getView();
                    addressDialog = new AlertDialog.Builder(this).setView(view).show();
                } else {
                    addressDialog.show();
                }
                break;

            case "车辆型号":
                // The chosen model comes back through onActivityResult under REQUEST_CAR_MODEL.
                startActivityForResult(new Intent(this, Car300Activity.class), REQUEST_CAR_MODEL);
                break;

            case "首次上牌":
                if (datePicker == null) {
                    datePicker = new DatePickerDialog(this, new TripleValueListener() {
                        @Override
                        public void onValuesChanged(int year, int month, int day) {
                            // The parts are joined without zero padding, e.g. month 3 and day 5
                            // give "-3-5", which submit's yyyy-MM-dd parser still accepts. A date
                            // rejected by isInvalidDate leaves the row unchanged.
                            String s = year + "-" + month + "-" + day;
                            if (!DateUtil.isInvalidDate(PreAuditActivity.this, s)) {
                                item.getCtBean().setContent(s);
                                optAdapter.refreshDataSetChanged();
                            }
                        }
                    });
                }
                datePicker.show();
                break;
        }
    }

    private void submit() {
        optAdapter.saveEditContent();

        // An item fails when its field is in use, empty, and its hint lacks "选填". For a pick row
        // the toast joins hint and title, e.g. "请选择车辆型号", while the mileage row gives "请输入行驶里程".
        for (OptItemBean be : optItems) {
            if (be.getEtBean().isIfEditText() && (be.getEtBean().getContent() == null ||
                    be.getEtBean().getContent().length() < 1) && !be.getEtBean().getHint().contains("选填")) {
                showToast("请输入" + be.getTtBean().getTitle());
                return;
            }
            if (be.getCtBean().isIfContent() && (be.getCtBean().getContent() == null ||
                    be.getCtBean().getContent().length() < 1) && !be.getCtBean().getContent_hint().contains("选填")) {
                showToast(be.getCtBean().getContent_hint() + be.getTtBean().getTitle());
                return;
            }
        }

        // The order is fixed: province id, city id, then the brand, series and model ids from the
        // picked model, then the first-registration date text and the mileage text.
        String[] param = {provinceId, cityId, modelSeries.getBrandId(), modelSeries.getSeriesId(),
                modelSeries.getModel_id(),
                optItems.get(2).getCtBean().getContent(), optItems.get(3).getEtBean().getContent()};
        for (String aParam : param) {
            if (aParam == null) {
                showToast("请补全信息");
                return;
            }
        }

        //计算首次上牌日期与当前日期相差的天数
        DebugLog.warn(logTag, "" + param[5]);

        // Today is formatted and parsed back to drop its time of day, so the difference to the
        // parsed registration date is whole days, truncated by integer division.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
        String str = formatter.format(curDate);
        Date first_license_date = null;
        try {
            curDate = formatter.parse(str);
            first_license_date = formatter.parse(param[5]);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long days = (curDate.getTime() - first_license_date.getTime()) / (1000 * 60 * 60 * 24);

        // Months and years are only logged and checkAge uses days; e.g. 400 days gives month 13
        // and year 1.
        long month = days / 30; //按30天一个月计算
        long year = month / 12;

        DebugLog.warn(logTag, "相差" + 24 * days + "小时");
        DebugLog.warn(logTag, "相差" + days + "天");
        DebugLog.warn(logTag, "相差" + month + "月");
        DebugLog.warn(logTag, "相差" + year + "年");

        if (checkAge(days)) {
            showLoading();
            presenter.assessResultVer2(param);
        }

    }

    /**
     * Limits use 365-day years: "鑫抵贷" rejects 3650 days or more and "鑫信贷" rejects 2920 or more, so
     * 2919 days still passes for the latter. Other loan types always pass.
     */
    public boolean checkAge(long days) {
        if (loanType.equals("鑫抵贷")) {
            if (days >= 10 * 365) {
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        } else if (loanType.equals("鑫信贷")) {
            if (days >= (8 * 365)) {
                showToast(R.string.pre_audit_notyet);
                return false;
            }
        }
        return true;
    }

    //清除之前所保存的数据
    public void clearEditData() {
        showLoading();
        presenter.clearSeverEditData();
    }

    //清除之前所保存的草稿箱
    public void clearDraft(String loan_type) {
        // The draft's image folder is deleted for every loan type; only the removal of the stored
        // form data depends on the type.
        PicUploadActivity.deleteRecursively(new File(PicUploadActivity.imageRootDir));
        //清除之前所保存的数据
        if (loan_type.equals("鑫抵贷")) {
            Hawk.delete("examine_temp");
        } else if (loan_type.equals("鑫信贷")) {
            AppState.getInstance().getDaoOpe().deleteByType("examine_temp");
        }
    }

    @Override
    public void onAssessResultVer2Success(AssessResultVer2Bean bean) {
        // Applies the same score floors as the second page, 4 for "鑫抵贷" and 3 for "鑫信贷", to the
        // raw maximum before that page opens. A null data body does nothing.
        if (bean.getData() != null) {
            //判断数值大小
            if (loanType.equals("鑫抵贷") && bean.getData().getMax() < 4) {
                showToast("您的资质无法申请该产品!");
            } else if (loanType.equals("鑫信贷") && bean.getData().getMax() < 3) {
                showToast("您的资质无法申请该产品!");
            } else {
                Navigator.openPreAudit2(context, bean, loanType);
                closePage();
            }
        }
    }

    @Override
    public void onAssessResultVer2Fail(String msg, int code) {
        // A failure shows no message; it reveals the skip link as the way onward.
        preaudit_skip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClearSeverEditDataSuccess(ModelBean bean) {
    }

    @Override
    public void onClearSeverEditDataFail(String msg, int code) {
    }

    @Override
    public void onGetStartAuditTimeSuccess(AuditTimeBean bean) {
    }

    @Override
    public void onGetStartAuditTimeFail(String msg, int code) {
    }

    @Override
    public void queryOptionsSuccess(OptionBean bean) {
    }

    @Override
    public void queryOptionsFailed(String msg, int code) {
    }

    private static final int REQUEST_CAR_MODEL = 999;
    private ModelSeriesBean modelSeries;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled model picker leaves modelSeries and the model row as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CAR_MODEL) {
            modelSeries = (ModelSeriesBean) data.getSerializableExtra("result");

            for (OptItemBean bean : optItems) {
                // The model row is found by its title rather than by index, so its position in
                // optItems does not matter here.
                if ("车辆型号".equals(bean.getTtBean().getTitle())) {
                    bean.getCtBean().setContent(modelSeries.getModel_name());
                }
            }
            optAdapter.refreshDataSetChanged();

        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the page, and no draft is saved from here.
        closePage();
    }

    private void closePage() {
        finish();
    }
}
