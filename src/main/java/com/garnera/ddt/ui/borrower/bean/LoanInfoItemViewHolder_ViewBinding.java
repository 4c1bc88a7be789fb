/*
 * Assigns the eight view fields of a LoanInfoItemViewHolder from a source view, and on unbind sets
 * each back to null so the holder no longer keeps the views. Every lookup is required: a missing
 * id or a view of another type throws with the field name in the message. The binding can be
 * unbound only once.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LoanInfoItemViewHolder_ViewBinding<T extends LoanInfoItemViewHolder> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
     * used up.
     */
    protected T target;


    @UiThread
    public LoanInfoItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
        target.tvDealcount = Utils.findRequiredViewAsType(source, R.id.tv_dealcount, "field 'tvDealcount'", TextView.class);
        target.tvLoanscope = Utils.findRequiredViewAsType(source, R.id.tv_loanscope, "field 'tvLoanscope'", TextView.class);
        target.tvLoantime = Utils.findRequiredViewAsType(source, R.id.tv_loantime, "field 'tvLoantime'", TextView.class);
        target.tvLoanterm = Utils.findRequiredViewAsType(source, R.id.tv_loanterm, "field 'tvLoanterm'", TextView.class);
        target.tvBusinesstype = Utils.findRequiredViewAsType(source, R.id.tv_businesstype, "field 'tvBusinesstype'", TextView.class);
        // The row container must be a LinearLayout and the image must be an ImageView. A view of
        // another type under these ids makes the cast fail at bind time rather than at first use.
        target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
        target.itemImage = Utils.findRequiredViewAsType(source,R.id.item_image,"field 'itemImage'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTypename = null;
        target.tvDealcount = null;
        target.tvLoanscope = null;
        target.tvLoantime = null;
        target.tvLoanterm = null;
        target.tvBusinesstype = null;
        target.linItem = null;
        target.itemImage = null;
        this.target = null;
    }
}
