/*
 * Butter Knife binder for MyColleaguesActivity. The constructor looks up each annotated view by
 * id, checks its type and stores it in the activity's package-visible field. Only the title bar's
 * back text gets a click listener here, and it forwards to the activity's onClick. The other
 * listeners, such as the search watcher, side bar and list clicks, are attached by the activity's
 * own code. unbind clears every field and detaches that one listener.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.PinnedHeaderListView;
import com.garnera.ddt.widget.SideBar;

public class MyColleaguesActivity_ViewBinding<T extends MyColleaguesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back text.
   */
  private View titleLeftCustomView;

  @UiThread
  public MyColleaguesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception whose message uses this description to name the field and
    // method.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, and throws when the view is
    // absent or of another class.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.contactsList = Utils.findRequiredViewAsType(source, R.id.contacts_list, "field 'contactsList'", PinnedHeaderListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.emptyNotice = Utils.findRequiredViewAsType(source, R.id.empty_notice, "field 'emptyNotice'", TextView.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
    target.listShowLayout = Utils.findRequiredViewAsType(source, R.id.list_show_layout, "field 'listShowLayout'", FrameLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", ImageView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.titlebar = null;
    target.searchEdit = null;
    target.searchLayout = null;
    target.contactsList = null;
    target.sidebar = null;
    target.emptyNotice = null;
    target.emptyList = null;
    target.listShowLayout = null;
    target.tvTips = null;
    target.applyLayout = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
