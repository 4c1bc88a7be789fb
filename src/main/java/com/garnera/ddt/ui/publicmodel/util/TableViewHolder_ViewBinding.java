/*
 * Binds TableViewHolder's title and walletTableContain from a source view by id, failing if either
 * is missing or of another class, and clears both on unbind.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class TableViewHolder_ViewBinding<T extends TableViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TableViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.walletTableTitle = Utils.findRequiredViewAsType(source, R.id.wallet_table_title, "field 'walletTableTitle'", TextView.class);
    target.walletTableContain = Utils.findRequiredViewAsType(source, R.id.wallet_table_contain, "field 'walletTableContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletTableTitle = null;
    target.walletTableContain = null;

    this.target = null;
  }
}
