/*
 * Attaches CarPhotosActivity2's views and its onViewClicked handler to the inflated layout, and
 * detaches them in unbind. The photo view is looked up once and serves both as the mPhotoview
 * field and as a click source. The title back button, the subtitle and the save button only get
 * listeners. Each listener is debounced and passes the clicked view to target.onViewClicked, which
 * dispatches on the view's id.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class CarPhotosActivity2_ViewBinding<T extends CarPhotosActivity2> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, so a second unbind throws.
     */
    protected T target;
    /**
     * Both a bound field and a click source, kept so that unbind can remove its listener.
     */
    private View viewPhotoview;
    /**
     * These views are held only so that unbind can detach their click listeners.
     */
    private View viewTitleLeftCustom;
    private View viewTvSubtitle;
    private View viewSave;

    @UiThread
    public CarPhotosActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the layout or the view has
        // another type.
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        viewPhotoview = Utils.findRequiredView(source, R.id.photoview, "field 'mPhotoview' and method 'onViewClicked'");
        // The view found above is cast to PhotoView for the field rather than looked up a second
        // time.
        target.mPhotoview = Utils.castView(viewPhotoview, R.id.photoview, "field 'mPhotoview'", PhotoView.class);
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        viewPhotoview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        viewTitleLeftCustom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTvSubtitle = Utils.findRequiredView(source, R.id.tv_subtitle, "method 'onViewClicked'");
        viewTvSubtitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSave = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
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
        // Calling unbind twice throws IllegalStateException instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTextCustom = null;
        target.mRecyclerView = null;
        target.mPhotoview = null;

        // All four listeners are removed so that the views no longer reach back to the activity.
        viewPhotoview.setOnClickListener(null);
        viewPhotoview = null;
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewTvSubtitle.setOnClickListener(null);
        viewTvSubtitle = null;
        viewSave.setOnClickListener(null);
        viewSave = null;

        this.target = null;
    }
}
