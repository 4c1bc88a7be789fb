/*
 * Fills the three views of a HolderText row: the name label, the EditText that HolderText filters
 * and watches, and the unit label; unbind clears all three and the target.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderText_ViewBinding<T extends HolderText> implements Unbinder {
  protected T target;

  @UiThread
  public HolderText_ViewBinding(T target, View source) {
    this.target = target;

    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    // Looked up as EditText because HolderText declares the field with that type, and the type is
    // checked on lookup.
    target.mFieldNameValue = Utils.findRequiredViewAsType(source, R.id.fieldNameValue, "field 'mFieldNameValue'", EditText.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFieldName = null;
    target.mFieldNameValue = null;
    target.mUnit = null;

    this.target = null;
  }
}
