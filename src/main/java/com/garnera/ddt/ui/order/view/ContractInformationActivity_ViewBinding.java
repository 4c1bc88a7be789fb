/*
 * Connects a ContractInformationActivity to its inflated layout. The constructor looks up eight
 * status TextViews and assigns them to the target's fields, then attaches a debouncing click
 * listener to each of nine clickable views, and each listener forwards the tap to
 * target.onViewClicked. unbind undoes both steps: it nulls the target's fields, detaches the
 * listeners and drops its own references. The constructor runs once, and unbind may follow once; a
 * second unbind throws.
 */
package com.garnera.ddt.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class ContractInformationActivity_ViewBinding<T extends ContractInformationActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses that
   * null as its already-cleared marker.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the activity gets no
   * field for them.
   */
  private View titleLeftCustomView;

  private View financeLeaseView;

  private View vehicleTradingView;

  private View guarantyContractView;

  private View mortgageContractView;

  private View acknowledgementReceiptView;

  private View returnConsentView;

  private View commitmentLetterView;

  private View saveInfoView;

  /**
   * source must already contain every referenced id. findRequiredView throws when a view is
   * missing, and findRequiredViewAsType also throws when the view is not a TextView; the message
   * names the field or method.
   */
  @UiThread
  public ContractInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.financeLeaseText = Utils.findRequiredViewAsType(source, R.id.finance_lease_text, "field 'financeLeaseText'", TextView.class);
    target.vehicleTradingText = Utils.findRequiredViewAsType(source, R.id.vehicle_trading_text, "field 'vehicleTradingText'", TextView.class);
    target.guarantyContractText = Utils.findRequiredViewAsType(source, R.id.guaranty_contract_text, "field 'guarantyContractText'", TextView.class);
    target.mortgageContractText = Utils.findRequiredViewAsType(source, R.id.mortgage_contract_text, "field 'mortgageContractText'", TextView.class);
    target.acknowledgementReceiptText = Utils.findRequiredViewAsType(source, R.id.acknowledgement_receipt_text, "field 'acknowledgementReceiptText'", TextView.class);
    target.returnConsentText = Utils.findRequiredViewAsType(source, R.id.return_consent_text, "field 'returnConsentText'", TextView.class);
    target.commitmentLetterText = Utils.findRequiredViewAsType(source, R.id.commitment_letter_text, "field 'commitmentLetterText'", TextView.class);
    // The same local is reused for each clickable view. All nine listeners call the one
    // onViewClicked, which tells the taps apart by view id.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has settled, so
    // a rapid double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_lease, "method 'onViewClicked'");
    financeLeaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_trading, "method 'onViewClicked'");
    vehicleTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guaranty_contract, "method 'onViewClicked'");
    guarantyContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mortgage_contract, "method 'onViewClicked'");
    mortgageContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acknowledgement_receipt, "method 'onViewClicked'");
    acknowledgementReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_consent, "method 'onViewClicked'");
    returnConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitment_letter, "method 'onViewClicked'");
    commitmentLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_info, "method 'onViewClicked'");
    saveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them sees null.
    target.titleTextCustom = null;
    target.financeLeaseText = null;
    target.vehicleTradingText = null;
    target.guarantyContractText = null;
    target.mortgageContractText = null;
    target.acknowledgementReceiptText = null;
    target.returnConsentText = null;
    target.commitmentLetterText = null;

    // Removing each listener breaks the link from the view back to this binding and its target.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    financeLeaseView.setOnClickListener(null);
    financeLeaseView = null;
    vehicleTradingView.setOnClickListener(null);
    vehicleTradingView = null;
    guarantyContractView.setOnClickListener(null);
    guarantyContractView = null;
    mortgageContractView.setOnClickListener(null);
    mortgageContractView = null;
    acknowledgementReceiptView.setOnClickListener(null);
    acknowledgementReceiptView = null;
    returnConsentView.setOnClickListener(null);
    returnConsentView = null;
    commitmentLetterView.setOnClickListener(null);
    commitmentLetterView = null;
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
