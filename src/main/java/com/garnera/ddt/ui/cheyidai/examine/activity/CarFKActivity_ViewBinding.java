/*
 * Binds CarFKActivity's layout to its activity. Five views are looked up by id and stored in the
 * activity's fields, with rcv_1 typed as an IndexableLayout. Three views, the title back button
 * and the two series-panel hide controls, have their clicks routed to the activity's onClick.
 * Those three are kept here so unbind can detach them; unbind nulls every field it set and may run
 * only once.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnera.ddt.R;
import com.garnera.ddt.widget.MySearchBarView;

import me.yokeyword.indexablerv.IndexableLayout;

public class CarFKActivity_ViewBinding<T extends CarFKActivity> implements Unbinder {
    protected T target;
    private View titleLeftView;
    private View fmHide2View;
    private View tvHide2View;

    @UiThread
    public CarFKActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // A missing id or a view of another type throws IllegalStateException naming the quoted
        // field, so layout edits that break these lookups fail when the activity opens.
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'indexableLayout'", IndexableLayout.class);
        target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);
        target.linRcv2 = Utils.findRequiredViewAsType(source, R.id.lin_rcv2, "field 'linRcv2'", LinearLayout.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.mSearchBar, "field 'mSearchBar'", MySearchBarView.class);
        target.xrcvSearch = Utils.findRequiredViewAsType(source, R.id.xrcv_search, "field 'xrcvSearch'", XRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftView = view;
        // The debouncing listener ignores a click that arrives before the previous one is released
        // on the next main-loop pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fm_hide2, "method 'onClick'");
        fmHide2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hide2, "method 'onClick'");
        tvHide2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.indexableLayout = null;
        target.rcv2 = null;
        target.linRcv2 = null;
        target.mSearchBar = null;
        target.xrcvSearch = null;
        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        fmHide2View.setOnClickListener(null);
        fmHide2View = null;
        tvHide2View.setOnClickListener(null);
        tvHide2View = null;

        this.target = null;
    }
}
