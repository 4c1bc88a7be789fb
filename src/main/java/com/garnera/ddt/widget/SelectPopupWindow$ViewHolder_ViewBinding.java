/*
 * Binds the two option TextViews of a SelectPopupWindow.ViewHolder from the popup layout and nulls
 * them on unbind.
 */
package com.garnera.ddt.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SelectPopupWindow$ViewHolder_ViewBinding<T extends SelectPopupWindow.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPopupWindow$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if date_item1 or date_item2 is missing from the inflated view or is not a TextView.
    target.dateItem1 = Utils.findRequiredViewAsType(source, R.id.date_item1, "field 'dateItem1'", TextView.class);
    target.dateItem2 = Utils.findRequiredViewAsType(source, R.id.date_item2, "field 'dateItem2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateItem1 = null;
    target.dateItem2 = null;

    this.target = null;
  }
}
