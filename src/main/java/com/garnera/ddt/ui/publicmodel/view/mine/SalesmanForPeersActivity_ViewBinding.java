/*
 * ButterKnife binder for the peer list screen. It copies the title bar, list, empty view and
 * refresh layout into the activity's fields. It attaches a debounced click listener only to the
 * back title, which forwards to onClick. unbind nulls those fields, detaches that listener and
 * then clears target, so a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SalesmanForPeersActivity_ViewBinding<T extends SalesmanForPeersActivity> implements Unbinder {
    protected T target;

    /**
     * The only clicked view, kept so unbind can detach its listener.
     */
    private View viewTitleLeftCustom;

    @UiThread
    public SalesmanForPeersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        viewTitleLeftCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", ListView.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so the layout must provide all of these.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.detailList = null;
        target.emptyList = null;
        target.swipeRefreshLayout = null;

        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;

        this.target = null;
    }
}
