/*
 * Connects FindPeerActivity's nine view fields to the inflated layout and routes three of those
 * views' clicks to the activity's onClick. The title back button, the search button and the apply
 * button each get a DebouncingOnClickListener that forwards the clicked view. This class keeps its
 * own references to those three views so that unbind can detach their listeners. The other views
 * are looked up by id and type and only assigned. unbind first nulls every field, then removes the
 * three listeners, then drops the target, and a second call throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.ClearEditText;

public class FindPeerActivity_ViewBinding<T extends FindPeerActivity> implements Unbinder {
  /**
   * Cleared in unbind; null here is what marks the binding as already released.
   */
  protected T target;

  private View titleLeftView;

  private View searchView;

  private View applyView;

  @UiThread
  public FindPeerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finding the view separately from the cast lets the same View be stored, assigned to the
    // field and given a listener. Both steps throw if the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onClick'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.editPhone = null;
    target.searchTv = null;
    target.head = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.applyTv = null;
    target.showLayout = null;
    target.noDataLayout = null;

    // Listeners are removed so the views stop holding the listeners, and through them the
    // activity, after unbind.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
