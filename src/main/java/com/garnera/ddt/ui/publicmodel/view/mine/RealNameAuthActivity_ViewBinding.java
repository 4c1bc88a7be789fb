/*
 * Binds a RealNameAuthActivity to views inside a source view. The constructor fills thirteen
 * fields on the activity with required views. It routes clicks on the commit button, the city
 * chooser and the title's left view to the activity's onClick. unbind reverses all of this and
 * drops the activity, so calling it a second time throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * 功能：实名认证 Activity的视图
 */

public class RealNameAuthActivity_ViewBinding<T extends RealNameAuthActivity> implements Unbinder {
  /**
   * The bound activity. Setting it to null in unbind marks the binding as cleared.
   */
  protected T target;

  private  View titleLeftCustomView;

  private View commitView;

  /**
   * Along with the other two private views, this is kept only so that its listener can be removed
   * in unbind.
   */
  private View chooseCityView;

  @UiThread
  public RealNameAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or the view is
    // not of the requested class.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit =
        Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // All three listeners forward to the same onClick, which tells commit, city chooser and back
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'authenticationName'",EditText.class);
    target.authenticationId = Utils.findRequiredViewAsType(source, R.id.authentication_id, "field 'authenticationId'",EditText.class);
    target.notAuthLayout = Utils.findRequiredViewAsType(source, R.id.not_auth_layout, "field 'notAuthLayout'", LinearLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.personalId = Utils.findRequiredViewAsType(source, R.id.personal_id, "field 'personalId'", TextView.class);
    target.authedLayout = Utils.findRequiredViewAsType(source, R.id.authed_layout, "field 'authedLayout'", LinearLayout.class);
    target.noticeMsg = Utils.findRequiredViewAsType(source, R.id.notice_msg, "field 'noticeMsg'", TextView.class);
    // The city chooser is both a field, whose text submitAuth reads as the city, and a click
    // target that opens ChooseCityActivity.
    view = Utils.findRequiredView(source, R.id.choose_city, "field 'mChooseCity' and method 'onClick'");
    target.mChooseCity = Utils.castView(view, R.id.choose_city, "field 'mChooseCity'", TextView.class);
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
    target.mLayoutChooseCity = Utils.findRequiredViewAsType(source, R.id.layout_choose_city, "field 'mLayoutChooseCity'", LinearLayout.class);
    target.mLayoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'mLayoutCity'", LinearLayout.class);
    // The title's left view gets a listener but no field on the activity, so unbind only detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the fields and views below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.commit = null;
    target.authenticationName = null;
    target.authenticationId = null;
    target.notAuthLayout = null;
    target.realName = null;
    target.personalId = null;
    target.authedLayout = null;
    target.noticeMsg = null;
    target.mChooseCity = null;
    target.mCity = null;
    target.mLayoutChooseCity = null;
    target.mLayoutCity = null;

    // All three listeners are detached, so the views stop calling the activity after unbind.
    commitView.setOnClickListener(null);
    commitView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    // Cleared last so the guard at the top trips on any further call.
    this.target = null;
  }
}
