/*
 * Connects DynamicOrderActivity's title bar to its layout. The constructor finds the title, the
 * right-hand title view, the tab container and the OrderTabLayout, and stores them in the
 * activity's fields. Clicks on the left and right title views go through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls those fields, detaches both listeners
 * and clears target, so a later call throws.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.OrderTabLayout;

public class DynamicOrderActivity_ViewBinding<T extends DynamicOrderActivity> implements Unbinder {
  protected T target;

  private View titleRightCustomView;

  /**
   * Only the click listener is bound for the left title view; the activity has no field for it.
   */
  private View titleLeftCustomView;

  @UiThread
  public DynamicOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onViewClicked'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    titleRightCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.tabContain = Utils.findRequiredViewAsType(source, R.id.tab_contain, "field 'tabContain'", LinearLayout.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", OrderTabLayout.class);
    // The lookup still fails when the id is absent, even though only a click handler is attached.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleRightCustom = null;
    target.titleTextCustom = null;
    target.tabContain = null;
    target.orderTab = null;

    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    // Cleared last, so that any repeated unbind hits the null check above.
    this.target = null;
  }
}
