/*
 * Looks up the name label and the LinearLayout of a HolderShow row and assigns them to its fields,
 * which HolderShow then styles per editor style; unbind sets both back to null.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderShow_ViewBinding<T extends HolderShow> implements Unbinder {
  protected T target;

  @UiThread
  public HolderShow_ViewBinding(T target, View source) {
    this.target = target;

    target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFieldName = null;
    target.layout = null;

    this.target = null;
  }
}
