/*
 * Connects an enterprise-info fragment to its inflated layout. The constructor looks up fifteen
 * views by resource id and writes them into the fragment's fields. It then attaches a debouncing
 * click listener to eleven more views, and each of those listeners forwards to the fragment's
 * single onClick(View). unbind undoes both steps and clears the target, so it belongs after
 * construction and before the view tree is thrown away. A second unbind call throws.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * T is bounded by the fragment type so the constructor can assign its view fields and call its
 * onClick directly, which means those members cannot be private on the fragment.
 */
public class XinDiDaiEnterpriseInfoFragment_ViewBinding<T extends XinDiDaiEnterpriseInfoFragment> implements Unbinder {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared, and
   * unbind checks for that.
   */
  protected T target;

  /**
   * Click-only views are kept on this object rather than on the fragment so that unbind can still
   * reach them to remove their listeners.
   */
  private View viewTitleLeftCustom;

  private View viewEnterpriseName;

  private View viewEnterpriseAddress;

  private View viewRegistrationDate;

  private View viewEnterpriseProperty;

  private View viewShareholderCards;

  private View viewShareholderMeeting;

  private View viewShareholderStatement;

  private View viewCreditReport;

  private View viewEnterprisePosition;

  private View viewDraftSave;

  /**
   * Needs the UI thread and a source whose subtree contains every id below. A missing id, or a
   * view of the wrong widget type, throws IllegalStateException, and the quoted description string
   * becomes part of that message. Fields assigned before the failing line stay assigned.
   */
  @UiThread
  public XinDiDaiEnterpriseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every click-only lookup; the private field assigned right after each lookup is
    // what keeps that reference.
    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.enterpriseNameText = Utils.findRequiredViewAsType(source, R.id.enterprise_name_text, "field 'enterpriseNameText'", TextView.class);
    target.enterprisePropertyText = Utils.findRequiredViewAsType(source, R.id.enterprise_property_text, "field 'enterprisePropertyText'", TextView.class);
    target.enterpriseAddressText = Utils.findRequiredViewAsType(source, R.id.enterprise_address_text, "field 'enterpriseAddressText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.enterprisePositionText = Utils.findRequiredViewAsType(source, R.id.enterprise_position_text, "field 'enterprisePositionText'", TextView.class);
    // monthlyTurnoverEdit and enterprisePhoneEdit are type-checked as EditText, while the other
    // value fields only need to be TextView or a subclass.
    target.monthlyTurnoverEdit = Utils.findRequiredViewAsType(source, R.id.monthly_turnover_edit, "field 'monthlyTurnoverEdit'", EditText.class);
    target.shareholderCardsText = Utils.findRequiredViewAsType(source, R.id.shareholder_cards_text, "field 'shareholderCardsText'", TextView.class);
    target.shareholderMeetingText = Utils.findRequiredViewAsType(source, R.id.shareholder_meeting_text, "field 'shareholderMeetingText'", TextView.class);
    target.shareholderStatementText = Utils.findRequiredViewAsType(source, R.id.shareholder_statement_text, "field 'shareholderStatementText'", TextView.class);
    target.enterpriseInfoLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_info_layout, "field 'enterpriseInfoLayout'", LinearLayout.class);
    target.creditReportText = Utils.findRequiredViewAsType(source, R.id.credit_report_text, "field 'creditReportText'", TextView.class);
    target.enterprisePhoneEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_phone_edit, "field 'enterprisePhoneEdit'", EditText.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // Looked up as a plain View, since only setOnClickListener is needed; no fragment field
    // receives it.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the next posted
    // frame after any other debounced click, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven sources share one handler, so the fragment tells them apart only through v.
        // For example, a tap on R.id.draft_save arrives with v.getId() == R.id.draft_save.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_name, "method 'onClick'");
    viewEnterpriseName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_address, "method 'onClick'");
    viewEnterpriseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
    viewRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_property, "method 'onClick'");
    viewEnterpriseProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareholder_cards, "method 'onClick'");
    viewShareholderCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareholder_meeting, "method 'onClick'");
    viewShareholderMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareholder_statement, "method 'onClick'");
    viewShareholderStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
    viewCreditReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_position, "method 'onClick'");
    viewEnterprisePosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // draft_save is matched only inside this fragment's source subtree, even though the same id is
    // also bound by the personal-info binding.
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the last line of this method nulls target, so this check is what turns a repeated
    // unbind into an exception instead of a NullPointerException on the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first, so fragment code that runs afterwards sees null
    // rather than views that are being discarded.
    target.titleTextCustom = null;
    target.enterpriseNameText = null;
    target.enterprisePropertyText = null;
    target.enterpriseAddressText = null;
    target.registrationDateText = null;
    target.enterprisePositionText = null;
    target.monthlyTurnoverEdit = null;
    target.shareholderCardsText = null;
    target.shareholderMeetingText = null;
    target.shareholderStatementText = null;
    target.enterpriseInfoLayout = null;
    target.creditReportText = null;
    target.enterprisePhoneEdit = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Each anonymous listener captures target, so it is detached before its view reference is
    // dropped; otherwise a surviving view would keep the fragment reachable.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewEnterpriseName.setOnClickListener(null);
    viewEnterpriseName = null;
    viewEnterpriseAddress.setOnClickListener(null);
    viewEnterpriseAddress = null;
    viewRegistrationDate.setOnClickListener(null);
    viewRegistrationDate = null;
    viewEnterpriseProperty.setOnClickListener(null);
    viewEnterpriseProperty = null;
    viewShareholderCards.setOnClickListener(null);
    viewShareholderCards = null;
    viewShareholderMeeting.setOnClickListener(null);
    viewShareholderMeeting = null;
    viewShareholderStatement.setOnClickListener(null);
    viewShareholderStatement = null;
    viewCreditReport.setOnClickListener(null);
    viewCreditReport = null;
    viewEnterprisePosition.setOnClickListener(null);
    viewEnterprisePosition = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;

    // Set last, so the guard at the top fires on any later call.
    this.target = null;
  }
}
