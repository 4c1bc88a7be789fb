/*
 * Wires TagFlowActivity to its layout. Four views go straight into fields, title_right_custom is
 * both stored as tvRight and given a click listener, and title_left_custom only gets a listener;
 * both forward to onClick. unbind nulls the fields, detaches the two listeners and clears target,
 * throwing if called twice.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class TagFlowActivity_ViewBinding<T extends TagFlowActivity> implements Unbinder {
    protected T target;

    private View viewTitleRightCustom;
    private View viewTitleLeftCustom;


    @UiThread
    public TagFlowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tagflow = Utils.findRequiredViewAsType(source, R.id.tagflow, "field 'tagflow'", TagFlowLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.relRemark = Utils.findRequiredViewAsType(source, R.id.rel_remark, "field 'relRemark'", RelativeLayout.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
        // One lookup serves both the field and the listener, and castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.title_right_custom, "field 'tvRight'", TextView.class);
        viewTitleRightCustom = view;
        // The debouncing listener lets a rapid repeat tap on save reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeftCustom = view;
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagflow = null;
        target.etRemark = null;
        target.relRemark = null;
        target.tvRemain = null;
        target.tvRight = null;

        // Detaching drops the listeners' hold on the activity.
        viewTitleRightCustom.setOnClickListener(null);
        viewTitleRightCustom = null;
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;

        this.target = null;
    }
}
