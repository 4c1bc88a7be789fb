/*
 * Connects the house info fragment to its inflated layout. The constructor fills six view fields
 * and routes clicks on five views to the fragment's onClick, and unbind() reverses both so the
 * fragment keeps no references to a discarded view. Each lookup is required, so a layout missing
 * any of these ids fails at bind time. The constructor is meant for the UI thread once the layout
 * exists, and unbind() for a single call.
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

public class CheYiDaiHouseInfoFragment_ViewBinding<T extends CheYiDaiHouseInfoFragment> implements Unbinder {
  /**
   * Bound fragment. unbind() sets it to null, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The five clickable views are not written into fragment fields, so these references let
   * unbind() reach them without another lookup.
   */
  private View viewTitleLeft;

  private View viewHouseType;

  private View viewHouseStatus;

  private View viewHouseImages;

  private View viewNextStep;

  @UiThread
  public CheYiDaiHouseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.houseStatusText = Utils.findRequiredViewAsType(source, R.id.house_status_text, "field 'houseStatusText'", TextView.class);
    target.houseTypeText = Utils.findRequiredViewAsType(source, R.id.house_type_text, "field 'houseTypeText'", TextView.class);
    target.houseImagesText = Utils.findRequiredViewAsType(source, R.id.house_images_text, "field 'houseImagesText'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeft = view;
    // Every click goes to the fragment's onClick, which switches on view id. The debouncing
    // listener ignores clicks until a task posted after the previous click has run on the main
    // thread.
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
    // A repeated unbind throws here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.houseStatusText = null;
    target.houseTypeText = null;
    target.houseImagesText = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Listeners are removed so that a late click cannot reach a fragment whose view fields are now
    // null.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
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
