/*
 * Connects a MyDialog1ViewHolder to its inflated layout. It sets the three display fields and both
 * button fields, and routes clicks on the cancel and confirm views to the holder's two handler
 * methods. The clicked views are kept in this binding so that unbind can remove their listeners as
 * well as null the holder's fields.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MyDialog1ViewHolder_ViewBinding<T extends MyDialog1ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only to detach the click listener on unbind; the holder's tvCancel field points at the
     * same view.
     */
    private View tvCancelView;
    private View tvConfirmView;

    @UiThread
    public MyDialog1ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the error message names both
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener drops a click that follows another too closely. A quick double
        // tap therefore does not call the handler, and with it release or execute, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvConfirmClicked();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // calling into the released holder.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        this.target = null;
    }
}
