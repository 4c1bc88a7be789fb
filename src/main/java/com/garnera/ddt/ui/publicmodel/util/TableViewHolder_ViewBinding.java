package com.garnera.ddt.ui.publicmodel.util;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.garnera.ddt.R;

/**
 * Binding for TableViewHolder; sets both fields from source and clears them in unbind.
 */
public class TableViewHolder_ViewBinding<T extends TableViewHolder> implements Unbinder {
  protected T target;

  @an
  public TableViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.walletTableTitle = e.b(source, R.id.wallet_table_title, "field 'walletTableTitle'", TextView.class);
    target.walletTableContain = e.b(source, R.id.wallet_table_contain, "field 'walletTableContain'", LinearLayout.class);
  }

  @Override
  @i
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletTableTitle = null;
    target.walletTableContain = null;

    this.target = null;
  }
}
