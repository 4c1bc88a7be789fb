/*
 * Wires the fragment's annotated view fields and click handler to an inflated view, and undoes
 * that wiring on unbind. The constructor looks up each required id in the source view and assigns
 * it into the target fragment. It also gives nine clickable views a listener that forwards to
 * target.onClick. Its own references to those nine views let unbind remove their listeners. unbind
 * clears the fragment's view fields, detaches the listeners and drops the target, so a second call
 * fails.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Bound to the fragment type so the fragment's package-private fields can be assigned directly
 * from this same package.
 */
public class EEnterpriseInfoFragment_ViewBinding<T extends EEnterpriseInfoFragment> implements Unbinder {
  /**
   * Null after unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * Clicked views are kept only so unbind can detach their listeners.
   */
  private View preStepView;

  private View nextStepView;

  private View enterpriseNameView;

  private View enterpriseAddressView;

  private View businessOriginView;

  private View registrationDateView;

  private View businessLicenseView;

  private View leaseContractView;

  private View bankStatementView;

  @UiThread
  public EEnterpriseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.enterpriseNameText = Utils.findRequiredViewAsType(source, R.id.enterprise_name_text, "field 'enterpriseNameText'", TextView.class);
    target.enterpriseAddressText = Utils.findRequiredViewAsType(source, R.id.enterprise_address_text, "field 'enterpriseAddressText'", TextView.class);
    target.enterpriseMobileEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_mobile_edit, "field 'enterpriseMobileEdit'", EditText.class);
    target.workingYearsEdit = Utils.findRequiredViewAsType(source, R.id.working_years_edit, "field 'workingYearsEdit'", EditText.class);
    target.businessOriginText = Utils.findRequiredViewAsType(source, R.id.business_origin_text, "field 'businessOriginText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.month_rent_layout = Utils.findRequiredViewAsType(source, R.id.month_rent_layout, "field 'month_rent_layout'", LinearLayout.class);
    target.monthlyRentEdit = Utils.findRequiredViewAsType(source, R.id.monthly_rent_edit, "field 'monthlyRentEdit'", EditText.class);
    target.shareRatioEdit = Utils.findRequiredViewAsType(source, R.id.share_ratio_edit, "field 'shareRatioEdit'", EditText.class);
    target.monthlyTurnoverEdit = Utils.findRequiredViewAsType(source, R.id.monthly_turnover_edit, "field 'monthlyTurnoverEdit'", EditText.class);
    target.businessLicenseText = Utils.findRequiredViewAsType(source, R.id.business_license_text, "field 'businessLicenseText'", TextView.class);
    target.leaseContractText = Utils.findRequiredViewAsType(source, R.id.lease_contract_text, "field 'leaseContractText'", TextView.class);
    target.bankStatementText = Utils.findRequiredViewAsType(source, R.id.bank_statement_text, "field 'bankStatementText'", TextView.class);
    // pre_step is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
    target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
    preStepView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task posted to the main
    // thread has run, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // next_step is bound the same way, as field nextStep plus the click forwarder.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // These ids are click-only rows; the labels inside them were bound as fields above, so only a
    // reference and a listener are kept.
    view = Utils.findRequiredView(source, R.id.enterprise_name, "method 'onClick'");
    enterpriseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_address, "method 'onClick'");
    enterpriseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_origin, "method 'onClick'");
    businessOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
    registrationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license, "method 'onClick'");
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_contract, "method 'onClick'");
    leaseContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
    bankStatementView = view;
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
    // A second call throws, since the first call sets target to null at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fragment's view fields stops the fragment from holding the old view hierarchy
    // after its view is destroyed.
    target.enterpriseNameText = null;
    target.enterpriseAddressText = null;
    target.enterpriseMobileEdit = null;
    target.workingYearsEdit = null;
    target.businessOriginText = null;
    target.registrationDateText = null;
    target.month_rent_layout = null;
    target.monthlyRentEdit = null;
    target.shareRatioEdit = null;
    target.monthlyTurnoverEdit = null;
    target.businessLicenseText = null;
    target.leaseContractText = null;
    target.bankStatementText = null;
    target.pre_step = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Each listener holds the target through the anonymous class, so removing them breaks the link
    // from the views back to the fragment.
    preStepView.setOnClickListener(null);
    preStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    enterpriseNameView.setOnClickListener(null);
    enterpriseNameView = null;
    enterpriseAddressView.setOnClickListener(null);
    enterpriseAddressView = null;
    businessOriginView.setOnClickListener(null);
    businessOriginView = null;
    registrationDateView.setOnClickListener(null);
    registrationDateView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
    leaseContractView.setOnClickListener(null);
    leaseContractView = null;
    bankStatementView.setOnClickListener(null);
    bankStatementView = null;

    this.target = null;
  }
}
