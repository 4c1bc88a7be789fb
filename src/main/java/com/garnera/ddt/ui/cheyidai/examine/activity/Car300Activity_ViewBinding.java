/*
 * Binds the Car300Activity layout to its activity. The constructor looks up five list and
 * container views by id and stores them in the activity's fields. It then wires six clickable
 * views so that each tap goes to the activity's single onClick handler, which tells them apart by
 * view id. The six clickable views are also kept here so unbind can detach their listeners. The
 * constructor runs on the UI thread against an inflated layout, and unbind may be called only
 * once; a second call throws IllegalStateException.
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

import com.garnera.ddt.R;

/**
 * The type parameter lets subclasses of the activity reuse this binding; target stays set until
 * unbind and also serves as the already-unbound marker.
 */
public class Car300Activity_ViewBinding<T extends Car300Activity> implements Unbinder {

    protected T target;
    private View titleLeftView;
    private View fmHide2View;
    private View fmHide3View;
    private View tvHide2View;
    private View tvHide3View;
    private View tvItemView;

    @UiThread
    public Car300Activity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from the layout or the view has another type, so a layout change that drops
        // or retypes one of these views fails here when the screen opens.
        target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
        target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);
        target.linRcv2 = Utils.findRequiredViewAsType(source, R.id.lin_rcv2, "field 'linRcv2'", LinearLayout.class);
        target.rcv3 = Utils.findRequiredViewAsType(source, R.id.rcv_3, "field 'rcv3'", RecyclerView.class);
        target.linRcv3 = Utils.findRequiredViewAsType(source, R.id.lin_rcv3, "field 'linRcv3'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one is
        // released on the next main-loop pass, so a double tap does not call onClick twice.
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
        view = Utils.findRequiredView(source, R.id.fm_hide3, "method 'onClick'");
        fmHide3View = view;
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
        view = Utils.findRequiredView(source, R.id.tv_hide3, "method 'onClick'");
        tvHide3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item, "method 'onClick'");
        tvItemView = view;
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
        // A null target marks a binding that has already been released, so a second unbind fails
        // loudly rather than silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rcv1 = null;
        target.rcv2 = null;
        target.linRcv2 = null;
        target.rcv3 = null;
        target.linRcv3 = null;

        // Clearing each listener drops the anonymous class's reference to the activity, so views
        // that outlive it do not keep it reachable.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        fmHide2View.setOnClickListener(null);
        fmHide2View = null;
        fmHide3View.setOnClickListener(null);
        fmHide3View = null;
        tvHide2View.setOnClickListener(null);
        tvHide2View = null;
        tvHide3View.setOnClickListener(null);
        tvHide3View = null;
        tvItemView.setOnClickListener(null);
        tvItemView = null;

        this.target = null;
    }
}
