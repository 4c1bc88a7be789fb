/*
 * Binds HouseModelInfoActivity's six view fields from a root view and routes clicks on five views
 * to the activity's single onClick. It uses ButterKnife's debouncing listener, which suppresses
 * rapid repeat taps. The constructor does every lookup at once and fails as soon as a required
 * view is missing. unbind reverses each step and may run only once.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HouseModelInfoActivity_ViewBinding<T extends HouseModelInfoActivity> implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View titleLeftView;

  private View houseTypeView;

  private View houseStatusView;

  private View houseImagesView;

  private View nextStepView;

  @UiThread
  public HouseModelInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    // The string names the field in that error.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.houseStatusText = Utils.findRequiredViewAsType(source, R.id.house_status_text, "field 'houseStatusText'", TextView.class);
    target.houseTypeText = Utils.findRequiredViewAsType(source, R.id.house_type_text, "field 'houseTypeText'", TextView.class);
    target.houseImagesText = Utils.findRequiredViewAsType(source, R.id.house_images_text, "field 'houseImagesText'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // Each clickable view gets its own listener, but all of them forward to the same onClick,
    // which then switches on the view id.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_type, "method 'onClick'");
    houseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_status, "method 'onClick'");
    houseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_images, "method 'onClick'");
    houseImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.titleTextCustom = null;
    target.houseStatusText = null;
    target.houseTypeText = null;
    target.houseImagesText = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // keeps a reference to the target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    houseTypeView.setOnClickListener(null);
    houseTypeView = null;
    houseStatusView.setOnClickListener(null);
    houseStatusView = null;
    houseImagesView.setOnClickListener(null);
    houseImagesView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
