/*
 * Binds EstimateResultActivity's layout to its activity. The constructor stores the title, the two
 * price labels and the four product containers in the activity's fields. It also routes clicks on
 * the back button and the three submit buttons to the activity's onViewClicked, which picks the
 * action by view id. The clickable views are kept here so unbind can detach their listeners;
 * unbind nulls every field it set and may run only once.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * target stays set between construction and unbind and is the flag that unbind checks.
 */
public class EstimateResultActivity_ViewBinding<T extends EstimateResultActivity> implements Unbinder {
    protected T target;
    private View titleLeftView;
    private View submitCp1View;
    private View submitCp2View;
    private View submitCp4View;

    @UiThread
    public EstimateResultActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view is not the required TextView or LinearLayout, so layout changes surface when
        // the screen opens.
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mEstimatePrice = Utils.findRequiredViewAsType(source, R.id.estimate_price, "field 'mEstimatePrice'", TextView.class);
        target.mPurchasingPrice = Utils.findRequiredViewAsType(source, R.id.purchasing_price, "field 'mPurchasingPrice'", TextView.class);
        target.mLayoutCp1 = Utils.findRequiredViewAsType(source, R.id.layout_cp1, "field 'mLayoutCp1'", LinearLayout.class);
        target.mLayoutCp2 = Utils.findRequiredViewAsType(source, R.id.layout_cp2, "field 'mLayoutCp2'", LinearLayout.class);
        target.mLayoutCp4 = Utils.findRequiredViewAsType(source, R.id.layout_cp4, "field 'mLayoutCp4'", LinearLayout.class);
        target.mLayoutProduct = Utils.findRequiredViewAsType(source, R.id.layout_product, "field 'mLayoutProduct'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        titleLeftView = view;
        // The debouncing listener drops a click that arrives before the previous one is released
        // on the next main-loop pass, which keeps a double tap on a submit button from starting
        // the order flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_cp1, "method 'onViewClicked'");
        submitCp1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_cp2, "method 'onViewClicked'");
        submitCp2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_cp4, "method 'onViewClicked'");
        submitCp4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitleTextCustom = null;
        target.mEstimatePrice = null;
        target.mPurchasingPrice = null;
        target.mLayoutCp1 = null;
        target.mLayoutCp2 = null;
        target.mLayoutCp4 = null;
        target.mLayoutProduct = null;

        // Clearing the listeners removes the anonymous classes' reference to the activity, so the
        // views no longer keep it reachable.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        submitCp1View.setOnClickListener(null);
        submitCp1View = null;
        submitCp2View.setOnClickListener(null);
        submitCp2View = null;
        submitCp4View.setOnClickListener(null);
        submitCp4View = null;

        this.target = null;
    }
}
