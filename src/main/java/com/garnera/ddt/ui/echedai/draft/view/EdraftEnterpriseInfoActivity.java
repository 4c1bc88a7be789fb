/*
 * Shows and edits the enterprise section of a loan draft, keeping every value in a bean owned by
 * the presenter. initListener reads the draft id and asks the presenter to load cached data, which
 * comes back through initEnterpriseView. Pickers and child screens write their results straight
 * into the presenter's bean, while the five free-text fields are copied over only by
 * collectEnterpriseInfo. Three image lists travel out to EdraftPicUploadActivity and come back
 * through onActivityResult, and they are stored into pathMap when saving. Saving uploads through
 * the presenter, and on success the bean is written to the local cache under the draft id before
 * the screen returns to the draft box.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftEnterpriseInfoManager;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftEnterpriseInfoContact;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftEnterpriseInfoIPresenterImpl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class EdraftEnterpriseInfoActivity extends BaseActivity<EdraftEnterpriseInfoIPresenterImpl, EdraftEnterpriseInfoManager> implements EdraftEnterpriseInfoContact.IView {

    /**
     * Request codes let onActivityResult tell the five child screens apart, so each value must
     * stay distinct from the others.
     */
    private static final int ADDRESS_REQUEST_CODE = 999;
    private static final int NAME_REQUEST_CODE = 997;
    private static final int LICENSE_REQUEST_CODE = 992;//营业执照
    private static final int BANK_REQUEST_CODE = 993;//银行流水
    private static final int LEASE_REQUEST_CODE = 994;//租赁合同

    @BindView(R.id.enterprise_name_text)
    TextView enterpriseNameText;
    @BindView(R.id.business_origin_text)
    TextView businessOriginText;
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.enterprise_address_text)
    TextView enterpriseAddressText;
    @BindView(R.id.enterprise_mobile_edit)
    EditText enterpriseMobileEdit;
    @BindView(R.id.working_years_edit)
    EditText workingYearsEdit;
    @BindView(R.id.month_rent_layout)
    LinearLayout monthlyRentLayout;
    @BindView(R.id.monthly_rent_edit)
    EditText monthlyRentEdit;
    @BindView(R.id.share_ratio_edit)
    EditText shareRatioEdit;
    @BindView(R.id.monthly_turnover_edit)
    EditText monthlyTurnoverEdit;
    @BindView(R.id.business_license_text)
    TextView businessLicenseText;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    @BindView(R.id.lease_contract_text)
    TextView leaseContractText;
    @BindView(R.id.bank_statement_text)
    TextView bankStatementText;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.next_step)
    TextView nextStep;

    /**
     * Each list holds the images for one document type. Its contents are sent to the upload
     * screen, replaced by what comes back, and later placed into the matching pathMap slot.
     */
    private ArrayList<ImageBaseBean> bankStatementImages;
    private ArrayList<ImageBaseBean> businessLicenseImages;
    private ArrayList<ImageBaseBean> leaseContractImages;

    /**
     * Both pickers are created anew on every tap, so these fields only hold the most recent
     * dialog.
     */
    private SinglePickerDialog businessOriginPicker;
    private DatePickerDialog registrationDatePicker;

    /**
     * Taken from the launching intent. It keys the local cache, and when empty it stops
     * collectEnterpriseInfo from filling in the draft fields and pathMap.
     */
    private String draftId;
    /**
     * The same instance is reused across saves and handed to uploadEnterpriseInfo.
     */
    private BaseEnterpriseBean.PathMapEntity pathMap = new BaseEnterpriseBean.PathMapEntity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before delegating to the base class, so it already exists when the
        // base onCreate runs.
        setContentView(R.layout.activity_e_draft_enterprise);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, this.model);
    }

    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        headUserinfoLayout.setVisibility(View.GONE);
        titleTextCustom.setText("企业信息");
        nextStep.setText("保存");
    }

    @Override
    public void initData() {
        shareRatioEdit.setFilters(new InputFilter[]{new DecimalInputFilter(100.0)});
    }

    @Override
    public void initListener() {
        // The lists are created before the presenter is asked to load the draft, because
        // initEnterpriseView appends cached images into them.
        draftId = getIntent().getStringExtra("draftId");
        bankStatementImages = new ArrayList<>();
        businessLicenseImages = new ArrayList<>();
        leaseContractImages = new ArrayList<>();
        presenter.initEnterpriseInfo(draftId);//依据draftId初始化缓存数据
    }

    @Override
    public void initEnterpriseView(BaseEnterpriseBean baseEnterpriseBean) {
        enterpriseNameText.setText(baseEnterpriseBean.getEnterpriseName());
        enterpriseAddressText.setText(baseEnterpriseBean.getEnterpriseAddrStr());
        enterpriseMobileEdit.setText(baseEnterpriseBean.getEnterprisePhone());
        workingYearsEdit.setText(baseEnterpriseBean.getEnterpriseYears());
        registrationDateText.setText(baseEnterpriseBean.getEnterpriseRegDateStr());
        monthlyRentEdit.setText(baseEnterpriseBean.getEnterpriseRent());
        shareRatioEdit.setText(baseEnterpriseBean.getEnterpriseShares());
        monthlyTurnoverEdit.setText(baseEnterpriseBean.getEnterpriseMonthlyTurnover());
        List<ImageBaseBean> bank_statement = null;
        List<ImageBaseBean> business_license = null;
        List<ImageBaseBean> lease_contract = null;
        if (baseEnterpriseBean.getPathMap() != null) {
            bank_statement = baseEnterpriseBean.getPathMap().get_$203_18();
            business_license = baseEnterpriseBean.getPathMap().get_$203_19();
            lease_contract = baseEnterpriseBean.getPathMap().get_$203_20();
            // A slot counts as uploaded only when it is non-null and has at least one image;
            // otherwise its label keeps its layout text.
            if (bank_statement != null && bank_statement.size() > 0) {
                bankStatementText.setText("已上传");
                bankStatementImages.addAll(bank_statement);
            }
            if (business_license != null && business_license.size() > 0) {
                businessLicenseText.setText("已上传");
                businessLicenseImages.addAll(business_license);
            }
            if (lease_contract != null && lease_contract.size() > 0) {
                leaseContractText.setText("已上传");
                leaseContractImages.addAll(lease_contract);
            }
        }
    }

    @Override
    public void onUploadEEnterpriseInfoToServerSuccess() {
        // The cache is written before navigating away, so it reflects the bean exactly as it was
        // uploaded.
        ECheDaiCacheDaoOpe.getInstance(this).insertEnterPriseInfoDataEntityJson(draftId, presenter.getCacheEnterpriseBean());//缓存当前的企业信息到本地数据库
        ActivityStack.getInstance().backToActivity(EdraftBoxActivity.class.getName());
        CustomToast.getInstance().showMessage("保存成功！");
        finish();//结束自身
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        CustomToast.getInstance().showMessage(errorMessage);
    }

    /**
     * 收集企业信息
     */
    private boolean collectEnterpriseInfo() {
        BaseEnterpriseBean baseEnterpriseBean = presenter.getCacheEnterpriseBean();

        String enterprisePhone = enterpriseMobileEdit.getText().toString();
        String years = workingYearsEdit.getText().toString();
        String monthlyRent = monthlyRentEdit.getText().toString();
        String shareRatio = shareRatioEdit.getText().toString();
        String monthlyTurnover = monthlyTurnoverEdit.getText().toString();

        baseEnterpriseBean.setEnterprisePhone(enterprisePhone);
        baseEnterpriseBean.setEnterpriseYears(years);
        baseEnterpriseBean.setEnterpriseRent(monthlyRent);
        baseEnterpriseBean.setEnterpriseShares(shareRatio);
        baseEnterpriseBean.setEnterpriseMonthlyTurnover(monthlyTurnover);

        if (!TextUtils.isEmpty(draftId)) {
            baseEnterpriseBean.setDraftId(draftId);
            baseEnterpriseBean.setOrgId("1");
            baseEnterpriseBean.setProdType("203");
            //添加上传上去
            if (bankStatementImages.size() > 0) {
                pathMap.set_$203_18(bankStatementImages);
            }
            if (businessLicenseImages.size() > 0) {
                pathMap.set_$203_19(businessLicenseImages);
            }
            if (leaseContractImages.size() > 0) {
                pathMap.set_$203_20(leaseContractImages);
            }
            baseEnterpriseBean.setPathMap(pathMap);
        }

        return true;
    }

    @OnClick({R.id.business_license, R.id.business_origin, R.id.enterprise_address,
            R.id.next_step, R.id.lease_contract, R.id.bank_statement, R.id.registration_date, R.id.enterprise_name, R.id.title_left_custom})
    @Override
    public void onClick(View v) {
        // Every case below writes into presenter.getCacheEnterpriseBean() or starts a child screen
        // whose answer arrives in onActivityResult.
        switch (v.getId()) {
            case R.id.title_left_custom:
                // Handled the same way as the system back button.
                if (saveDraftToCache()) {
                    finish();
                } else {
                    DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
                }
                break;
            //企业名称
            case R.id.enterprise_name:
                String enterpriseName = enterpriseNameText.getText().toString();
                Intent enterpriseNameIntent = new Intent(this, GetTextActivity.class);
                enterpriseNameIntent.putExtra("maxlen", 100);
                // When the label still shows the placeholder text, an empty default is passed
                // instead of the placeholder.
                enterpriseNameIntent.putExtra("defvalue", "请输入".equals(enterpriseName) ? "" : enterpriseName);
                enterpriseNameIntent.putExtra("title", "单位名称");
                startActivityForResult(enterpriseNameIntent, NAME_REQUEST_CODE);
                break;
            case R.id.enterprise_address:
                String address = enterpriseAddressText.getText().toString();
                Intent addressIntent = new Intent(this, AddrPickerActivity.class);
                addressIntent.putExtra("title", "单位地址");
                addressIntent.putExtra("ifcheck", false);
                addressIntent.putExtra("addr", "请输入".equals(address) ? "" : address);
                // The stored address code is passed through DraftImageHelper.removeLastSegment
                // before it goes to the picker.
                addressIntent.putExtra("addrcode", DraftImageHelper.getInstance().removeLastSegment(presenter.getCacheEnterpriseBean().getEnterpriseAddr()));
                startActivityForResult(addressIntent, ADDRESS_REQUEST_CODE);
                break;
            case R.id.business_origin:
                businessOriginPicker = new SinglePickerDialog(this, DraftConstants.HOUSING_TYPES, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        businessOriginText.setText(value);
                        // The stored field type is the 1-based position of the chosen entry in
                        // HOUSING_TYPES, so picking the first entry stores "1" and the third
                        // stores "3".
                        presenter.getCacheEnterpriseBean().setEnterpriseFieldType(String.valueOf(DraftImageHelper.getInstance().getSelectionIndex(DraftConstants.HOUSING_TYPES, value) + 1));
                    }
                });
                businessOriginPicker.show();
                break;
            case R.id.registration_date:
                registrationDatePicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Parts are joined without zero padding, so year 2019, month 3, day 5
                        // becomes "2019-3-5"; the same string is both shown and stored.
                        String date = year + "-" + month + "-" + day;
                        registrationDateText.setText(date);
                        presenter.getCacheEnterpriseBean().setEnterpriseRegDateStr(date);
                    }
                });
                registrationDatePicker.show();
                break;
            case R.id.business_license: {
                // Each upload screen receives the current list and an imageType whose digits match
                // the pathMap slot the list fills, here 19 for the business license.
                Intent licenseIntent = new Intent(this, EdraftPicUploadActivity.class);
                licenseIntent.putExtra("title", "营业执照");
                licenseIntent.putExtra("draftId", draftId);
                licenseIntent.putParcelableArrayListExtra("uploadImage", businessLicenseImages);
                licenseIntent.putExtra("imageType", "19");
                startActivityForResult(licenseIntent, LICENSE_REQUEST_CODE);
                break;
            }
            case R.id.bank_statement: {
                Intent bankIntent = new Intent(this, EdraftPicUploadActivity.class);
                bankIntent.putExtra("title", "银行流水");
                bankIntent.putExtra("draftId", draftId);
                bankIntent.putParcelableArrayListExtra("uploadImage", bankStatementImages);
                bankIntent.putExtra("imageType", "18");
                startActivityForResult(bankIntent, BANK_REQUEST_CODE);
                break;
            }
            case R.id.lease_contract:
                Intent leaseIntent = new Intent(this, EdraftPicUploadActivity.class);
                leaseIntent.putExtra("title", "租赁合同");
                leaseIntent.putExtra("draftId", draftId);
                leaseIntent.putParcelableArrayListExtra("uploadImage", leaseContractImages);
                leaseIntent.putExtra("imageType", "20");
                startActivityForResult(leaseIntent, LEASE_REQUEST_CODE);
                break;
            case R.id.next_step:
                // collectEnterpriseInfo always returns true, so each tap uploads; success arrives
                // in onUploadEEnterpriseInfoToServerSuccess and errors arrive in onRequestFailed.
                if (collectEnterpriseInfo()) {
                    //上传企业信息
                    presenter.uploadEnterpriseInfo(pathMap);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //单位名称
        if (resultCode == RESULT_OK && requestCode == NAME_REQUEST_CODE) {
            String name = data.getStringExtra("result");
            enterpriseNameText.setText(name);
            presenter.getCacheEnterpriseBean().setEnterpriseName(name);
        } else if (resultCode == RESULT_OK && requestCode == ADDRESS_REQUEST_CODE) {//单位地址
            String addrstr = data.getStringExtra("result");
            String addrCode = data.getStringExtra("code");
            enterpriseAddressText.setText(addrstr);
            presenter.getCacheEnterpriseBean().setEnterpriseAddr(addrCode);
            presenter.getCacheEnterpriseBean().setEnterpriseAddrStr(addrstr);
        } else if (resultCode == RESULT_OK && requestCode == BANK_REQUEST_CODE) {//银行流水
            ArrayList<ImageBaseBean> bankData = data.getParcelableArrayListExtra("uploadImage");
            // The returned list replaces the old one outright. A missing or empty result clears
            // both the list and its label, which is how deleting every image is reflected.
            bankStatementImages.clear();
            if (bankData != null && bankData.size() > 0) {
                bankStatementImages.addAll(bankData);
                bankStatementText.setText("已上传");
            } else {
                bankStatementText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == LICENSE_REQUEST_CODE) {//营业执照
            ArrayList<ImageBaseBean> licenseData = data.getParcelableArrayListExtra("uploadImage");
            businessLicenseImages.clear();
            if (licenseData != null && licenseData.size() > 0) {
                businessLicenseImages.addAll(licenseData);
                businessLicenseText.setText("已上传");
            } else {
                businessLicenseText.setText("");
            }
        } else if (resultCode == RESULT_OK && requestCode == LEASE_REQUEST_CODE) {//租赁合同
            ArrayList<ImageBaseBean> leaseData = data.getParcelableArrayListExtra("uploadImage");
            leaseContractImages.clear();
            if (leaseData != null && leaseData.size() > 0) {
                leaseContractImages.addAll(leaseData);
                leaseContractText.setText("已上传");
            } else {
                leaseContractText.setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // saveDraftToCache returns false, so this branch shows the confirm dialog and does not
        // call finish itself.
        if (saveDraftToCache()) {
            finish();
        } else {
            DraftImageHelper.getInstance().showConfirmDialog(this, "", "确定要放弃此次编辑吗？");
        }
    }

    /**
     * 收集当前输入并根据draftId查询本地草稿缓存，始终返回false
     */
    private boolean saveDraftToCache() {
        // Any exception from collecting the fields or querying the cache is printed and swallowed;
        // the query result is not used, and the method returns false either way.
        try {
            collectEnterpriseInfo();
            ECheDaiCacheDaoOpe.getInstance(this).queryEnterpriseInfoData(draftId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
