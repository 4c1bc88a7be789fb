/*
 * Shows the last step of a multi-step loan application, where the applicant's personal and vehicle
 * details are restored from a locally stored draft, edited, validated and submitted. Each time the
 * fragment is shown, onHiddenChanged reloads the draft of type examine_temp, fills the form
 * through restoreFromCache and asks the presenter for staff info. The address, plate and remark
 * pickers return their results through onActivityResult. Submitting runs validateInput, which also
 * writes the form back into the draft, then a plate check, then the loan application. Success
 * shows a dialog that clears the draft and its images and returns home.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PicUploadActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.examine.mode.EConfirmManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EConfirmContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EConfirmPresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.NameInputFilter;
import com.garnera.ddt.widget.dialog.ComfirmDialog;

import java.io.File;

/**
 * The presenter and model generic types are given to BaseFragment, which provides the presenter
 * and model fields that initView connects to this view.
 */
public class EConfirmFragment extends BaseFragment<EConfirmPresenterCompl, EConfirmManager> implements EConfirmContact.IView {

    @BindView(R.id.confirm_name_edit)
    EditText confirm_nameEdit;
    @BindView(R.id.confirm_mobile_edit)
    EditText confirm_mobileEdit;
    @BindView(R.id.confirm_cardno_edit)
    EditText confirm_cardnoEdit;
    @BindView(R.id.confirm_money_edit)
    EditText confirm_moneyEdit;
    @BindView(R.id.confirm_add_edit)
    TextView confirm_addEdit;
    @BindView(R.id.confirm_carno_edit)
    TextView confirm_carnoEdit;
    @BindView(R.id.confirm_remark_text)
    TextView confirmRemarkText;
    @BindView(R.id.confirm_carshibieno_edit)
    EditText confirm_carshibienoEdit;
    @BindView(R.id.confirm_engineno_edit)
    EditText confirm_enginenoEdit;
    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;

    /**
     * Host activity, cast in onCreate; it supplies the draft id, the title, its own cache bean and
     * step switching.
     */
    private EExamineActivity examineActivity;
    /**
     * Draft row loaded on each show; validateInput stores the form in it as JSON, and
     * onCheckPlateNoSuccess sends it with the loan application.
     */
    private ECheDaiCacheBean cacheBean;
    /**
     * Both beans are rebuilt from the draft on each show and stay null until the fragment has been
     * shown once, so the address picker and validateInput rely on that first show.
     */
    private BasePersonalBean personalBean;
    private BaseVehicleBean vehicleBean;
    /**
     * Filled asynchronously by onSetStaffInfoSuccess after each show and passed as it stands to
     * applyLoan.
     */
    private CheckExistStaffBean staffInfo;
    /**
     * Code of the chosen address, kept apart from the text in confirm_addEdit; validateInput
     * stores this code as the personal address.
     */
    private String addressCode;

    /**
     * onActivityResult uses these request codes to tell the three pickers' results apart, so each
     * value must stay distinct.
     */
    private static final int REQUEST_ADDRESS = 0x03E6;//字符串类型返回值
    public static final int REQUEST_REMARK = 0x03E5;//字符串类型返回值
    public static final int REQUEST_CARNO = 0x03E1;//字符串类型返回值

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast once so later callbacks can reach the activity; a host of any other type throws
        // ClassCastException here.
        examineActivity = (EExamineActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_e_confirm;
    }

    @Override
    public void initView() {
        // Links the inherited presenter to this view and the model, so the presenter's results
        // arrive in the callbacks below.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        // The shared header is hidden, and the step bar shows a back button and a submit button.
        headUserinfoLayout.setVisibility(View.GONE);
        pre_step.setVisibility(View.VISIBLE);
        nextStep.setVisibility(View.VISIBLE);
        pre_step.setText("上一步");
        nextStep.setText("提交");
    }

    @Override
    public void initData() {
        // The name filter and the 10-character limit match the 1 to 10 character rule in
        // validateInput; the amount filter does not replace the range check made there.
        confirm_moneyEdit.setFilters(new InputFilter[]{new DecimalInputFilter(50.0)});
        confirm_nameEdit.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(10)});
    }

    @Override
    public void initListener() {
    }

    @Override
    @OnClick({R.id.confirm_add, R.id.confirm_carno, R.id.confirm_remark, R.id.next_step, R.id.pre_step})
    public void onClick(View view) {
        Intent intent;
        // Only the five ids bound for clicks reach this switch; any other id does nothing.
        switch (view.getId()) {
            case R.id.confirm_add:
                intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "住宅地址");
                intent.putExtra("ifcheck", true);
                // The current text and addressCode let the picker open on the present choice; its
                // result returns under REQUEST_ADDRESS.
                intent.putExtra("defaultAddr", confirm_addEdit.getText().toString().trim());
                intent.putExtra("defaultCode", addressCode);
                intent.putExtra("addr", confirm_addEdit.getText().toString().trim());
                intent.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(personalBean.getAddress()));
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.confirm_carno:
                String carnoEdit = confirm_carnoEdit.getText().toString();
                intent = new Intent(getActivity(), LicencePickerActivity.class);
                intent.putExtra("title", "车牌号码");
                // The placeholder 请输入 counts as no plate, so the picker opens empty instead of
                // showing the prompt text as a value.
                intent.putExtra("licence", "请输入".equals(carnoEdit) ? "" : carnoEdit);
                startActivityForResult(intent, REQUEST_CARNO);
                break;
            case R.id.confirm_remark:
                intent = new Intent(getActivity(), GetTextActivity.class);
                // The remark editor is limited to 200 characters and opens on the current remark.
                intent.putExtra("maxlen", 200);
                intent.putExtra("defvalue", confirmRemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, REQUEST_REMARK);
                break;
            case R.id.next_step:
                // A true result means the form is already saved in the draft; the plate check is
                // the first of two server calls, and its success starts the loan application.
                if (validateInput()) {// 改参数
                    showLoading();
                    presenter.checkPlateNo(confirm_carnoEdit.getText().toString().trim());
                }
                break;
            case R.id.pre_step:
                // Nothing is saved on this path, so the next show refills the form from the stored
                // draft and drops unsubmitted edits.
                examineActivity.switchFragment(this, -1);
                break;
        }
    }


    /**
     * 校验输入框
     */
    private boolean validateInput() {
        // Checks run in a fixed order: name, mobile, ID number, amount, address, plate, VIN,
        // engine number. The first failure shows a single toast and returns false with nothing
        // saved, so true is returned only after the beans and the draft have been updated.
        boolean flag = true;
        String perName = confirm_nameEdit.getText().toString().trim();
        String perPhone = confirm_mobileEdit.getText().toString().trim();
        String prePresentAddress = confirm_addEdit.getText().toString().trim();
        String licensePlateNum = confirm_carnoEdit.getText().toString().trim();
        String engineNo = confirm_enginenoEdit.getText().toString().trim();
        String remark = confirmRemarkText.getText().toString().trim();
        String personId = confirm_cardnoEdit.getText().toString().trim();
        String loanAmt = confirm_moneyEdit.getText().toString().trim();
        String carIDNo = confirm_carshibienoEdit.getText().toString().trim();

        if (AppUtils.isBlank(perName)) {
            showToast("请输入" + getResources().getString(R.string.confirm_name_edit));
            return false;
        }
        // The name must be 1 to 10 characters, all in the range U+4E00 to U+9FA5, so Latin
        // letters, digits or spaces fail.
        if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", perName)) {
            showToast(getResources().getString(R.string.person_name) + "格式不正确");
            return false;
        }
        if (AppUtils.isBlank(perPhone)) {
            showToast("请输入" + getResources().getString(R.string.confirm_mobile_edit));
            return false;
        }
        // The mobile number must be exactly 11 digits that begin with one of the listed prefixes;
        // a 12-digit number fails, and so does one starting with 140, because 14 is only followed
        // by 4, 5, 7 or 9.
        if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", perPhone)) {
            showToast("移动电话格式不正确");
            return false;
        }
        if (AppUtils.isBlank(personId)) {
            showToast("请输入" + getResources().getString(R.string.confirm_cardno_edit));
            return false;
        }
        if (!CommonUtils.isValidIdCard(personId)) {
            showToast("证件号格式不正确");
            return false;
        }
        String amt = confirm_moneyEdit.getText().toString().trim();
        if (AppUtils.isBlank(amt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_money_edit));
            return false;
        } else {
            // More than two decimals, a non-number or a value outside 3 to 30 all throw; only the
            // exception with message "1" selects the range toast. For example, 12.345 has a
            // three-digit fraction and gets the format toast, 2.5 parses but is below 3 and gets
            // the range toast, and abc fails in Double.valueOf and gets the format toast.
            try {
                String[] split = amt.split("\\.");
                if (split.length > 1 && split[1].length() > 2) {
                    throw new Exception();
                }
                Double tmpAmt = Double.valueOf(amt);
                if (tmpAmt < 3 || tmpAmt > 30) {
                    throw new Exception("1");
                }
            } catch (Exception e) {
                showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~30万" : "申请金额格式不正确");
                return false;
            }

        }
        if (AppUtils.isBlank(prePresentAddress)) {
            showToast("请输入" + getResources().getString(R.string.confirm_add_edit));
            return false;
        }

        if (AppUtils.isBlank(licensePlateNum)) {
            showToast("请输入" + getResources().getString(R.string.confirm_carno_edit));
            return false;
        }
        if (AppUtils.isBlank(carIDNo)) {
            showToast("请输入" + getResources().getString(R.string.confirm_carshibieno_edit));
            return false;
        }
        if (AppUtils.isBlank(engineNo)) {
            showToast("请输入" + getResources().getString(R.string.confirm_engineno_edit));
            return false;
        }

        // Saving starts here: the trimmed text goes into the beans, with addressCode stored as the
        // address and the visible text as its display string.
        personalBean.setCardName(perName);
        personalBean.setMobileNo(perPhone);

        personalBean.setCardNo(personId);
        personalBean.setLoanMoney(loanAmt);
        personalBean.setAddress(addressCode);
        personalBean.setAddressStr(prePresentAddress);


        vehicleBean.setCarCardPlateNo(licensePlateNum);
        vehicleBean.setCarCardVin(carIDNo);
        vehicleBean.setCarCardVen(engineNo);

        personalBean.setRemark(remark);

        // The draft id comes from the activity; the org id and product type are fixed, and the
        // product type matches the 203 passed to applyLoan.
        vehicleBean.setDraftId(examineActivity.draftId);
        vehicleBean.setOrgId("1");
        vehicleBean.setProdType("203");


        // The beans are serialised into this fragment's cache bean, and then the activity's cache
        // bean is tagged examine_temp and written through updateByExamineType.
        cacheBean.setPersonal_data_entity(GsonUtil.toJson(personalBean));
        cacheBean.setVehicle_data_entity(GsonUtil.toJson(vehicleBean));
        examineActivity.cacheBean.setExamine_type("examine_temp");
        AppState.getInstance().getDaoOpe().updateByExamineType(examineActivity.cacheBean);
        return flag;
    }


    /**
     * 恢复界面显示
     */
    private void restoreFromCache(ECheDaiCacheBean cacheBean) {

        // A blank stored JSON string, as in a fresh draft, yields new empty beans instead of a
        // parse.
        String personal_data_entity = cacheBean.getPersonal_data_entity();
        DebugLog.warn(logTag, "personal_data_entity = " + personal_data_entity);
        if (!AppUtils.isBlank(personal_data_entity)) {
            personalBean = GsonUtil.fromJson(personal_data_entity, BasePersonalBean.class);
        } else {
            personalBean = new BasePersonalBean();
        }
        confirm_nameEdit.setText(personalBean.getCardName());
        confirm_mobileEdit.setText(personalBean.getMobileNo());
        confirm_cardnoEdit.setText(personalBean.getCardNo());

        confirm_moneyEdit.setText(personalBean.getLoanMoney());

        confirm_addEdit.setText(personalBean.getAddressStr());
        // The code is restored along with the text, so submitting without reopening the picker
        // keeps the stored code.
        addressCode = personalBean.getAddress();


        String vehicle_data_entity = cacheBean.getVehicle_data_entity();
        DebugLog.warn(logTag, "vehicle_data_entity = " + vehicle_data_entity);
        if (!AppUtils.isBlank(vehicle_data_entity)) {
            vehicleBean = GsonUtil.fromJson(vehicle_data_entity, BaseVehicleBean.class);
        } else {
            vehicleBean = new BaseVehicleBean();
        }
        confirm_carnoEdit.setText(vehicleBean.getCarCardPlateNo());

        confirm_carshibienoEdit.setText(vehicleBean.getCarCardVin());
        confirm_enginenoEdit.setText(vehicleBean.getCarCardVen());
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs on every show, including a return from another step, so the form reflects the
        // stored draft and the staff info is requested again.
        if (!hidden) {//重新显示到最前面时触发
            examineActivity.updateTitle(getResources().getString(R.string.e_examine_confirm_title));
            cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");
            restoreFromCache(cacheBean);
            showLoading();
            presenter.setStaffInfo();
        }
    }

    @Override
    public void onSetStaffInfoSuccess(CheckExistStaffBean data) {
        // Kept for the next submission; applyLoan receives whatever was last stored here.
        this.staffInfo = data;

    }

    @Override
    public void onSetStaffInfoFail(String msg, int action) {
        showToast(msg);
    }

    @Override
    public void onCheckPlateNoSuccess(CarInfoBean data) {
        // The plate check gates submission: only after it succeeds is the saved draft sent to
        // applyLoan, with the stored staff info and product type 203.
        showLoading();
        presenter.applyLoan(cacheBean, staffInfo, "203");
    }

    @Override
    public void onCheckPlateNoFail(String msg, int action) {
        showToast(msg);
    }

    @Override
    public void onApplyLoanSuccess(OrderComfirmBean data) {
        String msg = "";
        // A non-blank pending count is shown inside an HTML snippet, so a count of 4 reads
        // 您前面已有4个单子正在审核; otherwise only the first sentence appears.
        if (data.getData() != null && !AppUtils.isBlank(data.getData().getPendingListNum())) {
            msg = "您可以在单子模块查看审批进度<br>您前面已有<a><font color=\"#CEA76E\">" + data.getData().getPendingListNum() + "</a>个单子正在审核</br>";
        } else {
            msg = "您可以在单子模块查看审批进度";
        }
        new ComfirmDialog(getContext(), R.style.MyAlertDialog).setContent("提交成功！", msg, "好，我知道了", 0, new DialogView() {
            @Override
            public void onDialogConfirm(int id) {
                // Confirming ends the application: the image folder and the examine_temp draft are
                // deleted, home opens with tab_index 1, and this activity finishes.
                File file = new File(PicUploadActivity.imageRootDir);
                PicUploadActivity.deleteRecursively(file);
                AppState.getInstance().getDaoOpe().deleteByType("examine_temp");
                startActivity(new Intent(getActivity(), HomeActivity.class).putExtra("tab_index", 1));
                getActivity().finish();
            }

            @Override
            public void onDialogDismiss(int id) {

            }
        });
    }

    @Override
    public void onApplyLoanFail(String msg, int action) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read; a cancelled picker leaves the fields as they were.
        if (Activity.RESULT_OK == resultCode && REQUEST_ADDRESS == requestCode) {
            String result = data.getStringExtra("result");
            confirm_addEdit.setText(result);
            // addressCode changes only when the result carries a codekey extra, and its new value
            // is taken from the code extra.
            if (data.getStringExtra("codekey") != null) {
                addressCode = data.getStringExtra("code");
            }
        } else if (Activity.RESULT_OK == resultCode && REQUEST_REMARK == requestCode) {
            String result = data.getStringExtra("result");
            confirmRemarkText.setText(result);
            // The remark is also put straight into personalBean, and validateInput sets it again
            // from the text on submit.
            personalBean.setRemark(result);
        } else if (Activity.RESULT_OK == resultCode && REQUEST_CARNO == requestCode) {
            String result = data.getStringExtra("result");
            // The plate is only shown here; it reaches vehicleBean in validateInput.
            confirm_carnoEdit.setText(result);
        }
    }


}
