/*
 * Generated view binding for PayDetailActivity. The constructor looks up each annotated view by id
 * in source and stores it in the activity's fields, and it wires three views to the activity's
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PayDetailActivity_ViewBinding<T extends PayDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; the back view has no field on the activity.
   */
  private View titleLeftCustomView;

  private View immediatelyPayView;

  private View paySelectAllView;

  @UiThread
  public PayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and it names the field in the message.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.payTables = Utils.findRequiredViewAsType(source, R.id.pay_tables, "field 'payTables'", LinearLayout.class);
    target.payOrderContain = Utils.findRequiredViewAsType(source, R.id.pay_order_contain, "field 'payOrderContain'", LinearLayout.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balance_money, "field 'balanceMoney'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.immediately_pay, "field 'immediatelyPay' and method 'onViewClicked'");
    target.immediatelyPay = Utils.castView(view, R.id.immediately_pay, "field 'immediatelyPay'", TextView.class);
    immediatelyPayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_select_all, "field 'paySelectAll' and method 'onViewClicked'");
    target.paySelectAll = Utils.castView(view, R.id.pay_select_all, "field 'paySelectAll'", TextView.class);
    paySelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomPayLayout = Utils.findRequiredViewAsType(source, R.id.bottom_pay_layout, "field 'bottomPayLayout'", LinearLayout.class);
    target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // This view is only a click target and binds no field.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.payTables = null;
    target.payOrderContain = null;
    target.totalMoney = null;
    target.totalTitle = null;
    target.balanceMoney = null;
    target.balanceLayout = null;
    target.immediatelyPay = null;
    target.paySelectAll = null;
    target.bottomPayLayout = null;
    target.orderInfoLayout = null;
    target.scrollView = null;

    // The listeners are removed so the views no longer reference the activity.
    immediatelyPayView.setOnClickListener(null);
    immediatelyPayView = null;
    paySelectAllView.setOnClickListener(null);
    paySelectAllView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
