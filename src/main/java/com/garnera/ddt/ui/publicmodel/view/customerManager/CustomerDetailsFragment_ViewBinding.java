/*
 * Attaches click handling to the seven section rows of the customer details fragment and removes
 * it on unbind. Unlike the activity binding, it sets no fields on the target. Each row id is
 * looked up in the source view, kept in a private field and given a debouncing listener that calls
 * the target's onViewClicked with the tapped view. unbind detaches all seven listeners and clears
 * the target.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Typed on T so the same wiring serves any subclass of the fragment.
 */
public class CustomerDetailsFragment_ViewBinding<T extends CustomerDetailsFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  protected T target;

  private View persionInfoView;

  private View carInfoView;

  private View creditInfoView;

  private View companyInfoView;

  private View enterpriseInfoView;

  private View houseInfoView;

  private View relativeInfoView;

  @UiThread
  public CustomerDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.persionInfo, "method 'onViewClicked'");
    persionInfoView = view;
    // Each listener passes the tapped view itself, so onViewClicked tells the rows apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carInfo, "method 'onViewClicked'");
    carInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditInfo, "method 'onViewClicked'");
    creditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyInfo, "method 'onViewClicked'");
    companyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterpriseInfo, "method 'onViewClicked'");
    enterpriseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.houseInfo, "method 'onViewClicked'");
    houseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeInfo, "method 'onViewClicked'");
    relativeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listeners drops the references they hold to the fragment.
    persionInfoView.setOnClickListener(null);
    persionInfoView = null;
    carInfoView.setOnClickListener(null);
    carInfoView = null;
    creditInfoView.setOnClickListener(null);
    creditInfoView = null;
    companyInfoView.setOnClickListener(null);
    companyInfoView = null;
    enterpriseInfoView.setOnClickListener(null);
    enterpriseInfoView = null;
    houseInfoView.setOnClickListener(null);
    houseInfoView = null;
    relativeInfoView.setOnClickListener(null);
    relativeInfoView = null;

    // Done last, so the null check above catches any later call.
    this.target = null;
  }
}
