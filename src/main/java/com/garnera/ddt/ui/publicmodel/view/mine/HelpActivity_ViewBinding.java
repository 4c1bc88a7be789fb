/*
 * Binds HelpActivity's two text fields and gives four views debouncing click listeners that all
 * forward to the activity's onClick, which switches on the view id. The clickable views are kept
 * in private fields only so that unbind can detach their listeners. unbind then nulls the
 * activity's fields and the target, and it throws if run a second time.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View titleLeftCustomView;

  private View contactServiceView;

  private View userFeedbackView;

  private View userAgreementView;

  @UiThread
  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or the view is not a TextView, so the activity
    // never receives a null here.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    // None of the four click targets has a field on the activity, so the only reference to each is
    // held in this binding, and one handler serves all of them.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service, "method 'onClick'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_feedback, "method 'onClick'");
    userFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops a second pass from touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.versionName = null;

    // Detaching releases the anonymous listeners, each of which captures the activity through
    // target.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;

    this.target = null;
  }
}
