/*
 * Binds the five views of SetAllCommissionDialog.ViewHolder from the given root by id and type,
 * and unbind sets them and the target to null. ButterKnife.bind finds this class by the holder's
 * binary name plus _ViewBinding, so the name must match the holder.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SetAllCommissionDialog$ViewHolder_ViewBinding<T extends SetAllCommissionDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetAllCommissionDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils throws IllegalStateException naming the quoted field when an id is missing or its view
    // has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mCb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCb'", CheckBox.class);
    target.mNegetive = Utils.findRequiredViewAsType(source, R.id.negetive, "field 'mNegetive'", TextView.class);
    target.mPositive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'mPositive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mMessage = null;
    target.mCb = null;
    target.mNegetive = null;
    target.mPositive = null;

    this.target = null;
  }
}
