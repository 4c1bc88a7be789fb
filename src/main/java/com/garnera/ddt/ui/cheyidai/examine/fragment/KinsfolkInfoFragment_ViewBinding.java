/*
 * Connects a KinsfolkInfoFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's matching field, and routes taps on tv_last and tv_next to the
 * fragment's onClick through Butter Knife's debouncing listener. unbind reverses every step and
 * may be called only once.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class KinsfolkInfoFragment_ViewBinding<T extends KinsfolkInfoFragment> implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind throws.
     */
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners after the fragment's fields have been
     * nulled.
     */
    private View tvLastView;
    private View tvNextView;

    @UiThread
    public KinsfolkInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // source.
        target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);

        View tvLast = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
        target.tvLast = Utils.castView(tvLast, R.id.tv_last, "field 'tvLast'", TextView.class);
        tvLastView = tvLast;
        // The debouncing listener drops further taps until the main thread has run its queued
        // re-enable, so a quick double tap reaches onClick once.
        tvLast.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View tvNext = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(tvNext, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = tvNext;
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
        target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcv1 = null;
        target.tvLast = null;
        target.tvNext = null;
        target.tvSubtitle = null;
        target.user_info = null;
        target.head_userinfo_layout = null;

        // Listeners are removed from the saved views, so the views no longer call into the
        // fragment.
        tvLastView.setOnClickListener(null);
        tvLastView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        this.target = null;
    }
}
