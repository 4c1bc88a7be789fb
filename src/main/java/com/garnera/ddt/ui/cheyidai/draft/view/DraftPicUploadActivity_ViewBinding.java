/*
 * Binds DraftPicUploadActivity's annotated view fields to views found under the source view, and
 * forwards clicks on the delete, choose-type and preview views to the activity's onClick. Those
 * three views are kept in fields so that unbind can remove their listeners. unbind then clears
 * every field it set.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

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

public class DraftPicUploadActivity_ViewBinding<T extends DraftPicUploadActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View viewTvDelete;

  private View viewTvChooseType;

  private View viewPhotoview;

  @UiThread
  public DraftPicUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or has a different type.
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.gvDatum = Utils.findRequiredViewAsType(source, R.id.gv_datum, "field 'gvDatum'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseType, "field 'tvChooseType' and method 'onClick'");
    target.tvChooseType = Utils.castView(view, R.id.tv_chooseType, "field 'tvChooseType'", TextView.class);
    viewTvChooseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onClick'");
    target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
    viewPhotoview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_uploaded_count = Utils.findRequiredViewAsType(source, R.id.tv_uploaded_count, "field 'tv_uploaded_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvSubtitle = null;
    target.gvDatum = null;
    target.tvDelete = null;
    target.tvChooseType = null;
    target.tvTips = null;
    target.photoview = null;
    target.tv_uploaded_count = null;

    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvChooseType.setOnClickListener(null);
    viewTvChooseType = null;
    viewPhotoview.setOnClickListener(null);
    viewPhotoview = null;

    this.target = null;
  }
}
