/*
 * Shows a loan order's customer and vehicle details for a last edit, then submits them.
 * initListener reads the order, the department record and the draft id from the starting Intent
 * and fills the form. Staff users (pending code 3 or 4) get their department from the presenter's
 * staff check instead of the Intent. On submit, validateForm checks each field and writes the
 * values back into the customer and vehicle beans. The presenter then checks the plate, and on
 * success submits the order; the success dialog clears the local draft data and returns home.
 * Picker screens send address, remark and plate back through onActivityResult.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PicUploadActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.recordmodule.impl.OrderConfirmModel;
import com.garnera.ddt.ui.recordmodule.presenter.OrderContract;
import com.garnera.ddt.ui.recordmodule.presenter.OrderPresenterImpl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.dialog.ComfirmDialog;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.NameInputFilter;

import java.io.File;

/**
 * e车袋订单确认界面
 */

public class EcheDaiConfirmActivity extends BaseActivity<OrderPresenterImpl, OrderConfirmModel> implements OrderContract.OrderView {

    @BindView(R.id.confirm_name_edit)
    TextView confirm_nameEdit;
    @BindView(R.id.confirm_mobile_edit)
    TextView confirm_mobileEdit;
    @BindView(R.id.confirm_cardno_edit)
    TextView confirm_cardnoEdit;
    @BindView(R.id.confirm_money_edit)
    TextView confirm_moneyEdit;
    @BindView(R.id.confirm_add_edit)
    TextView confirm_addEdit;
    @BindView(R.id.confirm_carno_edit)
    TextView confirm_carnoEdit;
    @BindView(R.id.confirm_remark_text)
    TextView confirmRemarkText;
    @BindView(R.id.confirm_carshibieno_edit)
    TextView confirm_carshibienoEdit;
    @BindView(R.id.confirm_engineno_edit)
    TextView confirm_enginenoEdit;

    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.submit_channel)
    TextView submitChannel;
    @BindView(R.id.submit_consulting_fee)
    TextView submitConsultingFee;
    @BindView(R.id.staff_info_layout)
    LinearLayout staffInfoLayout;
    @BindView(R.id.staff_no)
    TextView staffNo;
    @BindView(R.id.staff_company)
    TextView staffCompany;
    @BindView(R.id.store_layout)
    LinearLayout storeLayout;

    /**
     * Customer bean set by fillForm from the order; validateForm writes the edited fields into it,
     * and the remark picker writes the remark into it.
     */
    private BasePersonalBean customerInfo;
    private BaseVehicleBean vehicleInfo;
    /**
     * Code of the chosen address, kept apart from the shown text; it comes from the order, can be
     * replaced by the address picker, and is written to the customer bean's address field on
     * submit.
     */
    private String addrCode;
    private CommonOrderInfoBean.DataBean orderInfo;
    private String draftId;
    private String prodType;
    /**
     * Department sent with the order: read from the Intent, or for staff users filled in, or
     * created if absent, by showStaffCheck.
     */
    private VirtualManagerBean.DataBean virtualManager;
    private CheckExistStaffBean staffCheck;

    /**
     * Request codes for the three picker screens; they are distinct so onActivityResult can tell
     * which result came back.
     */
    private static final int REQUEST_CODE_ADDR = 998;
    public static final int REQUEST_CODE_REMARK = 997;
    public static final int REQUEST_CODE_CARNO = 993;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so its views already exist when the
        // base class's onCreate executes.
        setContentView(R.layout.layout_e_confirm);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Links the presenter to this view and the model; initListener and onClick both call the
        // presenter afterwards.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("信息确认");
        // Only the submit button is shown; the back step stays hidden even though its text is set.
        pre_step.setVisibility(View.GONE);
        nextStep.setVisibility(View.VISIBLE);
        pre_step.setText("上一步");
        nextStep.setText("提交");
    }

    @Override
    public void initData() {
        // These filters only limit typing; validateForm checks the name and the amount again on
        // submit.
        confirm_moneyEdit.setFilters(new InputFilter[]{new DecimalInputFilter(50.0)});
        confirm_nameEdit.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(10)});
    }

    @Override
    public void initListener() {
        // The order bean is dereferenced straight away, so the "bean" extra must be present; the
        // "virtual" extra must be present too when the non-staff branch below reads its department
        // name.
        orderInfo = (CommonOrderInfoBean.DataBean) getIntent().getSerializableExtra("bean");
        virtualManager = getIntent().getParcelableExtra("virtual");
        orderInfo.setStartAudioTime(getIntent().getStringExtra("startTime"));
        draftId = getIntent().getStringExtra("draftId");
        fillForm(orderInfo);
        // The commission rate is shown with a percent sign appended, e.g. a rate of 1.5 shows as
        // "1.5 %".
        submitConsultingFee.setText(orderInfo.getCustomerInfo().getZxfCommissionRate()+" %");
        prodType = orderInfo.getCustomerInfo().getProdType();
        // Pending codes 3 and 4 take the staff path: the store row is hidden and the staff row is
        // filled later by showStaffCheck.
        if (AppUtils.getPendingCode() == 3 || AppUtils.getPendingCode() == 4) {
            //员工提交 显示所属公司和员工号
            presenter.fetchCheckStaff();
            storeLayout.setVisibility(View.GONE);
            staffInfoLayout.setVisibility(View.VISIBLE);

        } else {
            storeLayout.setVisibility(View.VISIBLE);
            staffInfoLayout.setVisibility(View.GONE);
            submitChannel.setText(virtualManager.getDeptName());

        }
    }

    @Override
    @OnClick({R.id.pre_step, R.id.next_step, R.id.title_left_custom, R.id.confirm_remark, R.id.confirm_add, R.id.confirm_carno})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_add:
                // The address picker gets the current text and code as defaults, plus a code
                // derived from the customer's stored address; its answer returns under
                // REQUEST_CODE_ADDR.
                Intent addr = new Intent(this, AddrPickerActivity.class);
                addr.putExtra("title", "住宅地址");
                addr.putExtra("ifcheck", true);
                addr.putExtra("defaultAddr", confirm_addEdit.getText().toString().trim());
                addr.putExtra("defaultCode", addrCode);
                addr.putExtra("addr", confirm_addEdit.getText().toString().trim());
                addr.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(customerInfo.getAddress()));
                startActivityForResult(addr, REQUEST_CODE_ADDR);
                break;
            case R.id.confirm_carno:
                String plate = confirm_carnoEdit.getText().toString();
                Intent licence = new Intent(this, LicencePickerActivity.class);
                licence.putExtra("title", "车牌号码");
                // The placeholder text "请输入" is not a plate, so in that case the picker starts
                // empty.
                licence.putExtra("licence", "请输入".equals(plate) ? "" : plate);
                startActivityForResult(licence, REQUEST_CODE_CARNO);
                break;
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.next_step:
                // Submission is a chain: validateForm first, then a plate check through
                // fetchCarInfo; only its success callback, showCarInfo, submits the order.
                if (validateForm()) {
                    //接口校验
                    showLoading();
                    presenter.fetchCarInfo(confirm_carnoEdit.getText().toString().trim(), prodType);
                }
                break;
            case R.id.confirm_remark:
                Intent remark = new Intent(this, GetTextActivity.class);
                remark.putExtra("maxlen", 200);
                remark.putExtra("defvalue", confirmRemarkText.getText().toString());
                remark.putExtra("title", "备注");
                startActivityForResult(remark, REQUEST_CODE_REMARK);
                break;
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first failure with a toast; the values
     * are copied into customerInfo and vehicleInfo only after every check passes, so a false
     * result leaves both beans unchanged.
     */
    private boolean validateForm() {
        //1.姓名
        //2.手机号
        //3.身份证
        //4.申请金额
        //5.住址
        //6.车牌
        //7.识别号
        //8.发动机号
        //9.备注
        String pt = confirmRemarkText.getText().toString().trim();
        String nametxt = confirm_nameEdit.getText().toString().trim();
        if (AppUtils.isBlank(nametxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_name_edit));
            return false;
        }

        // The name must be 1 to 10 CJK ideographs; letters, digits or spaces fail.
        if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", nametxt)) {
            showToast(getResources().getString(R.string.person_name) + "格式不正确");
            return false;
        }
        String mobiletxt = confirm_mobileEdit.getText().toString().trim();
        if (AppUtils.isBlank(mobiletxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_mobile_edit));
            return false;
        }
        // Accepts exactly eleven digits: an allowed prefix, then eight digits; e.g. a number
        // starting 154 fails, because after 15 the next digit must be 0-3 or 5-9.
        String p = "^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$";
        if (!RegexUtils.isMatch(p, mobiletxt)) {
            showToast("移动电话格式不正确");
            return false;
        }
        String carcardtxt = confirm_cardnoEdit.getText().toString().trim();
        if (AppUtils.isBlank(carcardtxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_cardno_edit));
            return false;
        }
        else if (!CommonUtils.isValidIdCard(carcardtxt)) {
            showToast("证件号格式不正确");
            return false;
        }
        final String moneytxt = confirm_moneyEdit.getText().toString().trim();
        if (AppUtils.isBlank(moneytxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_money_edit));
            return false;
        }
        // Both failures throw into one catch: a message of "1" means out of range, and any other
        // exception (more than two decimals or unparsable text) means bad format.
        try {
            // Example: "12.345" splits into "12" and "345", three decimals, so format error; "2.5"
            // parses but is below 3, so range error; "12.50" passes both checks.
            String[] s = moneytxt.split("\\.");
            int le = s.length;
            if (le > 1 && s[1].length() > 2) {
                throw new Exception();
            }
            Double doub = Double.valueOf(moneytxt);
            if (doub < 3.0 || doub > 30.0) {
                throw new Exception("1");
            }
        } catch (Exception ex) {
            if ("1".equals(ex.getMessage())) {
                showToast("申请金额不能超出范围：3~30万");
            } else {
                showToast("申请金额格式不正确");
            }
            return false;
        }
        String addtxt = confirm_addEdit.getText().toString().trim();
        if (AppUtils.isBlank(addtxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_add_edit));
            return false;
        }

        String cartxt = confirm_carnoEdit.getText().toString().trim();
        if (AppUtils.isBlank(cartxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_carno_edit));
            return false;
        }
        String caridtxt = confirm_carshibienoEdit.getText().toString().trim();
        if (AppUtils.isBlank(caridtxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_carshibieno_edit));
            return false;
        }
        String enginenotxt = confirm_enginenoEdit.getText().toString().trim();
        if (AppUtils.isBlank(enginenotxt)) {
            showToast("请输入" + getResources().getString(R.string.confirm_engineno_edit));
            return false;
        }
        // The bean's address field gets the code, while the visible text goes to addressStr.
        customerInfo.setCardName(nametxt);
        customerInfo.setMobileNo(mobiletxt);
        customerInfo.setCardNo(carcardtxt);
        customerInfo.setLoanMoney(moneytxt);
        customerInfo.setAddress(addrCode);
        customerInfo.setAddressStr(addtxt);
        vehicleInfo.setCarCardPlateNo(cartxt);
        vehicleInfo.setCarCardVin(caridtxt);
        vehicleInfo.setCarCardVen(enginenotxt);
        customerInfo.setRemark(pt);
        // The vehicle bean also carries the draft id, the product type and a fixed org id of "1".
        vehicleInfo.setDraftId(draftId);
        vehicleInfo.setOrgId("1");
        vehicleInfo.setProdType(prodType);
        return true;
    }


    /**
     * A null bean yields empty beans so the form can still be filled; the two beans chosen here
     * are the ones validateForm later writes into.
     */
    private void fillForm(CommonOrderInfoBean.DataBean bean) {
        if (bean != null) {
            customerInfo = bean.getCustomerInfo();
        } else {
            customerInfo = new BasePersonalBean();
        }
        confirm_nameEdit.setText(customerInfo.getCardName());
        confirm_mobileEdit.setText(customerInfo.getMobileNo());
        confirm_cardnoEdit.setText(customerInfo.getCardNo());
        confirm_moneyEdit.setText(customerInfo.getLoanMoney());
        confirm_addEdit.setText(customerInfo.getAddressStr());
        addrCode = customerInfo.getAddress();

        if (bean != null) {
            vehicleInfo = bean.getCustomerVehicle();
        } else {
            vehicleInfo = new BaseVehicleBean();
        }
        confirm_carnoEdit.setText(vehicleInfo.getCarCardPlateNo());
        confirm_carshibienoEdit.setText(vehicleInfo.getCarCardVin());
        confirm_enginenoEdit.setText(vehicleInfo.getCarCardVen());
    }

    /**
     * Without staff data the staff row is hidden and virtualManager stays as it was; otherwise the
     * department is overwritten with the staff's, so a later submitOrder sends that department.
     */
    @Override
    public void showStaffCheck(CheckExistStaffBean staffCheck) {
        this.staffCheck = staffCheck;
        if (staffCheck==null || staffCheck.getData()==null){
            //拿不到员工信息，所属公司隐藏
            staffInfoLayout.setVisibility(View.GONE);
        }else{
            staffNo.setText(staffCheck.getData().getStaffNum());
            staffCompany.setText(staffCheck.getData().getDeptName());

            if (virtualManager == null) {
                virtualManager = new VirtualManagerBean.DataBean();
            }
            virtualManager.setDeptId(staffCheck.getData().getDeptId());
            virtualManager.setDeptName(staffCheck.getData().getDeptName());
        }
    }

    @Override
    public void showError(String errorMsg, int requestCode) {
        showToast(errorMsg);

    }

    /**
     * The plate check passed, so the order is submitted with the current department, draft id and
     * product type.
     */
    @Override
    public void showCarInfo(CarInfoBean car) {
        //继续提交单子
        showLoading();
        presenter.submitOrder(orderInfo, virtualManager, draftId, prodType);
    }

    @Override
    public void showCarError(String errorMsg, int requestCode) {
        // Request code 2 gets a dialog that must be dismissed; any other code only shows a toast.
        if (requestCode == 2) {
            new ComfirmDialog(EcheDaiConfirmActivity.this, R.style.MyAlertDialog).
                    setContent("提示！", errorMsg, "好，我知道了",
                            0, new DialogView() {
                                @Override
                                public void onDialogConfirm(int id) {

                                }

                                @Override
                                public void onDialogDismiss(int id) {

                                }
                            });
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void showOrderConfirm(OrderComfirmBean data) {
        String msg;
        // The waiting count is inserted as highlighted HTML only when the response has data with a
        // non-blank count.
        if (data.getData() != null && !AppUtils.isBlank(data.getData().getPendingListNum())) {
            msg = "您可以在单子模块查看审批进度<br>您前面已有<a><font color=\"#CEA76E\">" + data.getData().getPendingListNum() + "</a>个单子正在审核</br>";
        } else {
            msg = "您可以在单子模块查看审批进度";
        }
        new ComfirmDialog(EcheDaiConfirmActivity.this, R.style.MyAlertDialog).
                setContent("提交成功！", msg, "好，我知道了",
                        0, new DialogView() {
                            @Override
                            public void onDialogConfirm(int id) {
                                //提交成功，删除本地草稿
                                PicUploadActivity.deleteRecursively(new File
                                        (PicUploadActivity.imageRootDir));
                                // Also deletes the stored examine_temp records, then opens
                                // HomeActivity with tab index 1 and finishes, so back does not
                                // return to the submitted order.
                                AppState.getInstance().getDaoOpe().deleteByType("examine_temp");
                                Intent hi = new Intent(EcheDaiConfirmActivity.this, HomeActivity.class);
                                hi.putExtra("tab_index", 1);
                                startActivity(hi);
                                EcheDaiConfirmActivity.this.finish();
                            }

                            @Override
                            public void onDialogDismiss(int id) {

                            }
                        });
    }

    @Override
    public void showStaffError(String errorMsg, int requestCode) {
        //提示一下的即可
        showToast(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results match no branch, so the fields keep their values.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADDR) {
            String result = data.getStringExtra("result");
            confirm_addEdit.setText(result);
            // The address code is replaced only when the "codekey" extra is present; otherwise the
            // old code stays alongside the new text.
            if (data.getStringExtra("codekey") != null) {
                addrCode = data.getStringExtra("code");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_REMARK) {
            String result = data.getStringExtra("result");
            confirmRemarkText.setText(result);
            // The remark is stored in the bean right away; validateForm sets it again from the
            // shown text on submit.
            customerInfo.setRemark(result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CARNO) {
            String result = data.getStringExtra("result");
            confirm_carnoEdit.setText(result);
        }
    }
}
