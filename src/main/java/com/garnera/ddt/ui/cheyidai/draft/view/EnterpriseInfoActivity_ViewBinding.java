/*
 * Connects an EnterpriseInfoActivity to its layout and is torn down by unbind. The constructor
 * looks up nine views by id and stores them in the activity's fields. It also registers six
 * clickable rows, so that each tap calls the activity's single onClick method. unbind reverses all
 * of this and nulls the target, which marks the binding as cleared. The constructor must run first
 * and unbind at most once.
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

/**
 * The type parameter lets a subclass of EnterpriseInfoActivity reuse this binding. target holds
 * the activity between construction and unbind.
 */
public class EnterpriseInfoActivity_ViewBinding<T extends EnterpriseInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The click views have no matching fields on the activity, so they are kept here; unbind needs
   * them to detach their listeners.
   */
  private View viewTitleLeftCustom;

  private View viewEnterpriseName;

  private View viewEnterpriseAddress;

  private View viewRegistrationDate;

  private View viewCreditReport;

  private View viewDraftSave;

  /**
   * Must run on the UI thread. Each findRequired call throws if its id is absent from source or is
   * of the wrong type, so the layout must contain all fifteen ids looked up below.
   */
  @UiThread
  public EnterpriseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click target in turn; its current value is copied into the matching field
    // before the next lookup replaces it.
    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.enterpriseNameText = Utils.findRequiredViewAsType(source, R.id.enterprise_name_text, "field 'enterpriseNameText'", TextView.class);
    target.enterpriseAddressText = Utils.findRequiredViewAsType(source, R.id.enterprise_address_text, "field 'enterpriseAddressText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.monthlyTurnoverEdit = Utils.findRequiredViewAsType(source, R.id.monthly_turnover_edit, "field 'monthlyTurnoverEdit'", EditText.class);
    target.creditReportText = Utils.findRequiredViewAsType(source, R.id.credit_report_text, "field 'creditReportText'", TextView.class);
    target.enterprisePhoneEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_phone_edit, "field 'enterprisePhoneEdit'", EditText.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // All six click listeners forward to the same target.onClick, which tells the views apart by
    // id. The debouncing listener drops further clicks until the main thread has handled the
    // current one, so a double tap does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_name, "method 'onClick'");
    viewEnterpriseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_address, "method 'onClick'");
    viewEnterpriseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
    viewRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
    viewCreditReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextCustom = null;
    target.enterpriseNameText = null;
    target.enterpriseAddressText = null;
    target.registrationDateText = null;
    target.monthlyTurnoverEdit = null;
    target.creditReportText = null;
    target.enterprisePhoneEdit = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Removing the listeners matters because each anonymous listener captures target, and a view
    // that outlives the activity would otherwise keep it reachable.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewEnterpriseName.setOnClickListener(null);
    viewEnterpriseName = null;
    viewEnterpriseAddress.setOnClickListener(null);
    viewEnterpriseAddress = null;
    viewRegistrationDate.setOnClickListener(null);
    viewRegistrationDate = null;
    viewCreditReport.setOnClickListener(null);
    viewCreditReport = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;

    // Cleared last, after every field and listener has been reset, so the null check above means
    // the binding has been fully undone.
    this.target = null;
  }
}
