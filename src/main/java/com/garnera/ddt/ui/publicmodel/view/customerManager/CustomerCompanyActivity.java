/*
 * Shows and edits a customer's employment details. start() packs the company bean as JSON, a
 * customer id and an option JSON string into the intent, and initListener unpacks them into
 * companyInfo and options and fills the form. Name, department and address go through
 * GetTextActivity or AddrPickerActivity and come back in onActivityResult. Company type, job and
 * payment method use picker dialogs that show option labels but store the matching keys on
 * companyInfo. The save button copies the typed fields into companyInfo and passes it to the
 * presenter, whose outcome arrives in onSaveSuccess or onSaveError.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.contract.form.CompanyContract;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerCompanyModel;
import com.garnera.ddt.ui.publicmodel.presenter.customerManager.CustomerCompanyPresenter;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import org.json.JSONArray;

/**
 * Acts as the contract's view, so the presenter created by BaseActivity can report save results
 * back to this screen.
 */
public class CustomerCompanyActivity extends BaseActivity<CustomerCompanyPresenter, CustomerCompanyModel> implements CompanyContract.CompanyView {
    /**
     * Request codes for the three screens started for a result; onActivityResult routes each
     * returned "result" string by these values, so they must stay distinct.
     */
    private static final int REQUEST_COMPANY_NAME = 999;
    private static final int REQUEST_COMPANY_ADDR = 998;
    private static final int REQUEST_DEPARTMENT = 997;
    /**
     * Static and shared by all instances: start() replaces it on every launch, and initListener
     * creates it when it is still null.
     */
    private static Gson gson;
    @BindView(R.id.title_text_custom)
    TextView mTitleTextCustom;
    @BindView(R.id.company_name_text)
    TextView mCompanyNameText;
    @BindView(R.id.companyType_text)
    TextView mCompanyTypeText;
    @BindView(R.id.company_addrstr_text)
    TextView mCompanyAddrstrText;
    @BindView(R.id.company_phone_edit)
    EditText mCompanyPhoneEdit;
    @BindView(R.id.workingYears_edit)
    EditText mWorkingYearsEdit;
    @BindView(R.id.companyDepartment_text)
    TextView mCompanyDepartmentText;
    @BindView(R.id.companyJob_text)
    TextView mCompanyJobText;
    @BindView(R.id.companyJoinDate_text)
    TextView mCompanyJoinDateText;
    @BindView(R.id.companySalary_edit)
    EditText mCompanySalaryEdit;
    @BindView(R.id.payment_method_text)
    TextView mPaymentMethodText;
    @BindView(R.id.socialSecurityNo_edit)
    EditText mSocialSecurityNoEdit;

    /**
     * The bean being edited. Set in initListener, updated by each picker and returned result, and
     * sent whole on save; it is non-null once initListener has run.
     */
    private BaseCompanyBean companyInfo;
    /**
     * Option lists parsed from the optionData extra; each coded field maps between stored key and
     * shown label through one list: P20100023 for company type, P20100011 for job, P20300011 for
     * payment method.
     */
    private OptionBean.DataBean options;

    /**
     * A null customerCompany is serialized by Gson as "null", which parses back to null in
     * initListener and gives an empty bean; option is passed through unchanged and later parsed as
     * OptionBean.DataBean JSON.
     */
    public static void start(Context context, BaseCompanyBean customerCompany, long customerId, String option) {
        Intent intent = new Intent(context, CustomerCompanyActivity.class);
        gson = new Gson();
        intent.putExtra("customerCompany", gson.toJson(customerCompany));
        intent.putExtra("customerId", customerId);
        intent.putExtra("optionData", option);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Content view and bindings are set up before super.onCreate, so the bound fields are
        // already non-null while the superclass's onCreate runs.
        setContentView(R.layout.activity_customer_company);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Connects the presenter to this view and the model, which saveCompanyInfo needs in order
        // to report back through onSaveSuccess or onSaveError.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        mTitleTextCustom.setText("工作信息");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        Intent intent = getIntent();

        // A missing id reads as 0, and that value is still written to companyInfo at the end.
        long customerId = intent.getLongExtra("customerId", 0);
        options = GsonUtil.fromJson(intent.getStringExtra("optionData"), OptionBean.DataBean.class);

        String companyString = intent.getStringExtra("customerCompany");
        // gson is assigned in start(), and is created here when the process was recreated
        // without going through start().
        if (gson == null) {
            gson = new Gson();
        }
        BaseCompanyBean companyBean = gson.fromJson(companyString, BaseCompanyBean.class);

        // With no incoming bean the form keeps its layout text and a fresh bean collects the
        // edits.
        if (companyBean == null) {
            companyInfo = new BaseCompanyBean();
        } else {
            companyInfo = companyBean;
            // Each view is filled only for a non-blank value, so empty fields keep the text the
            // layout gives them.
            if (!AppUtils.isBlank(companyBean.getCompanyName())) {
                mCompanyNameText.setText(companyBean.getCompanyName());
            }
            if (!AppUtils.isBlank(companyBean.getCompanyType())) {
                // The bean holds a key for this field; the label shown is looked up in the company
                // type option list.
                mCompanyTypeText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyType(), options.getP20100023()));
            }
            if (!AppUtils.isBlank(companyBean.getCompanyAddrStr())) {
                mCompanyAddrstrText.setText(companyBean.getCompanyAddrStr());
            }
            if (!AppUtils.isBlank(companyBean.getCompanyPhone())) {
                mCompanyPhoneEdit.setText(companyBean.getCompanyPhone());
            }
            if (!AppUtils.isBlank(companyBean.getWorkingYears())) {
                mWorkingYearsEdit.setText(companyBean.getWorkingYears());
            }
            if (!AppUtils.isBlank(companyBean.getCompanyDepartment())) {
                mCompanyDepartmentText.setText(companyBean.getCompanyDepartment());
            }
            if (!AppUtils.isBlank(companyBean.getCompanyJob())) {
                mCompanyJobText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyJob(), options.getP20100011()));
            }
            if (!AppUtils.isBlank(companyBean.getCompanyJoinDateStr())) {
                mCompanyJoinDateText.setText(companyBean.getCompanyJoinDateStr());
            }
            if (!AppUtils.isBlank(companyBean.getCompanySalary())) {
                mCompanySalaryEdit.setText(companyBean.getCompanySalary());
            }
            if (!AppUtils.isBlank(companyBean.getCompanyPaymentMethod())) {
                mPaymentMethodText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyPaymentMethod(), options.getP20300011()));
            }
            if (!AppUtils.isBlank(companyBean.getSocialSecurityNo())) {
                mSocialSecurityNoEdit.setText(companyBean.getSocialSecurityNo());
            }
        }
        // Runs after either branch, so the saved bean always carries the intent's customer id.
        companyInfo.setCustomerId(customerId);
    }

    @OnClick({R.id.title_left_custom, R.id.company_name, R.id.companyType, R.id.company_addrstr,
            R.id.companyDepartment, R.id.companyJob, R.id.companyJoinDate, R.id.payment_method, R.id.customer_save})
    public void onViewClicked(View view) {
        // Each case either closes the screen, opens an editor or picker that writes back later, or
        // saves.
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.company_name:
                Intent intent13 = new Intent(CustomerCompanyActivity.this, GetTextActivity.class);
                intent13.putExtra("maxlen", 50);
                // The current text is offered as the default unless it equals the placeholder
                // "请输入", so the editor opens empty instead of prefilled with the prompt; 50 is the
                // length limit passed to the editor.
                intent13.putExtra("defvalue", "请输入".equals(mCompanyNameText.getText().toString().trim()) ? "" : mCompanyNameText.getText().toString().trim());
                intent13.putExtra("title", "单位名称");
                startActivityForResult(intent13, REQUEST_COMPANY_NAME);
                break;
            case R.id.companyType:
                SinglePickerDialog companyTypepick = new SinglePickerDialog(this, options.getP20100023(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mCompanyTypeText.setText(value);
                        // The view shows the chosen label, while the bean gets the key found by
                        // reverse lookup in the same list that fed the picker.
                        companyInfo.setCompanyType(DraftImageHelper.getInstance().findKeyByValue(value, options.getP20100023()));
                    }
                });
                companyTypepick.show();

                break;
            case R.id.company_addrstr:
                Intent intent1 = new Intent(CustomerCompanyActivity.this, AddrPickerActivity.class);
                intent1.putExtra("title", "单位地址");
                intent1.putExtra("ifcheck", false);
                // Current address text and code are sent along; the picked ones return under
                // REQUEST_COMPANY_ADDR.
                intent1.putExtra("addr", companyInfo.getCompanyAddrStr());
                intent1.putExtra("addrcode", companyInfo.getCompanyAddr());
                startActivityForResult(intent1, REQUEST_COMPANY_ADDR);
                break;
            case R.id.companyDepartment:
                Intent intent131 = new Intent(CustomerCompanyActivity.this, GetTextActivity.class);
                // Same flow as the company name, with a 30 character limit and REQUEST_DEPARTMENT.
                intent131.putExtra("maxlen", 30);
                intent131.putExtra("defvalue", "请输入".equals(mCompanyDepartmentText.getText().toString().trim()) ? "" : mCompanyDepartmentText.getText().toString().trim());
                intent131.putExtra("title", "部门");
                startActivityForResult(intent131, REQUEST_DEPARTMENT);
                break;
            case R.id.companyJob:
                SinglePickerDialog companyJobpick = new SinglePickerDialog(this, options.getP20100011(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mCompanyJobText.setText(value);
                        // Stores the job key, not the label, mirroring the company type picker.
                        companyInfo.setCompanyJob(DraftImageHelper.getInstance().findKeyByValue(value, options.getP20100011()));
                    }
                });
                companyJobpick.show();

                break;

            case R.id.companyJoinDate:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int value1, int value2, int value3) {
                        // Parts are joined without zero padding, so 2021, 3 and 5 give "2021-3-5";
                        // a date for which isAfterToday returns true leaves both the view and the
                        // bean unchanged.
                        String jobDate = value1 + "-" + value2 + "-" + value3;
                        boolean isFuture = DateUtil.isAfterToday(CustomerCompanyActivity.this, jobDate);
                        if (!isFuture) {
                            mCompanyJoinDateText.setText(jobDate);
                            companyInfo.setCompanyJoinDateStr(jobDate);
                        }
                    }
                });
                datePickerDialog.show();
                break;
            case R.id.payment_method:
                SinglePickerDialog payMentPick = new SinglePickerDialog(this, options.getP20300011(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        mPaymentMethodText.setText(value);
                        // Stores the payment method key looked up in P20300011.
                        companyInfo.setCompanyPaymentMethod(DraftImageHelper.getInstance().findKeyByValue(value, options.getP20300011()));
                    }
                });
                payMentPick.show();

                break;
            case R.id.customer_save:
                submitForm();
                break;
        }
    }

    /**
     * Copies the typed fields into companyInfo and saves it; picker and editor values are already
     * on companyInfo. Phone and salary are copied even when empty, which clears earlier values.
     */
    private void submitForm() {
        //单位电话
        companyInfo.setCompanyPhone(mCompanyPhoneEdit.getText().toString().trim());
        //工作年限
        String workYears = mWorkingYearsEdit.getText().toString().trim();
        // Working years is copied only when non-empty, so clearing the box keeps the value loaded
        // from the intent.
        if (!TextUtils.isEmpty(workYears)) {
            companyInfo.setWorkingYears(workYears);
        }
        //月收入
        companyInfo.setCompanySalary(mCompanySalaryEdit.getText().toString().trim());
        //社保
        String socitalNumber = mSocialSecurityNoEdit.getText().toString().trim();
        //正则判断
        if (!TextUtils.isEmpty(socitalNumber) && !socitalNumber.matches("^[a-zA-Z0-9]+$")) {
            // A non-empty social security number must be letters and digits only: "AB12" passes,
            // "AB-12" stops here with nothing sent, though phone, salary and working years were
            // already written to companyInfo above.
            showToast("社保电脑号格式不正确");
        } else {
            companyInfo.setSocialSecurityNo(socitalNumber);
            // An empty detail array is sent alongside the bean.
            JSONArray detail = new JSONArray();
            presenter.saveCompanyInfo(companyInfo, detail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen changes nothing; each handled request reads its value from the
        // "result" extra.
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            switch (requestCode) {
                case REQUEST_COMPANY_NAME:
                    mCompanyNameText.setText(result);
                    companyInfo.setCompanyName(result);
                    break;
                case REQUEST_COMPANY_ADDR:
                    // 单位地址
                    mCompanyAddrstrText.setText(result);
                    companyInfo.setCompanyAddrStr(result);
                    // The address code is read from the "code" extra only when a "codekey" extra
                    // is present; otherwise the text changes while the earlier code stays on
                    // companyInfo.
                    if (data.getStringExtra("codekey") != null) {
                        companyInfo.setCompanyAddr(data.getStringExtra("code"));
                    }
                    break;
                case REQUEST_DEPARTMENT:
                    //部门
                    mCompanyDepartmentText.setText(result);
                    companyInfo.setCompanyDepartment(result);
                    break;

            }
        }
    }

    @Override
    public void onSaveSuccess(ModelBean modelBean) {
        showToast("保存成功");
        // Closes the customer details screen through ActivityStack by its class name, then this
        // one.
        ActivityStack.getInstance().finishActivity(CustomerDetailsActivity.class.getName());
        finish();
    }

    @Override
    public void onSaveError(String msg, int code) {
        // Only the message is shown; the error code is not used and the form stays open, so the
        // user can save again.
        showToast(msg);
    }
}
