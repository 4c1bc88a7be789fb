/*
 * Binds the four views of one receiver row to a RedPacketActivity.ViewHolder. The constructor
 * looks up each view by id inside the given row view and casts it to the field's type, failing if
 * a required view is absent. unbind clears those fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class RedPacketActivity$ViewHolder_ViewBinding<T extends RedPacketActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RedPacketActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only inside source, so rows that reuse the same ids do not clash.
    target.grabUserIcon = Utils.findRequiredViewAsType(source, R.id.grab_user_icon, "field 'grabUserIcon'", CircleImageView.class);
    target.grabUserName = Utils.findRequiredViewAsType(source, R.id.grab_user_name, "field 'grabUserName'", TextView.class);
    target.grabUserDate = Utils.findRequiredViewAsType(source, R.id.grab_user_date, "field 'grabUserDate'", TextView.class);
    target.grabedMoney = Utils.findRequiredViewAsType(source, R.id.grabed_money, "field 'grabedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.grabUserIcon = null;
    target.grabUserName = null;
    target.grabUserDate = null;
    target.grabedMoney = null;

    this.target = null;
  }
}
