/*
 * ButterKnife binding for PicUploadActivity2: the constructor looks up each required view in the
 * source layout, assigns it to the activity's field and routes clicks on four of them to the
 * activity's onClick. unbind() reverses this by clearing those fields and detaching the listeners,
 * and it may run only once.
 */
package com.garnera.ddt.dynamicmodel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class PicUploadActivity2_ViewBinding<T extends PicUploadActivity2> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings cleared.
     */
    protected T target;

    /**
     * Clickable views kept so unbind can detach their listeners.
     */
    private View deleteView;
    private View chooseSubTypeView;
    private View photoviewView;
    private View saveImagesView;

    @UiThread
    public PicUploadActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string goes into that error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        // The debouncing listener ignores further clicks that arrive before the first has been
        // handled, then calls the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chooseSubType, "field 'chooseSubType' and method 'onClick'");
        target.chooseSubType = Utils.castView(view, R.id.chooseSubType, "field 'chooseSubType'", RelativeLayout.class);
        chooseSubTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.subTypeText = Utils.findRequiredViewAsType(source, R.id.sub_type_text, "field 'subTypeText'", TextView.class);
        target.uploadNotice = Utils.findRequiredViewAsType(source, R.id.upload_notice, "field 'uploadNotice'", TextView.class);
        target.uploadImageNoticeText = Utils.findRequiredViewAsType(source, R.id.upload_image_notice_text, "field 'uploadImageNoticeText'", TextView.class);
        target.uploadImageNoticeLayout = Utils.findRequiredViewAsType(source, R.id.upload_image_notice_layout, "field 'uploadImageNoticeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onClick'");
        target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
        photoviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_uploaded_count = Utils.findRequiredViewAsType(source, R.id.tv_uploaded_count, "field 'tv_uploaded_count'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Only the click is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.save_images, "method 'onClick'");
        saveImagesView = view;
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
        // A second call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDelete = null;
        target.chooseSubType = null;
        target.subTypeText = null;
        target.uploadNotice = null;
        target.uploadImageNoticeText = null;
        target.uploadImageNoticeLayout = null;
        target.photoview = null;
        target.tv_uploaded_count = null;
        target.mRecyclerView = null;
        // Removing the listeners drops the views' references to the activity.
        deleteView.setOnClickListener(null);
        deleteView = null;
        chooseSubTypeView.setOnClickListener(null);
        chooseSubTypeView = null;
        photoviewView.setOnClickListener(null);
        photoviewView = null;
        saveImagesView.setOnClickListener(null);
        saveImagesView = null;

        this.target = null;
    }
}
