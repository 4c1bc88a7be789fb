/*
 * Shows and edits the applicant's personal section of a loan order inside the host
 * CheYiDaiOrderActivity, and reads and writes that host's option lists, order data, draft id and
 * manager list directly. A BasePersonalBean held in personalInfo is the single form model.
 * showPersonalInfo copies it into the views, picker callbacks and onActivityResult write single
 * fields back as the user chooses them, and fillBean copies the free-text fields in before a save.
 * Presenter callbacks supply the period-to-repayment-method table, recognized ID card data, the
 * manager list and the saved draft id. A save runs validateInput, then fillBean, then
 * presenter.loadModelInfo, and showModel records the draft id that comes back.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;
import com.garnera.ddt.ui.cheyidainew.model.PersonalInfoContract;
import com.garnera.ddt.ui.cheyidainew.model.PersonalInfoPresenterImpl;
import com.garnera.ddt.ui.cheyidainew.presenter.PersonalDelegate;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.ui.publicmodel.view.RepmentResourceActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.FragmentOrder;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.MoneyUtils;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's PersonalInfoView. Every view callback below writes to the bound
 * widgets, so each one assumes that onCreateView has already created and bound the view.
 */
public class CheYiDaiPersonalInfoFragment extends BaseFragment<PersonalInfoPresenterImpl, PersonalDelegate> implements PersonalInfoContract.PersonalInfoView {

    /**
     * Joins several repayment method names in one installmentMethodMap value. When a period is
     * picked, the first name is shown as the default.
     */
    private static final String SEPARATOR = "#"; // 还款方式的分隔符
    /**
     * Request codes for startActivityForResult. onActivityResult acts on each code only when the
     * result is RESULT_OK, so a cancelled screen leaves the form unchanged.
     */
    private static final int REQUEST_PERMANENT_ADDRESS = 997; // 户籍地址请求
    private static final int REQUEST_RESIDENTIAL_ADDRESS = 998; // 现居住地址请求
    private static final int REQUEST_LOAN_USAGE = 999; //借款用途请求
    /**
     * The two ID card codes also decide which recognition type goes to the presenter: "2" for the
     * front and "3" for the back.
     */
    private static final int REQUEST_POSITIVE_ID_CARD = 996; // 身份证正面照片
    private static final int REQUEST_ID_CARD_BACK = 995; // 身份证背面照片
    private static final int REQUEST_REPAYMENT_RESOURCE = 994; //还款来源

    @BindView(R.id.person_sex_text)
    TextView           personSexText;
    @BindView(R.id.consulting_fee_edit)
    TextView           consultingFeeEdit;    // 咨询费
    @BindView(R.id.qq_number)
    EditText           qqNumber;
    @BindView(R.id.submit_customer_text)
    TextView           submitCustomerText; // 客户经理
    @BindView(R.id.valid_date_text)
    TextView           validDateText; // 身份证有效期
    @BindView(R.id.loan_money_edit)
    EditText           loanMoneyEdit; // 申请金额
    @BindView(R.id.support_relative_edit)
    EditText           supportRelativeEdit; // 被扶养人数
    @BindView(R.id.date_of_birth_text)
    TextView           dateOfBirthText; // 出生日期
    @BindView(R.id.permanent_address_text)
    TextView           permanentAddressText; // 户籍地址
    @BindView(R.id.residential_address_text)
    TextView           residentialAddressText; // 现住址
    @BindView(R.id.marital_status_text)
    TextView           maritalStatusText; // 婚姻状况
    @BindView(R.id.local_time_text)
    TextView           localTimeText; // 本地时间
    @BindView(R.id.mail_address)
    EditText           mailAddress; // 邮箱地址
    @BindView(R.id.person_name)
    EditText           personName; // 姓名
    @BindView(R.id.person_phone)
    EditText           personPhone; // 移动电话
    @BindView(R.id.repayment_method)
    RelativeLayout     repaymentMethod; // 还款方式
    @BindView(R.id.tv_industry)
    TextView           tvIndustry;
    @BindView(R.id.residential_category_text)
    TextView           residentialCategoryText; // 住房类别
    @BindView(R.id.person_age)
    EditText           personAge; // 年龄
    @BindView(R.id.loan_period_text)
    TextView           loanPeriodText; // 期数
    @BindView(R.id.repayment_method_view)
    LinearLayout       repaymentMethodView; // 还款方式布局
    @BindView(R.id.repayment_method_text)
    TextView           repaymentMethodText; // 还款方式文字
    @BindView(R.id.loan_usage_text)
    TextView           loanUsageText; // 借款用途
    @BindView(R.id.education_text)
    TextView           educationText; // 文化程度
    @BindView(R.id.identification_number)
    EditText           identificationNumber; // 证件号码
    @BindView(R.id.professional_identity_text)
    TextView           professionalIdentityText; // 职业身份
    @BindView(R.id.initial_residence_time_text)
    TextView           initialResidenceTimeText; //本籍地初住时间
    @BindView(R.id.id_card_back)
    ImageView          idCardBack;
    @BindView(R.id.positive_id_card)
    ImageView          positiveIdCard;
    @BindView(R.id.id_card_back_status)
    ImageView          idCardBackStatus;
    @BindView(R.id.positive_id_card_status)
    ImageView          positiveIdCardStatus;
    @BindView(R.id.image_recognize_tip)
    TextView           image_recognize_tip;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout     headUserinfoLayout;
    @BindView(R.id.user_info)
    TextView           userInfo;
    @BindView(R.id.loan_insurace_text)
    TextView           loanInsuraceText; // 长安无忧意外保险
    @BindView(R.id.ll_amountliability)
    LinearLayout       llAmountliability;
    @BindView(R.id.ll_industry)
    LinearLayout       ll_industry;
    @BindView(R.id.et_amountliability)
    EditText           etAmountliability;
    @BindView(R.id.et_monthIncome)
    EditText           etMonthincome;
    @BindView(R.id.ll_monthIncome)
    LinearLayout       llMonthincome;

    @BindView(R.id.repayment_resource_text)
    TextView           repaymentResourceText; // 还款来源
    @BindView(R.id.store_mode_layout)
    LinearLayout       storeModeLayout; // 门店模式
    @BindView(R.id.person_info_view)
    LinearLayout       personInfoView; // 识别结果显示布局


    /**
     * Region code that the address picker returns for the current residence. It is sent back as
     * addrcode when the picker reopens, and it is joined with residentialStreet into the bean's
     * address.
     */
    private String residentialAddrCode;   // 现居地址匹配的编码
    private String residentialStreet;     // 现居地址街道地址
    private String permanentStreet;       // 户籍地址街道地址
    /**
     * Region code of the registered address. It is sent back to the picker as addrcode, and it
     * forms the front part of permanentAddrFull.
     */
    private String permanentAddrCode;     // 户籍地址匹配的编码
    /**
     * Holds permanentAddrCode followed by permanentStreet. Together with permanentAddrText it is
     * passed to the residential picker as its default, which lets the residence be copied from the
     * registered address.
     */
    private String permanentAddrFull = ""; // 户籍地址完整路径（编码）
    private String permanentAddrText = ""; // 户籍地址全称
    /**
     * Free text for the "other" loan purpose. It is carried to and from TagFlowActivity, so a
     * second visit shows the earlier entry.
     */
    private String loanPurposesOther = ""; //借款用途--其它内容
    private String unusedCode;
    /**
     * Display values for loan purpose, filled once from the host's option data. When this list is
     * empty, the purpose screen falls back to DraftFormConstants.CONSUMPTION_PURPOSES.
     */
    private ArrayList<String> loanPurposeOptions = new ArrayList<>();
    /**
     * Built by showSubModels. Each key is a period number without the 期 suffix, and each value is
     * either one method name or several names joined by SEPARATOR. For example, key 6 could map to
     * A#B.
     */
    private HashMap<String, String> installmentMethodMap = new HashMap<>(); // 期数-还款方式对照表
    /**
     * Period labels for the picker, each made of a map key plus 期, such as 12期. The list is empty
     * until showSubModels has parsed a reply.
     */
    private ArrayList<String> installmentOptions = new ArrayList<>();
    private SinglePickerDialog professionalIdentityPicker; // 职业身份弹框
    private SinglePickerDialog personSexPicker; // 性别
    /**
     * Reused for both the marital status picker and the industry picker, so it holds only the one
     * opened last.
     */
    private SinglePickerDialog industryPicker; // 婚姻状况、特定行业
    private SinglePickerDialog residentialCategoryPicker;
    private SinglePickerDialog educationPicker; // 文化程度
    private SinglePickerDialog loanPeriodPicker; // 期数（借款期限）
    private SinglePickerDialog repaymentMethodPicker; // 还款方式
    /**
     * Host activity, cast in initListener. The cast fails with a ClassCastException under any
     * other activity, so this fragment works only inside CheYiDaiOrderActivity.
     */
    private CheYiDaiOrderActivity orderActivity;
    private SinglePickerDialog loanInsurancePicker; // 长安无忧意外保险
    private DatePickerDialog dateOfBirthPicker; // 出生日期
    private DatePickerDialog validDatePicker;//身份证有效期
    private DatePickerDialog initialResidenceTimePicker; // 初住时间
    private DatePickerDialog localTimePicker; // 本地时间
    /**
     * Front ID card images. Only the first entry is shown, opened or checked for a path, and
     * recognition replaces the whole list with a single entry.
     */
    private List<ImageBaseBean> positiveIdCardImages; // 正面的身份证列表
    /**
     * Back ID card images, following the same single-first-entry rule as the front list.
     */
    private List<ImageBaseBean> idCardBackImages; // 背面身份证列表
    private SinglePickerDialog customerPicker;
    private ArrayList<String> loanPeriodOptions;
    /**
     * The form model. After showPersonalInfo it can be the very object held as the order's
     * customer info, and fillBean stores it there again.
     */
    private BasePersonalBean   personalInfo;   // 个人信息表单
    /**
     * Key of the chosen job, found by looking up the displayed label in the job option list.
     */
    private String             jobCode;
    /**
     * Binding handle created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder5;

    @Override
    protected int getLayoutId() {
        // Layout holding every bound view. The same layout is also inflated as the anchor view for
        // the ID card photo popups.
        return R.layout.activity_examine_personal_info;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { //跟随viewpager的选中
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initView() {
        // Hands this view and the model to the presenter, so presenter callbacks such as
        // showSubModels, showModel and showCardRecognition land in this fragment.
        presenter.setVM(this, model);
    }

    /**
     * ButterKnife sends clicks on all these ids to onClick once bind has run in onCreateView. An
     * id added to the switch must also be listed here, or its case never runs.
     */
    @OnClick({
            R.id.education,
            R.id.residential_category, R.id.marital_status, R.id.person_sex,
            R.id.date_of_birth, R.id.tv_industry, R.id.permanent_address,
            R.id.professional_identity, R.id.residential_address,
            R.id.loan_period_layout, R.id.local_time,
            R.id.loan_insurance, R.id.draft_save, R.id.id_card_back,
            R.id.positive_id_card, R.id.initial_residence_time, R.id.submit_customer,
            R.id.repayment_method, R.id.loan_usage, R.id.import_customer_button, R.id.valid_date,
            R.id.repayment_resource
    })
    @Override
    public void onClick(View v) {
        // Each picker case builds a new dialog on every tap. The option lists come from
        // orderActivity.optionData, so these cases assume the host has loaded it.
        switch (v.getId()) {

            case R.id.education: // 教育程度
                // The selected label is mapped back to its key in the same option list with
                // findKeyByValue. The bean stores the key, and the view shows the label.
                educationPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100008(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        // The 不填此项 entry means "leave blank": it clears both the label and the
                        // bean field instead of storing a key.
                        if (!"不填此项".equals(result)) {
                            educationText.setText(result);
                            personalInfo.setEducation(DraftImageHelper.getInstance().findKeyByValue(result, orderActivity.optionData.getP20100008()));
                        } else {
                            educationText.setText("");
                            personalInfo.setEducation("");
                        }
                    }
                });
                educationPicker.show();
                break;
            case R.id.person_sex: // 性别
                personSexPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100006(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        personSexText.setText(result);
                        // Same label-to-key lookup as education, but with no blank entry, so a
                        // pick always stores a key.
                        personalInfo.setSex(DraftImageHelper.getInstance().findKeyByValue(result, orderActivity.optionData.getP20100006()));
                    }
                });
                personSexPicker.show();
                break;
            case R.id.professional_identity: // 职业身份
                professionalIdentityPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100003(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        professionalIdentityText.setText(value);
                        // jobCode holds the key, while the label text decides below whether the
                        // income row is shown.
                        jobCode = DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100003());
                        personalInfo.setJob(jobCode);
                        // fillBean runs first so the order data holds the whole current form when
                        // the host updates the secondary tab for the new job.
                        fillBean();
                        orderActivity.updateSecondaryTab(personalInfo.getJob());
                        //受薪人士、自雇人士 显示每月总收入
                        if("受薪人士".equals(value) || "自雇人士".equals(value)){
                            // The monthly income row is shown only for these two job labels.
                            // validateInput still requires income for every job label except 企业主.
                            llMonthincome.setVisibility(View.VISIBLE);
                        }else{
                            llMonthincome.setVisibility(View.GONE);
                        }

                    }
                });
                professionalIdentityPicker.show();
                break;
            case R.id.valid_date: //身份证有效期
                validDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // The date text is built without zero padding; for example, 2030, 5, 7
                        // gives 2030-5-7. validateInput later passes this same string to
                        // DateUtil.daysBetween.
                        String date = year + "-" + month + "-" + day;
                        validDateText.setText(date);
                        personalInfo.setCardExpireDateShow(date);
                    }
                });
                validDatePicker.show();
                break;
            case R.id.date_of_birth: // 出生日期
                dateOfBirthPicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int first, int second, int third) {
                        String date = first + "-" + second + "-" + third;
                        dateOfBirthText.setText(date);
                        // Stored as display text only. The age field is not recomputed from the
                        // birth date.
                        personalInfo.setBirthday(date);
                    }
                });
                dateOfBirthPicker.show();
                break;
            case R.id.permanent_address: // 户籍地址
                Intent intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "户籍地址");
                intent.putExtra("ifcheck", false);
                // Passes the current text and code so the picker can start from the earlier
                // choice. ifcheck is false here and true for the residence.
                intent.putExtra("addr", personalInfo.getCardAddrStr());
                intent.putExtra("addrcode", permanentAddrCode);
                startActivityForResult(intent, REQUEST_PERMANENT_ADDRESS);
                break;
            case R.id.residential_address: // 现居地址
                intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "现住址");
                intent.putExtra("ifcheck", true);
                intent.putExtra("addr", personalInfo.getAddressStr());
                // The registered address text and its full code are offered as defaults, so the
                // residence picker can reuse the permanent address.
                intent.putExtra("defaultAddr", permanentAddrText);
                intent.putExtra("defaultCode", permanentAddrFull);
                intent.putExtra("addrcode", residentialAddrCode);
                startActivityForResult(intent, REQUEST_RESIDENTIAL_ADDRESS);
                break;
            case R.id.loan_period_layout: // 借款期数
                // Options exist only after showSubModels has parsed the server reply. Otherwise
                // the table is requested again and a loading indicator is shown; the reply does
                // not open the picker, so the user taps again once it has arrived.
                if (installmentOptions.size() > 0) {
                    loanPeriodPicker = new SinglePickerDialog(getActivity(), installmentOptions, 0, new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String result) {
                            loanPeriodText.setText(result);
                            // Strips the 期 suffix, so choosing 12期 stores 12 as the installment
                            // key.
                            personalInfo.setInstallment(result.replace("期", ""));
                            if (repaymentMethodView.getVisibility() == View.GONE) {
                                repaymentMethodView.setVisibility(View.VISIBLE);
                            }

                            // Example: if the map holds 6 to A#B, choosing 6期 makes the method row
                            // clickable and shows A. If 12 maps to C, choosing 12期 shows C and
                            // locks the row.
                            String key = String.valueOf(personalInfo.getInstallment());
                            String methods = installmentMethodMap.get(key);    // 对应的还款方式
                            int period = Integer.parseInt(key);
                            // Only a period of exactly 6 lets the user change the repayment
                            // method. Periods 5 and below, and 7 and above, keep the default that
                            // is shown.
                            if (period <= 5) {
                                repaymentMethod.setClickable(false);
                            } else if (period == 6) {
                                repaymentMethod.setClickable(true);
                            } else {
                                repaymentMethod.setClickable(false);
                            }

                            // With no map entry for the period, the previous method text stays on
                            // screen, and that old text is what gets stored below.
                            if (methods != null) {
                                if (!methods.contains(SEPARATOR)) {
                                    repaymentMethodText.setText(methods); // 显示选择项
                                } else {
                                    repaymentMethodText.setText(methods.split(SEPARATOR)[0]); // 显示默认项
                                }
                            }
                            // The bean always takes whatever the method row shows, so the default
                            // name becomes the stored loan type.
                            personalInfo.setLoanType(repaymentMethodText.getText().toString());
                        }
                    });
                    loanPeriodPicker.show();
                } else {
                    presenter.loadSubModels("99201");
                    showLoading();
                }
                break;
            case R.id.repayment_method: // 还款方式
                // Looks the methods up by the installment stored in the bean. The dialog opens
                // only when that period has a non-blank entry, and it offers every name split on
                // SEPARATOR.
                String methods = installmentMethodMap.get(personalInfo.getInstallment());
                if (!AppUtils.isBlank(methods)) {
                    repaymentMethodPicker = new SinglePickerDialog(getActivity(), methods.split(SEPARATOR), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String result) {
                            repaymentMethodText.setText(result);
                            personalInfo.setLoanType(result);
                        }
                    });
                    repaymentMethodPicker.show();
                }
                break;
            case R.id.residential_category: // 住房类别
                residentialCategoryPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100009(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        if (!"不填此项".equals(value)) {
                            residentialCategoryText.setText(value);
                            personalInfo.setLivingType(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100009()));
                        } else {
                            residentialCategoryText.setText("");
                            personalInfo.setLivingType("");
                        }
                    }
                });
                residentialCategoryPicker.show();
                break;
            case R.id.loan_usage: // 借款用途
                // TagFlowActivity receives the option list, the current choice text and the
                // "other" text. It returns the chosen label as result and the "other" text as
                // loanPurposesOther.
                intent = new Intent(getActivity(), TagFlowActivity.class);
                intent.putExtra("title", "借款用途");
                if (loanPurposeOptions.size() > 0) {
                    intent.putExtra("taglist", loanPurposeOptions.toArray(new String[loanPurposeOptions.size()]));
                } else {
                    intent.putExtra("taglist", DraftFormConstants.CONSUMPTION_PURPOSES);
                }
                intent.putExtra("intimechoice", loanUsageText.getText().toString());
                intent.putExtra("loanPurposesOther", loanPurposesOther); //为了第二次带回 其他的select
                startActivityForResult(intent, REQUEST_LOAN_USAGE);
                break;
            case R.id.repayment_resource: // 还款来源
                intent = new Intent(getActivity(), RepmentResourceActivity.class);
                // A blank repayment source is sent as empty text, so the screen opens with nothing
                // filled in.
                intent.putExtra("content", AppUtils.isBlank(personalInfo.getRepayingSource()) ? "" : personalInfo.getRepayingSource());
                // The text the screen returns is written to both the bean and the label in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_REPAYMENT_RESOURCE);
                break;
            case R.id.marital_status: // 婚姻状况
                industryPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100007(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        maritalStatusText.setText(value);
                        // Marital status and industry both store their key and then have the host
                        // refresh its relative tab from the order data.
                        personalInfo.setMaritalStatus(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP20100007()));
                        orderActivity.refreshRelativeTab(orderActivity.orderData);
                    }
                });
                industryPicker.show();
                break;
            case R.id.tv_industry:
                industryPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP9920100028(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String value) {
                        tvIndustry.setText(value);
                        personalInfo.setIndustry(DraftImageHelper.getInstance().findKeyByValue(value, orderActivity.optionData.getP9920100028()));
                        orderActivity.refreshRelativeTab(orderActivity.orderData);
                    }
                });
                industryPicker.show();
                break;
            case R.id.initial_residence_time: // 初住时间
                // This date picker variant adds a 清空已填 button. Its listener clears both the label
                // and the bean field, and the selectable years come from AppConstants.MIN_YEAR and
                // MAX_YEAR.
                initialResidenceTimePicker = new DatePickerDialog(getActivity(),"清空已填", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initialResidenceTimeText.setText("");
                        personalInfo.setSettledFromStr("");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int first, int second, int third) {
                        String date = first + "-" + second + "-" + third;
                        initialResidenceTimeText.setText(date);
                        personalInfo.setSettledFromStr(date);
                    }
                });
                initialResidenceTimePicker.show();
                break;
            case R.id.local_time: // 本地时间
                // Same clearable date picker as the initial residence time, but writing the
                // move-to date.
                localTimePicker = new DatePickerDialog(getActivity(),"清空已填", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        localTimeText.setText("");
                        personalInfo.setMoveToDateStr("");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int first, int second, int third) {
                        String date = first + "-" + second + "-" + third;
                        localTimeText.setText(date);
                        personalInfo.setMoveToDateStr(date);
                    }
                });
                localTimePicker.show();
                break;
            case R.id.loan_insurance: // 长安无忧意外保险
                loanInsurancePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100005(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String result) {
                        loanInsuraceText.setText(result);
                        // Stores 1 only when the choice is 是; any other choice stores 0.
                        personalInfo.setIsChanganInsure("是".equals(result) ? "1" : "0");
                    }
                });
                loanInsurancePicker.show();
                break;
            case R.id.positive_id_card: // 身份证正面照
                // With no image, or with an empty path on the first entry, the image picker opens
                // at once. Otherwise a popup offers a large view or a new upload. Any newly picked
                // image goes through recognition in onActivityResult.
                if (positiveIdCardImages == null || positiveIdCardImages.size() <= 0 || EmptyUtils.isEmpty(positiveIdCardImages.get(0).getPath())) {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                } else {
                    // The popup is anchored to a newly inflated copy of this fragment's layout.
                    PopupWindowUtil.showPopup(getActivity(), LayoutInflater.from(getActivity())
                            .inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onSecondAction(View parentView) {
                            Navigator.pickImagesFromFragment(CheYiDaiPersonalInfoFragment.this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                        }

                        @Override
                        protected void onFirstAction(View parentView) { // 查看大图
                            // Views only the first image's path, which the check above has
                            // confirmed is not empty.
                            String path = positiveIdCardImages.get(0).getPath();
                            BigImagePagerActivity.launch(CheYiDaiPersonalInfoFragment.this.getActivity(), path);
                        }
                    });
                }
                break;
            case R.id.id_card_back: // 身份证背面照
                // Same flow as the front photo, using the back image list and
                // REQUEST_ID_CARD_BACK.
                if (idCardBackImages == null || idCardBackImages.size() <= 0 || EmptyUtils.isEmpty(idCardBackImages.get(0).getPath())) {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                } else {
                    PopupWindowUtil.showPopup(getActivity(), LayoutInflater.from(getActivity())
                            .inflate(R.layout.activity_examine_personal_info, null), "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onSecondAction(View parentView) {
                            Navigator.pickImagesFromFragment(CheYiDaiPersonalInfoFragment.this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                        }

                        @Override
                        protected void onFirstAction(View parentView) { // 查看大图
                            String path = idCardBackImages.get(0).getPath();
                            BigImagePagerActivity.launch(CheYiDaiPersonalInfoFragment.this.getActivity(), path);
                        }
                    });
                }
                break;
            case R.id.submit_customer: // 打开客户经理
                showCustomerPicker();
                break;
            case R.id.draft_save: // 草稿暂存
                // Nothing is saved unless validation passes. fillBean then copies the text fields
                // into the bean, the presenter saves it, and showModel or showError handles the
                // reply.
                if (validateInput()) {
                    fillBean();
                    presenter.loadModelInfo(getActivity(), personalInfo);
                }
                break;
            case R.id.import_customer_button:
                // Customer import is handled entirely by the host activity.
                orderActivity.openCustomerManager();
                break;
            default:
                break;
        }
    }

    @Override
    public void initParams() {
        // Shows the signed-in user's display name in the header block; showPersonalInfo decides
        // whether that block is visible.
        userInfo.setText(AppUtils.getUserDisplayName());
        // The recognition tip stays hidden until an ID card image is loaded or recognized.
        image_recognize_tip.setVisibility(View.GONE);
        // Restricts decimal input in the consulting fee field, but validateInput still rejects
        // values outside 0 to 5.
        MoneyUtils.limitDecimalInput(consultingFeeEdit, 10, 1); // 咨询费
        // Requests the period and repayment method table up front, so installmentOptions is
        // usually ready before the period row is tapped.
        presenter.loadSubModels("99201");
        // The income row starts hidden and appears only after a salaried or self-employed job is
        // picked. Loading a saved draft does not show it.
        llMonthincome.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        AppUtils.limitIdCardInput(identificationNumber); //证件号码
        // Both amount fields accept decimal entries limited by DecimalInputFilter. setFilters
        // replaces any filters already on these fields.
        etMonthincome.setFilters(new InputFilter[]{new DecimalInputFilter(9.99999999999E09)});
        etAmountliability.setFilters(new InputFilter[]{new DecimalInputFilter(9.99999999999E09)});
    }

    @Override
    public void initListener() {
        // Creates an empty model and empty image lists, then resolves the host. showPersonalInfo
        // replaces these with the order's saved customer info when there is any.
        personalInfo = new BasePersonalBean();
        positiveIdCardImages = new ArrayList<>();
        idCardBackImages = new ArrayList<>();
        loanPeriodOptions = new ArrayList<>();
        // The cast must come before initLoanPurposeOptions and showPersonalInfo, because both read
        // the host's option data.
        orderActivity = (CheYiDaiOrderActivity) getActivity();

        initLoanPurposeOptions(); // 初始化借款用途的选项列表
        showPersonalInfo(orderActivity.orderData.getCustomerInfo());
    }


    private void initLoanPurposeOptions() {
        // Runs only when the host has option data and the list is still empty, so repeated calls
        // never add duplicate options.
        if (orderActivity.optionData != null && loanPurposeOptions.size() == 0) {
            for (OptionBaseTypeBean optionBaseType : orderActivity.optionData.getP20100004()) {
                loanPurposeOptions.add(optionBaseType.getParamValue());
            }
        }
    }

    /**
     * 显示外部传入的对象
     */
    public void showPersonalInfo(BasePersonalBean personalInfo) {
        // A null argument starts a fresh bean and leaves the tab percentage untouched. Otherwise
        // the given object itself is kept, not copied, so later edits change the caller's bean,
        // and its completeness sets tab 0's percentage.
        if (personalInfo == null) {
            this.personalInfo = new BasePersonalBean(); // 初始化个人信息对象
        } else {
            this.personalInfo = personalInfo;
            orderActivity.setTabPercent(0, this.personalInfo.getCompleteness()); // 设置完整度
        }
        // The industry label is looked up from the stored key only when the key, the host's option
        // data and its industry list are all present.
        if (this.personalInfo.getIndustry() != null && orderActivity.optionData != null && orderActivity.optionData.getP9920100028() != null) {
            tvIndustry.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(this.personalInfo.getIndustry()), orderActivity.optionData.getP9920100028()));
        }
        if (!AppUtils.isBlank(this.personalInfo.getMonthIncome())) {
            etMonthincome.setText(this.personalInfo.getMonthIncome());
        }
        // Both amount fields are set from the bean whether blank or not, so a blank stored value
        // clears what was typed before.
        etAmountliability.setText(this.personalInfo.getAmountliability());
        etMonthincome.setText(this.personalInfo.getMonthIncome());
        if (!AppUtils.isBlank(this.personalInfo.getAmountliability())) {
            etAmountliability.setText(this.personalInfo.getAmountliability());
        }
        // A pending code of 3 or 4 gives role type 4 and shows the user header instead of the
        // store mode block. Any other code gives role type 2 and the opposite layout.
        if (AppUtils.getPendingCode() == 3 || AppUtils.getPendingCode() == 4) {
            this.personalInfo.setRoleType(4);
            headUserinfoLayout.setVisibility(View.VISIBLE);
            storeModeLayout.setVisibility(View.GONE);
        } else {
            this.personalInfo.setRoleType(2);
            headUserinfoLayout.setVisibility(View.GONE);
            storeModeLayout.setVisibility(View.VISIBLE);
        }

        // Shows the department name of the host's current virtual manager, when one is set.
        if (orderActivity != null && orderActivity.getVirtualManager() != null) {
            submitCustomerText.setText(orderActivity.getVirtualManager().getDeptName());
        }

        // A draft that is already saved keeps its id, so the next save updates that draft.
        if (orderActivity != null && !AppUtils.isBlank(orderActivity.draftId)) {// 草稿
            this.personalInfo.setId(orderActivity.draftId);
        }

        // Ensures there is a path map, because showCardRecognition writes images into it without a
        // null check.
        if (this.personalInfo.getPathMap() == null) {
            this.personalInfo.setPathMap(new BasePersonalBean.PathMapEntity());
        }
        if (this.personalInfo != null) {
            // 申请金额
            String amount = this.personalInfo.getLoanMoney();
            if (!AppUtils.isBlank(amount)) {
                this.loanMoneyEdit.setText(amount);
            } else {
                this.loanMoneyEdit.setText("");
            }

            // 借款用途
            String loanPurpose = this.personalInfo.getLoanPurposes();
            // The literal text null is treated the same way as a blank value.
            if (!AppUtils.isBlank(loanPurpose) && !"null".equals(loanPurpose)) {
                loanUsageText.setText(loanPurpose);
            } else {
                loanUsageText.setText("");
            }

            // 借款用途 -- 其他
            loanPurposesOther = this.personalInfo.getLoanPurposesOther();

            // 长安无忧意外保险
            String isChanganInsurance = this.personalInfo.getIsChanganInsure();
            // Any value other than 1 displays 否 and is normalized to 0 in the bean, so the
            // insurance field is not left blank after loading.
            if (!AppUtils.isBlank(isChanganInsurance) && "1".equals(isChanganInsurance)) {
                loanInsuraceText.setText("是");
            } else {
                loanInsuraceText.setText("否");
                this.personalInfo.setIsChanganInsure("0");
            }

            // 姓名
            String name = this.personalInfo.getCardName();
            if (!AppUtils.isBlank(name)) {
                personName.setText(name);
            } else {
                personName.setText("");
            }

            // 年龄
            String age = this.personalInfo.getAge();
            if (!AppUtils.isBlank(age)) {
                personAge.setText(age);
            } else {
                personAge.setText("");
            }

            //被抚养人数
            String dependant = this.personalInfo.getDependant();
            if (!AppUtils.isBlank(dependant)) {
                supportRelativeEdit.setText(dependant);
            } else {
                supportRelativeEdit.setText("");
            }

            // 咨询费
            String zxDefault = this.personalInfo.getZxfCommissionRate();
            // The fee text is shown exactly as stored, without a blank check.
            consultingFeeEdit.setText(zxDefault);

            // 身份证件号
            String idCardNumber = this.personalInfo.getCardNo();
            if (!AppUtils.isBlank(idCardNumber)) {
                identificationNumber.setText(idCardNumber);
            } else {
                identificationNumber.setText("");
            }

            // 移动电话
            String mobile = this.personalInfo.getMobileNo();
            if (!AppUtils.isBlank(mobile)) {
                personPhone.setText(mobile);
            } else {
                personPhone.setText("");
            }

            // 邮箱地址
            String mail = this.personalInfo.getEmail();
            if (!AppUtils.isBlank(mail)) {
                mailAddress.setText(mail);
            } else {
                mailAddress.setText("");
            }

            // 添加QQ号码
            String qqNum = this.personalInfo.getIm1();
            if (!AppUtils.isBlank(qqNum)) {
                qqNumber.setText(qqNum);
            } else {
                qqNumber.setText("");
            }


            // 还款来源
            String repayingSource = this.personalInfo.getRepayingSource();
            if (!AppUtils.isBlank(repayingSource)) {
                repaymentResourceText.setText(repayingSource);
            } else {
                repaymentResourceText.setText("");
            }

            //期数
            if (!AppUtils.isBlank(this.personalInfo.getInstallment())) {
                // The installment holds the period key as text. A value of -1 is skipped, and the
                // label comes from the host's period option list.
                int type = Integer.parseInt(this.personalInfo.getInstallment());
                if (type != -1 && orderActivity.optionData != null) {
                    loanPeriodText.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(type), orderActivity.optionData.getP20100002()));
                    if (repaymentMethodView.getVisibility() == View.GONE) {
                        repaymentMethodView.setVisibility(View.VISIBLE);
                    }
                    // Uses the same rule as the period picker: only period 6 makes the method row
                    // clickable.
                    if (type <= 5) {
                        repaymentMethod.setClickable(false);
                    } else if (type == 6) {
                        repaymentMethod.setClickable(true);
                    } else {
                        repaymentMethod.setClickable(false);
                    }

                    // The stored loan type is shown as it is, without being checked against the
                    // period's method table.
                    repaymentMethodText.setText(this.personalInfo.getLoanType()); // 还款
                } else {
                    repaymentMethodText.setText("");
                }
            } else {
                // No stored period means no label and no repayment method text. The method row
                // keeps whatever visibility it had.
                loanPeriodText.setText(""); // 期数
                repaymentMethodText.setText(""); // 还款方式
            }

            // 职业身份
            String professionalIdentity = this.personalInfo.getJob();
            if (!AppUtils.isBlank(professionalIdentity) && orderActivity.optionData != null) {
                // Key fields such as job, sex, marital status, education and housing show their
                // labels through findValueByKey. A blank key or missing option data leaves the
                // label empty.
                professionalIdentityText.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(professionalIdentity), orderActivity.optionData.getP20100003()));
            } else {
                professionalIdentityText.setText("");
            }

            // 性别
            String gender = this.personalInfo.getSex();
            if (!AppUtils.isBlank(gender) && orderActivity.optionData != null) {
                personSexText.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(gender), orderActivity.optionData.getP20100006()));
            } else {
                personSexText.setText("");
            }

            // 出生日期
            String dateOfBirth = this.personalInfo.getBirthday();
            if (!AppUtils.isBlank(dateOfBirth)) {
                dateOfBirthText.setText(dateOfBirth);
            } else {
                dateOfBirthText.setText("");
            }


            String expireDate = this.personalInfo.getCardExpireDateShow(); //有效期
            if (!AppUtils.isBlank(expireDate)) {
                validDateText.setText(expireDate);
            } else {
                validDateText.setText("");
            }

            // 婚姻状况
            String maritalStatus = this.personalInfo.getMaritalStatus();
            if (!AppUtils.isBlank(maritalStatus) && orderActivity.optionData != null) {
                maritalStatusText.setText(DraftImageHelper.getInstance().findValueByKey(maritalStatus, orderActivity.optionData.getP20100007()));
            } else {
                maritalStatusText.setText("");
            }

            // 文化程度
            String educationDegree = this.personalInfo.getEducation();
            if (!AppUtils.isBlank(educationDegree) && orderActivity.optionData != null) {
                educationText.setText(DraftImageHelper.getInstance().findValueByKey(educationDegree, orderActivity.optionData.getP20100008()));
            } else {
                educationText.setText("");
            }

            // 初住时间
            String initalResidence = this.personalInfo.getSettledFromStr();
            if (!AppUtils.isBlank(initalResidence)) {
                initialResidenceTimeText.setText(initalResidence);
            } else {
                initialResidenceTimeText.setText("");
            }

            // 住房类别
            String houseCategory = this.personalInfo.getLivingType();
            if (!AppUtils.isBlank(houseCategory) && orderActivity.optionData != null) {
                residentialCategoryText.setText(DraftImageHelper.getInstance().findValueByKey(houseCategory, orderActivity.optionData.getP20100009()));
            } else {
                residentialCategoryText.setText("");
            }

            // 本地时间
            String time = this.personalInfo.getMoveToDateStr();
            if (!AppUtils.isBlank(time)) {
                localTimeText.setText(time);
            } else {
                localTimeText.setText("");
            }

            //户籍地址
            String permanentAddress = this.personalInfo.getCardAddrStr();
            if (!AppUtils.isBlank(permanentAddress)) {
                permanentAddressText.setText(permanentAddress);
            } else {
                permanentAddressText.setText("");
            }

            //现居住地址
            String residentialAddress = this.personalInfo.getAddressStr();
            if (!AppUtils.isBlank(residentialAddress)) {
                residentialAddressText.setText(residentialAddress);
            } else {
                residentialAddressText.setText("");
            }

            // 之前已经上传过的图片
            if (this.personalInfo.getPathMap() != null) {
                // Saved images come from the path map's two slots. Null lists become empty lists,
                // so the click handlers can check the size safely.
                this.positiveIdCardImages = this.personalInfo.getPathMap().get_$201_12();
                this.idCardBackImages = this.personalInfo.getPathMap().get_$201_13();
                if (this.positiveIdCardImages == null) {
                    this.positiveIdCardImages = new ArrayList<>();
                }
                if (this.idCardBackImages == null) {
                    this.idCardBackImages = new ArrayList<>();
                }

                if (this.positiveIdCardImages != null && this.positiveIdCardImages.size() > 0) {
                    // A front image shows the recognition tip and the result panel. The status
                    // icon is the uploaded mark only when getCardFrontSuccess is 1, and the fail
                    // mark otherwise.
                    image_recognize_tip.setVisibility(View.VISIBLE);
                    AppUtils.loadImage(getActivity(), positiveIdCard, positiveIdCardImages.get(0).getPath(), R.drawable.id_bg); // 身份证正面
                    personInfoView.setVisibility(View.VISIBLE);
                    positiveIdCardStatus.setVisibility(View.VISIBLE);
                    positiveIdCardStatus.setImageResource(this.personalInfo.getCardFrontSuccess().equals("1") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                } else {
                    // With no image, the placeholder is shown and the status icon is hidden while
                    // still taking up its space.
                    positiveIdCardStatus.setVisibility(View.INVISIBLE);
                    positiveIdCard.setImageResource(R.drawable.id_bg);
                }
                if (this.idCardBackImages != null && this.idCardBackImages.size() > 0) {
                    image_recognize_tip.setVisibility(View.VISIBLE);
                    AppUtils.loadImage(getActivity(), idCardBack, idCardBackImages.get(0).getPath(), R.drawable.id2_bg); //身份证背面
                    personInfoView.setVisibility(View.VISIBLE);
                    idCardBackStatus.setVisibility(View.VISIBLE);
                    // The back status icon follows getCardBackSuccess in the same way: 1 gives the
                    // uploaded mark, and anything else gives the fail mark.
                    idCardBackStatus.setImageResource(this.personalInfo.getCardBackSuccess().equals("1") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                } else {
                    idCardBackStatus.setVisibility(View.INVISIBLE);
                    idCardBack.setImageResource(R.drawable.id2_bg);
                }
            }

            //记录原地址
            this.permanentAddrText = this.personalInfo.getCardAddrStr();
            this.permanentAddrFull = this.personalInfo.getCardAddr();
        }

    }

    /**
     * 显示客户经理列表选择
     */
    private void showCustomerPicker() {
        // Uses the host's cached manager list. When that list is empty it asks the presenter, and
        // showManager calls back here only when the reply has entries, so an empty reply ends
        // without looping.
        if (orderActivity.getVirtualManagers().size() > 0) {
            customerPicker = new SinglePickerDialog(getActivity(), orderActivity.getVirtualManagers(), new SinglePickerDialog.OnStringSelectedListener() {
                @Override
                public void onStringSelected(String result) {
                    submitCustomerText.setText(result);
                    // Stores the whole department bean that matches the chosen text back on the
                    // host.
                    orderActivity.setVirtualManager(DraftImageHelper.getInstance().findDeptBean(result, orderActivity.getVirtualManagers()));
                }
            });
            customerPicker.show();
        } else {
            presenter.loadVirtualManager();
        }
    }

    /**
     * 填表验证
     */
    private boolean validateInput() {
        // Checks run as one chain: the first failing check shows its message and skips the rest,
        // so the user sees one problem per save attempt.
        boolean success = true;
        String personName = this.personName.getText().toString();
        String age = this.personAge.getText().toString();
        String mailAddressStr = this.mailAddress.getText().toString();
        String mobilePhone = this.personPhone.getText().toString();
        String loanNum = this.loanMoneyEdit.getText().toString().trim();
        String consultingFee = this.consultingFeeEdit.getText().toString().trim();//咨询费
        String installment = this.loanPeriodText.getText().toString(); //期数信息
        String identifyCard_Num = AppUtils.getTrimmedUpperText(identificationNumber);//证件号码
        loanInsuraceText.getText().toString().trim();
        String resourceRepay = repaymentResourceText.getText().toString().trim();//还款来源
        String netProceeds = this.etMonthincome.getText().toString().trim();
        String etAmountLiability = this.etAmountliability.getText().toString().trim();

        // Monthly income is required unless the job label is 企业主, even while the income row is
        // hidden. Liability, name, amount, period and repayment source are always required.
        if (AppUtils.isBlank(netProceeds) && !professionalIdentityText.getText().toString().equals("企业主")) {
            CustomToast.getInstance().showMessage("请输入每月总收入");
            success = false;
        }else if (AppUtils.isBlank(etAmountLiability)) {
            CustomToast.getInstance().showMessage("请输入负债金额");
            success = false;
        }else if (AppUtils.isBlank(personName)) {
            CustomToast.getInstance().showMessage("请输入姓名！");
            success = false;
        } else if (!AppUtils.isBlank(mobilePhone) && !mobilePhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
            this.showToast("移动电话格式不正确");
            success = false;
        } else if (AppUtils.isBlank(loanNum)) {
            CustomToast.getInstance().showMessage("请输入申请金额！");
            success = false;
        } else if (AppUtils.isBlank(installment)) {
            CustomToast.getInstance().showMessage("请选择期数！");
            success = false;
        } else if (AppUtils.isBlank(resourceRepay)) { //还款来源判断
            CustomToast.getInstance().showMessage("请输入还款来源！");
            success = false;
        } else {
            if (!AppUtils.isBlank(age)) {
                // Age is optional, but when given it must be between 20 and 65 inclusive. Any
                // other age returns false at once, before the remaining checks.
                int personAge = Integer.parseInt(age); // 20<=x<=65
                if (personAge < 20 || personAge > 65) {
                    this.showToast("您的年龄不在可申请范围内，无法申请");
                    return false;
                }
            }
            //判断身份证 有效时间是否在当前时间16天后！！
            if (!AppUtils.isBlank(personalInfo.getCardExpireDateShow())
                    && DateUtil.daysBetween(DateUtil.getCurrentDate(), personalInfo.getCardExpireDateShow()) <= 16) {
                // The expiry date is read from the bean, not from the label. It is rejected when
                // DateUtil.daysBetween from the current date to that date gives 16 or less.
                this.showToast("身份证有效日期需晚于当前16天！");
                success = false;
            } else if (!AppUtils.isBlank(identifyCard_Num) && !CommonUtils.isValidIdCard(identifyCard_Num)) {
                // The ID number is optional, but when given it must pass CommonUtils.isValidIdCard
                // after being trimmed and upper-cased.
                this.showToast("证件号格式不正确");
                success = false;
            } else if (!AppUtils.isBlank(mailAddressStr) && !"".equals(mailAddressStr) && !RegexUtils.isEmail(mailAddressStr)) {
                this.showToast("邮箱地址格式不正确！");
                success = false;
            } else if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", personName)) {
                // The name must be 1 to 10 characters from the CJK range U+4E00 to U+9FA5, so
                // spaces, digits or Latin letters fail this check.
                this.showToast(getResources().getString(R.string.person_name) + "格式不正确");
                success = false;
            } else {
                if (!AppUtils.isBlank(consultingFee)) {
                    // The consulting fee is optional, but when given it must be between 0 and 5
                    // inclusive. A value outside that range returns false at once.
                    double valuedDou = Double.parseDouble(consultingFee);
                    if (valuedDou > 5 || valuedDou < 0f) {
                        this.showToast("咨询费输入不正确");
                        return false;
                    }
                }
                if (!AppUtils.isBlank(loanNum)) {
                    try {
                        // An exception picks the message. More than two decimals, such as 3.555,
                        // throws with no message and shows the format error. A value such as 2 or
                        // 150 throws with message 1 and shows the 3 to 100 range message.
                        String[] test = loanNum.split("\\.");
                        if (test.length > 1) {
                            if (test[1].length() > 2) {
                                throw new Exception();
                            }
                        }
                        // Text that Double cannot parse throws an exception whose message is not
                        // 1, so it also gets the format message.
                        Double valued = Double.valueOf(loanNum);
                        if (valued < 3f || valued > 100) {
                            throw new Exception("1");
                        }
                    } catch (Exception e) {
                        this.showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~100万" : "申请金额格式不正确");
                        success = false;
                    }
                }
            }
        }
        return success;
    }

    private void fillBean() {
        // Copies every free-text field into personalInfo, trimming all of them except the
        // repayment source. Picker choices are not read here, because their callbacks have already
        // written them to the bean.
        String loanNum = this.loanMoneyEdit.getText().toString().trim();
        String consultingFee = this.consultingFeeEdit.getText().toString().trim();//咨询费
        String personName = this.personName.getText().toString().trim();//姓名
        String age = this.personAge.getText().toString().trim();//年龄
        String identifyCard_Num = AppUtils.getTrimmedUpperText(identificationNumber);//证件号码
        String personPhone = this.personPhone.getText().toString().trim();//移动电话
        String mailAddress = this.mailAddress.getText().toString().trim();//邮箱地址
        String personQQ = this.qqNumber.getText().toString().trim();//添加QQ号码
        String supportRelative = this.supportRelativeEdit.getText().toString().trim();//被抚养人数
        String resourceRepay = this.repaymentResourceText.getText().toString();//还款来源
        String netProceeds = this.etMonthincome.getText().toString().trim();//每月总收入
        String etAmountLiability = this.etAmountliability.getText().toString().trim(); //负债金额

        personalInfo.setRepayingSource(resourceRepay); //还款来源
        personalInfo.setAmountliability(etAmountLiability); //负债金额
        personalInfo.setMonthIncome(netProceeds); //每月总收入
        personalInfo.setLoanMoney(loanNum); //申请金额
        personalInfo.setCardName(personName); //姓名填入bean中
        personalInfo.setAge(age); //年龄
        // The ID number goes in trimmed and upper-cased, which is the same form validateInput
        // checked.
        personalInfo.setCardNo(identifyCard_Num); //身份证号
        personalInfo.setMobileNo(personPhone); //电话
        personalInfo.setEmail(mailAddress); //邮箱
        personalInfo.setIm1(personQQ); //QQ Number
        personalInfo.setDependant(supportRelative); //被抚养人数
        personalInfo.setZxfCommissionRate(consultingFee); //设置咨询费的比例（填写）

        //无需外部输入的（默认）
        personalInfo.setId(orderActivity.draftId); //草稿ID
        // These fixed values are set on every call, whatever the user has entered.
        personalInfo.setOrgId("1");
        personalInfo.setAction("U");
        personalInfo.setProdType("99201");


        // Puts the bean on the host's order data as the customer info, which makes it visible to
        // the host and its other tabs.
        orderActivity.orderData.setCustomerInfo(personalInfo);

    }

    @Override
    public void showCardRecognition(String type, String imagePath, CardRecognitionBean card) {
        // Fills the visible fields first, even when data is null, in which case that side's fields
        // are cleared. The bean is updated only when data exists.
        fillRecognizedData(type, card.getData());
        if ("2".equals(type)) { // 识别身份证正面
            if (card.getData() != null) {
                AppUtils.loadImage(getActivity(), positiveIdCard, imagePath, R.drawable.id_bg); // 显示图片
                // The image and the status icon change only when recognition returned data.
                // Without data, the earlier picture and icon stay in place.
                positiveIdCardStatus.setImageResource(card.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic); // 显示上传成功的标志

                personalInfo.setCardFrontUrl("");
                // Status 1 is stored as 1 and any other status as 2. showPersonalInfo later reads
                // this value to choose the status icon.
                personalInfo.setCardFrontSuccess(card.getStatus() == 1 ? "1" : "2"); // 图片识别成功的状态 1 为成功，2为失败
                personalInfo.setCardExpireDateShow(card.getData().getCardExpireDateShow()); // 有效日期
                if (!AppUtils.isBlank(card.getData().getSex())) { // 性别
                    // Sex text 女 maps to key 1, and any other non-blank text maps to 2. The label
                    // keeps the raw recognized text.
                    personalInfo.setSex("女".equals(card.getData().getSex()) ? "1" : "2");
                }
                personalInfo.setCardName(card.getData().getCardName());//姓名
                personalInfo.setCardNo(card.getData().getCardNo());//证件号码
                personalInfo.setBirthday(card.getData().getBirthday());//出生日期
                // A blank recognized age leaves the stored age untouched, even though
                // fillRecognizedData clears the age field on screen.
                if (!AppUtils.isBlank(card.getData().getAge())) {
                    personalInfo.setAge(card.getData().getAge()); //年龄
                }

                // 草稿
                ImageBaseBean image = DraftImageHelper.getInstance().buildExamineImageBean(orderActivity.draftId, "12", card.getData());
                // Replaces the list with one image built for slot 12. The same list object is
                // stored in the path map, so the click handler and the draft share it.
                positiveIdCardImages.clear();
                positiveIdCardImages.add(image);
                personalInfo.getPathMap().set_$201_12(positiveIdCardImages);
            }
        } else if ("3".equals(type)) { // 识别身份证反面
            if (card.getData() != null) {
                AppUtils.loadImage(getActivity(), idCardBack, imagePath, R.drawable.id2_bg); // 显示图片
                idCardBackStatus.setImageResource(card.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic); // 显示上传成功的标志

                personalInfo.setCardBackUrl("");
                personalInfo.setCardBackSuccess(card.getStatus() == 1 ? "1" : "2"); // 图片识别成功的状态 1 为成功，2为失败
                // Back recognition stores the file size and also sets the expiry date, overwriting
                // any date taken from the front.
                personalInfo.setCardBackSize(card.getData().getFileSize());
                personalInfo.setCardExpireDateShow(card.getData().getCardExpireDateShow()); // 有效日期

                // 草稿
                ImageBaseBean image = DraftImageHelper.getInstance().buildExamineImageBean(orderActivity.draftId, "13", card.getData());
                // Uses the same single-entry replacement as the front, with slot 13 and the back
                // list.
                idCardBackImages.clear();
                idCardBackImages.add(image);
                personalInfo.getPathMap().set_$201_13(idCardBackImages);
            }
        }
        // Status 1 with no data reports a parse failure, status 1 with data reports success, and
        // any other status shows the server's message.
        showToast(card.getStatus() == 1 ? card.getData() == null ? "解析失败" : "解析成功" : card.getMessage());
    }

    @Override
    public void showCardRecognitionError(String type, String imagePath, int errorCode) {
        // Clears the recognized fields for that side and shows the fail icon. The bean and the
        // image lists keep their earlier values.
        fillRecognizedData(type, null);
        if ("2".equals(type)) { // 识别身份证正面
            positiveIdCardStatus.setImageResource(R.drawable.fail_ic); // 显示上传失败的标志
        } else if ("3".equals(type)) { // 识别身份证反面
            idCardBackStatus.setImageResource(R.drawable.fail_ic); // 显示上传失败的标志
        }
    }

    /**
     * Empty override, so a presenter call to hide loading changes nothing in this fragment.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showModel(ModelBean model) {
        // A numeric reply is the saved draft id. Its int value is stored on both the host and the
        // bean, so fillBean reuses it on the next save; for example, 1024.0 becomes 1024.
        if (model.getData() != null && model.getData() instanceof Number) {
            orderActivity.draftId = String.valueOf(((Number) model.getData()).intValue());
            personalInfo.setId(orderActivity.draftId);
        }
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        // Tab 0's percentage is refreshed from the bean's completeness after a successful save.
        orderActivity.setTabPercent(0, personalInfo.getCompleteness());
        // Removes the FragmentOrder entry from the activity stack after each successful save.
        ActivityStack.getInstance().removeActivity(FragmentOrder.class.getName());
    }

    @Override
    public void showError(String msg, int errorCode) {
        // A save failure only shows the message; the form and bean stay as they were, so the user
        // can retry.
        showToast(msg);
    }

    @Override
    public void showOptions(OptionBean option) {
        // Rebuilt from scratch on each call from the period option list, so an empty reply leaves
        // it empty.
        loanPeriodOptions.clear();
        if (option.getData() != null && option.getData().getP20100002().size() > 0) {
            for (OptionBaseTypeBean baseType : option.getData().getP20100002()) {
                loanPeriodOptions.add(baseType.getParamValue());
            }
        }
    }

    @Override
    public void showOptionError(String msg, int errorCode) {
    }

    @Override
    public void showSubModels(ModelBean models) {
        // Ignores replies whose status is not 1, or that have no data or blank text, and keeps the
        // existing table.
        if (models.getStatus() != 1 || models.getData() == null || AppUtils.isBlank(models.getData().toString())) {
            return;
        }
        // The data's text form is parsed as {key=value, key=value}: braces are dropped, entries
        // are split on commas, and each entry is split on = with spaces removed. For example,
        // {6=A#B, 12=C} gives options 6期 and 12期 and maps 6 to A#B and 12 to C.
        String methodInfo = models.getData().toString();
        methodInfo = methodInfo.replace("{", "");
        methodInfo = methodInfo.replace("}", "");

        String[] lines = methodInfo.split(",");
        // Options are cleared before being refilled but the map is not, so old keys stay and
        // matching keys are overwritten.
        if (!installmentOptions.isEmpty()) {
            installmentOptions.clear();
        }
        for (String line : lines) {
            // Blank pieces, such as the empty text left between two commas, are skipped.
            if (!AppUtils.isBlank(line)) {
                String[] methodTypes = line.split("=");
                String installment = methodTypes[0].replace(" ", "");
                installmentOptions.add(installment + "期"); // 期数
                installmentMethodMap.put(installment, methodTypes[1].replace(" ", "")); // 匹配期数内的还款方式
            }
        }
    }

    @Override
    public void showSubModelError(String msg, int errorCode) {
    }

    @Override
    public void showManager(VirtualManagerBean manager) {
        // Only a non-empty manager list is stored on the host and the picker reopened. An empty
        // reply does nothing.
        if (manager.getData() != null && !manager.getData().isEmpty()) {
            orderActivity.setVirtualManagers(manager.getData());
            showCustomerPicker();
        }
    }

    /**
     * 显示识别后的数据
     *
     * @param type 识别类型
     */
    private void fillRecognizedData(String type, CardRecognitionBean.DataBean cardData) {
        // Makes the result panel and the tip visible for every outcome. Type 2 fills or clears
        // name, age, sex, birth date and ID number, and any other type fills or clears only the
        // validity date; a null cardData clears them.
        personInfoView.setVisibility(View.VISIBLE); // 被识别的文字内容框可见
        image_recognize_tip.setVisibility(View.VISIBLE);
        if ("2".equals(type)) {
            // 姓名
            if (cardData != null && !AppUtils.isBlank(cardData.getCardName())) {
                this.personName.setText(cardData.getCardName());
            } else {
                this.personName.setText("");
            }
            // 年龄
            if (cardData != null && !AppUtils.isBlank(cardData.getAge())) {
                this.personAge.setText(cardData.getAge());
            } else {
                this.personAge.setText("");
            }
            // 性别
            if (cardData != null && !AppUtils.isBlank(cardData.getSex())) {
                personSexText.setText(cardData.getSex());
            } else {
                personSexText.setText("");
            }
            // 出生日期
            if (cardData != null && !AppUtils.isBlank(cardData.getBirthday())) {
                dateOfBirthText.setText(cardData.getBirthday());
            } else {
                dateOfBirthText.setText("");
            }
            // 证件号码
            if (cardData != null && !AppUtils.isBlank(cardData.getCardNo())) {
                identificationNumber.setText(cardData.getCardNo());
            } else {
                identificationNumber.setText("");
            }


        } else {
            // 认证截止时间
            if (cardData != null && !AppUtils.isBlank(cardData.getCardExpireDateShow())) {
                validDateText.setText(cardData.getCardExpireDateShow());
            } else {
                validDateText.setText("");
            }
        }
    }

    /**
     * activity返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every returned request and result code before they are matched.
        DebugLog.warn(logTag, "requestCode = " + requestCode + "--resultCode = " + resultCode);
        // Each branch also requires RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOAN_USAGE) { // 借款用途
            String loanPurposes = data.getStringExtra("result");
            loanPurposesOther = data.getStringExtra("loanPurposesOther"); //其他选项

            personalInfo.setLoanPurposes(loanPurposes); // 借款用途
            // The purpose type key is found by looking up the returned label in the host's purpose
            // option list.
            personalInfo.setLoanPurposesType(DraftImageHelper.getInstance().findKeyByValue(loanPurposes, orderActivity.optionData.getP20100004())); // 借款用途类型
            personalInfo.setLoanPurposesOther(loanPurposesOther); //将借款用途的其它 填入bean中

            loanUsageText.setText(loanPurposes);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_POSITIVE_ID_CARD) { // 身份证正面照
            ArrayList<ImageFile> imagepaths = data.getParcelableArrayListExtra("ResultPickImage");
            // Only the first picked image is recognized. The result arrives in showCardRecognition
            // or showCardRecognitionError.
            if (imagepaths.size() >= 1) {
                ImageFile imageFile = imagepaths.get(0);
                presenter.recognizeIdCard("2", imageFile.getPath()); // 开始识别身份证正面
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ID_CARD_BACK) { // 身份证背面照
            ArrayList<ImageFile> imagepaths = data.getParcelableArrayListExtra("ResultPickImage");
            if (imagepaths.size() >= 1) {
                ImageFile imageFile = imagepaths.get(0);
                presenter.recognizeIdCard("3", imageFile.getPath()); // 开始识别身份证背面
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PERMANENT_ADDRESS) {// 户籍地址
            String result = data.getStringExtra("result");
            // The text is always stored and shown, and it also becomes the default text for the
            // residential picker.
            personalInfo.setCardAddrStr(result);
            permanentAddressText.setText(result); // 显示出在框内
            permanentAddrText = result; // 记录地址
            // The code fields are read only when the picker also returns codekey; otherwise only
            // the text changes and the earlier code stays. For example, code C and street S give
            // the full code CS.
            if (data.getStringExtra("codekey") != null) {
                permanentAddrCode = data.getStringExtra("code");
                permanentStreet = data.getStringExtra("street");
                permanentAddrFull = permanentAddrCode + permanentStreet;
                personalInfo.setCardAddr(permanentAddrFull); // 完整的地址
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RESIDENTIAL_ADDRESS) { // 现居地址
            String result = data.getStringExtra("result");
            personalInfo.setAddressStr(result);
            residentialAddressText.setText(result);
            // Uses the same codekey rule as the registered address: code and street are joined
            // into the bean's address.
            if (data.getStringExtra("codekey") != null) {
                residentialAddrCode = data.getStringExtra("code");
                residentialStreet = data.getStringExtra("street");
                personalInfo.setAddress(residentialAddrCode + residentialStreet);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REPAYMENT_RESOURCE) { // 还款来源
            String resourceRepay = data.getStringExtra("result");
            // Stores the returned text as given; fillBean later writes back whatever the label
            // shows.
            personalInfo.setRepayingSource(resourceRepay);
            repaymentResourceText.setText(resourceRepay);
        }
    }

    /**
     * butterKnife 形式 绑定
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife to the view returned by the base class, so the fields and the click
        // handler are ready. The handle is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the fragment name each time its view is created.
        Log.i("aa", "CheYiDaiPersonalInfoFragment");
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown, and bound views must not be used after this point.
        unbinder5.unbind();
    }
}
