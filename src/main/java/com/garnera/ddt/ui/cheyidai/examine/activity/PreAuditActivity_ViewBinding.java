/*
 * Connects PreAuditActivity's recycler view, step labels and skip label to its layout, and routes
 * clicks on the skip label, the back title and Next to its onClick. Views that have listeners are
 * kept so that unbind can detach them; unbind clears every bound field and throws if called a
 * second time.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PreAuditActivity_ViewBinding<T extends PreAuditActivity> implements Unbinder {
  protected T target;

  private View viewTitleLeftCustom;

  private View viewPreauditSkip;

  private View viewTvNext;

  @UiThread
  public PreAuditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails on a missing id, and the description names the field in that
    // error.
    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
    target.examine_setp1_spot = Utils.findRequiredViewAsType(source, R.id.examine_setp1_spot, "field 'examine_setp1_spot'", TextView.class);
    target.examine_setp2 = Utils.findRequiredViewAsType(source, R.id.examine_setp2, "field 'examine_setp2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preaudit_skip, "field 'preaudit_skip' and method 'onClick'");
    target.preaudit_skip = Utils.castView(view, R.id.preaudit_skip, "field 'preaudit_skip'", TextView.class);
    viewPreauditSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back title and Next have no field on the target, so they are looked up without a cast.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv1 = null;
    target.examine_setp1_spot = null;
    target.examine_setp2 = null;
    target.preaudit_skip = null;

    // Removing the listeners stops the retained views from calling onClick after the target is
    // released.
    viewPreauditSkip.setOnClickListener(null);
    viewPreauditSkip = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
