/*
 * Shows and edits an enterprise record for a draft order inside an EOrderHost activity, and saves
 * it as JSON into a local cache row. Each time the page is shown, initListener loads the cache row
 * and calls showEnterpriseInfo. That method copies a BaseEnterpriseBean into the form and keeps
 * its image path map; it takes the bean from the host's orderInfo when that is present. Clicks
 * open a text editor, an address picker, option and date dialogs, and image-upload screens. Their
 * results come back through onActivityResult into the labels and the path map. isSupportLazyLoad
 * checks the draft id and registration date; onRetry then writes the form back into the same bean
 * and updates the cache row, and the save button finally hands the bean to the host.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.garnera.ddt.ui.echedai.examine.mode.EEnterpriseManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EEnterpriseContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EEnterprisePresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位信息
 */

public class EEnterpriseInfoFragment
        extends BaseFragment<EEnterprisePresenterCompl, EEnterpriseManager>
        implements RetryListener, EEnterpriseContact.IView {

    /**
     * Assigned directly by the generated EEnterpriseInfoFragment_ViewBinding, so these fields stay
     * non-private; they are null before binding and after unbind, so form code may only run while
     * the view exists.
     */
    @BindView(R.id.enterprise_name_text)
    TextView enterpriseNameText;
    @BindView(R.id.enterprise_address_text)
    TextView enterpriseAddressText;
    @BindView(R.id.enterprise_mobile_edit)
    EditText enterpriseMobileEdit;
    @BindView(R.id.working_years_edit)
    EditText workingYearsEdit;
    @BindView(R.id.business_origin_text)
    TextView businessOriginText;
    @BindView(R.id.registration_date_text)
    TextView registrationDateText;
    /**
     * Row holding the monthly rent input; it is visible only when the business-origin choice maps
     * to key "3".
     */
    @BindView(R.id.month_rent_layout)
    LinearLayout month_rent_layout;
    @BindView(R.id.monthly_rent_edit)
    EditText monthlyRentEdit;
    @BindView(R.id.share_ratio_edit)
    EditText shareRatioEdit;
    @BindView(R.id.monthly_turnover_edit)
    EditText monthlyTurnoverEdit;
    @BindView(R.id.business_license_text)
    TextView businessLicenseText;
    @BindView(R.id.lease_contract_text)
    TextView leaseContractText;
    @BindView(R.id.bank_statement_text)
    TextView bankStatementText;
    @BindView(R.id.pre_step)
    TextView pre_step;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.user_info)
    TextView user_info;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;

    /**
     * Request codes given to startActivityForResult; onActivityResult tells the returning screens
     * apart only by these values, so they must stay distinct.
     */
    private final static int ADDR_REQUEST = 999;
    private final static int NAME_REQUEST = 997;
    private final static int LICENSE_REQUEST = 992;  //营业执照上传
    private final static int BANK_REQUEST = 993;     //银行流水上传
    private final static int LEASE_REQUEST = 994;    //租赁合同上传

    /**
     * Address code returned by AddrPickerActivity, kept apart from the displayed address text; it
     * is sent back to the picker on the next open and stored as the bean's enterprise address in
     * onRetry.
     */
    private String addrCode;

    /**
     * Both dialogs are rebuilt on every click; these fields only hold the latest instance.
     */
    private SinglePickerDialog businessOriginPicker;
    private DatePickerDialog registrationDatePicker;

    /**
     * Working bean that onRetry fills from the form; showEnterpriseInfo sets it and must run
     * before onRetry or next_step uses it.
     */
    private BaseEnterpriseBean enterpriseBean;
    /**
     * Image lists for types 18, 19 and 20; the same object is updated by upload results and
     * attached to the bean in onRetry.
     */
    private BaseEnterpriseBean.PathMapEntity pathMap;

    private EOrderHost<RecordPresenter, ?> orderActivity;
    /**
     * Cache row of type examine_temp, reloaded in initListener; it supplies the loan id for
     * uploads and receives the JSON written by onRetry.
     */
    private ECheDaiCacheBean cacheBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is an EOrderHost (the order entry or the audit entry). It supplies draftId, optionData, orderInfo and
        // the presenter.
        orderActivity = (EOrderHost<RecordPresenter, ?>) getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.logError("EEnterpriseInfoFragment   onViewCreated");
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_e_enterprise_info;
    }

    @Override
    public void initView() {
        // Connects the presenter to this fragment and to the model provided by BaseFragment's type
        // parameters.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        user_info.setText(AppUtils.getUserDisplayName());
        // The header is hidden and the next-step button is relabelled as a save button, so the
        // user name set above is not visible on this page.
        headUserinfoLayout.setVisibility(View.GONE);
        nextStep.setVisibility(View.VISIBLE);
        nextStep.setText("保存");

    }

    @Override
    public void initData() {
        // setFilters replaces any filters from the layout, so each field keeps just this one
        // DecimalInputFilter, built with 100 for the share ratio and 99999999.99 for the turnover.
        shareRatioEdit.setFilters(new InputFilter[]{new DecimalInputFilter(100)});
        monthlyTurnoverEdit.setFilters(new InputFilter[]{new DecimalInputFilter(99999999.99)});
    }

    @Override
    public void initListener() {
        // Also runs from onHiddenChanged whenever the page is shown again, so the cache row and
        // the form are reloaded on every show.
        RequestController.getInstance().setTarget(this);
        // Later steps read the loan id from this row and write the bean's JSON into it.
        cacheBean = AppState.getInstance().getECheDaoOpe().queryByType("examine_temp");
        // Host order data takes priority; with no orderInfo the current working bean is
        // re-rendered, which is null on the first show.
        if(orderActivity.orderInfo != null) {
            showEnterpriseInfo(orderActivity.orderInfo.getCustomerEnterprise());
        } else {
            showEnterpriseInfo(enterpriseBean);
        }
    }


    /**
     * Renders a bean into the form and makes it the working bean; a null bean becomes a fresh
     * empty one, so later saves always have an object to fill.
     */
    public void showEnterpriseInfo(BaseEnterpriseBean bean) {

        if (bean != null) {
            this.enterpriseBean = bean;
            // Only a bean that was passed in reports its completeness to the host tab at index 4.
            orderActivity.setTabPercentAndRefresh(4, bean.getCompleteness());
        } else {
            enterpriseBean = new BaseEnterpriseBean();
        }
        pathMap = enterpriseBean.getPathMap();

        // A fresh path map created here is attached to the bean only when onRetry calls
        // setPathMap.
        if (pathMap == null)
            pathMap = new BaseEnterpriseBean.PathMapEntity();

        if (enterpriseBean != null) {

            enterpriseNameText.setText(enterpriseBean.getEnterpriseName());
            enterpriseAddressText.setText(enterpriseBean.getEnterpriseAddrStr());
            enterpriseMobileEdit.setText(enterpriseBean.getEnterprisePhone());
            workingYearsEdit.setText(enterpriseBean.getEnterpriseYears());

            // The bean stores an option key; findValueByKey turns it into display text using the
            // host's P20300013 option list, and a blank key clears the label.
            if (!AppUtils.isBlank(enterpriseBean.getEnterpriseFieldType())) {
                businessOriginText.setText(DraftImageHelper.getInstance()
                        .findValueByKey(enterpriseBean.getEnterpriseFieldType(),
                                orderActivity.optionData.getP20300013()));
            } else {
                businessOriginText.setText("");
            }


            // Key "3" shows the rent row; unlike the picker callback, hiding it here does not
            // clear the rent text, which is set from the bean just below.
            if ("3".equals(enterpriseBean.getEnterpriseFieldType())) {
                month_rent_layout.setVisibility(View.VISIBLE);
            } else {
                month_rent_layout.setVisibility(View.GONE);
            }

            registrationDateText.setText(enterpriseBean.getEnterpriseRegDateStr());
            monthlyRentEdit.setText(enterpriseBean.getEnterpriseRent());
            shareRatioEdit.setText(enterpriseBean.getEnterpriseShares());
            monthlyTurnoverEdit.setText(enterpriseBean.getEnterpriseMonthlyTurnover());

            if (pathMap != null) {
                // Type 18 is the bank statement, 19 the business license and 20 the lease
                // contract, matching the imageType extras and request codes used in onClick.
                List<ImageBaseBean> $20318 = pathMap.get_$203_18();
                List<ImageBaseBean> $20319 = pathMap.get_$203_19();
                List<ImageBaseBean> $20320 = pathMap.get_$203_20();


                // Each label gets the uploaded marker only for a non-empty list; a null or empty
                // list clears it.
                if ($20318 != null && $20318.size() > 0) {
                    bankStatementText.setText("已上传");
                } else {
                    bankStatementText.setText("");
                }

                if ($20319 != null && $20319.size() > 0) {
                    businessLicenseText.setText("已上传");
                } else {
                    businessLicenseText.setText("");
                }

                if ($20320 != null && $20320.size() > 0) {
                    leaseContractText.setText("已上传");
                } else {
                    leaseContractText.setText("");
                }
            }

            addrCode = enterpriseBean.getEnterpriseAddr();
        }
    }

    @Override
    @OnClick({R.id.enterprise_name,
            R.id.enterprise_address,
            R.id.business_origin,
            R.id.registration_date,
            R.id.business_license,
            R.id.lease_contract,
            R.id.pre_step,
            R.id.next_step,
            R.id.bank_statement})
    public void onClick(View view) {
        // Activity-based editors answer through onActivityResult under their request code, while
        // the two dialogs write straight into their labels.
        switch (view.getId()) {

            case R.id.enterprise_name: {
                String currName = enterpriseNameText.getText().toString();
                Intent intent = new Intent(getActivity(), GetTextActivity.class);
                intent.putExtra("maxlen", 100);
                // The placeholder prompt is not passed as the default, so the editor opens empty
                // rather than prefilled with the prompt text.
                intent.putExtra("defvalue", "请输入".equals(currName) ? "" : currName);
                intent.putExtra("title", "单位名称");
                startActivityForResult(intent, NAME_REQUEST);
                break;
            }
            case R.id.enterprise_address: {
                // The current address text and its code are both handed to the picker; its answer
                // replaces both in onActivityResult.
                Intent intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "单位地址");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", enterpriseAddressText.getText().toString().trim());
                intent.putExtra("addrcode", addrCode);
                startActivityForResult(intent, ADDR_REQUEST);
                break;
            }

            case R.id.business_origin:
                businessOriginPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20300013(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String item) {
                        businessOriginText.setText(item);
                        DebugLog.warn(logTag, "result = " + item + "--"
                                + (DraftImageHelper.getInstance().getSelectionIndex(
                                DraftConstants.HOUSING_TYPES, item) + 1));
                        // The chosen item's index in DraftConstants.HOUSING_TYPES plus 1 is
                        // compared with 3, so an item at index 2 shows the rent row; any other
                        // choice hides the row and clears the rent.
                        if (DraftImageHelper
                                .getInstance()
                                .getSelectionIndex(DraftConstants.HOUSING_TYPES, item) + 1 == 3) {
                            month_rent_layout.setVisibility(View.VISIBLE);
                        } else {
                            month_rent_layout.setVisibility(View.GONE);
                            monthlyRentEdit.setText("");
                        }
                    }
                });
                businessOriginPicker.show();
                break;


            case R.id.registration_date:
                registrationDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {

                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // No zero padding is added: year 2015, month 3 and day 7 give "2015-3-7",
                        // the string isSupportLazyLoad later passes to DateUtil.getDaysBetween.
                        String date = year + "-" + month + "-" + day;
                        registrationDateText.setText(date);
                    }
                });
                registrationDatePicker.show();
                break;


            case R.id.business_license: {
                // The upload screen receives the draft id, the cached loan id and the current list
                // for type 19; the cast requires the stored list to be an ArrayList.
                Intent intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intent.putExtra("title", "营业执照");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("loanId", cacheBean.getLoanId());
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");

                intent.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_19());
                intent.putExtra("imageType", "19");
                startActivityForResult(intent, LICENSE_REQUEST);
                break;
            }
            case R.id.bank_statement: {
                // Same flow as the license upload but for type 18, answered under BANK_REQUEST.
                Intent intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intent.putExtra("title", "银行流水");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("loanId", cacheBean.getLoanId());
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");

                intent.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_18());
                intent.putExtra("imageType", "18");
                startActivityForResult(intent, BANK_REQUEST);
                break;
            }

            case R.id.lease_contract: {
                // Same flow for type 20, answered under LEASE_REQUEST.
                Intent intent = new Intent(getActivity(), EdraftPicUploadActivity.class);
                intent.putExtra("title", "租赁合同");
                intent.putExtra("draftId", orderActivity.draftId);
                intent.putExtra("loanId", cacheBean.getLoanId());
                intent.putExtra("WHERE_FROM", "ECHEDAI_EXAMINE");

                intent.putParcelableArrayListExtra("uploadImage", (ArrayList<? extends Parcelable>) pathMap.get_$203_20());
                intent.putExtra("imageType", "20");
                startActivityForResult(intent, LEASE_REQUEST);
                break;
            }

            // Previous step only saves the form to the cache, with the required-field checks
            // skipped.
            case R.id.pre_step:
                isSupportLazyLoad(false);
                break;
            case R.id.next_step:
                // Save also passes false, so only the draft-id and registration-age checks gate
                // it. After the cache write, the bean is put on the host order, and when nextPage
                // returns false the host presenter saves it through saveEnterprise.
                if(isSupportLazyLoad(false)) {
                    orderActivity.orderInfo.setCustomerEnterprise(enterpriseBean);
                    if (!orderActivity.nextPage(this)) orderActivity.presenter.saveEnterprise(enterpriseBean);
                }
                break;

        }
    }


    /**
     * 保存单位信息到缓存
     *
     * @param validate true 时先校验必填项
     * @return 是否已保存
     */
    @Override
    public boolean isSupportLazyLoad(boolean validate) {

        // With no draft id nothing is saved, because onRetry stamps the draft id into the bean.
        if (AppUtils.isBlank(orderActivity.draftId)) {
            CustomToast.getInstance().showMessage("请先保存个人信息！");
            return false;
        }


        // These reads serve only the checks below; onRetry reads the views again itself.
        String enterpriseName = enterpriseNameText.getText().toString().trim();
        String enterpriseAddress = enterpriseAddressText.getText().toString().trim();
        String enterpriseMobile = enterpriseMobileEdit.getText().toString().trim();
        String workingYears = workingYearsEdit.getText().toString().trim();
        String businessOrigin = businessOriginText.getText().toString().trim();
        String registrationDate = registrationDateText.getText().toString().trim();
        String monthlyRent = monthlyRentEdit.getText().toString().trim();
        String shareRatio = shareRatioEdit.getText().toString().trim();
        String monthlyTurnover = monthlyTurnoverEdit.getText().toString().trim();
        String businessLicense = businessLicenseText.getText().toString().trim();
        String leaseContract = leaseContractText.getText().toString().trim();
        String bankStatement = bankStatementText.getText().toString().trim();

        // This age check runs even when validate is false. A DateUtil.getDaysBetween result under
        // 180 against today, for example 100, stops the save with a toast; a blank date passes.
        if (!AppUtils.isBlank(registrationDate)) {
            int getYearsMonth = DateUtil.getDaysBetween(registrationDate, DateUtil.getCurrentDate());
            if (getYearsMonth < 180) {
                showToast("企业成立不满6个月");
                return false;
            }
        }

        // With validate true, fields are checked in the order name, address, phone, registration
        // date, license, and the first failure shows a toast naming that field.
        if (validate) {
            if (AppUtils.isBlank(enterpriseName)) {
                showToast("请输入" + getResources().getString(R.string.enterprise_name_text));
                return false;
            }
            if (AppUtils.isBlank(enterpriseAddress)) {
                showToast("请输入" + getResources().getString(R.string.enterprise_address_text));
                return false;
            }
            if (AppUtils.isBlank(enterpriseMobile)) {
                showToast("请输入" + getResources().getString(R.string.enterprise_mobile_edit));
                return false;
            }
            if (AppUtils.isBlank(registrationDate)) {
                showToast("请输入" + getResources().getString(R.string.registration_date_text));
                return false;
            }
            if (!AppUtils.isBlank(registrationDate)) {
                int getYearsMonth = DateUtil.getDaysBetween(registrationDate, DateUtil.getCurrentDate());
                if (getYearsMonth < 180) {
                    showToast("企业成立不满6个月");
                    return false;
                }
            }
            // The license is judged by its label text, which is non-empty only after a non-empty
            // image list has been shown.
            if (AppUtils.isBlank(businessLicense)) {
                showToast("请输入" + getResources().getString(R.string.business_license_text));
                return false;
            }
        }

        // Passing every check writes the form into the bean and the cache row before returning
        // true.
        onRetry();

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, and a cancelled screen leaves the form unchanged; an OK
        // result is expected to carry its data Intent.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == NAME_REQUEST)) {
            String result = data.getStringExtra("result");
            enterpriseNameText.setText(result);
        } else if (resultCode == Activity.RESULT_OK
                && (requestCode == ADDR_REQUEST)) {
            String result = data.getStringExtra("result");
            // Storing the returned code together with the display text keeps the pair consistent
            // for the next picker open and for onRetry.
            addrCode = data.getStringExtra("code");
            enterpriseAddressText.setText(result);
        }

        // 银行流水
        else if (resultCode == Activity.RESULT_OK
                && (requestCode == BANK_REQUEST)) {
            ArrayList<ImageBaseBean> imageBaseBeen = data
                    .getParcelableArrayListExtra("uploadImage");

            // A missing list keeps the previous path-map entry, while an empty list replaces it
            // and clears the label.
            if (imageBaseBeen != null) {
                pathMap.set_$203_18(imageBaseBeen);
                if (imageBaseBeen != null && imageBaseBeen.size() > 0) {
                    bankStatementText.setText("已上传");
                } else {
                    bankStatementText.setText("");
                }

            }

        }
        // 营业执照
        else if (resultCode == Activity.RESULT_OK
                && (requestCode == LICENSE_REQUEST)) {
            ArrayList<ImageBaseBean> imageBaseBeen = data
                    .getParcelableArrayListExtra("uploadImage");
            if (imageBaseBeen != null) {
                pathMap.set_$203_19(imageBaseBeen);

                if (imageBaseBeen != null && imageBaseBeen.size() > 0) {
                    businessLicenseText.setText("已上传");
                } else {
                    businessLicenseText.setText("");
                }
            }
        }
        // 租赁合同
        else if (resultCode == Activity.RESULT_OK
                && (requestCode == LEASE_REQUEST)) {
            ArrayList<ImageBaseBean> imageBaseBeen = data
                    .getParcelableArrayListExtra("uploadImage");

            if (imageBaseBeen != null) {
                pathMap.set_$203_20(imageBaseBeen);

                if (imageBaseBeen != null && imageBaseBeen.size() > 0) {
                    leaseContractText.setText("已上传");
                } else {
                    leaseContractText.setText("");
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DebugLog.warn(logTag, "onHiddenChanged");
        // On showing again, the page re-renders from the host's order bean when orderInfo is set,
        // or else from the working bean.
        if (!hidden) {
            initListener();
        }
    }

    @Override
    public void onUpdatePageInfoSuccess(ModelBean modelBean) {

    }

    @Override
    public void onUpdatePageInfoFail(String msg , int requestCode) {
        // Presenter failure messages are shown as they are; the requestCode is not used.
        showToast(msg);
    }

    @Override
    public void onRetry() {
        // Serves both as the RetryListener callback and as the save step of isSupportLazyLoad,
        // copying every field into enterpriseBean and writing it to the cache row.
        String enterpriseName = enterpriseNameText.getText().toString().trim();
        String enterpriseAddress = enterpriseAddressText.getText().toString().trim();
        String enterpriseMobile = enterpriseMobileEdit.getText().toString().trim();
        String workingYears = workingYearsEdit.getText().toString().trim();
        String businessOrigin = businessOriginText.getText().toString().trim();
        String registrationDate = registrationDateText.getText().toString().trim();

        String monthlyRent = monthlyRentEdit.getText().toString().trim();
        String shareRatio = shareRatioEdit.getText().toString().trim();
        String monthlyTurnover = monthlyTurnoverEdit.getText().toString().trim();


        enterpriseBean.setEnterpriseName(enterpriseName);
        enterpriseBean.setEnterpriseAddr(addrCode);
        enterpriseBean.setEnterpriseAddrStr(enterpriseAddress);
        enterpriseBean.setEnterprisePhone(enterpriseMobile);
        enterpriseBean.setEnterpriseYears(workingYears);

        // A blank business-origin label keeps the previous field type; otherwise findKeyByValue
        // maps the display text back to its key using the same option list as showEnterpriseInfo.
        if (!AppUtils.isBlank(businessOrigin)) {
            enterpriseBean.setEnterpriseFieldType(DraftImageHelper.getInstance().findKeyByValue(
                    businessOrigin, orderActivity.optionData.getP20300013()));
        }

        enterpriseBean.setEnterpriseRegDateStr(registrationDate);
        enterpriseBean.setEnterpriseRent(monthlyRent);
        enterpriseBean.setEnterpriseShares(shareRatio);
        enterpriseBean.setEnterpriseMonthlyTurnover(monthlyTurnover);

        // Each save stamps the draft id with the fixed org id "1" and product type "203", and
        // attaches the path map holding the upload results.
        enterpriseBean.setDraftId(orderActivity.draftId);
        enterpriseBean.setOrgId("1");
        enterpriseBean.setProdType("203");
        enterpriseBean.setPathMap(pathMap);

        // The cache row holds the whole bean as one JSON string, and updateByExamineType writes
        // the row back.
        cacheBean.setEnterprise_data_entity(JsonHelper.toJson(enterpriseBean));
        AppState.getInstance().getECheDaoOpe().updateByExamineType(cacheBean);
    }

}
