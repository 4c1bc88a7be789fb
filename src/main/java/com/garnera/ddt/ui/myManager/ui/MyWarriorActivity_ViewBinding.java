/*
 * Connects MyWarriorActivity's view fields and click handling to an inflated layout. The
 * constructor finds each view by id, casts it to the field's type and stores it on the target. For
 * the seven clickable ids it also keeps the view privately and sets a listener that forwards
 * clicks to onViewClicked. unbind reverses all of this and may run only once; afterwards the
 * activity's view fields are null.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnera.ddt.R;

/**
 * Generic over T so that a subclass of the activity can also be bound. Fields are assigned
 * directly, so they must be non-private and in the same package.
 */
public class MyWarriorActivity_ViewBinding<T extends MyWarriorActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View viewTitleRightCustom;

  private View viewClear;

  private View viewSearch;

  private View viewEtSearchCancle;

  private View viewSetAll;

  private View viewTitleLeftCustom;

  private View viewInviteImmediately;

  @UiThread
  public MyWarriorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'mTitleRightCustom' and method 'onViewClicked'");
    target.mTitleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'mTitleRightCustom'", TextView.class);
    viewTitleRightCustom = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling doClick, so quick
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutNoview = Utils.findRequiredViewAsType(source, R.id.layout_noview, "field 'mLayoutNoview'", LinearLayout.class);
    target.mLayoutSearchNoview = Utils.findRequiredViewAsType(source, R.id.layout_search_noview, "field 'mLayoutSearchNoview'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_cancle, "field 'mEtSearchCancle' and method 'onViewClicked'");
    target.mEtSearchCancle = Utils.castView(view, R.id.et_search_cancle, "field 'mEtSearchCancle'", TextView.class);
    viewEtSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'mShadow'", ImageView.class);
    target.mLayoutSetAll = Utils.findRequiredViewAsType(source, R.id.layout_setall, "field 'mLayoutSetAll'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.setAll, "field 'mSetAll' and method 'onViewClicked'");
    target.mSetAll = Utils.castView(view, R.id.setAll, "field 'mSetAll'", TextView.class);
    viewSetAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and invite views have no field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteImmediately, "method 'onViewClicked'");
    viewInviteImmediately = view;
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
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity will see null.
    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleTextCustom = null;
    target.mTitleRightCustom = null;
    target.mLayoutNoview = null;
    target.mLayoutSearchNoview = null;
    target.mEtSearch = null;
    target.mClear = null;
    target.mSearchView = null;
    target.mSearch = null;
    target.mEtSearchCancle = null;
    target.mShadow = null;
    target.mLayoutSetAll = null;
    target.mCheckBox = null;
    target.mSetAll = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which refer
    // to target.
    viewTitleRightCustom.setOnClickListener(null);
    viewTitleRightCustom = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewEtSearchCancle.setOnClickListener(null);
    viewEtSearchCancle = null;
    viewSetAll.setOnClickListener(null);
    viewSetAll = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewInviteImmediately.setOnClickListener(null);
    viewInviteImmediately = null;

    // Cleared last, because this null is what the guard at the top checks.
    this.target = null;
  }
}
