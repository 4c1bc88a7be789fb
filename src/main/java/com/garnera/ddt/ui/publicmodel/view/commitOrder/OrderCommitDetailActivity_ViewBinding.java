/*
 * Binds the order detail screen's views into fields of the target activity and sends clicks on six
 * of them to its single onClick method. For each clickable view, the constructor looks it up once,
 * casts it into the target's typed field, keeps the raw view in a private field and attaches a
 * debouncing listener. The other views are bound by lookup and type check only. unbind reverses
 * all of this: it clears the target's eleven fields, detaches and drops the six listeners, then
 * nulls target, so any later call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailActivity_ViewBinding<T extends OrderCommitDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the five that follow are the clickable views, kept so unbind can detach their
   * listeners even after the target's typed fields are cleared.
   */
  private View titleLeftCustomView;

  private View loanCommitView;

  private View commitBankInfoView;

  private View contactTvView;

  private View adjustTvView;

  private View obtainContractView;

  @UiThread
  public OrderCommitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for two things: the typed field and the click listener. The
    // error text names both, so a missing id reports which field and method depended on it.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share target.onClick, so the activity has to branch on the
        // clicked view to know which action was requested.
        target.onClick(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.detailHeadLayout = Utils.findRequiredViewAsType(source, R.id.detail_head_layout, "field 'detailHeadLayout'", LinearLayout.class);
    target.detailInfoLayout = Utils.findRequiredViewAsType(source, R.id.detail_info_layout, "field 'detailInfoLayout'", LinearLayout.class);
    // loanCommit and commitBankInfo must be Buttons; castView throws if the layout gives another
    // view type under these ids.
    view = Utils.findRequiredView(source, R.id.loan_commit, "field 'loanCommit' and method 'onClick'");
    target.loanCommit = Utils.castView(view, R.id.loan_commit, "field 'loanCommit'", Button.class);
    loanCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bank_info, "field 'commitBankInfo' and method 'onClick'");
    target.commitBankInfo = Utils.castView(view, R.id.commit_bank_info, "field 'commitBankInfo'", Button.class);
    commitBankInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_tv, "field 'contactTv' and method 'onClick'");
    target.contactTv = Utils.castView(view, R.id.contact_tv, "field 'contactTv'", TextView.class);
    contactTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adjust_tv, "field 'adjustTv' and method 'onClick'");
    target.adjustTv = Utils.castView(view, R.id.adjust_tv, "field 'adjustTv'", TextView.class);
    adjustTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtain_contract, "field 'obtainContract' and method 'onClick'");
    target.obtainContract = Utils.castView(view, R.id.obtain_contract, "field 'obtainContract'", TextView.class);
    obtainContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last two views are bound for the activity's own use and get no click handling here.
    target.contactVisLayout = Utils.findRequiredViewAsType(source, R.id.contact_vis_layout, "field 'contactVisLayout'", LinearLayout.class);
    target.empty_list = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'empty_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.detailHeadLayout = null;
    target.detailInfoLayout = null;
    target.loanCommit = null;
    target.commitBankInfo = null;
    target.contactTv = null;
    target.adjustTv = null;
    target.obtainContract = null;
    target.contactVisLayout = null;
    target.empty_list = null;

    // Each listener holds a reference to target, so it is removed before the view reference is
    // dropped. Otherwise the view would keep the activity alive.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    loanCommitView.setOnClickListener(null);
    loanCommitView = null;
    commitBankInfoView.setOnClickListener(null);
    commitBankInfoView = null;
    contactTvView.setOnClickListener(null);
    contactTvView = null;
    adjustTvView.setOnClickListener(null);
    adjustTvView = null;
    obtainContractView.setOnClickListener(null);
    obtainContractView = null;

    // This is cleared last, because the check above relies on a null target to reject any further
    // unbind calls.
    this.target = null;
  }
}
