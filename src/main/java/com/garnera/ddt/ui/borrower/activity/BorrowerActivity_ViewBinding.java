/*
 * Connects BorrowerActivity's radio group field to a root view and clears it again on unbind.
 * Calling unbind a second time throws, because the target is nulled after the first call.
 */
package com.garnera.ddt.ui.borrower.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BorrowerActivity_ViewBinding<T extends BorrowerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BorrowerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup requires the view to exist and be a RadioGroup.
    target.rgBorrower = Utils.findRequiredViewAsType(source, R.id.rg_borrower, "field 'rgBorrower'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgBorrower = null;

    this.target = null;
  }
}
