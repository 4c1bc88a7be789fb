/*
 * Fills the activity's title text and web view fields from the given view, and sends clicks on the
 * left and right title views to the target's onViewClicked through debouncing listeners. unbind
 * undoes this in reverse: it clears the fields, detaches both listeners and drops the target. A
 * second unbind call throws. Construction is marked for the UI thread and must happen before the
 * target uses those fields.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class ProductIntroductionActivity_ViewBinding<T extends ProductIntroductionActivity> implements Unbinder {
    protected T target;
    private View leftTitleView;
    private View rightTitleView;

    @UiThread
    public ProductIntroductionActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.mTitleTextCustom = Utils.findRequiredViewAsType(view, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", WebView.class);
        // The description string is what Butterknife puts in its error if the id is missing from
        // the layout.
        leftTitleView = Utils.findRequiredView(view, R.id.title_left_custom, "method 'onViewClicked'");
        leftTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rightTitleView = Utils.findRequiredView(view, R.id.title_right_custom, "method 'onViewClicked'");
        rightTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, and it is nulled last, so a repeated unbind fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextCustom = null;
        target.mWebView = null;

        // The clicked views are kept in fields only so their listeners can be removed here.
        leftTitleView.setOnClickListener(null);
        leftTitleView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;

        this.target = null;
    }
}
