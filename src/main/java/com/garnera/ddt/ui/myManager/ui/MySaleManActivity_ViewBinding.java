/*
 * Wires MySaleManActivity to its inflated layout. The constructor finds fourteen required views by
 * id and casts them into the activity's fields. It also attaches click listeners on five views,
 * each forwarding to onViewClicked. unbind nulls those fields, detaches the listeners and refuses
 * to run a second time.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class MySaleManActivity_ViewBinding<T extends MySaleManActivity> implements Unbinder {
  protected T target;

  /**
   * One kept reference per clicked view, used only by unbind to remove that view's listener.
   */
  private View inviteImmediatelyView;

  private View searchView;

  private View clearView;

  private View etSearchCancleView;

  private View titleLeftCustomView;

  @UiThread
  public MySaleManActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException quoting its description when the id is
    // missing or the view has another class. A layout that no longer matches these fields
    // therefore fails as soon as the activity binds.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mLayoutNoview = Utils.findRequiredViewAsType(source, R.id.layout_noview, "field 'mLayoutNoview'", LinearLayout.class);
    target.mTvNoview = Utils.findRequiredViewAsType(source, R.id.tv_noview, "field 'mTvNoview'", TextView.class);
    // inviteImmediately, clear, search and et_search_cancle are each both a field and a click
    // target. Each is found untyped once, cast into its field, and that same instance receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.inviteImmediately, "field 'mInviteImmediately' and method 'onViewClicked'");
    target.mInviteImmediately = Utils.castView(view, R.id.inviteImmediately, "field 'mInviteImmediately'", Button.class);
    inviteImmediatelyView = view;
    // The debouncing listener passes one click and ignores more until the main thread's queued
    // work has run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutSearchNoview = Utils.findRequiredViewAsType(source, R.id.layout_search_noview, "field 'mLayoutSearchNoview'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSearchView is bound only as a field and gets no listener, unlike the mSearch entry bar
    // bound next.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_cancle, "field 'mEtSearchCancle' and method 'onViewClicked'");
    target.mEtSearchCancle = Utils.castView(view, R.id.et_search_cancle, "field 'mEtSearchCancle'", TextView.class);
    etSearchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'mShadow'", ImageView.class);
    // title_left_custom has no field and is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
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
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first, then each kept clickable view loses its listener and
    // reference.
    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleTextCustom = null;
    target.mLayoutNoview = null;
    target.mTvNoview = null;
    target.mInviteImmediately = null;
    target.mLayoutSearchNoview = null;
    target.mEtSearch = null;
    target.mClear = null;
    target.mSearchView = null;
    target.mSearch = null;
    target.mEtSearchCancle = null;
    target.mShadow = null;

    // Clearing the listeners drops the anonymous classes that reference target, so the views stop
    // keeping the activity reachable.
    inviteImmediatelyView.setOnClickListener(null);
    inviteImmediatelyView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    etSearchCancleView.setOnClickListener(null);
    etSearchCancleView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
