/*
 * Shows the customer and vehicle details of a loan order for a final check and submits it. Order
 * data arrives in the launching intent and fills the editable fields; side pickers started for a
 * result update the remark, address and plate number. On submit the inputs are validated in a
 * fixed order and written back into the customer and vehicle beans. The presenter then looks up
 * the car by plate and, when that succeeds, submits the order. A success dialog clears the draft
 * files and temporary records and returns to the home screen.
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
import butterknife.ButterKnife;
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
import com.garnera.ddt.ui.publicmodel.view.commitOrder.FragmentOrder;
import com.garnera.ddt.ui.recordmodule.impl.StaffOrderModel;
import com.garnera.ddt.ui.recordmodule.presenter.CarContract;
import com.garnera.ddt.ui.recordmodule.presenter.CarPresenterImpl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.NameInputFilter;
import com.garnera.ddt.widget.dialog.ComfirmDialog;

import java.io.File;

public class CheYiDaiConfirmActivity extends BaseActivity<CarPresenterImpl, StaffOrderModel> implements CarContract.CarView {
    /**
     * Request codes sent to the picker activities; onActivityResult uses them to tell which field
     * the returned text belongs to.
     */
    public static final int REQUEST_CARNO = 993;
    public static final int REQUEST_REMARK = 997;
    private static final int REQUEST_ADDRESS = 998;
    /**
     * Product type read from the order's customer info; sent with the plate lookup and stored on
     * the vehicle bean when the inputs pass.
     */
    private String prodType;
    @BindView(R.id.confirm_add_edit)
    TextView confirm_addEdit;
    @BindView(R.id.confirm_cardno_edit)
    TextView confirm_cardnoEdit;
    @BindView(R.id.confirm_carno_edit)
    TextView confirm_carnoEdit;
    @BindView(R.id.confirm_carshibieno_edit)
    TextView confirm_carshibienoEdit;
    @BindView(R.id.confirm_engineno_edit)
    TextView confirm_enginenoEdit;
    @BindView(R.id.confirm_mobile_edit)
    TextView confirm_mobileEdit;
    @BindView(R.id.confirm_money_edit)
    TextView confirm_moneyEdit;
    @BindView(R.id.confirm_name_edit)
    TextView confirm_nameEdit;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.staff_company)
    TextView staffCompany;
    @BindView(R.id.staff_info_layout)
    LinearLayout staffInfoLayout;
    @BindView(R.id.staff_no)
    TextView staffNo;
    @BindView(R.id.store_layout)
    LinearLayout storeLayout;
    @BindView(R.id.submit_channel)
    TextView submitChannel;
    @BindView(R.id.submit_consulting_fee)
    TextView submitConsultingFee;
    @BindView(R.id.submit_consulting_layout)
    LinearLayout submitConsultingLayout;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    /**
     * Result of the staff lookup, only requested when the pending code is 3 or 4.
     */
    private CheckExistStaffBean staffCheck;
    /**
     * Order passed in under the "bean" extra; later handed to submitOrder together with the draft
     * id and the department holder.
     */
    private CommonOrderInfoBean.DataBean orderInfo;
    /**
     * customerInfo and vehicleInfo are set in showOrderInfo and receive the values checked in
     * checkInputs and the picker results.
     */
    private BasePersonalBean customerInfo;
    private BaseVehicleBean vehicleInfo;
    /**
     * Department holder from the "virtual" extra; showStaffCheck may create one or overwrite its
     * id and name.
     */
    private VirtualManagerBean.DataBean virtualManager;
    private String draftId;
    /**
     * Region code of the home address, sent to the address picker as its default and replaced when
     * the picker returns a code.
     */
    private String addressCode;
    @BindView(R.id.confirm_remark_text)
    TextView confirmRemarkText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, which looks every @BindView id up in
        // the inflated content.
        setContentView(R.layout.activity_cyd_confirm);
        // The views are bound before super.onCreate because initView, initData and initListener all
        // read bound fields and must not run before them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        // Connects the presenter to this activity as its CarView and to the model, so results such
        // as showCarInfo and showOrderConfirm come back here.
        this.presenter.setVM(this, this.model);
    }

    @Override
    public void initListener() {
        // Only labels are set here: the back step is hidden and the forward step is shown as the
        // submit action.
        this.titleTextCustom.setText("信息确认");
        this.pre_step.setVisibility(View.GONE);
        this.nextStep.setVisibility(View.VISIBLE);
        this.pre_step.setText("上一步");
        this.nextStep.setText("提交");
    }

    @Override
    public void initView() {
        // The name field is capped at 10 characters by its length filter, the same upper bound the
        // Chinese-character pattern in checkInputs allows.
        this.confirm_moneyEdit.setFilters(new InputFilter[]{new DecimalInputFilter(100.0d)});
        this.confirm_nameEdit.setFilters(new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(10)});
    }

    @Override
    public void initData() {
        // The order extra must be present: setStartAudioTime is called on it two lines later and
        // showOrderInfo reads from it.
        this.orderInfo = (CommonOrderInfoBean.DataBean) getIntent().getSerializableExtra("bean");
        this.virtualManager = (VirtualManagerBean.DataBean) getIntent().getParcelableExtra("virtual");
        this.orderInfo.setStartAudioTime(getIntent().getStringExtra("startTime"));
        this.draftId = getIntent().getStringExtra("draftId");
        showOrderInfo(this.orderInfo);
        // The rate is shown with a " %" suffix, so a rate of 1.5 reads "1.5 %".
        this.submitConsultingFee.setText(this.orderInfo.getCustomerInfo().getZxfCommissionRate() + " %");
        this.prodType = this.orderInfo.getCustomerInfo().getProdType();
        // Pending code 3 or 4 takes the staff path: the presenter fetches the staff record, whose
        // reply arrives in showStaffCheck, and the method returns before the consulting layout and
        // channel are set.
        if (AppUtils.getPendingCode() == 3 || AppUtils.getPendingCode() == 4) {
            this.presenter.loadCheckExistStaff();
            this.storeLayout.setVisibility(View.GONE);
            this.staffInfoLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A user source of "1" hides the consulting-fee row; every other source shows it.
        if ("1".equals(AppUtils.getInstance().getUserStatusData().getUserSource())) {
            this.submitConsultingLayout.setVisibility(View.GONE);
        } else {
            this.submitConsultingLayout.setVisibility(View.VISIBLE);
        }
        this.storeLayout.setVisibility(View.VISIBLE);
        this.staffInfoLayout.setVisibility(View.GONE);
        // On this branch the channel label comes from the department of the manager passed in the
        // intent.
        this.submitChannel.setText(this.virtualManager.getDeptName());
    }

    @Override
    @OnClick({R.id.next_step, R.id.confirm_carno, R.id.confirm_add, R.id.confirm_remark})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_remark:
                // The remark editor accepts at most 200 characters and starts from the current
                // remark.
                Intent intent = new Intent(this, GetTextActivity.class);
                intent.putExtra("maxlen", 200);
                intent.putExtra("defvalue", this.confirmRemarkText.getText().toString());
                intent.putExtra("title", "备注");
                startActivityForResult(intent, REQUEST_REMARK);
                return;
            case R.id.confirm_add:
                Intent addrIntent = new Intent(this, AddrPickerActivity.class);
                addrIntent.putExtra("title", "住宅地址");
                addrIntent.putExtra("ifcheck", true);
                addrIntent.putExtra("defaultAddr", this.confirm_addEdit.getText().toString().trim());
                addrIntent.putExtra("defaultCode", this.addressCode);
                addrIntent.putExtra("addr", this.confirm_addEdit.getText().toString().trim());
                // The address code sent to the picker is the customer's stored address with its
                // last segment removed by DraftImageHelper.
                addrIntent.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(this.customerInfo.getAddress()));
                startActivityForResult(addrIntent, REQUEST_ADDRESS);
                return;
            case R.id.confirm_carno:
                String carNo = this.confirm_carnoEdit.getText().toString();
                Intent licenceIntent = new Intent(this, LicencePickerActivity.class);
                licenceIntent.putExtra("title", "车牌号码");
                // When the plate field still holds the placeholder prompt, an empty licence is
                // sent so the picker starts blank.
                licenceIntent.putExtra("licence", "请输入".equals(carNo) ? "" : carNo);
                startActivityForResult(licenceIntent, REQUEST_CARNO);
                return;
            case R.id.next_step:
                // Submitting is two steps: a valid form starts the car lookup, and showCarInfo
                // continues with the order submission when it succeeds. Invalid input has already
                // been reported by a toast.
                if (checkInputs()) {
                    showLoading();
                    this.presenter.loadCarInfo(this.confirm_carnoEdit.getText().toString().trim(), this.prodType);
                    return;
                }
                return;
            // Closes the screen when a click from the title bar's left view arrives here.
            case R.id.title_left_custom:
                finish();
                return;
            default:
                return;
        }
    }

    /**
     * Checks the fields in a fixed order (name, mobile, ID number, amount, address, plate, VIN,
     * engine number) and reports only the first failure by toast. Only when all pass are the
     * values and the draft id, org id and product type written into customerInfo and vehicleInfo,
     * so a failed check leaves both beans as they were.
     */
    private boolean checkInputs() {
        String remark = this.confirmRemarkText.getText().toString().trim();
        String name = this.confirm_nameEdit.getText().toString().trim();
        boolean go = true;
        if (AppUtils.isBlank(name)) {
            go = false;
            showToast("请输入" + getResources().getString(R.string.confirm_name_edit));
        } else if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", name)) {
            go = false;
            showToast(getResources().getString(R.string.person_name) + "格式不正确");
        } else {
            String mobile = this.confirm_mobileEdit.getText().toString().trim();
            if (AppUtils.isBlank(mobile)) {
                go = false;
                showToast("请输入" + getResources().getString(R.string.confirm_mobile_edit));
            } else if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$", mobile)) {
                go = false;
                showToast("移动电话格式不正确");
            } else {
                String cardno = this.confirm_cardnoEdit.getText().toString().trim();
                if (AppUtils.isBlank(cardno)) {
                    go = false;
                    showToast("请输入" + getResources().getString(R.string.confirm_cardno_edit));
                } else if (!CommonUtils.isValidIdCard(cardno)) {
                    go = false;
                    showToast("证件号格式不正确");
                } else {
                    String money = this.confirm_moneyEdit.getText().toString().trim();
                    if (AppUtils.isBlank(money)) {
                        go = false;
                        showToast("请输入" + getResources().getString(R.string.confirm_money_edit));
                    } else {
                        try {
                            // More than two decimals throws an exception with no message, and
                            // Double.valueOf throws on non-numeric text; both show the format
                            // error. "12.345" fails the format check, "2.5" fails the 3 to 100
                            // range, and "50" passes.
                            String[] datas = money.split("\\.");
                            if (datas.length > 1 && datas[1].length() > 2) {
                                throw new Exception();
                            }
                            Double mon = Double.valueOf(money);
                            if (mon < 3.0d || mon > 100.0d) {
                                throw new Exception("1");
                            }
                        } catch (Exception e) {
                            // message "1" marks an amount outside the allowed range
                            showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~100万" : "申请金额格式不正确");
                            // The amount branch returns at once instead of setting go, so nothing
                            // after it is checked or written.
                            return false;
                        }
                        String addr = this.confirm_addEdit.getText().toString().trim();
                        if (AppUtils.isBlank(addr)) {
                            showToast("请输入" + getResources().getString(R.string.confirm_add_edit));
                            go = false;
                        } else {
                            String carnoedit = this.confirm_carnoEdit.getText().toString().trim();
                            if (AppUtils.isBlank(carnoedit)) {
                                go = false;
                                showToast("请输入" + getResources().getString(R.string.confirm_carno_edit));
                            } else {
                                String carshibie = this.confirm_carshibienoEdit.getText().toString().trim();
                                if (AppUtils.isBlank(carshibie)) {
                                    go = false;
                                    showToast("请输入" + getResources().getString(R.string.confirm_carshibieno_edit));
                                } else {
                                    String engineno = this.confirm_enginenoEdit.getText().toString().trim();
                                    if (AppUtils.isBlank(engineno)) {
                                        go = false;
                                        showToast("请输入" + getResources().getString(R.string.confirm_engineno_edit));
                                    } else {
                                        this.customerInfo.setCardName(name);
                                        this.customerInfo.setMobileNo(mobile);
                                        this.customerInfo.setCardNo(cardno);
                                        this.customerInfo.setLoanMoney(money);
                                        this.customerInfo.setAddressStr(addr);
                                        this.vehicleInfo.setCarCardPlateNo(carnoedit);
                                        this.vehicleInfo.setCarCardVin(carshibie);
                                        this.vehicleInfo.setCarCardVen(engineno);
                                        this.customerInfo.setConfirmRemark(remark);
                                        this.vehicleInfo.setDraftId(this.draftId);
                                        // The org id is always written as "1", whatever the order
                                        // carried.
                                        this.vehicleInfo.setOrgId("1");
                                        this.vehicleInfo.setProdType(this.prodType);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return go;
    }

    private void showOrderInfo(CommonOrderInfoBean.DataBean orderInfo) {
        // With no order, empty beans are used so the field setters below still have an object to
        // read from.
        if (orderInfo != null) {
            this.customerInfo = orderInfo.getCustomerInfo();
        } else {
            this.customerInfo = new BasePersonalBean();
        }
        this.confirm_nameEdit.setText(this.customerInfo.getCardName());
        this.confirm_mobileEdit.setText(this.customerInfo.getMobileNo());
        this.confirm_cardnoEdit.setText(this.customerInfo.getCardNo());
        this.confirm_moneyEdit.setText(this.customerInfo.getLoanMoney());
        this.confirm_addEdit.setText(this.customerInfo.getAddressStr());
        // The stored address code is kept separately so the address picker can be opened on it.
        this.addressCode = this.customerInfo.getAddress();
        if (orderInfo != null) {
            this.vehicleInfo = orderInfo.getCustomerVehicle();
        } else {
            this.vehicleInfo = new BaseVehicleBean();
        }
        this.confirm_carnoEdit.setText(this.vehicleInfo.getCarCardPlateNo());
        this.confirm_carshibienoEdit.setText(this.vehicleInfo.getCarCardVin());
        this.confirm_enginenoEdit.setText(this.vehicleInfo.getCarCardVen());
    }

    @Override
    public void showStaffCheck(CheckExistStaffBean data) {
        this.staffCheck = data;
        // A missing reply or missing data hides the staff panel and leaves virtualManager
        // unchanged.
        if (this.staffCheck == null || this.staffCheck.getData() == null) {
            this.staffInfoLayout.setVisibility(View.GONE);
            return;
        }
        this.staffNo.setText(this.staffCheck.getData().getStaffNum());
        this.staffCompany.setText(this.staffCheck.getData().getDeptName());
        // In the staff path the intent may carry no manager, so a new holder is created to take
        // the staff member's department id and name for submitOrder.
        if (this.virtualManager == null) {
            this.virtualManager = new VirtualManagerBean.DataBean();
        }
        this.virtualManager.setDeptId(this.staffCheck.getData().getDeptId());
        this.virtualManager.setDeptName(this.staffCheck.getData().getDeptName());
    }

    @Override
    public void showError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void showCarInfo(CarInfoBean data) {
        // The car details are not read here; a successful lookup just starts the order submission
        // with the draft id, order and department holder.
        showLoading();
        this.presenter.submitOrder(this.draftId, this.orderInfo, this.virtualManager);
    }

    @Override
    public void showCarInfoError(String msg, int code) {
        // Code 2 shows the message in a dialog that needs to be acknowledged and leaves the user
        // on this screen; any other code shows a toast.
        if (code == 2) {
            ComfirmDialog dialog = new ComfirmDialog(this, R.style.MyAlertDialog);
            dialog.setContent("提示！", msg, "好，我知道了", 0, new DialogView() {
                @Override
                public void onDialogConfirm(int id) {
                }

                @Override
                public void onDialogDismiss(int id) {
                }
            });
            return;
        }
        showToast(msg);
    }

    @Override
    public void showOrderConfirm(OrderComfirmBean model) {
        ComfirmDialog dialog = new ComfirmDialog(this, R.style.MyAlertDialog);
        dialog.setContent("提交成功！", "您可以在单子模块查看审批进度", "好，我知道了", 0, new DialogView() {
            @Override
            public void onDialogConfirm(int id) {
                // On confirmation the draft image folder and the records stored under type
                // "examine_temp" are deleted, the order screen is taken off the activity stack,
                // and the home screen opens on tab 1 before this one closes.
                PicUploadActivity.deleteRecursively(new File(PicUploadActivity.imageRootDir));
                AppState.getInstance().getDaoOpe().deleteByType("examine_temp");
                ActivityStack.getInstance().remove(FragmentOrder.class.getName());
                CheYiDaiConfirmActivity.this.startActivity(new Intent(CheYiDaiConfirmActivity.this, HomeActivity.class).putExtra("tab_index", 1));
                CheYiDaiConfirmActivity.this.finish();
            }

            @Override
            public void onDialogDismiss(int id) {
            }
        });
    }

    @Override
    public void showOrderError(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADDRESS) {
            String address = intent.getStringExtra("result");
            this.confirm_addEdit.setText(address);
            this.customerInfo.setAddressStr(address);
            // The new region code is only taken when the result also carries a "codekey" extra;
            // otherwise the old addressCode is kept.
            if (intent.getStringExtra("codekey") != null) {
                this.addressCode = intent.getStringExtra("code");
                this.customerInfo.setAddress(this.addressCode);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_REMARK) {
            // The returned remark replaces both the displayed text and the bean value, though
            // checkInputs writes the trimmed text again on submit.
            String remark = intent.getStringExtra("result");
            this.confirmRemarkText.setText(remark);
            this.customerInfo.setConfirmRemark(remark);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CARNO) {
            // The picked plate goes into both the field and vehicleInfo, and the field value is
            // what the car lookup sends.
            String plateNo = intent.getStringExtra("result");
            this.confirm_carnoEdit.setText(plateNo);
            this.vehicleInfo.setCarCardPlateNo(plateNo);
        }
    }
}
