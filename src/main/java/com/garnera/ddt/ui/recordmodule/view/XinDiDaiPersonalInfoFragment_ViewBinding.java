/*
 * Binds a personal-info fragment to its layout. The constructor assigns forty-one view fields and
 * attaches debouncing click listeners to twenty-two views, four of which are also stored as
 * fields, and every click forwards to the fragment's single onClick(View). unbind mirrors this in
 * three passes: null the fields, detach and drop each click view, then null the target. A second
 * unbind call throws. Lookups search only the given source, so the layout must already be inflated
 * when the constructor runs.
 */
package com.garnera.ddt.ui.recordmodule.view;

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
 * T is bounded by the fragment type so its fields can be assigned and its onClick called directly;
 * those members must therefore be visible within this package.
 */
public class XinDiDaiPersonalInfoFragment_ViewBinding<T extends XinDiDaiPersonalInfoFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the already-cleared marker.
   */
  protected T target;

  /**
   * Holds the handle of each clickable view, including the four that are also fragment fields.
   * unbind nulls the fragment fields before it removes listeners, so it needs these separate
   * references to reach the views.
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
   * Runs on the UI thread with source as the root of the inflated layout. Each lookup throws
   * IllegalStateException at its own line if the id is missing or has the wrong type, leaving the
   * earlier fields already set.
   */
  @UiThread
  public XinDiDaiPersonalInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // loanMoneyEdit is required to be an EditText, whereas the label-style fields that follow only
    // need TextView.
    target.loanMoneyEdit = Utils.findRequiredViewAsType(source, R.id.loan_money_edit, "field 'loanMoneyEdit'", EditText.class);
    target.loanPeriodText = Utils.findRequiredViewAsType(source, R.id.loan_period_text, "field 'loanPeriodText'", TextView.class);
    target.consultingFeeLayout = Utils.findRequiredViewAsType(source, R.id.consulting_fee_layout, "field 'consultingFeeLayout'", RelativeLayout.class);
    // consultingFeeEdit is type-checked only as TextView, so either an EditText or a plain
    // TextView at that id passes.
    target.consultingFeeEdit = Utils.findRequiredViewAsType(source, R.id.consulting_fee_edit, "field 'consultingFeeEdit'", TextView.class);
    target.professionalIdentityText = Utils.findRequiredViewAsType(source, R.id.professional_identity_text, "field 'professionalIdentityText'", TextView.class);
    target.loanUsageText = Utils.findRequiredViewAsType(source, R.id.loan_usage_text, "field 'loanUsageText'", TextView.class);
    target.loanInsuraceText = Utils.findRequiredViewAsType(source, R.id.loan_insurace_text, "field 'loanInsuraceText'", TextView.class);
    // The same pattern serves each view that is both a field and a click source. It is found once
    // with findRequiredView, castView checks its type for the field, and the listener goes on that
    // same instance.
    view = Utils.findRequiredView(source, R.id.positive_id_card, "field 'positiveIdCard' and method 'onClick'");
    target.positiveIdCard = Utils.castView(view, R.id.positive_id_card, "field 'positiveIdCard'", ImageView.class);
    viewPositiveIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shared onClick handler. For example, a tap on R.id.positive_id_card arrives with v being
        // the same object as target.positiveIdCard, so the fragment can match either the id or the
        // field.
        target.onClick(v);
      }
    });
    // idCardBack follows the same find, cast and listen sequence as positiveIdCard, so both images
    // are fields as well as click sources.
    view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onClick'");
    target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    // The two status ImageViews are separate from the clickable images above and get no listener.
    target.positiveIdCardStatus = Utils.findRequiredViewAsType(source, R.id.positive_id_card_status, "field 'positiveIdCardStatus'", ImageView.class);
    target.idCardBackStatus = Utils.findRequiredViewAsType(source, R.id.id_card_back_status, "field 'idCardBackStatus'", ImageView.class);
    target.personInfoView = Utils.findRequiredViewAsType(source, R.id.person_info_view, "field 'personInfoView'", LinearLayout.class);
    target.repaymentMethodText = Utils.findRequiredViewAsType(source, R.id.repayment_method_text, "field 'repaymentMethodText'", TextView.class);
    // repaymentMethodView is a LinearLayout bound only as a field, while repaymentMethod below is
    // the RelativeLayout that receives taps; these are two different ids.
    target.repaymentMethodView = Utils.findRequiredViewAsType(source, R.id.repayment_method_view, "field 'repaymentMethodView'", LinearLayout.class);
    // repaymentMethod is cast to RelativeLayout, so the layout at this id must be a RelativeLayout
    // or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.repayment_method, "field 'repaymentMethod' and method 'onClick'");
    target.repaymentMethod = Utils.castView(view, R.id.repayment_method, "field 'repaymentMethod'", RelativeLayout.class);
    viewRepaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.submitCustomerText = Utils.findRequiredViewAsType(source, R.id.submit_customer_text, "field 'submitCustomerText'", TextView.class);
    // R.id.user_info and R.id.head_userinfo_layout are also bound by the enterprise-info binding.
    // Each lookup searches only the source passed in here, so the two fragments get their own view
    // instances.
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    target.storeModeLayout = Utils.findRequiredViewAsType(source, R.id.store_mode_layout, "field 'storeModeLayout'", LinearLayout.class);
    // tvIndustry is a TextView that is itself clickable. Most rows below are different: a layout
    // id carries the listener, and a separate *_text id is the field.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewTvIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both et_ fields must be EditText; a TextView at either id fails the type check.
    target.et_monthIncome = Utils.findRequiredViewAsType(source, R.id.et_monthIncome, "field 'et_monthIncome'", EditText.class);
    target.et_amountliability = Utils.findRequiredViewAsType(source, R.id.et_amountliability, "field 'et_amountliability'", EditText.class);
    target.repaymentResourceText = Utils.findRequiredViewAsType(source, R.id.repayment_resource_text, "field 'repaymentResourceText'", TextView.class);
    // Every view bound from here to the end of the constructor is click-only, and the private
    // field assigned next is its only stored reference.
    view = Utils.findRequiredView(source, R.id.loan_period_layout, "method 'onClick'");
    viewLoanPeriodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_identity, "method 'onClick'");
    viewProfessionalIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sex, "method 'onClick'");
    viewPersonSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_birth, "method 'onClick'");
    viewDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_date, "method 'onClick'");
    viewValidDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permanent_address, "method 'onClick'");
    viewPermanentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marital_status, "method 'onClick'");
    viewMaritalStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.education, "method 'onClick'");
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.residential_address, "method 'onClick'");
    viewResidentialAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_time, "method 'onClick'");
    viewLocalTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_residence_time, "method 'onClick'");
    viewInitialResidenceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.residential_category, "method 'onClick'");
    viewResidentialCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The action ids, draft_save, import_customer_button and submit_customer, reach the same
    // onClick as the form rows, so that one method receives every id bound in this constructor.
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_usage, "method 'onClick'");
    viewLoanUsage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The click id here is R.id.loan_insurance, which is not the same id as the
    // R.id.loan_insurace_text field bound earlier; each one is resolved separately.
    view = Utils.findRequiredView(source, R.id.loan_insurance, "method 'onClick'");
    viewLoanInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_customer_button, "method 'onClick'");
    viewImportCustomerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_customer, "method 'onClick'");
    viewSubmitCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. If it throws, the listeners on all earlier views are already attached.
    view = Utils.findRequiredView(source, R.id.repayment_resource, "method 'onClick'");
    viewRepaymentResource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled only at the very end of this method, so this check is the only thing
    // that detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All forty-one fragment fields are nulled before any listener is touched, so fragment code
    // that runs later reads null instead of views that are being discarded.
    target.loanMoneyEdit = null;
    target.loanPeriodText = null;
    target.consultingFeeLayout = null;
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
    target.et_monthIncome = null;
    target.et_amountliability = null;
    target.repaymentResourceText = null;

    // These handles still work here because the fragment never held them. Each listener captures
    // target, so detaching it breaks the path from the views back to the fragment.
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

    // Set last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
