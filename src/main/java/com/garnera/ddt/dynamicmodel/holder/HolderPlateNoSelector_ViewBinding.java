/*
 * Binds HolderPlateNoSelector's two TextView fields to the row's fieldName and fieldNameValue
 * views, and releases them on unbind.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * 车牌获取 ViewBinding
 */

public class HolderPlateNoSelector_ViewBinding<T extends HolderPlateNoSelector> implements Unbinder {
    protected T target;

    @UiThread
    public HolderPlateNoSelector_ViewBinding(T target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the
        // row layout must contain both ids.
        target.mFieldName = Utils.findRequiredViewAsType(view, R.id.fieldName, "field 'mFieldName'", TextView.class);
        target.mFieldNameValue = Utils.findRequiredViewAsType(view, R.id.fieldNameValue, "field 'mFieldNameValue'", TextView.class);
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
