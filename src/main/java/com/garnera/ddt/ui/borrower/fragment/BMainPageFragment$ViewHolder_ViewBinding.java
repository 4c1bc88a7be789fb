/*
 * Generated ButterKnife binder that fills a BMainPageFragment.ViewHolder with the icon, input,
 * unit and hint views found under the given row view, and clears them again on unbind.
 */
package com.garnera.ddt.ui.borrower.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BMainPageFragment$ViewHolder_ViewBinding<T extends BMainPageFragment.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BMainPageFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are relative to source, the row's root view, so each ViewHolder gets its own row's
    // children even though both rows use the same ids.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binder throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIcon = null;
    target.etContent = null;
    target.tvUnit = null;
    target.tvHint = null;

    this.target = null;
  }
}
