/*
 * Binds a CompanyInfoFragment's recycler view, subtitle and user info views, and sends taps on its
 * previous and next buttons to the fragment's onClick. The constructor fills the target's fields
 * from source, and unbind clears them, detaches both listeners and nulls target. A repeated unbind
 * throws IllegalStateException.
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

public class CompanyInfoFragment_ViewBinding<T extends CompanyInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewLast;

  private View viewNext;

  @UiThread
  public CompanyInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Layout id rcv_1 feeds the recyclerView field, and the lookup fails if that id is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    viewLast = view;
    // Debounced listener that forwards the tapped view to the fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here tv_subtitle is a plain field with no click handler.
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvSubtitle = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Removing the listeners releases their captured reference to the fragment.
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
