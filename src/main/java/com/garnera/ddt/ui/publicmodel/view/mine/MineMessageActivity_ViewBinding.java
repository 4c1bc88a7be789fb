/*
 * Connects MineMessageActivity's annotated fields to its layout views and routes its two title
 * clicks. The constructor stores the title text, the right title view, the list, the refresh
 * layout and the empty view in the activity's fields. The right title view and the left back view
 * each get a listener that calls the activity's onClick. unbind nulls the fields, detaches both
 * listeners and forgets the activity, and a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MineMessageActivity_ViewBinding<T extends MineMessageActivity> implements Unbinder {
    protected T target;

    /**
     * The two click views are kept here so their listeners can be removed after the activity's
     * fields are cleared.
     */
    private View titleRightView;

    private View titleLeftView;

    @UiThread
    public MineMessageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        // title_right_custom is both a field and a click target, so it is looked up once and the
        // same view gets the listener.
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
        target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.messageListview = Utils.findRequiredViewAsType(source, R.id.message_listview, "field 'messageListview'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.empty_list = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'empty_list'", LinearLayout.class);

        // title_left_custom has a click handler only, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.messageListview = null;
        target.swipeRefreshLayout = null;
        target.empty_list = null;

        // Removing the listeners drops the views' link to the captured activity before the
        // references go.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
