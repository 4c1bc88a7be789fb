/*
 * Edits the borrower's personal and loan details for an order shown inside an EOrderHost activity,
 * using a BasePersonalBean and a locally cached ECheDaiCacheBean row of type "examine_temp".
 * initListener loads that cache row and fills the form from the host's order info, turning
 * dictionary keys into display labels through DraftImageHelper. Pickers, child activities and
 * ID-card recognition callbacks update the widgets and some bean fields as the user works.
 * isSupportLazyLoad validates the form and then onRetry copies the widgets back into the bean,
 * maps labels back to keys and writes the bean as JSON into the cache row. Saving hands the bean
 * to the host, which either moves to the next page or has its presenter save it.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.callback2.RetryListener;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.capabilities.commission.JsonHelper;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.TagFlowActivity;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.dict.DraftConstants;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.draft.view.EOrderHost;
import com.garnera.ddt.ui.recordmodule.presenter.RecordPresenter;
import com.garnera.ddt.ui.echedai.examine.mode.EPersonalInfoManager;
import com.garnera.ddt.ui.echedai.examine.presenter.EPersonalInfoContact;
import com.garnera.ddt.ui.echedai.examine.presenter.EPersonalInfoPresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.ui.publicmodel.view.RepmentResourceActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.LogUtil;
import com.garnera.ddt.util.MoneyUtils;
import com.garnera.ddt.util.PopupWindowUtil;
import com.garnera.ddt.util.RequestController;
import com.garnera.ddt.widget.CustomToast;
import com.garnera.ddt.widget.DecimalInputFilter;
import com.garnera.ddt.widget.NameInputFilter;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the presenter's view contract, whose callbacks deliver card recognition, page upload
 * and channel manager results. The RetryListener method onRetry is the step that copies the form
 * into personalInfo and the cache, and isSupportLazyLoad calls it after validation passes.
 */
public class EPersonalInfoFragment extends BaseFragment<EPersonalInfoPresenterCompl, EPersonalInfoManager> implements
		RetryListener, EPersonalInfoContact.IView {
	@BindView(R.id.user_info)
	TextView user_info;
	@BindView(R.id.professional_identity_text)
	TextView professionalIdentityText;
	@BindView(R.id.loan_usage_text)
	TextView loanUsageText;
	@BindView(R.id.image_recognize_tip)
	TextView image_recognize_tip;
	@BindView(R.id.draft_save)
	Button draft_save;
	@BindView(R.id.identification_number)
	EditText identificationNumber;
	@BindView(R.id.tv_industry)
	TextView tvIndustry;
	@BindView(R.id.positive_id_card)
	ImageView positiveIdCard;
	@BindView(R.id.positive_id_card_status)
	ImageView positiveIdCardStatus;
	@BindView(R.id.id_card_back)
	ImageView idCardBack;
	@BindView(R.id.id_card_back_status)
	ImageView idCardBackStatus;

	@BindView(R.id.application_type_text)
	TextView applicationTypeText;
	@BindView(R.id.person_info_view)
	LinearLayout personInfoView;
	@BindView(R.id.person_name)
	EditText personName;
	@BindView(R.id.person_sex_text)
	TextView personSexText;
	@BindView(R.id.date_of_birth_text)
	TextView dateOfBirthText;
	@BindView(R.id.valid_date_text)
	TextView validDateText;
	@BindView(R.id.permanent_address_text)
	TextView permanentAddressText;
	@BindView(R.id.education_text)
	TextView educationText;
	@BindView(R.id.marital_status_text)
	TextView maritalStatusText;
	@BindView(R.id.residential_address_text)
	TextView residentialAddressText;
	@BindView(R.id.person_phone)
	EditText personPhone;
	@BindView(R.id.repayment_resource_text)
	TextView repaymentResourceText;

	@BindView(R.id.residential_category_text)
	TextView residentialCategoryText;
	@BindView(R.id.et_liabilitie)
	EditText etLiabilitie;// 负债金额

	@BindView(R.id.rent_edit)
	EditText rentEdit;
	@BindView(R.id.rent_edit_layout)
	LinearLayout rent_edit_layout;
	@BindView(R.id.mail_address)
	EditText mailAddress;
	@BindView(R.id.qq_number)
	EditText qqNumber;
	@BindView(R.id.local_time_text)
	TextView localTimeText;
	@BindView(R.id.initial_residence_time_text)
	TextView initialResidenceTimeText;
	@BindView(R.id.submit_customer)
	RelativeLayout submitCustomer;
	@BindView(R.id.submit_customer_text)
	TextView submitCustomerText;
	@BindView(R.id.loan_period_text)
	TextView loanPeriodText;
	@BindView(R.id.children_number_edit)
	EditText childrenNumberEdit;

	@BindView(R.id.loan_money_edit)
	EditText loanMoneyEdit;

	@BindView(R.id.consulting_fee_edit)
	EditText consultingFeeEdit;
	@BindView(R.id.head_userinfo_layout)
	RelativeLayout headUserinfoLayout;

	/**
	 * Rebuilt on every showOptionPicker call; the pickerType captured by its listener decides
	 * which field receives the chosen label.
	 */
	private SinglePickerDialog optionPicker;
	/**
	 * Each date picker is created fresh on every click, so only the listener of the latest dialog
	 * matters; it writes both the label and the matching bean field.
	 */
	private DatePickerDialog birthDatePicker;
	private DatePickerDialog validDatePicker;
	private DatePickerDialog localTimePicker;
	private DatePickerDialog initialResidenceTimePicker;
	/**
	 * Built only when the host already has a non-empty manager list; otherwise showChannelPicker
	 * queries the presenter first.
	 */
	private SinglePickerDialog channelPicker;

	/**
	 * Supplies the optionData dictionaries, orderInfo, draftId and the manager list. Most
	 * dictionary handlers read orderActivity.optionData directly, so the host must have loaded it
	 * before the user opens a picker or a bean with coded fields is filled in.
	 */
	private EOrderHost<RecordPresenter, ?> orderActivity;
	/**
	 * The bean being edited. fillPersonalInfo replaces it, date and option pickers change single
	 * fields, and onRetry overwrites most fields from the screen.
	 */
	private BasePersonalBean personalInfo;
	/**
	 * Holds the front and back ID-card image lists. It is never null after fillPersonalInfo, so
	 * recognition results always have somewhere to be stored.
	 */
	private BasePersonalBean.PathMapEntity pathMap;
	/**
	 * Local cache row fetched in initListener. onRetry, onRecognizedCardSuccess and
	 * onUpdatePageInfoSuccess use it directly, so the query must return a row.
	 */
	private ECheDaiCacheBean cacheBean;

	/**
	 * Free-text other purpose that travels with the tag picker: sent to TagFlowActivity, replaced
	 * by its result, and saved by onRetry through setLoanPurposesOther.
	 */
	private String loanPurposesOther = "";

	/**
	 * Residential region code plus street from the address picker. It is loaded from getAddress
	 * and saved through setAddress, so it only changes when the picker returns a codekey.
	 */
	private String address = "";
	/**
	 * Permanent address code plus street. It is saved through setCardAddr and also passed to the
	 * residential picker as its default code.
	 */
	private String cardAddressCode = "";
	/**
	 * Mirrors the repayment source text. It is passed to RepmentResourceActivity as the current
	 * content and saved by onRetry.
	 */
	private String repaymentSource = "";
	/**
	 * These two codes are set only from address picker results, so after fillPersonalInfo they
	 * stay null until the user picks an address; each picker receives its own code as the current
	 * one.
	 */
	private String residentialAddressCode;
	private String permanentAddressCode;
	private String permanentStreet;
	private String residentialStreet;
	/**
	 * Distinct request codes, so onActivityResult can tell which child activity or image picker
	 * answered.
	 */
	private static final int REQUEST_LOAN_USAGE = 999;
	private static final int REQUEST_RESIDENTIAL_ADDRESS = 998;
	private static final int REQUEST_PERMANENT_ADDRESS = 997;
	private static final int REQUEST_POSITIVE_ID_CARD = 996;
	private static final int REQUEST_ID_CARD_BACK = 995;
	private static final int REQUEST_REPAYMENT_SOURCE = 994;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host is an EOrderHost (the order entry or the audit entry). It
		// runs in onCreate, so orderActivity is set before initListener and every click handler
		// use it.
		orderActivity = (EOrderHost<RecordPresenter, ?>) getActivity();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_e_personal_info;
	}

	@Override
	public void initView() {
		// Binds this view and the model to the presenter so the presenter's callbacks below can
		// reach the fragment.
		presenter.setVM(this, model);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		LogUtil.logError("isVisibleToUser:  " + isVisibleToUser);
	}

	@Override
	public void initParams() {
		user_info.setText(AppUtils.getUserDisplayName());
		draft_save.setText("保存");

		MoneyUtils.limitDecimalInput(consultingFeeEdit, 4, 1);
		rent_edit_layout.setVisibility(View.GONE);
		// Pending codes 3 and 4 show the user header and hide the channel manager row; any other
		// code does the reverse.
		if (AppUtils.getPendingCode() != 3 && AppUtils.getPendingCode() != 4) {
			submitCustomer.setVisibility(View.VISIBLE);
			headUserinfoLayout.setVisibility(View.GONE);
		} else {
			submitCustomer.setVisibility(View.GONE);
			headUserinfoLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void initData() {

		// 贷款金额输入限制
		loanMoneyEdit.setFilters(new InputFilter[] { new DecimalInputFilter(50.0)});
		// 姓名输入限制，最多10个字
		personName.setFilters(new InputFilter[] { new NameInputFilter(), new InputFilter.LengthFilter(10) });

		// 负债金额输入限制
		etLiabilitie.setFilters(new InputFilter[] { new DecimalInputFilter(9999999999.99) });
		etLiabilitie.setInputType(InputType.TYPE_CLASS_NUMBER);// 只允许输入数字
	}
	@Override
	public void initListener() {
		RequestController.getInstance().setTarget(this);
		// The row is loaded before fillPersonalInfo because later recognition and save steps write
		// into it.
		cacheBean = AppState.getInstance().getDaoOpe().queryByType("examine_temp");
		// Without order info the form starts from an empty bean, and the completeness tab is left
		// untouched.
		if (orderActivity.orderInfo != null) {
			fillPersonalInfo(orderActivity.orderInfo.getCustomerInfo());
		} else {
			fillPersonalInfo(null);
		}
	}

	/**
	 * Formats the current time with the "yyyy" pattern and parses it back, giving the four-digit
	 * year in the default time zone. The residence date pickers use it as their last selectable
	 * year.
	 */
	public static int getCurrentYear() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

		return Integer.parseInt(sdf.format(new Date()));
	}

	/**
	 * Replaces the working bean and repaints the form from it. Dictionary-backed fields hold keys
	 * in the bean but labels on screen, so each one goes through findValueByKey against its
	 * optionData list, and a blank key clears the label.
	 */
	public void fillPersonalInfo(BasePersonalBean personalInfo) {
		if (personalInfo == null)
			this.personalInfo = new BasePersonalBean();
		else {
			this.personalInfo = personalInfo;
			// Tab 0 shows the completeness value carried by the loaded bean.
			orderActivity.setTabPercentAndRefresh(0, this.personalInfo.getCompleteness());
		}
		// Industry is shown only when both the value and its dictionary exist. The lookups further
		// down read orderActivity.optionData without that check, so the dictionary must be
		// loaded before a bean with those fields arrives.
		if (this.personalInfo.getIndustry() != null) {// 行业判空
			// The industry label is set only when both the key and its dictionary exist; if either
			// is missing, the previous text stays.
			if (orderActivity.optionData != null && orderActivity.optionData.getP9920100028() != null) {
				tvIndustry.setText(DraftImageHelper.getInstance()
						.findValueByKey(this.personalInfo.getIndustry() + "", orderActivity.optionData.getP9920100028()));
			}
		}
		etLiabilitie.setText(this.personalInfo.getAmountliability());// 负债金额
		if (!AppUtils.isBlank(this.personalInfo.getAmountliability())) {
			etLiabilitie.setText(this.personalInfo.getAmountliability());
		}
		// A fresh PathMapEntity is used when the bean has none, so recognition callbacks can still
		// store image lists.
		pathMap = this.personalInfo.getPathMap();
		if (pathMap == null) {
			pathMap = new BasePersonalBean.PathMapEntity();
		}

		if (this.personalInfo != null) {
			loanMoneyEdit.setText(this.personalInfo.getLoanMoney());// 贷款金额

			consultingFeeEdit.setText(this.personalInfo.getZxfCommissionRate());// 咨询费率
			loanUsageText.setText(this.personalInfo.getLoanPurposes());
			loanPurposesOther = this.personalInfo.getLoanPurposesOther();
			// 借款人基本信息
			personName.setText(this.personalInfo.getCardName());// 姓名
			dateOfBirthText.setText(this.personalInfo.getBirthday());// 出生年月
			identificationNumber.setText(this.personalInfo.getCardNo());// 证件号码
			validDateText.setText(this.personalInfo.getCardExpireDateShow());// 证件有效期
			permanentAddressText.setText(this.personalInfo.getCardAddrStr());// 户籍地址
			childrenNumberEdit.setText(this.personalInfo.getChildren());// 儿童人数
			residentialAddressText.setText(this.personalInfo.getAddressStr());// 居住地址
			personPhone.setText(this.personalInfo.getMobileNo());// 移动电话
			rentEdit.setText(this.personalInfo.getRent());// 出租屋费用
			mailAddress.setText(this.personalInfo.getEmail());// 电子邮箱
			qqNumber.setText(this.personalInfo.getIm1());// QQ
			localTimeText.setText(this.personalInfo.getMoveToDateStr());// 现地时间
			initialResidenceTimeText.setText(this.personalInfo.getSettledFromStr());// 初次居住时间

			// A blank source is normalised to "", so the child activity and onRetry never see
			// null.
			String repayingSource = this.personalInfo.getRepayingSource();// 还款来源
			repaymentSource = AppUtils.isBlank(repayingSource) ? "" : repayingSource;
			if (!AppUtils.isBlank(repayingSource))
				repaymentResourceText.setText(repayingSource);
			else
				repaymentResourceText.setText("");

			if (!AppUtils.isBlank(this.personalInfo.getApplyBuzType()))
				applicationTypeText.setText(DraftImageHelper.getInstance().findValueByKey(
						this.personalInfo.getApplyBuzType(), orderActivity.optionData.getP20300001()));
			else
				applicationTypeText.setText("");
			// Installment is stored as a bare number and shown with the "期" suffix; for example
			// "12" shows as "12期", and onRetry strips it back to "12".
			if (!AppUtils.isBlank(this.personalInfo.getInstallment()))
				loanPeriodText.setText(this.personalInfo.getInstallment() + "期");
			else
				loanPeriodText.setText("");
			if (!AppUtils.isBlank(this.personalInfo.getJob())) {
				professionalIdentityText.setText(DraftImageHelper.getInstance()
						.findValueByKey(this.personalInfo.getJob(), orderActivity.optionData.getP20300003()));
			} else {
				professionalIdentityText.setText("");
			}
			if (!AppUtils.isBlank(this.personalInfo.getSex()))
				personSexText.setText(DraftImageHelper.getInstance().findValueByKey(this.personalInfo.getSex(),
						orderActivity.optionData.getP20300005()));
			else
				personSexText.setText("");

			if (!AppUtils.isBlank(this.personalInfo.getEducation()))
				educationText.setText(DraftImageHelper.getInstance().findValueByKey(this.personalInfo.getEducation(),
						orderActivity.optionData.getP20300006()));
			else
				educationText.setText("");

			if (!AppUtils.isBlank(this.personalInfo.getMaritalStatus()))
				maritalStatusText.setText(DraftImageHelper.getInstance()
						.findValueByKey(this.personalInfo.getMaritalStatus(), orderActivity.optionData.getP20300007()));
			else
				maritalStatusText.setText("");

			if (!AppUtils.isBlank(this.personalInfo.getHousingCategory()))
				residentialCategoryText.setText(DraftImageHelper.getInstance().findValueByKey(
						this.personalInfo.getHousingCategory(), orderActivity.optionData.getP20300008()));
			else
				residentialCategoryText.setText("");

			// Only the first image of each side is shown. Any uploaded side hides the manual
			// personInfoView block and shows the recognition tip. The status icon shows success
			// only when the stored flag is "1", the value onRecognizedCardSuccess writes for
			// status 1.
			if (this.personalInfo.getPathMap() != null) {
				List<ImageBaseBean> frontList = this.personalInfo.getPathMap().get_$203_12();
				List<ImageBaseBean> backList = this.personalInfo.getPathMap().get_$203_13();

				if (frontList != null && frontList.size() > 0) {
					personInfoView.setVisibility(View.GONE);
					image_recognize_tip.setVisibility(View.VISIBLE);
					AppUtils.loadImage(getActivity(), positiveIdCard, frontList.get(0).getPath(),
							R.drawable.id_bg);
					positiveIdCardStatus.setVisibility(View.VISIBLE);
					if ("1".equals(this.personalInfo.getCardFrontSuccess()))
						positiveIdCardStatus.setImageResource(R.drawable.already_uploaded_ic);
					else
						positiveIdCardStatus.setImageResource(R.drawable.fail_ic);
				} else {
					// With no image the status icon becomes INVISIBLE, so it keeps its space, and
					// the placeholder drawable is restored.
					positiveIdCardStatus.setVisibility(View.INVISIBLE);
					positiveIdCard.setImageResource(R.drawable.id_bg);
				}

				if (backList != null && backList.size() > 0) {
					personInfoView.setVisibility(View.GONE);
					image_recognize_tip.setVisibility(View.VISIBLE);
					AppUtils.loadImage(getActivity(), idCardBack, backList.get(0).getPath(),
							R.drawable.id2_bg);
					idCardBackStatus.setVisibility(View.VISIBLE);
					if ("1".equals(this.personalInfo.getCardBackSuccess()))
						idCardBackStatus.setImageResource(R.drawable.already_uploaded_ic);
					else
						idCardBackStatus.setImageResource(R.drawable.fail_ic);
				} else {
					idCardBackStatus.setVisibility(View.INVISIBLE);
					idCardBack.setImageResource(R.drawable.id2_bg);
				}
			}

			// Codes are copied from the bean so onRetry saves them unchanged unless an address
			// picker returns a new code.
			address = this.personalInfo.getAddress();
			cardAddressCode = this.personalInfo.getCardAddr();

			// The rent row follows the housing label; a blank label, or the HOUSE_TYPES[7] label,
			// also clears the category text.
			if (!AppUtils.isBlank(this.personalInfo.getHousingCategory())) {
				updateRentVisibility(DraftImageHelper.getInstance().findValueByKey(
						this.personalInfo.getHousingCategory(), orderActivity.optionData.getP20300008()));
			} else
				updateRentVisibility("");
		}
	}

	/**
	 * Single handler for all bound clicks. Dictionary fields open showOptionPicker with a
	 * pickerType code that selects the target field. Address, purpose and repayment fields open
	 * child activities whose results return through onActivityResult under the matching request
	 * code.
	 */
	@Override
	@OnClick({ R.id.import_customer_button, R.id.application_type, R.id.professional_identity, R.id.loan_usage,
			R.id.date_of_birth, R.id.valid_date, R.id.permanent_address, R.id.education, R.id.marital_status,
			R.id.residential_address, R.id.repayment_resource, R.id.person_sex, R.id.positive_id_card, R.id.id_card_back,
			R.id.residential_category, R.id.local_time, R.id.initial_residence_time,
			R.id.loan_period_layout, R.id.submit_customer, R.id.draft_save ,R.id.tv_industry})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.import_customer_button:
			orderActivity.openCustomerManager();
			break;
		case R.id.application_type:
			showOptionPicker(orderActivity.optionData.getP20300001(), 4);
			break;
		case R.id.professional_identity:
			showOptionPicker(orderActivity.optionData.getP20300003(), 8);
			break;
		case R.id.loan_usage: {
			// The current label and other-text are passed so TagFlowActivity receives the existing
			// choice; its result replaces both.
			Intent intent = new Intent(getActivity(), TagFlowActivity.class);
			intent.putExtra("title", "借款用途");
			intent.putExtra("taglist", DraftConstants.LIVING_EXPENSE_PURPOSES);
			String stringloanUsageText = loanUsageText.getText().toString();
			intent.putExtra("intimechoice",stringloanUsageText);
			intent.putExtra("loanPurposesOther", loanPurposesOther);
			startActivityForResult(intent, REQUEST_LOAN_USAGE);
		}
			break;
		case R.id.date_of_birth:
			birthDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
				@Override
				public void onValuesChanged(int year, int month, int day) {
					// For example year Y, month 3 and day 5 become "Y-3-5", with no zero padding.
					String birth = year + "-" + month + "-" + day;
					dateOfBirthText.setText(birth);
					personalInfo.setBirthday(birth);
				}
			});
			birthDatePicker.show();
			break;
		case R.id.valid_date:
			// Only the display expiry field is set here; onRetry later sets both expiry fields
			// from the label text.
			validDatePicker = new DatePickerDialog(getActivity(), new TripleValueListener() {
				@Override
				public void onValuesChanged(int year, int month, int day) {
					String date = year + "-" + month + "-" + day;
					validDateText.setText(date);
					personalInfo.setCardExpireDateShow(date);
				}
			});
			validDatePicker.show();
			break;
		case R.id.permanent_address: {
			// The permanent picker gets ifcheck false and the current label and code.
			Intent intent = new Intent(getActivity(), AddrPickerActivity.class);
			intent.putExtra("title", "户籍地址");
			intent.putExtra("ifcheck", false);
			String stringpermanent = permanentAddressText.getText().toString().trim();
			intent.putExtra("addr", stringpermanent);
			intent.putExtra("addrcode", permanentAddressCode);

			startActivityForResult(intent, REQUEST_PERMANENT_ADDRESS);
		}
			break;
		case R.id.education:
			showOptionPicker(orderActivity.optionData.getP20300006(), 32);
			break;
		case R.id.marital_status:
			showOptionPicker(orderActivity.optionData.getP20300007(), 64);
			break;
		case R.id.residential_address: {
			// The residential picker gets ifcheck true, the permanent address label and
			// cardAddressCode as defaults, plus its own current label and residentialAddressCode.
			Intent intent = new Intent(getActivity(), AddrPickerActivity.class);
			intent.putExtra("title", "住宅地址");
			intent.putExtra("ifcheck", true);
			String st = permanentAddressText.getText().toString().trim();
			intent.putExtra("defaultAddr",st );
			intent.putExtra("defaultCode", cardAddressCode);
			
			String st2 = residentialAddressText.getText().toString().trim();
			intent.putExtra("addr", st2);
			intent.putExtra("addrcode", residentialAddressCode);
			startActivityForResult(intent, REQUEST_RESIDENTIAL_ADDRESS);
		}
			break;
		case R.id.repayment_resource: {
			// An empty string is sent instead of a blank or null source.
			Intent intent = new Intent(getActivity(), RepmentResourceActivity.class);
			intent.putExtra("content", AppUtils.isBlank(repaymentSource) ? "" : repaymentSource);
			startActivityForResult(intent, REQUEST_REPAYMENT_SOURCE);
		}
			break;
		case R.id.positive_id_card:
			// When the front image already has a path, a popup offers view large image, re-upload
			// or cancel; otherwise the image picker opens straight away. Both routes use
			// REQUEST_POSITIVE_ID_CARD, whose result starts recognition with type "2".
			if (pathMap != null && pathMap.get_$203_12() != null && pathMap.get_$203_12().size() > 0
					&& !AppUtils.isBlank(pathMap.get_$203_12().get(0).getPath())) {
				PopupWindowUtil.showPopup(getActivity(),
						LayoutInflater.from(getActivity()).inflate(R.layout.layout_e_personal_info, null), "查看大图",
						"重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
							@Override
							protected void onFirstAction(View clickedView) {
								String largePath = pathMap.get_$203_12().get(0).getPath();
								BigImagePagerActivity.launch(getActivity(), largePath);
							}

							@Override
							protected void onSecondAction(View clickedView) {
								Navigator.pickImagesFromFragment(EPersonalInfoFragment.this, true, 1, false,
										REQUEST_POSITIVE_ID_CARD, 2);
							}
						});
			} else {
				Navigator.pickImagesFromFragment(EPersonalInfoFragment.this, true, 1, false, REQUEST_POSITIVE_ID_CARD,
						2);
			}
			break;
		case R.id.id_card_back:
			// Same flow for the back side: REQUEST_ID_CARD_BACK leads to recognition with type
			// "3".
			if (pathMap != null && pathMap.get_$203_13() != null && pathMap.get_$203_13().size() > 0
					&& !AppUtils.isBlank(pathMap.get_$203_13().get(0).getPath())) {
				PopupWindowUtil.showPopup(getActivity(),
						LayoutInflater.from(getActivity()).inflate(R.layout.layout_e_personal_info, null), "查看大图",
						"重新上传", "取消", new PopupWindowUtil.PopupActionListener() {
							@Override
							protected void onFirstAction(View clickedView) {
								String largePath = pathMap.get_$203_13().get(0).getPath();
								BigImagePagerActivity.launch(getActivity(), largePath);
							}

							@Override
							protected void onSecondAction(View clickedView) {
								Navigator.pickImagesFromFragment(EPersonalInfoFragment.this, true, 1, false,
										REQUEST_ID_CARD_BACK, 2);
							}
						});
			} else {
				Navigator.pickImagesFromFragment(EPersonalInfoFragment.this, true, 1, false, REQUEST_ID_CARD_BACK, 2);
			}

			break;
		case R.id.residential_category:
			showOptionPicker(orderActivity.optionData.getP20300008(), 128);
			break;
		case R.id.local_time:
			// Years run from 1900 to the current year. The extra "清空已填" button clears both the
			// label and the bean field, so the date becomes optional again.
			localTimePicker = new DatePickerDialog(getActivity(), "清空已填", 1900, getCurrentYear(),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							localTimeText.setText("");
							personalInfo.setMoveToDateStr("");
						}
					}, new TripleValueListener() {
						@Override
						public void onValuesChanged(int year, int month, int day) {
							String date = year + "-" + month + "-" + day;
							localTimeText.setText(date);
							personalInfo.setMoveToDateStr(date);
						}
					});
			localTimePicker.show();
			break;
		case R.id.initial_residence_time:
			// Same range and clear behaviour as the move-in date, writing to SettledFromStr.
			initialResidenceTimePicker = new DatePickerDialog(getActivity(), "清空已填", 1900, getCurrentYear(),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							initialResidenceTimeText.setText("");
							personalInfo.setSettledFromStr("");

						}
					}, new TripleValueListener() {
						@Override
						public void onValuesChanged(int year, int month, int day) {
							String date = year + "-" + month + "-" + day;
							initialResidenceTimeText.setText(date);
							personalInfo.setSettledFromStr(date);
						}
					});

			initialResidenceTimePicker.show();
			break;
		case R.id.loan_period_layout:
			showOptionPicker(orderActivity.optionData.getP20300002(), 256);
			break;
		case R.id.person_sex:
			showOptionPicker(orderActivity.optionData.getP20300005(), 16);
			break;
		case R.id.tv_industry:// 选择行业
			// The industry picker opens only when its dictionary exists; otherwise the click does
			// nothing.
			if (orderActivity.optionData.getP9920100028() != null)
				showOptionPicker(orderActivity.optionData.getP9920100028(), 1024);
			break;
		case R.id.submit_customer:
			showChannelPicker();
			 break;
		case R.id.draft_save:
			// Runs the light validation (isShowTip false). On success that call has already run
			// onRetry, so personalInfo holds the screen values before it is handed to orderInfo.
			// If nextPage returns false, the presenter saves the bean instead.
			if(isSupportLazyLoad(false)==true){
				if (orderActivity.orderInfo != null)
					orderActivity.orderInfo.setCustomerInfo( personalInfo);
				if (!orderActivity.nextPage(this)) orderActivity.presenter.savePersonal(this.personalInfo);
			}
			break;

		default:
			break;
		}
	}

	// 校验表单，通过后保存到本地缓存；isShowTip 为 true 时校验全部必填项
	@Override
	public boolean isSupportLazyLoad(boolean isShowTip) {
		// Values are read from the widgets, not from personalInfo, so validation checks exactly
		// what is on screen.
		String applicationType = applicationTypeText.getText().toString().trim();
		String loanMoney = loanMoneyEdit.getText().toString().trim();
		String consultingFee = consultingFeeEdit.getText().toString().trim();
		String loanPeriod = loanPeriodText.getText().toString().trim();
		String profession = professionalIdentityText.getText().toString().trim();
		String loanUsage = loanUsageText.getText().toString().trim();
		String personName = this.personName.getText().toString().trim();
		String personSex = personSexText.getText().toString().trim();
		String dateOfBirth = dateOfBirthText.getText().toString().trim();
		String identificationNumber = this.identificationNumber.getText().toString().trim();
		String validDate = validDateText.getText().toString().trim();
		String permanentAddress = permanentAddressText.getText().toString().trim();
		String education = educationText.getText().toString().trim();
		String maritalStatus = maritalStatusText.getText().toString().trim();
		String childrenNumber = childrenNumberEdit.getText().toString().trim();

		String residentialAddress = residentialAddressText.getText().toString().trim();
		String personPhone = this.personPhone.getText().toString().trim();
		String residentialCategory = residentialCategoryText.getText().toString().trim();
		String rentEdit = this.rentEdit.getText().toString().trim();

		String mailAddress = this.mailAddress.getText().toString().trim();
		String localTime = localTimeText.getText().toString().trim();
		String initialResidenceTime = initialResidenceTimeText.getText().toString().trim();
		String RepaymentSourceText = repaymentResourceText.getText().toString().trim();
		Calendar c = Calendar.getInstance();
		Calendar cmax = Calendar.getInstance();
		Calendar cmin = Calendar.getInstance();
		Calendar cnow = Calendar.getInstance();

		// The first stage runs on every call. Liability, name, application type, money, period and
		// repayment source are required; optional fields are format-checked only when non-blank.
		if (AppUtils.isBlank(etLiabilitie.getText().toString().trim())) {
			showToast("请输入负债金额");
			return false;
		}
		if (AppUtils.isBlank(personName)) {
			showToast("请输入" + getResources().getString(R.string.person_name));
			return false;
		}

		if (AppUtils.isBlank(applicationType)) {
			showToast("请输入" + getResources().getString(R.string.application_type_text));
			return false;
		}

		if (AppUtils.isBlank(loanMoney)) {
			showToast("请输入" + getResources().getString(R.string.loan_money_edit));
			return false;
		}

		if (AppUtils.isBlank(loanPeriod)) {
			showToast("请输入" + getResources().getString(R.string.loan_period_text));
			return false;
		}

		if (AppUtils.isBlank(RepaymentSourceText)) {
			CustomToast.getInstance().showMessage("请输入还款来源！");
			return false;

		}
		// The fee must lie between 2.0 and 4.0 inclusive; for example 3.5 passes while 1.5 or 4.5
		// fails, and a blank fee is allowed.
		if (!AppUtils.isBlank(consultingFee)) {
			Double fee = Double.parseDouble(consultingFee);
			if (fee < 2.0 || fee > 4.0) {
				showToast("请输入正确的咨询费率");
				return false;
			}
		}

		if (!AppUtils.isBlank(identificationNumber)) {
			if(CommonUtils.isValidIdCard(identificationNumber) == false){
				showToast("证件号格式不正确");
				return false;
			}
		}
		if (!AppUtils.isBlank(validDate)) {
			// An expiry date is rejected when DateUtil.compareDates from today to the expiry text
			// returns less than 15.
			if (DateUtil.compareDates(DateUtil.getCurrentDate(), validDate) < 15) {
				showToast("该资质无法申请");
				return false;
			}
		}
		// Accepts 11 digits: a three-digit prefix from the listed 13x, 14x, 15x, 16x, 17x, 18x and
		// 19x ranges followed by 8 more digits.
		if (!AppUtils.isBlank(personPhone)
				&& !personPhone.matches("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$")) {
			showToast("移动电话格式不正确");
			return false;
		}
		// 申请金额最多两位小数，范围 3~30
		try {
			// The exception message picks the toast: "1" means out of range, and anything else
			// (extra decimals or a parse failure) means bad format. For example "12.345" has a
			// three-digit fraction and fails format, "35" parses but fails range, and "12.5"
			// passes.
			String[] strs = loanMoney.split("\\.");
			if (strs.length > 1 && strs[1].length() > 2) {
				throw new Exception();
			}
			Double value = Double.valueOf(loanMoney);

			if (value < 3 || value > 30) {
				throw new Exception("1");
			}
		} catch (Exception e) {
			showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~30万" : "申请金额格式不正确");
			return false;
		}
		if (!AppUtils.isBlank(dateOfBirth)) {
			c.setTime(DateUtil.parseDate(dateOfBirth));
			cmin.set(Calendar.YEAR, c.get(Calendar.YEAR) + 23);
			cmax.set(Calendar.YEAR, c.get(Calendar.YEAR) + 62);
			cnow.setTime(DateUtil.getNowDate());
		}
		// Rejected when compareDates from the entered date to today returns a negative value.
		if (!AppUtils.isBlank(localTime)
				&& DateUtil.compareDates(localTime, DateUtil.getCurrentDate()) < 0) {
			showToast(this.getResources().getString(R.string.local_time_text) + "不能超过当前时间");
			return false;
		}
		if (!AppUtils.isBlank(initialResidenceTime)
				&& DateUtil.compareDates(initialResidenceTime, DateUtil.getCurrentDate()) < 0) {
			showToast(this.getResources().getString(R.string.initial_residence_time_text) + "不能超过当前时间");
			return false;
		}
		if (!AppUtils.isBlank(mailAddress) && !RegexUtils.isEmail(mailAddress)) {
			showToast("邮箱地址格式不正确");
			return false;
		}

		// The full check runs when isShowTip is true. It adds profession, purpose, both card
		// images, the name pattern, sex, birth date, age, ID number, expiry, both addresses,
		// marital status and phone as required. Education, children, residential category and rent
		// are not required at either stage.
		if (isShowTip == true) {

			if (AppUtils.isBlank(applicationType)) {
				showToast("请输入" + getResources().getString(R.string.application_type_text));
				return false;
			}

			if (AppUtils.isBlank(loanMoney)) {
				showToast("请输入" + getResources().getString(R.string.loan_money_edit));
				return false;
			}
			try {
				String[] strs = loanMoney.split("\\.");
				if (strs.length > 1 && strs[1].length() > 2) {
					throw new Exception();
				}
				Double value = Double.valueOf(loanMoney);

				if (value < 3 || value > 30) {
					throw new Exception("1");
				}
			} catch (Exception e) {
				showToast("1".equals(e.getMessage()) ? "申请金额不能超出范围：3~30万" : "申请金额格式不正确");
				return false;
			}
			if (AppUtils.isBlank(loanPeriod)) {
				showToast("请输入" + getResources().getString(R.string.loan_period_text));
				return false;
			}
			if (AppUtils.isBlank(profession)) {
				showToast("请输入" + getResources().getString(R.string.professional_identity_text));
				return false;
			}

			if (AppUtils.isBlank(loanUsage)) {
				showToast("请输入" + getResources().getString(R.string.loan_usage_text));
				return false;
			}
			// A card side counts as uploaded only when its first ImageBaseBean has a non-blank
			// path.
			String positiveIdCard = pathMap != null && pathMap.get_$203_12() != null
					&& pathMap.get_$203_12().size() > 0 ? pathMap.get_$203_12().get(0).path : null;
			String idCardBack = pathMap != null && pathMap.get_$203_13() != null
					&& pathMap.get_$203_13().size() > 0 ? pathMap.get_$203_13().get(0).path : null;
			if (AppUtils.isBlank(positiveIdCard) || AppUtils.isBlank(idCardBack)) {
				showToast("请上传相关证件");
				return false;
			}
			if (AppUtils.isBlank(personName)) {
				showToast("请输入" + getResources().getString(R.string.person_name));
				return false;
			}
			// The name must be 1 to 10 characters, all in the range U+4E00 to U+9FA5.
			if (!RegexUtils.isMatch("[\\u4E00-\\u9FA5]{1,10}", personName)) {
				showToast(this.getResources().getString(R.string.person_name) + "格式不正确");
				return false;
			}
			if (AppUtils.isBlank(personSex)) {
				showToast("请输入" + getResources().getString(R.string.person_sex_text));
				return false;
			}
			if (AppUtils.isBlank(dateOfBirth)) {
				showToast("请输入" + getResources().getString(R.string.date_of_birth_text));
				return false;
			}

			// 借款人年龄须在 23~62 岁之间
			Date dtemp = DateUtil.parseDate(dateOfBirth);
			// Only the birth year matters, because cmin and cmax start from the current moment and
			// just their YEAR field is replaced. A birth year 22 years back puts cmin a year ahead
			// and fails. A birth year 62 or more years back puts cmax at or before now and fails.
			c.setTime(dtemp);
			cmin.set(Calendar.YEAR, c.get(Calendar.YEAR) + 23);
			cmax.set(Calendar.YEAR, c.get(Calendar.YEAR) + 62);
			cnow.setTime(DateUtil.getNowDate());
			if (!cmin.before(cnow) || !cnow.before(cmax)) {
				showToast("当前借款人年龄不满足要求");
				return false;
			}

			if (AppUtils.isBlank(identificationNumber)) {
				showToast("请输入" + getResources().getString(R.string.identification_number));
				return false;
			}
			if(CommonUtils.isValidIdCard(identificationNumber) == false){
				showToast("证件号格式不正确");
				return false;
			}
			if (AppUtils.isBlank(validDate)) {
				showToast("请输入" + getResources().getString(R.string.valid_date_text));
				return false;
			}

			if (AppUtils.isBlank(permanentAddress)) {
				showToast("请输入" + getResources().getString(R.string.permanent_address_text));
				return false;
			}

			if (AppUtils.isBlank(maritalStatus)) {
				showToast("请输入" + getResources().getString(R.string.marital_status_text));
				return false;
			}

			if (AppUtils.isBlank(residentialAddress)) {
				showToast("请输入" + getResources().getString(R.string.residential_address_text));
				return false;
			}

			if (AppUtils.isBlank(personPhone)) {
				showToast("请输入" + getResources().getString(R.string.person_phone));
				return false;
			}
			if (!RegexUtils.isMatch("^((13[0-9])|(14[4579])|(15([0-3]|[5-9]))|(18[0-9])|(17[0-9])|(16[06])|(19[089]))\\d{8}$",
					personPhone)) {
				showToast("移动电话格式不正确");
				return false;
			}
			if (!AppUtils.isBlank(mailAddress) && RegexUtils.isEmail(mailAddress) == false) {
				showToast("邮箱地址格式不正确");
				return false;
			}
			if (!AppUtils.isBlank(localTime)
					&& DateUtil.compareDates(localTime, DateUtil.getCurrentDate()) < 0) {
				showToast(this.getResources().getString(R.string.local_time_text) + "不能超过当前时间");
				return false;
			}
			if (!AppUtils.isBlank(initialResidenceTime)
					&& DateUtil.compareDates(initialResidenceTime, DateUtil.getCurrentDate()) < 0) {
				showToast(this.getResources().getString(R.string.initial_residence_time_text) + "不能超过当前时间");
				return false;
			}
		}
		
		// Reached only when every check passes. onRetry then copies the form into personalInfo and
		// the cache, so a true result always means the cache row was just updated.
		onRetry();
		return true;
	}

	/**
	 * Type "2" fills the front-side fields (name, sex, birth date, ID number) and any other type
	 * fills only the expiry. Null data clears the same fields, which onRecognizedCardFail relies
	 * on. Recognised sex goes in as a label, and onRetry maps it back to a key.
	 */
	private void showCardRecognitionResult(String type, CardRecognitionBean.DataBean data) {
		personInfoView.setVisibility(View.GONE);
		image_recognize_tip.setVisibility(View.VISIBLE);
		if ("2".equals(type)) {
			if (data != null && !AppUtils.isBlank(data.getCardName()))
				personName.setText(data.getCardName());
			else
				personName.setText("");

			if (data != null && !AppUtils.isBlank(data.getSex()))
				personSexText.setText(data.getSex());
			else
				personSexText.setText("");

			if (data != null && !AppUtils.isBlank(data.getBirthday()))
				dateOfBirthText.setText(data.getBirthday());
			else
				dateOfBirthText.setText("");

			if (data != null && !AppUtils.isBlank(data.getCardNo()))
				identificationNumber.setText(data.getCardNo());
			else
				identificationNumber.setText("");
		} else {
			if (data != null && !AppUtils.isBlank(data.getCardExpireDateShow()))
				validDateText.setText(data.getCardExpireDateShow());
			else
				validDateText.setText("");
		}
	}

	/**
	 * Uses the host's manager list when it is non-empty; otherwise it asks the presenter, whose
	 * success callback fills the list and calls this method again. An empty server list does not
	 * reopen the picker, so the two never loop.
	 */
	private void showChannelPicker() {
		if (orderActivity.getManagerList().size() > 0) {
			channelPicker = new SinglePickerDialog(getActivity(), orderActivity.getManagerList(),
					new SinglePickerDialog.OnStringSelectedListener() {
				@Override
				public void onStringSelected(String content) {
					submitCustomerText.setText(content);
					// The chosen label is matched back to its bean with findDeptBean and stored on
					// the host.
					orderActivity.setSelectedManager(DraftImageHelper.getInstance().findDeptBean(content,
							orderActivity.getManagerList()));
				}
			});
			channelPicker.show();
		} else {
			presenter.queryVirtualChannelManager();
		}
	}

	// 弹出选项列表，pickerType 决定选中后写入哪个字段
	private void showOptionPicker(List<OptionBaseTypeBean> optionBaseTypeBeans, final int pickerType) {
		optionPicker = new SinglePickerDialog(getActivity(), optionBaseTypeBeans,
				new SinglePickerDialog.OnStringSelectedListener() {
			@Override
			public void onStringSelected(String content) {
				// pickerType codes: 4 application type, 8 profession, 16 sex, 32 education, 64
				// marital status, 128 residential category, 256 loan period, 1024 industry. Only
				// 4, 256 and 1024 write the bean here; the others change only the label, and
				// onRetry converts those labels to keys on save.
				switch (pickerType) {
				case 4:
					applicationTypeText.setText(content);
					personalInfo.setApplyBuzType(DraftImageHelper.getInstance().findKeyByValue(content,
							orderActivity.optionData.getP20300001()));
					// The application type also fixes the profession: a label containing "企业贷"
					// sets "企业主", and any other label sets "受薪人士", both resolved to keys in
					// getP20300003(). The host then receives the bean and the new type key.
					if (content.contains("企业贷")) {
						professionalIdentityText.setText("企业主");
						personalInfo.setJob(DraftImageHelper.getInstance().findKeyByValue("企业主",
								orderActivity.optionData.getP20300003()));
					} else {
						professionalIdentityText.setText("受薪人士");
						personalInfo.setJob(DraftImageHelper.getInstance().findKeyByValue("受薪人士",
								orderActivity.optionData.getP20300003()));
					}
					orderActivity.orderInfo.setCustomerInfo(personalInfo);
					orderActivity.updateProfessionalTab(personalInfo.getApplyBuzType());
					break;
				case 8:
					professionalIdentityText.setText(content);
					break;
				case 16:
					personSexText.setText(content);
					break;
				case 32:
					educationText.setText(content);
					break;
				case 64:
					maritalStatusText.setText(content);
					break;
				case 128:
					residentialCategoryText.setText(content);
					updateRentVisibility(content);
					// Changing the category always clears any rent typed earlier.
					rentEdit.setText("");
					break;
				case 256:
					loanPeriodText.setText(content);
					// For example "24期" becomes "24".
					String installment = content.replace("期", "");
					personalInfo.setInstallment(installment);
					break;
				case 1024:
					tvIndustry.setText(content);
					personalInfo.setIndustry(DraftImageHelper.getInstance().findKeyByValue(content,
							orderActivity.optionData.getP9920100028()));
					break;
				default:
					break;
				}
			}
		});
		optionPicker.show();
	}

	/**
	 * Shows the rent row only for the HOUSE_TYPES[4] label. Blank input and the HOUSE_TYPES[7]
	 * label both hide the row and wipe the category text.
	 */
	private void updateRentVisibility(String content) {
		if (!AppUtils.isBlank(content)) {
			if (content.equals(DraftConstants.HOUSE_TYPES[4])) {
				rent_edit_layout.setVisibility(View.VISIBLE);
			} else
				rent_edit_layout.setVisibility(View.GONE);

			// Because the label is wiped, a HOUSE_TYPES[7] choice is not saved: onRetry skips
			// blank categories, so the bean keeps its earlier housing key.
			if (content.equals(DraftConstants.HOUSE_TYPES[7])) {
				residentialCategoryText.setText("");
				rent_edit_layout.setVisibility(View.GONE);
			}
		} else {
			residentialCategoryText.setText("");
			rent_edit_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * The type is the string onActivityResult passed to recognizeCard: "2" for the front, "3" for
	 * the back. When data is present, the preview and status icon update, the cache row gets the
	 * local path, remote URL, size and a "true" or "false" flag, and the bean gets "1" or "2".
	 * That side's pathMap list is replaced by one image built by buildUploadJson with 12 or 13,
	 * draftId and the cached loanId.
	 */
	@Override
	public void onRecognizedCardSuccess(String type, String picPath, CardRecognitionBean cardRecognitionBean) {
		showCardRecognitionResult(type, cardRecognitionBean.getData());
		DebugLog.warn(logTag, "filepath = " + picPath);
		if ("2".equals(type)) {
			if (cardRecognitionBean.getData() != null) {
				AppUtils.loadImage(getActivity(), positiveIdCard, picPath, R.drawable.id_bg);
				positiveIdCardStatus.setVisibility(View.VISIBLE);
				if (cardRecognitionBean.getStatus() == 1)
					positiveIdCardStatus.setImageResource(R.drawable.already_uploaded_ic);
				else
					positiveIdCardStatus.setImageResource(R.drawable.fail_ic);

				cacheBean.setCardFrontUrlOk(String.valueOf(cardRecognitionBean.getStatus() == 1));
				cacheBean.setCardFrontUrl(picPath);
				personalInfo.setCardFrontSuccess(cardRecognitionBean.getStatus() == 1 ? "1" : "2");
				cacheBean.setCardFrontRemoteUrl(cardRecognitionBean.getData().getUrl());
				cacheBean.setCardFrontSize(cardRecognitionBean.getData().getFileSize());
				cacheBean.setCardFrontUrlOk(String.valueOf(1 == cardRecognitionBean.getStatus()));

				DraftImageHelper draftImageService = DraftImageHelper.getInstance();
				JSONArray jsonArray = new JSONArray();
				jsonArray.put(draftImageService.buildUploadJson(orderActivity.draftId,cacheBean.getLoanId(),
						12, cardRecognitionBean.getData()));
				pathMap.set_$203_12(draftImageService.parseImageBeans(jsonArray));
			}
		} else if ("3".equals(type)) {
			if (cardRecognitionBean.getData() != null) {
				AppUtils.loadImage(getActivity(), idCardBack, picPath, R.drawable.id2_bg);
				idCardBackStatus.setVisibility(View.VISIBLE);

				if (cardRecognitionBean.getStatus() == 1)
					idCardBackStatus.setImageResource(R.drawable.already_uploaded_ic);
				else
					idCardBackStatus.setImageResource(R.drawable.fail_ic);

				cacheBean.setCardBackUrlOK(String.valueOf(1 == cardRecognitionBean.getStatus()));
				cacheBean.setCardBackUrl(picPath);
				personalInfo.setCardBackSuccess(cardRecognitionBean.getStatus() == 1 ? "1" : "2");
				cacheBean.setCardBackRemoteUrl(cardRecognitionBean.getData().getUrl());
				cacheBean.setCardBackSize(cardRecognitionBean.getData().getFileSize());
				cacheBean.setCardBackUrlOK(String.valueOf(1 == cardRecognitionBean.getStatus()));

				DraftImageHelper draftImageService = DraftImageHelper.getInstance();
				JSONArray jsonArray = new JSONArray();
				jsonArray.put(draftImageService.buildUploadJson(orderActivity.draftId,cacheBean.getLoanId(),
						13, cardRecognitionBean.getData()));
				pathMap.set_$203_13(draftImageService.parseImageBeans(jsonArray));
			}
		}

		// Status 1 with data shows success, status 1 without data shows a parse failure, and any
		// other status shows the server message.
		String msg = "";
		if (cardRecognitionBean.getStatus() == 1)
			msg = cardRecognitionBean.getData() == null ? "解析失败" : "解析成功";
		else
			msg = cardRecognitionBean.getMessage();
		showToast(msg);

	}

	@Override
	public void onRecognizedCardFail(String type, String picPath, String msg, int statusCode) {
		showCardRecognitionResult(type, null);
		if ("2".equals(type)) {
			positiveIdCardStatus.setImageResource(R.drawable.fail_ic);
		} else if ("3".equals(type)) {
			idCardBackStatus.setImageResource(R.drawable.fail_ic);
		}
	}

	@Override
	public void onUpdatePageInfoSuccess(UploadPersonalInfoToSerBean uploadPersonalInfoToSerBean) {
		// A non-null id is stored and persisted; buildUploadJson reads this loanId from the cache
		// on later recognitions.
		if (uploadPersonalInfoToSerBean.getData() != null) {
			cacheBean.setLoanId(uploadPersonalInfoToSerBean.getData());
			AppState.getInstance().getDaoOpe().updateByExamineType(cacheBean);
		}
		DebugLog.warn(logTag, "loanId = " + cacheBean.getLoanId());
	}

	@Override
	public void onUpdatePageInfoFail(String msg, int statusCode) {
		showToast(msg);
	}

	@Override
	public void onQueryVirtualChannelManagerSuccess(VirtualManagerBean virtualManagerBean) {
		// Only a non-empty list replaces the host's list and reopens the picker.
		if (virtualManagerBean.getData() != null && !virtualManagerBean.getData().isEmpty()) {
			orderActivity.replaceManagerList(virtualManagerBean.getData());
			showChannelPicker();
		}

	}

	@Override
	public void onQueryVirtualChannelManagerFailed(String failMessage) {
		CustomToast.getInstance().showMessage(failMessage);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DebugLog.warn(logTag, "requestCode = " + requestCode + "--resultCode = " + resultCode);

		// Every branch requires RESULT_OK, so cancelled child activities change nothing.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOAN_USAGE) {

			String result = data.getStringExtra("result");
			loanPurposesOther = data.getStringExtra("loanPurposesOther");
			loanUsageText.setText(result);
		}
		// Result from pick up a card front
		else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_POSITIVE_ID_CARD) {
			// Only the first picked image is used. Loading is shown and recognition runs through
			// the presenter, which reports back through the recognition callbacks.
			ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
			if (list.size() >= 1) {
				ImageFile cardFrontFilePath = list.get(0);
				this.showLoading();
				presenter.recognizeCard(ApiUrls.cardRecognitionV2, "2",
						cardFrontFilePath.getPath());
			}
		}
		// Result from pick up a card back
		else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ID_CARD_BACK) {
			ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");

			if (list.size() >= 1) {
				ImageFile cardBackFilePath = list.get(0);
				this.showLoading();
				presenter.recognizeCard(ApiUrls.cardRecognitionV2, "3",
						cardBackFilePath.getPath());
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PERMANENT_ADDRESS) {
			String result = data.getStringExtra("result");
			permanentAddressText.setText(result);
			String key = data.getStringExtra("codekey");
			// Codes update only when the picker returns codekey; otherwise the label changes but
			// the saved code stays as before. Code and street are concatenated, so code C and
			// street S give "CS".
			if (key != null) {
				permanentAddressCode = data.getStringExtra("code");
				permanentStreet = data.getStringExtra("street");
				cardAddressCode = permanentAddressCode + permanentStreet;
			}

			DebugLog.warn(logTag, "result = " + result);
			DebugLog.warn(logTag, "codekey = " + key);
			DebugLog.warn(logTag, "cardAddressCode = " + cardAddressCode);

		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RESIDENTIAL_ADDRESS) {
			String result = data.getStringExtra("result");
			DebugLog.warn(logTag, "result = " + result);
			residentialAddressText.setText(result);
			String key = data.getStringExtra("codekey");
			if (key != null) {
				residentialAddressCode = data.getStringExtra("code");
				residentialStreet = data.getStringExtra("street");
				// Same pattern as the permanent address, building the residential code saved
				// through setAddress.
				address = residentialAddressCode + residentialStreet;
			}
		}
		// 还款来源
		else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REPAYMENT_SOURCE) {
			String result = data.getStringExtra("result");
			repaymentResourceText.setText(result);
			// The field is updated too, so a reopened RepmentResourceActivity and onRetry both see
			// the new text.
			repaymentSource = result;

		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onRetry() {
		// Copies the screen into personalInfo and persists it. Dictionary labels are turned back
		// into keys with findKeyByValue. A blank label skips its setter so an earlier key
		// survives, except the application type, which is looked up even when blank.
		String applicationType = applicationTypeText.getText().toString().trim();
		String loanMoney = loanMoneyEdit.getText().toString().trim();
		String consultingFee = consultingFeeEdit.getText().toString().trim();
		String loanPeriod = loanPeriodText.getText().toString().trim();
		String profession = professionalIdentityText.getText().toString().trim();
		String loanUsage = loanUsageText.getText().toString().trim();
		String personName = this.personName.getText().toString().trim();
		String personSex = personSexText.getText().toString().trim();
		String dateOfBirth = dateOfBirthText.getText().toString().trim();
		String identificationNumber = this.identificationNumber.getText().toString().trim();
		String validDate = validDateText.getText().toString().trim();
		String permanentAddress = permanentAddressText.getText().toString().trim();
		String education = educationText.getText().toString().trim();
		String maritalStatus = maritalStatusText.getText().toString().trim();
		String childrenNumber = childrenNumberEdit.getText().toString().trim();
		String residentialAddress = residentialAddressText.getText().toString().trim();
		String personPhone = this.personPhone.getText().toString().trim();
		String residentialCategory = residentialCategoryText.getText().toString().trim();
		String rentEdit = this.rentEdit.getText().toString().trim();
		String mailAddress = this.mailAddress.getText().toString().trim();
		String accountLiability = etLiabilitie.getText().toString().trim();
        personalInfo.setAmountliability(accountLiability);
		personalInfo.setRepayingSource(repaymentSource);
        personalInfo.setApplyBuzType(DraftImageHelper.getInstance().findKeyByValue(applicationType,
				orderActivity.optionData.getP20300001()));

		personalInfo.setLoanMoney(loanMoney);
		personalInfo.setZxfCommissionRate( consultingFee);
		personalInfo.setChildren(childrenNumber);
		// Strips the "期" suffix and re-renders the number, so "12期" becomes "12".
		if (!AppUtils.isBlank(loanPeriod)) {
			personalInfo.setInstallment((Integer.parseInt(loanPeriod.replace("期", ""))) + "");
		}

		if (!AppUtils.isBlank(profession)) {
			personalInfo.setJob(DraftImageHelper.getInstance().findKeyByValue(profession,
					orderActivity.optionData.getP20300003()));
		}

		// Both the purpose text and its key, looked up in getP20300004(), are saved.
		personalInfo.setLoanPurposes(loanUsage);
		if (!AppUtils.isBlank(loanUsage)) {
			personalInfo.setLoanPurposesType(DraftImageHelper.getInstance().findKeyByValue(loanUsage,
					orderActivity.optionData.getP20300004()));// 借款用途
		}
		 personalInfo.setLoanPurposesOther(loanPurposesOther);

		personalInfo.setCardName(personName);
		if (!AppUtils.isBlank(personSex)) {
			personalInfo.setSex(DraftImageHelper.getInstance().findKeyByValue(personSex,
					orderActivity.optionData.getP20300005()));
		}
		personalInfo.setBirthday(dateOfBirth);
		personalInfo.setCardNo(identificationNumber);
		// Both expiry fields take the same label text.
		personalInfo.setCardExpireDateShow(validDate);
		personalInfo.setCardExpireDate(validDate);
		personalInfo.setCardAddr(cardAddressCode);
		personalInfo.setCardAddrStr(permanentAddress);
		if (!AppUtils.isBlank(education)) {
			personalInfo.setEducation(DraftImageHelper.getInstance().findKeyByValue(education,
					orderActivity.optionData.getP20300006()));
		}

		if (!AppUtils.isBlank(maritalStatus)) {
			personalInfo.setMaritalStatus(DraftImageHelper.getInstance().findKeyByValue(maritalStatus,
					orderActivity.optionData.getP20300007()));
		}
		personalInfo.setAddress(address);
		personalInfo.setAddressStr( residentialAddress);
		personalInfo.setMobileNo( personPhone);
		if (!AppUtils.isBlank(residentialCategory)) {
			personalInfo.setHousingCategory(DraftImageHelper.getInstance().findKeyByValue(residentialCategory,
					orderActivity.optionData.getP20300008()));
		}

		// Rent is kept only when the category label is HOUSE_TYPES[4]; any other category saves an
		// empty rent.
		if (!AppUtils.isBlank(residentialCategory) && residentialCategory.equals(DraftConstants.HOUSE_TYPES[4])) {
			personalInfo.setRent( rentEdit);
		} else {
			personalInfo.setRent("");
		}
		personalInfo.setEmail( mailAddress);

		personalInfo.setIm1(qqNumber.getText().toString().trim());

		personalInfo.setMoveToDateStr(localTimeText.getText().toString().trim());
		personalInfo.setSettledFromStr(initialResidenceTimeText.getText().toString().trim());

		// The bean id follows the host's draftId, and the org, product and loan type are fixed
		// values set on every save.
		personalInfo.setId(orderActivity.draftId);

		personalInfo.setOrgId("1");
		personalInfo.setProdType("203");
		personalInfo.setLoanType("等额等息");
		// Stores the current card image lists, including any set by recognition since the form was
		// filled.
		personalInfo.setPathMap(pathMap);
		// A row without a draft id takes the host's draftId, or "-1" when that is blank; an
		// existing id is kept.
		if (AppUtils.isBlank(cacheBean.getDraft_id())) {
			if (!AppUtils.isBlank(orderActivity.draftId)) {
				cacheBean.setDraft_id(orderActivity.draftId);
			} else
				cacheBean.setDraft_id("-1");
		}

		// The whole bean is serialised, so the cache row holds the latest form state after each
		// successful validation.
		cacheBean.setPersonal_data_entity(JsonHelper.toJson(personalInfo));
		// A fixed type so updateByExamineType hits the same row that initListener queried.
		cacheBean.setExamine_type("examine_temp");
		AppState.getInstance().getDaoOpe().updateByExamineType(cacheBean);

	}
}
