/*
 * Binds the search screen's views from a source view hierarchy into fields of a
 * CustomerSearchActivity and routes clicks on three of them to its onViewClicked method. The
 * constructor does all the lookups and listener setup at once, and unbind reverses it. The three
 * clickable views are also kept in private fields here so that unbind can detach their listeners
 * later. One binding object serves one target, and unbind may run only once.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerSearchActivity_ViewBinding<T extends CustomerSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View etSearchView;

  private View etSearchCancleView;

  private View clearView;

  @UiThread
  public CustomerSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source. The quoted text names the field and method in that
    // error, so a layout change fails at bind time instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener drops clicks that follow one another too closely. All three
    // clickable views share the single onViewClicked handler, which has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_cancle, "field 'mEtSearchCancle' and method 'onViewClicked'");
    target.mEtSearchCancle = Utils.castView(view, R.id.et_search_cancle, "field 'mEtSearchCancle'", TextView.class);
    etSearchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These four views only fill fields and get no listener, so nothing about them is kept here
    // for unbind.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mNoSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'mNoSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here rather than failing on the private fields that were
    // nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mEtSearchCancle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.mNoSearch = null;
    target.mClear = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    etSearchCancleView.setOnClickListener(null);
    etSearchCancleView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
