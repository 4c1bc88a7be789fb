/*
 * Wires MyMasterActivity to its inflated layout. The constructor finds each required view by id,
 * casts it into the activity's fields and routes clicks on four views to onViewClicked, and unbind
 * undoes all of it. The clickable views are kept in private fields because unbind must detach
 * their listeners after the activity's references are nulled.
 */
package com.garnera.ddt.ui.myManager.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class MyMasterActivity_ViewBinding<T extends MyMasterActivity> implements Unbinder {
  protected T target;

  private View layoutManagerView;

  private View titleLeftCustomView;

  private View clearPhoneView;

  private View addManagerView;

  @UiThread
  public MyMasterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException quoting its description when the id is
    // missing or, for the typed forms, when the view has another class. A mismatch between layout
    // and fields therefore fails at bind time.
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // layout_manager is both a field and a click target, so it is found untyped, then cast, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_manager, "field 'mLayoutManager' and method 'onViewClicked'");
    target.mLayoutManager = Utils.castView(view, R.id.layout_manager, "field 'mLayoutManager'", LinearLayout.class);
    layoutManagerView = view;
    // The debouncing listener passes one click and ignores further ones until the main thread's
    // queued work has run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutSearchresault = Utils.findRequiredViewAsType(source, R.id.layout_searchresault, "field 'mLayoutSearchresault'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // title_left_custom has no field and is held only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_phone, "method 'onViewClicked'");
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_manager, "method 'onViewClicked'");
    addManagerView = view;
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

    target.mTitleTextCustom = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLayoutManager = null;
    target.mLayoutSearchresault = null;
    target.mEtPhone = null;

    // Clearing the listeners drops the anonymous classes that reference target, so the views no
    // longer keep the activity reachable.
    layoutManagerView.setOnClickListener(null);
    layoutManagerView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    addManagerView.setOnClickListener(null);
    addManagerView = null;

    this.target = null;
  }
}
