/*
 * Connects the credit-info layout to the activity's fields and its single onClick method. The
 * constructor looks up each view by id, checks its type and assigns it. Four views (save, title
 * back, letter, report) get listeners that forward to target.onClick. unbind reverses this and
 * works once only, since a second call finds target null and throws.
 */
package com.garnera.ddt.ui.echedai.draft.view;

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

public class EdraftCreditInfoActivity_ViewBinding<T extends EdraftCreditInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including the three
   * with no activity field.
   */
  private View viewNextStep;

  private View viewTitleLeft;

  private View viewCreditLetter;

  private View viewCreditReport;

  @UiThread
  public EdraftCreditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the quoted field, so a layout mismatch fails at bind time rather than on first
    // use.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.creditLetterText = Utils.findRequiredViewAsType(source, R.id.credit_letter_text, "field 'creditLetterText'", TextView.class);
    target.creditReportText = Utils.findRequiredViewAsType(source, R.id.credit_report_text, "field 'creditReportText'", TextView.class);
    target.creditTotalLoanEdit = Utils.findRequiredViewAsType(source, R.id.credit_total_loan_edit, "field 'creditTotalLoanEdit'", EditText.class);
    target.creditMonthlyRepaymentEdit = Utils.findRequiredViewAsType(source, R.id.credit_monthly_repayment_edit, "field 'creditMonthlyRepaymentEdit'", EditText.class);
    target.creditCardsCountEdit = Utils.findRequiredViewAsType(source, R.id.credit_cards_count_edit, "field 'creditCardsCountEdit'", EditText.class);
    target.creditTotalAmountEdit = Utils.findRequiredViewAsType(source, R.id.credit_total_amount_edit, "field 'creditTotalAmountEdit'", EditText.class);
    target.creditMaxCreditLimitEdit = Utils.findRequiredViewAsType(source, R.id.credit_max_credit_limit_edit, "field 'creditMaxCreditLimitEdit'", EditText.class);
    // next_step is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and given a listener.
    viewNextStep = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(viewNextStep, R.id.next_step, "field 'nextStep'", TextView.class);
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, which damps double taps on save and on the picker buttons.
    viewNextStep.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // The title back, letter and report views are click-only; no activity field holds them.
    viewTitleLeft = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCreditLetter = Utils.findRequiredView(source, R.id.credit_letter, "method 'onClick'");
    viewCreditLetter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCreditReport = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
    viewCreditReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.creditLetterText = null;
    target.creditReportText = null;
    target.creditTotalLoanEdit = null;
    target.creditMonthlyRepaymentEdit = null;
    target.creditCardsCountEdit = null;
    target.creditTotalAmountEdit = null;
    target.creditMaxCreditLimitEdit = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so removing them stops the views from holding the activity.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewCreditLetter.setOnClickListener(null);
    viewCreditLetter = null;
    viewCreditReport.setOnClickListener(null);
    viewCreditReport = null;

    this.target = null;
  }
}
