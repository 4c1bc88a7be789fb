/*
 * Binds the views of a BImproveActivity through ButterKnife. The constructor fills six
 * OptionItemView fields and hooks click listeners onto two more views, and unbind() undoes all of
 * it. The back and submit views both call the same target.onViewClicked(View), so the activity
 * tells them apart by the view it receives. Call unbind() once after construction: it sets target
 * to null, so a second call throws IllegalStateException.
 */
package com.garnera.ddt.ui.borrower.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.OptionItemView;

public class BImproveActivity_ViewBinding<T extends BImproveActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind() can remove the back view's click listener.
   */
  private View backView;

  private View submitView;

  @UiThread
  public BImproveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an OptionItemView. The
    // quoted text names the field in that error message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", OptionItemView.class);
    target.itemLicense = Utils.findRequiredViewAsType(source, R.id.item_license, "field 'itemLicense'", OptionItemView.class);
    target.itemBrand = Utils.findRequiredViewAsType(source, R.id.item_brand, "field 'itemBrand'", OptionItemView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", OptionItemView.class);
    target.itemLegend = Utils.findRequiredViewAsType(source, R.id.item_legend, "field 'itemLegend'", OptionItemView.class);
    target.itemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'itemCity'", OptionItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Guards against a second unbind(), since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no views once it is unbound.
    target.itemName = null;
    target.itemLicense = null;
    target.itemBrand = null;
    target.itemTime = null;
    target.itemLegend = null;
    target.itemCity = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls back
    // into the target.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
