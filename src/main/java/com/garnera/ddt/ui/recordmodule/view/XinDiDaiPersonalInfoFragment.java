/*
 * Collects a customer's personal and loan details for a draft order and keeps them in one
 * BasePersonalBean, personalInfo. bindPersonalInfo either adopts the bean from the host's order
 * info or creates one, and then fills every widget from it. Option dialogs, date dialogs and
 * child-activity results write their choices straight into the bean. ID-card photos go to the
 * presenter for recognition, and the results come back through showCardResult or showCardError.
 * Saving runs validateForm, then collectFormData, which copies the typed text into the bean and
 * stores it on the host's order info, and then presenter.fetchModels. Click handlers need the host
 * reference and the bean that initListener sets up.
 */
package com.garnera.ddt.ui.recordmodule.view;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.ui.cheyidai.codes.DraftFormConstants;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.ui.publicmodel.view.RepmentResourceActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.FragmentOrder;
import com.garnera.ddt.ui.recordmodule.impl.CommonDataModel;
import com.garnera.ddt.ui.recordmodule.presenter.PersonalInfoContract;
import com.garnera.ddt.ui.recordmodule.presenter.PersonalInfoPresenterImpl;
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
 * Personal-info step of the order flow. It must be hosted by XinDiDaiOrderActivity: it reads
 * option lists from orderActivity.optionData, and it reads and writes the customer info held in
 * orderActivity.orderInfo.
 */
public class XinDiDaiPersonalInfoFragment extends BaseFragment<PersonalInfoPresenterImpl,
        CommonDataModel> implements PersonalInfoContract.PersonalInfoView {

    /**
     * Request codes passed to startActivityForResult. onActivityResult matches each one to decide
     * how to read the returned extras, so the six values must stay distinct from one another.
     */
    private static final int REQUEST_LOAN_USAGE = 999;
    private static final int REQUEST_POSITIVE_ID = 996;
    private static final int REQUEST_ID_BACK = 995;
    private static final int REQUEST_RESIDENTIAL_ADDRESS = 998;
    private static final int REQUEST_PERMANENT_ADDRESS = 997;
    private static final int REQUEST_REPAYMENT_SOURCE = 994;
    /**
     * Splits one installmentRepayMap value into its repayment methods. The period picker shows the
     * part before the first separator as the default, and the repayment-method picker offers every
     * part.
     */
    private static final String SEPARATOR = "#";

    Unbinder unbinder;
    @BindView(R.id.id_card_back)
    ImageView idCardBack;
    @BindView(R.id.positive_id_card)
    ImageView positiveIdCard;
    @BindView(R.id.person_sex_text)
    TextView personSexText;
    @BindView(R.id.date_of_birth_text)
    TextView dateOfBirthText;
    @BindView(R.id.marital_status_text)
    TextView maritalStatusText;
    @BindView(R.id.repayment_method_text)
    TextView repaymentMethodText;
    @BindView(R.id.professional_identity_text)
    TextView professionalIdentityText;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.education_text)
    TextView educationText;
    @BindView(R.id.local_time_text)
    TextView localTimeText;
    @BindView(R.id.initial_residence_time_text)
    TextView initialResidenceTimeText;
    @BindView(R.id.repayment_resource_text)
    TextView repaymentResourceText;
    @BindView(R.id.valid_date_text)
    TextView validDateText;
    @BindView(R.id.residential_category_text)
    TextView residentialCategoryText;
    @BindView(R.id.loan_usage_text)
    TextView loanUsageText;
    @BindView(R.id.loan_insurace_text)
    TextView loanInsuraceText;
    @BindView(R.id.loan_period_text)
    TextView loanPeriodText;
    @BindView(R.id.submit_customer_text)
    TextView submitCustomerText;
    @BindView(R.id.loan_money_edit)
    EditText loanMoneyEdit;
    @BindView(R.id.mail_address)
    EditText mailAddress;
    @BindView(R.id.person_phone)
    EditText personPhone;
    @BindView(R.id.residential_address_text)
    TextView residentialAddressText;
    @BindView(R.id.permanent_address_text)
    TextView permanentAddressText;
    @BindView(R.id.identification_number)
    EditText identificationNumber;
    @BindView(R.id.person_name)
    EditText personName;
    @BindView(R.id.support_relative_edit)
    EditText supportRelativeEdit;
    /**
     * Declared as a TextView. initParams limits its decimal input through MoneyUtils, validateForm
     * accepts a value from 0 to 5 inclusive, and collectFormData stores it as ZxfCommissionRate.
     */
    @BindView(R.id.consulting_fee_edit)
    TextView consultingFeeEdit;
    @BindView(R.id.person_age)
    EditText personAge;
    /**
     * The status icon for the back photo. It shows the uploaded icon when recognition status is 1
     * (or CardBackSuccess is "1" when binding), and the fail icon otherwise.
     */
    @BindView(R.id.id_card_back_status)
    ImageView idCardBackStatus;
    @BindView(R.id.positive_id_card_status)
    ImageView positiveIdCardStatus;
    /**
     * bindPersonalInfo shows this header only for pending codes 3 and 4. It shows storeModeLayout
     * in every other case.
     */
    @BindView(R.id.head_userinfo_layout)
    RelativeLayout headUserinfoLayout;
    @BindView(R.id.person_info_view)
    LinearLayout personInfoView;
    @BindView(R.id.user_info)
    TextView userInfo;
    @BindView(R.id.qq_number)
    EditText qqNumber;
    @BindView(R.id.et_amountliability)
    EditText et_amountliability;
    @BindView(R.id.et_monthIncome)
    EditText et_monthIncome;
    @BindView(R.id.repayment_method_view)
    LinearLayout repaymentMethodView;
    @BindView(R.id.consulting_fee_layout)
    RelativeLayout consultingFeeLayout;
    @BindView(R.id.repayment_method)
    RelativeLayout repaymentMethod;
    @BindView(R.id.store_mode_layout)
    LinearLayout storeModeLayout;
    /**
     * initParams hides this tip. It becomes visible once a stored ID image is bound or once a
     * recognition result or error arrives.
     */
    @BindView(R.id.image_recognize_tip)
    TextView image_recognize_tip;

    //选项控件
    private SinglePickerDialog professionalPicker, sexPicker, repaymentMethodPicker;
    /**
     * A new dialog is built on every click, so these fields only hold the most recently shown
     * picker.
     */
    private SinglePickerDialog submitCustomerPicker, educationPicker, residentialPicker, loanInsurePicker, loanPeriodPicker;
    /**
     * Shared by the marital-status and industry pickers. Both pickers also ask the host to refill
     * relative data after a choice.
     */
    private SinglePickerDialog optionPicker;
    //选日期控件
    private DatePickerDialog initialResidencePicker, localTimePicker, birthdayPicker, validDatePicker;
    //图片列表
    private List<ImageBaseBean> positiveIdImages, idCardBackImages;
    //dl数据列表
    private ArrayList<String> paramOptions;

    /**
     * The bean being edited. When the host already holds customer info, this is that same object,
     * so picker writes reach the host's order before collectFormData stores it again.
     */
    private BasePersonalBean personalInfo;
    /**
     * Cast from getActivity in initListener. A host of any other type fails the cast there.
     */
    private XinDiDaiOrderActivity orderActivity;
    //地址 原先的
    private String permanentAddressDefault = "", permanentAddressCode = "", permanentCode, permanentStreet;
    /**
     * Filled from the residential picker result and passed back as "addrcode" the next time that
     * picker opens.
     */
    private String residentialCode, residentialStreet;//现居住地址code，street

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_personal_info;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initView() {
        // Hands this view and the model to the presenter, so that presenter results can reach the
        // PersonalInfoView methods implemented below.
        presenter.setVM(this, model);
    }


    /**
     * Free text for an extra loan purpose. It is sent to TagFlowActivity, replaced by that
     * activity's result and copied into the bean. bindPersonalInfo also reloads it from the bean.
     */
    private String loanPurposesOther = "";


    /**
     * One handler serves every listed view id and dispatches on the id. Most branches either open
     * a dialog whose listener writes into personalInfo, or start a child activity whose result
     * onActivityResult handles.
     */
    @OnClick({R.id.submit_customer, R.id.local_time,
            R.id.initial_residence_time, R.id.valid_date, R.id.loan_period_layout,
            R.id.date_of_birth, R.id.permanent_address, R.id.loan_insurance,
            R.id.id_card_back, R.id.positive_id_card, R.id.tv_industry,
            R.id.repayment_method, R.id.residential_address, R.id.marital_status,
            R.id.education, R.id.residential_category,
            R.id.loan_usage, R.id.import_customer_button,
            R.id.repayment_resource, R.id.professional_identity, R.id.person_sex, R.id.draft_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loan_usage: {
                Intent taglistint = new Intent(getActivity(), TagFlowActivity.class);
                taglistint.putExtra("title", "借款用途");
                // Uses the P20100004 option values when loadLoanPurposeOptions has filled them.
                // Otherwise it falls back to the constant purpose list, for example when
                // optionData was null during initListener.
                if (loanPurposeOptions.size() > 0) {
                    taglistint.putExtra("taglist", loanPurposeOptions.toArray(new String[loanPurposeOptions.size()]));
                } else {
                    taglistint.putExtra("taglist", DraftFormConstants.CONSUMPTION_PURPOSES);
                }

                // The currently shown purposes go along as "intimechoice", and the extra purpose
                // text goes as "loanPurposesOther", so the tag screen gets the present choice.
                taglistint.putExtra("intimechoice", loanUsageText.getText().toString());
                //返回需要
                taglistint.putExtra("loanPurposesOther", loanPurposesOther);
                startActivityForResult(taglistint, REQUEST_LOAN_USAGE);
                break;
            }
            // Nothing is stored or sent unless every check in validateForm passes. collectFormData
            // must run before fetchModels so the bean carries the typed text.
            case R.id.draft_save: {
                if (validateForm()) {
                    collectFormData();
                    presenter.fetchModels(getActivity(), personalInfo);
                }
                break;
            }
            // Residential-address picker with "ifcheck" set true. Besides the current residential
            // text and code, it receives the household address text and code as defaults.
            case R.id.residential_address: {
                Intent intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "现住址");
                intent.putExtra("ifcheck", true);
                intent.putExtra("addr", personalInfo.getAddressStr());
                intent.putExtra("defaultAddr", permanentAddressDefault);
                intent.putExtra("defaultCode", permanentAddressCode);
                intent.putExtra("addrcode", residentialCode);
                startActivityForResult(intent, REQUEST_RESIDENTIAL_ADDRESS);
                break;
            }
            // Household-address picker with "ifcheck" false. Its result updates both the household
            // and the default values used by the residential picker.
            case R.id.permanent_address: {
                Intent intent = new Intent(getActivity(), AddrPickerActivity.class);
                intent.putExtra("title", "户籍地址");
                intent.putExtra("ifcheck", false);
                intent.putExtra("addr", personalInfo.getCardAddrStr());
                intent.putExtra("addrcode", permanentCode);
                startActivityForResult(intent, REQUEST_PERMANENT_ADDRESS);
                break;
            }
            case R.id.repayment_resource: {
                Intent intent = new Intent(getActivity(), RepmentResourceActivity.class);
                // A blank or null source is sent as an empty string, so the child screen always
                // gets a non-null "content" extra.
                intent.putExtra("content", AppUtils.isBlank(personalInfo.getRepayingSource()) ? "" : personalInfo.getRepayingSource());
                startActivityForResult(intent, REQUEST_REPAYMENT_SOURCE);
                break;
            }
            case R.id.date_of_birth: {
                birthdayPicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        // Joins the three ints without zero padding. For example, 1990, 3 and 7
                        // give "1990-3-7". The other date pickers below use the same format.
                        String yearMonthDay = year + "-" + month + "-" + day;
                        dateOfBirthText.setText(yearMonthDay);
                        personalInfo.setBirthday(yearMonthDay);
                    }
                });
                birthdayPicker.show();
                break;
            }
            case R.id.loan_insurance: {
                loanInsurePicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100005(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        loanInsuraceText.setText(string);
                        // Only the text "是" stores "1"; any other choice stores "0".
                        // bindPersonalInfo maps "1" back to "是".
                        personalInfo.setIsChanganInsure("是".equals(string) ? "1" : "0");
                    }
                });
                loanInsurePicker.show();
                break;
            }
            case R.id.education: {
                educationPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100008(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        // The "不填此项" entry clears both the label and the stored education key. Any
                        // other entry stores the key that findKeyByValue finds for the shown text
                        // in P20100008.
                        if (!("不填此项").equals(string)) {
                            educationText.setText(string);
                            personalInfo.setEducation(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100008()));
                        } else {
                            educationText.setText("");
                            personalInfo.setEducation("");
                        }
                    }
                });
                educationPicker.show();
                break;
            }
            case R.id.residential_category: {
                residentialPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100009(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        // Same clearing rule as education, applied to the living-type key from
                        // P20100009.
                        if (!"不填此项".equals(string)) {
                            residentialCategoryText.setText(string);
                            personalInfo.setLivingType(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100009()));
                        } else {
                            residentialCategoryText.setText("");
                            personalInfo.setLivingType("");
                        }
                    }
                });
                residentialPicker.show();
                break;
            }
            case R.id.marital_status: {
                optionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100007(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        maritalStatusText.setText(string);
                        // The stored value is the option key, not the label. The host then refills
                        // its relative data from orderInfo, which holds this bean once the host
                        // already had customer info.
                        personalInfo.setMaritalStatus(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100007()));
                        orderActivity.fillRelativeData(orderActivity.orderInfo);
                    }
                });
                optionPicker.show();
                break;
            }
            case R.id.professional_identity: {
                professionalPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100003(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        // Typed text is copied into the bean and onto orderInfo before the job
                        // changes. This way the host's updateCustomerTypeTab runs with a current
                        // bean and the new job key.
                        collectFormData();
                        professionalIdentityText.setText(string);
                        personalInfo.setJob(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100003()));
                        orderActivity.updateCustomerTypeTab(personalInfo.getJob());
                    }
                });
                professionalPicker.show();
                break;
            }
            case R.id.tv_industry: {
                // The industry options come from P9920100028, the same list bindPersonalInfo uses
                // to turn the stored key back into a label.
                optionPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP9920100028(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        tvIndustry.setText(string);
                        personalInfo.setIndustry(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP9920100028()));
                        orderActivity.fillRelativeData(orderActivity.orderInfo);
                    }
                });
                optionPicker.show();
                break;
            }
            case R.id.person_sex: {
                sexPicker = new SinglePickerDialog(getActivity(), orderActivity.optionData.getP20100006(), new SinglePickerDialog.OnStringSelectedListener() {
                    @Override
                    public void onStringSelected(String string) {
                        personSexText.setText(string);
                        personalInfo.setSex(DraftImageHelper.getInstance().findKeyByValue(string, orderActivity.optionData.getP20100006()));
                    }
                });
                sexPicker.show();
                break;
            }
            case R.id.initial_residence_time: {
                // This constructor adds a button, labelled "清空已填", that empties both the label and
                // SettledFromStr. Years are bounded by AppConstants.MIN_YEAR and MAX_YEAR.
                initialResidencePicker = new DatePickerDialog(getActivity(), "清空已填", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initialResidenceTimeText.setText("");
                        personalInfo.setSettledFromStr("");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String time = year + "-" + month + "-" + day;
                        initialResidenceTimeText.setText(time);
                        personalInfo.setSettledFromStr(time);
                    }
                });
                initialResidencePicker.show();
                break;
            }
            case R.id.local_time: {
                // Same clear button and year bounds as the initial-residence picker, writing
                // MoveToDateStr instead.
                localTimePicker = new DatePickerDialog(getActivity(), "清空已填", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        localTimeText.setText("");
                        personalInfo.setMoveToDateStr("");
                    }
                }, new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String time = year + "-" + month + "-" + day;
                        localTimeText.setText(time);
                        personalInfo.setMoveToDateStr(time);
                    }
                });
                localTimePicker.show();
                break;
            }
            case R.id.valid_date: {
                validDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
                    @Override
                    public void onValuesChanged(int year, int month, int day) {
                        String time = year + "-" + month + "-" + day;
                        validDateText.setText(time);
                        // Stored as CardExpireDateShow. validateForm later compares this value
                        // with today, and a recognition result on either card side overwrites it.
                        personalInfo.setCardExpireDateShow(time);
                    }
                });
                validDatePicker.show();
                break;
            }
            case R.id.submit_customer: {
                // This either shows the virtual-manager list or, when the host's list is empty,
                // asks the presenter to submit an application.
                showSubmitCustomerPicker();
                break;
            }
            case R.id.import_customer_button: {
                orderActivity.openCustomerManager();
                break;
            }
            case R.id.id_card_back: {
                // When a back image with a non-empty path already exists, a popup offers viewing
                // it full size or picking again. Otherwise the image picker opens at once with
                // REQUEST_ID_BACK.
                if (idCardBackImages != null && idCardBackImages.size() > 0 && !EmptyUtils.isEmpty(idCardBackImages.get(0).getPath())) {
                    View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_examine_personal_info, null);
                    PopupWindowUtil.showPopup(getActivity(), popupView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {
                            String imageAbsolutePath = idCardBackImages.get(0).getPath();
                            BigImagePagerActivity.launch(getActivity(), imageAbsolutePath);
                        }

                        @Override
                        protected void onSecondAction(View view) {
                            Navigator.pickImagesFromFragment(XinDiDaiPersonalInfoFragment.this, true, 1, false, REQUEST_ID_BACK, 2);
                        }
                    });
                } else {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_ID_BACK, 2);
                }
                break;
            }
            case R.id.positive_id_card: {
                // Same flow as the back side, for the front image and REQUEST_POSITIVE_ID.
                if (positiveIdImages != null && positiveIdImages.size() > 0 && !EmptyUtils.isEmpty(positiveIdImages.get(0).getPath())) {
                    View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_examine_personal_info, null);
                    PopupWindowUtil.showPopup(getActivity(), popupView, "查看大图", "重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
                        @Override
                        protected void onFirstAction(View view) {
                            String imagePath = positiveIdImages.get(0).getPath();
                            BigImagePagerActivity.launch(getActivity(), imagePath);
                        }

                        @Override
                        protected void onSecondAction(View view) {
                            Navigator.pickImagesFromFragment(XinDiDaiPersonalInfoFragment.this, true, 1, false, REQUEST_POSITIVE_ID, 2);
                        }
                    });
                } else {
                    Navigator.pickImagesFromFragment(this, true, 1, false, REQUEST_POSITIVE_ID, 2);
                }
                break;
            }
            case R.id.loan_period_layout: {//期数
                // Period options only exist after showSelectedModel has parsed a model reply.
                // Until then a click sends an option request for "20100002" under product "201"
                // and shows a loading state instead of a picker.
                if (loanPeriodOptions.size() > 0) {
                    loanPeriodPicker = new SinglePickerDialog(getActivity(), loanPeriodOptions, 0, new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String string) {
                            loanPeriodText.setText(string);
                            // Strips the suffix added by showSelectedModel, so "12期" is stored as
                            // installment "12" and can be used again as a key in
                            // installmentRepayMap.
                            personalInfo.setInstallment(string.replace("期", ""));
                            if (repaymentMethodView.getVisibility() == View.GONE)
                                repaymentMethodView.setVisibility(View.VISIBLE);

                            //选期数后，选择还款方式，先根据期数去遍历取值，然后选择价格
                            String periods = String.valueOf(personalInfo.getInstallment());
                            String prices = installmentRepayMap.get(periods);
                            // Integer.parseInt throws on a non-numeric installment. The value is
                            // numeric here because it comes from a map key that had its spaces
                            // removed.
                            int periodsInt = Integer.parseInt(periods);
                            // Only exactly 6 periods makes the repayment method clickable. For
                            // example, 3 and 12 lock it, and 6 lets the user choose between the
                            // separated methods.
                            if (periodsInt <= 5) {
                                repaymentMethod.setClickable(false);
                            } else if (periodsInt == 6) {
                                repaymentMethod.setClickable(true);
                            } else {
                                repaymentMethod.setClickable(false);
                            }

                            // With no separator the whole value is shown. For "a#b" only "a" is
                            // shown. When the period has no map entry, the previous label text
                            // stays.
                            if (prices != null) {
                                if (!prices.contains(SEPARATOR))
                                    repaymentMethodText.setText(prices);
                                else
                                    repaymentMethodText.setText(prices.split(SEPARATOR)[0]);
                            }

                            // The loan type is read back from the label, so it always matches what
                            // the user sees, including a label left over from an earlier choice.
                            personalInfo.setLoanType(repaymentMethodText.getText().toString());
                        }
                    });
                    loanPeriodPicker.show();
                } else {
                    presenter.fetchOptions("20100002", "201");
                    showLoading();
                }
                break;
            }
            case R.id.repayment_method: {//选择还款方式弹窗
                // Looks up the methods by the stored installment. A blank or missing entry shows
                // nothing, and since the layout is only clickable for 6 periods, other counts
                // never reach here by a tap.
                String prices = installmentRepayMap.get(personalInfo.getInstallment());
                if (!AppUtils.isBlank(prices)) {
                    repaymentMethodPicker = new SinglePickerDialog(getActivity(), prices.split(SEPARATOR), new SinglePickerDialog.OnStringSelectedListener() {
                        @Override
                        public void onStringSelected(String string) {
                            repaymentMethodText.setText(string);
                            personalInfo.setLoanType(string);
                        }
                    });
                    repaymentMethodPicker.show();
                }
                break;
            }
        }
    }

    /**
     * Labels such as "6期", rebuilt by showSelectedModel each time it gets a non-blank reply.
     */
    private ArrayList<String> loanPeriodOptions = new ArrayList<>();//期数 选项

    /**
     * Maps a period count without suffix to its repayment methods, joined by SEPARATOR. Entries
     * are overwritten by key and never removed.
     */
    private HashMap<String, String> installmentRepayMap = new HashMap<String, String>();//还款方式价格
    /**
     * Filled once from P20100004 by loadLoanPurposeOptions. The loan-usage click falls back to the
     * constant list while this stays empty.
     */
    private ArrayList<String> loanPurposeOptions = new ArrayList<>();//借款用途 选项

    @Override
    public void initParams() {
        userInfo.setText(AppUtils.getUserDisplayName());
        image_recognize_tip.setVisibility(View.GONE);
        MoneyUtils.limitDecimalInput(consultingFeeEdit, 10, 1);
        // Requests the model for product "201", the same product code collectFormData writes into
        // the bean.
        presenter.fetchModelByCode("201");
    }

    @Override
    public void initData() {
        // Restricts what the ID number field accepts. validateForm still checks the full number
        // with CommonUtils.isValidIdCard.
        AppUtils.limitIdCardInput(identificationNumber);
        // The ceiling 9.99999999999E09 equals 9,999,999,999.99, so values just under ten billion
        // still pass the filter.
        et_monthIncome.setFilters(new InputFilter[]{new DecimalInputFilter(9.99999999999E09)});
        et_amountliability.setFilters(new InputFilter[]{new DecimalInputFilter(9.99999999999E09)});
        // Only the liability field has its input type set here, and it uses the numeric class
        // without the decimal flag.
        et_amountliability.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void initListener() {
        // These fresh objects are replaced right away by bindPersonalInfo when the host holds
        // customer info, and the image lists are replaced by the bean's path map.
        personalInfo = new BasePersonalBean();
        positiveIdImages = new ArrayList<>();
        idCardBackImages = new ArrayList<>();
        paramOptions = new ArrayList<>();
        orderActivity = (XinDiDaiOrderActivity) getActivity();

        // This must follow the assignment of orderActivity, because it reads the host's option
        // data.
        loadLoanPurposeOptions();

        bindPersonalInfo(orderActivity.orderInfo.getCustomerInfo());
    }

    private void loadLoanPurposeOptions() {
        // The size check makes repeated calls harmless, since purposes are only added to an empty
        // list. Nothing is loaded while optionData is null.
        if (orderActivity.optionData != null && loanPurposeOptions.size() == 0) {
            for (OptionBaseTypeBean typeBean : orderActivity.optionData.getP20100004()) {
                loanPurposeOptions.add(typeBean.getParamValue());
            }
        }
    }

    /**
     * Public so the host can rebind, for example after importing a customer. With null it starts a
     * blank bean. Otherwise it adopts the given bean and reports that bean's completeness on tab
     * 0.
     */
    public void bindPersonalInfo(BasePersonalBean basePersonalBean) {
        if (null == basePersonalBean) {
            personalInfo = new BasePersonalBean();
        } else {
            personalInfo = basePersonalBean;
            orderActivity.setTabPercent(0, personalInfo.getCompleteness());//设置完成度
        }
        //行业
        if (personalInfo.getIndustry() != null && orderActivity.optionData != null && orderActivity.optionData.getP9920100028() != null) {
            tvIndustry.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(personalInfo.getIndustry()), orderActivity.optionData.getP9920100028()));
        }
        et_monthIncome.setText(personalInfo.getMonthIncome());
        et_amountliability.setText(personalInfo.getAmountliability());
        // The role is chosen from the pending code and user source. Codes 3 and 4 give role 4 with
        // the user header shown. Source "1" gives role 2 with the consulting fee hidden. Every
        // other case gives role 2 with the fee shown.
        if (AppUtils.getPendingCode() == 3 || AppUtils.getPendingCode() == 4) {
            personalInfo.setRoleType(4);
            headUserinfoLayout.setVisibility(View.VISIBLE);
            storeModeLayout.setVisibility(View.GONE);
        } else if ("1".equals(AppUtils.getInstance().getUserStatusData().getUserSource())) {
            consultingFeeLayout.setVisibility(View.GONE);
            personalInfo.setRoleType(2);
            headUserinfoLayout.setVisibility(View.GONE);
            storeModeLayout.setVisibility(View.VISIBLE);
        } else {
            personalInfo.setRoleType(2);
            consultingFeeLayout.setVisibility(View.VISIBLE);
            headUserinfoLayout.setVisibility(View.GONE);
            storeModeLayout.setVisibility(View.VISIBLE);
        }
        if (orderActivity != null && orderActivity.getVirtualManager() != null) {
            submitCustomerText.setText(orderActivity.getVirtualManager().getDeptName());
        }
        // A non-blank draft id on the host overrides the bean's id, so saves update the same
        // draft.
        if (orderActivity != null && !AppUtils.isBlank(orderActivity.draftId))
            personalInfo.setId(orderActivity.draftId);
        // showCardResult writes into the path map without a null check, so the map is created here
        // when absent.
        if (personalInfo.getPathMap() == null) {
            personalInfo.setPathMap(new BasePersonalBean.PathMapEntity());
        }
        if (null != personalInfo) {
            String loanMoney = personalInfo.getLoanMoney();
            if (!AppUtils.isBlank(loanMoney)) {
                loanMoneyEdit.setText(loanMoney);
            } else {
                loanMoneyEdit.setText("");
            }

            String loanPurposes = personalInfo.getLoanPurposes();
            // The literal text "null" is treated like a blank value, so it is never shown as a
            // purpose.
            if (!AppUtils.isBlank(loanPurposes) && !"null".equals(loanPurposes)) {
                loanUsageText.setText(loanPurposes);
            } else {
                loanUsageText.setText("");
            }
            loanPurposesOther = personalInfo.getLoanPurposesOther();

            String isChanganInsure = personalInfo.getIsChanganInsure();
            // After binding, the insurance flag is always "0" or "1". A missing or other value is
            // shown as "否" and normalised to "0".
            if (!AppUtils.isBlank(isChanganInsure) && "1".equals(isChanganInsure)) {
                loanInsuraceText.setText("是");
            } else {
                loanInsuraceText.setText("否");
                personalInfo.setIsChanganInsure("0");
            }

            String cardName = personalInfo.getCardName();
            if (!AppUtils.isBlank(cardName)) {
                personName.setText(cardName);
            } else {
                personName.setText("");
            }

            String age = personalInfo.getAge();
            if (!AppUtils.isBlank(age)) {
                personAge.setText(age);
            } else {
                personAge.setText("");
            }

            String dependant = personalInfo.getDependant();
            if (!AppUtils.isBlank(dependant)) {
                supportRelativeEdit.setText(dependant);
            } else {
                supportRelativeEdit.setText("");
            }

            // Unlike the neighbouring fields, this is set without a blank check, so a null rate is
            // passed straight to setText.
            String zxfCommissionRate = personalInfo.getZxfCommissionRate();
            consultingFeeEdit.setText(zxfCommissionRate);

            String cardNo = personalInfo.getCardNo();
            if (!AppUtils.isBlank(cardNo)) {
                identificationNumber.setText(cardNo);
            } else {
                identificationNumber.setText("");
            }

            String mobileNo = personalInfo.getMobileNo();
            if (!AppUtils.isBlank(mobileNo)) {
                personPhone.setText(mobileNo);
            } else {
                personPhone.setText("");
            }

            String email = personalInfo.getEmail();
            if (!AppUtils.isBlank(email)) {
                mailAddress.setText(email);
            } else {
                mailAddress.setText("");
            }

            String im1 = personalInfo.getIm1();
            if (!AppUtils.isBlank(im1)) {
                qqNumber.setText(im1);
            } else {
                qqNumber.setText("");
            }

            if (!AppUtils.isBlank(personalInfo.getInstallment())) {
                // parseInt throws if a stored installment is not an integer. The value -1 is
                // treated like no period, and the label is also left alone while optionData is
                // null.
                int installment = Integer.parseInt(personalInfo.getInstallment());
                if (installment != -1 && orderActivity.optionData != null) {
                    loanPeriodText.setText(installment + "期");//期数

                    if (repaymentMethodView.getVisibility() == View.GONE)
                        repaymentMethodView.setVisibility(View.VISIBLE);

                    // The same 6-period rule as in the period picker, so a restored draft keeps
                    // the method locked unless it has exactly 6 periods.
                    if (installment <= 5) {
                        repaymentMethod.setClickable(false);
                    } else if (installment == 6) {
                        repaymentMethod.setClickable(true);
                    } else {
                        repaymentMethod.setClickable(false);
                    }

                    // The stored loan type is shown as is. It is not re-derived from
                    // installmentRepayMap, which may still be empty at bind time.
                    repaymentMethodText.setText(personalInfo.getLoanType());
                } else {
                    repaymentMethodText.setText("");
                }
            } else {
                loanPeriodText.setText("");
                repaymentMethodText.setText("");
            }

            String job = personalInfo.getJob();
            if (!AppUtils.isBlank(job) && orderActivity.optionData != null) {
                professionalIdentityText.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(job), orderActivity.optionData.getP20100003()));
            } else {
                professionalIdentityText.setText("");
            }

            String sex = personalInfo.getSex();
            if (!AppUtils.isBlank(sex) && orderActivity.optionData != null) {
                personSexText.setText(DraftImageHelper.getInstance().findValueByKey(String.valueOf(sex), orderActivity.optionData.getP20100006()));
            } else {
                personSexText.setText("");
            }

            String birthday = personalInfo.getBirthday();
            if (!AppUtils.isBlank(birthday)) {
                dateOfBirthText.setText(birthday);
            } else {
                dateOfBirthText.setText("");
            }

            String cardExpireDateShow = personalInfo.getCardExpireDateShow();
            if (!AppUtils.isBlank(cardExpireDateShow)) {
                validDateText.setText(cardExpireDateShow);
            } else {
                validDateText.setText("");
            }

            String maritalStatus = personalInfo.getMaritalStatus();
            if (!AppUtils.isBlank(maritalStatus) && orderActivity.optionData != null) {
                maritalStatusText.setText(DraftImageHelper.getInstance().findValueByKey(maritalStatus, orderActivity.optionData.getP20100007()));
            } else {
                maritalStatusText.setText("");
            }

            String education = personalInfo.getEducation();
            if (!AppUtils.isBlank(education) && orderActivity.optionData != null) {
                educationText.setText(DraftImageHelper.getInstance().findValueByKey(education, orderActivity.optionData.getP20100008()));
            } else {
                educationText.setText("");
            }

            String settledFromStr = personalInfo.getSettledFromStr();
            if (!AppUtils.isBlank(settledFromStr)) {
                initialResidenceTimeText.setText(settledFromStr);
            } else {
                initialResidenceTimeText.setText("");
            }

            String livingType = personalInfo.getLivingType();
            if (!AppUtils.isBlank(livingType) && orderActivity.optionData != null) {
                residentialCategoryText.setText(DraftImageHelper.getInstance().findValueByKey(livingType, orderActivity.optionData.getP20100009()));
            } else {
                residentialCategoryText.setText("");
            }

            String moveToDateStr = personalInfo.getMoveToDateStr();
            if (!AppUtils.isBlank(moveToDateStr)) {
                localTimeText.setText(moveToDateStr);
            } else {
                localTimeText.setText("");
            }

            String cardAddrStr = personalInfo.getCardAddrStr();
            if (!AppUtils.isBlank(cardAddrStr)) {
                permanentAddressText.setText(cardAddrStr);
            } else {
                permanentAddressText.setText("");
            }

            String addressStr = personalInfo.getAddressStr();
            if (!AppUtils.isBlank(addressStr)) {
                residentialAddressText.setText(addressStr);
            } else {
                residentialAddressText.setText("");
            }

            String repayingSource = personalInfo.getRepayingSource();
            if (!AppUtils.isBlank(repayingSource)) {
                repaymentResourceText.setText(repayingSource);
            } else {
                repaymentResourceText.setText("");
            }

            if (personalInfo.getPathMap() != null) {
                // The front image is kept under _$201_12 and the back under _$201_13. These fields
                // then point at the very lists inside the path map, and showCardResult refills
                // them in place.
                positiveIdImages = personalInfo.getPathMap().get_$201_12();
                idCardBackImages = personalInfo.getPathMap().get_$201_13();

                if (positiveIdImages != null && positiveIdImages.size() > 0) {
                    image_recognize_tip.setVisibility(View.VISIBLE);
                    AppUtils.loadImage(getActivity(), positiveIdCard, positiveIdImages.get(0).getPath(), R.drawable.id_bg);
                    personInfoView.setVisibility(View.VISIBLE);
                    positiveIdCardStatus.setVisibility(View.VISIBLE);
                    // CardFrontSuccess "1" means recognised. showCardResult stores "2" for a
                    // failed status, which shows the fail icon here.
                    positiveIdCardStatus.setImageResource(personalInfo.getCardFrontSuccess().equals("1") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                } else {
                    positiveIdCardStatus.setVisibility(View.INVISIBLE);
                    positiveIdCard.setImageResource(R.drawable.id_bg);
                }

                if (idCardBackImages != null && idCardBackImages.size() > 0) {
                    image_recognize_tip.setVisibility(View.VISIBLE);
                    AppUtils.loadImage(getActivity(), idCardBack, idCardBackImages.get(0).getPath(), R.drawable.id2_bg);
                    personInfoView.setVisibility(View.VISIBLE);
                    idCardBackStatus.setVisibility(View.VISIBLE);
                    idCardBackStatus.setImageResource(personalInfo.getCardBackSuccess().equals("1") ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                } else {
                    idCardBackStatus.setVisibility(View.INVISIBLE);
                    idCardBack.setImageResource(R.drawable.id2_bg);
                }
            }

            // Seeds the defaults that the residential picker receives, so they match the bound
            // household address even before any picker result.
            permanentAddressDefault = personalInfo.getCardAddrStr();
            permanentAddressCode = personalInfo.getCardAddr();
        }
    }

    private void showSubmitCustomerPicker() {
        // When the host has managers, a picker stores the chosen department bean on the host. When
        // it has none, the presenter is asked to submit; showVirtualManager then fills the list
        // and calls this method again to show the picker.
        if (orderActivity.getVirtualManagerList().size() > 0) {
            submitCustomerPicker = new SinglePickerDialog(getActivity(), orderActivity.getVirtualManagerList(), new SinglePickerDialog.OnStringSelectedListener() {
                @Override
                public void onStringSelected(String string) {
                    submitCustomerText.setText(string);
                    orderActivity.setVirtualManager(DraftImageHelper.getInstance().findDeptBean(string, orderActivity.getVirtualManagerList()));
                }
            });
            submitCustomerPicker.show();
        } else {
            presenter.submitApplication();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops the others. Age
     * and fee failures return false at once; the other failures set pass to false and fall through
     * to the return.
     */
    private boolean validateForm() {
        boolean pass = true;
        String loanAmount = loanMoneyEdit.getText().toString().trim();
        String monthIncome = et_monthIncome.getText().toString().trim();
        String etAmountliabilit = et_amountliability.getText().toString().trim();
        String personName = this.personName.getText().toString();
        String personAge = this.personAge.getText().toString();
        String consultingFee = consultingFeeEdit.getText().toString().trim();
        String idCard = AppUtils.getTrimmedUpperText(identificationNumber);
        String repaymentPeriod = loanPeriodText.getText().toString();
        // The insurance label is read and trimmed but not kept, so it plays no part in validation.
        loanInsuraceText.getText().toString().trim();
        String repaymentSource = repaymentResourceText.getText().toString().trim();
        String phoneNumber = this.personPhone.getText().toString();

        if (AppUtils.isBlank(monthIncome)) {
            CustomToast.getInstance().showMessage("请输入每月总收入！");
            pass = false;
        } else if (AppUtils.isBlank(etAmountliabilit)) {
            CustomToast.getInstance().showMessage("请输入负债金额！");
            pass = false;
        } else if (AppUtils.isBlank(personName)) {
            CustomToast.getInstance().showMessage("请输入姓名！");
            pass = false;
        } else if (!AppUtils.isBlank(phoneNumber) && !phoneNumber.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
            showToast("移动电话格式不正确");
            pass = false;
        } else if (AppUtils.isBlank(loanAmount)) {
            CustomToast.getInstance().showMessage("请输入申请金额！");
            pass = false;
        } else if (AppUtils.isBlank(repaymentPeriod)) {
            CustomToast.getInstance().showMessage("请选择期数！");
            pass = false;
        } else if (AppUtils.isBlank(repaymentSource)) {
            CustomToast.getInstance().showMessage("请输入还款来源！");
            pass = false;
        } else {
            // Only a filled age is checked, and it must lie between 20 and 65 inclusive. parseInt
            // throws on non-digit text here.
            if (!AppUtils.isBlank(personAge)) {
                int personAgeNumber = Integer.parseInt(personAge);
                if (personAgeNumber < 20 || personAgeNumber > 65) {
                    showToast("您的年龄不在可申请范围内，无法申请");
                    return false;
                }
            }

            // A filled expiry date must be more than 16 days after today, as counted by
            // DateUtil.daysBetween.
            if (!AppUtils.isBlank(personalInfo.getCardExpireDateShow())
                    && DateUtil.daysBetween(DateUtil.getToday(), personalInfo.getCardExpireDateShow()) <= 16) {
                showToast("身份证有效日期需晚于当前16天！");
                pass = false;
            } else if (!AppUtils.isBlank(idCard) && !CommonUtils.isValidIdCard(idCard)) {
                showToast("证件号格式不正确");
                pass = false;
            } else if (!AppUtils.isBlank(mailAddress.getText().toString()) && !"".equals(mailAddress.getText().toString()) && !RegexUtils.isEmail(mailAddress.getText().toString())) {
                showToast("邮箱地址格式不正确！");
                pass = false;
            } else if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", personName)) {
                showToast(getResources().getString(R.string.person_name) + "格式不正确");
                pass = false;
            } else {
                // A fee is accepted from 0 to 5 inclusive, so 5 passes and 5.01 fails. parseDouble
                // throws on non-numeric text, which this branch does not catch.
                if (!AppUtils.isBlank(consultingFee)) {
                    double fee = Double.parseDouble(consultingFee);
                    if (fee > 5 || fee < 0) {
                        showToast("咨询费输入不正确");
                        return false;
                    }
                }
                if (!AppUtils.isBlank(loanAmount)) {
                    try {
                        // For example, "3.125" has three decimals and gives the format message,
                        // "2.5" and "150" give the range message (3 to 100), and "abc" makes
                        // Double.valueOf throw and also gives the format message.
                        String[] floatStrArray = loanAmount.split("\\.");
                        if (floatStrArray.length > 1) {
                            if (floatStrArray[1].length() > 2) {
                                throw new Exception();
                            }
                        }
                        Double loanAmountDouble = Double.valueOf(loanAmount);
                        if (loanAmountDouble < 3 || loanAmountDouble > 100) {
                            throw new Exception("1");
                        }
                    } catch (Exception exception) {
                        // Only the exception carrying message "1" means out of range. Every other
                        // exception, including NumberFormatException, is reported as a format
                        // error.
                        showToast("1".equals(exception.getMessage()) ? "申请金额不能超出范围：3~100万" : "申请金额格式不正确");
                        pass = false;
                    }
                }
            }
        }
        return pass;
    }

    /**
     * Copies only the typed fields. Picker and child-activity fields are already written into the
     * bean. The fixed org id "1", action "U" and product "201" are set on every call.
     */
    private void collectFormData() {
        String loanAmount = loanMoneyEdit.getText().toString().trim();
        String consultingFee = consultingFeeEdit.getText().toString().trim();
        String personName = this.personName.getText().toString().trim();
        String personAge = this.personAge.getText().toString().trim();
        String idCard = AppUtils.getTrimmedUpperText(identificationNumber);
        String phoneNumber = this.personPhone.getText().toString().trim();
        String email = this.mailAddress.getText().toString().trim();
        String qqNumberStr = this.qqNumber.getText().toString().trim();
        String supportRelative = this.supportRelativeEdit.getText().toString().trim();
        String monthIncome = et_monthIncome.getText().toString().trim();
        String amountliability = et_amountliability.getText().toString().trim();
        String repaymentResource = repaymentResourceText.getText().toString().trim();
        personalInfo.setRepayingSource(repaymentResource);
        personalInfo.setMonthIncome(monthIncome);
        personalInfo.setAmountliability(amountliability);
        personalInfo.setLoanMoney(loanAmount);
        personalInfo.setCardName(personName);
        personalInfo.setAge(personAge);
        personalInfo.setCardNo(idCard);
        personalInfo.setMobileNo(phoneNumber);
        personalInfo.setEmail(email);
        personalInfo.setIm1(qqNumberStr);
        personalInfo.setDependant(supportRelative);
        personalInfo.setZxfCommissionRate(consultingFee);
        personalInfo.setId(orderActivity.draftId);
        personalInfo.setOrgId("1");
        personalInfo.setAction("U");
        personalInfo.setProdType("201");
        // Puts the bean on the host's order info, so the host and other steps see the latest
        // values even when the bean was created here.
        orderActivity.orderInfo.setCustomerInfo(personalInfo);
    }

    /**
     * typeId "2" is the front photo and "3" is the back, matching the recognizeCard calls in
     * onActivityResult. The form fields are filled first, and then the bean is updated only when
     * the result carries data.
     */
    @Override
    public void showCardResult(String typeId, String imagePath, CardRecognitionBean bean) {
        fillCardRecognition(typeId, bean.getData());

        if ("2".equals(typeId)) {
            if (bean.getData() != null) {
                AppUtils.loadImage(getActivity(), positiveIdCard, imagePath, R.drawable.id_bg);
                positiveIdCardStatus.setImageResource(bean.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                personalInfo.setCardFrontUrl("");
                personalInfo.setCardFrontSuccess(1 == bean.getStatus() ? "1" : "2");
                personalInfo.setCardExpireDateShow(bean.getData().getCardExpireDateShow());
                if (!AppUtils.isBlank(bean.getData().getSex())) {
                    // Recognised "女" is stored as key "1", and any other non-blank sex as "2",
                    // while the sex label keeps the raw recognised text.
                    personalInfo.setSex("女".equals(bean.getData().getSex()) ? "1" : "2");
                }
                personalInfo.setCardName(bean.getData().getCardName());
                personalInfo.setCardNo(bean.getData().getCardNo());
                personalInfo.setBirthday(bean.getData().getBirthday());
                if (!AppUtils.isBlank(bean.getData().getAge())) {
                    personalInfo.setAge(bean.getData().getAge());
                }

                // Builds one image bean for slot "12" and replaces the list contents. This list is
                // the one held in the path map after binding, and it is also set back on the map
                // explicitly.
                ImageBaseBean positiveIdImageBaseBean = DraftImageHelper.getInstance().buildDefaultImageBean(orderActivity.draftId, "12", bean.getData());
                positiveIdImages.clear();
                positiveIdImages.add(positiveIdImageBaseBean);

                personalInfo.getPathMap().set_$201_12(positiveIdImages);
            }
        } else if ("3".equals(typeId)) {
            if (bean.getData() != null) {
                AppUtils.loadImage(getActivity(), idCardBack, imagePath, R.drawable.id2_bg);
                idCardBackStatus.setImageResource(bean.getStatus() == 1 ? R.drawable.already_uploaded_ic : R.drawable.fail_ic);
                personalInfo.setCardBackUrl("");
                personalInfo.setCardBackSuccess(1 == bean.getStatus() ? "1" : "2");
                // Only the back side records a file size. Both sides overwrite CardExpireDateShow
                // with the recognised value, even when it is blank.
                personalInfo.setCardBackSize(bean.getData().getFileSize());
                personalInfo.setCardExpireDateShow(bean.getData().getCardExpireDateShow());

                ImageBaseBean idCardBackImageBaseBean = DraftImageHelper.getInstance().buildDefaultImageBean(orderActivity.draftId, "13", bean.getData());
                idCardBackImages.clear();
                idCardBackImages.add(idCardBackImageBaseBean);
                personalInfo.getPathMap().set_$201_13(idCardBackImages);
            }
        }

        // Status 1 with data gives the success text and status 1 without data gives the
        // parse-failed text. Any other status shows the server message.
        String message = bean.getStatus() == 1 ? ((bean.getData() == null) ? "解析失败" : "解析成功") : bean.getMessage();
        showToast(message);
    }

    @Override
    public void showCardError(String typeId, String imagePath, int code) {
        // Passing null blanks the fields of that side and shows the recognition tip. The bean
        // itself is left unchanged, so earlier values remain stored.
        fillCardRecognition(typeId, null);

        if ("2".equals(typeId)) {
            positiveIdCardStatus.setImageResource(R.drawable.fail_ic);
        } else if ("3".equals(typeId)) {
            idCardBackStatus.setImageResource(R.drawable.fail_ic);
        }
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void showModel(ModelBean bean) {
        // Only a numeric data value is taken as the draft id, truncated to an int, so 123.0
        // becomes "123". The success toast, completeness update and FragmentOrder notification
        // follow in either case.
        if (bean.getData() != null && bean.getData() instanceof Number) {
            Number number = (Number) bean.getData();
            String idString = String.valueOf(number.intValue());
            orderActivity.draftId = idString;
            personalInfo.setId(idString);
        }
        CustomToast.getInstance().showMessage(getContext().getString(R.string.save_success));
        orderActivity.setTabPercent(0, personalInfo.getCompleteness());//设置完成度
        ActivityStack.getInstance().notifyByName(FragmentOrder.class.getName());
    }

    @Override
    public void showError(String message, int code) {
        showToast(message);
    }

    @Override
    public void showOption(OptionBean optionBean) {
        // Rebuilt on each reply from the P20100002 values. The list is emptied first, so an empty
        // or missing reply leaves it empty.
        paramOptions.clear();
        if (optionBean.getData() != null && optionBean.getData().getP20100002().size() > 0) {

            for (OptionBaseTypeBean optionBaseTypeBean : optionBean.getData().getP20100002()) {
                paramOptions.add(optionBaseTypeBean.getParamValue());
            }
        }
    }

    @Override
    public void showSelectError(String fromId, int code) {

    }

    @Override
    public void showSelectedModel(ModelBean bean) {
        // Parses the toString form of a map. For example, "{3=a, 6=a#b}" gives options "3期" and
        // "6期" and map entries 3 to "a" and 6 to "a#b". Spaces are removed from keys and values.
        if (bean.getStatus() == 1 && bean.getData() != null && !AppUtils.isBlank(bean.getData().toString())) {
            String data = bean.getData().toString();
            data = data.replace("{", "");
            data = data.replace("}", "");
            String[] paramsArr = data.split(",");
            // The options are rebuilt from scratch on each reply, while installmentRepayMap keeps
            // keys from earlier replies.
            if (!loanPeriodOptions.isEmpty()) {
                loanPeriodOptions.clear();
            }
            for (String param : paramsArr) {
                if (!AppUtils.isBlank(param)) {
                    String[] eachParamPair = param.split("=");
                    String keyNoEmpty = eachParamPair[0].replace(" ", "");
                    loanPeriodOptions.add(keyNoEmpty + "期");
                    installmentRepayMap.put(keyNoEmpty, eachParamPair[1].replace(" ", ""));
                }
            }
        }
    }


    @Override
    public void showModelError(String message, int code) {

    }

    @Override
    public void showVirtualManager(VirtualManagerBean virtualManagerBean) {
        // An empty or missing list is ignored. Otherwise the host keeps the list, and the picker
        // opens at once.
        if (virtualManagerBean.getData() != null && !virtualManagerBean.getData().isEmpty()) {
            orderActivity.setVirtualManagerList(virtualManagerBean.getData());
            showSubmitCustomerPicker();

        }
    }

    /**
     * Mirrors recognition into the visible fields. The front fills name, age, sex, birthday and ID
     * number, and any other type fills the expiry date. A null bean or blank value clears the
     * matching field.
     */
    private void fillCardRecognition(String typeId, CardRecognitionBean.DataBean dataBean) {

        personInfoView.setVisibility(View.VISIBLE);
        image_recognize_tip.setVisibility(View.VISIBLE);
        if ("2".equals(typeId)) {
            if (dataBean != null && !AppUtils.isBlank(dataBean.getCardName())) {
                personName.setText(dataBean.getCardName());
            } else {
                personName.setText("");
            }

            if (dataBean != null && !AppUtils.isBlank(dataBean.getAge())) {
                personAge.setText(dataBean.getAge());
            } else {
                personAge.setText("");
            }

            if (dataBean != null && !AppUtils.isBlank(dataBean.getSex())) {
                personSexText.setText(dataBean.getSex());
            } else {
                personSexText.setText("");
            }

            if (dataBean != null && !AppUtils.isBlank(dataBean.getBirthday())) {
                dateOfBirthText.setText(dataBean.getBirthday());
            } else {
                dateOfBirthText.setText("");
            }

            if (dataBean != null && !AppUtils.isBlank(dataBean.getCardNo())) {
                identificationNumber.setText(dataBean.getCardNo());
            } else {
                identificationNumber.setText("");
            }


        } else {
            if (dataBean != null && !AppUtils.isBlank(dataBean.getCardExpireDateShow())) {
                validDateText.setText(dataBean.getCardExpireDateShow());
            } else {
                validDateText.setText("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.warn(logTag, "requestCode = " + requestCode + "--" + "resultCode = " + resultCode);
        // Every branch needs RESULT_OK and reads extras from data, so a cancelled child screen
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOAN_USAGE) {
            String loanPurposay = data.getStringExtra("result");
            loanPurposesOther = data.getStringExtra("loanPurposesOther");
            personalInfo.setLoanPurposes(loanPurposay);
            // The shown purposes are stored alongside the key that findKeyByValue finds for them
            // in P20100004, which needs optionData to be loaded.
            personalInfo.setLoanPurposesType(DraftImageHelper.getInstance().findKeyByValue(loanPurposay, orderActivity.optionData.getP20100004()));
            personalInfo.setLoanPurposesOther(loanPurposesOther);
            loanUsageText.setText(loanPurposay);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_POSITIVE_ID) {
            ArrayList<ImageFile> resultPickImageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            // Only the first picked image is sent for recognition, as typeId "2" for the front.
            if (resultPickImageFiles.size() >= 1) {
                ImageFile imageFile = resultPickImageFiles.get(0);
                presenter.recognizeCard("2", imageFile.getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_ID_BACK) {
            ArrayList<ImageFile> resultPickImageFiles = data.getParcelableArrayListExtra("ResultPickImage");
            // The same for the back side, sent as typeId "3".
            if (resultPickImageFiles.size() >= 1) {
                ImageFile imageFile = resultPickImageFiles.get(0);
                presenter.recognizeCard("3", imageFile.getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PERMANENT_ADDRESS) {
            String addrStr = data.getStringExtra("result");
            personalInfo.setCardAddrStr(addrStr);
            permanentAddressText.setText(addrStr);
            // The text updates the residential picker's default even when no code comes back.
            permanentAddressDefault = addrStr;
            // Codes change only when the picker returns "codekey". The stored code is the code and
            // street joined, so code "A" and street "B" give "AB".
            if (data.getStringExtra("codekey") != null) {
                permanentCode = data.getStringExtra("code");
                permanentStreet = data.getStringExtra("street");
                permanentAddressCode = permanentCode + permanentStreet;
                personalInfo.setCardAddr(permanentAddressCode);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_RESIDENTIAL_ADDRESS) {
            String addrStr = data.getStringExtra("result");
            personalInfo.setAddressStr(addrStr);
            residentialAddressText.setText(addrStr);
            // As with the household address, the residential code is replaced only when "codekey"
            // is present. Otherwise the old code stays with the new text.
            if (data.getStringExtra("codekey") != null) {
                residentialCode = data.getStringExtra("code");
                residentialStreet = data.getStringExtra("street");
                personalInfo.setAddress(residentialCode + residentialStreet);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_REPAYMENT_SOURCE) {
            String repaymentSource = data.getStringExtra("result");
            personalInfo.setRepayingSource(repaymentSource);
            repaymentResourceText.setText(repaymentSource);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class inflates, so the @BindView fields exist
        // before any init method touches them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base teardown. Any later access to a bound view is
        // invalid.
        unbinder.unbind();
    }
}
