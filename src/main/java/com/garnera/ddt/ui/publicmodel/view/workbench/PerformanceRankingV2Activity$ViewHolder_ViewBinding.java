/*
 * Binds the six views of one ranking table row into a PerformanceRankingV2Activity.ViewHolder, and
 * clears them again. The constructor looks each id up under the row's inflated root view and casts
 * it to the widget type the holder field declares. unbind nulls the same six fields and then drops
 * the target, so the binding can be released only once.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PerformanceRankingV2Activity$ViewHolder_ViewBinding<T extends PerformanceRankingV2Activity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PerformanceRankingV2Activity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent from the row layout, so
    // every id listed here must exist in the row layout the activity inflates.
    target.tableView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'tableView'", LinearLayout.class);
    target.tableRow1Text = Utils.findRequiredViewAsType(source, R.id.table_row1_text, "field 'tableRow1Text'", TextView.class);
    target.tableRow1Image = Utils.findRequiredViewAsType(source, R.id.table_row1_image, "field 'tableRow1Image'", ImageView.class);
    target.tableRow2 = Utils.findRequiredViewAsType(source, R.id.table_row2, "field 'tableRow2'", TextView.class);
    target.tableRow3 = Utils.findRequiredViewAsType(source, R.id.table_row3, "field 'tableRow3'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tableView = null;
    target.tableRow1Text = null;
    target.tableRow1Image = null;
    target.tableRow2 = null;
    target.tableRow3 = null;
    target.bottomLine = null;

    // Clearing target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
