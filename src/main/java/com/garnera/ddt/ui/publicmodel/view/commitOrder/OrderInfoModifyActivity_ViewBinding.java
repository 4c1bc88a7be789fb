/*
 * Wires OrderInfoModifyActivity's five annotated fields to views found under a source view and
 * routes clicks on three ids to the activity's onClick. Required lookups go through ButterKnife's
 * Utils, which throws when an id is missing or has the wrong type. The clickable views are kept so
 * unbind can detach their listeners before it nulls the fields and target.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderInfoModifyActivity_ViewBinding<T extends OrderInfoModifyActivity> implements Unbinder {
    protected T target;

    private View titleLeftClickView;
    private View titleRightClickView;
    /**
     * The loan_commit view has no field on the activity; this reference exists only to clear its
     * listener.
     */
    private View loanCommitClickView;

    /**
     * Must run on the UI thread once the source view holds the layout, or the required lookups
     * throw.
     */
    @UiThread
    public OrderInfoModifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftClickView = view;
        // Debouncing keeps a fast double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
        target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        titleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.detail_info_layout = Utils.findRequiredViewAsType(source, R.id.detail_info_layout, "field 'detail_info_layout'", LinearLayout.class);
        target.empty_list = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'empty_list'", LinearLayout.class);
        // Only a click target is requested here; the description names just the method because no
        // field receives this view.
        view = Utils.findRequiredView(source, R.id.loan_commit, "method 'onClick'");
        loanCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.detail_info_layout = null;
        target.empty_list = null;

        // Removing the listeners breaks the link from each view back to the activity through
        // target.
        titleLeftClickView.setOnClickListener(null);
        titleLeftClickView = null;
        titleRightClickView.setOnClickListener(null);
        titleRightClickView = null;
        loanCommitClickView.setOnClickListener(null);
        loanCommitClickView = null;

        this.target = null;
    }
}
