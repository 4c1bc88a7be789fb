/*
 * Wires DynamicOrderFragment to its layout: it finds the RecyclerView and the previous-step
 * TextView and assigns them to the fragment's fields, and it routes clicks on both step buttons to
 * onViewClicked. unbind undoes all of this.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class DynamicOrderFragment_ViewBinding<T extends DynamicOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View viewPreStep;

  private View viewNextStep;

  @UiThread
  public DynamicOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'preStep' and method 'onViewClicked'");
    target.preStep = Utils.castView(view, R.id.pre_step, "field 'preStep'", TextView.class);
    viewPreStep = view;
    // A debouncing listener filters rapid repeated clicks, so one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next-step view has no field in the fragment; it is only a click target.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    viewNextStep = view;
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
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.preStep = null;

    viewPreStep.setOnClickListener(null);
    viewPreStep = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    this.target = null;
  }
}
