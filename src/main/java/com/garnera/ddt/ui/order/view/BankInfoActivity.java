/*
 * Collects and submits a loan's receiving and repayment bank-account details. On start it reads
 * the loan id from the intent and asks the presenter for the bank list; once that request's
 * loading ends, it requests any saved account info for the loan, fills the form from it and keeps
 * the loaded bean as the object later submitted. The open-bank pickers and address dialogs write
 * only into text views, and the switch decides whether the repayment section is shown and
 * validated. Save runs an ordered field-by-field check that copies each value into the shared
 * bankInfo bean before the presenter submits it. Bank names appear on screen but are stored as
 * codes, converted through bankList.
 */
package com.garnera.ddt.ui.order.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BankInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.SelectBankListBean;
import com.garnera.ddt.ui.order.address.ProvinceCityProvider;
import com.garnera.ddt.ui.order.contract.BankInfoContract;
import com.garnera.ddt.ui.order.contract.BankInfoPresenterImpl;
import com.garnera.ddt.ui.order.model.BankInfoModel;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class BankInfoActivity extends BaseActivity<BankInfoPresenterImpl, BankInfoModel> implements BankInfoContract.BankInfoView {

    /**
     * Filled from the presenter's bank-list response and shared by both open-bank pickers and the
     * name/code conversions. If it stays empty, every name/code conversion yields an empty string.
     */
    public ArrayList<SelectBankListBean.DataBean> bankList = new ArrayList<>();
    /**
     * Repayment-status value sent in the bean: 1 means repayment reuses the receiving account. The
     * switch listener and validation use 0 for a separate account.
     */
    public static final int STATUS_SAME_ACCOUNT = 1;
    public static final int STATUS_SEPARATE_ACCOUNT = 2;
    @BindView(R.id.bank_account_edit)
    EditText bankAccountEdit;
    @BindView(R.id.bank_account_name_edit)
    EditText bankAccountNameEdit;
    @BindView(R.id.bank_branch_edit)
    EditText bankBranchEdit;
    @BindView(R.id.bank_place_text)
    TextView bankPlaceText;
    @BindView(R.id.open_bank_text)
    TextView openBankText;
    @BindView(R.id.phone_number_edit)
    EditText phoneNumberEdit;
    @BindView(R.id.repay_bank_account_edit)
    EditText repayBankAccountEdit;
    @BindView(R.id.repay_bank_account_name_edit)
    EditText repayBankAccountNameEdit;
    @BindView(R.id.repay_bank_branch_edit)
    EditText repayBankBranchEdit;
    @BindView(R.id.repay_bank_place_text)
    TextView repayBankPlaceText;
    @BindView(R.id.repay_open_bank_text)
    TextView repayOpenBankText;
    @BindView(R.id.repay_phone_number_edit)
    EditText repayPhoneNumberEdit;
    @BindView(R.id.switch_compat)
    Switch switchCompat;
    @BindView(R.id.repayment_info_layout)
    LinearLayout repaymentInfoLayout;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    private SinglePickerDialog pickerDialog;
    /**
     * Loan id from the intent extra "id". It is copied into bankInfo on every save, and when it is
     * blank no saved info is requested.
     */
    private String loanId;
    /**
     * The address dialog shown most recently. Each address listener dismisses it, so it must be
     * assigned before a selection can arrive.
     */
    private AlertDialog addressDialog;
    /**
     * Changed only by the switch listener. 1 hides the repayment section and skips its checks; 0
     * shows it and makes every repayment field required.
     */
    private int paymentInfoStatus = STATUS_SAME_ACCOUNT;
    /**
     * Bean submitted on save. showBankInfo replaces it with the loaded bean, so fields the form
     * never edits go back with their loaded values.
     */
    private BankInfoBean.DataBean bankInfo = new BankInfoBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base class does during its
        // onCreate already sees these views.
        setContentView(R.layout.activity_bank_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("提交银行账号");
    }

    @Override
    public void initData() {
        //状态改变监听
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means the same account as for receiving: the status becomes 1 and the
                // repayment inputs are hidden. Unchecked sets 0 and shows them so they can be
                // filled and validated.
                if (b) {
                    paymentInfoStatus = STATUS_SAME_ACCOUNT;
                    repaymentInfoLayout.setVisibility(View.GONE);
                } else {
                    paymentInfoStatus = 0;
                    repaymentInfoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Starts the load chain: after the bank-list loading ends, dismissBankListLoading requests
        // the saved info for this id.
        loanId = getIntent().getStringExtra("id");
        //加载银行数据
        presenter.loadBankList();
    }

    /**
     * 填充银行卡信息
     */
    private void fillBankInfo(BankInfoBean.DataBean bean) {
        //收款银行户名
        setTextOrEmpty(bankAccountNameEdit, bean.getCollectBankAccountName());
        //收款银行开户行
        setTextOrEmpty(openBankText, getNameByCode(bean.getCollectBankName(), bankList));//设置名字的地方
        //收款银行账号
        setTextOrEmpty(bankAccountEdit, bean.getCollectBankAccount());
        //收款银行开户地
        setTextOrEmpty(bankPlaceText, bean.getCollectBankAddress() == null ? null : bean.getCollectBankAddress().replace("#", " "));
        //收款预留号码
        setTextOrEmpty(phoneNumberEdit, bean.getCollectPhoneNumber());
        //收款银行支行
        setTextOrEmpty(bankBranchEdit, bean.getCollectBankBranchName());
        //还款银行户名
        setTextOrEmpty(repayBankAccountNameEdit, bean.getPaymentBankAccountName());
        //还款银行开户行
        setTextOrEmpty(repayOpenBankText, getNameByCode(bean.getPaymentBankName(), bankList));//设置名字的地方
        //还款银行账号
        setTextOrEmpty(repayBankAccountEdit, bean.getPaymentBankAccount());
        //还款银行开户地
        setTextOrEmpty(repayBankPlaceText, bean.getPaymentBankAddress() == null ? null : bean.getPaymentBankAddress().replace("#", " "));
        //还款预留号码
        setTextOrEmpty(repayPhoneNumberEdit, bean.getPaymentPhoneNumber());
        //还款银行支行
        setTextOrEmpty(repayBankBranchEdit, bean.getPaymentBankBranchName());
        //还款信息状态
        if (bean.getPaymentInfoStatus() == 0) {//与收款银行账号不同
            // setChecked fires the listener above only when the state actually changes, and that
            // listener updates paymentInfoStatus and the repayment section's visibility.
            switchCompat.setChecked(false);
        } else if (bean.getPaymentInfoStatus() == STATUS_SAME_ACCOUNT) {//与收款银行账号相同
            // Any status other than 0 or 1 leaves the switch, and therefore paymentInfoStatus, as
            // it was.
            switchCompat.setChecked(true);
        }
    }

    @Override
    protected void initView() {
        // Connects the presenter to this view and model; presenter calls such as loadBankList need
        // this done first.
        presenter.setVM(this, model);
    }

    /**
     * 控件点击事件
     */
    @OnClick({R.id.open_bank, R.id.repay_open_bank, R.id.save_button, R.id.bank_place, R.id.repay_bank_place, R.id.switch_compat, R.id.title_left_custom})
    public void onViewClicked(View view) {
        // Picker and address results only change text views. Codes and '#'-separated addresses are
        // derived from those texts at save time.
        switch (view.getId()) {
            case R.id.open_bank://选择开户行
                // The chosen bank name goes straight into the text view, and validateInput
                // converts it to a code on save.
                pickerDialog = new SinglePickerDialog(this, bankList, "", new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String status) {
                        openBankText.setText(status);
                    }
                });
                pickerDialog.show();

                break;
            case R.id.repay_open_bank://选择还款开户行
                pickerDialog = new SinglePickerDialog(this, bankList, "", new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String status) {
                        repayOpenBankText.setText(status);
                    }
                });
                pickerDialog.show();
                break;
            case R.id.bank_place:
                // Only province and city are kept, joined by one space; county and street are
                // ignored. validateInput later turns the space into '#'.
                showAddressPicker(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        bankPlaceText.setText(province.name + " " + city.name);
                        addressDialog.dismiss();
                    }
                });
                break;
            case R.id.repay_bank_place://选择地址
                showAddressPicker(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        repayBankPlaceText.setText(province.name + " " + city.name);
                        addressDialog.dismiss();
                    }
                });
                break;
            case R.id.save_button:
                // validateInput both checks the form and fills bankInfo, and submit runs only when
                // it returns true. A failed run may already have copied its earlier fields into
                // bankInfo.
                if (validateInput()) presenter.submitBankInfo(bankInfo);
                break;
            case R.id.title_left_custom:
                // The back arrow closes the screen without validating or saving.
                finish();
                break;
        }
    }

    /**
     * 验证
     */
    private boolean validateInput() {
        // Stays false unless every required field passes. The nested ifs check the fields in a
        // fixed order and show a toast only for the first failure. Example: account filled and
        // name blank gives the account-name toast and false, with only the account copied into
        // bankInfo.
        boolean result = false;
        bankInfo.setLoanId(loanId);
        String bankAccount = bankAccountEdit.getText().toString().trim();
        String bankAccountName = bankAccountNameEdit.getText().toString().trim();
        // The text shows province and city separated by a space, and the stored form uses '#'. For
        // example, "A B" becomes "A#B", the reverse of the replace in fillBankInfo.
        String bankAddress = bankPlaceText.getText().toString().trim().replace(" ", "#");
        String bankBranch = bankBranchEdit.getText().toString().trim();
        String bankName = openBankText.getText().toString().trim();
        String phoneNumber = phoneNumberEdit.getText().toString().trim();
        if (!AppUtils.isBlank(bankAccount)) {
            bankInfo.setCollectBankAccount(bankAccount);
            if (!AppUtils.isBlank(bankAccountName)) {
                bankInfo.setCollectBankAccountName(bankAccountName);
                if (!AppUtils.isBlank(bankAddress)) {
                    bankInfo.setCollectBankAddress(bankAddress);
                    if (!AppUtils.isBlank(bankBranch)) {
                        bankInfo.setCollectBankBranchName(bankBranch);
                        if (!AppUtils.isBlank(bankName)) {
                            // Converts the displayed name back to its code; a name not found in
                            // bankList stores an empty string.
                            bankInfo.setCollectBankName(getCodeByName(bankName, bankList));
                            if (!AppUtils.isBlank(phoneNumber)) {

                                // Accepts exactly 11 digits: one of the listed prefixes followed
                                // by eight digits. Example: "13812345678" matches through 13[0-9]
                                // plus eight digits; "14812345678" fails because 14 must be
                                // followed by 4, 5, 7 or 9.
                                String tagPhone = "^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$";
                                boolean paraphone = phoneNumber.matches(tagPhone);

                                if (!paraphone) {
                                    showToast("收款预留手机号格式不正确");
                                } else {

                                    bankInfo.setCollectPhoneNumber(phoneNumber);
                                    // The status is stored before the repayment branch, so it is
                                    // set even if a repayment check then fails.
                                    bankInfo.setPaymentInfoStatus(paymentInfoStatus);
                                    // With STATUS_SAME_ACCOUNT, the repayment fields in bankInfo
                                    // keep whatever they held before, loaded or unset.
                                    if (paymentInfoStatus == 0) {
                                        // A separate repayment account is checked in the same
                                        // order, and with the same phone pattern, as the receiving
                                        // block.
                                        String repayAccount = repayBankAccountEdit.getText().toString().trim();
                                        String repayAccountName = repayBankAccountNameEdit.getText().toString().trim();
                                        String repayAddress = repayBankPlaceText.getText().toString().trim().replace(" ", "#");
                                        String repayBranch = repayBankBranchEdit.getText().toString().trim();
                                        String repayBankName = repayOpenBankText.getText().toString().trim();
                                        String repayPhone = repayPhoneNumberEdit.getText().toString().trim();
                                        if (!AppUtils.isBlank(repayAccount)) {
                                            bankInfo.setPaymentBankAccount(repayAccount);
                                            if (!AppUtils.isBlank(repayAccountName)) {
                                                bankInfo.setPaymentBankAccountName(repayAccountName);
                                                if (!AppUtils.isBlank(repayAddress)) {
                                                    bankInfo.setPaymentBankAddress(repayAddress);
                                                    if (!AppUtils.isBlank(repayBranch)) {
                                                        bankInfo.setPaymentBankBranchName(repayBranch);
                                                        if (!AppUtils.isBlank(repayBankName)) {
                                                            // As for receiving, an unknown repayment bank name
                                                            // is stored as an empty code.
                                                            bankInfo.setPaymentBankName(getCodeByName(repayBankName, bankList));
                                                            if (!AppUtils.isBlank(repayPhone)) {

                                                                String para = "^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$";
                                                                boolean phone = repayPhone.matches(para);

                                                                if (!phone) {
                                                                    showToast("还款预留手机号格式不正确");
                                                                } else {
                                                                    bankInfo.setPaymentPhoneNumber(repayPhone);
                                                                    result = true;
                                                                }
                                                            } else {
                                                                showToast("请输入预留手机号");
                                                            }
                                                        } else {
                                                            showToast("请选择还款银行开户行");
                                                        }
                                                    } else {
                                                        showToast("请输入还款银行支行");
                                                    }
                                                } else {
                                                    showToast("请选择还款银行开户地");
                                                }
                                            } else {
                                                showToast("请输入还款银行户名");
                                            }
                                        } else {
                                            showToast("请输入还款银行账号");
                                        }
                                    } else {
                                        // The same-account status needs no repayment fields, so
                                        // the receiving checks alone make the form valid.
                                        result = true;
                                    }
                                }
                            } else {
                                showToast("请输入预留手机号");
                            }
                        } else {
                            showToast("请选择收款银行开户行");
                        }
                    } else {
                        showToast("请输入收款银行支行");
                    }
                } else {
                    showToast("请选择收款银行开户地");
                }
            } else {
                showToast("请输入收款银行户名");
            }
        } else {
            showToast("请输入收款银行账号");
        }
        return result;
    }

    /**
     * 保存银行列表
     */
    @Override
    public void showBankList(SelectBankListBean bankListBean) {
        // Appends rather than replaces, so each further successful response adds its entries
        // again. A null bean, null data or an empty list only shows a toast and leaves bankList as
        // it was.
        if (bankListBean != null&&bankListBean.getData()!=null && bankListBean.getData().size()>0) {
            bankList.addAll(bankListBean.getData());

        } else {
            showToast("数据异常！");
        }
    }

    /**
     * 显示查询银行错误
     */
    @Override
    public void showBankListError(String message, int status) {
        // Only reports the message; bankList keeps its previous content.
        showToast(message);
    }

    /**
     * 关闭加载动画
     */
    @Override
    public void dismissBankListLoading() {
        // Saved info is requested only from here, so it is loaded after the bank-list loading
        // ends. A blank loanId means no saved info is loaded.
        stopRefreshing();
        if (!AppUtils.isBlank(loanId)) {
            //加载银行卡信息
            presenter.loadBankInfo(loanId);
        }
    }

    /**
     * 显示银行信息
     */
    @Override
    public void showBankInfo(BankInfoBean bankInfoBean) {
        // Only status 1 with data replaces bankInfo and fills the form, and a status other than 1
        // shows the server message. Status 1 with null data shows nothing.
        if (bankInfoBean.getData() != null && bankInfoBean.getStatus() == 1) {
            if (bankInfoBean.getData() != null) {
                // The loaded bean becomes the one submitted, so fields the form does not edit are
                // sent back unchanged.
                bankInfo = bankInfoBean.getData();
                fillBankInfo(bankInfoBean.getData());
            } else {
                showToast("数据异常");
            }

        } else {
            if (bankInfoBean.getStatus() != 1) {
                showToast(bankInfoBean.getMessage());
            }
        }
    }

    /**
     * 显示银行信息错误
     */
    @Override
    public void showBankInfoError(String message, int status) {
        // Shows the error only; bankInfo keeps its previous content.
        showToast(message);
    }

    /**
     * 显示提交结果
     */
    @Override
    public void showSubmitResult(ModelBean modelBean) {
        // Success requires status 1: toast, then close. Otherwise the toast shows the server
        // message, or a generic one for a null bean, and the screen stays open so the user can
        // retry.
        if (modelBean != null && modelBean.getStatus() == 1) {
            showToast("保存成功");
            finish();
        } else {
            showToast(modelBean == null ? "数据异常" : modelBean.getMessage());
        }
    }

    /**
     * 显示提交错误
     */
    @Override
    public void showSubmitError(String errorMessage, int status) {
        // Shows the error only; the form and bankInfo stay as they are, so save can be pressed
        // again.
        showToast(errorMessage);
    }

    /**
     * 设置文本
     */
    private void setTextOrEmpty(TextView view, String text) {
        // Text that AppUtils.isBlank rejects clears the view instead of leaving its previous
        // content.
        if (!AppUtils.isBlank(text)) {
            view.setText(text);
        } else {
            view.setText("");
        }
    }

    /**
     * 显示地址选择器
     */
    private void showAddressPicker(OnAddressSelectedListener listener) {
        // Builds a new selector and dialog on every call and overwrites addressDialog. The
        // listener passed in must dismiss addressDialog itself.
        AddressSelector builder = new AddressSelector(this);
        builder.setAddressProvider(new ProvinceCityProvider(this));
        builder.setOnAddressSelectedListener(listener);
        View view = builder.getView();
        addressDialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
    }

    public String getNameByCode(String code, List<SelectBankListBean.DataBean> bankList) {
        // Linear scan for the first bank whose code equals the given code. Returns "" when the
        // code is null or no bank matches, so an unknown code leaves the open-bank text empty.
        String result = "";
        for (SelectBankListBean.DataBean bank : bankList) {
            if (code != null && code.equals(bank.getCode())) {
                result = bank.getName();
                break;
            }
        }
        return result;
    }

    public String getCodeByName(String name, List<SelectBankListBean.DataBean> bankList) {
        // Reverse of getNameByCode: returns the first matching bank's code, or "" for a null or
        // unknown name.
        String result = "";

        for (SelectBankListBean.DataBean bank : bankList) {
            if (name != null && name.equals(bank.getName())) {
                result = bank.getCode();
                break;
            }
        }
        return result;
    }
}
