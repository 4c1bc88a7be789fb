/*
 * Binds BNewsListActivity's views through ButterKnife. The constructor fills five view fields and
 * routes clicks on title_left_custom to the no-argument onViewClicked(). unbind() clears the
 * fields and the listener and sets target to null, so calling it twice throws
 * IllegalStateException.
 */
package com.garnera.ddt.ui.borrower.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BNewsListActivity_ViewBinding<T extends BNewsListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can detach the title's left click listener. That view is not stored in
   * any activity field.
   */
  private View titleLeftView;

  @UiThread
  public BNewsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
    target.rgExchange = Utils.findRequiredViewAsType(source, R.id.rg_exchange, "field 'rgExchange'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the current
    // one, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.lvNews = null;
    target.swipeRefreshLayout = null;
    target.emptyList = null;
    target.rgExchange = null;

    // The listener is removed so the detached view no longer calls back into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
