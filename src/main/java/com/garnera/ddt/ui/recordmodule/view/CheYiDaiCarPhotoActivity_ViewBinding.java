/*
 * Binds the views of a car-photo activity from a root view into that activity's fields by resource
 * id, and routes clicks from seven of those views to the activity's single onClick(View). The
 * constructor does all lookups and listener wiring; unbind() undoes them by nulling every bound
 * field, detaching each listener and then clearing the target. The two calls must run in that
 * order and unbind() only once, since the target reference doubles as the marker that bindings are
 * live.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class CheYiDaiCarPhotoActivity_ViewBinding<T extends CheYiDaiCarPhotoActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; non-null from construction until unbind(), which sets
     * it to null so a second unbind() is rejected.
     */
    protected T target;
    /**
     * Each View field keeps a clickable view only so unbind() can remove its listener; none of
     * them is handed to the target.
     */
    private View tvSubtitleView;
    private View tvPreviewView;
    private View tvUploadView;
    private View tvNextView;
    private View titleLeftView;
    private View delUploadView;
    private View reuploadView;

    @UiThread
    public CheYiDaiCarPhotoActivity_ViewBinding(final T t, View view) {
        this.target = t;
        // findRequiredViewAsType fails with an IllegalStateException naming the quoted field if
        // the id is absent from the layout or has another type, so a layout missing any of the
        // twelve car rows stops the activity at binding time.
        t.lin_car0 = Utils.findRequiredViewAsType(view, R.id.car0, "field 'lin_car0'", LinearLayout.class);
        t.lin_car1 = Utils.findRequiredViewAsType(view, R.id.car1, "field 'lin_car1'", LinearLayout.class);
        t.lin_car2 = Utils.findRequiredViewAsType(view, R.id.car2, "field 'lin_car2'", LinearLayout.class);
        t.lin_car3 = Utils.findRequiredViewAsType(view, R.id.car3, "field 'lin_car3'", LinearLayout.class);
        t.lin_car4 = Utils.findRequiredViewAsType(view, R.id.car4, "field 'lin_car4'", LinearLayout.class);
        t.lin_car5 = Utils.findRequiredViewAsType(view, R.id.car5, "field 'lin_car5'", LinearLayout.class);
        t.lin_car6 = Utils.findRequiredViewAsType(view, R.id.car6, "field 'lin_car6'", LinearLayout.class);
        t.lin_car7 = Utils.findRequiredViewAsType(view, R.id.car7, "field 'lin_car7'", LinearLayout.class);
        t.lin_car8 = Utils.findRequiredViewAsType(view, R.id.car8, "field 'lin_car8'", LinearLayout.class);
        t.lin_car9 = Utils.findRequiredViewAsType(view, R.id.car9, "field 'lin_car9'", LinearLayout.class);
        t.lin_car10 = Utils.findRequiredViewAsType(view, R.id.car10, "field 'lin_car10'", LinearLayout.class);
        t.lin_car11 = Utils.findRequiredViewAsType(view, R.id.car11, "field 'lin_car11'", LinearLayout.class);
        t.photoview = Utils.findRequiredViewAsType(view, R.id.photoview, "field 'photoview'", PhotoView.class);
        // Lookup and cast are split here because the same view is needed twice: cast as a TextView
        // for the field and kept as a plain View for the listener.
        View subtitle = Utils.findRequiredView(view, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
        t.tvSubtitle = Utils.castView(subtitle, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        this.tvSubtitleView = subtitle;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // reaches t.onClick once; every listener just passes the view on and leaves the activity
        // to branch on its id.
        subtitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        View preview = Utils.findRequiredView(view, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
        t.tvPreview = Utils.castView(preview, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        this.tvPreviewView = preview;
        preview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        View upload = Utils.findRequiredView(view, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
        t.tvUpload = Utils.castView(upload, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        this.tvUploadView = upload;
        upload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        View next = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        t.tvNext = Utils.castView(next, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        t.relBefore = Utils.findRequiredViewAsType(view, R.id.rel_before, "field 'relBefore'", RelativeLayout.class);
        t.prgbarUpload = Utils.findRequiredViewAsType(view, R.id.prgbar_upload, "field 'prgbarUpload'", ProgressBar.class);
        t.tvPrg = Utils.findRequiredViewAsType(view, R.id.tv_prg, "field 'tvPrg'", TextView.class);
        t.relLoading = Utils.findRequiredViewAsType(view, R.id.rel_loading, "field 'relLoading'", RelativeLayout.class);
        t.ivThumbnail = Utils.findRequiredViewAsType(view, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
        t.ivThumbnailBadge = Utils.findRequiredViewAsType(view, R.id.iv_thumbnail_badge, "field 'ivThumbnailBadge'", ImageView.class);
        t.tvResult = Utils.findRequiredViewAsType(view, R.id.tv_result, "field 'tvResult'", TextView.class);
        t.relAfter = Utils.findRequiredViewAsType(view, R.id.rel_after, "field 'relAfter'", RelativeLayout.class);
        t.videoUploadLayout = Utils.findRequiredViewAsType(view, R.id.video_upload_layout, "field 'videoUploadLayout'", LinearLayout.class);
        t.titleTextCustom = Utils.findRequiredViewAsType(view, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        t.user_info = Utils.findRequiredViewAsType(view, R.id.user_info, "field 'user_info'", TextView.class);
        t.head_userinfo_layout = Utils.findRequiredViewAsType(view, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
        // This view and the two after it get only a click listener; the target has no field for
        // them.
        View titleLeft = Utils.findRequiredView(view, R.id.title_left_custom, "method 'onClick'");
        this.titleLeftView = titleLeft;
        titleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        View delUpload = Utils.findRequiredView(view, R.id.iv_del_upload, "method 'onClick'");
        this.delUploadView = delUpload;
        delUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
        View reupload = Utils.findRequiredView(view, R.id.tv_reupload, "method 'onClick'");
        this.reuploadView = reupload;
        reupload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                t.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target once into a local so the null check and all field clears use the same
        // reference.
        T t = this.target;
        if (t == null) {
            // Thrown when unbind() runs after the target has already been cleared, since its
            // fields and the stored views are gone by then.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.lin_car0 = null;
        t.lin_car1 = null;
        t.lin_car2 = null;
        t.lin_car3 = null;
        t.lin_car4 = null;
        t.lin_car5 = null;
        t.lin_car6 = null;
        t.lin_car7 = null;
        t.lin_car8 = null;
        t.lin_car9 = null;
        t.lin_car10 = null;
        t.lin_car11 = null;
        t.photoview = null;
        t.tvSubtitle = null;
        t.tvPreview = null;
        t.tvUpload = null;
        t.tvNext = null;
        t.relBefore = null;
        t.prgbarUpload = null;
        t.tvPrg = null;
        t.relLoading = null;
        t.ivThumbnail = null;
        t.ivThumbnailBadge = null;
        t.tvResult = null;
        t.relAfter = null;
        t.videoUploadLayout = null;
        t.titleTextCustom = null;
        t.user_info = null;
        t.head_userinfo_layout = null;
        // Each listener is an anonymous class holding the target, so leaving it attached would
        // keep the activity reachable through the view; the view reference is dropped right after.
        this.tvSubtitleView.setOnClickListener(null);
        this.tvSubtitleView = null;
        this.tvPreviewView.setOnClickListener(null);
        this.tvPreviewView = null;
        this.tvUploadView.setOnClickListener(null);
        this.tvUploadView = null;
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;
        this.titleLeftView.setOnClickListener(null);
        this.titleLeftView = null;
        this.delUploadView.setOnClickListener(null);
        this.delUploadView = null;
        this.reuploadView.setOnClickListener(null);
        this.reuploadView = null;
        // Cleared last, after every field and listener, so the null check above only trips once
        // all teardown has finished.
        this.target = null;
    }
}
