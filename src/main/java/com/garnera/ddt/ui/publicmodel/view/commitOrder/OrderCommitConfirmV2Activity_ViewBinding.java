/*
 * Looks up the confirm screen's views under a source view by id, stores them in the target
 * activity's fields, and sends clicks on the confirm and back buttons to its onViewClicked method
 * through ButterKnife's Unbinder contract. The constructor fails at once if any required view is
 * missing or has the wrong type. It also keeps the two clickable views so that unbind can detach
 * their listeners. unbind nulls every bound field and the stored target, so a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitConfirmV2Activity_ViewBinding<T extends OrderCommitConfirmV2Activity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, since the target has no field for this button.
   */
  private View orderConfirmButtonView;

  private View backButtonView;

  @UiThread
  public OrderCommitConfirmV2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view before it is saved in its own field.
    View view;
    target.orderConfirmMoney = Utils.findRequiredViewAsType(source, R.id.order_confirm_money, "field 'orderConfirmMoney'", TextView.class);
    target.orderConfirmType = Utils.findRequiredViewAsType(source, R.id.order_confirm_type, "field 'orderConfirmType'", TextView.class);
    target.orderConfirmPeriod = Utils.findRequiredViewAsType(source, R.id.order_confirm_period, "field 'orderConfirmPeriod'", TextView.class);
    target.layoutConfirmPercent = Utils.findRequiredViewAsType(source, R.id.layout_confirm_percent, "field 'layoutConfirmPercent'", LinearLayout.class);
    target.orderConfirmPercent = Utils.findRequiredViewAsType(source, R.id.order_confirm_percent, "field 'orderConfirmPercent'", TextView.class);
    target.layoutConfirmRate = Utils.findRequiredViewAsType(source, R.id.layout_confirm_rate, "field 'layoutConfirmRate'", LinearLayout.class);
    target.orderConfirmRate = Utils.findRequiredViewAsType(source, R.id.order_confirm_rate, "field 'orderConfirmRate'", TextView.class);
    target.orderConfirmNotice = Utils.findRequiredViewAsType(source, R.id.order_confirm_notice, "field 'orderConfirmNotice'", TextView.class);
    // Both buttons call the same target.onViewClicked, so that method must tell them apart by the
    // view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.order_confirm_button, "method 'onViewClicked'");
    orderConfirmButtonView = view;
    // The debouncing listener turns a burst of rapid taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backButtonView = view;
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
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderConfirmMoney = null;
    target.orderConfirmType = null;
    target.orderConfirmPeriod = null;
    target.layoutConfirmPercent = null;
    target.orderConfirmPercent = null;
    target.layoutConfirmRate = null;
    target.orderConfirmRate = null;
    target.orderConfirmNotice = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    orderConfirmButtonView.setOnClickListener(null);
    orderConfirmButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    this.target = null;
  }
}
