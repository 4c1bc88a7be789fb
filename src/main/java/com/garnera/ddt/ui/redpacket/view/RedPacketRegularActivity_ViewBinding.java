/*
 * Binds the rules screen's title text and WebView into a RedPacketRegularActivity and routes taps
 * on the title's left view to its onClick, which finishes the activity. unbind reverses this once;
 * a second call throws because target is already null.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RedPacketRegularActivity_ViewBinding<T extends RedPacketRegularActivity> implements Unbinder {
    protected T target;
    private View viewTitleLeftCustom;

    @UiThread
    public RedPacketRegularActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.redPacketRegularView = Utils.findRequiredViewAsType(source, R.id.red_packet_regular_view, "field 'redPacketRegularView'", WebView.class);
        // The same view is kept in viewTitleLeftCustom so unbind can clear its listener; no target
        // field holds it.
        View view = viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a repeated unbind, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleTextCustom = null;
        target.redPacketRegularView = null;

        // Detaching the listener drops its captured target, so the view no longer keeps the
        // activity reachable.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        this.target = null;
    }
}
