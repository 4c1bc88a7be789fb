/*
 * Binds HolderImageUpload's two TextView fields to the row's fieldName and fieldNameValue views,
 * and releases them on unbind.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderImageUpload_ViewBinding<T extends HolderImageUpload> implements Unbinder {
    protected T target;

    @UiThread
    public HolderImageUpload_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the
        // row layout must contain both ids.
        target.mFieldName = Utils.findRequiredViewAsType(source, R.id.fieldName, "field 'mFieldName'", TextView.class);
        target.mFieldNameValue = Utils.findRequiredViewAsType(source, R.id.fieldNameValue, "field 'mFieldNameValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFieldName = null;
        target.mFieldNameValue = null;

        this.target = null;
    }
}
