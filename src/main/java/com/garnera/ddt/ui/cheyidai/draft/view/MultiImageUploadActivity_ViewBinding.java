/*
 * Connects MultiImageUploadActivity's annotated fields and its click handler to the views under a
 * given root view. The constructor looks up each id in source, casts the view to the field's type
 * and assigns it to the activity. For tv_delete, tv_chooseType, photoview and save_images it also
 * installs a listener that forwards to target.onClick. These four views are kept here so unbind
 * can detach their listeners before nulling the bound fields, and unbind works only once.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;
import com.garnera.ddt.widget.MyGridView;

public class MultiImageUploadActivity_ViewBinding<T extends MultiImageUploadActivity> implements Unbinder {
    protected T target;
    /**
     * Views that have listeners, held only so unbind can clear them.
     */
    private View tvDeleteView;
    private View tvChooseTypeView;
    private View photoviewView;
    private View saveImagesView;

    @UiThread
    public MultiImageUploadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The Required lookups throw when the id is missing, and the quoted description in the
        // message names the field.
        target.gvDatum = Utils.findRequiredViewAsType(source, R.id.gv_datum, "field 'gvDatum'", MyGridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, then hands the view to the activity's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chooseType, "field 'tvChooseType' and method 'onClick'");
        target.tvChooseType = Utils.castView(view, R.id.tv_chooseType, "field 'tvChooseType'", RelativeLayout.class);
        tvChooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.selectTypeText = Utils.findRequiredViewAsType(source, R.id.select_type_text, "field 'selectTypeText'", TextView.class);
        target.uploadNotice = Utils.findRequiredViewAsType(source, R.id.upload_notice, "field 'uploadNotice'", TextView.class);
        target.uploadImageNoticeText = Utils.findRequiredViewAsType(source, R.id.upload_image_notice_text, "field 'uploadImageNoticeText'", TextView.class);
        target.uploadImageNoticeLayout = Utils.findRequiredViewAsType(source, R.id.upload_image_notice_layout, "field 'uploadImageNoticeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onClick'");
        target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
        photoviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_uploaded_count = Utils.findRequiredViewAsType(source, R.id.tv_uploaded_count, "field 'tv_uploaded_count'", TextView.class);
        // save_images gets a listener but no field, matching the activity, which declares no field
        // for it.
        view = Utils.findRequiredView(source, R.id.save_images, "method 'onClick'");
        saveImagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gvDatum = null;
        target.tvDelete = null;
        target.tvChooseType = null;
        target.selectTypeText = null;
        target.uploadNotice = null;
        target.uploadImageNoticeText = null;
        target.uploadImageNoticeLayout = null;
        target.photoview = null;
        target.tv_uploaded_count = null;
        // Listeners are removed so these views no longer reference the activity.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvChooseTypeView.setOnClickListener(null);
        tvChooseTypeView = null;
        photoviewView.setOnClickListener(null);
        photoviewView = null;
        saveImagesView.setOnClickListener(null);
        saveImagesView = null;

        this.target = null;
    }
}
