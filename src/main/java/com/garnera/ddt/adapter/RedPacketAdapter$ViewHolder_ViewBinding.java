/*
 * Binds the four view fields of a red packet row holder by looking up each one by resource id in
 * the source view, and clears them again in unbind.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class RedPacketAdapter$ViewHolder_ViewBinding<T extends RedPacketAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RedPacketAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The icon must be a CircleImageView; a missing id or another view type makes the lookup
        // throw with the quoted field name.
        target.packetItemIcon = Utils.findRequiredViewAsType(source, R.id.packet_item_icon, "field 'packetItemIcon'", CircleImageView.class);
        target.packetItemName = Utils.findRequiredViewAsType(source, R.id.packet_item_name, "field 'packetItemName'", TextView.class);
        target.packetItemStatus = Utils.findRequiredViewAsType(source, R.id.packet_item_status, "field 'packetItemStatus'", TextView.class);
        target.packetItemDate = Utils.findRequiredViewAsType(source, R.id.packet_item_date, "field 'packetItemDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.packetItemIcon = null;
        target.packetItemName = null;
        target.packetItemStatus = null;
        target.packetItemDate = null;

        this.target = null;
    }
}
