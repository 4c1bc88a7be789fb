/*
 * Connects CustomerCreditActivity to its layout. It looks up twelve view fields by id and checks
 * their types, failing with the quoted field description when a view is missing or of the wrong
 * type. Seven views get click listeners that all forward to onViewClicked, which tells them apart
 * by id. Those seven views are kept so unbind can detach their listeners; unbind also clears every
 * bound field and the target, and a second call throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerCreditActivity_ViewBinding<T extends CustomerCreditActivity> implements Unbinder {
  /**
   * Activity whose fields are set; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views holding click listeners, kept only so that unbind can remove them.
   */
  private View viewCustomerSave;

  private View viewTitleLeftCustom;

  private View viewCreditAuthorizationLayout;

  private View viewCentralBankCreditLayout;

  private View viewBankFlow;

  private View viewSocialSecurityDetails;

  private View viewFieldSurveyDataLayout;

  @UiThread
  public CustomerCreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCreditAuthorization = Utils.findRequiredViewAsType(source, R.id.credit_authorization, "field 'mCreditAuthorization'", TextView.class);
    target.mCentralBankCredit = Utils.findRequiredViewAsType(source, R.id.central_bank_credit, "field 'mCentralBankCredit'", TextView.class);
    target.mFieldSurveyData = Utils.findRequiredViewAsType(source, R.id.field_survey_data, "field 'mFieldSurveyData'", TextView.class);
    target.mBankFlowText = Utils.findRequiredViewAsType(source, R.id.Bank_flow_text, "field 'mBankFlowText'", TextView.class);
    target.mSocialSecurityDetailsText = Utils.findRequiredViewAsType(source, R.id.social_security_details_text, "field 'mSocialSecurityDetailsText'", TextView.class);
    target.mCreditTotalLoan = Utils.findRequiredViewAsType(source, R.id.creditTotalLoan, "field 'mCreditTotalLoan'", EditText.class);
    target.mCreditMonthlyRepayment = Utils.findRequiredViewAsType(source, R.id.creditMonthlyRepayment, "field 'mCreditMonthlyRepayment'", EditText.class);
    target.mCreditCardsCount = Utils.findRequiredViewAsType(source, R.id.creditCardsCount, "field 'mCreditCardsCount'", EditText.class);
    target.mCreditTotalAmount = Utils.findRequiredViewAsType(source, R.id.creditTotalAmount, "field 'mCreditTotalAmount'", EditText.class);
    target.mCreditMaxCreditLimit = Utils.findRequiredViewAsType(source, R.id.creditMaxCreditLimit, "field 'mCreditMaxCreditLimit'", EditText.class);
    // The save button is both a field and a click target, so it is looked up once as a plain View,
    // cast to Button for the field, and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.customer_save, "field 'mCustomerSave' and method 'onViewClicked'");
    target.mCustomerSave = Utils.castView(view, R.id.customer_save, "field 'mCustomerSave'", Button.class);
    viewCustomerSave = view;
    // Debouncing listener: a click arriving too soon after the previous one is dropped, so a rapid
    // double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    // The back title and the five layout rows are click targets only, so no field is set for them.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_authorization_layout, "method 'onViewClicked'");
    viewCreditAuthorizationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.central_bank_credit_layout, "method 'onViewClicked'");
    viewCentralBankCreditLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Bank_flow, "method 'onViewClicked'");
    viewBankFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_security_details, "method 'onViewClicked'");
    viewSocialSecurityDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_survey_data_layout, "method 'onViewClicked'");
    viewFieldSurveyDataLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to the layout's views.
    target.mCreditAuthorization = null;
    target.mCentralBankCredit = null;
    target.mFieldSurveyData = null;
    target.mBankFlowText = null;
    target.mSocialSecurityDetailsText = null;
    target.mCreditTotalLoan = null;
    target.mCreditMonthlyRepayment = null;
    target.mCreditCardsCount = null;
    target.mCreditTotalAmount = null;
    target.mCreditMaxCreditLimit = null;
    target.mCustomerSave = null;
    target.mTitleTextCustom = null;

    // Listeners are detached before the view references are dropped, because each listener holds
    // the target activity.
    viewCustomerSave.setOnClickListener(null);
    viewCustomerSave = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewCreditAuthorizationLayout.setOnClickListener(null);
    viewCreditAuthorizationLayout = null;
    viewCentralBankCreditLayout.setOnClickListener(null);
    viewCentralBankCreditLayout = null;
    viewBankFlow.setOnClickListener(null);
    viewBankFlow = null;
    viewSocialSecurityDetails.setOnClickListener(null);
    viewSocialSecurityDetails = null;
    viewFieldSurveyDataLayout.setOnClickListener(null);
    viewFieldSurveyDataLayout = null;

    // Nulling target marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
