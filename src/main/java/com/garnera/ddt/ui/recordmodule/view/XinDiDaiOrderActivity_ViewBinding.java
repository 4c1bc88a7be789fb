/*
 * Binds an order activity to its layout, with title text, a tab container, a pager and a tab strip
 * stored into five activity fields. Two title views, left and right, get debouncing listeners that
 * both call the activity's onViewClicked(View), and the right one is also one of the five fields.
 * unbind nulls the fields, detaches both listeners and clears the target, and a repeated call
 * throws.
 */
package com.garnera.ddt.ui.recordmodule.view;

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

public class XinDiDaiOrderActivity_ViewBinding<T extends XinDiDaiOrderActivity> implements Unbinder {
  protected T target;

  private View viewTitleRightCustom;

  private View viewTitleLeftCustom;

  @UiThread
  public XinDiDaiOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // title_right_custom is found once as a plain View. castView then type-checks it as TextView
    // for the field, and the untyped handle is kept for later listener removal, so both refer to
    // the same object.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onViewClicked'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    viewTitleRightCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Left and right title clicks reach the same onViewClicked, which can separate them only
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tabContain = Utils.findRequiredViewAsType(source, R.id.tab_contain, "field 'tabContain'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", MyViewPage.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", OrderTabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.tabContain = null;
    target.viewPage = null;
    target.orderTab = null;

    // The listeners capture target, so removing them breaks the link from the views back to the
    // activity.
    viewTitleRightCustom.setOnClickListener(null);
    viewTitleRightCustom = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;

    this.target = null;
  }
}
