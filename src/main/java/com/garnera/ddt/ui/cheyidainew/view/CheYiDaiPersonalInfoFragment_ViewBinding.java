/*
 * Connects a CheYiDaiPersonalInfoFragment to the views of its inflated layout. The constructor
 * looks up each required id under the source view, writes typed references into the fragment's
 * fields, and gives each tappable control a debounced click listener that passes the tapped view
 * to the fragment's onClick. The private view fields remember every control that got a listener,
 * so that unbind can detach those listeners later. Construction comes first and unbind must follow
 * exactly once. Between the two, every bound fragment field is non-null, and unbind sets each of
 * them back to null.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * The bound T can be the fragment or a subclass of it. Because this binder assigns the fragment's
 * fields directly, those fields must stay visible from this package and cannot be made private.
 */
public class CheYiDaiPersonalInfoFragment_ViewBinding<T extends CheYiDaiPersonalInfoFragment> implements Unbinder {
	/**
	 * The fragment being filled in. While it is non-null the binding is live; unbind sets it to
	 * null, and that is how a second unbind is detected.
	 */
	protected T target;

	/**
	 * Each of these private fields holds a control that received a listener in the constructor and
	 * is kept only so unbind can remove that listener. Most of them, such as the person_sex row,
	 * are never stored on the fragment. The matching text (person_sex_text) is bound from a
	 * different id.
	 */
	private View viewPositiveIdCard;

	private View viewIdCardBack;

	private View viewRepaymentMethod;

	private View viewTvIndustry;

	private View viewLoanPeriodLayout;

	private View viewProfessionalIdentity;

	private View viewPersonSex;

	private View viewDateOfBirth;

	private View viewValidDate;

	private View viewPermanentAddress;

	private View viewMaritalStatus;

	private View viewEducation;

	private View viewResidentialAddress;

	private View viewLocalTime;

	private View viewInitialResidenceTime;

	private View viewResidentialCategory;

	private View viewDraftSave;

	private View viewLoanUsage;

	private View viewLoanInsurance;

	private View viewImportCustomerButton;

	private View viewSubmitCustomer;

	private View viewRepaymentResource;

	/**
	 * Must run on the main thread after the layout is inflated, because it reads the view tree and
	 * installs listeners. If an id is missing from source, or belongs to a view of another class,
	 * the lookup throws IllegalStateException. The constructor then never returns, so no
	 * half-built binder exists to unbind.
	 */
	@UiThread
	public CheYiDaiPersonalInfoFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The quoted description appears only in the failure message. If the layout lost
		// R.id.loan_money_edit, for example, the exception would name field 'loanMoneyEdit', which
		// points straight at the broken binding after a layout edit.
		target.loanMoneyEdit = Utils.findRequiredViewAsType(source, R.id.loan_money_edit, "field 'loanMoneyEdit'", EditText.class);
		target.loanPeriodText = Utils.findRequiredViewAsType(source, R.id.loan_period_text, "field 'loanPeriodText'", TextView.class);
		target.consultingFeeEdit = Utils.findRequiredViewAsType(source, R.id.consulting_fee_edit, "field 'consultingFeeEdit'", TextView.class);
		target.professionalIdentityText = Utils.findRequiredViewAsType(source, R.id.professional_identity_text, "field 'professionalIdentityText'", TextView.class);
		target.loanUsageText = Utils.findRequiredViewAsType(source, R.id.loan_usage_text, "field 'loanUsageText'", TextView.class);
		target.loanInsuraceText = Utils.findRequiredViewAsType(source, R.id.loan_insurace_text, "field 'loanInsuraceText'", TextView.class);
		// A view that is both stored and clickable is fetched untyped first. The same reference
		// can then receive a listener and be kept in viewPositiveIdCard. The cast to ImageView on
		// the next line is a separate check that can still fail even though this lookup succeeded.
		view = Utils.findRequiredView(source, R.id.positive_id_card, "field 'positiveIdCard' and method 'onClick'");
		target.positiveIdCard = Utils.castView(view, R.id.positive_id_card, "field 'positiveIdCard'", ImageView.class);
		viewPositiveIdCard = view;
		// The debouncing listener ignores a click that arrives before an earlier debounced click
		// has been released on the next main-thread pass. That gate is shared across listeners, so
		// two quick taps on different controls here produce only one onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every listener in this binder forwards to this same onClick with only the tapped
				// view. Each anonymous listener captures the constructor's final target, so it
				// keeps the fragment reachable until unbind removes the listener.
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onClick'");
		target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
		viewIdCardBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
		target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", EditText.class);
		target.personSexText = Utils.findRequiredViewAsType(source, R.id.person_sex_text, "field 'personSexText'", TextView.class);
		target.personAge = Utils.findRequiredViewAsType(source, R.id.person_age, "field 'personAge'", EditText.class);
		target.supportRelativeEdit = Utils.findRequiredViewAsType(source, R.id.support_relative_edit, "field 'supportRelativeEdit'", EditText.class);
		target.dateOfBirthText = Utils.findRequiredViewAsType(source, R.id.date_of_birth_text, "field 'dateOfBirthText'", TextView.class);
		target.identificationNumber = Utils.findRequiredViewAsType(source, R.id.identification_number, "field 'identificationNumber'", EditText.class);
		target.validDateText = Utils.findRequiredViewAsType(source, R.id.valid_date_text, "field 'validDateText'", TextView.class);
		target.permanentAddressText = Utils.findRequiredViewAsType(source, R.id.permanent_address_text, "field 'permanentAddressText'", TextView.class);
		target.maritalStatusText = Utils.findRequiredViewAsType(source, R.id.marital_status_text, "field 'maritalStatusText'", TextView.class);
		target.educationText = Utils.findRequiredViewAsType(source, R.id.education_text, "field 'educationText'", TextView.class);
		target.personPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", EditText.class);
		target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
		target.qqNumber = Utils.findRequiredViewAsType(source, R.id.qq_number, "field 'qqNumber'", EditText.class);
		target.residentialAddressText = Utils.findRequiredViewAsType(source, R.id.residential_address_text, "field 'residentialAddressText'", TextView.class);
		target.localTimeText = Utils.findRequiredViewAsType(source, R.id.local_time_text, "field 'localTimeText'", TextView.class);
		target.initialResidenceTimeText = Utils.findRequiredViewAsType(source, R.id.initial_residence_time_text, "field 'initialResidenceTimeText'", TextView.class);
		target.residentialCategoryText = Utils.findRequiredViewAsType(source, R.id.residential_category_text, "field 'residentialCategoryText'", TextView.class);
		// These status images are separate views from the clickable positiveIdCard and idCardBack
		// images above, and they get no listener.
		target.positiveIdCardStatus = Utils.findRequiredViewAsType(source, R.id.positive_id_card_status, "field 'positiveIdCardStatus'", ImageView.class);
		target.idCardBackStatus = Utils.findRequiredViewAsType(source, R.id.id_card_back_status, "field 'idCardBackStatus'", ImageView.class);
		target.personInfoView = Utils.findRequiredViewAsType(source, R.id.person_info_view, "field 'personInfoView'", LinearLayout.class);
		target.repaymentMethodText = Utils.findRequiredViewAsType(source, R.id.repayment_method_text, "field 'repaymentMethodText'", TextView.class);
		target.repaymentMethodView = Utils.findRequiredViewAsType(source, R.id.repayment_method_view, "field 'repaymentMethodView'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.repayment_method, "field 'repaymentMethod' and method 'onClick'");
		target.repaymentMethod = Utils.castView(view, R.id.repayment_method, "field 'repaymentMethod'", RelativeLayout.class);
		viewRepaymentMethod = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.submitCustomerText = Utils.findRequiredViewAsType(source, R.id.submit_customer_text, "field 'submitCustomerText'", TextView.class);
		target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
		target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
		target.storeModeLayout = Utils.findRequiredViewAsType(source, R.id.store_mode_layout, "field 'storeModeLayout'", LinearLayout.class);
		// Here the clickable view and the stored TextView are the same object. In rows like
		// person_sex, by contrast, the click lands on one id and the text lives in another.
		view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
		target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
		viewTvIndustry = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.etMonthincome = Utils.findRequiredViewAsType(source, R.id.et_monthIncome, "field 'etMonthincome'", EditText.class);
		target.etAmountliability = Utils.findRequiredViewAsType(source, R.id.et_amountliability, "field 'etAmountliability'", EditText.class);
		target.ll_industry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'll_industry'", LinearLayout.class);
		target.llMonthincome = Utils.findRequiredViewAsType(source, R.id.ll_monthIncome, "field 'llMonthincome'", LinearLayout.class);
		target.llAmountliability = Utils.findRequiredViewAsType(source, R.id.ll_amountliability, "field 'llAmountliability'", LinearLayout.class);
		target.repaymentResourceText = Utils.findRequiredViewAsType(source, R.id.repayment_resource_text, "field 'repaymentResourceText'", TextView.class);
		// From here on the controls are click-only. The description names just the method, and the
		// view goes into a private field for unbind instead of onto the fragment.
		view = Utils.findRequiredView(source, R.id.loan_period_layout, "method 'onClick'");
		viewLoanPeriodLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.professional_identity, "method 'onClick'");
		viewProfessionalIdentity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.person_sex, "method 'onClick'");
		viewPersonSex = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.date_of_birth, "method 'onClick'");
		viewDateOfBirth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.valid_date, "method 'onClick'");
		viewValidDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.permanent_address, "method 'onClick'");
		viewPermanentAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.marital_status, "method 'onClick'");
		viewMaritalStatus = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.education, "method 'onClick'");
		viewEducation = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.residential_address, "method 'onClick'");
		viewResidentialAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.local_time, "method 'onClick'");
		viewLocalTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.initial_residence_time, "method 'onClick'");
		viewInitialResidenceTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.residential_category, "method 'onClick'");
		viewResidentialCategory = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The draft-save, import and submit controls are wired exactly like the form rows.
		// Anything that distinguishes them depends on what onClick does with the view it receives.
		view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
		viewDraftSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.loan_usage, "method 'onClick'");
		viewLoanUsage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.loan_insurance, "method 'onClick'");
		viewLoanInsurance = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.import_customer_button, "method 'onClick'");
		viewImportCustomerButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.submit_customer, "method 'onClick'");
		viewSubmitCustomer = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.repayment_resource, "method 'onClick'");
		viewRepaymentResource = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Undoes the constructor in three steps: it nulls every fragment field assigned there, then
	 * removes every listener it installed, then drops target. The CallSuper annotation requires
	 * any override to call this.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A repeated call finds target already null and throws instead of passing silently, so
		// each binding must be unbound exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling these releases the fragment's hold on the view tree. Fragment code that runs
		// after unbind then sees null rather than views from a destroyed layout.
		target.loanMoneyEdit = null;
		target.loanPeriodText = null;
		target.consultingFeeEdit = null;
		target.professionalIdentityText = null;
		target.loanUsageText = null;
		target.loanInsuraceText = null;
		target.positiveIdCard = null;
		target.idCardBack = null;
		target.image_recognize_tip = null;
		target.personName = null;
		target.personSexText = null;
		target.personAge = null;
		target.supportRelativeEdit = null;
		target.dateOfBirthText = null;
		target.identificationNumber = null;
		target.validDateText = null;
		target.permanentAddressText = null;
		target.maritalStatusText = null;
		target.educationText = null;
		target.personPhone = null;
		target.mailAddress = null;
		target.qqNumber = null;
		target.residentialAddressText = null;
		target.localTimeText = null;
		target.initialResidenceTimeText = null;
		target.residentialCategoryText = null;
		target.positiveIdCardStatus = null;
		target.idCardBackStatus = null;
		target.personInfoView = null;
		target.repaymentMethodText = null;
		target.repaymentMethodView = null;
		target.repaymentMethod = null;
		target.submitCustomerText = null;
		target.userInfo = null;
		target.headUserinfoLayout = null;
		target.storeModeLayout = null;
		target.tvIndustry = null;
		target.etMonthincome = null;
		target.etAmountliability = null;
		target.ll_industry = null;
		target.llMonthincome = null;
		target.llAmountliability = null;
		target.repaymentResourceText = null;

		// Removing the listeners is what stops taps from reaching onClick after unbind. Nulling
		// this.target alone would not do it, because each listener holds its own captured target.
		// No null check is needed, since a constructed binder has all of these set.
		viewPositiveIdCard.setOnClickListener(null);
		viewPositiveIdCard = null;
		viewIdCardBack.setOnClickListener(null);
		viewIdCardBack = null;
		viewRepaymentMethod.setOnClickListener(null);
		viewRepaymentMethod = null;
		viewTvIndustry.setOnClickListener(null);
		viewTvIndustry = null;
		viewLoanPeriodLayout.setOnClickListener(null);
		viewLoanPeriodLayout = null;
		viewProfessionalIdentity.setOnClickListener(null);
		viewProfessionalIdentity = null;
		viewPersonSex.setOnClickListener(null);
		viewPersonSex = null;
		viewDateOfBirth.setOnClickListener(null);
		viewDateOfBirth = null;
		viewValidDate.setOnClickListener(null);
		viewValidDate = null;
		viewPermanentAddress.setOnClickListener(null);
		viewPermanentAddress = null;
		viewMaritalStatus.setOnClickListener(null);
		viewMaritalStatus = null;
		viewEducation.setOnClickListener(null);
		viewEducation = null;
		viewResidentialAddress.setOnClickListener(null);
		viewResidentialAddress = null;
		viewLocalTime.setOnClickListener(null);
		viewLocalTime = null;
		viewInitialResidenceTime.setOnClickListener(null);
		viewInitialResidenceTime = null;
		viewResidentialCategory.setOnClickListener(null);
		viewResidentialCategory = null;
		viewDraftSave.setOnClickListener(null);
		viewDraftSave = null;
		viewLoanUsage.setOnClickListener(null);
		viewLoanUsage = null;
		viewLoanInsurance.setOnClickListener(null);
		viewLoanInsurance = null;
		viewImportCustomerButton.setOnClickListener(null);
		viewImportCustomerButton = null;
		viewSubmitCustomer.setOnClickListener(null);
		viewSubmitCustomer = null;
		viewRepaymentResource.setOnClickListener(null);
		viewRepaymentResource = null;

		// Cleared only after all cleanup above has run, so the check at the top treats the binding
		// as spent only once everything is released.
		this.target = null;
	}
}
