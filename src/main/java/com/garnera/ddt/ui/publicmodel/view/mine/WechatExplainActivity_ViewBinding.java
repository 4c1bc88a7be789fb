/*
 * Links WechatExplainActivity's title text and image fields to views in source and sends clicks on
 * title_left_custom to its onClick. unbind clears both fields and that listener and marks the
 * binding done; a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class WechatExplainActivity_ViewBinding<T extends WechatExplainActivity> implements Unbinder {
    /**
     * Stays set until unbind; null afterwards means the bindings are cleared.
     */
    protected T target;

    private View viewTitleLeftCustom;

    @UiThread
    public WechatExplainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.explainIamge = Utils.findRequiredViewAsType(source, R.id.explain_iamge, "field 'explainIamge'", ImageView.class);
        // This view is bound only for its click and not stored in a field of the activity, so it
        // is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeftCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.explainIamge = null;

        // Removing the listener drops the view's reference to the activity.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;

        this.target = null;
    }
}
