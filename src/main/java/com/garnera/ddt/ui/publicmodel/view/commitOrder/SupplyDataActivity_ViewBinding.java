/*
 * Connects SupplyDataActivity's four view fields and five click targets to views inside source;
 * ButterKnife.bind(this) in the activity's onCreate runs this constructor. Every lookup is
 * required, so a missing id or a view of the wrong type fails with a message naming the field or
 * method. Each click target sends its click to onViewClicked, which switches on the view id.
 * unbind nulls the fields, removes the listeners, and clears target; calling it a second time
 * throws.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SupplyDataActivity_ViewBinding<T extends SupplyDataActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null when the bindings are cleared, which is what the unbind
   * guard checks.
   */
  protected T target;

  /**
   * The click target views are held only so that unbind can remove their listeners.
   */
  private View viewTitleLeft;

  private View viewFkConditionInfo;

  private View viewCollateralInfo;

  private View viewContractInfo;

  private View viewCommit;

  @UiThread
  public SupplyDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mFkConditionMsg = Utils.findRequiredViewAsType(source, R.id.fkConditionMsg, "field 'mFkConditionMsg'", TextView.class);
    target.mLayoutFkConditionInfo = Utils.findRequiredViewAsType(source, R.id.layout_fkConditionInfo, "field 'mLayoutFkConditionInfo'", LinearLayout.class);
    target.mFkConditionText = Utils.findRequiredViewAsType(source, R.id.fkConditionText, "field 'mFkConditionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeft = view;
    // Debounced listener: a second click is ignored until the main thread re-enables clicks, so
    // the commit button cannot submit twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fkConditionInfo, "method 'onViewClicked'");
    viewFkConditionInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collateralInfo, "method 'onViewClicked'");
    viewCollateralInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contractInfo, "method 'onViewClicked'");
    viewContractInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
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
    // Throws when the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextCustom = null;
    target.mFkConditionMsg = null;
    target.mLayoutFkConditionInfo = null;
    target.mFkConditionText = null;

    // Removing each listener drops the button's reference back to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewFkConditionInfo.setOnClickListener(null);
    viewFkConditionInfo = null;
    viewCollateralInfo.setOnClickListener(null);
    viewCollateralInfo = null;
    viewContractInfo.setOnClickListener(null);
    viewContractInfo = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Cleared last so that a later unbind call hits the guard.
    this.target = null;
  }
}
