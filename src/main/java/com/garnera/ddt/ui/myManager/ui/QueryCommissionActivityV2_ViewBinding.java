/*
 * ButterKnife binding for QueryCommissionActivityV2. The constructor looks up each required view
 * in the source view, stores it in the activity's package-visible fields and attaches click
 * listeners that forward to onViewClicked. unbind undoes all of this.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class QueryCommissionActivityV2_ViewBinding<T extends QueryCommissionActivityV2> implements Unbinder {
    /**
     * Becomes null once unbind has run, and a second unbind then throws.
     */
    protected T target;

    @UiThread
    public QueryCommissionActivityV2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so the layout must contain every id used here.
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mTvZxf = Utils.findRequiredViewAsType(source, R.id.tv_zxf, "field 'mTvZxf'", TextView.class);
        // layout_zxf is both a bound field and a click target. It is looked up once, cast to
        // LinearLayout and also kept in viewLayoutZxf so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.layout_zxf, "field 'mLayoutZxf' and method 'onViewClicked'");
        target.mLayoutZxf = Utils.castView(view, R.id.layout_zxf, "field 'mLayoutZxf'", LinearLayout.class);
        viewLayoutZxf = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutYcxtc = Utils.findRequiredViewAsType(source, R.id.layout_ycxtc, "field 'mLayoutYcxtc'", LinearLayout.class);
        target.mLayoutCltc = Utils.findRequiredViewAsType(source, R.id.layout_cltc, "field 'mLayoutCltc'", LinearLayout.class);
        target.mRecyclerViewYcx = Utils.findRequiredViewAsType(source, R.id.recyclerView_ycx, "field 'mRecyclerViewYcx'", RecyclerView.class);
        target.mRecyclerViewCl = Utils.findRequiredViewAsType(source, R.id.recyclerView_cl, "field 'mRecyclerViewCl'", RecyclerView.class);
        // title_left_custom is only a click target and has no field in the activity, so the view
        // is held only here.
        viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        viewTitleLeftCustom.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextCustom = null;
        target.mTvZxf = null;
        target.mLayoutZxf = null;
        target.mLayoutYcxtc = null;
        target.mLayoutCltc = null;
        target.mRecyclerViewYcx = null;
        target.mRecyclerViewCl = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the activity.
        viewLayoutZxf.setOnClickListener(null);
        viewLayoutZxf = null;
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;

        this.target = null;
    }

    private View viewLayoutZxf;

    private View viewTitleLeftCustom;
}
