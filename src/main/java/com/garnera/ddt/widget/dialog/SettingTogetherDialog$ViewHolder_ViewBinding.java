/*
 * Binds the two EditTexts, the GridLayout and the two buttons of SettingTogetherDialog.ViewHolder
 * by id and type, and unbind sets them and the target to null. ButterKnife.bind finds this class
 * through the holder's binary name plus _ViewBinding, so the name must follow the holder.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SettingTogetherDialog$ViewHolder_ViewBinding<T extends SettingTogetherDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettingTogetherDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils throws IllegalStateException with the quoted field name when an id is missing or its
    // view has another type.
    target.mEtTitalTc = Utils.findRequiredViewAsType(source, R.id.et_tital_tc, "field 'mEtTitalTc'", EditText.class);
    target.mEtTotalCs = Utils.findRequiredViewAsType(source, R.id.et_total_cs, "field 'mEtTotalCs'", EditText.class);
    target.mGridlayout = Utils.findRequiredViewAsType(source, R.id.gridlayout, "field 'mGridlayout'", GridLayout.class);
    target.mCancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'mCancle'", TextView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtTitalTc = null;
    target.mEtTotalCs = null;
    target.mGridlayout = null;
    target.mCancle = null;
    target.mConfirm = null;

    this.target = null;
  }
}
