/*
 * Binds the views of the order-confirm ViewHolder. The constructor looks up each view by id in the
 * given root, casts it to the field's type and stores it on the holder, and unbind clears those
 * fields again. ButterKnife.bind finds this class by the holder's binary name plus the
 * _ViewBinding suffix, so the class name must match the holder exactly. The field names and ids
 * here must stay in step with the @BindView annotations on the holder.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class OrderDetailComfirmDialog$ViewHolder_ViewBinding<T extends OrderDetailComfirmDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailComfirmDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, Utils throws IllegalStateException, and
    // the quoted field description goes into that message.
    target.orderComfirmIcon = Utils.findRequiredViewAsType(source, R.id.order_comfirm_icon, "field 'orderComfirmIcon'", CircleImageView.class);
    target.orderComfirmMoney = Utils.findRequiredViewAsType(source, R.id.order_comfirm_money, "field 'orderComfirmMoney'", TextView.class);
    target.orderComfirmType = Utils.findRequiredViewAsType(source, R.id.order_comfirm_type, "field 'orderComfirmType'", TextView.class);
    target.orderComfirmPeriod = Utils.findRequiredViewAsType(source, R.id.order_comfirm_period, "field 'orderComfirmPeriod'", TextView.class);
    target.orderComfirmPercent = Utils.findRequiredViewAsType(source, R.id.order_comfirm_percent, "field 'orderComfirmPercent'", TextView.class);
    target.orderComfirmButton = Utils.findRequiredViewAsType(source, R.id.order_comfirm_button, "field 'orderComfirmButton'", Button.class);
    target.orderComfirmNotice = Utils.findRequiredViewAsType(source, R.id.order_comfirm_notice, "field 'orderComfirmNotice'", TextView.class);
    target.orderComfirmClose = Utils.findRequiredViewAsType(source, R.id.order_comfirm_close, "field 'orderComfirmClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderComfirmIcon = null;
    target.orderComfirmMoney = null;
    target.orderComfirmType = null;
    target.orderComfirmPeriod = null;
    target.orderComfirmPercent = null;
    target.orderComfirmButton = null;
    target.orderComfirmNotice = null;
    target.orderComfirmClose = null;

    this.target = null;
  }
}
