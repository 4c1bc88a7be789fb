/*
 * Binds a TableViewHolder to the four column TextViews of one repayment table row, and clears them
 * on unbind. Each row layout needs all four ids.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailMsgActivity$TableViewHolder_ViewBinding<T extends OrderCommitDetailMsgActivity.TableViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailMsgActivity$TableViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The columns are assigned in order, matching the four TableBean labels that the activity
    // writes into them.
    target.tableRow1 = Utils.findRequiredViewAsType(source, R.id.table_row1, "field 'tableRow1'", TextView.class);
    target.tableRow2 = Utils.findRequiredViewAsType(source, R.id.table_row2, "field 'tableRow2'", TextView.class);
    target.tableRow3 = Utils.findRequiredViewAsType(source, R.id.table_row3, "field 'tableRow3'", TextView.class);
    target.tableRow4 = Utils.findRequiredViewAsType(source, R.id.table_row4, "field 'tableRow4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableRow1 = null;
    target.tableRow2 = null;
    target.tableRow3 = null;
    target.tableRow4 = null;

    // Dropping the target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
