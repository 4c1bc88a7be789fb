/*
 * Connects CheYiDaiOrderActivity to its layout: it fills the title text, right title button, tab
 * container, pager and tab layout fields, and sends clicks on both title buttons to onViewClicked.
 * unbind clears those fields and detaches the two listeners, and a second call throws.
 */
package com.garnera.ddt.ui.cheyidainew.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.MyViewPage;
import com.garnera.ddt.widget.OrderTabLayout;

public class CheYiDaiOrderActivity_ViewBinding<T extends CheYiDaiOrderActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  private View titleRightCustomView;

  private View titleLeftCustomView;

  @UiThread
  public CheYiDaiOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // The right title view is both a field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onViewClicked'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    titleRightCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Custom pager and tab widget types are checked here, so a layout using another class fails at
    // bind time.
    target.tabContain = Utils.findRequiredViewAsType(source, R.id.tab_contain, "field 'tabContain'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", MyViewPage.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", OrderTabLayout.class);
    // The left title view has no field; it only routes clicks to onViewClicked.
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
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.tabContain = null;
    target.viewPage = null;
    target.orderTab = null;

    // Both listeners are detached so the views stop holding a reference to the activity.
    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
