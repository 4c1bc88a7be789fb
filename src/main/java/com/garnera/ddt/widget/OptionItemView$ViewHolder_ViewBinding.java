/*
 * Fills the six view fields of an OptionItemView.ViewHolder by id from an inflated layout, and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.garnera.ddt.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OptionItemView$ViewHolder_ViewBinding<T extends OptionItemView.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OptionItemView$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source layout or the view is not of the
    // given class, so the layout must contain all six ids.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvJin = Utils.findRequiredViewAsType(source, R.id.tv_jin, "field 'tvJin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIcon = null;
    target.tvContent = null;
    target.etContent = null;
    target.tvUnit = null;
    target.cbCheck = null;
    target.tvJin = null;

    this.target = null;
  }
}
