/*
 * Binds the five views that NewsListActivity uses into its fields and sends taps on the title's
 * left button to onViewClicked(), which takes no arguments. Each lookup throws
 * IllegalStateException with the quoted description when an id is missing or its view has another
 * class. unbind may run once: it nulls the fields, removes the listener and clears target, so a
 * repeated call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class NewsListActivity_ViewBinding<T extends NewsListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listener, which captures target.
     */
    private View viewTitleLeft;

    @UiThread
    public NewsListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.lvNews = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lvNews'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
        target.rgExchange = Utils.findRequiredViewAsType(source, R.id.rg_exchange, "field 'rgExchange'", RadioGroup.class);
        View view;
        // Bound only for its click. No field in the activity holds this view.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        viewTitleLeft = view;
        // Debounced, so a double tap calls onViewClicked once. The view is not passed on because
        // the handler takes no parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second call, because target is cleared last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleTextCustom = null;
        target.lvNews = null;
        target.swipeRefreshLayout = null;
        target.emptyList = null;
        target.rgExchange = null;

        // The listener is removed before the reference is dropped, because it keeps the activity
        // reachable from the view.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;

        // Cleared last, so the guard above sees the binding as cleared only once all of the
        // clean-up is done.
        this.target = null;
    }
}
