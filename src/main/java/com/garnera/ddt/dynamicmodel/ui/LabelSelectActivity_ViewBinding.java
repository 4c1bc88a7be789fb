/*
 * Wires LabelSelectActivity to its layout: it finds the tag flow layout, the remark field, the
 * remark container, the remaining-count text and the right title button, then assigns them to the
 * activity's fields. Both title buttons are routed to the activity's onClick through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LabelSelectActivity_ViewBinding<T extends LabelSelectActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove their listeners.
   */
  private View viewTitleRight;

  private View viewTitleLeft;

  @UiThread
  public LabelSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tagflow = Utils.findRequiredViewAsType(source, R.id.tagflow, "field 'tagflow'", TagFlowLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.relRemark = Utils.findRequiredViewAsType(source, R.id.rel_remark, "field 'relRemark'", RelativeLayout.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    // The right title button is both the tvRight field and a click target, which lets the activity
    // show or hide the save action it triggers.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.title_right_custom, "field 'tvRight'", TextView.class);
    viewTitleRight = view;
    // Debouncing filters rapid repeat taps, so save cannot send a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left title button is only a click target; onClick finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeft = view;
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
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagflow = null;
    target.etRemark = null;
    target.relRemark = null;
    target.tvRemain = null;
    target.tvRight = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    // Clearing target last marks the bindings as released for the check above.
    this.target = null;
  }
}
