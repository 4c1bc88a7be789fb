/*
 * Connects the views of a FragmentMine layout to the fragment. The constructor looks up each
 * required view id under a source view, stores typed references in the fragment's fields, and
 * attaches debouncing click listeners that all forward to the fragment's single onClick(View),
 * which tells the views apart by id. Views that carry a listener are also kept in private fields
 * of this binding, because unbind needs them later to detach those listeners. The constructor runs
 * once with the inflated layout, and unbind may run once afterwards; a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

/**
 * T is bounded by FragmentMine so the same code can bind a subclass of the fragment; the fields it
 * writes must be reachable from this package, since they are assigned directly.
 */
public class FragmentMine_ViewBinding<T extends FragmentMine> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, and that is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each private View field below keeps a clickable view only so unbind can remove its listener;
   * the constructor assigns them and nothing but unbind reads them.
   */
  private View myCommissionView;

  private View inviteColleaguesView;

  private View myColleaguesView;

  private View mMymanagerView;

  private View mMyCommissionPlanView;

  private View headLayoutView;

  private View realNameAuthenticationView;

  private View platformAuthenticationView;

  private View invitingFriendsView;

  private View messageView;

  private View promoteBusinessView;

  private View mineCommissionView;

  private View performanceRankingView;

  private View wechatBindingView;

  private View reminderSettingView;

  private View helpView;

  private View changeUserView;

  private View linMakecallView;

  /**
   * Each lookup throws if the id is absent from source or, for typed lookups, if the view is of
   * another class. A layout that lacks any of these ids therefore fails here instead of leaving a
   * null field for later.
   */
  @UiThread
  public FragmentMine_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for every view that gets a listener; no block reads the value left by the
    // one before it.
    View view;
    // Field-only views need one typed lookup; the quoted text is used only to name the member in
    // the exception message when the lookup fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.id_container, "field 'container'", LinearLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.headPhone = Utils.findRequiredViewAsType(source, R.id.head_phone, "field 'headPhone'", TextView.class);
    target.authStatus = Utils.findRequiredViewAsType(source, R.id.auth_status, "field 'authStatus'", TextView.class);
    target.mineMsgCount = Utils.findRequiredViewAsType(source, R.id.mine_msg_count, "field 'mineMsgCount'", TextView.class);
    target.mManagerCount = Utils.findRequiredViewAsType(source, R.id.manager_count, "field 'mManagerCount'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Views that are both a field and a click target are fetched untyped first and then cast, so
    // the field, the reference kept for unbind and the listener all use the same View instance.
    view = Utils.findRequiredView(source, R.id.my_commission, "field 'myCommission' and method 'onClick'");
    target.myCommission = Utils.castView(view, R.id.my_commission, "field 'myCommission'", LinearLayout.class);
    myCommissionView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // reset it posts after a click, so a rapid double tap runs onClick once. doClick passes the
    // clicked view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_colleagues, "field 'inviteColleagues' and method 'onClick'");
    target.inviteColleagues = Utils.castView(view, R.id.invite_colleagues, "field 'inviteColleagues'", RelativeLayout.class);
    inviteColleaguesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteColleaguesLine = Utils.findRequiredViewAsType(source, R.id.invite_colleagues_line, "field 'inviteColleaguesLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_colleagues, "field 'myColleagues' and method 'onClick'");
    target.myColleagues = Utils.castView(view, R.id.my_colleagues, "field 'myColleagues'", RelativeLayout.class);
    myColleaguesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.realNameAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.real_name_authentication_status, "field 'realNameAuthenticationStatus'", TextView.class);
    target.platformAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.platform_authentication_status, "field 'platformAuthenticationStatus'", TextView.class);
    target.mineWarrior = Utils.findRequiredViewAsType(source, R.id.mine_warrior, "field 'mineWarrior'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_manager, "field 'mMymanager' and method 'onClick'");
    target.mMymanager = Utils.castView(view, R.id.my_manager, "field 'mMymanager'", RelativeLayout.class);
    mMymanagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_commission_plan, "field 'mMyCommissionPlan' and method 'onClick'");
    target.mMyCommissionPlan = Utils.castView(view, R.id.my_commission_plan, "field 'mMyCommissionPlan'", RelativeLayout.class);
    mMyCommissionPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChangeUserText = Utils.findRequiredViewAsType(source, R.id.change_user_text, "field 'mChangeUserText'", TextView.class);
    // From here on the views only receive clicks. No fragment field is assigned, so the
    // description text names just the method, and the only reference to each view is kept in this
    // binding.
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_authentication, "method 'onClick'");
    realNameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.platform_authentication, "method 'onClick'");
    platformAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviting_friends, "method 'onClick'");
    invitingFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_business, "method 'onClick'");
    promoteBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_commission, "method 'onClick'");
    mineCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.performance_ranking, "method 'onClick'");
    performanceRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_binding, "method 'onClick'");
    wechatBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reminder_setting, "method 'onClick'");
    reminderSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_user, "method 'onClick'");
    changeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of eighteen click targets. Adding another needs a private field here and a matching
    // detach in unbind, or its listener stays attached after unbind.
    view = Utils.findRequiredView(source, R.id.lin_makecall, "method 'onClick'");
    linMakecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail with a clear
    // message instead of a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The eighteen fragment fields assigned in the constructor are cleared, so the fragment keeps
    // no view references after unbind.
    target.container = null;
    target.headIcon = null;
    target.headName = null;
    target.headPhone = null;
    target.authStatus = null;
    target.mineMsgCount = null;
    target.mManagerCount = null;
    target.swipeRefreshLayout = null;
    target.myCommission = null;
    target.inviteColleagues = null;
    target.inviteColleaguesLine = null;
    target.myColleagues = null;
    target.realNameAuthenticationStatus = null;
    target.platformAuthenticationStatus = null;
    target.mineWarrior = null;
    target.mMymanager = null;
    target.mMyCommissionPlan = null;
    target.mChangeUserText = null;

    // Each anonymous listener captures target, so removing it keeps a view that lives on elsewhere
    // from keeping the fragment reachable.
    myCommissionView.setOnClickListener(null);
    myCommissionView = null;
    inviteColleaguesView.setOnClickListener(null);
    inviteColleaguesView = null;
    myColleaguesView.setOnClickListener(null);
    myColleaguesView = null;
    mMymanagerView.setOnClickListener(null);
    mMymanagerView = null;
    mMyCommissionPlanView.setOnClickListener(null);
    mMyCommissionPlanView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    realNameAuthenticationView.setOnClickListener(null);
    realNameAuthenticationView = null;
    platformAuthenticationView.setOnClickListener(null);
    platformAuthenticationView = null;
    invitingFriendsView.setOnClickListener(null);
    invitingFriendsView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    promoteBusinessView.setOnClickListener(null);
    promoteBusinessView = null;
    mineCommissionView.setOnClickListener(null);
    mineCommissionView = null;
    performanceRankingView.setOnClickListener(null);
    performanceRankingView = null;
    wechatBindingView.setOnClickListener(null);
    wechatBindingView = null;
    reminderSettingView.setOnClickListener(null);
    reminderSettingView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
    linMakecallView.setOnClickListener(null);
    linMakecallView = null;

    // Set last; it is the flag that the check at the top reads on any later call.
    this.target = null;
  }
}
