/*
 * Wires the customer-list screen's views into its fields and routes taps on three views to
 * onViewClicked. The constructor looks up each view by id and fails fast if a required one is
 * missing or of the wrong type. It keeps the clickable views so unbind can detach their listeners.
 * unbind then clears every field; it may run only once.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerManagerV2Activity_ViewBinding<T extends CustomerManagerV2Activity> implements Unbinder {
    /**
     * Set to null by unbind; the null check there detects a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View titleLeftView;
    private View titleRightView;
    private View searchView;

    @UiThread
    public CustomerManagerV2Activity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'mTitleLeftCustom' and method 'onViewClicked'");
        target.mTitleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'mTitleLeftCustom'", TextView.class);
        titleLeftView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap does not, for
        // example, open the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_rignt_iv, "field 'mTitleRightCustom' and method 'onViewClicked'");
        target.mTitleRightCustom = Utils.castView(view, R.id.title_rignt_iv, "field 'mTitleRightCustom'", ImageView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mNoLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'mNoLayout'", LinearLayout.class);
        // The search view gets a click handler but no field in the activity.
        view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // Calling unbind a second time throws, so the owner must call it exactly once, after
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitleLeftCustom = null;
        target.mTitleTextCustom = null;
        target.mTitleRightCustom = null;
        target.mTitlebar = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mNoLayout = null;

        // Detaching the listeners breaks their reference to the activity, so the views no longer
        // route clicks to a torn-down screen.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
