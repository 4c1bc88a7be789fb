/*
 * Connects RegisterStep2Activity's view fields to the views found in the source layout and sends
 * clicks on five views to its onViewClicked. The constructor fills the fields and attaches the
 * listeners; unbind clears both and can run only once, because a second call throws. The views
 * that take clicks are also kept in private fields so unbind can detach their listeners.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RegisterStep2Activity_ViewBinding<T extends RegisterStep2Activity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  private View viewPasswordVisible;

  private View viewGetStatusCode;

  private View viewTitleLeftCustom;

  private View viewRegisterAgreement;

  private View viewRegisterPasswordCommit;

  @UiThread
  public RegisterStep2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_visible, "field 'passwordVisible' and method 'onViewClicked'");
    target.passwordVisible = Utils.castView(view, R.id.password_visible, "field 'passwordVisible'", ImageView.class);
    viewPasswordVisible = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its re-enable runs on the
    // main thread, so a quick double tap on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerStatusCode = Utils.findRequiredViewAsType(source, R.id.register_status_code, "field 'registerStatusCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_status_code, "field 'getStatusCode' and method 'onViewClicked'");
    target.getStatusCode = Utils.castView(view, R.id.get_status_code, "field 'getStatusCode'", TextView.class);
    viewGetStatusCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, agreement and submit views have no field in the activity; only their listener is
    // set, and the view is kept here just so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClicked'");
    viewRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_password_commit, "method 'onViewClicked'");
    viewRegisterPasswordCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails this check because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleTextCustom = null;
    target.registerPhone = null;
    target.registerPassword = null;
    target.passwordVisible = null;
    target.registerStatusCode = null;
    target.getStatusCode = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    viewPasswordVisible.setOnClickListener(null);
    viewPasswordVisible = null;
    viewGetStatusCode.setOnClickListener(null);
    viewGetStatusCode = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
    viewRegisterPasswordCommit.setOnClickListener(null);
    viewRegisterPasswordCommit = null;

    this.target = null;
  }
}
