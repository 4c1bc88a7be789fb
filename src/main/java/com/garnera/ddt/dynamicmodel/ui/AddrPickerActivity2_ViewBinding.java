/*
 * Wires AddrPickerActivity2 to its layout. The constructor assigns the four view fields by id and
 * routes clicks on the region row and both title-bar buttons to the activity's onClick through
 * debouncing listeners. unbind clears those fields and listeners, and throws if it is called
 * twice.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class AddrPickerActivity2_ViewBinding<T extends AddrPickerActivity2> implements Unbinder {
    protected T target;
    private View itemOptionView;
    private View titleLeftView;
    private View titleRightView;

    @UiThread
    public AddrPickerActivity2_ViewBinding(final T target, View source) {
        this.target = target;
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
        View view;
        // Looked up once as a plain View, so one instance serves both as the item_option field,
        // after a type-checked cast, and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.item_option, "field 'item_option' and method 'onClick'");
        target.item_option = Utils.castView(view, R.id.item_option, "field 'item_option'", RelativeLayout.class);
        itemOptionView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);

        // The title-bar buttons have no fields. They are found only to attach listeners, and the
        // views are kept so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_custom, "method 'onClick'");
        titleRightView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.itemTitle = null;
        target.itemContent = null;
        target.item_option = null;
        target.etAddr = null;

        // Removing the listeners means these views no longer reach the activity through the
        // captured target after unbind.
        itemOptionView.setOnClickListener(null);
        itemOptionView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
