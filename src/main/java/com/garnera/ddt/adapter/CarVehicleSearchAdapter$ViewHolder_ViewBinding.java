/*
 * Binds the vehicle row's text view into a CarVehicleSearchAdapter.ViewHolder and sends clicks on
 * the lin_jin view to the holder's onViewClicked. unbind undoes both.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CarVehicleSearchAdapter$ViewHolder_ViewBinding<T extends CarVehicleSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View linJinView;

  @UiThread
  public CarVehicleSearchAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    linJinView = Utils.findRequiredView(source, R.id.lin_jin, "method 'onViewClicked'");
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    linJinView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    linJinView.setOnClickListener(null);
    linJinView = null;

    this.target = null;
  }
}
