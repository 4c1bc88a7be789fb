/*
 * Binds the four column TextViews of one repayment-table row into a TableViewHolder and clears
 * them on unbind. All four ids must exist in the inflated row layout, or construction fails.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailActivity$TableViewHolder_ViewBinding<T extends OrderCommitDetailActivity.TableViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailActivity$TableViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Columns 1 to 4 take a row's lab1 to lab4 in order. The header row fills them with sequence,
    // due date, total amount and status labels, and every other row fills them with one
    // instalment's values.
    target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.table_row1, "field 'tableRow1'", TextView.class);
    target.tableRow2 = Utils.findRequiredViewAsType(source, R.id.table_row2, "field 'tableRow2'", TextView.class);
    target.tableRow3 = Utils.findRequiredViewAsType(source, R.id.table_row3, "field 'tableRow3'", TextView.class);
    target.tableRow4 = Utils.findRequiredViewAsType(source, R.id.table_row4, "field 'tableRow4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is rejected, so each binding instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableRow1 = null;
    target.tableRow2 = null;
    target.tableRow3 = null;
    target.tableRow4 = null;

    this.target = null;
  }
}
