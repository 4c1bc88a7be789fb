/*
 * Binds HolderQr's label, QR image and refresh button fields to the row's views, and releases all
 * three on unbind.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderQr_ViewBinding<T extends HolderQr> implements Unbinder {
    protected T target;

    @UiThread
    public HolderQr_ViewBinding(final T target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or the view has the wrong type, so the
        // layout must contain all three ids.
        target.mFieldName = Utils.findRequiredViewAsType(view, R.id.fieldName, "field 'mFieldName'", TextView.class);
        target.mInfoAuth = Utils.findRequiredViewAsType(view, R.id.info_auth, "field 'mInfoAuth'", ImageView.class);
        target.mRefreshQr = Utils.findRequiredViewAsType(view, R.id.refresh_qr, "field 'mRefreshQr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mFieldName = null;
        target.mInfoAuth = null;
        target.mRefreshQr = null;

        this.target = null;
    }
}
