/*
 * Binds the title and preview views of MyImagePreviewActivity and routes clicks on the title back
 * button to its onClick through a debouncing listener. unbind clears both fields and the listener
 * and can run only once; a second call throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MyImagePreviewActivity_ViewBinding<T extends MyImagePreviewActivity> implements Unbinder {
  protected T target;

  private View titleLeftCustomView;

  @UiThread
  public MyImagePreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", ImageView.class);
    // The back button is only a click source, not a field, so its view is kept just to remove the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.previewImage = null;

    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
