/*
 * Binds the contact-info fragment's views by resource id into its fields and wires 8 views to the
 * fragment's single onClick handler. Construction looks up each required view, stores it on the
 * target or keeps it locally, and attaches a debouncing listener. unbind() nulls those fields,
 * removes each listener, and clears the target, which makes a second call throw.
 */
package com.garnera.ddt.ui.echedai.examine.view;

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
 *  联系人信息
 */
public class EContactInfoFragment_ViewBinding<T extends EContactInfoFragment> implements Unbinder {
  /**
   * Bound fragment. Non-null means the bindings are live, and null means unbind() has already run.
   */
  protected T target;

  /**
   * The view* fields exist only so unbind() can detach their listeners. The three loan-known rows
   * appear nowhere else in this binding.
   */
  private View viewFamilyRemark;

  private View viewColleagueRemark;

  private View viewSpouseRemark;

  private View viewPreStep;

  private View viewNextStep;

  /**
   * The spouse, colleague and family loan-known rows are stored here only. The fragment sees their
   * *LoanKnownText children, not the rows themselves.
   */
  private View viewSpouseLoanKnown;

  private View viewColleagueLoanKnown;

  private View viewFamilyLoanKnown;

  /**
   * UI thread only. Every id must exist in source with a compatible type, or construction throws
   * partway through, leaving earlier fields assigned with no Unbinder to clear them.
   */
  @UiThread
  public EContactInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the quoted field name in its message when the id is absent. A
    // LinearLayout cast failure reports the same way.
    target.peiou_info_layout = Utils.findRequiredViewAsType(source, R.id.peiou_info_layout, "field 'peiou_info_layout'", LinearLayout.class);
    target.title_zhixi = Utils.findRequiredViewAsType(source, R.id.title_zhixi, "field 'title_zhixi'", TextView.class);
    target.title_tongshi = Utils.findRequiredViewAsType(source, R.id.title_tongshi, "field 'title_tongshi'", TextView.class);
    target.familyNameEdit = Utils.findRequiredViewAsType(source, R.id.family_name_edit, "field 'familyNameEdit'", EditText.class);
    target.familyRelationshipEdit = Utils.findRequiredViewAsType(source, R.id.family_relationship_edit, "field 'familyRelationshipEdit'", EditText.class);
    target.familyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.family_phone_edit, "field 'familyPhoneEdit'", EditText.class);
    target.colleagueNameEdit = Utils.findRequiredViewAsType(source, R.id.colleague_name_edit, "field 'colleagueNameEdit'", EditText.class);
    target.colleaguePhoneEdit = Utils.findRequiredViewAsType(source, R.id.colleague_phone_edit, "field 'colleaguePhoneEdit'", EditText.class);
    target.spouseNameEdit = Utils.findRequiredViewAsType(source, R.id.spouse_name_edit, "field 'spouseNameEdit'", EditText.class);
    target.spousePhoneEdit = Utils.findRequiredViewAsType(source, R.id.spouse_phone_edit, "field 'spousePhoneEdit'", EditText.class);
    target.spouseCardIdEdit = Utils.findRequiredViewAsType(source, R.id.spouse_card_id_edit, "field 'spouseCardIdEdit'", EditText.class);
    target.spouseLoanKnownText = Utils.findRequiredViewAsType(source, R.id.spouse_loan_known_text, "field 'spouseLoanKnownText'", TextView.class);
    target.colleagueLoanKnownText = Utils.findRequiredViewAsType(source, R.id.colleague_loan_known_text, "field 'colleagueLoanKnownText'", TextView.class);
    target.familyLoanKnownText = Utils.findRequiredViewAsType(source, R.id.family_loan_known_text, "field 'familyLoanKnownText'", TextView.class);
    target.familyRemarkText = Utils.findRequiredViewAsType(source, R.id.family_remark_text, "field 'familyRemarkText'", TextView.class);
    target.colleagueRemarkText = Utils.findRequiredViewAsType(source, R.id.colleague_remark_text, "field 'colleagueRemarkText'", TextView.class);
    target.spouseRemarkText = Utils.findRequiredViewAsType(source, R.id.spouse_remark_text, "field 'spouseRemarkText'", TextView.class);
    // The remark rows, pre_step and next_step are found once and reused for the field, the saved
    // reference and the listener, so those three always refer to the same view.
    view = Utils.findRequiredView(source, R.id.family_remark, "field 'familyRemark' and method 'onClick'");
    target.familyRemark = Utils.castView(view, R.id.family_remark, "field 'familyRemark'", RelativeLayout.class);
    viewFamilyRemark = view;
    // Debouncing suppresses an immediate second click, so a double tap on a remark row or step
    // button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        // Every listener passes the clicked view to the same handler, which has only that view to
        // tell the eight sources apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.colleague_remark, "field 'colleagueRemark' and method 'onClick'");
    target.colleagueRemark = Utils.castView(view, R.id.colleague_remark, "field 'colleagueRemark'", RelativeLayout.class);
    viewColleagueRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spouse_remark, "field 'spouseRemark' and method 'onClick'");
    target.spouseRemark = Utils.castView(view, R.id.spouse_remark, "field 'spouseRemark'", RelativeLayout.class);
    viewSpouseRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // pre_step and next_step are cast to TextView. The fragment holds them as fields in addition
    // to receiving their clicks.
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
    target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
    viewPreStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // user_info and headUserinfoLayout are plain fields bound after the clickable ones. Binding
    // order matters only in that a missing id stops the constructor at that point.
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // Click-only binding: no cast and no target field, and the listener is attached to whatever
    // view sits at this id.
    view = Utils.findRequiredView(source, R.id.spouse_loan_known, "method 'onClick'");
    viewSpouseLoanKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.colleague_loan_known, "method 'onClick'");
    viewColleagueLoanKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_loan_known, "method 'onClick'");
    viewFamilyLoanKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind() must call this method, because only it releases the fields
   * and listeners set up in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, since the target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The 24 fields nulled here are exactly those assigned on the target in the constructor, and
    // the two lists must be kept in step.
    target.peiou_info_layout = null;
    target.title_zhixi = null;
    target.title_tongshi = null;
    target.familyNameEdit = null;
    target.familyRelationshipEdit = null;
    target.familyPhoneEdit = null;
    target.colleagueNameEdit = null;
    target.colleaguePhoneEdit = null;
    target.spouseNameEdit = null;
    target.spousePhoneEdit = null;
    target.spouseCardIdEdit = null;
    target.spouseLoanKnownText = null;
    target.colleagueLoanKnownText = null;
    target.familyLoanKnownText = null;
    target.familyRemarkText = null;
    target.colleagueRemarkText = null;
    target.spouseRemarkText = null;
    target.familyRemark = null;
    target.colleagueRemark = null;
    target.spouseRemark = null;
    target.pre_step = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Removing each listener drops the anonymous classes that captured the target, so the views no
    // longer keep the fragment reachable.
    viewFamilyRemark.setOnClickListener(null);
    viewFamilyRemark = null;
    viewColleagueRemark.setOnClickListener(null);
    viewColleagueRemark = null;
    viewSpouseRemark.setOnClickListener(null);
    viewSpouseRemark = null;
    viewPreStep.setOnClickListener(null);
    viewPreStep = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewSpouseLoanKnown.setOnClickListener(null);
    viewSpouseLoanKnown = null;
    viewColleagueLoanKnown.setOnClickListener(null);
    viewColleagueLoanKnown = null;
    viewFamilyLoanKnown.setOnClickListener(null);
    viewFamilyLoanKnown = null;

    // Cleared after all other releases, marking the binding as spent for the guard at the top.
    this.target = null;
  }
}
