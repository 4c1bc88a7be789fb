/*
 * Shows and edits the personal-information section of a loan draft: loan amount, period, purpose,
 * insurance, identity-card photos, and the applicant's personal and address details. Values start
 * from the draft map returned by DraftBoxActivity.getDraftData() and are copied into formData.
 * Each picker, address screen or card recognition then writes its result into formData under a
 * fixed key. The presenter supplies loan-period options, optional server-side draft data and card
 * recognition results through the IView callbacks. Saving validates the inputs, merges formData
 * back into draftCache and uploads it, and the screen finishes once the presenter reports that the
 * upload succeeded.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnera.ddt.R;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.draft.model.PersonalInfoAManager;
import com.garnera.ddt.ui.cheyidai.draft.presenter.PersonalInfoACompl;
import com.garnera.ddt.ui.cheyidai.draft.presenter.PersonalInfoAContact;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoACompl, PersonalInfoAManager> implements PersonalInfoAContact.IView {

    //默认地址
    private String defaultAddr = "";
    /**
     * Together with defaultAddr above, holds the permanent address text and its code. Both are
     * filled from the draft's cardAddr and cardAddrcode and updated when a permanent address is
     * picked, and both are passed as defaults whenever the residential address picker opens.
     */
    private String defaultAddrCode = "";

    //影像资料
    @BindView(R.id.positive_id_card)        //证件照正面
    ImageView positiveIdCard;
    @BindView(R.id.id_card_back)              //证件照反面
    ImageView idCardBack;

    //个人信息
    @BindView(R.id.user_info)  //个人信息卡片上姓名电话
    TextView user_info;
    @BindView(R.id.person_name)  //个人信息姓名填写
    EditText personName;
    @BindView(R.id.person_age)   //个人信息年龄填写
    EditText personAge;
    @BindView(R.id.person_sex_text)    //个人信息性别选择
    TextView personSexText;
    @BindView(R.id.valid_date_text)    //个人信息有效期选择
    TextView validDateText;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout head_userinfo_layout;
    @BindView(R.id.loan_money_edit)
    EditText loanMoneyEdit;     //贷款金额编辑
    @BindView(R.id.loan_usage_text)
    TextView loanUsageText;     //借款用途
    @BindView(R.id.loan_insurace_text)
    TextView loanInsuraceText;
    @BindView(R.id.identification_number)
    EditText identificationNumber;
    @BindView(R.id.person_phone)
    EditText personPhone;
    @BindView(R.id.mail_address)
    EditText mailAddress;
    @BindView(R.id.qq_number)
    EditText qqNumber;
    @BindView(R.id.repayment_method_view)
    LinearLayout repaymentMethodView;
    @BindView(R.id.loan_period_text)
    TextView loanPeriodText;
    @BindView(R.id.repayment_method_text)
    TextView repaymentMethodText;
    @BindView(R.id.repayment_method)
    RelativeLayout repaymentMethod;
    @BindView(R.id.professional_identity_text)
    TextView professionalIdentityText;
    @BindView(R.id.date_of_birth_text)
    TextView dateOfBirthText;
    @BindView(R.id.marital_status_text)
    TextView maritalStatusText;
    @BindView(R.id.education_text)
    TextView educationText;
    @BindView(R.id.initial_residence_time_text)
    TextView initialResidenceTimeText;
    @BindView(R.id.residential_category_text)
    TextView residentialCategoryText;
    @BindView(R.id.local_time_text)
    TextView localTimeText;
    @BindView(R.id.permanent_address_text)
    TextView permanentAddressText;
    @BindView(R.id.residential_address_text)
    TextView residentialAddressText;
    /**
     * Holds the values edited on this screen, keyed by the draft's field names. initListener seeds
     * it with every draft entry, so fields the user never touches are still sent, and
     * submitPersonalInfo merges it into draftCache.
     */
    public Map<String, String> formData;
    /**
     * Picker dialogs are rebuilt on every tap in onClick, so these fields only keep the most
     * recent instance of each.
     */
    private DatePickerDialog dateOfBirthPicker;
    private SinglePickerDialog personSexPicker;
    private SinglePickerDialog maritalStatusPicker;
    private DatePickerDialog validDatePicker;
    private SinglePickerDialog educationPicker;
    /**
     * Holds the front and back card photos. Only element 0 is ever displayed or opened. Each list
     * is replaced either from the draft JSON in fillFormFromCache or by a single bean after a
     * successful recognition.
     */
    private ArrayList<ImageBaseBean> positiveIdCardImages;
    private ArrayList<ImageBaseBean> idCardBackImages;
    @BindView(R.id.positive_id_card_status)
    ImageView positiveIdCardStatus; //证件照正面状态图标，成功or失败
    @BindView(R.id.id_card_back_status)
    ImageView idCardBackStatus; //证件照反面状态图标，成功or失败

    @BindView(R.id.person_info_view)
    LinearLayout personInfoView; //有效信息显示区

    private DatePickerDialog localTimePicker;
    private DatePickerDialog initialResidenceTimePicker;
    private SinglePickerDialog residentialCategoryPicker;
    /**
     * Holds the free-text extra loan purpose. It is read from the draft and forwarded to the tag
     * screen when the loan usage row is opened.
     */
    private String loanPurposesOther = ""; //借款用途
    private SinglePickerDialog professionalIdentityPicker;  //职业身份
    private SinglePickerDialog repaymentMethodPicker;   //还款方式
    private SinglePickerDialog loanPeriodPicker;    //还款期限
    /**
     * Holds the display strings of the loan periods, filled by queryOptionsSuccess. While it is
     * empty, tapping the period row re-requests the options instead of opening a picker.
     */
    private ArrayList<String> loanPeriodOptions;
    private SinglePickerDialog loanInsurancePicker; //是否购买车抵贷保险

    /**
     * These are the request codes onActivityResult uses to tell which launched screen is
     * returning, so each must stay distinct from the others.
     */
    private static final int REQUEST_LOAN_USAGE = 999;    //贷款用途
    private static final int REQUEST_RESIDENTIAL_ADDRESS = 998; //居住地址
    private static final int REQUEST_PERMANENT_ADDRESS = 997;   //户籍地址
    private static final int REQUEST_POSITIVE_ID_CARD = 996;    //身份证正面
    private static final int REQUEST_ID_CARD_BACK = 995;    //身份证反面

    //缓存草稿所有字段
    public Map<String, String> draftCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before calling super.onCreate, so any view work the base class
        // does in its own onCreate already finds this layout.
        setContentView(R.layout.activity_examine_personal_info);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        // Gives the presenter this activity as its view, plus the model, which is how the IView
        // callbacks further down get reached.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // Hides the user-info header and the recognition tip. The tip is shown again once a card
        // photo exists in the draft or has been recognized.
        head_userinfo_layout.setVisibility(View.GONE);
        user_info.setText(AppUtils.getUserDisplayName());
        titleTextCustom.setText("个人信息");
        image_recognize_tip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // All per-screen state is created here before the draft is loaded. formData copies every
        // draft entry first, so the defaults from fillFormFromCache and any later edits are
        // layered on top of the draft.
        formData = new HashMap<>();
        positiveIdCardImages = new ArrayList<>();
        idCardBackImages = new ArrayList<>();

        loanPeriodOptions = new ArrayList<>();
        draftCache = DraftBoxActivity.getDraftData();
        formData.putAll(draftCache);
        // An empty draft leaves every view at its layout default.
        if (!draftCache.isEmpty()) {//缓存数据
            fillFormFromCache();
        }
        // Loan-period options are fetched straight away. The answer arrives in
        // queryOptionsSuccess, which reads the list for this same code.
        presenter.queryOptionsFromServer("20100002", "201");//借款期限数据

        // The server copy is queried only when two things hold: this screen has not been saved
        // before (submitPersonalInfo writes personal_cache_flag), and the draftId is not the
        // literal examine_draft. A successful query refills the views through
        // onQueryPersonalInfoSuccess.
        if (!draftCache.containsKey("personal_cache_flag") && !"examine_draft".equals(draftCache.get("draftId"))) {
            presenter.queryPersonalInfo(formData.get("draftId"), "Q", 1, "201", formData);
        }
    }

    @Override
    @OnClick({R.id.title_left_custom,
            R.id.positive_id_card,
            R.id.id_card_back,
            R.id.loan_usage,
            R.id.loan_insurance,
            R.id.repayment_method,
            R.id.professional_identity,
            R.id.date_of_birth,
            R.id.marital_status,
            R.id.education,
            R.id.initial_residence_time,
            R.id.residential_category,
            R.id.local_time,
            R.id.permanent_address,
            R.id.residential_address,
            R.id.person_sex,
            R.id.valid_date,
            R.id.draft_save,
            R.id.loan_period_layout})
    public void onClick(View view) {
        // Every bound row opens its own chooser. Each chooser callback updates the visible text
        // and also writes the chosen string into formData under the field name, so nothing is
        // stored until a value is actually picked.
        switch (view.getId()) {
            case R.id.title_left_custom:
                confirmExit();
                break;
            case R.id.positive_id_card://证件照正面上传
                // A photo counts as present only when the list has a first bean with a non-empty
                // path; otherwise the image picker opens directly. The popup offers two actions:
                // viewing that first image full size, or picking a replacement with the same
                // request code.
                if (positiveIdCardImages != null && positiveIdCardImages.size() > 0 && !EmptyUtils.isEmpty(positiveIdCardImages.get(0).getPath())) {
                    //已经上传了图片，查看大图或重新上传
                    View contentView = LayoutInflater.from(this).inflate(R.layout.activity_examine_personal_info, null);
                    PopupWindowUtil.showPopup(this, contentView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {//查看大图
                            String path = positiveIdCardImages.get(0).getPath();
                            BigImagePagerActivity.launch(PersonalInfoActivity.this, path);
                        }

                        @Override
                        protected void onSecondAction(View view) {//重新上传
                            Navigator.pickImages(PersonalInfoActivity.this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                        }
                    });
                } else {//没有上传图片
                    Navigator.pickImages(PersonalInfoActivity.this, true, 1, false, REQUEST_POSITIVE_ID_CARD, 2);
                }
                break;
            // Follows the same flow as the front side, but uses the back list and
            // REQUEST_ID_CARD_BACK so the picked image is recognized as type 3.
            case R.id.id_card_back://证件照反面上传
                if (idCardBackImages != null && idCardBackImages.size() > 0 && !EmptyUtils.isEmpty(idCardBackImages.get(0).getPath())) {
                    //已经上传了图片，查看大图或重新上传
                    View contentView = LayoutInflater.from(this).inflate(R.layout.activity_examine_personal_info, null);
                    PopupWindowUtil.showPopup(this, contentView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {//查看大图
                            String path = idCardBackImages.get(0).getPath();
                            BigImagePagerActivity.launch(PersonalInfoActivity.this, path);
                        }

                        @Override
                        protected void onSecondAction(View view) {//重新上传
                            Navigator.pickImages(PersonalInfoActivity.this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                        }
                    });
                } else {//没有上传图片
                    Navigator.pickImages(PersonalInfoActivity.this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
                }
                break;
            case R.id.loan_period_layout:  //借款期限
                // The options come from the server. If none have arrived yet, the tap re-sends the
                // option query and shows the loading indicator rather than opening an empty
                // picker.
                if (loanPeriodOptions.size() > 0) {
                    loanPeriodPicker = new SinglePickerDialog(this, loanPeriodOptions.toArray(), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String s) {
                            loanPeriodText.setText(s);
                            putFormValue("installment", s);
                            // Choosing a period reveals the repayment-method row. The row's
                            // clickability is changed only in fillFormFromCache, never here.
                            repaymentMethodView.setVisibility(View.VISIBLE);
                        }
                    });
                    loanPeriodPicker.show();
                } else {
                    presenter.queryOptionsFromServer("20100002", "201");
                    showLoading();
                }
                break;
            case R.id.loan_usage: //借款用途
                // The tag screen receives the fixed purpose list, the purposes currently shown and
                // the extra free text. It returns its choice to onActivityResult under
                // REQUEST_LOAN_USAGE.
                Intent intent = new Intent(this, TagFlowActivity.class);
                intent.putExtra("title", "借款用途");
                intent.putExtra("taglist", DraftFormConstants.CONSUMPTION_PURPOSES);
                intent.putExtra("intimechoice", loanUsageText.getText().toString());
                intent.putExtra("loanPurposesOther", loanPurposesOther);
                startActivityForResult(intent, REQUEST_LOAN_USAGE);
                break;
            case R.id.loan_insurance: //是否购买车抵贷保险
                // The stored insurance answer is the chosen option string itself.
                // fillFormFromCache sets 否 whenever the draft holds no answer.
                loanInsurancePicker = new SinglePickerDialog(this, DraftFormConstants.NO_YES, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        loanInsuraceText.setText(s);
                        putFormValue("isChanganInsure", s);
                    }
                });
                loanInsurancePicker.show();
                break;
            case R.id.repayment_method:     //还款方式
                repaymentMethodPicker = new SinglePickerDialog(this, DraftFormConstants.REPAYMENT_METHODS, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        repaymentMethodText.setText(s);
                        putFormValue("loanType", s);
                    }
                });
                repaymentMethodPicker.show();
                break;
            case R.id.professional_identity:     //职业身份
                professionalIdentityPicker = new SinglePickerDialog(this, DraftFormConstants.OCCUPATION_TYPES, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        professionalIdentityText.setText(s);
                        // The progress keys are reset before the job itself is stored;
                        // applyProgressByJobType decides which keys each job type resets.
                        applyProgressByJobType(s);
                        putFormValue("job", s);
                    }
                });
                professionalIdentityPicker.show();
                break;
            case R.id.date_of_birth:     //出生日期
                dateOfBirthPicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // The date is built by plain concatenation with no zero padding; for
                        // example, year 1990, month 3, day 5 gives 1990-3-5. Every date picker on
                        // this screen uses the same format, and validateInput passes the stored
                        // birthday to DateUtil.daysBetween.
                        String date = year + "-" + month + "-" + day;
                        dateOfBirthText.setText(date);
                        putFormValue("birthday", date);
                    }
                });
                dateOfBirthPicker.show();
                break;
            case R.id.marital_status:     //婚姻状态
                maritalStatusPicker = new SinglePickerDialog(this, DraftFormConstants.MARITAL_STATUSES, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        maritalStatusText.setText(s);
                        putFormValue("maritalStatus", s);
                    }
                });
                maritalStatusPicker.show();
                break;
            case R.id.education:     //学历
                educationPicker = new SinglePickerDialog(this, DraftFormConstants.EDUCATION_LEVELS, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        // The 不填此项 option means leave the field blank. The text is cleared and the
                        // key is removed from formData instead of storing the option label.
                        if (!"不填此项".equals(s)) {
                            educationText.setText(s);
                            putFormValue("education", s);
                        } else {
                            educationText.setText("");
                            formData.remove("education");
                        }
                    }
                });
                educationPicker.show();
                break;
            case R.id.initial_residence_time:     //初始居住时间
                // Unlike the birthday picker, this one is bounded by AppConstants.MIN_YEAR and
                // MAX_YEAR. It also has a 清空已填 button whose listener clears the text and removes
                // settledFromStr.
                initialResidenceTimePicker = new DatePickerDialog(this, "清空已填", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initialResidenceTimeText.setText("");
                        formData.remove("settledFromStr");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        initialResidenceTimeText.setText(date);
                        putFormValue("settledFromStr", date);
                    }
                });
                initialResidenceTimePicker.show();
                break;
            case R.id.residential_category:     //居住分类
                residentialCategoryPicker = new SinglePickerDialog(this, DraftFormConstants.HOUSING_TYPES, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        if (!"不填此项".equals(s)) {
                            residentialCategoryText.setText(s);
                            putFormValue("livingType", s.replace("不填此项", ""));
                        } else {
                            residentialCategoryText.setText("");
                            formData.remove("livingType");
                        }
                    }
                });
                residentialCategoryPicker.show();
                break;
            case R.id.local_time:     //本地居住时长
                // This is the same clearable, year-bounded date picker as the initial residence
                // time, but it stores moveToDateStr.
                localTimePicker = new DatePickerDialog(this, "清空已填", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        localTimeText.setText("");
                        formData.remove("moveToDateStr");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        localTimeText.setText(date);
                        putFormValue("moveToDateStr", date);
                    }
                });
                localTimePicker.show();
                break;
            case R.id.permanent_address:     //户籍地址
                // The address screen gets the current cardAddr, plus the stored code cut down by
                // buildAddressCode to all but its last segment. Its result comes back under
                // REQUEST_PERMANENT_ADDRESS.
                Intent permanentAddressIntent = new Intent(this, AddrPickerActivity.class);
                permanentAddressIntent.putExtra("title", "户籍地址");
                permanentAddressIntent.putExtra("ifcheck", false);
                permanentAddressIntent.putExtra("addr", formData.get("cardAddr"));
                permanentAddressIntent.putExtra("addrcode", buildAddressCode("户籍地址"));
                startActivityForResult(permanentAddressIntent, REQUEST_PERMANENT_ADDRESS);
                break;
            case R.id.residential_address:     //居住地址
                // Besides its own address and trimmed code, the residential picker gets
                // defaultAddr and defaultAddrCode, which hold the permanent address. It is opened
                // with ifcheck true, where the permanent-address picker uses false.
                Intent residentialAddressIntent = new Intent(this, AddrPickerActivity.class);
                residentialAddressIntent.putExtra("title", "住宅地址");
                residentialAddressIntent.putExtra("ifcheck", true);
                residentialAddressIntent.putExtra("addr", formData.get("address"));
                residentialAddressIntent.putExtra("defaultAddr", defaultAddr);
                residentialAddressIntent.putExtra("defaultCode", defaultAddrCode);
                residentialAddressIntent.putExtra("addrcode", buildAddressCode("住宅地址"));
                startActivityForResult(residentialAddressIntent, REQUEST_RESIDENTIAL_ADDRESS);
                break;
            case R.id.person_sex:     //性别
                personSexPicker = new SinglePickerDialog(this, DraftFormConstants.GENDERS, new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String s) {
                        personSexText.setText(s);
                        putFormValue("sex", s);
                    }
                });
                personSexPicker.show();
                break;
            case R.id.valid_date:     //有效期
                // The expiry date picked here is the value that validateInput checks against
                // today's date.
                validDatePicker = new DatePickerDialog(this, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String date = year + "-" + month + "-" + day;
                        validDateText.setText(date);
                        putFormValue("cardExpireDateShow", date);
                    }
                });
                validDatePicker.show();
                break;
            case R.id.draft_save:
                // Nothing is uploaded unless validateInput returns true. Each failed check shows
                // its own dialog or toast.
                if (validateInput()) {
                    submitPersonalInfo();
                }
                break;
        }
    }

    /**
     * 从缓存草稿中填充
     */
    public void fillFormFromCache() {
        // Each value is copied to its view only when the draft holds a non-blank string, so
        // missing keys leave whatever the view already shows. The method runs at start and again
        // after the server query reports success.
        String draftLoanMoney = draftCache.get("loanMoney");
        if (!AppUtils.isBlank(draftLoanMoney)) {
            loanMoneyEdit.setText(draftLoanMoney);
        }
        String draftLoaPurposes = draftCache.get("loanPurposes");
        // The literal string null is treated as missing too, so it never shows up as a purpose.
        if (!AppUtils.isBlank(draftLoaPurposes) && !"null".equals(draftLoaPurposes)) {
            loanUsageText.setText(draftLoaPurposes);
        }
        loanPurposesOther = draftCache.get("loanPurposesOther");

        // A blank insurance answer defaults to 否, both on screen and in formData. After this runs,
        // the saved draft therefore carries a value for it.
        String draftIsChanganInsuce = draftCache.get("isChanganInsure");
        if (!AppUtils.isBlank(draftIsChanganInsuce)) {
            loanInsuraceText.setText(draftIsChanganInsuce);
        } else {
            loanInsuraceText.setText("否");
            putFormValue("isChanganInsure", "否");
        }
        String draftCardName = draftCache.get("cardName");
        if (!AppUtils.isBlank(draftCardName)) {
            personName.setText(draftCardName);
        }
        String draftAge = draftCache.get("age");
        if (!AppUtils.isBlank(draftAge)) {
            personAge.setText(draftAge);
        }
        String draftCardNo = draftCache.get("cardNo");
        if (!AppUtils.isBlank(draftCardNo)) {
            identificationNumber.setText(draftCardNo);
        }
        String draftMobileNo = draftCache.get("mobileNo");
        if (!AppUtils.isBlank(draftMobileNo)) {
            personPhone.setText(draftMobileNo);
        }
        if (!AppUtils.isBlank(draftCache.get("email"))) {
            mailAddress.setText(draftCache.get("email"));
        }
        String draftIm1 = draftCache.get("im1");
        if (!AppUtils.isBlank(draftIm1)) {
            qqNumber.setText(draftIm1);
        }
        String draftLoanPeriod = draftCache.get("installment");
        if (!AppUtils.isBlank(draftLoanPeriod)) {
            loanPeriodText.setText(draftLoanPeriod);
            if (repaymentMethodView.getVisibility() == View.GONE) {
                repaymentMethodView.setVisibility(View.VISIBLE);
            }
            // The period text is expected to be a number followed by 期. For example, 6期 becomes 6
            // and makes the repayment method row clickable, while 3期 or 12期 leave it unclickable.
            // The stored loanType is shown whatever the period is.
            int draftLoanPeriodInt = Integer.parseInt(draftLoanPeriod.replace("期", ""));
            if (draftLoanPeriodInt <= 5) {
                repaymentMethod.setClickable(false);
            } else if (draftLoanPeriodInt == 6) {
                repaymentMethod.setClickable(true);
            } else {
                repaymentMethod.setClickable(false);
            }
            repaymentMethodText.setText(draftCache.get("loanType"));
        }
        String draftProfession = draftCache.get("job");
        if (!AppUtils.isBlank(draftProfession)) {
            professionalIdentityText.setText(draftProfession);
        }
        String draftSex = draftCache.get("sex");
        if (!AppUtils.isBlank(draftSex)) {
            personSexText.setText(draftSex);
        }
        String draftBirthday = draftCache.get("birthday");
        if (!AppUtils.isBlank(draftBirthday)) {
            dateOfBirthText.setText(draftBirthday);
        }
        String draftExpireDate = draftCache.get("cardExpireDateShow");
        if (!AppUtils.isBlank(draftExpireDate)) {
            validDateText.setText(draftExpireDate);
        }
        String draftMSatatus = draftCache.get("maritalStatus");
        if (!AppUtils.isBlank(draftMSatatus)) {
            maritalStatusText.setText(draftMSatatus);
        }
        String draftEducation = draftCache.get("education");
        if (!AppUtils.isBlank(draftEducation)) {
            educationText.setText(draftEducation);
        }
        String draftsettledFromStr = draftCache.get("settledFromStr");
        if (!AppUtils.isBlank(draftsettledFromStr)) {
            initialResidenceTimeText.setText(draftsettledFromStr);
        }
        String draftlivingType = draftCache.get("livingType");
        if (!AppUtils.isBlank(draftlivingType)) {
            residentialCategoryText.setText(draftlivingType);
        }
        String draftstayTime = draftCache.get("moveToDateStr");
        if (!AppUtils.isBlank(draftstayTime)) {
            localTimeText.setText(draftstayTime);
        }
        String draftcardAddr = draftCache.get("cardAddr");
        if (!AppUtils.isBlank(draftcardAddr)) {
            permanentAddressText.setText(draftcardAddr);
        }
        String draftaddress = draftCache.get("address");
        if (!AppUtils.isBlank(draftaddress)) {
            residentialAddressText.setText(draftaddress);
        }
        // Card photos are stored as JSON arrays of ImageBaseBean under media-12 (front) and
        // media-13 (back), the same keys recognizedCardSuccess writes. The TypeToken lets Gson
        // build a typed list, which then replaces the field's list.
        Gson gson = new Gson();

        String cacheFramePhoto = draftCache.get("media-12");
        if (!AppUtils.isBlank(cacheFramePhoto)) {
            positiveIdCardImages.clear();
            positiveIdCardImages = (ArrayList<ImageBaseBean>) gson.fromJson(cacheFramePhoto, new TypeToken<List<ImageBaseBean>>() {
            }.getType());
        }

        String cacheBackPhoto = draftCache.get("media-13");
        if (!AppUtils.isBlank(cacheBackPhoto)) {
            idCardBackImages.clear();
            idCardBackImages = (ArrayList<ImageBaseBean>) gson.fromJson(cacheBackPhoto, new TypeToken<List<ImageBaseBean>>() {
            }.getType());
        }
        // When a front photo exists, the first bean's path is loaded with id_bg as placeholder,
        // and the info area and tip are shown. The status icon follows cardFrontSuccess: 1 shows
        // the uploaded icon, and any other value shows the failure icon.
        if (positiveIdCardImages != null && positiveIdCardImages.size() > 0) {
            image_recognize_tip.setVisibility(View.VISIBLE);
            AppUtils.loadImage(this, positiveIdCard, positiveIdCardImages.get(0).getPath(), R.drawable.id_bg);
            personInfoView.setVisibility(View.VISIBLE);
            boolean isCardFrontSuc = draftCache.get("cardFrontSuccess").equals("1");
            positiveIdCardStatus.setImageResource(isCardFrontSuc ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
        }
        // The back photo is handled the same way, with id2_bg as placeholder and cardBackSuccess
        // deciding the icon.
        if (idCardBackImages != null && idCardBackImages.size() > 0) {
            image_recognize_tip.setVisibility(View.VISIBLE);
            AppUtils.loadImage(this, idCardBack, idCardBackImages.get(0).getPath(), R.drawable.id2_bg);
            personInfoView.setVisibility(View.VISIBLE);
            boolean isCardFrontSuc = draftCache.get("cardBackSuccess").equals("1");
            idCardBackStatus.setImageResource(isCardFrontSuc ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
        }
        // The permanent address from the draft becomes the default offered to the residential
        // address picker.
        defaultAddr = draftCache.get("cardAddr");
        defaultAddrCode = draftCache.get("cardAddrcode");
    }


    private void applyProgressByJobType(String jobType) { //修改进度条
        // Each known job type sets two of the three progress keys to 0%, leaving a different one
        // untouched: 企业股东 keeps enterpriseProgress, 自雇人士 keeps incomeProgress, and 受薪人士 keeps
        // companyProgress. Any other string changes nothing.
        switch (jobType) {
            case "企业股东":
                formData.put("companyProgress", "0%");
                formData.put("incomeProgress", "0%");
                break;
            case "自雇人士":
                formData.put("companyProgress", "0%");
                formData.put("enterpriseProgress", "0%");
                break;
            case "受薪人士":
                formData.put("enterpriseProgress", "0%");
                formData.put("incomeProgress", "0%");
                break;
        }
    }


    public String buildAddressCode(String addrType) {  //拼接草稿中的地址编码，去掉最后一段
        // The draft key is the converted field key of addrType with code appended. The segments
        // are joined back with a trailing #, dropping the last one. For example, A#B#C gives A#B#,
        // and A#B# gives A# because split drops the trailing empty part. A missing or
        // single-segment code gives an empty string.
        String code = draftCache.get(FormValueConverter.toFieldKey(addrType) + "code");
        code = code == null ? "" : code;
        String[] codes = code.split("#");
        code = "";
        for (int i = 0; i < codes.length - 1; i++) {
            code += codes[i] + "#";
        }
        return code;
    }

    /**
     * This is the single write path into formData, shared by the pickers, the returned results and
     * card recognition. A null value is stored as-is, since HashMap accepts nulls.
     */
    private void putFormValue(String key, String value) {
        formData.put(key, value);
    }

    /**
     * Card type 2 is the front: name, age, sex, birthday and ID number are each set from data, or
     * cleared when data is null or the value is blank. Any other type updates only the expiry
     * date. Only the views change here; formData is written by recognizedCardSuccess.
     */
    private void fillCardRecognitionData(String cardType, CardRecognitionBean.DataBean data) {
        personInfoView.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        if ("2".equals(cardType)) {//身份证正面
            if (data != null && !AppUtils.isBlank(data.getCardName())) {
                personName.setText(data.getCardName());
            } else {
                personName.setText("");
            }
            if (data != null && !AppUtils.isBlank(data.getAge())) {
                personAge.setText(data.getAge());
            } else {
                personAge.setText("");
            }
            if (data != null && !AppUtils.isBlank(data.getSex())) {
                personSexText.setText(data.getSex());
            } else {
                personSexText.setText("");
            }
            if (data != null && !AppUtils.isBlank(data.getBirthday())) {
                dateOfBirthText.setText(data.getBirthday());
            } else {
                dateOfBirthText.setText("");
            }
            if (data != null && !AppUtils.isBlank(data.getCardNo())) {
                identificationNumber.setText(data.getCardNo());
            } else {
                identificationNumber.setText("");
            }
        } else {//身份证反面
            if (data != null && !AppUtils.isBlank(data.getCardExpireDateShow())) {
                validDateText.setText(data.getCardExpireDateShow());
            } else {
                validDateText.setText("");
            }
        }
    }

    /**
     * 必要字段非空校验，各种限制校验
     */
    private boolean validateInput() {
        // The checks run in a fixed order and stop at the first failure, returning false. The
        // order is name, then ID number (both show the same confirm dialog), then age range, card
        // expiry, birthday, email and loan amount. result becomes true only after every check
        // passes.
        boolean result = false;
        String cardName = personName.getText().toString();
        String cardNo = identificationNumber.getText().toString();
        String age = personAge.getText().toString();
        String email = mailAddress.getText().toString();
        String mobile = personPhone.getText().toString();
        String loanMoney = loanMoneyEdit.getText().toString();
        String isChanganInsure = loanInsuraceText.getText().toString().trim();

        if (AppUtils.isBlank(cardName)) {
            DraftImageHelper.getInstance().showConfirmDialog(PersonalInfoActivity.this, "温馨提示", getResources().getString(R.string.che_personal_save_note));
        } else if (AppUtils.isBlank(cardNo)) {
            DraftImageHelper.getInstance().showConfirmDialog(PersonalInfoActivity.this, "温馨提示", getResources().getString(R.string.che_personal_save_note));
        } else {
            if (!AppUtils.isBlank(age)) {
                // An age outside 20 to 65 fails, for example 19 or 66. An empty age skips this
                // check.
                int age2 = Integer.parseInt(age);
                if (age2 < 20 || age2 > 65) {
                    showToast("您的年龄不在可申请范围内，无法申请");
                    return result;
                }
            }
            // Expiry and birthday are read from formData rather than the views, so they come from
            // the draft, a picker or card recognition. The card must stay valid for at least 15
            // more days according to DateUtil.daysBetween. A birthday whose day count up to today
            // is zero or less is rejected.
            if (!AppUtils.isBlank(formData.get("cardExpireDateShow")) && DateUtil.daysBetween(DateUtil.getCurrentDate(), formData.get("cardExpireDateShow")) < 15) {
                showToast("该资质无法申请！");
            } else if (!AppUtils.isBlank(formData.get("birthday")) && DateUtil.daysBetween(formData.get("birthday"), DateUtil.getCurrentDate()) <= 0) {
                showToast("不能超过当前时间！");
            } else if (!AppUtils.isBlank(email) && !"".equals(email) && !RegexUtils.isEmail(email)) {
                showToast("邮箱地址格式不正确！");
            } else {
                if (!AppUtils.isBlank(loanMoney)) {
                    try {
                        // The amount (in 万, per the range message) may have at most two decimals
                        // and must lie between 3 and 100. An exception with message 1 marks a
                        // range failure; every other exception, including a parse failure from
                        // Double.valueOf, counts as a format error. For example, 12.345 fails the
                        // decimal check, 2.5 fails the range, and 50.5 passes.
                        String[] loanMoneys = loanMoney.split("\\.");
                        if (loanMoneys.length > 1 && loanMoneys[1].length() > 2) {
                            throw new Exception();
                        }
                        double money = Double.valueOf(loanMoney);
                        if (money < 3 || money > 100) {
                            throw new Exception("1");
                        }
                    } catch (Exception e) {
                        showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~100万" : "申请金额格式不正确");
                        return false;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * 提交保存
     */
    private void submitPersonalInfo() {
        // The free-text fields are read from the EditTexts at save time. They therefore override
        // any values that card recognition or the draft put into formData under the same keys.
        String loanMoney = loanMoneyEdit.getText().toString();
        String cardName = personName.getText().toString();
        String age = personAge.getText().toString();
        String cardNo = identificationNumber.getText().toString();
        String mobile = personPhone.getText().toString();
        String email = mailAddress.getText().toString();
        String im1 = qqNumber.getText().toString();
        putFormValue("loanMoney", loanMoney);
        putFormValue("cardName", cardName);
        putFormValue("age", age);
        putFormValue("cardNo", cardNo);
        putFormValue("mobileNo", mobile);
        putFormValue("email", email);
        putFormValue("im1", im1);
        // personal_cache_flag marks this section as saved, and initListener skips the server query
        // whenever the draft holds it.
        putFormValue("personal_cache_flag", "true");

        // formData is merged into draftCache, and draftCache, with all its other draft fields, is
        // what goes to the presenter. The screen closes in onUploadPersonalInfoToServerSuccess.
        draftCache.putAll(formData);
        presenter.uploadPersonalInfoToServer(this, draftCache);
        //以下是输出缓存的所有值
        for (String key : draftCache.keySet()) {
            // Logs each draft key and value at warn level under logTag.
            DebugLog.warn(logTag, key + " -- " + draftCache.get(key) + "\n");
        }
    }

    @Override
    public void recognizedCardSuccess(String cardType, String url, CardRecognitionBean cardRecognition) {
        // The views are filled before the data is checked, so a null data payload clears the
        // fields for that side. Type 2 is the front and type 3 is the back, matching the codes
        // sent from onActivityResult.
        fillCardRecognitionData(cardType, cardRecognition.getData());
        if ("2".equals(cardType)) {//身份证正面
            if (cardRecognition.getData() != null) {
                AppUtils.loadImage(this, positiveIdCard, url, R.drawable.id_bg);
                // Status 1 shows the uploaded icon and stores 1 in cardFrontSuccess; any other
                // status shows the failure icon and stores 2. fillFormFromCache reads this flag
                // back later.
                positiveIdCardStatus.setImageResource(cardRecognition.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                putFormValue("cardFrontUrl", url);
                putFormValue("cardFrontSuccess", 1 == cardRecognition.getStatus() ? "1" : "2");
                putFormValue("cardFrontRemoteUrl", cardRecognition.getData().getUrl());
                putFormValue("cardFrontSize", cardRecognition.getData().getFileSize());
                // The identity fields recognized on either side are written into formData. Name,
                // age and card number are later overwritten from the EditTexts in
                // submitPersonalInfo.
                putFormValue("sex", cardRecognition.getData().getSex());
                putFormValue("cardName", cardRecognition.getData().getCardName());
                putFormValue("cardNo", cardRecognition.getData().getCardNo());
                putFormValue("cardExpireDateShow", cardRecognition.getData().getCardExpireDateShow());
                putFormValue("birthday", cardRecognition.getData().getBirthday());
                putFormValue("age", cardRecognition.getData().getAge() + "");

                // A single image bean for this photo replaces both the JSON list stored under
                // media-12 and the in-memory list. This way, the popup and fillFormFromCache both
                // see the new photo.
                ImageBaseBean frontBean = DraftImageHelper.getInstance().buildDefaultImageBean(formData.get("draftId"), "12", cardRecognition.getData());
                formData.put("media-12", DraftImageHelper.getInstance().toJsonArray(frontBean).toString());
                positiveIdCardImages.clear();
                positiveIdCardImages.add(frontBean);
            }
        } else if ("3".equals(cardType)) {//身份证背面
            if (cardRecognition.getData() != null) {
                AppUtils.loadImage(this, idCardBack, url, R.drawable.id2_bg);
                idCardBackStatus.setImageResource(cardRecognition.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                putFormValue("cardBackUrl", url);
                putFormValue("cardBackSuccess", 1 == cardRecognition.getStatus() ? "1" : "2");
                putFormValue("cardBackRemoteUrl", cardRecognition.getData().getUrl());
                putFormValue("cardBackSize", cardRecognition.getData().getFileSize());
                putFormValue("sex", cardRecognition.getData().getSex());
                putFormValue("cardName", cardRecognition.getData().getCardName());
                putFormValue("cardNo", cardRecognition.getData().getCardNo());
                putFormValue("cardExpireDateShow", cardRecognition.getData().getCardExpireDateShow());
                putFormValue("birthday", cardRecognition.getData().getBirthday());
                putFormValue("age", cardRecognition.getData().getAge() + "");

                // The back side mirrors the front, storing its bean under media-13 and in
                // idCardBackImages.
                ImageBaseBean backBean = DraftImageHelper.getInstance().buildDefaultImageBean(formData.get("draftId"), "13", cardRecognition.getData());
                formData.put("media-13", DraftImageHelper.getInstance().toJsonArray(backBean).toString());
                idCardBackImages.clear();
                idCardBackImages.add(backBean);
            }
        }
        // Status 1 with data toasts 解析成功, status 1 without data toasts 解析失败, and any other status
        // shows the server's message.
        showToast(cardRecognition.getStatus() == 1? (cardRecognition.getData() == null? "解析失败" : "解析成功"): cardRecognition.getMessage());
    }

    @Override
    public void recognizedCardFail(String cardType, String url, int status) {
        // Passing null data clears that side's fields on screen. Apart from that, only the status
        // icon changes; formData and the photo lists keep their previous values.
        fillCardRecognitionData(cardType, null);
        if ("2".equals(cardType)) {//身份证正面
            positiveIdCardStatus.setImageResource(R.drawable.fail_ic);
        } else if ("3".equals(cardType)) {//身份证背面
            idCardBackStatus.setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void onQueryPersonalInfoSuccess() {
        // Refills the views from draftCache after the server query. Only non-blank entries change
        // what is shown.
        fillFormFromCache();
    }

    @Override
    public void onUploadPersonalInfoToServerSuccess() {
        // The upload has succeeded, so the screen closes without asking for confirmation.
        finish();
    }

    @Override
    public void gotDataFail(String message, int type) {
        // Only the message is shown; the type argument is not used here.
        showToast(message);
    }

    @Override
    public void queryOptionsSuccess(OptionBean optionBean) {
        // The list is rebuilt from the paramValue strings of the P20100002 entries. When data is
        // null or the list is empty, it stays empty and the next tap on the period row queries
        // again.
        loanPeriodOptions.clear();
        if (optionBean.getData() != null && optionBean.getData().getP20100002().size() > 0) {
            for (OptionBaseTypeBean typeBean : optionBean.getData().getP20100002()) {
                loanPeriodOptions.add(typeBean.getParamValue());
            }
        }
    }

    @Override
    public void queryOptionsFailed(String message, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOAN_USAGE) {    //借款用途
            String draftResult = data.getStringExtra("result");
            String draftLoanUsageOther = data.getStringExtra("loanPurposesOther");
            putFormValue("loanPurposes", draftResult);
            putFormValue("loanPurposesOther", draftLoanUsageOther);
            loanUsageText.setText(draftResult);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_POSITIVE_ID_CARD) {
            // Only the first picked image is sent for recognition, as type 2 for the front. The
            // views are updated later, in recognizedCardSuccess or recognizedCardFail.
            ArrayList<ImageFile> imageFileList = data.getParcelableArrayListExtra("ResultPickImage");
            if (imageFileList.size() >= 1) {
                ImageFile image = imageFileList.get(0);
                presenter.recognizeCard("2", image.getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ID_CARD_BACK) {
            ArrayList<ImageFile> imageFileList = data.getParcelableArrayListExtra("ResultPickImage");
            if (imageFileList.size() >= 1) {
                ImageFile image = imageFileList.get(0);
                presenter.recognizeCard("3", image.getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PERMANENT_ADDRESS) {
            // The picker returns the address text and, when it supplies codekey, the formData key
            // under which the code is stored. The permanent address also becomes the default for
            // the residential picker, but its code is updated only when a code key came back.
            String draftCardAddr = data.getStringExtra("result");
            putFormValue("cardAddr", draftCardAddr);
            permanentAddressText.setText(draftCardAddr);
            defaultAddr = draftCardAddr;
            String codeKey = data.getStringExtra("codekey");
            if (codeKey != null) {
                putFormValue(codeKey, data.getStringExtra("code"));
                defaultAddrCode = data.getStringExtra("code");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_RESIDENTIAL_ADDRESS) {
            // The residential result is stored under address and leaves the defaults unchanged.
            String draftAddress = data.getStringExtra("result");
            putFormValue("address", draftAddress);
            residentialAddressText.setText(draftAddress);
            String codeKey = data.getStringExtra("codekey");
            if (codeKey != null) {
                putFormValue(codeKey, data.getStringExtra("code"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back button goes through the same confirmation as the title's left button.
        confirmExit();
    }

    private void confirmExit() {
        // Asks before leaving. Only confirming finishes the activity; dismissing keeps the screen
        // open with its edits.
        CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
            @Override
            public void onDialogConfirm(int key) {
                finish();
            }

            @Override
            public void onDialogDismiss(int key) {

            }
        }, "提示", "是否放弃本次编辑内容？", "确定", "取消", 1, true);
    }
}
