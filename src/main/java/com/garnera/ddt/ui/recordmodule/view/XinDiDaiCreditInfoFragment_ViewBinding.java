/*
 * Binds the credit info fragment's layout views into that fragment's fields and sends clicks on
 * nine views to its single onViewClicked handler, using Butter Knife helpers. The constructor
 * looks up each view in source and fails if a required view is missing. It keeps its own reference
 * to each clickable view so unbind can detach that view's listener. unbind is meant to run once
 * after binding: it nulls the fragment's view fields, removes every listener it set and then drops
 * the target, so a second call throws.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class XinDiDaiCreditInfoFragment_ViewBinding<T extends XinDiDaiCreditInfoFragment> implements Unbinder {
  /**
   * Set by the constructor; null means unbind has already run, which unbind checks first.
   */
  protected T target;

  /**
   * Clickable views are held here, not only in the fragment, so unbind can remove their listeners,
   * including views such as titleLeftCustomView that have no field in the fragment.
   */
  private View centralBankCreditView;

  private View socialSecurityView;

  private View creditAuthorizationView;

  private View bankStatementView;

  private View fieldSurveyDataView;

  private View houseInfoView;

  private View nextStepView;

  private View refreshQrView;

  private View titleLeftCustomView;

  @UiThread
  public XinDiDaiCreditInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type; the description string exists only for that message.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.QBLayout = Utils.findRequiredViewAsType(source, R.id.qb_layout, "field 'QBLayout'", LinearLayout.class);
    target.infoAuth = Utils.findRequiredViewAsType(source, R.id.info_auth, "field 'infoAuth'", ImageView.class);
    target.QBLayout2 = Utils.findRequiredViewAsType(source, R.id.qb_layout2, "field 'QBLayout2'", LinearLayout.class);
    target.infoAuth2 = Utils.findRequiredViewAsType(source, R.id.info_auth2, "field 'infoAuth2'", ImageView.class);
    target.infoAuth2State = Utils.findRequiredViewAsType(source, R.id.info_auth2_state, "field 'infoAuth2State'", TextView.class);
    target.creditAuthorizationText = Utils.findRequiredViewAsType(source, R.id.credit_authorization_text, "field 'creditAuthorizationText'", TextView.class);
    target.centralBankCreditText = Utils.findRequiredViewAsType(source, R.id.central_bank_credit_text, "field 'centralBankCreditText'", TextView.class);
    target.fieldSurveyDataText = Utils.findRequiredViewAsType(source, R.id.field_survey_data_text, "field 'fieldSurveyDataText'", TextView.class);
    // This view backs both a field and a click handler, so it is found once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.central_bank_credit, "field 'centralBankCredit' and method 'onViewClicked'");
    target.centralBankCredit = Utils.castView(view, R.id.central_bank_credit, "field 'centralBankCredit'", RelativeLayout.class);
    centralBankCreditView = view;
    // The debouncing listener ignores a quick repeat tap that arrives before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so the fragment's one handler must tell
        // the nine views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.bankStatementText = Utils.findRequiredViewAsType(source, R.id.bank_statement_text, "field 'bankStatementText'", TextView.class);
    target.houseInfoText = Utils.findRequiredViewAsType(source, R.id.house_info_text, "field 'houseInfoText'", TextView.class);
    target.socialSecurityText = Utils.findRequiredViewAsType(source, R.id.social_security_text, "field 'socialSecurityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.social_security, "field 'socialSecurity' and method 'onViewClicked'");
    target.socialSecurity = Utils.castView(view, R.id.social_security, "field 'socialSecurity'", RelativeLayout.class);
    socialSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is bound here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_authorization, "method 'onViewClicked'");
    creditAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_statement, "method 'onViewClicked'");
    bankStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_survey_data, "method 'onViewClicked'");
    fieldSurveyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_info, "method 'onViewClicked'");
    houseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_qr, "method 'onViewClicked'");
    refreshQrView = view;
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
    // A second unbind ends here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the fragment from holding views after its layout is gone.
    target.titleTextCustom = null;
    target.QBLayout = null;
    target.infoAuth = null;
    target.QBLayout2 = null;
    target.infoAuth2 = null;
    target.infoAuth2State = null;
    target.creditAuthorizationText = null;
    target.centralBankCreditText = null;
    target.fieldSurveyDataText = null;
    target.centralBankCredit = null;
    target.bankStatementText = null;
    target.houseInfoText = null;
    target.socialSecurityText = null;
    target.socialSecurity = null;

    // Listeners are removed before the references are dropped; a view still attached to a
    // hierarchy would otherwise keep calling into the target.
    centralBankCreditView.setOnClickListener(null);
    centralBankCreditView = null;
    socialSecurityView.setOnClickListener(null);
    socialSecurityView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    creditAuthorizationView.setOnClickListener(null);
    creditAuthorizationView = null;
    bankStatementView.setOnClickListener(null);
    bankStatementView = null;
    fieldSurveyDataView.setOnClickListener(null);
    fieldSurveyDataView = null;
    houseInfoView.setOnClickListener(null);
    houseInfoView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    refreshQrView.setOnClickListener(null);
    refreshQrView = null;

    // Cleared last, so the null check above catches a repeated call.
    this.target = null;
  }
}
