/*
 * Connects BCydLoanExplainActivity's annotated fields and click handler to the views found in a
 * source view, and undoes the connection in unbind. The constructor looks up each required view by
 * id, casting it when the field has a specific type. Clicks on the back title and the submit
 * button both go to onViewClicked through debouncing listeners. Both clicked views are kept so
 * that unbind can detach their listeners and clear every field. Bindings can be cleared only once.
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

public class BCydLoanExplainActivity_ViewBinding<T extends BCydLoanExplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; submit is kept for the same
   * reason.
   */
  private View viewTitleLeftCustom;

  private View viewSubmit;

  @UiThread
  public BCydLoanExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing from the layout; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onViewClicked'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    viewTitleLeftCustom = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.itemHead = Utils.findRequiredView(source, R.id.item_head, "field 'itemHead'");
    target.itemProperty = Utils.findRequiredView(source, R.id.item_property, "field 'itemProperty'");
    target.itemCondition = Utils.findRequiredView(source, R.id.item_condition, "field 'itemCondition'");
    target.itemMaterial = Utils.findRequiredView(source, R.id.item_material, "field 'itemMaterial'");
    target.itemExplain = Utils.findRequiredView(source, R.id.item_explain, "field 'itemExplain'");
    // Submit has no field on the activity, so it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.itemHead = null;
    target.itemProperty = null;
    target.itemCondition = null;
    target.itemMaterial = null;
    target.itemExplain = null;

    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
