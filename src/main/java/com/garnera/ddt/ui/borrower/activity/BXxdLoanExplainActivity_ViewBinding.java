/*
 * Connects BXxdLoanExplainActivity's fields and clicks to a root view. The constructor looks up
 * each required view by id and stores it in the target's fields. It routes clicks on the title
 * left view and the submit button to onViewClicked through debouncing listeners. unbind reverses
 * this once, clearing the target's fields and both listeners; a second call throws.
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

public class BXxdLoanExplainActivity_ViewBinding<T extends BXxdLoanExplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept, like submitView, so unbind can detach the click listener after the target's fields are
   * cleared.
   */
  private View titleLeftCustomView;

  private View submitView;

  @UiThread
  public BXxdLoanExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title left view serves as both a field and a click source, so it is found once, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onViewClicked'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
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
    // The submit button is only a click source, so it is held here rather than on the target.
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
    // A null target means unbind already ran; failing here prevents clearing listeners on views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.itemHead = null;
    target.itemProperty = null;
    target.itemCondition = null;
    target.itemMaterial = null;
    target.itemExplain = null;

    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
