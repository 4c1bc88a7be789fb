/*
 * Binds BXddLoanExplainActivity's views through ButterKnife. title_left_custom is looked up once
 * and used both as the titleLeftCustom field and as a click source. tv_submit only gets a
 * listener, and the five item views are stored as plain Views. Both listeners call the same
 * onViewClicked(View). unbind() clears all of this and sets target to null, so calling it twice
 * throws IllegalStateException.
 */
package com.garnera.ddt.ui.borrower.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BXddLoanExplainActivity_ViewBinding<T extends BXddLoanExplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove this listener.
   */
  private View titleLeftView;

  private View submitView;

  @UiThread
  public BXddLoanExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. The quoted text names both in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // Stored as plain Views without a type check. The view holders that initParams builds over
    // them find their own children.
    target.itemHead = Utils.findRequiredView(source, R.id.item_head, "field 'itemHead'");
    target.itemProperty = Utils.findRequiredView(source, R.id.item_property, "field 'itemProperty'");
    target.itemCondition = Utils.findRequiredView(source, R.id.item_condition, "field 'itemCondition'");
    target.itemMaterial = Utils.findRequiredView(source, R.id.item_material, "field 'itemMaterial'");
    target.itemExplain = Utils.findRequiredView(source, R.id.item_explain, "field 'itemExplain'");
    // The submit view gets a listener but is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    // A second unbind() stops here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.itemHead = null;
    target.itemProperty = null;
    target.itemCondition = null;
    target.itemMaterial = null;
    target.itemExplain = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // call into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
