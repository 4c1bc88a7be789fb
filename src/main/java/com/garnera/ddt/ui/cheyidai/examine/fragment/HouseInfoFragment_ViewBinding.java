/*
 * Binds HouseInfoFragment's annotated fields to views in its inflated layout, failing through
 * Utils if a required view is missing or has the wrong type. Taps on the last and next buttons are
 * sent to the fragment's onClick. unbind then clears the fields and the listeners and marks the
 * binding as used.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * 房产信息
 */
public class HouseInfoFragment_ViewBinding<T extends HouseInfoFragment> implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvLastView;
  private View tvNextView;

  @UiThread
  public HouseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // The debouncing listener drops a further click that comes right after an accepted one, so one
    // quick double tap cannot switch pages or upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);

    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rcv1 = null;
    target.tvLast = null;
    target.tvNext = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Listeners are removed so the button views no longer hold the fragment.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
