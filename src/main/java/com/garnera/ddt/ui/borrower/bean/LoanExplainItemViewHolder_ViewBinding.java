/*
 * Fills the four view fields of a LoanExplainItemViewHolder from a source view and clears them
 * again on unbind. Each lookup throws an exception naming the field when the id is missing or the
 * view has the wrong type. A second unbind is rejected.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LoanExplainItemViewHolder_ViewBinding<T extends LoanExplainItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LoanExplainItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing or mistyped view stops the constructor
        // and leaves the later fields unset.
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed per binding: after it, target is null, so any repeat call
        // ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNo = null;
        target.tvTitle = null;
        target.cbCheck = null;
        target.tvContent = null;

        this.target = null;
    }
}
