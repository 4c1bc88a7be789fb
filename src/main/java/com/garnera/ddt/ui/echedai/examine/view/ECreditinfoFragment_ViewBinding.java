/*
 * Looks up each of the fragment's views by id, assigns the typed views to its fields and routes
 * clicks on four views to target.onClick. unbind reverses this, nulling the fields and detaching
 * the listeners so the views stop referring to the fragment.
 */
package com.garnera.ddt.ui.echedai.examine.view;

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

public class ECreditinfoFragment_ViewBinding<T extends ECreditinfoFragment> implements Unbinder {
  /**
   * Cleared in unbind; a null target is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four click views are kept only so unbind can detach their listeners; credit_letter and
   * credit_report have no field on the fragment.
   */
  private View preStepView;

  private View nextStepView;

  private View creditLetterView;

  private View creditReportView;

  @UiThread
  public ECreditinfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.QBLayout = Utils.findRequiredViewAsType(source, R.id.qb_layout, "field 'QBLayout'", LinearLayout.class);
    target.infoAuth = Utils.findRequiredViewAsType(source, R.id.info_auth, "field 'infoAuth'", ImageView.class);
    target.creditLetterText = Utils.findRequiredViewAsType(source, R.id.credit_letter_text, "field 'creditLetterText'", TextView.class);
    target.creditReportText = Utils.findRequiredViewAsType(source, R.id.credit_report_text, "field 'creditReportText'", TextView.class);
    target.creditTotalLoanEdit = Utils.findRequiredViewAsType(source, R.id.credit_total_loan_edit, "field 'creditTotalLoanEdit'", EditText.class);
    target.creditMonthlyRepaymentEdit = Utils.findRequiredViewAsType(source, R.id.credit_monthly_repayment_edit, "field 'creditMonthlyRepaymentEdit'", EditText.class);
    target.creditCardsCountEdit = Utils.findRequiredViewAsType(source, R.id.credit_cards_count_edit, "field 'creditCardsCountEdit'", EditText.class);
    target.creditTotalAmountEdit = Utils.findRequiredViewAsType(source, R.id.credit_total_amount_edit, "field 'creditTotalAmountEdit'", EditText.class);
    target.creditMaxCreditLimitEdit = Utils.findRequiredViewAsType(source, R.id.credit_max_credit_limit_edit, "field 'creditMaxCreditLimitEdit'", EditText.class);
    // One lookup serves both the field and the click listener, hence findRequiredView followed by
    // castView.
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
    target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
    preStepView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on save or upload
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // Only a listener is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.credit_letter, "method 'onClick'");
    creditLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
    creditReportView = view;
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
    // Calling unbind twice fails here instead of dereferencing the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.QBLayout = null;
    target.infoAuth = null;
    target.creditLetterText = null;
    target.creditReportText = null;
    target.creditTotalLoanEdit = null;
    target.creditMonthlyRepaymentEdit = null;
    target.creditCardsCountEdit = null;
    target.creditTotalAmountEdit = null;
    target.creditMaxCreditLimitEdit = null;
    target.pre_step = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Removing each listener drops the anonymous class's hold on target, so the fragment is no
    // longer reachable through these views.
    preStepView.setOnClickListener(null);
    preStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    creditLetterView.setOnClickListener(null);
    creditLetterView = null;
    creditReportView.setOnClickListener(null);
    creditReportView = null;

    this.target = null;
  }
}
