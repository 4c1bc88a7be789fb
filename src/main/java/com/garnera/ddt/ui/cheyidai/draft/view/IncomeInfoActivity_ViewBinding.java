/*
 * Connects an IncomeInfoActivity to its layout and is torn down by unbind. The constructor fills
 * eight view fields on the activity. Five clickable views are sent to its onClick method, and the
 * income certificate row serves as both a field and a click target. unbind nulls those fields,
 * detaches every listener, and clears target. It must be called at most once.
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

public class IncomeInfoActivity_ViewBinding<T extends IncomeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the click listeners. income_certificate is also stored on the
   * activity, but unbind nulls that field before detaching listeners.
   */
  private View viewIncomeCertificate;

  private View viewTitleLeftCustom;

  private View viewIncomeSource;

  private View viewCreditReport;

  private View viewDraftSave;

  /**
   * Must run on the UI thread. Every required lookup throws if its id is missing or of the wrong
   * type, so the layout must supply all twelve ids used below.
   */
  @UiThread
  public IncomeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.incomeSourceText = Utils.findRequiredViewAsType(source, R.id.income_source_text, "field 'incomeSourceText'", TextView.class);
    target.monthlyIncomeEdit = Utils.findRequiredViewAsType(source, R.id.monthly_income_edit, "field 'monthlyIncomeEdit'", EditText.class);
    target.incomeCertificateText = Utils.findRequiredViewAsType(source, R.id.income_certificate_text, "field 'incomeCertificateText'", TextView.class);
    target.creditReportText = Utils.findRequiredViewAsType(source, R.id.credit_report_text, "field 'creditReportText'", TextView.class);
    // This view is looked up once and used twice. castView stores it typed as a RelativeLayout, so
    // initParams can change its visibility, and the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.income_certificate, "field 'income_certificate' and method 'onClick'");
    target.income_certificate = Utils.castView(view, R.id.income_certificate, "field 'income_certificate'", RelativeLayout.class);
    viewIncomeCertificate = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the current
    // one, which keeps a fast double tap from opening two upload screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_source, "method 'onClick'");
    viewIncomeSource = view;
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
    // Throws on a second call rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextCustom = null;
    target.incomeSourceText = null;
    target.monthlyIncomeEdit = null;
    target.incomeCertificateText = null;
    target.creditReportText = null;
    target.income_certificate = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Each listener captures target, so detaching them keeps views that outlive the activity from
    // holding it.
    viewIncomeCertificate.setOnClickListener(null);
    viewIncomeCertificate = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewIncomeSource.setOnClickListener(null);
    viewIncomeSource = null;
    viewCreditReport.setOnClickListener(null);
    viewCreditReport = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;

    // Cleared last, so a null target means every field and listener has already been reset.
    this.target = null;
  }
}
