/*
 * ButterKnife binding for SetCommissionActivityV2. The constructor assigns the five view fields
 * from the source view and attaches debounced click listeners for title_left_custom, total_set and
 * bt_save, all of which call onViewClicked. unbind clears the fields and listeners and may run
 * only once.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SetCommissionActivityV2_ViewBinding<T extends SetCommissionActivityV2> implements Unbinder {
    /**
     * Cleared by unbind, after which a second call throws.
     */
    protected T target;

    @UiThread
    public SetCommissionActivityV2_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has a different type.
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mRecyclerViewLilv = Utils.findRequiredViewAsType(source, R.id.recyclerView_lilv, "field 'mRecyclerViewLilv'", RecyclerView.class);
        target.mEtZxf = Utils.findRequiredViewAsType(source, R.id.et_zxf, "field 'mEtZxf'", EditText.class);
        target.mRecyclerViewYcx = Utils.findRequiredViewAsType(source, R.id.recyclerView_ycx, "field 'mRecyclerViewYcx'", RecyclerView.class);
        target.mRecyclerViewCl = Utils.findRequiredViewAsType(source, R.id.recyclerView_cl, "field 'mRecyclerViewCl'", RecyclerView.class);
        // The three click-only views have no activity field, so this object keeps them in its own
        // fields for unbind to detach.
        viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        // Debounced listener: rapid repeat taps are suppressed before onViewClicked runs.
        viewTitleLeftCustom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTotalSet = Utils.findRequiredView(source, R.id.total_set, "method 'onViewClicked'");
        viewTotalSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bt_save reaches saveCommissionPlan through onViewClicked.
        viewBtSave = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
        viewBtSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws when the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextCustom = null;
        target.mRecyclerViewLilv = null;
        target.mEtZxf = null;
        target.mRecyclerViewYcx = null;
        target.mRecyclerViewCl = null;

        // Listeners are removed before the references are dropped, so the views keep no callback
        // into the activity.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewTotalSet.setOnClickListener(null);
        viewTotalSet = null;
        viewBtSave.setOnClickListener(null);
        viewBtSave = null;

        this.target = null;
    }

    private View viewTitleLeftCustom;

    private View viewTotalSet;

    private View viewBtSave;
}
