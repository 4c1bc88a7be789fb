/*
 * Connects ChooseCityActivity to its layout: the constructor finds each required view by id in
 * source, stores it in the activity's field, and sends clicks on the two title views to
 * onViewClicked. The title views are also kept in this object's own fields, so unbind can still
 * remove their listeners after it has nulled the activity's fields. unbind may run once only; a
 * second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View titleTextView;

  @UiThread
  public ChooseCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'mTitleLeftCustom' and method 'onViewClicked'");
    target.mTitleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'mTitleLeftCustom'", TextView.class);
    titleLeftView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text_custom, "field 'mTitleTextCustom' and method 'onViewClicked'");
    target.mTitleTextCustom = Utils.castView(view, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    titleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are looked up and cast in one step; a missing view or the wrong
    // type throws.
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is null only after an earlier unbind, so this check stops a second call.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTitleLeftCustom = null;
    target.mTitleTextCustom = null;
    target.mIndexableLayout = null;
    target.mSearchRv = null;
    target.mEtSearch = null;
    target.mEmptyLayout = null;

    // The listeners are removed through the saved views because the activity's fields are already
    // null at this point.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleTextView.setOnClickListener(null);
    titleTextView = null;
    this.target = null;
  }
}
