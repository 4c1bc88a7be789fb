/*
 * Attaches the four views of a customer label group header to a CustomerAdapter.GroupViewHolder
 * and detaches them again. The constructor finds each view by id in the header layout and fails
 * when one is missing or of another type. unbind nulls the fields and the held target, so a second
 * call throws.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerAdapter$GroupViewHolder_ViewBinding<T extends CustomerAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableImg = Utils.findRequiredViewAsType(source, R.id.expandable_img, "field 'expandableImg'", ImageView.class);
    target.customerLable = Utils.findRequiredViewAsType(source, R.id.customer_lable, "field 'customerLable'", TextView.class);
    target.customerCount = Utils.findRequiredViewAsType(source, R.id.customer_count, "field 'customerCount'", TextView.class);
    // In the header layout bottom_line must be a LinearLayout, because the adapter sets its
    // padding through this field.
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind gets past this check, because the target is cleared at the end of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableImg = null;
    target.customerLable = null;
    target.customerCount = null;
    target.bottomLine = null;

    this.target = null;
  }
}
