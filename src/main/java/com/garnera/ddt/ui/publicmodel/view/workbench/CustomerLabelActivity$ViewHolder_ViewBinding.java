/*
 * Binds the label_name EditText and the lable_check ImageView of one label row into a
 * CustomerLabelActivity.ViewHolder, and clears both again in unbind; neither view gets a click
 * listener here, so nothing but the target is kept.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerLabelActivity$ViewHolder_ViewBinding<T extends CustomerLabelActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerLabelActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", EditText.class);
    target.lableCheck = Utils.findRequiredViewAsType(source, R.id.lable_check, "field 'lableCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelName = null;
    target.lableCheck = null;

    this.target = null;
  }
}
