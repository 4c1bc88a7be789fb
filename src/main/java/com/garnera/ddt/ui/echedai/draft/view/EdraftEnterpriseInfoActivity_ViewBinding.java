/*
 * Connects the activity's fields and click handler to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each view by id, checks it is present and of
 * the declared type, and assigns it into the matching field on the activity. Each clickable view
 * gets a debouncing listener that forwards to the activity's onClick and is also kept in a field
 * of its own. unbind nulls every field, detaches each kept listener and drops the target, and a
 * second call throws.
 */
package com.garnera.ddt.ui.echedai.draft.view;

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

public class EdraftEnterpriseInfoActivity_ViewBinding<T extends EdraftEnterpriseInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, and serves as the marker that the bindings are still
   * live.
   */
  protected T target;

  /**
   * One field per click target, kept only so unbind can detach its listener later; the id-to-field
   * pairing must match the lookups in the constructor.
   */
  private View viewNextStep;

  private View viewTitleLeftCustom;

  private View viewEnterpriseName;

  private View viewEnterpriseAddress;

  private View viewRegistrationDate;

  private View viewBusinessOrigin;

  private View viewBankStatement;

  private View viewBusinessLicense;

  private View viewLeaseContract;

  @UiThread
  public EdraftEnterpriseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or is not
    // a TextView.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.enterpriseNameText = Utils.findRequiredViewAsType(source, R.id.enterprise_name_text, "field 'enterpriseNameText'", TextView.class);
    target.enterpriseAddressText = Utils.findRequiredViewAsType(source, R.id.enterprise_address_text, "field 'enterpriseAddressText'", TextView.class);
    target.enterpriseMobileEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_mobile_edit, "field 'enterpriseMobileEdit'", EditText.class);
    target.workingYearsEdit = Utils.findRequiredViewAsType(source, R.id.working_years_edit, "field 'workingYearsEdit'", EditText.class);
    target.businessOriginText = Utils.findRequiredViewAsType(source, R.id.business_origin_text, "field 'businessOriginText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.monthlyRentEdit = Utils.findRequiredViewAsType(source, R.id.monthly_rent_edit, "field 'monthlyRentEdit'", EditText.class);
    target.monthlyRentLayout = Utils.findRequiredViewAsType(source, R.id.month_rent_layout, "field 'monthlyRentLayout'", LinearLayout.class);
    target.shareRatioEdit = Utils.findRequiredViewAsType(source, R.id.share_ratio_edit, "field 'shareRatioEdit'", EditText.class);
    target.monthlyTurnoverEdit = Utils.findRequiredViewAsType(source, R.id.monthly_turnover_edit, "field 'monthlyTurnoverEdit'", EditText.class);
    target.businessLicenseText = Utils.findRequiredViewAsType(source, R.id.business_license_text, "field 'businessLicenseText'", TextView.class);
    target.leaseContractText = Utils.findRequiredViewAsType(source, R.id.lease_contract_text, "field 'leaseContractText'", TextView.class);
    target.bankStatementText = Utils.findRequiredViewAsType(source, R.id.bank_statement_text, "field 'bankStatementText'", TextView.class);
    // next_step is both a bound field and a click target, so it is found once as a plain View,
    // then cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    viewNextStep = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap on save sends a single upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // title_left_custom has no field on the activity; it is looked up only so its click reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_name, "method 'onClick'");
    viewEnterpriseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_address, "method 'onClick'");
    viewEnterpriseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_origin, "method 'onClick'");
    viewBusinessOrigin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
    viewRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three upload rows all forward to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.business_license, "method 'onClick'");
    viewBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_contract, "method 'onClick'");
    viewLeaseContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
    viewBankStatement = view;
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
    // A null target means unbind already ran, so repeating it fails fast instead of hitting null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are cleared first so the activity no longer holds views from this
    // layout.
    target.titleTextCustom = null;
    target.enterpriseNameText = null;
    target.enterpriseAddressText = null;
    target.enterpriseMobileEdit = null;
    target.workingYearsEdit = null;
    target.businessOriginText = null;
    target.registrationDateText = null;
    target.monthlyRentEdit = null;
    target.monthlyRentLayout = null;
    target.shareRatioEdit = null;
    target.monthlyTurnoverEdit = null;
    target.businessLicenseText = null;
    target.leaseContractText = null;
    target.bankStatementText = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Removing each listener stops later clicks from reaching an activity whose fields are now
    // null.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewEnterpriseName.setOnClickListener(null);
    viewEnterpriseName = null;
    viewEnterpriseAddress.setOnClickListener(null);
    viewEnterpriseAddress = null;
    viewBusinessOrigin.setOnClickListener(null);
    viewBusinessOrigin = null;
    viewRegistrationDate.setOnClickListener(null);
    viewRegistrationDate = null;
    viewBusinessLicense.setOnClickListener(null);
    viewBusinessLicense = null;
    viewLeaseContract.setOnClickListener(null);
    viewLeaseContract = null;
    viewBankStatement.setOnClickListener(null);
    viewBankStatement = null;

    // Clearing the target last makes any further unbind call throw at the null check above.
    this.target = null;
  }
}
