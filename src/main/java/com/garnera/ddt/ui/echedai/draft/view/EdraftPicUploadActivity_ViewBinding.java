/*
 * Assigns the activity's annotated fields from the given layout and sends clicks on delete,
 * choose-type, the photo preview and save to the activity's onClick. unbind reverses this by
 * clearing the fields, removing the listeners and dropping the target. Views with click bindings
 * are also kept here so their listeners can be removed later.
 */
package com.garnera.ddt.ui.echedai.draft.view;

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

public class EdraftPicUploadActivity_ViewBinding<T extends EdraftPicUploadActivity> implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws IllegalStateException.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View tvDeleteView;

  private View tvChooseTypeView;

  private View photoviewView;

  private View saveImagesView;

  @UiThread
  public EdraftPicUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.gvDatum = Utils.findRequiredViewAsType(source, R.id.gv_datum, "field 'gvDatum'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener ignores rapid repeated taps before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseType, "field 'tvChooseType' and method 'onClick'");
    target.tvChooseType = Utils.castView(view, R.id.tv_chooseType, "field 'tvChooseType'", RelativeLayout.class);
    tvChooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_uploaded_count = Utils.findRequiredViewAsType(source, R.id.tv_uploaded_count, "field 'tv_uploaded_count'", TextView.class);
    // Save is bound only for clicks, so there is no matching field on the activity.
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

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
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
