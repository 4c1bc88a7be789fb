/*
 * Looks up the name and value TextViews of a HolderSelect row and stores them in its fields;
 * ButterKnife.bind on a HolderSelect finds this class by name and constructs it, and unbind clears
 * the same fields.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderSelect_ViewBinding<T extends HolderSelect> implements Unbinder {
  protected T target;

  @UiThread
  public HolderSelect_ViewBinding(T target, View source) {
    this.target = target;

    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    target.mFieldNameValue = Utils.findRequiredViewAsType(source, R.id.fieldNameValue, "field 'mFieldNameValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFieldName = null;
    target.mFieldNameValue = null;

    this.target = null;
  }
}
