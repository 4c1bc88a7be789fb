/*
 * Binds the title, content and button views of the confirmation layout into a
 * ComfirmDialog.ViewHolder and releases them in unbind. Each binding can be released once; a
 * second unbind throws because the target is already cleared.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class ComfirmDialog$ViewHolder_ViewBinding<T extends ComfirmDialog.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ComfirmDialog$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A lookup throws, naming the field, if its id is absent from the layout or the view is
        // not a TextView.
        target.dialogComfirmTitle = Utils.findRequiredViewAsType(source, R.id.dialog_comfirm_title, "field 'dialogComfirmTitle'", TextView.class);
        target.dialogComfirmContent = Utils.findRequiredViewAsType(source, R.id.dialog_comfirm_content, "field 'dialogComfirmContent'", TextView.class);
        target.dialogComfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_comfirm_btn, "field 'dialogComfirmBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogComfirmTitle = null;
        target.dialogComfirmContent = null;
        target.dialogComfirmBtn = null;

        // Nulled after the fields so the check above rejects repeat calls.
        this.target = null;
    }
}
