/*
 * Binds the six views of a message row to a MineMassageAdapter.ViewHolder and releases them later.
 * Each field is filled from the row by id, and the lookup fails if a view is missing or of another
 * type. unbind clears every field and the stored target, after which another unbind throws.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MineMassageAdapter$ViewHolder_ViewBinding<T extends MineMassageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineMassageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    target.messageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'messageDate'", TextView.class);
    // messageStatus is the marker the adapter shows while an entry's status is "1", and delete is
    // the per-row control whose taps go to the delete listener.
    target.messageStatus = Utils.findRequiredViewAsType(source, R.id.message_status, "field 'messageStatus'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already released, so the call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageIcon = null;
    target.messageTitle = null;
    target.messageContent = null;
    target.messageDate = null;
    target.messageStatus = null;
    target.delete = null;

    this.target = null;
  }
}
