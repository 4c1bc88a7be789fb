/*
 * Binds the loan confirmation activity's views from its root view and sends clicks on four of them
 * to its onClick. The constructor assigns eleven target fields by id and type. It keeps the four
 * clickable views locally, each with its own debouncing listener. unbind nulls the fields,
 * detaches those listeners and then clears target, so it may run only once.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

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

public class OrderCommitConfirmActivity_ViewBinding<T extends OrderCommitConfirmActivity> implements Unbinder {
  /**
   * Null after unbind; it serves as the guard against a second unbind.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners; the back and commit
   * views have no field on the target.
   */
  private View anzhuangRelayoutView;

  private View fuwuRelayoutView;

  private View titleLeftView;

  private View commitBtnView;

  /**
   * A missing id, or a view of the wrong type, makes the helper throw and name the field or method
   * from the description string. Both picker rows are found once as a View and then cast, so the
   * stored field and the listener share one instance.
   */
  @UiThread
  public OrderCommitConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.loanMoney = Utils.findRequiredViewAsType(source, R.id.loan_money, "field 'loanMoney'", TextView.class);
    target.repaymentType = Utils.findRequiredViewAsType(source, R.id.repayment_type, "field 'repaymentType'", TextView.class);
    target.repaymentNumberOfPeriods = Utils.findRequiredViewAsType(source, R.id.repayment_number_of_periods, "field 'repaymentNumberOfPeriods'", TextView.class);
    target.dealTime = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'dealTime'", TextView.class);
    target.gps_layout = Utils.findRequiredViewAsType(source, R.id.gps_layout, "field 'gps_layout'", LinearLayout.class);
    target.zixunfei_et = Utils.findRequiredViewAsType(source, R.id.zixunfei_et, "field 'zixunfei_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.anzhuang_relayout, "field 'anzhuang_relayout' and method 'onClick'");
    target.anzhuang_relayout = Utils.castView(view, R.id.anzhuang_relayout, "field 'anzhuang_relayout'", RelativeLayout.class);
    anzhuangRelayoutView = view;
    // Clicks on this row reach onClick, which opens the install-fee picker; the debouncing
    // listener ignores extra clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.anzhuang_et = Utils.findRequiredViewAsType(source, R.id.anzhuang_et, "field 'anzhuang_et'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuwu_relayout, "field 'fuwu_relayout' and method 'onClick'");
    target.fuwu_relayout = Utils.castView(view, R.id.fuwu_relayout, "field 'fuwu_relayout'", RelativeLayout.class);
    fuwuRelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fuwu_et = Utils.findRequiredViewAsType(source, R.id.fuwu_et, "field 'fuwu_et'", TextView.class);
    // The back arrow and the commit button are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.loanMoney = null;
    target.repaymentType = null;
    target.repaymentNumberOfPeriods = null;
    target.dealTime = null;
    target.gps_layout = null;
    target.zixunfei_et = null;
    target.anzhuang_relayout = null;
    target.anzhuang_et = null;
    target.fuwu_relayout = null;
    target.fuwu_et = null;

    // Removing each listener drops the view's reference back to the activity, which the anonymous
    // listener holds.
    anzhuangRelayoutView.setOnClickListener(null);
    anzhuangRelayoutView = null;
    fuwuRelayoutView.setOnClickListener(null);
    fuwuRelayoutView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
