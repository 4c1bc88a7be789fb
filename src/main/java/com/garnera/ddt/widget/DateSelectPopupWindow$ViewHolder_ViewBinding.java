/*
 * Connects the five date TextViews of DateSelectPopupWindow's ViewHolder to views in the inflated
 * popup layout, and clears those references again on unbind. The constructor fills the holder's
 * fields, while unbind empties them and drops the held target, so unbind can run only once.
 */
package com.garnera.ddt.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class DateSelectPopupWindow$ViewHolder_ViewBinding<T extends DateSelectPopupWindow.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DateSelectPopupWindow$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be a TextView, so a wrong
    // layout fails at bind time rather than on first use.
    target.dateItem1 = Utils.findRequiredViewAsType(source, R.id.date_item1, "field 'dateItem1'", TextView.class);
    target.dateItem2 = Utils.findRequiredViewAsType(source, R.id.date_item2, "field 'dateItem2'", TextView.class);
    target.dateItem3 = Utils.findRequiredViewAsType(source, R.id.date_item3, "field 'dateItem3'", TextView.class);
    target.dateItem4 = Utils.findRequiredViewAsType(source, R.id.date_item4, "field 'dateItem4'", TextView.class);
    target.dateItem5 = Utils.findRequiredViewAsType(source, R.id.date_item5, "field 'dateItem5'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateItem1 = null;
    target.dateItem2 = null;
    target.dateItem3 = null;
    target.dateItem4 = null;
    target.dateItem5 = null;

    this.target = null;
  }
}
