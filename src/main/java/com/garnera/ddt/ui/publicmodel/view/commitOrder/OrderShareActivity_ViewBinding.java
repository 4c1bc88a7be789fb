/*
 * Connects OrderShareActivity's eight view fields and four buttons to the views inside source,
 * following ButterKnife's Unbinder pattern. Every lookup is required, so a missing id or a view of
 * the wrong type fails in the constructor with a message naming the field or method. All four
 * buttons send their clicks to the same onViewClicked, which switches on the view id. unbind
 * undoes the setup: it nulls the activity's fields, removes the listeners, and clears target, so a
 * second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class OrderShareActivity_ViewBinding<T extends OrderShareActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and unbind checks for that to catch a second
   * call.
   */
  protected T target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View viewClose;

  private View viewWechat;

  private View viewFriends;

  private View viewAlbum;

  @UiThread
  public OrderShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.orderShareIcon = Utils.findRequiredViewAsType(source, R.id.order_share_icon, "field 'orderShareIcon'", CircleImageView.class);
    target.orderShareDetail = Utils.findRequiredViewAsType(source, R.id.order_share_detail, "field 'orderShareDetail'", TextView.class);
    target.orderShareMoney = Utils.findRequiredViewAsType(source, R.id.order_share_money, "field 'orderShareMoney'", TextView.class);
    target.orderShareType = Utils.findRequiredViewAsType(source, R.id.order_share_type, "field 'orderShareType'", TextView.class);
    target.orderSharePeriod = Utils.findRequiredViewAsType(source, R.id.order_share_period, "field 'orderSharePeriod'", TextView.class);
    target.orderShareDate = Utils.findRequiredViewAsType(source, R.id.order_share_date, "field 'orderShareDate'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", LinearLayout.class);
    target.orderShareQr = Utils.findRequiredViewAsType(source, R.id.order_share_qr, "field 'orderShareQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_share_close, "method 'onViewClicked'");
    viewClose = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread re-enables it, so a
    // double tap does not start two shares or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_share_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_share_friends, "method 'onViewClicked'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_share_album, "method 'onViewClicked'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping views after the bindings are released.
    target.orderShareIcon = null;
    target.orderShareDetail = null;
    target.orderShareMoney = null;
    target.orderShareType = null;
    target.orderSharePeriod = null;
    target.orderShareDate = null;
    target.shareView = null;
    target.orderShareQr = null;

    // Removing each listener breaks the reference from the button back to the activity through
    // target.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;

    // Cleared last; this is the value that the guard at the top of unbind checks.
    this.target = null;
  }
}
