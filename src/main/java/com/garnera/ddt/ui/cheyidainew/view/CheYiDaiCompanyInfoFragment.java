/*
 * Shows and edits the company and work section of an order draft held by the host
 * CheYiDaiOrderActivity, keeping one BaseCompanyBean in step with the on-screen fields.
 * initListener takes the bean from the activity's order data and fills the views. Taps open
 * pickers, date dialogs or other screens, and their results flow back through listener callbacks
 * or onActivityResult into both the views and the bean. Saving copies the two typed fields into
 * the bean, stamps fixed draft fields, puts the bean back on the activity and hands it to the
 * presenter, whose success callback refreshes this tab's completion percent.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
import com.garnera.ddt.ui.cheyidainew.model.CompanyInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.CompanyInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.CompanyDelegate;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;

public class CheYiDaiCompanyInfoFragment extends BaseFragment<CompanyInfoPresenterImpl, CompanyDelegate>
        implements CompanyInfoContract.CompanyInfoView {

    /**
     * Request codes given to startActivityForResult; onActivityResult compares against them to
     * send each returned result to the field it belongs to, so every value must differ from the
     * others.
     */
    private static final int REQUEST_COMPANY_ADDRESS = 999;
    private static final int REQUEST_UNUSED_998 = 998;
    private static final int REQUEST_COMPANY_NAME = 997;
    private static final int REQUEST_UNUSED_996 = 996;
    private static final int REQUEST_CREDIT_REPORT = 995;
    private static final int REQUEST_UNUSED_993 = 993;
    private static final int REQUEST_UNUSED_992 = 992;
    private static final int REQUEST_UNUSED_991 = 991;
    private static final int REQUEST_SOCIAL_SECURITY = 994;
    private static final int REQUEST_BANK_STATEMENT = 990;

    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.user_info)
    TextView user_info;


    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.company_property_text)
    TextView companyPropertyText;
    @BindView(R.id.company_address_text)
    TextView companyAddressText;
    @BindView(R.id.company_mobile_edit)
    EditText companyMobileEdit;
    @BindView(R.id.position_text)
    TextView positionText;
    @BindView(R.id.service_time_text)
    TextView serviceTimeText;
    @BindView(R.id.monthly_income_edit)
    EditText monthlyIncomeEdit;
    @BindView(R.id.monthly_pay_day_text)
    TextView monthlyPayDayText;
    @BindView(R.id.payment_method_text)
    TextView paymentMethodText;

    /**
     * Host activity, assigned in initListener; it stays null before that, so every method that
     * reads draftId, optionData or orderData relies on initListener having run first.
     */
    private CheYiDaiOrderActivity orderActivity;
    /**
     * The bean being edited. saveDraft stores this same object on the activity's order data, so
     * edits made here are then visible there too.
     */
    private BaseCompanyBean companyBean;
    /**
     * Each click creates a new dialog and overwrites the previous reference in these fields.
     */
    private SinglePickerDialog singlePicker;
    private SinglePickerDialog propertyPicker;
    private SinglePickerDialog payDayPicker;
    private SinglePickerDialog positionPicker;
    private DatePickerDialog datePicker;

    /**
     * Parses the JSON image lists returned by the upload screen.
     */
    private Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_company_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and the model, which saveDraft's presenter call
        // depends on.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Hides the user header and sets the screen title; these views are bound before this runs.
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("工作信息");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        orderActivity = (CheYiDaiOrderActivity) getActivity();
        setCompanyInfo(orderActivity.orderData.getCustomerCompany());
    }

    /**
     * A null argument yields a fresh bean and leaves the tab percent untouched. In every case the
     * draft id is copied in and pathMap is made non-null, so the image getters and setters used in
     * onClick and onActivityResult never hit a null map. Each field is set to its value or to "",
     * so text left from an earlier bean is cleared.
     */
    public void setCompanyInfo(BaseCompanyBean companyInfo) {
        if (companyInfo == null) {
            companyBean = new BaseCompanyBean();
        } else {
            companyBean = companyInfo;
            // Tab index 4 is this section's tab; the same index is refreshed after a successful
            // save.
            orderActivity.setTabPercent(4, companyBean.getCompleteness());
        }
        companyBean.setDraftId(orderActivity.draftId);
        if (companyBean.getPathMap() == null) {
            companyBean.setPathMap(new BaseCompanyBean.PathMapEntity());
        }

        if (companyBean != null) {
            if (!AppUtils.isBlank(companyBean.getCompanyName())) {
                companyNameText.setText(companyBean.getCompanyName());
            } else {
                companyNameText.setText("");
            }

            if (!AppUtils.isBlank(companyBean.getCompanyAddrStr())) {
                companyAddressText.setText(companyBean.getCompanyAddrStr());
            } else {
                companyAddressText.setText("");
            }

            if (!AppUtils.isBlank(companyBean.getCompanyPhone())) {
                companyMobileEdit.setText(companyBean.getCompanyPhone());
            } else {
                companyMobileEdit.setText("");
            }

            // Job and company type are stored as keys and shown through findValueByKey on the
            // option lists. Without option data the field shows blank while the bean keeps its
            // key.
            if (!AppUtils.isBlank(companyBean.getCompanyJob()) && orderActivity.optionData != null) {
                positionText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyJob(), orderActivity.optionData.getP20100011()));
            } else {
                positionText.setText("");
            }

            if (!AppUtils.isBlank(companyBean.getCompanyType()) && orderActivity.optionData != null) {
                companyPropertyText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyType(), orderActivity.optionData.getP20100023()));
            } else {
                companyPropertyText.setText("");
            }

            if (!AppUtils.isBlank(companyBean.getCompanyJoinDateStr())) {
                serviceTimeText.setText(companyBean.getCompanyJoinDateStr());
            } else {
                serviceTimeText.setText("");
            }

            if (!AppUtils.isBlank(companyBean.getCompanySalary())) {
                monthlyIncomeEdit.setText(companyBean.getCompanySalary());
            } else {
                monthlyIncomeEdit.setText("");
            }

            if (!AppUtils.isBlank(companyBean.getCompanyPayDate())) {
                monthlyPayDayText.setText(companyBean.getCompanyPayDate());
            } else {
                monthlyPayDayText.setText("");
            }

        }
    }

    /**
     * Only views listed here reach onClick. Listed ids without a case below (company_mobile,
     * department, monthly_income, payment_method) fall to default and do nothing.
     */
    @OnClick(value = {
            R.id.title_left_custom, R.id.company_name, R.id.company_property, R.id.company_address,
            R.id.company_mobile, R.id.position, R.id.department, R.id.service_time, R.id.monthly_income,
            R.id.monthly_pay_day, R.id.payment_method, R.id.bank_statement,
            R.id.social_security, R.id.credit_report, R.id.draft_save
    })
    @Override
    public void onClick(View v) {
        // Only the cases that open another screen assign this intent.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.title_left_custom:
                getActivity().onBackPressed();
                break;
            case R.id.draft_save:
                saveDraft();
                break;
            case R.id.company_name:
                intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                // The placeholder text is treated as empty, so the editor opens blank instead of
                // prefilled with the hint.
                intent.putExtra("defvalue", "请输入".equals(companyNameText.getText().toString()) ? "" : companyNameText.getText().toString());
                intent.putExtra("title", "单位名称");
                startActivityForResult(intent, REQUEST_COMPANY_NAME);
                break;
            case R.id.company_property:
                // Without loaded option lists there is nothing to pick from, so the tap is
                // ignored.
                if (orderActivity.optionData == null) {
                    break;
                }
                // The picker lists display names. On selection the view gets the name and the bean
                // gets the key found by findKeyByValue, the reverse of the lookup in
                // setCompanyInfo.
                singlePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100023(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String name) {
                        companyPropertyText.setText(name);
                        companyBean.setCompanyType(DraftImageHelper.getInstance().findKeyByValue(name, orderActivity.optionData.getP20100023()));
                    }
                });
                singlePicker.show();
                break;
            case R.id.company_address:
                intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "单位地址");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", "请输入".equals(companyAddressText.getText().toString()) ? "" : companyAddressText.getText().toString());
                // Passes both the current address text and its stored code so the picker can start
                // from the saved choice.
                intent.putExtra("addrcode", companyBean.getCompanyAddr());
                startActivityForResult(intent, REQUEST_COMPANY_ADDRESS);
                break;
            case R.id.position:
                if (orderActivity.optionData == null) {
                    break;
                }
                singlePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100011(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String name) {
                        positionText.setText(name);
                        companyBean.setCompanyJob(DraftImageHelper.getInstance().findKeyByValue(name, orderActivity.optionData.getP20100011()));
                    }
                });
                singlePicker.show();
                break;
            case R.id.service_time:
                datePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Parts are joined without zero padding: year 2020, month 3, day 5 gives
                        // "2020-3-5". The view and bean change only when DateUtil does not report
                        // the date invalid.
                        String date = year + "-" + month + "-" + day;
                        if (!DateUtil.isInvalidDate(getActivity(), date)) {
                            serviceTimeText.setText(date);
                            companyBean.setCompanyJoinDateStr(date);
                        }
                    }
                });
                datePicker.show();
                break;
            case R.id.monthly_pay_day:
                // The chosen day string is stored as is, with no key lookup as the option pickers
                // use.
                payDayPicker = new SinglePickerDialog(getActivity(), DraftFormConstants.DAYS_OF_MONTH, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String date) {
                        monthlyPayDayText.setText(date);
                        companyBean.setCompanyPayDate(date);
                    }
                });
                payDayPicker.show();
                break;
            // The three upload cases differ only in title, image type, which pathMap slot supplies
            // the current list, and request code. onActivityResult writes the returned list back
            // into the same slot.
            case R.id.bank_statement:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", companyBean.getPathMap().get_$201_18());
                intent.putExtra("imageType", "18");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_BANK_STATEMENT);
                break;
            case R.id.social_security:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "社保/公积金");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", companyBean.getPathMap().get_$201_17());
                intent.putExtra("imageType", "17");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_SOCIAL_SECURITY);
                break;
            case R.id.credit_report:
                intent = new Intent(getActivity(), MultiImageUploadActivity.class);
                intent.putExtra("title", "央行征信报告");
                intent.putExtra("prodType", "99201");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("uploadImage", companyBean.getPathMap().get_$201_6());
                intent.putExtra("imageType", "6");
                intent.putExtra("upload_type", "draft");
                startActivityForResult(intent, REQUEST_CREDIT_REPORT);
                break;

            default:
                break;
        }
    }

    /**
     * Without a draft id the save stops with a toast. Blank text in the two typed fields does not
     * overwrite the bean, so clearing a field on screen keeps the earlier value.
     */
    private void saveDraft() {
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return;
        }
        String companyMobile = companyMobileEdit.getText().toString();
        String monthlyIncome = monthlyIncomeEdit.getText().toString();
        if (!AppUtils.isBlank(companyMobile)) {
            companyBean.setCompanyPhone(companyMobile);
        }
        if (!AppUtils.isBlank(monthlyIncome)) {
            companyBean.setCompanySalary(monthlyIncome);
        }
        // The draft id is copied again because it may have been set on the activity after
        // setCompanyInfo ran.
        companyBean.setDraftId(orderActivity.draftId);
        companyBean.setOrgId("1");
        companyBean.setAction("U");
        companyBean.setProdType("99201");
        // The bean is put on the activity before the presenter call, so the activity holds these
        // edits whether or not the save succeeds.
        orderActivity.orderData.setCustomerCompany(companyBean);
        presenter.saveCompanyInfo(companyBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored; for RESULT_OK the returned Intent is read
        // without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_COMPANY_ADDRESS
                    || requestCode == REQUEST_UNUSED_998
                    || requestCode == REQUEST_COMPANY_NAME
                    || requestCode == REQUEST_UNUSED_996
                    || requestCode == REQUEST_UNUSED_992) {
                String result = data.getStringExtra("result");
                String codeKey = data.getStringExtra("codekey");
                if (requestCode == REQUEST_COMPANY_NAME) {
                    companyNameText.setText(result);
                    companyBean.setCompanyName(result);
                } else if (requestCode == REQUEST_COMPANY_ADDRESS) {
                    companyAddressText.setText(result);
                    companyBean.setCompanyAddrStr(result);
                    // The address code changes only when the result carries a "codekey" extra;
                    // otherwise the new text is stored next to the old code.
                    if (codeKey != null) {
                        String code = data.getStringExtra("code");
                        companyBean.setCompanyAddr(code);
                    }
                }
            } else if (requestCode == REQUEST_CREDIT_REPORT || requestCode == REQUEST_SOCIAL_SECURITY
                    || requestCode == REQUEST_BANK_STATEMENT) {
                // The upload screen returns the whole list as JSON under "uploadImage", or "" when
                // none is left, which clears the list.
                String uploadImage = data.getStringExtra("uploadImage");
                ArrayList<ImageBaseBean> list = AppUtils.isBlank(uploadImage) ? null
                        : gson.fromJson(uploadImage, new TypeToken<ArrayList<ImageBaseBean>>() {
                }.getType());
                // Each request code writes the same pathMap slot that onClick read for that
                // screen.
                if (requestCode == REQUEST_CREDIT_REPORT) {
                    companyBean.getPathMap().set_$201_6(list);
                } else if (requestCode == REQUEST_SOCIAL_SECURITY) {
                    companyBean.getPathMap().set_$201_17(list);
                } else {
                    companyBean.getPathMap().set_$201_18(list);
                }
            }
        }
    }

    @Override
    public void onDetailInfoSaved() {

    }

    @Override
    public void onBasicInfoSaved() {
        // After a successful save, tab 4's percent is refreshed from the bean's completeness, as
        // it is on load.
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(4, companyBean.getCompleteness());
    }

    @Override
    public void showError(String msg, int code) {
        // The error code is ignored; only the message is shown.
        showToast(msg);
    }

}
