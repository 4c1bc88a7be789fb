/*
 * ButterKnife binding for HolderAddrSelect. It fills the holder's two TextView fields from the
 * item view by id, and clears them again on unbind.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderAddrSelect_ViewBinding<T extends HolderAddrSelect> implements Unbinder {
  protected T target;

  @UiThread
  public HolderAddrSelect_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // goes into the error message.
    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    target.mFieldNameValue = Utils.findRequiredViewAsType(source, R.id.fieldNameValue, "field 'mFieldNameValue'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFieldName = null;
    target.mFieldNameValue = null;

    this.target = null;
  }
}
