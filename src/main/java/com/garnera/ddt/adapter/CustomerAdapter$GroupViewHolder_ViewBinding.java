package com.garnera.ddt.adapter;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.garnera.ddt.R;

public class CustomerAdapter$GroupViewHolder_ViewBinding<T extends CustomerAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  @an
  public CustomerAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableImg = e.b(source, R.id.expandable_img, "field 'expandableImg'", ImageView.class);
    target.customerLable = e.b(source, R.id.customer_lable, "field 'customerLable'", TextView.class);
    target.customerCount = e.b(source, R.id.customer_count, "field 'customerCount'", TextView.class);
    target.bottomLine = e.b(source, R.id.bottom_line, "field 'bottomLine'", LinearLayout.class);
  }

  @Override
  @i
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null only after all fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableImg = null;
    target.customerLable = null;
    target.customerCount = null;
    target.bottomLine = null;

    this.target = null;
  }
}
