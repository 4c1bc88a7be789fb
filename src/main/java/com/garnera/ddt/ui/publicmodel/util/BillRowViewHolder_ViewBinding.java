/*
 * Binds a BillRowViewHolder's two TextViews from a source view by id and clears them again; unbind
 * drops the target, so a second unbind throws.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BillRowViewHolder_ViewBinding<T extends BillRowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillRowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class; the quoted
    // field name goes into that error message.
    target.walletOrderItemTitle = Utils.findRequiredViewAsType(source, R.id.wallet_order_item_title, "field 'walletOrderItemTitle'", TextView.class);
    target.walletOrderItemContent = Utils.findRequiredViewAsType(source, R.id.wallet_order_item_content, "field 'walletOrderItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletOrderItemTitle = null;
    target.walletOrderItemContent = null;

    this.target = null;
  }
}
