/*
 * Connects CheYiDaiHouseInfoFragment to its layout: it fills six view fields and sends clicks from
 * five views to the fragment's single onClick, which tells them apart by view id. Each listener is
 * a ButterKnife DebouncingOnClickListener, which drops a repeat click that arrives before the
 * first one is handled. unbind reverses every step and can run only once.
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

public class CheYiDaiHouseInfoFragment_ViewBinding<T extends CheYiDaiHouseInfoFragment> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View titleLeftCustomView;

  private View houseTypeView;

  private View houseStatusView;

  private View houseImagesView;

  private View nextStepView;

  @UiThread
  public CheYiDaiHouseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing from the layout or has the wrong view type; the
    // quoted text names the field in that error.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.houseStatusText = Utils.findRequiredViewAsType(source, R.id.house_status_text, "field 'houseStatusText'", TextView.class);
    target.houseTypeText = Utils.findRequiredViewAsType(source, R.id.house_type_text, "field 'houseTypeText'", TextView.class);
    target.houseImagesText = Utils.findRequiredViewAsType(source, R.id.house_images_text, "field 'houseImagesText'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // Each clickable view forwards to the same onClick, so adding a button needs both a binding
    // here and a case in that switch.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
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
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.houseStatusText = null;
    target.houseTypeText = null;
    target.houseImagesText = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it alive.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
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
