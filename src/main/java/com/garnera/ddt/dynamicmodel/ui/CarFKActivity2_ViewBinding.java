/*
 * Connects CarFKActivity2's view fields and its onClick handler to the inflated layout, and
 * releases them again. The constructor finds five required views by id and casts each one to its
 * field type. It also attaches debounced click listeners to the title back button and to both hide
 * views, each forwarding to target.onClick. unbind clears those fields, the listeners and the
 * target reference.
 */
package com.garnera.ddt.dynamicmodel.ui;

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

public class CarFKActivity2_ViewBinding<T extends CarFKActivity2> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a second unbind detects this and
     * throws.
     */
    protected T target;
    /**
     * These views are held only so that unbind can remove their click listeners.
     */
    private View viewTitleLeftCustom;
    private View viewFmHide2;
    private View viewTvHide2;

    @UiThread
    public CarFKActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'indexableLayout'", IndexableLayout.class);
        target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);
        target.linRcv2 = Utils.findRequiredViewAsType(source, R.id.lin_rcv2, "field 'linRcv2'", LinearLayout.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.mSearchBar, "field 'mSearchBar'", MySearchBarView.class);
        target.xrcvSearch = Utils.findRequiredViewAsType(source, R.id.xrcv_search, "field 'xrcvSearch'", XRecyclerView.class);
        viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        viewTitleLeftCustom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewFmHide2 = Utils.findRequiredView(source, R.id.fm_hide2, "method 'onClick'");
        viewFmHide2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewTvHide2 = Utils.findRequiredView(source, R.id.tv_hide2, "method 'onClick'");
        viewTvHide2.setOnClickListener(new DebouncingOnClickListener() {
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
        // Calling unbind a second time throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.indexableLayout = null;
        target.rcv2 = null;
        target.linRcv2 = null;
        target.mSearchBar = null;
        target.xrcvSearch = null;

        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewFmHide2.setOnClickListener(null);
        viewFmHide2 = null;
        viewTvHide2.setOnClickListener(null);
        viewTvHide2 = null;

        this.target = null;
    }
}
