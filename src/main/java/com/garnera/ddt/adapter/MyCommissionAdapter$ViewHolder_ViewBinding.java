/*
 * Binds the seven view fields of a commission row holder. The constructor looks up each view in
 * the given source view by resource id and stores it on the holder. unbind clears those fields and
 * the held reference. ButterKnife.bind in the holder's constructor reaches this class through the
 * holder's binary name, so the lookups run once for each inflated row.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MyCommissionAdapter$ViewHolder_ViewBinding<T extends MyCommissionAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyCommissionAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // If the id is missing from the layout or the view has another type, the lookup throws an
        // exception naming the quoted field, so the row layout must contain all seven ids.
        target.walletItemIcon = Utils.findRequiredViewAsType(source, R.id.wallet_item_icon, "field 'walletItemIcon'", ImageView.class);
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.walletMoney = Utils.findRequiredViewAsType(source, R.id.wallet_money, "field 'walletMoney'", TextView.class);
        target.walletStatus = Utils.findRequiredViewAsType(source, R.id.wallet_status, "field 'walletStatus'", TextView.class);
        target.line15 = Utils.findRequiredViewAsType(source, R.id.line_15, "field 'line15'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.walletItemIcon = null;
        target.titleNameTv = null;
        target.timeTv = null;
        target.walletMoney = null;
        target.walletStatus = null;
        target.line15 = null;
        target.line = null;

        this.target = null;
    }
}
