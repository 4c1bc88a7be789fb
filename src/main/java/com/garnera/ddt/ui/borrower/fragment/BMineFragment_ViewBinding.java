package com.garnera.ddt.ui.borrower.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.OptionItemView;

public class BMineFragment_ViewBinding<T extends BMineFragment> implements Unbinder {
  protected T target;

  private View viewChangeUser;

  private View viewLinHead;

  private View viewLinMakecall;

  @UiThread
  public BMineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.itemAutentication = Utils.findRequiredViewAsType(source, R.id.item_autentication, "field 'itemAutentication'", OptionItemView.class);
    target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", OptionItemView.class);
    target.itemBorrowing = Utils.findRequiredViewAsType(source, R.id.item_borrowing, "field 'itemBorrowing'", OptionItemView.class);
    target.itemContract = Utils.findRequiredViewAsType(source, R.id.item_contract, "field 'itemContract'", OptionItemView.class);
    target.itemRepayment = Utils.findRequiredViewAsType(source, R.id.item_repayment, "field 'itemRepayment'", OptionItemView.class);
    target.itemHelp = Utils.findRequiredViewAsType(source, R.id.item_help, "field 'itemHelp'", OptionItemView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.change_user, "field 'changeUser' and method 'onViewClicked'");
    target.changeUser = Utils.castView(view, R.id.change_user, "field 'changeUser'", LinearLayout.class);
    viewChangeUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_head, "method 'onViewClicked'");
    viewLinHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_makecall, "method 'onViewClicked'");
    viewLinMakecall = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.itemAutentication = null;
    target.itemMessage = null;
    target.itemBorrowing = null;
    target.itemContract = null;
    target.itemRepayment = null;
    target.itemHelp = null;
    target.swipeRefreshLayout = null;
    target.changeUser = null;

    viewChangeUser.setOnClickListener(null);
    viewChangeUser = null;
    viewLinHead.setOnClickListener(null);
    viewLinHead = null;
    viewLinMakecall.setOnClickListener(null);
    viewLinMakecall = null;

    this.target = null;
  }
}
