/*
 * Connects CustomerRelativeActivityV2 to its layout. The constructor looks up the title text and
 * the list, and sends clicks on the back and save views to onViewClicked; unbind undoes all of it.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerRelativeActivityV2_ViewBinding<T extends CustomerRelativeActivityV2> implements Unbinder {
  protected T target;

  private View viewTitleLeftCustom;

  private View viewCustomerSave;

  @UiThread
  public CustomerRelativeActivityV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is another type, and the
    // quoted text appears in the error message.
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap on save is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_save, "method 'onViewClicked'");
    viewCustomerSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextCustom = null;
    target.mRecyclerView = null;

    // Listeners are removed so these views no longer refer back to the activity.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewCustomerSave.setOnClickListener(null);
    viewCustomerSave = null;

    this.target = null;
  }
}
