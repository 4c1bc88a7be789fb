/*
 * Edits the company and work section of an order inside XinDiDaiOrderActivity, reading that
 * activity's orderInfo, draftId and optionData directly. initListener takes the customer's company
 * bean from the parent order, and fillCompanyInfo shows it, creating the bean and its path map
 * when absent. Pickers, a text screen, an address screen and three image upload screens then write
 * into that bean, and each one also updates its row where it has one. saveDraft copies the phone
 * and income fields into the bean, stores the bean back on the parent order and submits it through
 * the presenter. On success the parent's tab 4 percentage is refreshed from the bean's
 * completeness.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.recordmodule.impl.BaseCompanyModel;
import com.garnera.ddt.ui.recordmodule.presenter.CompanyContract;
import com.garnera.ddt.ui.recordmodule.presenter.CompanyPresenterImpl;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;

/**
 * 单位信息
 */
public class XinDiDaiCompanyInfoFragment extends BaseFragment<CompanyPresenterImpl, BaseCompanyModel> implements CompanyContract.CompanyView {
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.company_address_text)
    TextView companyAddressText;
    @BindView(R.id.company_mobile_edit)
    EditText companyMobileEdit;
    @BindView(R.id.position_text)
    TextView positionText;
    @BindView(R.id.company_property_text)
    TextView companyPropertyText;
    @BindView(R.id.service_time_text)
    TextView serviceTimeText;
    @BindView(R.id.monthly_income_edit)
    EditText monthlyIncomeEdit;
    @BindView(R.id.payment_method_text)
    TextView paymentMethodText;
    @BindView(R.id.monthly_pay_day_text)
    TextView monthlyPayDayText;

    /**
     * Shared by every handler. fillCompanyInfo makes it and its path map non-null, and the click
     * and result handlers rely on that without checking.
     */
    private BaseCompanyBean companyInfo;

    private SinglePickerDialog propertyPicker;
    private SinglePickerDialog payDayPicker;
    private SinglePickerDialog positionPicker;
    private SinglePickerDialog extraPicker;
    private DatePickerDialog datePicker;

    private Gson gson = new Gson();
    /**
     * Set in initListener by casting the host activity, so a host of another type throws
     * ClassCastException there.
     */
    private XinDiDaiOrderActivity parentOrder;

    private static final int REQUEST_CODE_NAME = 997;
    private static final int REQUEST_CODE_ADDRESS = 999;
    private static final int REQUEST_CODE_CREDIT = 995;
    private static final int REQUEST_CODE_SOCIAL = 994;
    private static final int REQUEST_CODE_EXTRA_D = 996;
    private static final int REQUEST_CODE_EXTRA_A = 993;
    private static final int REQUEST_CODE_EXTRA_B = 992;
    private static final int REQUEST_CODE_EXTRA_C = 991;
    private static final int REQUEST_CODE_BANK = 990;

    private static final int REQUEST_CODE_IMAGES = 998;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_company_info;
    }


    @Override
    public void initView() {
        // Wires this view and the model into the presenter, which submitCompany in saveDraft
        // depends on.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("工作信息");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        parentOrder = (XinDiDaiOrderActivity) getActivity();
        // parentOrder must be set first, because fillCompanyInfo reads draftId and optionData from
        // it.
        fillCompanyInfo(parentOrder.orderInfo.getCustomerCompany());
    }


    @Override
    @OnClick({2131298046, 2131296570, 2131296576, 2131296563, 2131296568, 2131297672, 2131296711, 2131297891,
            2131297456, 2131297458, 2131297614, 2131296367, 2131297927, 2131296653, 2131296753})
    public void onClick(View view) {
        // Shared by the branches that start another screen. Each sets its own extras and request
        // code, so onActivityResult can tell the replies apart.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_left_custom:
                // Back goes through the host activity, so edits made here reach the parent order
                // only if saveDraft ran.
                getActivity().onBackPressed();
                break;
            case R.id.draft_save:
                saveDraft();
                break;
            case R.id.service_time:
                datePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // The date is joined without zero padding; for example, month 3 and day 7
                        // give a string ending in "-3-7". It is shown and stored only when
                        // DateUtil.isDateInvalid returns false.
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isDateInvalid(XinDiDaiCompanyInfoFragment.this.getActivity(), date)) {
                            serviceTimeText.setText(date);
                            companyInfo.setCompanyJoinDateStr(date);
                        }
                    }
                });
                datePicker.show();
                break;
            case R.id.monthly_pay_day:
                // The chosen day label is stored as it is, unlike the option-list pickers, which
                // store the key that findKeyByValue finds for the label.
                payDayPicker = new SinglePickerDialog(getActivity(), DraftFormConstants.DAYS_OF_MONTH, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String str) {
                        monthlyPayDayText.setText(str);
                        companyInfo.setCompanyPayDate(str);
                    }
                });
                payDayPicker.show();
                break;
            case R.id.company_property:
                // Without option data the two option-list pickers ignore taps.
                if (parentOrder.optionData == null) {
                    break;
                }
                propertyPicker = new SinglePickerDialog(getActivity(), parentOrder.optionData.getP20100023(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String str) {
                        companyPropertyText.setText(str);
                        // The bean keeps the key, looked up in the same P20100023 list that
                        // fillCompanyInfo uses to turn it back into a label.
                        companyInfo.setCompanyType(DraftImageHelper.getInstance().findKeyByValue(str, parentOrder.optionData.getP20100023()));
                    }
                });
                propertyPicker.show();
                break;
            case R.id.position:
                if (parentOrder.optionData == null) {
                    break;
                }
                propertyPicker = new SinglePickerDialog(getActivity(), parentOrder.optionData.getP20100011(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String str) {
                        positionText.setText(str);
                        companyInfo.setCompanyJob(DraftImageHelper.getInstance().findKeyByValue(str, parentOrder.optionData.getP20100011()));
                    }
                });
                propertyPicker.show();
                break;
            case R.id.company_address:
                intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "单位地址");
                intent.putExtra("ifcheck", false);
                // The placeholder 请输入 is sent as an empty string rather than as an address. The
                // stored address code is passed along as "addrcode".
                intent.putExtra("addr", "请输入".equals(companyAddressText.getText().toString()) ? "" : companyAddressText.getText().toString());
                intent.putExtra("addrcode", companyInfo.getCompanyAddr());
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);

                break;
            case R.id.company_name:
                intent = new Intent(getActivity(), GetTextActivity.class);
                // GetTextActivity gets a 100-character limit and the current name. The text
                // returns under "result" with REQUEST_CODE_NAME.
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", "请输入".equals(companyNameText.getText().toString()) ? "" : companyNameText.getText().toString());
                intent.putExtra("title", "单位名称");
                startActivityForResult(intent, REQUEST_CODE_NAME);
                break;
            case R.id.credit_report:
                // The three upload branches differ only in title, imageType and which path-map
                // list goes out. Each list returns as JSON under "uploadImage".
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "央行征信报告");
                intent.putExtra("draftId", parentOrder.draftId);
                intent.putExtra("uploadImage", companyInfo.getPathMap().get_$201_6());
                intent.putExtra("imageType", "6");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_CREDIT);
                break;
            case R.id.social_security:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "社保/公积金");
                intent.putExtra("draftId", parentOrder.draftId);
                intent.putExtra("uploadImage", companyInfo.getPathMap().get_$201_17());
                intent.putExtra("imageType", "17");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_SOCIAL);
                break;
            case R.id.bank_statement:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putExtra("draftId", parentOrder.draftId);
                intent.putExtra("uploadImage", companyInfo.getPathMap().get_$201_18());
                intent.putExtra("imageType", "18");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CODE_BANK);
                break;
        }
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        // With no draft id nothing is submitted, and the message asks for the personal info to be
        // saved first.
        if (AppUtils.isBlank(parentOrder.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
        } else {

            String mobile = companyMobileEdit.getText().toString();
            String income = monthlyIncomeEdit.getText().toString();

            // Blank inputs are skipped rather than written, so emptying the phone or income field
            // keeps the earlier value in the bean.
            if (!AppUtils.isBlank(mobile)) {
                companyInfo.setCompanyPhone(mobile);
            }

            if (!AppUtils.isBlank(income)) {
                companyInfo.setCompanySalary(income);
            }

            // The draft id, org, action and product type are forced on every save, whatever the
            // bean held before.
            companyInfo.setDraftId(parentOrder.draftId);
            companyInfo.setOrgId("1");
            companyInfo.setAction("U");
            companyInfo.setProdType("201");
            // The bean is put back on the parent order before submitting, so the parent already
            // holds the edits even if the submit then fails.
            parentOrder.orderInfo.setCustomerCompany(companyInfo);
            presenter.submitCompany(companyInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // These codes reply with text under "result" and an optional "codekey". Only the name
            // and address branches use them.
            if (requestCode == REQUEST_CODE_NAME || requestCode == REQUEST_CODE_ADDRESS
                    || requestCode == REQUEST_CODE_IMAGES || requestCode == REQUEST_CODE_EXTRA_D
                    || requestCode == REQUEST_CODE_EXTRA_B) {
                String result = data.getStringExtra("result");
                String keyStr = data.getStringExtra("codekey");
                if (requestCode == REQUEST_CODE_NAME) {
                    companyNameText.setText(result);
                    companyInfo.setCompanyName(result);
                } else if (requestCode == REQUEST_CODE_ADDRESS) {
                    companyAddressText.setText(result);
                    companyInfo.setCompanyAddrStr(result);
                    // The address code is read from "code", but only when "codekey" is present.
                    // Otherwise the text changes while the previous code stays.
                    if (keyStr != null) {
                        companyInfo.setCompanyAddr(data.getStringExtra("code"));
                    }
                }
            } else if (requestCode == REQUEST_CODE_CREDIT || requestCode == REQUEST_CODE_SOCIAL
                    || requestCode == REQUEST_CODE_BANK) {
                // The upload screen returns the whole list as JSON under "uploadImage", or "" when
                // none is left, which clears the list.
                String uploadImage = data.getStringExtra("uploadImage");
                ArrayList<ImageBaseBean> list = AppUtils.isBlank(uploadImage) ? null
                        : gson.fromJson(uploadImage, new TypeToken<ArrayList<ImageBaseBean>>() {
                }.getType());
                // One parse serves all three lists, and the request code picks which path-map slot
                // receives it. A null list clears that slot.
                if (requestCode == REQUEST_CODE_CREDIT) {
                    companyInfo.getPathMap().set_$201_6(list);
                } else if (requestCode == REQUEST_CODE_SOCIAL) {
                    companyInfo.getPathMap().set_$201_17(list);
                } else {
                    companyInfo.getPathMap().set_$201_18(list);
                }
            }
        }
    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showSubmitSuccess() {
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        // Tab 4's percentage is recomputed from the bean only after a successful submit.
        parentOrder.setTabPercent(4, companyInfo.getCompleteness());
    }

    @Override
    public void showError(String msg, int code) {
        // On failure the bean stays on the parent order with the edits made before saving.
        showToast(msg);
    }

    /**
     * A null bean starts a fresh BaseCompanyBean and leaves tab 4's percentage alone. An existing
     * bean has its completeness pushed to tab 4 at once. Each row is then either filled or
     * cleared, so no text from an earlier call remains.
     */
    public void fillCompanyInfo(BaseCompanyBean companyBean) {
        if (companyBean == null) {
            companyInfo = new BaseCompanyBean();
        } else {
            companyInfo = companyBean;
            parentOrder.setTabPercent(4, companyInfo.getCompleteness());
        }

        // The draft id always comes from the parent order and overrides whatever the bean carried.
        companyInfo.setDraftId(parentOrder.draftId);
        if (companyInfo.getPathMap() == null) {
            companyInfo.setPathMap(new BaseCompanyBean.PathMapEntity());
        }

        if (companyInfo != null) {

            if (!AppUtils.isBlank(companyInfo.getCompanyName())) {
                companyNameText.setText(companyInfo.getCompanyName());
            } else {
                companyNameText.setText("");
            }

            if (!AppUtils.isBlank(companyInfo.getCompanyAddrStr())) {
                companyAddressText.setText(companyInfo.getCompanyAddrStr());
            } else {
                companyAddressText.setText("");
            }

            if (!AppUtils.isBlank(companyInfo.getCompanyPhone())) {
                companyMobileEdit.setText(companyInfo.getCompanyPhone());
            } else {
                companyMobileEdit.setText("");
            }

            // Job and company type are stored as keys and shown as labels. Without option data
            // they show blank even when a key is set.
            if (!AppUtils.isBlank(companyInfo.getCompanyJob()) && parentOrder.optionData != null) {
                positionText.setText(DraftImageHelper.getInstance().findValueByKey(companyInfo.getCompanyJob(), parentOrder.optionData.getP20100011()));
            } else {
                positionText.setText("");
            }

            if (!AppUtils.isBlank(companyInfo.getCompanyType()) && parentOrder.optionData != null) {
                companyPropertyText.setText(DraftImageHelper.getInstance().findValueByKey(companyInfo.getCompanyType(), parentOrder.optionData.getP20100023()));
            } else {
                companyPropertyText.setText("");
            }

            if (!AppUtils.isBlank(companyInfo.getCompanyJoinDateStr())) {
                serviceTimeText.setText(companyInfo.getCompanyJoinDateStr());
            } else {
                serviceTimeText.setText("");
            }

            if (!AppUtils.isBlank(companyInfo.getCompanySalary())) {
                monthlyIncomeEdit.setText(companyInfo.getCompanySalary());
            } else {
                monthlyIncomeEdit.setText("");
            }

            // The pay day is shown as stored, with no label lookup, to match how the day picker
            // saves it.
            if (!AppUtils.isBlank(companyInfo.getCompanyPayDate())) {
                monthlyPayDayText.setText(companyInfo.getCompanyPayDate());
            } else {
                monthlyPayDayText.setText("");
            }

        }
    }
}
