/*
 * Links FeedBackActivity's two view fields to the inflated layout and clears them later. The
 * constructor looks up et_info and tv_left in the source view by id and type. unbind nulls both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not an EditText.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInfo = null;
    target.tvLeft = null;

    this.target = null;
  }
}
