/*
 * Attaches EdraftProfessionalInfoActivity's annotated fields to the views in a given root, looking
 * each one up by id. It also routes clicks on nine views to the activity's single onClick through
 * debouncing listeners. The clickable views are kept in fields so that unbind can detach their
 * listeners later. The constructor must run once after the layout exists, and unbind may run only
 * once afterwards, because it clears every field and throws on a second call.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class EdraftProfessionalInfoActivity_ViewBinding<T extends EdraftProfessionalInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are held only so unbind can remove their listeners and drop the
   * references.
   */
  private View nextStepView;

  private View titleLeftView;

  private View companyNameView;

  private View companyAddressView;

  private View departmentView;

  private View positionView;

  private View paymentMethodView;

  private View workCertificateView;

  private View bankStatementView;

  @UiThread
  public EdraftProfessionalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted field name appears in that error.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.companyAddressText = Utils.findRequiredViewAsType(source, R.id.company_address_text, "field 'companyAddressText'", TextView.class);
    target.companyMobileEdit = Utils.findRequiredViewAsType(source, R.id.company_mobile_edit, "field 'companyMobileEdit'", EditText.class);
    target.workingYearsEdit = Utils.findRequiredViewAsType(source, R.id.working_years_edit, "field 'workingYearsEdit'", EditText.class);
    target.departmentText = Utils.findRequiredViewAsType(source, R.id.department_text, "field 'departmentText'", TextView.class);
    target.positionText = Utils.findRequiredViewAsType(source, R.id.position_text, "field 'positionText'", TextView.class);
    target.monthlyIncomeEdit = Utils.findRequiredViewAsType(source, R.id.monthly_income_edit, "field 'monthlyIncomeEdit'", EditText.class);
    target.paymentMethodText = Utils.findRequiredViewAsType(source, R.id.payment_method_text, "field 'paymentMethodText'", TextView.class);
    target.workCertificateText = Utils.findRequiredViewAsType(source, R.id.work_certificate_text, "field 'workCertificateText'", TextView.class);
    target.socialSecurityAccountEdit = Utils.findRequiredViewAsType(source, R.id.social_security_account_edit, "field 'socialSecurityAccountEdit'", EditText.class);
    target.bankStatementText = Utils.findRequiredViewAsType(source, R.id.bank_statement_text, "field 'bankStatementText'", TextView.class);
    View view;
    // next_step is both a bound field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // Every listener forwards to target.onClick, which tells the views apart by id.
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // title_left_custom has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name, "method 'onClick'");
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
    companyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department, "method 'onClick'");
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.position, "method 'onClick'");
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_method, "method 'onClick'");
    paymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_certificate, "method 'onClick'");
    workCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
    bankStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are nulled so it no longer holds views from the bound layout.
    target.titleTextCustom = null;
    target.companyNameText = null;
    target.companyAddressText = null;
    target.companyMobileEdit = null;
    target.workingYearsEdit = null;
    target.departmentText = null;
    target.positionText = null;
    target.monthlyIncomeEdit = null;
    target.paymentMethodText = null;
    target.workCertificateText = null;
    target.socialSecurityAccountEdit = null;
    target.bankStatementText = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Listeners are removed before the views are dropped, so the views stop referencing the
    // activity through their click handlers.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    companyAddressView.setOnClickListener(null);
    companyAddressView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    positionView.setOnClickListener(null);
    positionView = null;
    paymentMethodView.setOnClickListener(null);
    paymentMethodView = null;
    workCertificateView.setOnClickListener(null);
    workCertificateView = null;
    bankStatementView.setOnClickListener(null);
    bankStatementView = null;

    this.target = null;
  }
}
