/*
 * Binds a CarPicFragment's view fields to views in its inflated layout and routes taps on seven
 * views to the fragment's single onClick method, then undoes all of it in unbind. The constructor
 * finds each required view by resource id under source, casts it to the field's widget type and
 * stores it on target. Views with a click handler are also kept in this class's private fields so
 * unbind can detach their listeners. Build it once per inflated layout and unbind at most once,
 * since a second unbind throws IllegalStateException.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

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

import com.garnera.ddt.R;

public class CarPicFragment_ViewBinding<T extends CarPicFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each private view field holds one clickable view so unbind can remove its listener after the
   * target's fields are cleared; for the delete and re-upload views these are the only references,
   * as the target has no field for them.
   */
  private View viewSubtitle;

  private View viewPreview;

  private View viewUpload;

  private View viewDelUpload;

  private View viewReupload;

  private View viewLast;

  private View viewNext;

  /**
   * Runs on the UI thread; if any listed id is absent from source, the lookup throws and its
   * message uses the quoted description to name the failing binding.
   */
  @UiThread
  public CarPicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field cast and a listener, so the view is looked up
    // only once.
    View view;
    // Twelve containers, ids car0 through car11, go to lin_car0 through lin_car11 in the same
    // order, and all of them are required.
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
    // For a view that is both a field and a click target, the description names both so a missing
    // id reports either use.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    viewSubtitle = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous one
    // on any such listener, then calls doClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the shared onClick can tell the buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    viewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through head_userinfo_layout the views are plain field bindings with no listener
    // attached.
    target.relBefore = Utils.findRequiredViewAsType(source, R.id.rel_before, "field 'relBefore'", RelativeLayout.class);
    target.prgbarUpload = Utils.findRequiredViewAsType(source, R.id.prgbar_upload, "field 'prgbarUpload'", ProgressBar.class);
    target.tvPrg = Utils.findRequiredViewAsType(source, R.id.tv_prg, "field 'tvPrg'", TextView.class);
    target.relLoading = Utils.findRequiredViewAsType(source, R.id.rel_loading, "field 'relLoading'", RelativeLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.ivThumbnailBadge = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_badge, "field 'ivThumbnailBadge'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.relAfter = Utils.findRequiredViewAsType(source, R.id.rel_after, "field 'relAfter'", RelativeLayout.class);
    target.video_upload_layout = Utils.findRequiredViewAsType(source, R.id.video_upload_layout, "field 'video_upload_layout'", LinearLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // Found only for its click handler, so no cast is done and the target receives no field.
    view = Utils.findRequiredView(source, R.id.iv_del_upload, "method 'onClick'");
    viewDelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reupload, "method 'onClick'");
    viewReupload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding the view tree after unbind.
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
    target.tvSubtitle = null;
    target.tvPreview = null;
    target.tvUpload = null;
    target.tvLast = null;
    target.tvNext = null;
    target.relBefore = null;
    target.prgbarUpload = null;
    target.tvPrg = null;
    target.relLoading = null;
    target.ivThumbnail = null;
    target.ivThumbnailBadge = null;
    target.tvResult = null;
    target.relAfter = null;
    target.video_upload_layout = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, and a view that outlives the fragment would otherwise keep it reachable.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDelUpload.setOnClickListener(null);
    viewDelUpload = null;
    viewReupload.setOnClickListener(null);
    viewReupload = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
