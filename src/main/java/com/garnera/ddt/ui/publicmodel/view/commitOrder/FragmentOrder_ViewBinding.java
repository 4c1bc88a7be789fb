/*
 * Binds the order-list fragment's views and click handlers from an inflated layout, then releases
 * them on unbind. The constructor finds each view by id in the source view, casts it and stores it
 * in a field of the target. For clickable views it also keeps the view here and attaches a
 * debouncing listener that forwards every click to target.onClick. unbind must run exactly once
 * after the constructor: it nulls those target fields and detaches the listeners, and a second
 * call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Generic over FragmentOrder so that a subclass can be bound with the same field assignments and
 * click forwarding.
 */
public class FragmentOrder_ViewBinding<T extends FragmentOrder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Each of these holds a view that has a click listener, kept only so unbind can detach that
   * listener; the last three have no matching field on the target.
   */
  private View calendarView;

  private View commitOrderRightView;

  private View tabSp1View;

  private View tabSp2View;

  private View emptyListView;

  private View titleLayoutMidView;

  private View notloginBtnView;

  private View searchBtnView;

  /**
   * Every lookup is required: if an id is missing from the source layout, or the view is not of
   * the expected type, the ButterKnife helper throws and uses the quoted description to name the
   * field or method. A clickable view is fetched once as a View and then cast for the field, so
   * the field and the listener share one instance.
   */
  @UiThread
  public FragmentOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.calendar, "field 'mTvCalendar' and method 'onClick'");
    target.mTvCalendar = Utils.castView(view, R.id.calendar, "field 'mTvCalendar'", TextView.class);
    calendarView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commitOrderTitle = Utils.findRequiredViewAsType(source, R.id.commit_order_title, "field 'commitOrderTitle'", TextView.class);
    target.commit_order_arrow = Utils.findRequiredViewAsType(source, R.id.commit_order_arrow, "field 'commit_order_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commit_order_right, "field 'commit_order_right' and method 'onClick'");
    target.commit_order_right = Utils.castView(view, R.id.commit_order_right, "field 'commit_order_right'", ImageView.class);
    commitOrderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout =Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_sp1, "field 'tabSp1' and method 'onClick'");
    target.tabSp1 = Utils.castView(view, R.id.tab_sp1, "field 'tabSp1'", TextView.class);
    tabSp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sp1Line = Utils.findRequiredViewAsType(source, R.id.sp1_line, "field 'sp1Line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tab_sp2, "field 'tabSp2' and method 'onClick'");
    target.tabSp2 = Utils.castView(view, R.id.tab_sp2, "field 'tabSp2'", TextView.class);
    tabSp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sp2Line = Utils.findRequiredViewAsType(source, R.id.sp2_line, "field 'sp2Line'", ImageView.class);
    target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyNotice = Utils.findRequiredViewAsType(source, R.id.empty_notice, "field 'emptyNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_list, "field 'emptyList' and method 'onClick'");
    target.emptyList = Utils.castView(view, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
    emptyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.notlogin_layout = Utils.findRequiredViewAsType(source, R.id.notlogin_layout ,"field 'notlogin_layout'",LinearLayout.class);
    // These three views are bound only for clicks; the target gets no field for them, so the
    // reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.title_layout_mid, "method 'onClick'");
    titleLayoutMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notlogin_btn, "method 'onClick'");
    notloginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling the target fields drops the fragment's references to the views, and removing the
   * listeners drops each view's reference back to the fragment, which is held through the
   * anonymous listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCalendar = null;
    target.commitOrderTitle = null;
    target.commit_order_arrow = null;
    target.commit_order_right = null;
    target.titleLayout = null;
    target.tabSp1 = null;
    target.sp1Line = null;
    target.tabSp2 = null;
    target.sp2Line = null;
    target.orderListview = null;
    target.swipeRefreshLayout = null;
    target.emptyNotice = null;
    target.emptyList = null;
    target.tabLayout = null;
    target.notlogin_layout = null;

    calendarView.setOnClickListener(null);
    calendarView = null;
    commitOrderRightView.setOnClickListener(null);
    commitOrderRightView = null;
    tabSp1View.setOnClickListener(null);
    tabSp1View = null;
    tabSp2View.setOnClickListener(null);
    tabSp2View = null;
    emptyListView.setOnClickListener(null);
    emptyListView = null;
    titleLayoutMidView.setOnClickListener(null);
    titleLayoutMidView = null;
    notloginBtnView.setOnClickListener(null);
    notloginBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    // Cleared last, so a repeated unbind fails at the guard above instead of dereferencing view
    // fields that are already null.
    this.target = null;
  }
}
