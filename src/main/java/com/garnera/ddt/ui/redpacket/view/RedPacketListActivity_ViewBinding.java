/*
 * Binds the list screen's six views into fields of a RedPacketListActivity and sends taps on the
 * title's left view to its no-argument onClick, which finishes the activity. The constructor fails
 * if any view is missing or has the wrong type. unbind nulls the fields, removes the listener and
 * drops the target, and it throws if called a second time.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RedPacketListActivity_ViewBinding<T extends RedPacketListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listener; the target has no field for this view.
     */
    private View viewTitleLeftCustom;

    @UiThread
    public RedPacketListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.redPacketList = Utils.findRequiredViewAsType(source, R.id.red_packet_list, "field 'redPacketList'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyNotice = Utils.findRequiredViewAsType(source, R.id.empty_notice, "field 'emptyNotice'", TextView.class);
        // Assigns the looked-up view to both the local variable and the field in one step.
        View view = viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's handler takes no argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleTextCustom = null;
        target.redPacketList = null;
        target.swipeRefreshLayout = null;
        target.emptyList = null;
        target.emptyImage = null;
        target.emptyNotice = null;

        // Removing the listener releases its captured reference to the target.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        this.target = null;
    }
}
