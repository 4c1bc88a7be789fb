/*
 * Binds a TableItemViewHolder's six views from a source view by id and later clears them. The
 * constructor stores the target first, then looks up each required view in field order. unbind
 * nulls every field and drops the target, so each binding can be released only once.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class TableItemViewHolder_ViewBinding<T extends TableItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TableItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted field
    // name goes into that error.
    target.walletTableCheckbox = Utils.findRequiredViewAsType(source, R.id.wallet_table_checkbox, "field 'walletTableCheckbox'", ImageView.class);
    target.walletTableItem1 = Utils.findRequiredViewAsType(source, R.id.wallet_table_item1, "field 'walletTableItem1'", TextView.class);
    target.walletTableLayout1 = Utils.findRequiredViewAsType(source, R.id.wallet_table_layout1, "field 'walletTableLayout1'", RelativeLayout.class);
    target.walletTableItem2 = Utils.findRequiredViewAsType(source, R.id.wallet_table_item2, "field 'walletTableItem2'", TextView.class);
    target.walletTableItem3 = Utils.findRequiredViewAsType(source, R.id.wallet_table_item3, "field 'walletTableItem3'", TextView.class);
    target.walletTableItem4 = Utils.findRequiredViewAsType(source, R.id.wallet_table_item4, "field 'walletTableItem4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletTableCheckbox = null;
    target.walletTableItem1 = null;
    target.walletTableLayout1 = null;
    target.walletTableItem2 = null;
    target.walletTableItem3 = null;
    target.walletTableItem4 = null;

    this.target = null;
  }
}
