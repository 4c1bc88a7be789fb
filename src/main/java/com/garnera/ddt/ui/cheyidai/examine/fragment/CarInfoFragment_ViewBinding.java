/*
 * Looks up eight views in a fragment's layout and stores them in the fragment's fields. Three of
 * them (the vehicle image and the last and next text views) are wired to the fragment's single
 * onClick through debounced listeners. The constructor does all the binding, and unbind reverses
 * it by clearing the fields, detaching the three listeners and dropping the target. Since unbind
 * nulls the target, a second call throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CarInfoFragment_ViewBinding<T extends CarInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener, because the matching fragment field is
   * already nulled by then.
   */
  private View ivVehicleView;

  private View tvLastView;

  private View tvNextView;

  @UiThread
  public CarInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.iv_vehicle, "field 'ivVehicle' and method 'onClick'");
    target.ivVehicle = Utils.castView(view, R.id.iv_vehicle, "field 'ivVehicle'", ImageView.class);
    ivVehicleView = view;
    // Suppresses clicks that follow another in quick succession, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so onClick has to tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivVehicleBadge = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_badge, "field 'ivVehicleBadge'", ImageView.class);
    target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as released, so a repeat call fails here instead of calling
    // setOnClickListener on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivVehicle = null;
    target.recyclerView = null;
    target.tvLast = null;
    target.tvNext = null;
    target.ivVehicleBadge = null;
    target.image_recognize_tip = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Each listener captures target, so clearing them stops these views from keeping the fragment
    // reachable after unbind.
    ivVehicleView.setOnClickListener(null);
    ivVehicleView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
