/*
 * Binds the enterprise form's views and click targets. The constructor looks up each view by id in
 * the inflated source and stores it in a field on the activity. It gives every clickable view a
 * debounced listener that forwards to the one target.onViewClicked. It keeps those clickable views
 * in its own fields so unbind can detach the listeners. unbind then clears both the activity's
 * fields and its own, and it may be called only once.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Wires the activity's view fields and click handlers to the inflated layout, as the siblings'
 * bindings do. unbind undoes both.
 */
public class CustomerEnterpriseACtivity_ViewBinding<T extends CustomerEnterpriseACtivity> implements Unbinder {
  /**
   * The bound activity. It stays set until unbind and is the flag for whether the bindings are
   * still live.
   */
  protected T target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener. None of these
   * views is handed to the activity as a field.
   */
  private View viewShareholderInformation3;

  private View viewCustomerSave;

  private View viewBusinessLicense;

  private View viewEnterpriseType;

  private View viewLeaseContract;

  private View viewEnterpriseRegdate;

  private View viewEnterpriseName;

  private View viewEnterpriseJob;

  private View viewEnterpriseAddrstr;

  private View viewShareholderInformation1;

  private View viewTitleLeftCustom;

  private View viewEnterpriseFieldType;

  private View viewShareholderInformation2;

  /**
   * Must run on the UI thread with a source that already contains every id below. ButterKnife's
   * required lookups throw when an id is missing, so a layout change that drops or renames one of
   * these ids fails here at bind time instead of later.
   */
  @UiThread
  public CustomerEnterpriseACtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts to the given class and throws if the view has another
    // type. Changing a layout widget's type therefore needs the matching change in both the
    // activity field and this call.
    target.mBusinessLicenseText = Utils.findRequiredViewAsType(source, R.id.business_license_text, "field 'mBusinessLicenseText'", TextView.class);
    target.mEnterpriseNameText = Utils.findRequiredViewAsType(source, R.id.enterprise_name_text, "field 'mEnterpriseNameText'", TextView.class);
    target.mEnterpriseAddrstrText = Utils.findRequiredViewAsType(source, R.id.enterprise_addrstr_text, "field 'mEnterpriseAddrstrText'", TextView.class);
    target.mEnterpriseJobText = Utils.findRequiredViewAsType(source, R.id.enterprise_job_text, "field 'mEnterpriseJobText'", TextView.class);
    target.mEnterpriseRegdateText = Utils.findRequiredViewAsType(source, R.id.enterprise_regdate_text, "field 'mEnterpriseRegdateText'", TextView.class);
    target.mEnterpriseFieldTypeText = Utils.findRequiredViewAsType(source, R.id.enterpriseFieldType_text, "field 'mEnterpriseFieldTypeText'", TextView.class);
    target.mLeaseContractText = Utils.findRequiredViewAsType(source, R.id.lease_contract_text, "field 'mLeaseContractText'", TextView.class);
    target.mShareholderInformationText1 = Utils.findRequiredViewAsType(source, R.id.Shareholder_information_text1, "field 'mShareholderInformationText1'", TextView.class);
    target.mShareholderInformationText2 = Utils.findRequiredViewAsType(source, R.id.Shareholder_information_text2, "field 'mShareholderInformationText2'", TextView.class);
    target.mShareholderInformationText3 = Utils.findRequiredViewAsType(source, R.id.Shareholder_information_text3, "field 'mShareholderInformationText3'", TextView.class);
    // The only container bound as a field; the rest are text displays or edit boxes.
    target.mLayoutLease = Utils.findRequiredViewAsType(source, R.id.layout_Lease, "field 'mLayoutLease'", LinearLayout.class);
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    // The five EditText fields are the values typed in by hand, while the TextView fields show
    // values chosen through the clickable rows below.
    target.mEnterprisePhoneEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_phone_edit, "field 'mEnterprisePhoneEdit'", EditText.class);
    target.mEnterpriseYearsEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_years_edit, "field 'mEnterpriseYearsEdit'", EditText.class);
    target.mEnterpriseRentEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_rent_edit, "field 'mEnterpriseRentEdit'", EditText.class);
    target.mEnterprisesharesEdit = Utils.findRequiredViewAsType(source, R.id.enterpriseshares_edit, "field 'mEnterprisesharesEdit'", EditText.class);
    target.mEnterpriseMonthlyTurnoverEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_monthly_turnover_edit, "field 'mEnterpriseMonthlyTurnoverEdit'", EditText.class);
    target.mEnterpriseTypeText = Utils.findRequiredViewAsType(source, R.id.enterpriseType_text, "field 'mEnterpriseTypeText'", TextView.class);
    // From here on each clickable row is looked up, remembered for unbind, and wired to the same
    // handler. The description string only appears in the exception message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.Shareholder_information3, "method 'onViewClicked'");
    viewShareholderInformation3 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while an earlier click from any
    // debounced listener is still pending its reset on the main thread. A fast double tap on save
    // or on two rows therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen rows call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id; a new clickable id needs a branch there as well as a block here.
        target.onViewClicked(clicked);
      }
    });
    // The save button shares the handler with the field rows and is debounced the same way.
    view = Utils.findRequiredView(source, R.id.customer_save, "method 'onViewClicked'");
    viewCustomerSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license, "method 'onViewClicked'");
    viewBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterpriseType, "method 'onViewClicked'");
    viewEnterpriseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease_contract, "method 'onViewClicked'");
    viewLeaseContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_regdate, "method 'onViewClicked'");
    viewEnterpriseRegdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_name, "method 'onViewClicked'");
    viewEnterpriseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_job, "method 'onViewClicked'");
    viewEnterpriseJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_addrstr, "method 'onViewClicked'");
    viewEnterpriseAddrstr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Shareholder_information1, "method 'onViewClicked'");
    viewShareholderInformation1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title bar's left view goes through onViewClicked too, so going back is handled by that
    // switch as well.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterpriseFieldType, "method 'onViewClicked'");
    viewEnterpriseFieldType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Shareholder_information2, "method 'onViewClicked'");
    viewShareholderInformation2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor so the activity no longer holds its views and the views no longer hold
   * listeners that reference the activity. CallSuper requires any subclass that overrides it to
   * call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field the constructor set on the activity is nulled here; a field added to the
    // constructor needs its own line here too.
    target.mBusinessLicenseText = null;
    target.mEnterpriseNameText = null;
    target.mEnterpriseAddrstrText = null;
    target.mEnterpriseJobText = null;
    target.mEnterpriseRegdateText = null;
    target.mEnterpriseFieldTypeText = null;
    target.mLeaseContractText = null;
    target.mShareholderInformationText1 = null;
    target.mShareholderInformationText2 = null;
    target.mShareholderInformationText3 = null;
    target.mLayoutLease = null;
    target.mTitleTextCustom = null;
    target.mEnterprisePhoneEdit = null;
    target.mEnterpriseYearsEdit = null;
    target.mEnterpriseRentEdit = null;
    target.mEnterprisesharesEdit = null;
    target.mEnterpriseMonthlyTurnoverEdit = null;
    target.mEnterpriseTypeText = null;
    // Each listener captures the activity, so removing it before dropping the view reference keeps
    // the view tree from holding the activity once unbound.
    viewShareholderInformation3.setOnClickListener(null);
    viewShareholderInformation3 = null;
    viewCustomerSave.setOnClickListener(null);
    viewCustomerSave = null;
    viewBusinessLicense.setOnClickListener(null);
    viewBusinessLicense = null;
    viewEnterpriseType.setOnClickListener(null);
    viewEnterpriseType = null;
    viewLeaseContract.setOnClickListener(null);
    viewLeaseContract = null;
    viewEnterpriseRegdate.setOnClickListener(null);
    viewEnterpriseRegdate = null;
    viewEnterpriseName.setOnClickListener(null);
    viewEnterpriseName = null;
    viewEnterpriseJob.setOnClickListener(null);
    viewEnterpriseJob = null;
    viewEnterpriseAddrstr.setOnClickListener(null);
    viewEnterpriseAddrstr = null;
    viewShareholderInformation1.setOnClickListener(null);
    viewShareholderInformation1 = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewEnterpriseFieldType.setOnClickListener(null);
    viewEnterpriseFieldType = null;
    viewShareholderInformation2.setOnClickListener(null);
    viewShareholderInformation2 = null;
    // Cleared last so that the null check above catches a repeated call.
    this.target = null;
  }
}
