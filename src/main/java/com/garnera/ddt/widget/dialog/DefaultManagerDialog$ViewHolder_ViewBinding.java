/*
 * Binds the manager-name text and confirm button of the default-manager layout into a
 * DefaultManagerDialog.ViewHolder. unbind nulls both fields and then the target, so each binding
 * can be released only once.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class DefaultManagerDialog$ViewHolder_ViewBinding<T extends DefaultManagerDialog.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DefaultManagerDialog$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is not found under source or the view is not a
        // TextView.
        target.default_channel_manager = Utils.findRequiredViewAsType(source, R.id.default_channel_manager, "field 'default_channel_manager'", TextView.class);
        target.comfirm_bt = Utils.findRequiredViewAsType(source, R.id.comfirm_bt, "field 'comfirm_bt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.default_channel_manager = null;
        target.comfirm_bt = null;

        this.target = null;
    }
}
