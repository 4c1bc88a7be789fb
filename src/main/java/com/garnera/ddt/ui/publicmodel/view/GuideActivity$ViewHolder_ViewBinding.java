/*
 * Generated ButterKnife binding that fills the three TextView fields of GuideActivity.ViewHolder
 * from the given view and clears them again on unbind.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class GuideActivity$ViewHolder_ViewBinding<T extends GuideActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in its message.
    target.guideBorrow = Utils.findRequiredViewAsType(source, R.id.guide_borrow, "field 'guideBorrow'", TextView.class);
    target.guideManager = Utils.findRequiredViewAsType(source, R.id.guide_manager, "field 'guideManager'", TextView.class);
    target.guideExperience = Utils.findRequiredViewAsType(source, R.id.guide_experience, "field 'guideExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.guideBorrow = null;
    target.guideManager = null;
    target.guideExperience = null;

    this.target = null;
  }
}
