/*
 * Wires PicUploadActivity's views to its fields and click handling, and undoes that wiring on
 * unbind. The constructor looks up seven views in the given root and stores them into the
 * activity's fields. It attaches debouncing click listeners to the delete label, the type chooser
 * and the photo view. All three forward to the activity's single onClick, which must tell them
 * apart by view id. Those three views are also kept here so unbind can detach their listeners, and
 * unbind can run only once because the cleared target makes a second call throw.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.widget.MyGridView;

public class PicUploadActivity_ViewBinding<T extends PicUploadActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null state is what marks the bindings as cleared.
     */
    protected T target;
    private View viewTvDelete;
    private View viewTvChooseType;
    private View viewPhotoview;

    @UiThread
    public PicUploadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.gvDatum = Utils.findRequiredViewAsType(source, R.id.gv_datum, "field 'gvDatum'", MyGridView.class);
        View view;
        // A missing view stops binding with an exception that names this field and handler, so the
        // field is never left null.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        // Debouncing drops further clicks that arrive before the main thread gets back to its
        // queue, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chooseType, "field 'tvChooseType' and method 'onClick'");
        target.tvChooseType = Utils.castView(view, R.id.tv_chooseType, "field 'tvChooseType'", TextView.class);
        viewTvChooseType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onClick'");
        target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
        viewPhotoview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_uploaded_count = Utils.findRequiredViewAsType(source, R.id.tv_uploaded_count, "field 'tv_uploaded_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvSubtitle = null;
        target.gvDatum = null;
        target.tvDelete = null;
        target.tvChooseType = null;
        target.tvTips = null;
        target.photoview = null;
        target.tv_uploaded_count = null;

        // Listeners are removed as well as the fields nulled, because each anonymous listener
        // holds the activity and would keep it reachable through the view.
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewTvChooseType.setOnClickListener(null);
        viewTvChooseType = null;
        viewPhotoview.setOnClickListener(null);
        viewPhotoview = null;

        this.target = null;
    }
}
