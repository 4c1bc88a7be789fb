/*
 * Binds the close icon, the two sign text views and the commit button of SignInfoDialog.ViewHolder
 * by id and type, and unbind sets them and the target to null. ButterKnife.bind finds this class
 * through the holder's binary name plus _ViewBinding.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SignInfoDialog$ViewHolder_ViewBinding<T extends SignInfoDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignInfoDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing or has the wrong view type, Utils throws IllegalStateException naming
    // the quoted field.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", TextView.class);
    target.signLocation = Utils.findRequiredViewAsType(source, R.id.sign_location, "field 'signLocation'", TextView.class);
    target.signCommit = Utils.findRequiredViewAsType(source, R.id.sign_commit, "field 'signCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeBtn = null;
    target.signTime = null;
    target.signLocation = null;
    target.signCommit = null;

    this.target = null;
  }
}
