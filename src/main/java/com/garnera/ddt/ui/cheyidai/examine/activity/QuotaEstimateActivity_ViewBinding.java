/*
 * Wires QuotaEstimateActivity to its layout. The constructor looks up five views and stores them
 * in the activity's fields, then attaches a click listener to each of five clickable ids, all
 * forwarding to onViewClicked. It keeps the clickable views and the target so unbind can null the
 * fields and detach every listener. A second unbind throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class QuotaEstimateActivity_ViewBinding<T extends QuotaEstimateActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind and checked at its start, so it doubles as the cleared
     * flag.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners from the same views.
     */
    private View viewTitleLeftCustom;
    private View viewCity;
    private View viewType;
    private View viewFirstPlate;
    private View viewTvNext;

    @UiThread
    public QuotaEstimateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the source hierarchy or has another
        // type, and the message names the field.
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mCityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'mCityText'", TextView.class);
        target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'mTypeText'", TextView.class);
        target.mFirstPlateText = Utils.findRequiredViewAsType(source, R.id.firstPlate_text, "field 'mFirstPlateText'", TextView.class);
        target.mMileageEdit = Utils.findRequiredViewAsType(source, R.id.mileage_edit, "field 'mMileageEdit'", EditText.class);
        // The message names the method rather than a field, since this view is only a click
        // target.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        viewTitleLeftCustom = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city, "method 'onViewClicked'");
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type, "method 'onViewClicked'");
        viewType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.firstPlate, "method 'onViewClicked'");
        viewFirstPlate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call finds target null and fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextCustom = null;
        target.mCityText = null;
        target.mTypeText = null;
        target.mFirstPlateText = null;
        target.mMileageEdit = null;

        // Removing the listeners drops their references to the activity.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewType.setOnClickListener(null);
        viewType = null;
        viewFirstPlate.setOnClickListener(null);
        viewFirstPlate = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;

        this.target = null;
    }
}
