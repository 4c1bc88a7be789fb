/*
 * Connects CarPhotoActivity's view fields to the views in an inflated layout, and sends clicks on
 * seven of those views to the activity's single onClick method. The constructor looks up each view
 * by id and stores it on the target. Clickable views are also kept in this object's own fields, so
 * that unbind can remove their listeners later. unbind must be called exactly once after
 * construction; it clears every field it set, detaches the listeners and then drops the target.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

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

public class CarPhotoActivity_ViewBinding<T extends CarPhotoActivity> implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and a later unbind call checks this
   * field to tell that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each viewXxx field keeps a reference to a view that got a click listener, because only those
   * views need extra cleanup in unbind.
   */
  private View viewTitleLeftCustom;

  private View viewTvSubtitle;

  private View viewIvDelUpload;

  private View viewTvNext;

  private View viewTvPreview;

  private View viewTvUpload;

  private View viewTvReupload;

  /**
   * Needs to run on the main thread. Any required id missing from source makes the ButterKnife
   * lookup fail with the quoted description instead of leaving a null field.
   */
  @UiThread
  public CarPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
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
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    // Each view that is both a field and a click source is found once as a plain View. It is then
    // cast for the field and stored for unbind, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    viewTvSubtitle = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another debounced
    // click, until the main thread has run again. This stops double taps from calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    viewTvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relBefore = Utils.findRequiredViewAsType(source, R.id.rel_before, "field 'relBefore'", RelativeLayout.class);
    target.prgbarUpload = Utils.findRequiredViewAsType(source, R.id.prgbar_upload, "field 'prgbarUpload'", ProgressBar.class);
    target.tvPrg = Utils.findRequiredViewAsType(source, R.id.tv_prg, "field 'tvPrg'", TextView.class);
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", RelativeLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.ivThumbnailBadge = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_badge, "field 'ivThumbnailBadge'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.relAfter = Utils.findRequiredViewAsType(source, R.id.rel_after, "field 'relAfter'", RelativeLayout.class);
    target.videoUploadLayout = Utils.findRequiredViewAsType(source, R.id.video_upload_layout, "field 'videoUploadLayout'", LinearLayout.class);
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // These three views only forward clicks. The activity gets no field for them, so they are kept
    // only in this object.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_upload, "method 'onClick'");
    viewIvDelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reupload, "method 'onClick'");
    viewTvReupload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read into a local and checked first. A second unbind therefore throws
   * IllegalStateException instead of hitting a null pointer on the listener fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the view tree. Once unbind has run,
    // the activity must not use these fields.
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
    target.photoview = null;
    target.tvSubtitle = null;
    target.tvPreview = null;
    target.tvUpload = null;
    target.tvNext = null;
    target.relBefore = null;
    target.prgbarUpload = null;
    target.tvPrg = null;
    target.relLoading = null;
    target.ivThumbnail = null;
    target.ivThumbnailBadge = null;
    target.tvResult = null;
    target.relAfter = null;
    target.videoUploadLayout = null;
    target.titleTextCustom = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Setting the listener to null removes the anonymous listener, which holds a reference to
    // target. Each stored view is then cleared, so this binding keeps no references to the views.
    viewTvSubtitle.setOnClickListener(null);
    viewTvSubtitle = null;
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewIvDelUpload.setOnClickListener(null);
    viewIvDelUpload = null;
    viewTvReupload.setOnClickListener(null);
    viewTvReupload = null;

    // Cleared last, so the state check above only passes before this point.
    this.target = null;
  }
}
