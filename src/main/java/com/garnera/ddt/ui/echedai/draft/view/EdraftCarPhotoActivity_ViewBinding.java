/*
 * Binds the car photo activity's views. The constructor finds each required view by id in the
 * source view and assigns it to the matching field of the activity. It gives the photo view, back
 * button and save button debouncing click listeners that forward to the activity's onClick. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.library.PhotoView;
import com.garnera.ddt.R;

public class EdraftCarPhotoActivity_ViewBinding<T extends EdraftCarPhotoActivity> implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * The three click sources are held so unbind can remove their listeners.
   */
  private View viewPhotoview;

  private View viewTitleLeftCustom;

  private View viewDraftSave;

  @UiThread
  public EdraftCarPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // Found as a plain View first because the same view is both a bound field and a click source,
    // then cast to PhotoView for the field.
    view = Utils.findRequiredView(source, R.id.photoview, "field 'photoview' and method 'onClick'");
    target.photoview = Utils.castView(view, R.id.photoview, "field 'photoview'", PhotoView.class);
    viewPhotoview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lin_car1 = Utils.findRequiredViewAsType(source, R.id.car1, "field 'lin_car1'", LinearLayout.class);
    target.lin_car2 = Utils.findRequiredViewAsType(source, R.id.car2, "field 'lin_car2'", LinearLayout.class);
    target.lin_car3 = Utils.findRequiredViewAsType(source, R.id.car3, "field 'lin_car3'", LinearLayout.class);
    target.lin_car4 = Utils.findRequiredViewAsType(source, R.id.car4, "field 'lin_car4'", LinearLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // The back and save buttons get listeners only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.photoview = null;
    target.lin_car1 = null;
    target.lin_car2 = null;
    target.lin_car3 = null;
    target.lin_car4 = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    viewPhotoview.setOnClickListener(null);
    viewPhotoview = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;

    this.target = null;
  }
}
