/*
 * Butter Knife binder for ModifyLoginPwdActivity. The constructor finds each annotated view in the
 * source hierarchy, casts it to the declared type and writes it into the activity's
 * package-visible field. It also routes clicks on the back text, the eye icon and the action
 * button to the activity's single onClick. unbind reverses all of this and may be called only
 * once; a second call throws because target has already been cleared.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class ModifyLoginPwdActivity_ViewBinding<T extends ModifyLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners, held so unbind can detach those listeners again.
   */
  private View titleLeftCustomView;

  private View passwordVisibleView;

  private View resetPhoneNextStepView;

  @UiThread
  public ModifyLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the exception message
    // uses this description to name the field and method.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.resetPhoneStatusCode = Utils.findRequiredViewAsType(source, R.id.reset_phone_status_code, "field 'resetPhoneStatusCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_visible, "field 'passwordVisible' and method 'onClick'");
    target.passwordVisible = Utils.castView(view, R.id.password_visible, "field 'passwordVisible'", ImageView.class);
    passwordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.modify_pwd_note = Utils.findRequiredViewAsType(source, R.id.modify_pwd_note, "field 'modify_pwd_note'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_phone_next_step, "field 'reset_phone_next_step' and method 'onClick'");
    target.reset_phone_next_step = Utils.castView(view, R.id.reset_phone_next_step, "field 'reset_phone_next_step'", Button.class);
    resetPhoneNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.resetPhoneStatusCode = null;
    target.passwordVisible = null;
    target.modify_pwd_note = null;
    target.reset_phone_next_step = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    passwordVisibleView.setOnClickListener(null);
    passwordVisibleView = null;
    resetPhoneNextStepView.setOnClickListener(null);
    resetPhoneNextStepView = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
