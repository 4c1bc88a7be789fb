/*
 * Connects ColleaguesDetailActivity to its layout: the constructor looks up eleven required views
 * by id in source and stores each in the activity's matching field. The back view, the name row
 * and the phone row also get listeners that call onClick, which tells them apart by view id. These
 * three views are also kept in this object's own fields, so unbind can remove their listeners
 * after nulling the activity's fields. unbind may run only once; a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class ColleaguesDetailActivity_ViewBinding<T extends ColleaguesDetailActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View nameLayoutView;

  private View phoneLayoutView;

  @UiThread
  public ColleaguesDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no click handler and are looked up and cast in one step; a missing view or
    // the wrong type throws.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The name row is stored both in the activity and in nameLayoutView, so unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The phone row is bound the same way as the name row, and its clicks also go to onClick.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onClick'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityColleaguesDetail = Utils.findRequiredViewAsType(source, R.id.activity_colleagues_detail, "field 'activityColleaguesDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means bindings were already cleared, so this rejects a repeated unbind.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.titlebar = null;
    target.head = null;
    target.nameTv = null;
    target.name = null;
    target.nameLayout = null;
    target.phoneTv = null;
    target.phoneLayout = null;
    target.activityColleaguesDetail = null;

    // Removing the listeners through the saved views means the activity is no longer held by the
    // click listeners once unbind finishes.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    this.target = null;
  }
}
