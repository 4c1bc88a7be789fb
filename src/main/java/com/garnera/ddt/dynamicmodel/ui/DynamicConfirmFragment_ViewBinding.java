/*
 * Connects DynamicConfirmFragment to its layout. The constructor finds the list view and the two
 * step views in source, stores them in the fragment's fields, and sends clicks on both step views
 * to onViewClicked through a DebouncingOnClickListener. unbind undoes all of this in the same
 * order.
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

public class DynamicConfirmFragment_ViewBinding<T extends DynamicConfirmFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View preStepView;

  private View nextStepView;

  @UiThread
  public DynamicConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'preStep' and method 'onViewClicked'");
    target.preStep = Utils.castView(view, R.id.pre_step, "field 'preStep'", TextView.class);
    preStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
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
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.preStep = null;
    target.nextStep = null;

    preStepView.setOnClickListener(null);
    preStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
