/*
 * Binds the four text views of one punch-record row into a PunchTheClockActivity.ViewHolder by
 * resource id, and clears them again on unbind. The constructor fills the holder's fields; unbind
 * nulls them and drops the target, so it may run only once.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PunchTheClockActivity$ViewHolder_ViewBinding<T extends PunchTheClockActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PunchTheClockActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.itemPunchLine = Utils.findRequiredViewAsType(source, R.id.item_punch_line, "field 'itemPunchLine'", TextView.class);
    target.itemPunchOrder = Utils.findRequiredViewAsType(source, R.id.item_punch_order, "field 'itemPunchOrder'", TextView.class);
    target.itemPunchDate = Utils.findRequiredViewAsType(source, R.id.item_punch_date, "field 'itemPunchDate'", TextView.class);
    target.itemPunchSite = Utils.findRequiredViewAsType(source, R.id.item_punch_site, "field 'itemPunchSite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemPunchLine = null;
    target.itemPunchOrder = null;
    target.itemPunchDate = null;
    target.itemPunchSite = null;

    this.target = null;
  }
}
