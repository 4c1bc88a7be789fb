/*
 * Runs the final confirmation step of a multi-page examine flow hosted by ExamineActivity. Three
 * RecyclerViews show staff details, applicant and vehicle fields, and a remark, each backed by an
 * OptItemBean list and an OptListAdapter. Each time the fragment becomes visible, the lists are
 * rebuilt, refilled from the activity's shared formData map, and the staff record is requested
 * from the presenter. Going back or submitting first copies every field value into formData.
 * Submitting then validates the form, checks the plate number and, if that succeeds, sends
 * formData with the staff record for audit.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.OptItemBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PicUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.model.ConfirmManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ConfirmContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ConfirmPresenterCompl;
import com.garnera.ddt.ui.cheyidai.examine.presenter.OptListAdapter;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DimenUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.DividerItemDecoration;
import com.garnera.ddt.widget.dialog.ComfirmDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view: the presenter reports back through the on...Success and
 * on...Fail callbacks below, and that is how a submit moves from the plate check to the audit
 * submission.
 */
public class ConfirmFragment extends BaseFragment<ConfirmPresenterCompl, ConfirmManager> implements ConfirmContact.IView {

    @BindView(R.id.rcv_1)
    RecyclerView rcv1;
    @BindView(R.id.rcv_2)
    RecyclerView rcv2;
    @BindView(R.id.rcv_3)
    RecyclerView rcv3;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.confirm_notice)
    TextView confirmNotice;

    /**
     * Host activity, stored in onCreate; its formData map is the state shared with the other pages
     * of the flow.
     */
    private ExamineActivity activity;
    /**
     * Request codes for the pickers started in onItemClick; onActivityResult uses them to decide
     * which list and field a returned result fills.
     */
    private final int REQUEST_CODE_ADDR = 999;
    private final int REQUEST_CODE_CAR = 998;
    private final int REQUEST_CODE_LICENCE = 997;
    private final int REQUEST_CODE_REMARK = 996;

    /**
     * Staff section items; the list is refilled in onHiddenChanged together with a new adapter, so
     * a list and its adapter are always replaced as a pair.
     */
    private ArrayList<OptItemBean> staffItems = new ArrayList<>();
    private OptListAdapter staffAdapter;
    /**
     * Applicant and vehicle fields, in the fixed order set in onHiddenChanged; other methods read
     * by position: index 3 is the amount and index 6 the plate number.
     */
    private ArrayList<OptItemBean> optItems = new ArrayList<>();
    private OptListAdapter optAdapter;
    /**
     * Holds only the remark row; onItemClick reports its index within this list, not within
     * optItems.
     */
    private ArrayList<OptItemBean> remarkItems = new ArrayList<>();
    private OptListAdapter remarkAdapter;
    private List<String> occupations = new ArrayList<>();

    /**
     * Stays null until onSetStaffInfoSuccess runs; passed as is to submitAuditData.
     */
    private CheckExistStaffBean staffInfo;
    /**
     * Kept apart from the displayed car series text, which joins brand and series with a space;
     * both are also saved under the "carBrand" and "carSeries" keys of formData.
     */
    private String carBrand;
    private String carSeries;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be hosted by ExamineActivity; any other host raises
        // ClassCastException here.
        activity = ((ExamineActivity) getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm;
    }

    @Override
    public void initView() {
        // Connects this view to the presenter and model supplied by BaseFragment before any
        // presenter call is made.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Each list gets a 15dp divider and a vertical LinearLayoutManager; nested scrolling is
        // turned off so the lists do not take nested scroll events.
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());

        rcv1.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, DimenUtil.dp2px(getActivity(), 15.0F), R.drawable.item_break_shape));
        rcv2.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, DimenUtil.dp2px(getActivity(), 15.0F), R.drawable.item_break_shape));
        rcv3.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, DimenUtil.dp2px(getActivity(), 15.0F), R.drawable.item_break_shape));
        rcv1.setNestedScrollingEnabled(false);
        rcv2.setNestedScrollingEnabled(false);
        rcv3.setNestedScrollingEnabled(false);
        rcv1.setLayoutManager(new LinearLayoutManager(activity));
        rcv2.setLayoutManager(new LinearLayoutManager(activity));
        rcv3.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        occupations.add("企业股东");
        occupations.add("受薪人士");
        occupations.add("自雇人士");
        // The notice is shown only when the host reports page index 3.
        if (activity.getPageIndex() == 3)
            confirmNotice.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_last, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Adapter rows pass this fragment as their click listener; the clicked view carries
            // its OptItemBean as the tag.
            case R.id.item_option:
                onItemClick((OptItemBean) v.getTag());
                break;
            case R.id.tv_last:
                // Values are copied into formData before switching, so they survive the rebuild in
                // onHiddenChanged when the user returns.
                onPageLoaded();
                activity.switchFragment(this, -1);
                break;
            case R.id.tv_submit:
                // Saving happens even if validation then fails, so formData always reflects the
                // latest input.
                onPageLoaded();
                if (validateForm()) {
                    showLoading();
                    // Index 6 is the plate number row; its picked text is checked first, and only
                    // onCheckPlateNoSuccess goes on to submit.
                    presenter.checkPlateNo(optItems.get(6).getCtBean().getContent());
                }
                break;
        }
    }

    /**
     * 恢复表单
     */
    private void restoreFormData() {
        // With an empty formData nothing is restored, and the freshly built rows keep their
        // default contents.
        if (activity.formData.size() == 0) return;
        carBrand = activity.formData.get("carBrand");
        carSeries = activity.formData.get("carSeries");
        DebugLog.warn(logTag, "carBrand = " + carBrand);
        DebugLog.warn(logTag, "carSeries = " + carSeries);
        for (OptItemBean bean : staffItems) {
            // Each row is matched to a formData key derived from its title; a missing key restores
            // an empty string rather than leaving the default.
            String fieldKey = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String fieldValue = "";
            if (activity.formData.containsKey(fieldKey))
                fieldValue = activity.formData.get(fieldKey);
            if (bean.getEtBean().isIfEditText())
                bean.getEtBean().setContent(fieldValue);
            else if (bean.getCtBean().isIfContent())
                bean.getCtBean().setContent(fieldValue);
        }
        for (OptItemBean bean : optItems) {
            String fieldKey = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String fieldValue = "";
            if (activity.formData.containsKey(fieldKey))
                fieldValue = activity.formData.get(fieldKey);
            if (bean.getEtBean().isIfEditText())
                bean.getEtBean().setContent(fieldValue);
            else if (bean.getCtBean().isIfContent())
                bean.getCtBean().setContent(fieldValue);
            // When both car parts are known, the car series row shows "brand series" in place of
            // any stored text.
            if ("车系".equals(bean.getTtBean().getTitle()) && carBrand != null && carSeries != null) {
                bean.getCtBean().setContent(carBrand + " " + carSeries);
            }
        }
        for (OptItemBean bean : remarkItems) {
            String fieldKey = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String fieldValue = "";
            if (activity.formData.containsKey(fieldKey))
                fieldValue = activity.formData.get(fieldKey);
            if (bean.getEtBean().isIfEditText())
                bean.getEtBean().setContent(fieldValue);
            else if (bean.getCtBean().isIfContent())
                bean.getCtBean().setContent(fieldValue);
        }
        // Adapters are refreshed once after all three lists are filled.
        staffAdapter.refreshDataSetChanged();
        optAdapter.refreshDataSetChanged();
        remarkAdapter.refreshDataSetChanged();
    }

    /**
     * 表单验证
     */
    private boolean validateForm() {
        // The adapters save edit content before the beans are read by the checks below.
        staffAdapter.saveEditContent();
        optAdapter.saveEditContent();
        remarkAdapter.saveEditContent();
        Gson gson = new Gson();
        // The uploaded licence photos arrive as a JSON list under "media-14"; when that entry is
        // blank, imageList keeps whatever it held before.
        String imagelist = activity.formData.get("media-14");
        if (!AppUtils.isBlank(imagelist)) {
            imageList.clear();
            imageList = gson.fromJson(imagelist, new TypeToken<List<ImageBaseBean>>() {
            }.getType());
        }
        // Gson can return null for the JSON text, so null and empty are both treated as no photo.
        if (imageList == null || imageList.size() == 0) {
            showToast("请上传行驶证主页照片");
            return false;
        }
        for (OptItemBean bean : optItems) {
            /*******************以下为判空验证********************/
            if (bean.getEtBean().isIfEditText()) {
                // A blank field fails unless its hint contains "选填"; the first failing row stops
                // validation with a toast naming its title.
                if ((bean.getEtBean().getContent() == null || bean.getEtBean().getContent().length() < 1) &&
                        !bean.getEtBean().getHint().contains("选填")) {
                    showToast("请输入" + bean.getTtBean().getTitle());
                    return false;
                }
            }
            if (bean.getCtBean().isIfContent()) {
                // For picker rows the toast is hint plus title, so an empty car series row shows
                // "请选择车系".
                if ((bean.getCtBean().getContent() == null || bean.getCtBean().getContent().length() < 1) &&
                        !bean.getCtBean().getContent_hint().contains("选填")) {
                    showToast(bean.getCtBean().getContent_hint() + bean.getTtBean().getTitle());
                    return false;
                }
            }
            /*******************以下为字段逻辑验证********************/
            if ("证件号码".equals(bean.getTtBean().getTitle())) {
                // Only the ID number and engine number rows get format checks; the engine number
                // needs at least 4 characters.
                if (!CommonUtils.isValidIdCard(bean.getEtBean().getContent())) {
                    showToast("证件号格式不正确");
                    return false;
                }
            } else if ("发动机号码".equals(bean.getTtBean().getTitle())) {
                if (bean.getEtBean().getContent() == null || bean.getEtBean().getContent().length() < 4) {
                    showToast("发动机号码格式不正确");
                    return false;
                }
            }
        }
        //3~100万
        try {
            // The amount is in units of 万 and may have at most two decimals: "12.345" throws with
            // no message and shows the format toast, while "2.5" parses but is below 3, so it
            // throws "1" and shows the range toast.
            String[] strs = optItems.get(3).getEtBean().getContent().split("\\.");
            if (strs.length > 1) {
                if (strs[1].length() > 2) {
                    throw new Exception();
                }
            }
            // Any parse failure, such as a non-numeric value, lands in the catch and shows the
            // format toast.
            Double price = Double.valueOf(optItems.get(3).getEtBean().getContent());
            if (price < 3 || price > 100) throw new Exception("1");
        } catch (Exception e) {
            showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~100万" : "申请金额格式不正确");
            return false;
        }
        return true;
    }

    private void onItemClick(OptItemBean bean) {
        // Rows whose title is not listed here are edited in place and do nothing on click.
        switch (bean.getTtBean().getTitle()) {
            case "车系":
                Intent intent2 = new Intent(activity, CarFKActivity.class);
                intent2.putExtra("title", "车系");
                // The row index goes out with the request and comes back in the result, so
                // onActivityResult knows which row to fill.
                intent2.putExtra("index", optItems.indexOf(bean));
                startActivityForResult(intent2, REQUEST_CODE_CAR);
                break;
            case "车牌号码":
                Intent intent3 = new Intent(activity, LicencePickerActivity.class);
                intent3.putExtra("title", "车牌号码");
                intent3.putExtra("index", optItems.indexOf(bean));
                intent3.putExtra("licence", bean.getCtBean().getContent());
                startActivityForResult(intent3, REQUEST_CODE_LICENCE);
                break;
            case "住宅地址":
                Intent intent = new Intent(activity, AddrPickerActivity.class);
                intent.putExtra("title", "住宅地址");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", bean.getCtBean().getContent());
                intent.putExtra("index", optItems.indexOf(bean));
                // The host supplies the stored area code for this address, so the picker can start
                // from the earlier choice.
                intent.putExtra("addrcode", activity.getParentCode("住宅地址"));
                startActivityForResult(intent, REQUEST_CODE_ADDR);
                break;
            case "备注":
                Intent intent5 = new Intent(activity, GetTextActivity.class);
                intent5.putExtra("maxlen", 200);
                intent5.putExtra("defvalue", bean.getCtBean().getContent());
                intent5.putExtra("title", "备注");
                // The index is taken within remarkItems, matching how the REQUEST_CODE_REMARK
                // result is applied.
                intent5.putExtra("index", remarkItems.indexOf(bean));
                startActivityForResult(intent5, REQUEST_CODE_REMARK);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Lists and adapters are rebuilt on every show, so any row state not saved in formData is
        // lost between visits.
        if (!hidden) {
            activity.setTitleText(getResources().getString(R.string.examine_confirm_title));
            staffItems.clear();
            optItems.clear();
            remarkItems.clear();
            staffItems.add(new OptItemBean(new OptItemBean.TitleBean("员工编号"),
                    new OptItemBean.EtBean(), new OptItemBean.ContentBean(""), false));
            staffItems.add(new OptItemBean(new OptItemBean.TitleBean("所属公司"),
                    new OptItemBean.EtBean(), new OptItemBean.ContentBean(""), false));
            staffAdapter = new OptListAdapter(activity, staffItems, this);
            rcv1.setAdapter(staffAdapter);

            optItems.add(new OptItemBean(new OptItemBean.TitleBean("姓名"), new OptItemBean.EtBean("请输入", 10, 96), new OptItemBean.ContentBean(), false));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("移动电话"), new OptItemBean.EtBean("请输入", 11, 3), new OptItemBean.ContentBean(), false));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("证件号码"), new OptItemBean.EtBean("请输入", -1, -1), new OptItemBean.ContentBean(), false));
            // Amount row with the unit "万"; validateForm reads it by position 3, so inserting rows
            // above it shifts that index.
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("申请金额"), new OptItemBean.EtBean("万", "请输入", 5, 8194), new OptItemBean.ContentBean(), false));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("住宅地址"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请选择"), true));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("车系"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请选择"), true));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("车牌号码"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("请选择"), true));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("车辆识别代码"), new OptItemBean.EtBean("请输入", 17, -1), new OptItemBean.ContentBean(), false));
            optItems.add(new OptItemBean(new OptItemBean.TitleBean("发动机号码"), new OptItemBean.EtBean("请输入", 20, -1), new OptItemBean.ContentBean(), false));
            optAdapter = new OptListAdapter(activity, optItems, this);
            rcv2.setAdapter(optAdapter);

            remarkItems.add(new OptItemBean(new OptItemBean.TitleBean("备注"), new OptItemBean.EtBean(), new OptItemBean.ContentBean("选填"), true));
            remarkAdapter = new OptListAdapter(activity, remarkItems, this);
            rcv3.setAdapter(remarkAdapter);

            // Restore must follow the rebuild so saved values land in the new beans; the staff
            // fetch then overwrites the two staff rows when it returns.
            restoreFormData();
            showLoading();
            presenter.setStaffInfo();
        }
    }

    @Override
    public String getPageTitle() {
        return "信息确认";
    }

    @Override
    public void onPageLoaded() {
        // Writes every row into formData under the key derived from its title: edit text when the
        // row is editable, otherwise its content, otherwise an empty string.
        staffAdapter.saveEditContent();
        optAdapter.saveEditContent();
        for (OptItemBean bean : staffItems) {
            String key = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String value = bean.getEtBean().isIfEditText() ? bean.getEtBean().getContent() :
                    bean.getCtBean().isIfContent() ? bean.getCtBean().getContent() : "";
            activity.formData.put(key, value);
        }
        for (OptItemBean bean : optItems) {
            String key = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String value = bean.getEtBean().isIfEditText() ? bean.getEtBean().getContent() :
                    bean.getCtBean().isIfContent() ? bean.getCtBean().getContent() : "";
            activity.formData.put(key, value);
        }
        for (OptItemBean bean : remarkItems) {
            String key = FormValueConverter.toFieldKey(bean.getTtBean().getTitle());
            String value = bean.getEtBean().isIfEditText() ? bean.getEtBean().getContent() :
                    bean.getCtBean().isIfContent() ? bean.getCtBean().getContent() : "";
            activity.formData.put(key, value);
        }
        // The car parts are stored separately so restoreFormData can rebuild the joined display
        // text.
        activity.formData.put("carBrand", carBrand);
        activity.formData.put("carSeries", carSeries);
        // Passes formData under "examine_temp", the same key deleted from Hawk after a successful
        // submit.
        FormValueConverter.reportHawkState("examine_temp", activity.formData);
    }

    @Override
    public void onSetStaffInfoSuccess(CheckExistStaffBean bean) {
        staffInfo = bean;
        // Without data the staff rows keep their empty contents and no error is shown.
        if (staffInfo.getData() != null) {
            staffItems.get(0).getCtBean().setContent(staffInfo.getData().getStaffNum());
            staffItems.get(1).getCtBean().setContent(staffInfo.getData().getDeptName());
            staffAdapter.refreshDataSetChanged();
        }
    }

    @Override
    public void onSetStaffInfoFail(String result, int from) {
        showToast(result);
    }

    @Override
    public void onCheckPlateNoSuccess(CarInfoBean bean) {
        showLoading();
        // A passing plate check goes straight on to the audit submission, using formData as saved
        // by onPageLoaded.
        presenter.submitAuditData(ExamineActivity.examineId, activity.formData, staffInfo);
    }

    @Override
    public void onCheckPlateNoFail(String result, int from) {
        showToast(result);
    }

    @Override
    public void onSubmitAuditDataSuccess(OrderComfirmBean bean) {
        // Status 2 means the borrower is locked by another party; bean data holds the lock time as
        // "yyyy-MM-dd HH:mm:ss".
        if (bean.getStatus() == 2) { //7天的保护期
            //获取7天以后的日期
            Calendar c = new GregorianCalendar();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                // If the lock time cannot be parsed, the server message is shown and no dialog
                // appears.
                date = df.parse(bean.getData().toString());
            } catch (ParseException e) {
                e.printStackTrace();
                showToast(bean.getMessage());
                return;
            }
            c.setTime(date);
            // Adds 7 days by raising day-of-month; GregorianCalendar is lenient by default, so a
            // day past the month's end rolls into the next month.
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 7);
            // If the lock started 2 days 3 hours ago, the end is 4 days 21 hours ahead, so the
            // dialog shows "4天21小时0分".
            int seconds = secondsUntil(df.format(c.getTime()));
            CommonUtils.showConfirmDialogForActivity(activity, new DialogView() {
                @Override
                public void onDialogConfirm(int requestCode) {

                }

                @Override
                public void onDialogDismiss(int requestCode) {

                }
            }, "", "无法交单当前借款人已被其他同行锁单，预计保护期剩余 " + formatRemaining(seconds) + "，您可先保存草稿，保护期过后再尝试交单", "我知道了", "", 0, true);
        } else if (bean.getStatus() == 1) {
            //提示
            String msg = "您可以在单子模块查看审批进度";
            // The pending order count is added to the message only when present and not blank.
            if (bean.getData() != null && !AppUtils.isBlank(bean.getData().getPendingListNum()))
                msg += "<br>您前面已有<a><font color=\"#CEA76E\">" + bean.getData().getPendingListNum() + "</a>个单子正在审核</br>";
            ComfirmDialog comfirmDialog = new ComfirmDialog(getContext(), R.style.MyAlertDialog);
            comfirmDialog.setContent("提交成功！", msg, "好，我知道了", 0, new DialogView() {
                @Override
                public void onDialogConfirm(int requestCode) {
                    // Confirming clears the local image folder and the saved draft, then opens the
                    // home screen on tab 1 and closes this flow.
                    PicUploadActivity.deleteRecursively(new File(PicUploadActivity.imageRootDir));
                    Hawk.delete("examine_temp");
                    startActivity(new Intent(getActivity(), HomeActivity.class).putExtra("tab_index", 1));
                    getActivity().finish();
                }

                @Override
                public void onDialogDismiss(int requestCode) {

                }
            });
            //刷新单子
            EventBusBean eventBusBean = new EventBusBean();
            // The order list refresh is posted at once, without waiting for the dialog to be
            // confirmed.
            eventBusBean.setEventKey("FRAGMENT_ORDER_REFRESH");
            EventBus.getDefault().post(eventBusBean);
        } else {
            // Any other status shows only the server message.
            showToast(bean.getMessage());
        }
    }

    @Override
    public void onSubmitAuditDataFail(String result, int from) {
        showToast(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local copy shadows the field; formData writes below still go through this.activity.
        ExamineActivity activity = this.activity;
        if (resultCode == activity.RESULT_OK && requestCode == REQUEST_CODE_ADDR) {
            String result = data.getStringExtra("result");
            int index = data.getIntExtra("index", -1);
            optItems.get(index).getCtBean().setContent(result);
            optAdapter.refreshDataSetChanged();
            // The address picker may also return a code key and value, which are stored straight
            // into formData next to the display text.
            String key = data.getStringExtra("codekey");
            if (key != null) {
                String code = data.getStringExtra("code");
                this.activity.formData.put(key, code);
            }
        } else if (activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_REMARK) {
            String result = data.getStringExtra("result");
            int index = data.getIntExtra("index", -1);
            remarkItems.get(index).getCtBean().setContent(result);
            remarkAdapter.refreshDataSetChanged();
            // The remark is also stored under "comfirm_remark", alongside the title-derived key
            // written in onPageLoaded.
            this.activity.formData.put("comfirm_remark", result);
        } else if (activity.RESULT_OK == resultCode && (requestCode == REQUEST_CODE_CAR || requestCode == REQUEST_CODE_LICENCE)) {
            String result = data.getStringExtra("result");
            DebugLog.warn(logTag, "result = " + result);
            if (requestCode == REQUEST_CODE_CAR) {
                // A car result of "A#B" sets brand "A" and series "B" and shows "A B"; a result
                // without "#" leaves the stored brand and series unchanged.
                String[] carParams = result.split("#");
                if (carParams.length > 1) {
                    carBrand = carParams[0];
                    carSeries = carParams[1];
                }
            }
            int index = data.getIntExtra("index", -1);
            // Plate results have "#" replaced the same way before display.
            optItems.get(index).getCtBean().setContent(result.replace("#", " "));
            optAdapter.refreshDataSetChanged();
        }
    }

    /**
     * Returns the whole seconds from now until the given "yyyy-MM-dd HH:mm:ss" time; a past time
     * gives a negative number, and a parse failure gives 0.
     */
    public static int secondsUntil(String strTime) {
        int second = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = new Date();
            Date date = sdf.parse(strTime);
            long l = date.getTime() - now.getTime();
            second = (int) (l / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }


    /**
     * Splits seconds into days, hours and minutes and drops leftover seconds: 90061 gives
     * "1天1小时1分", 0 gives "0天0小时0分", and any negative value gives "已过期".
     */
    public static String formatRemaining(int seconds) {
        String result;
        if (seconds >= 0) {
            long day = seconds / (24 * 3600);
            long hour = seconds % (24 * 3600) / 3600;
            long minute = seconds % 3600 / 60;
            long second = seconds % 60;
            result = day + "天" + hour + "小时" + minute + "分";
        } else {
            result = "已过期";
        }
        return result;
    }

    /**
     * Photo list parsed from "media-14" in validateForm; an empty list blocks submission.
     */
    private ArrayList<ImageBaseBean> imageList = new ArrayList<>();

}
