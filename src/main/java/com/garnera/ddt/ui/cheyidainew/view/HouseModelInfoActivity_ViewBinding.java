/*
 * Binds HouseModelInfoActivity's views and clicks. The constructor stores five TextViews and the
 * header RelativeLayout in the activity's fields, and gives five clickable ids a debouncing
 * listener that calls the activity's onClick(View), which switches on the view id. unbind() clears
 * those fields, removes the five listeners and drops the target; it throws if the binding was
 * already cleared.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
  protected T target;

  private View viewTitleLeftCustom;

  private View viewHouseType;

  private View viewHouseStatus;

  private View viewHouseImages;

  private View viewNextStep;

  /**
   * Any id missing from source, or a view of the wrong class, throws IllegalStateException here,
   * so the layout must define all eleven ids.
   */
  @UiThread
  public HouseModelInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.houseStatusText = Utils.findRequiredViewAsType(source, R.id.house_status_text, "field 'houseStatusText'", TextView.class);
    target.houseTypeText = Utils.findRequiredViewAsType(source, R.id.house_type_text, "field 'houseTypeText'", TextView.class);
    target.houseImagesText = Utils.findRequiredViewAsType(source, R.id.house_images_text, "field 'houseImagesText'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // The click-only views are kept in view* fields solely for unbind(); the activity holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_type, "method 'onClick'");
    viewHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_status, "method 'onClick'");
    viewHouseStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_images, "method 'onClick'");
    viewHouseImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    viewNextStep = view;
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

    target.titleTextCustom = null;
    target.houseStatusText = null;
    target.houseTypeText = null;
    target.houseImagesText = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Each listener captured target, so removing it stops clicks from reaching a finished activity
    // and lets the activity be released.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewHouseType.setOnClickListener(null);
    viewHouseType = null;
    viewHouseStatus.setOnClickListener(null);
    viewHouseStatus = null;
    viewHouseImages.setOnClickListener(null);
    viewHouseImages = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    this.target = null;
  }
}
