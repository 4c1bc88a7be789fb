package com.garnera.ddt.adapter;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.garnera.ddt.R;

public class CustomerAdapter$ChildViewHolder_ViewBinding<T extends CustomerAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @an
  public CustomerAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomLine = e.b(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
    target.customerName = e.b(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerPhone = e.b(source, R.id.customer_phone, "field 'customerPhone'", TextView.class);
    target.sendMessage = e.b(source, R.id.customer_send_message, "field 'sendMessage'", ImageView.class);
    target.callPhone = e.b(source, R.id.customer_call_phone, "field 'callPhone'", ImageView.class);
  }

  @Override
  @i
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the row's views.
    target.bottomLine = null;
    target.customerName = null;
    target.customerPhone = null;
    target.sendMessage = null;
    target.callPhone = null;

    this.target = null;
  }
}
