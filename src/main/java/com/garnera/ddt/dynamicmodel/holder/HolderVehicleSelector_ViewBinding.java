/*
 * Attaches the name and value TextViews of a HolderVehicleSelector when ButterKnife.bind runs, and
 * unbind sets both fields and its own target back to null.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderVehicleSelector_ViewBinding<T extends HolderVehicleSelector> implements Unbinder {
  protected T target;

  @UiThread
  public HolderVehicleSelector_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row view.
    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    target.mFieldNameValue = Utils.findRequiredViewAsType(source, R.id.fieldNameValue, "field 'mFieldNameValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFieldName = null;
    target.mFieldNameValue = null;

    this.target = null;
  }
}
