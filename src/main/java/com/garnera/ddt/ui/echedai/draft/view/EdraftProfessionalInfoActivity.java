/*
 * Lets the user view and edit the professional-information section of a saved draft, then save it
 * to the server and to a local cache. initListener reads the draftId extra and asks the presenter
 * to load the draft, and the presenter calls back initProfessionalView to fill the form. Text
 * fields, the address and the image lists are edited in child activities whose results come back
 * through onActivityResult. The two pickers write into the presenter's cached BaseCompanyBean
 * straight away. On save, collectFormData copies the edit boxes and image lists into that same
 * cached bean before the presenter uploads it, and a successful upload writes the bean to the
 * local cache and closes the screen.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftProfessionalInfoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftProfessionalInfoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftProfessionalInfoIPresenterImpl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱:职业信息
 */
public class EdraftProfessionalInfoActivity extends BaseActivity<EdraftProfessionalInfoIPresenterImpl,
        EdraftProfessionalInfoManager> implements EdraftProfessionalInfoContact.IView {

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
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
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;

    /**
     * Each child activity gets its own request code so onActivityResult can tell which result has
     * come back; the five values must stay distinct.
     */
    private static final int ADDRESS_REQUEST_CODE = 999;
    private static final int WORK_CERTIFICATE_REQUEST_CODE = 998;
    private static final int COMPANY_NAME_REQUEST_CODE = 997;
    private static final int DEPARTMENT_REQUEST_CODE = 996;
    private static final int BANK_STATEMENT_REQUEST_CODE = 995;

    private String draftId;
    /**
     * Holds the images currently attached for this section; the list is passed to the upload
     * screen and replaced by whatever that screen returns.
     */
    private ArrayList<ImageBaseBean> workCertificateImages;//单位证明资料
    private ArrayList<ImageBaseBean> bankStatementImages;//银行流水
    private SinglePickerDialog positionPicker;//职务下拉选择框
    private SinglePickerDialog paymentMethodPicker;//收款方式下拉选择框

    /**
     * Lives for the whole activity and is reused on every save, so a slot that is not set again in
     * collectFormData keeps the list it was last given.
     */
    private BaseCompanyBean.PathMapEntity pathMap = new BaseCompanyBean.PathMapEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_e_draft_professional);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // The header user-info layout is hidden, so the user name set here is not visible while
        // the layout stays GONE.
        user_info.setText(AppUtils.getUserDisplayName());
        headUserinfoLayout.setVisibility(View.GONE);
        titleTextCustom.setText("职业信息");
        nextStep.setText("保存");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both lists are created before initProfessionalInfo runs, so initProfessionalView can
        // append the draft's stored images to them.
        this.draftId = getIntent().getStringExtra("draftId");
        workCertificateImages = new ArrayList<>();
        bankStatementImages = new ArrayList<>();

        presenter.initProfessionalInfo(draftId);
    }

    /**
     * Fills the form from the loaded draft. Position and payment method are not shown here, and a
     * section label changes to 已上传 (uploaded) only when the draft already has at least one image
     * for it.
     */
    @Override
    public void initProfessionalView(BaseCompanyBean companyBean) {
        companyNameText.setText(companyBean.getCompanyName());
        companyAddressText.setText(companyBean.getCompanyAddrStr());
        companyMobileEdit.setText(companyBean.getCompanyPhone());
        workingYearsEdit.setText(companyBean.getWorkingYears());
        departmentText.setText(companyBean.getCompanyDepartment());
        monthlyIncomeEdit.setText(companyBean.getCompanySalary());
        socialSecurityAccountEdit.setText(companyBean.getSocialSecurityNo());

        if(companyBean.getPathMap() != null){
            List<ImageBaseBean> workCertificateBeen = companyBean.getPathMap().get_$203_17(); // 单位证明资料
            // This local list shadows the field of the same name, which is why the field is
            // reached through this below.
            List<ImageBaseBean> bankStatementImages = companyBean.getPathMap().get_$203_18(); //银行流水

            if (workCertificateBeen != null && workCertificateBeen.size() > 0) {
                workCertificateText.setText("已上传");
                this.workCertificateImages.addAll(workCertificateBeen);
            }

            if (bankStatementImages != null && bankStatementImages.size() > 0) {
                bankStatementText.setText("已上传");
                this.bankStatementImages.addAll(bankStatementImages);
            }
        }
    }

    /**
     * Writes the presenter's cached bean to the local database under draftId, closes the draft box
     * activity through the activity stack, shows a success toast and finishes this screen.
     */
    @Override
    public void onUploadEProfessionalInfoToServerSuccess() {
        //将数据保存
        ECheDaiCacheDaoOpe.getInstance(this).insertProfessionalInfoDataEntityJson(draftId, presenter.getCacheProfessionalBean());
        ActivityStack.getInstance().finishActivity(EdraftBoxActivity.class.getName());
        CustomToast.getInstance().showMessage("保存成功！");
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        CustomToast.getInstance().showMessage(msg);
    }

    /**
     * Copies the four edit boxes into the presenter's cached bean, which the pickers and
     * onActivityResult have already been updating. It returns true on every path, so the next_step
     * button always goes on to upload.
     */
    private boolean collectFormData() {
        BaseCompanyBean bean = presenter.getCacheProfessionalBean();

        String companyPhone = companyMobileEdit.getText().toString();
        String workingYears = workingYearsEdit.getText().toString();
        String monthlyIncome = monthlyIncomeEdit.getText().toString();
        String socialSecurityAccount = socialSecurityAccountEdit.getText().toString();

        bean.setCompanyPhone(companyPhone);
        bean.setWorkingYears(workingYears);
        bean.setCompanySalary(monthlyIncome);
        bean.setSocialSecurityNo(socialSecurityAccount);

        // Draft identifiers, the fixed org and product values, and the image map are set only when
        // a draftId exists. With a null or empty draftId only the edited fields reach the bean.
        if (!TextUtils.isEmpty(draftId)) {
            bean.setDraftId(draftId);
            bean.setOrgId("1");
            bean.setProdType("203");

            // An empty list is not written into pathMap, so removing every image leaves the map
            // slot holding whatever list it held before.
            if(workCertificateImages.size()>0){
                pathMap.set_$203_17(workCertificateImages); //单位证明资料
            }
            if(bankStatementImages.size()>0){
                pathMap.set_$203_18(bankStatementImages); //银行流水
            }
            bean.setPathMap(pathMap);
        }
        return true;
    }

    /**
     * The Back arrow, the text and address editors, the two pickers, the two image sections and
     * the save button all pass through this one handler, routed by view id.
     */
    @Override
    @OnClick({R.id.title_left_custom, R.id.company_name, R.id.company_address, R.id.department,
            R.id.position, R.id.payment_method, R.id.work_certificate, R.id.bank_statement, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            // Behaves the same as onBackPressed, so the title Back arrow and the system Back key
            // follow one exit path.
            case R.id.title_left_custom: {
                if (cacheDraftInfo()) {
                    finish();
                } else {
                    DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
                }
            }
            break;
            case R.id.company_name: {
                String companyName = companyNameText.getText().toString();
                // The layout's placeholder text 请输入 is treated as empty, so the editor does not
                // open prefilled with the placeholder.
                if ("请输入".equals(companyName)) companyName = "";
                Intent businessIntent = new Intent(this, GetTextActivity.class);
                // maxlen caps the input length in GetTextActivity, at 100 characters for the
                // company name and 30 for the department.
                businessIntent.putExtra("maxlen", 100);
                businessIntent.putExtra("defvalue", companyName);
                businessIntent.putExtra("title", "单位名称");
                startActivityForResult(businessIntent, COMPANY_NAME_REQUEST_CODE);
            }
            break;
            case R.id.department:{
                String department = departmentText.getText().toString();
                if ("请输入".equals(department)) department = "";
                Intent businessIntent = new Intent(this, GetTextActivity.class);
                businessIntent.putExtra("maxlen", 30);
                businessIntent.putExtra("defvalue", department);
                businessIntent.putExtra("title", "部门");
                startActivityForResult(businessIntent, DEPARTMENT_REQUEST_CODE);
            }
            break;
            case R.id.company_address: {
                String address = companyAddressText.getText().toString();
                if ("请输入".equals(address)) address = "";
                Intent businessIntent = new Intent(this, AddrPickerActivity.class);
                businessIntent.putExtra("title", "单位地址");
                businessIntent.putExtra("ifcheck", false);
                businessIntent.putExtra("addr", address);
                // The address picker is seeded with the cached address code after the helper trims
                // it, together with the display string read from the label.
                businessIntent.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(presenter.getCacheProfessionalBean().getCompanyAddr()));
                startActivityForResult(businessIntent, ADDRESS_REQUEST_CODE);
            }
            break;
            case R.id.position:
                // A new dialog is built on each tap. The choice is shown as text but stored as its
                // selection index plus one, so an index of 2 is stored as "3".
                positionPicker = new SinglePickerDialog(this, DraftConstants.JOB_LEVELS, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        positionText.setText(value);
                        presenter.getCacheProfessionalBean().setCompanyJob(String.valueOf(DraftImageHelper.getInstance().getSelectionIndex(DraftConstants.JOB_LEVELS, value) + 1));
                    }
                });
                positionPicker.show();
                break;
            case R.id.payment_method:
                paymentMethodPicker = new SinglePickerDialog(this, DraftConstants.PAY_METHODS, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        paymentMethodText.setText(value);
                        presenter.getCacheProfessionalBean().setCompanyPaymentMethod(String.valueOf(DraftImageHelper.getInstance().getSelectionIndex(DraftConstants.PAY_METHODS, value) + 1));
                    }
                });
                paymentMethodPicker.show();
                break;
            case R.id.work_certificate: {
                // The upload screen gets the current list and the draftId, and imageType "17"
                // matches the pathMap slot set through set_$203_17; the bank statement branch
                // pairs "18" with set_$203_18 the same way.
                Intent intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "社保/公积金明细");
                intent.putExtra("draftId", draftId);
                intent.putParcelableArrayListExtra("uploadImage", workCertificateImages);
                intent.putExtra("imageType", "17");
                startActivityForResult(intent, WORK_CERTIFICATE_REQUEST_CODE);
                break;
            }
            case R.id.bank_statement: {
                Intent intent = new Intent(this, EdraftPicUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putExtra("draftId", draftId);
                intent.putParcelableArrayListExtra("uploadImage", bankStatementImages);
                intent.putExtra("imageType", "18");
                startActivityForResult(intent, BANK_STATEMENT_REQUEST_CODE);
            }
            break;
            // The presenter uploads the cached bean together with pathMap; success arrives in
            // onUploadEProfessionalInfoToServerSuccess and errors in onRequestFailed.
            case R.id.next_step:
                if(collectFormData()){
                    presenter.uploadProfessionalInfo(pathMap);
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled child activity leaves the form and the
     * cached bean unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == COMPANY_NAME_REQUEST_CODE) {
            String result = data.getStringExtra("result");
            companyNameText.setText(result);
            presenter.getCacheProfessionalBean().setCompanyName(result);
        }else if(resultCode == RESULT_OK && requestCode == DEPARTMENT_REQUEST_CODE){
            String result=data.getStringExtra("result");
            departmentText.setText(result);
            presenter.getCacheProfessionalBean().setCompanyDepartment(result);

        }else if (resultCode == RESULT_OK && requestCode == ADDRESS_REQUEST_CODE) {
            // The address picker returns both a display string and a code. The label and
            // companyAddrStr get the string, and companyAddr gets the code that is later trimmed
            // to seed the picker.
            String addr = data.getStringExtra("result");
            String code = data.getStringExtra("code");
            companyAddressText.setText(addr);
            presenter.getCacheProfessionalBean().setCompanyAddr(code);
            presenter.getCacheProfessionalBean().setCompanyAddrStr(addr);
        } else if (resultCode == RESULT_OK && requestCode == WORK_CERTIFICATE_REQUEST_CODE) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            // The returned list replaces the old one completely. A null or empty result clears the
            // list and blanks the label, so removing every image on the upload screen shows here
            // as nothing uploaded.
            workCertificateImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                workCertificateImages.addAll(uploadImage);
                workCertificateText.setText("已上传");
            } else {
                workCertificateText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == BANK_STATEMENT_REQUEST_CODE) {
            ArrayList<ImageBaseBean> uploadImage = data.getParcelableArrayListExtra("uploadImage");
            bankStatementImages.clear();
            if (uploadImage != null && uploadImage.size() > 0) {
                bankStatementImages.addAll(uploadImage);
                bankStatementText.setText("已上传");
            } else {
                bankStatementText.setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (cacheDraftInfo()) {
            finish();
        } else {
            DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
        }
    }

    /**
     * Pulls the current form values into the cached bean and queries the local cache for this
     * draft. Any exception is printed and swallowed, so backing out never crashes here.
     */
    private boolean cacheDraftInfo() {
        try {
            collectFormData();
            ECheDaiCacheDaoOpe.getInstance(this).queryProfessionalInfoData(draftId);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return false;
    }
}
