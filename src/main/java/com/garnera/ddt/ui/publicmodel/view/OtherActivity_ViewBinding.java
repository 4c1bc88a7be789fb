/*
 * Binds OtherActivity's title bar, WebView and error layout fields to views in the inflated layout
 * and sends clicks on the back and right buttons to onViewClicked; unbind clears the fields and
 * detaches both listeners.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.ErrorLayout;

public class OtherActivity_ViewBinding<T extends OtherActivity> implements Unbinder {
    protected T target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the target
     * fields are nulled.
     */
    private View butBackView;
    private View butRightView;

    @UiThread
    public OtherActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.but_back, "field 'but_back' and method 'onViewClicked'");
        target.but_back = Utils.castView(view, R.id.but_back, "field 'but_back'", TextView.class);
        butBackView = view;
        // Both buttons share onViewClicked, which switches on the view id; the debouncing listener
        // filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // head, headview, myWebView and error_layout are fields only, found and cast in one step
        // since they need no listener.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_right, "field 'but_right' and method 'onViewClicked'");
        target.but_right = Utils.castView(view, R.id.but_right, "field 'but_right'", TextView.class);
        butRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.headview = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headview'", RelativeLayout.class);
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myWebView'", WebView.class);
        target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", ErrorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.but_back = null;
        target.head = null;
        target.but_right = null;
        target.headview = null;
        target.myWebView = null;
        target.error_layout = null;

        // Detaching the listeners drops the references they captured to the activity.
        butBackView.setOnClickListener(null);
        butBackView = null;
        butRightView.setOnClickListener(null);
        butRightView = null;

        this.target = null;
    }
}
