/*
 * Wires a CompanyInfoActivity instance to its inflated layout. The constructor looks up thirteen
 * views by resource id and stores them in the activity's fields. It then finds thirteen clickable
 * rows and routes every one of their clicks to the activity's single onClick method. Each
 * clickable view is also kept in a private field so that unbind can later detach its listener. The
 * constructor must run on the UI thread once the layout is in place, and unbind may succeed only
 * once afterwards: it clears the activity's fields and listeners and then releases the activity.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CompanyInfoActivity_ViewBinding<T extends CompanyInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled and whose onClick receives clicks. unbind sets it to
   * null, and that is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each private View field holds one clickable row found in the constructor. It is kept only so
   * unbind can remove that row's listener, so a new clickable row needs a field here and a
   * matching clear in unbind.
   */
  private View viewDepartment;

  private View viewCompanyAddress;

  private View viewCompanyMobile;

  private View viewCompanyName;

  private View viewPaymentMethod;

  private View viewPosition;

  private View viewMonthlyPayDay;

  private View viewServiceTime;

  private View viewWorkCertificate;

  private View viewTitleLeftCustom;

  private View viewDraftSave;

  private View viewMonthlyIncome;

  private View viewCreditReport;

  @UiThread
  public CompanyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity's fields are assigned directly. Each must therefore be non-private and declared
    // with a type compatible with the class passed here, such as EditText for companyMobileEdit
    // and monthlyIncomeEdit.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.companyAddressText = Utils.findRequiredViewAsType(source, R.id.company_address_text, "field 'companyAddressText'", TextView.class);
    target.companyMobileEdit = Utils.findRequiredViewAsType(source, R.id.company_mobile_edit, "field 'companyMobileEdit'", EditText.class);
    target.positionText = Utils.findRequiredViewAsType(source, R.id.position_text, "field 'positionText'", TextView.class);
    target.departmentText = Utils.findRequiredViewAsType(source, R.id.department_text, "field 'departmentText'", TextView.class);
    target.serviceTimeText = Utils.findRequiredViewAsType(source, R.id.service_time_text, "field 'serviceTimeText'", TextView.class);
    target.monthlyIncomeEdit = Utils.findRequiredViewAsType(source, R.id.monthly_income_edit, "field 'monthlyIncomeEdit'", EditText.class);
    target.monthlyPayDayText = Utils.findRequiredViewAsType(source, R.id.monthly_pay_day_text, "field 'monthlyPayDayText'", TextView.class);
    target.paymentMethodText = Utils.findRequiredViewAsType(source, R.id.payment_method_text, "field 'paymentMethodText'", TextView.class);
    target.workCertificateText = Utils.findRequiredViewAsType(source, R.id.work_certificate_text, "field 'workCertificateText'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // The local view variable is reused for each clickable row. The row is stored in its private
    // field and then given a listener that passes the clicked View to target.onClick, so the
    // activity can tell the rows apart only by that View.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled.
    // Its gate is shared by all instances, so two rows tapped in the same frame produce one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name, "method 'onClick'");
    viewCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
    viewCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_mobile, "method 'onClick'");
    viewCompanyMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.position, "method 'onClick'");
    viewPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department, "method 'onClick'");
    viewDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_time, "method 'onClick'");
    viewServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This clickable row uses the id monthly_income, separate from monthly_income_edit, which is
    // bound above to the monthlyIncomeEdit field.
    view = Utils.findRequiredView(source, R.id.monthly_income, "method 'onClick'");
    viewMonthlyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_pay_day, "method 'onClick'");
    viewMonthlyPayDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_method, "method 'onClick'");
    viewPaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_certificate, "method 'onClick'");
    viewWorkCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
    viewCreditReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means any subclass overriding unbind must still run this body, or the activity's
   * fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, activity code that touches these fields sees null rather than views
    // from a torn-down layout.
    target.titleTextCustom = null;
    target.companyNameText = null;
    target.companyAddressText = null;
    target.companyMobileEdit = null;
    target.positionText = null;
    target.departmentText = null;
    target.serviceTimeText = null;
    target.monthlyIncomeEdit = null;
    target.monthlyPayDayText = null;
    target.paymentMethodText = null;
    target.workCertificateText = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Each listener is removed before its field is cleared because the anonymous listener captures
    // the final target parameter. A view outliving the binding with its listener still attached
    // would keep the activity reachable.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewCompanyAddress.setOnClickListener(null);
    viewCompanyAddress = null;
    viewCompanyMobile.setOnClickListener(null);
    viewCompanyMobile = null;
    viewPosition.setOnClickListener(null);
    viewPosition = null;
    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewServiceTime.setOnClickListener(null);
    viewServiceTime = null;
    viewMonthlyIncome.setOnClickListener(null);
    viewMonthlyIncome = null;
    viewMonthlyPayDay.setOnClickListener(null);
    viewMonthlyPayDay = null;
    viewPaymentMethod.setOnClickListener(null);
    viewPaymentMethod = null;
    viewWorkCertificate.setOnClickListener(null);
    viewWorkCertificate = null;
    viewCreditReport.setOnClickListener(null);
    viewCreditReport = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;

    // Nulling target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
