/*
 * Binds PromoteBusinessActivity's title text field and attaches click handlers to three views. The
 * back button, funny-pictures entry and business-card entry all forward to the activity's onClick,
 * which tells them apart by id. unbind clears the field, removes the three listeners and then
 * drops the target. A second unbind therefore throws.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PromoteBusinessActivity_ViewBinding<T extends PromoteBusinessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listeners attached to these views.
   */
  private View viewTitleLeftCustom;

  private View viewOddPhotos;

  private View viewBusinessCard;

  @UiThread
  public PromoteBusinessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if title_text_custom is missing, so the activity can call setText on the title in
    // initParams without a null check.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly after one another
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.odd_photos, "method 'onClick'");
    viewOddPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_card, "method 'onClick'");
    viewBusinessCard = view;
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
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;

    // Detaching these listeners stops the anonymous handlers, which capture target, from calling
    // into the activity after unbind.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewOddPhotos.setOnClickListener(null);
    viewOddPhotos = null;
    viewBusinessCard.setOnClickListener(null);
    viewBusinessCard = null;

    // Cleared last so the null check above detects a repeated call.
    this.target = null;
  }
}
