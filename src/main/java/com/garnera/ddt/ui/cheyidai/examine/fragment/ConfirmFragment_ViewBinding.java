/*
 * Binds the confirmation fragment's views: the constructor finds three lists, two tappable text
 * views and several labels inside the given root view, stores them in the target's fields, and
 * routes taps on the two text views to the target's onClick. unbind reverses this, clearing fields
 * and listeners, and may be called only once after construction.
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

public class ConfirmFragment_ViewBinding<T extends ConfirmFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks a binding that was already
   * cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View tvLastView;

  private View tvSubmitView;

  @UiThread
  public ConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, so a layout lacking any of these ids fails here at bind time.
    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
    target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);
    target.rcv3 = Utils.findRequiredViewAsType(source, R.id.rcv_3, "field 'rcv3'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // one quick double press calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.confirmNotice = Utils.findRequiredViewAsType(source, R.id.confirm_notice, "field 'confirmNotice'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv1 = null;
    target.rcv2 = null;
    target.rcv3 = null;
    target.tvLast = null;
    target.tvSubmit = null;
    target.confirmNotice = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the fragment is no
    // longer reachable through its views.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
