/*
 * Binds seven views of the invite screen into the activity's fields and gives the back and next
 * buttons debouncing click listeners that forward to the activity's onClick. Those two views are
 * also kept here so that unbind can remove their listeners. unbind nulls the activity's fields,
 * detaches both listeners and clears the target, and it throws if called a second time.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class InviteColleaguesActivity_ViewBinding<T extends InviteColleaguesActivity> implements Unbinder {
  protected T target;

  private View titleLeftCustomView;

  private View nextBtnView;

  @UiThread
  public InviteColleaguesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped and then cast, so the field, the stored reference and
    // the listener share one instance; a missing id or a view that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root LinearLayout is required like every other view here, so a layout without it fails
    // at binding time.
    target.activityInviteColleagues = Utils.findRequiredViewAsType(source, R.id.activity_invite_colleagues, "field 'activityInviteColleagues'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; the check runs before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.titlebar = null;
    target.vcode = null;
    target.nextBtn = null;
    target.activityInviteColleagues = null;

    // Removing the listeners releases the anonymous listeners, which capture target.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    this.target = null;
  }
}
