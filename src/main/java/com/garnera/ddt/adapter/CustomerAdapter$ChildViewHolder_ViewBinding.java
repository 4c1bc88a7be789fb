/*
 * Wires the five views of a customer contact row into a CustomerAdapter.ChildViewHolder and later
 * releases them. The constructor looks up each view by id in the inflated row and stores it on the
 * holder. unbind clears those fields and the stored holder, and it can succeed only once per
 * binding.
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

public class CustomerAdapter$ChildViewHolder_ViewBinding<T extends CustomerAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the given type.
    // Here bottomLine is a TextView, whereas the group row uses the same id for a LinearLayout.
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customerPhone'", TextView.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.customer_send_message, "field 'sendMessage'", ImageView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.customer_call_phone, "field 'callPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected with an exception
    // instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomLine = null;
    target.customerName = null;
    target.customerPhone = null;
    target.sendMessage = null;
    target.callPhone = null;

    this.target = null;
  }
}
