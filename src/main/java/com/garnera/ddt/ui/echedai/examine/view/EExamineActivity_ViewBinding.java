/*
 * Connects the activity's three annotated view fields to views found by id in the given source
 * view, and clears them again on unbind.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class EExamineActivity_ViewBinding<T extends EExamineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EExamineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at once if the view is missing or has another type.
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoview = null;
    target.titleRightCustom = null;
    target.titleTextCustom = null;

    this.target = null;
  }
}
