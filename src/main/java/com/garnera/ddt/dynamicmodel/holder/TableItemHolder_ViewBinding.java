/*
 * Performs TableItemHolder's view lookup. The constructor finds each of the four views by id in
 * the source view and assigns it to the target's field, and unbind sets those fields to null and
 * drops the target.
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

public class TableItemHolder_ViewBinding<T extends TableItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TableItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // a layout without these ids fails at bind time.
        target.modeIcon = Utils.findRequiredViewAsType(source, R.id.mode_icon, "field 'modeIcon'", ImageView.class);
        target.completeIcon = Utils.findRequiredViewAsType(source, R.id.complete_icon, "field 'completeIcon'", ImageView.class);
        target.modeName = Utils.findRequiredViewAsType(source, R.id.mode_name, "field 'modeName'", TextView.class);
        target.modeLine = Utils.findRequiredViewAsType(source, R.id.mode_line, "field 'modeLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.modeIcon = null;
        target.completeIcon = null;
        target.modeName = null;
        target.modeLine = null;

        this.target = null;
    }
}
