/*
 * Binds the customer list screen. The constructor stores each view from the inflated source in a
 * field on the activity. The two title views each do double duty as a field and as a debounced
 * click source routed to onClick. unbind nulls those fields, detaches the two listeners, and then
 * refuses a second call.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Binds the customer list screen's title bar, add button, grouped list, refresh layout and empty
 * view; the two title views go to CustomerManagerActivity.onClick.
 */
public class CustomerManagerActivity_ViewBinding<T extends CustomerManagerActivity> implements Unbinder {
  protected T target;

  /**
   * The two title views are kept here only so unbind can remove their listeners.
   */
  private View titleRightCustomView;

  private View titleLeftCustomView;

  @UiThread
  public CustomerManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // Looked up once, then castView checks the type. The same view object serves both as the field
    // and as the click target, and either lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    titleRightCustomView = view;
    // ButterKnife's debouncing drops a second click that arrives before its main-thread reset, so
    // a double tap on the title views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addCustomer is only stored as a field here; any click handling for it has to be set up in
    // the activity.
    target.addCustomer = Utils.findRequiredViewAsType(source, R.id.add_customer, "field 'addCustomer'", Button.class);
    target.customerExpandableListview = Utils.findRequiredViewAsType(source, R.id.customer_expandable_listview, "field 'customerExpandableListview'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last; a layout without empty_view fails here, after the listeners above are already
    // attached.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.addCustomer = null;
    target.customerExpandableListview = null;
    target.swipeRefreshLayout = null;
    target.titleLeftCustom = null;
    target.emptyView = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
