/*
 * ButterKnife binding for HolderDLOCR. It fills the notice text and the two license image views,
 * and sends clicks on the license image to onViewClicked through a DebouncingOnClickListener. The
 * clicked view is kept so that unbind can remove the listener before it clears the fields.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderDLOCR_ViewBinding<T extends HolderDLOCR> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View viewDrivingLicense;

  @UiThread
  public HolderDLOCR_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", TextView.class);
    // The view is looked up once as a plain View so it can take the listener, then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.driving_license, "field 'mDrivingLicense' and method 'onViewClicked'");
    target.mDrivingLicense = Utils.castView(view, R.id.driving_license, "field 'mDrivingLicense'", ImageView.class);
    viewDrivingLicense = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDrivingLicenseStatus = Utils.findRequiredViewAsType(source, R.id.driving_license_status, "field 'mDrivingLicenseStatus'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNotice = null;
    target.mDrivingLicense = null;
    target.mDrivingLicenseStatus = null;

    // The listener is removed before the reference is dropped, so the view can no longer call into
    // a holder that has been unbound.
    viewDrivingLicense.setOnClickListener(null);
    viewDrivingLicense = null;

    this.target = null;
  }
}
