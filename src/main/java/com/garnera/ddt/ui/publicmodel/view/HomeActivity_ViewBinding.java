/*
 * Links HomeActivity's view fields to views found under a source view and routes clicks on the
 * four tab buttons and the force-update overlay to the activity's onClick. The constructor fills
 * each field and, for clickable views, keeps a private reference and attaches a listener. unbind
 * reverses this: it nulls the activity's fields, then detaches the listeners through the stored
 * references, and finally drops the target so a second call fails. The stored references are what
 * let listeners be cleared after the target's fields are gone.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Generic in T so any HomeActivity subtype can be bound by the same code.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View viewMainBtnOrder;

  private View viewMainBtnPage;

  private View viewMainBtnMessage;

  private View viewMainBtnMyset;

  private View viewForceUpdateBg;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // missing or the view is of the wrong type, so binding fails fast when the layout and the
    // fields disagree.
    target.main_page_view = Utils.findRequiredViewAsType(source, R.id.main_page_view, "field 'main_page_view'", FrameLayout.class);
    target.main_page_tabs = Utils.findRequiredViewAsType(source, R.id.main_page_tabs, "field 'main_page_tabs'", LinearLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the raw View can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.main_btn_page, "field 'main_btn_page' and method 'onClick'");
    target.main_btn_page = Utils.castView(view, R.id.main_btn_page, "field 'main_btn_page'", TextView.class);
    viewMainBtnPage = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it on the next main-thread pass, so a rapid second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_order, "field 'main_btn_order' and method 'onClick'");
    target.main_btn_order = Utils.castView(view, R.id.main_btn_order, "field 'main_btn_order'", TextView.class);
    viewMainBtnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_message, "field 'main_btn_message' and method 'onClick'");
    target.main_btn_message = Utils.castView(view, R.id.main_btn_message, "field 'main_btn_message'", TextView.class);
    viewMainBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn_myset, "field 'main_btn_myset' and method 'onClick'");
    target.main_btn_myset = Utils.castView(view, R.id.main_btn_myset, "field 'main_btn_myset'", TextView.class);
    viewMainBtnMyset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unread_msg_tab_number = Utils.findRequiredViewAsType(source, R.id.unread_msg_tab_number, "field 'unread_msg_tab_number'", TextView.class);
    target.unsubmit_order_number = Utils.findRequiredViewAsType(source, R.id.unsubmit_order_number, "field 'unsubmit_order_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.force_update_bg, "field 'force_update_bg' and method 'onClick'");
    target.force_update_bg = Utils.castView(view, R.id.force_update_bg, "field 'force_update_bg'", RelativeLayout.class);
    viewForceUpdateBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_page_view = null;
    target.main_page_tabs = null;
    target.main_btn_page = null;
    target.main_btn_order = null;
    target.main_btn_message = null;
    target.main_btn_myset = null;
    target.unread_msg_tab_number = null;
    target.unsubmit_order_number = null;
    target.force_update_bg = null;

    // Listeners are removed through the stored views because the matching target fields were
    // nulled above.
    viewMainBtnPage.setOnClickListener(null);
    viewMainBtnPage = null;
    viewMainBtnOrder.setOnClickListener(null);
    viewMainBtnOrder = null;
    viewMainBtnMessage.setOnClickListener(null);
    viewMainBtnMessage = null;
    viewMainBtnMyset.setOnClickListener(null);
    viewMainBtnMyset = null;
    viewForceUpdateBg.setOnClickListener(null);
    viewForceUpdateBg = null;

    this.target = null;
  }
}
