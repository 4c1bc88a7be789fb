/*
 * Binds the activity's views and click handlers by id, in the form ButterKnife binding classes
 * take, and releases them again. The constructor looks up each required view in source, stores it
 * on the target and, for clickable ids, installs a debouncing listener that forwards to
 * target.onClick. It keeps each clickable view in a field so unbind can detach its listener later.
 * unbind nulls every bound field, removes every installed listener, and throws if the bindings
 * were already cleared.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class CustomerCarPhotoActivity_ViewBinding<T extends CustomerCarPhotoActivity> implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call fail.
     */
    protected T target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View viewTitleLeft;
    private View viewCarExample;
    private View viewCustomerSave;
    private View viewSubtitle;
    private View viewPhotoView;
    private View viewCar;

    @UiThread
    public CustomerCarPhotoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        // Slot containers, matched in order to car0 through car13.
        target.lin_car0 = Utils.findRequiredViewAsType(source, R.id.car0, "field 'lin_car0'", LinearLayout.class);
        target.lin_car1 = Utils.findRequiredViewAsType(source, R.id.car1, "field 'lin_car1'", LinearLayout.class);
        target.lin_car2 = Utils.findRequiredViewAsType(source, R.id.car2, "field 'lin_car2'", LinearLayout.class);
        target.lin_car3 = Utils.findRequiredViewAsType(source, R.id.car3, "field 'lin_car3'", LinearLayout.class);
        target.lin_car4 = Utils.findRequiredViewAsType(source, R.id.car4, "field 'lin_car4'", LinearLayout.class);
        target.lin_car5 = Utils.findRequiredViewAsType(source, R.id.car5, "field 'lin_car5'", LinearLayout.class);
        target.lin_car6 = Utils.findRequiredViewAsType(source, R.id.car6, "field 'lin_car6'", LinearLayout.class);
        target.lin_car7 = Utils.findRequiredViewAsType(source, R.id.car7, "field 'lin_car7'", LinearLayout.class);
        target.lin_car8 = Utils.findRequiredViewAsType(source, R.id.car8, "field 'lin_car8'", LinearLayout.class);
        target.lin_car9 = Utils.findRequiredViewAsType(source, R.id.car9, "field 'lin_car9'", LinearLayout.class);
        target.lin_car10 = Utils.findRequiredViewAsType(source, R.id.car10, "field 'lin_car10'", LinearLayout.class);
        target.lin_car11 = Utils.findRequiredViewAsType(source, R.id.car11, "field 'lin_car11'", LinearLayout.class);
        target.lin_car12 = Utils.findRequiredViewAsType(source, R.id.car12, "field 'lin_car12'", LinearLayout.class);
        target.lin_car13 = Utils.findRequiredViewAsType(source, R.id.car13, "field 'lin_car13'", LinearLayout.class);


        // iv_car_badge, iv_car and iv_car_eg also appear inside each slot layout, where initParams
        // looks them up per slot; a lookup from source returns only one match.
        target.mIvCarBadge = Utils.findRequiredViewAsType(source, R.id.iv_car_badge, "field 'mIvCarBadge'", ImageView.class);
        // The photo view is both a bound field and a click target, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.photoview, "field 'mPhotoView' and method 'onClick'");
        target.mPhotoView = Utils.castView(view, R.id.photoview, "field 'mPhotoView'", PhotoView.class);
        viewPhotoView = view;
        // The debouncing listener drops a click that follows another too quickly, then forwards
        // the rest to the same onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
        viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.customer_save, "method 'onClick'");
        viewCustomerSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car_eg, "method 'onClick'");
        viewCarExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the single matched iv_car gets this listener; initParams later sets the activity as
        // listener on every slot's photo view, and a view keeps just the last listener set on it.
        view = Utils.findRequiredView(source, R.id.iv_car, "method 'onClick'");
        viewCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextCustom = null;
        target.lin_car0 = null;
        target.lin_car1 = null;
        target.lin_car2 = null;
        target.lin_car3 = null;
        target.lin_car4 = null;
        target.lin_car5 = null;
        target.lin_car6 = null;
        target.lin_car7 = null;
        target.lin_car8 = null;
        target.lin_car9 = null;
        target.lin_car10 = null;
        target.lin_car11 = null;
        target.lin_car12 = null;
        target.lin_car13 = null;
        target.mIvCarBadge = null;
        target.mPhotoView = null;

        // Listeners are removed so the views no longer forward clicks to the activity.
        viewPhotoView.setOnClickListener(null);
        viewPhotoView = null;
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewCustomerSave.setOnClickListener(null);
        viewCustomerSave = null;
        viewCarExample.setOnClickListener(null);
        viewCarExample = null;
        viewCar.setOnClickListener(null);
        viewCar = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;

        // Clearing target last marks the bindings as released.
        this.target = null;
    }
}
