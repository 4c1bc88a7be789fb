/*
 * Shows and edits the borrower's employer details for one step of an order whose host activity is
 * an EOrderHost. Each time the page is shown, initListener loads the examine_temp cache record and
 * fills the views from the host order's company, or from a fresh BaseCompanyBean when there is no
 * order. Picker callbacks and child-activity results put values back into the views and into
 * pathMap. onRetry copies every view value into companyBean, serialises it into the cache record
 * and writes the record, and isSupportLazyLoad calls onRetry after its checks pass. The save
 * button puts companyBean on the host order, then either moves to the next page or asks the host's
 * presenter to save it.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.echedai.examine.mode.EProfessionalManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EProfessionalContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EProfessionalPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the EProfessional presenter contract and as a RetryListener, whose
 * onRetry is what writes the form into the local cache.
 */
public class EProfessionalInfoFragment extends BaseFragment<EProfessionalPresenterCompl, EProfessionalManager> implements
        RetryListener,
        EProfessionalContact.IView
{
    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.company_address_text)
    TextView companyAddressText;
    @BindView(R.id.company_mobile_edit)
    EditText companyMobileEdit;
    @BindView(R.id.working_years_edit)
    EditText workingYearsEdit;
    @BindView(R.id.department_text)
    TextView departmentText;
    @BindView(R.id.position_text)
    TextView positionText;
    @BindView(R.id.monthly_income_edit)
    EditText monthlyIncomeEdit;
    @BindView(R.id.payment_method_text)
    TextView paymentMethodText;
    @BindView(R.id.work_certificate_text)
    TextView workCertificateText;
    @BindView(R.id.social_security_account_edit)
    EditText socialSecurityAccountEdit;
    @BindView(R.id.bank_statement_text)
    TextView bankStatementText;
    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.next_step)
    TextView nextStep;
    /**
     * The cast in onCreate throws ClassCastException under any host activity that is not an
     * EOrderHost.
     */
    private EOrderHost<RecordPresenter, ?> orderActivity;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    /**
     * Both pickers are rebuilt on every tap of their row, so each field holds only the most
     * recently opened dialog.
     */
    private SinglePickerDialog paymentPicker;
    private SinglePickerDialog positionPicker;

    /**
     * Code for the chosen company address, kept apart from the display text so onRetry can store
     * both; showCompanyInfo and the address picker result both refresh it.
     */
    private String companyAddrCode;
    /**
     * Local record of type examine_temp, reloaded on each initListener; its loanId goes to both
     * upload screens and onRetry writes the serialised company into it.
     */
    private ECheDaiCacheBean cacheBean;

    /**
     * Request codes that onActivityResult uses to route each child result; they only need to
     * differ from each other within this fragment.
     */
    private static final int REQUEST_COMPANY_NAME = 997;
    private static final int REQUEST_DEPARTMENT = 996;
    private static final int REQUEST_BANK_STATEMENT = 995;
    private static final int REQUEST_WORK_CERTIFICATE = 998;
    private static final int REQUEST_ADDRESS = 999;

    /**
     * Bean the form reads from and writes into; showCompanyInfo never leaves it null, and it is
     * the object handed to the host order on save.
     */
    private BaseCompanyBean companyBean;
    /**
     * Image lists by type: the _$203_17 list backs the work certificate row and the _$203_18 list
     * the bank statement row. showCompanyInfo replaces a null one with an empty entity so the
     * upload rows can read from it.
     */
    private BaseCompanyBean.PathMapEntity pathMap;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is an EOrderHost (the order entry or the audit entry). draftId, orderInfo,
        // optionData and presenter are all read from it later.
        orderActivity = (EOrderHost<RecordPresenter, ?>) getActivity();

    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_e_professional_info;
    }

    @Override
    public void initView() {
        // Links the presenter to this view and to the model supplied through BaseFragment.
        presenter.setVM(this, model);
    }
    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        // The user name is written into the header, but the header layout is hidden on this page.
        headUserinfoLayout.setVisibility(View.GONE);

        nextStep.setVisibility(View.VISIBLE);
        // On this page the next-step button acts as the save button; its click runs the next_step
        // branch of onClick.
        nextStep.setText("保存");
    }
    @Override
    public void initData() {
        // Limits monthly income input through DecimalInputFilter with an upper bound of
        // 9.99999999999E9, which is 9,999,999,999.99.
        monthlyIncomeEdit.setFilters(new InputFilter[]{new DecimalInputFilter(9.99999999999E9)});
    }
    @Override
    public void initListener() {
        // Runs on every show, not just the first, because onHiddenChanged calls back into this
        // method.
        RequestController.getInstance().setTarget(this);
        // Reloaded on each show so that onRetry writes over the latest stored copy.
        cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");
        // Prefers the company already on the host's order. With no order it shows companyBean
        // again, which is null on the first pass and becomes an empty bean inside showCompanyInfo.
        if (orderActivity.orderInfo != null) {
            showCompanyInfo(orderActivity.orderInfo.getCustomerCompany());
        } else {
            showCompanyInfo(companyBean);
        }

    }
    /**
     * Adopts a non-null bean as companyBean and reports its completeness to the host for tab index
     * 4; a null bean is replaced by an empty one and no progress is reported. Stored job and
     * payment-method keys are turned into display labels through the host's option lists. Each
     * upload row is marked by whether its image list has any entries.
     */
    public void showCompanyInfo(BaseCompanyBean baseCompanyBean) {
        if (baseCompanyBean != null) {
            companyBean = baseCompanyBean;
            orderActivity.setTabPercentAndRefresh(4,companyBean.getCompleteness());
        }else{
            companyBean = new BaseCompanyBean();
        }
        pathMap = companyBean.getPathMap();
        if (pathMap == null) {
            pathMap = new BaseCompanyBean.PathMapEntity();
        }

        if (companyBean != null) {
            companyNameText.setText(companyBean.getCompanyName());
            companyAddressText.setText(companyBean.getCompanyAddrStr());
            companyMobileEdit.setText(companyBean.getCompanyPhone());
            workingYearsEdit.setText(companyBean.getWorkingYears());
            departmentText.setText(companyBean.getCompanyDepartment());
            // Job and payment method are stored as option keys; findValueByKey maps them to labels
            // using the getP20300010 and getP20300011 lists respectively.
            if (!AppUtils.isBlank(companyBean.getCompanyJob())) {
                positionText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyJob(), orderActivity.optionData.getP20300010()));
            }else {
                positionText.setText("");
            }
            if (!AppUtils.isBlank(companyBean.getCompanyPaymentMethod())) {
                paymentMethodText.setText(DraftImageHelper.getInstance().findValueByKey(companyBean.getCompanyPaymentMethod(), orderActivity.optionData.getP20300011()));
            }else {
                paymentMethodText.setText("");
            }
            monthlyIncomeEdit.setText(companyBean.getCompanySalary());
            socialSecurityAccountEdit.setText(companyBean.getSocialSecurityNo());
            if (pathMap != null) {
                List<ImageBaseBean> workCertificatePicUrls = pathMap.get_$203_17();
                List<ImageBaseBean> bankStatementUrls = pathMap.get_$203_18();
                // A null or empty list clears the row's text, so the work certificate check in
                // isSupportLazyLoad treats it as missing.
                if (workCertificatePicUrls != null&&workCertificatePicUrls.size() > 0) {
                    workCertificateText.setText("已上传");
                }else{
                    workCertificateText.setText("");
                }
                if (bankStatementUrls != null && bankStatementUrls.size() > 0) {
                    bankStatementText.setText("已上传");
                }else {
                    bankStatementText.setText("");
                }
            }
            // Keeps the stored address code so that the address picker and the next onRetry still
            // have it until a new address is chosen.
            companyAddrCode = companyBean.getCompanyAddr();
        }
    }
    @OnClick({R.id.pre_step, R.id.next_step, R.id.company_name, R.id.department, R.id.company_address, R.id.position, R.id.payment_method, R.id.work_certificate, R.id.bank_statement})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.company_name:
                // When the view still shows the prompt placeholder, an empty default is sent so
                // the text screen opens blank.
                final String name = companyNameText.getText().toString();
                Intent intent = new Intent(getActivity(), GetTextActivity.class);
                // GetTextActivity gets a length cap, a default text and a title: up to 100
                // characters for the company name against 30 for the department.
                intent.putExtra("maxlen", 100);
                intent.putExtra("defvalue", "请输入".equals(name) ? "" : name);
                intent.putExtra("title", "单位名称");
                startActivityForResult(intent, REQUEST_COMPANY_NAME);
                break;
            case R.id.department:
                final String departmentName = departmentText.getText().toString();
                Intent intentDepartment = new Intent(getActivity(), GetTextActivity.class);
                intentDepartment.putExtra("maxlen", 30);
                intentDepartment.putExtra("defvalue", "请输入".equals(departmentName) ? "" : departmentName);
                intentDepartment.putExtra("title", "部门");
                startActivityForResult(intentDepartment, REQUEST_DEPARTMENT);
                break;
            case R.id.company_address:
                Intent intent2 = new Intent(getActivity(), AddrPickerActivity.class);
                intent2.putExtra("title", "单位地址");
                // addr and addrcode preload the picker with the current text and code, so
                // reopening it starts from the existing address.
                intent2.putExtra("ifcheck", false);
                intent2.putExtra("addr", companyAddressText.getText().toString());
                intent2.putExtra("addrcode", companyAddrCode);
                startActivityForResult(intent2, REQUEST_ADDRESS);
                break;
            case R.id.position:
                // The picker lists the getP20300010 labels and writes the chosen label straight
                // into the view; onRetry turns it back into a key only when saving.
                positionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20300010(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String str) {
                        positionText.setText(str);
                    }
                });
                positionPicker.show();
                break;
            case R.id.payment_method:
                paymentPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20300011(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String str) {
                        paymentMethodText.setText(str);
                    }
                });
                paymentPicker.show();
                break;

            case R.id.work_certificate:
                // Opens the upload screen with the current _$203_17 list and image type 17. The
                // edited list comes back under the same uploadImage extra and replaces the old one
                // in onActivityResult.
                Intent intent3 = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intent3.putExtra("title", "社保/公积金明细");
                intent3.putExtra("draftId", orderActivity.draftId);
                intent3.putExtra("loanId", cacheBean.getLoanId());
                intent3.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent3.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_17());
                intent3.putExtra("imageType", "17");
                startActivityForResult(intent3, REQUEST_WORK_CERTIFICATE);
                break;
            case R.id.bank_statement:
                // Same flow as the work certificate row, but with the _$203_18 list and image type
                // 18.
                Intent intent4 = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intent4.putExtra("title", "银行流水");
                intent4.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");
                intent4.putExtra("draftId", orderActivity.draftId);
                intent4.putExtra("loanId", cacheBean.getLoanId());
                intent4.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_18());
                intent4.putExtra("imageType", "18");
                startActivityForResult(intent4, REQUEST_BANK_STATEMENT);
                break;
            // Validation is called with isCheck false, so only the draftId check applies before
            // onRetry caches the form. The bean is then set on the host order, and the presenter
            // save runs only when nextPage returns false.
            case R.id.next_step:
                if (isSupportLazyLoad(false)) {

                    orderActivity.orderInfo.setCustomerCompany(companyBean);
                    if (!orderActivity.nextPage(this)) orderActivity.presenter.saveCompany(companyBean);

                }

                break;
            default:
                break;
        }

    }

    /**
     * Returns true when the page may be left. With isCheck true it also requires, in order, name,
     * address, phone, working years, department, position, income and a marked work certificate
     * row, showing a prompt for the first blank one. Every true result writes the form to the
     * cache through onRetry first.
     */
    @Override
    public boolean isSupportLazyLoad(boolean isCheck) {
        // This check applies whatever isCheck is: nothing passes until the personal-info step has
        // produced a draftId.
        if(AppUtils.isBlank(orderActivity.draftId)){
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return false;
        }
        String companyName = companyNameText.getText().toString().trim();
        String companyAddress = companyAddressText.getText().toString().trim();
        String companyMobile = companyMobileEdit.getText().toString().trim();
        String workingYears = workingYearsEdit.getText().toString().trim();
        String department = departmentText.getText().toString().trim();
        String position = positionText.getText().toString().trim();
        String monthlyIncome = monthlyIncomeEdit.getText().toString().trim();
        String paymentMethod = paymentMethodText.getText().toString().trim();
        String workCertificatePic1 = workCertificateText.getText().toString().trim();
        String socialSecurityAccount = socialSecurityAccountEdit.getText().toString().trim();
        String bankStatement = bankStatementText.getText().toString().trim();
        if (isCheck) {
	        if (AppUtils.isBlank(companyName)) {
		        showToast("请输入" + getResources().getString(R.string.company_name_text));
		        return false;
	        }
	        if (AppUtils.isBlank(companyAddress)) {
		        showToast("请输入" + getResources().getString(R.string.company_address_text));
		        return false;
	        }
	        if (AppUtils.isBlank(companyMobile)) {
		        showToast("请输入" + getResources().getString(R.string.company_mobile_edit));
		        return false;
	        }
	        if (AppUtils.isBlank(workingYears)) {
		        showToast("请输入" + getResources().getString(R.string.working_years_edit));
		        return false;
	        }
	        if (AppUtils.isBlank(department)) {
		        showToast("请输入" + getResources().getString(R.string.department_text));
		        return false;
	        }
	        if (AppUtils.isBlank(position)) {
		        showToast("请输入" + getResources().getString(R.string.position_text));
		        return false;
	        }
	        if (AppUtils.isBlank(monthlyIncome)) {
		        showToast("请输入" + getResources().getString(R.string.monthly_income_edit));
		        return false;
	        }


	        // Checks the status text rather than the list, and that text is non-blank only after
	        // at least one image has been recorded.
	        if (AppUtils.isBlank(workCertificatePic1)) {
		        showToast("请输入" + getResources().getString(R.string.work_certificate_text));
		        return false;
	        }
        }
        onRetry();
        return true;
    }

    /**
     * When the page becomes visible again, initListener reloads the cache record and refills the
     * views from the host order's company, or from companyBean when there is no order.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            initListener();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled child screen leaves the views and pathMap
        // unchanged.
        if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_COMPANY_NAME) {
            String result = data.getStringExtra("result");
            companyNameText.setText(result);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_DEPARTMENT) {
            String result = data.getStringExtra("result");
            departmentText.setText(result);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_ADDRESS) {
            String address = data.getStringExtra("result");
            // The address screen returns the display text under result and its code under code;
            // both are kept so that onRetry can store them.
            companyAddrCode = data.getStringExtra("code");
            companyAddressText.setText(address);
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_WORK_CERTIFICATE) {
            List<ImageBaseBean> list = data.getParcelableArrayListExtra("uploadImage");
            // A missing list keeps the old images. An empty list replaces them and clears the
            // row's uploaded mark.
            if (list != null) {
                pathMap.set_$203_17(list);
                if(list.size() >0) {
                	workCertificateText.setText("已上传");
                }else{
	                workCertificateText.setText("");
                }
            }
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_BANK_STATEMENT) {
            List<ImageBaseBean> list = data.getParcelableArrayListExtra("uploadImage");
            if (list != null) {
                pathMap.set_$203_18(list);
                if(list.size() >0) {
	                bankStatementText.setText("已上传");
                }else{
	                bankStatementText.setText("");
                }
            }
        }
    }


    @Override
    public void onUpdatePageInfoSuccess(ModelBean code) {

    }
    @Override
    public void onUpdatePageInfoFail(String msg, int code) {
        // Only the message is shown; the code argument is not used here.
        showToast(msg);
    }
    /**
     * Copies every field into companyBean without validation, serialises it with JsonHelper into
     * the cache record and updates the examine entry. Position and payment method are converted
     * from labels back to option keys and are left unchanged when blank. The draft id, fixed org
     * id, product type and pathMap are set again on each call.
     */
    @Override
    public void onRetry() {
        String companyName = companyNameText.getText().toString().trim();
        String companyAddress = companyAddressText.getText().toString().trim();
        String companyMobile = companyMobileEdit.getText().toString().trim();
        String workingYears = workingYearsEdit.getText().toString().trim();
        String department = departmentText.getText().toString().trim();
        String position = positionText.getText().toString().trim();
        String monthlyIncome = monthlyIncomeEdit.getText().toString().trim();
        String paymentMethod = paymentMethodText.getText().toString().trim();
        String socialSecurityAccount = socialSecurityAccountEdit.getText().toString().trim();

        companyBean.setCompanyName(companyName);
        companyBean.setCompanyAddr(companyAddrCode);
        companyBean.setCompanyAddrStr(companyAddress);
        companyBean.setCompanyPhone(companyMobile);
        companyBean.setWorkingYears(workingYears);
        companyBean.setCompanyDepartment(department);
        companyBean.setCompanySalary(monthlyIncome);
        if (!AppUtils.isBlank(position)) {
            companyBean.setCompanyJob(DraftImageHelper.getInstance().findKeyByValue(position, orderActivity.optionData.getP20300010()));
        }

        if (!AppUtils.isBlank(paymentMethod)) {
            companyBean.setCompanyPaymentMethod(DraftImageHelper.getInstance().findKeyByValue(paymentMethod, orderActivity.optionData.getP20300011()));
        }

        companyBean.setSocialSecurityNo(socialSecurityAccount);
        companyBean.setDraftId(orderActivity.draftId);
        companyBean.setOrgId("1");
        companyBean.setProdType("203");
        companyBean.setPathMap(pathMap);
        cacheBean.setProfessional_data_entity(JsonHelper.toJson(companyBean));
        AppState.getInstance().getDaoOpe().updateByExamineType(cacheBean);
    }

}
