/*
 * Connects a CustomerRelativeActivity to its layout. The constructor assigns twenty view fields,
 * three of which (the remarks rows) are also clickable. It attaches click handlers to eleven views
 * in all, and each handler passes the clicked view to the same onViewClicked method. The clickable
 * views are kept in private fields only so that unbind can detach their listeners. unbind nulls
 * every field it set, drops the listeners and forgets the target, after which a second call
 * throws. The layout must contain every id named here, since each lookup is required.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerRelativeActivity_ViewBinding<T extends CustomerRelativeActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the other view* fields serve the same purpose.
   */
  private View viewRelativeRemarks;

  private View viewFamilyRemark;

  private View viewColleagueRemark;

  private View viewTitleLeftCustom;

  private View viewRelativeWorkUnit;

  private View viewRelativeLoanKnown;

  private View viewFamilyWork;

  private View viewFamilyRelationship;

  private View viewFamilyLoanKnown;

  private View viewColleagueLoanKnown;

  private View viewCustomerSave;

  /**
   * Touches views, so it must run on the main thread; source is the root the ids are searched
   * under.
   */
  @UiThread
  public CustomerRelativeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs both a lookup and a listener.
    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // requested class.
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    // Three EditText inputs for the relative section, followed by three TextViews for its work
    // unit, loan-known and remarks values.
    target.mRelativeNameEdit = Utils.findRequiredViewAsType(source, R.id.relative_name_edit, "field 'mRelativeNameEdit'", EditText.class);
    target.mRelativePhoneEdit = Utils.findRequiredViewAsType(source, R.id.relative_phone_edit, "field 'mRelativePhoneEdit'", EditText.class);
    target.mRelativeCardIdEdti = Utils.findRequiredViewAsType(source, R.id.relative_card_id_edti, "field 'mRelativeCardIdEdti'", EditText.class);
    target.mRelativeWorkUnitText = Utils.findRequiredViewAsType(source, R.id.relative_work_unit_text, "field 'mRelativeWorkUnitText'", TextView.class);
    target.mRelativeLoanKnownText = Utils.findRequiredViewAsType(source, R.id.relative_loan_known_text, "field 'mRelativeLoanKnownText'", TextView.class);
    target.mRelativeRemarksText = Utils.findRequiredViewAsType(source, R.id.relativeRemarks_text, "field 'mRelativeRemarksText'", TextView.class);
    // Family section: name and phone are EditText; work, relationship, loan-known and remark are
    // TextView.
    target.mFamilyNameEdit = Utils.findRequiredViewAsType(source, R.id.family_name_edit, "field 'mFamilyNameEdit'", EditText.class);
    target.mFamilyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.family_phone_edit, "field 'mFamilyPhoneEdit'", EditText.class);
    target.mFamilyWorkText = Utils.findRequiredViewAsType(source, R.id.family_work_text, "field 'mFamilyWorkText'", TextView.class);
    target.mFamilyRelationshipText = Utils.findRequiredViewAsType(source, R.id.family_relationship_text, "field 'mFamilyRelationshipText'", TextView.class);
    target.mFamilyLoanKnownText = Utils.findRequiredViewAsType(source, R.id.family_loan_known_text, "field 'mFamilyLoanKnownText'", TextView.class);
    target.mFamilyRemarkText = Utils.findRequiredViewAsType(source, R.id.family_remark_text, "field 'mFamilyRemarkText'", TextView.class);
    // Colleague section: name and phone are EditText; loan-known and remark are TextView.
    target.mColleagueNameEdit = Utils.findRequiredViewAsType(source, R.id.colleague_name_edit, "field 'mColleagueNameEdit'", EditText.class);
    target.mColleaguePhoneEdit = Utils.findRequiredViewAsType(source, R.id.colleague_phone_edit, "field 'mColleaguePhoneEdit'", EditText.class);
    target.mColleagueLoanKnownText = Utils.findRequiredViewAsType(source, R.id.colleague_loan_known_text, "field 'mColleagueLoanKnownText'", TextView.class);
    target.mColleagueRemarkText = Utils.findRequiredViewAsType(source, R.id.colleague_remark_text, "field 'mColleagueRemarkText'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.relativeRemarks, "field 'mRelativeRemarks' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored in the field.
    target.mRelativeRemarks = Utils.castView(view, R.id.relativeRemarks, "field 'mRelativeRemarks'", LinearLayout.class);
    viewRelativeRemarks = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the family remarks row.
    view = Utils.findRequiredView(source, R.id.family_remark, "field 'mFamilyRemark' and method 'onViewClicked'");
    target.mFamilyRemark = Utils.castView(view, R.id.family_remark, "field 'mFamilyRemark'", LinearLayout.class);
    viewFamilyRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the colleague remarks row.
    view = Utils.findRequiredView(source, R.id.colleague_remark, "field 'mColleagueRemark' and method 'onViewClicked'");
    target.mColleagueRemark = Utils.castView(view, R.id.colleague_remark, "field 'mColleagueRemark'", LinearLayout.class);
    viewColleagueRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this row, like the others, reach onViewClicked with the row itself as the
    // argument.
    view = Utils.findRequiredView(source, R.id.relative_work_unit, "method 'onViewClicked'");
    viewRelativeWorkUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_loan_known, "method 'onViewClicked'");
    viewRelativeLoanKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_work, "method 'onViewClicked'");
    viewFamilyWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_relationship, "method 'onViewClicked'");
    viewFamilyRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_loan_known, "method 'onViewClicked'");
    viewFamilyLoanKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.colleague_loan_known, "method 'onViewClicked'");
    viewColleagueLoanKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save button, wired like the rest.
    view = Utils.findRequiredView(source, R.id.customer_save, "method 'onViewClicked'");
    viewCustomerSave = view;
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
    // Read into a local so the null check and the clearing use the same value.
    T target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty fields the constructor set, so the activity no longer holds these views.
    target.mTitleTextCustom = null;
    target.mRelativeNameEdit = null;
    target.mRelativePhoneEdit = null;
    target.mRelativeCardIdEdti = null;
    target.mRelativeWorkUnitText = null;
    target.mRelativeLoanKnownText = null;
    target.mRelativeRemarksText = null;
    target.mFamilyNameEdit = null;
    target.mFamilyPhoneEdit = null;
    target.mFamilyWorkText = null;
    target.mFamilyRelationshipText = null;
    target.mFamilyLoanKnownText = null;
    target.mFamilyRemarkText = null;
    target.mColleagueNameEdit = null;
    target.mColleaguePhoneEdit = null;
    target.mColleagueLoanKnownText = null;
    target.mColleagueRemarkText = null;
    target.mRelativeRemarks = null;
    target.mFamilyRemark = null;
    target.mColleagueRemark = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the target.
    viewRelativeRemarks.setOnClickListener(null);
    viewRelativeRemarks = null;
    viewFamilyRemark.setOnClickListener(null);
    viewFamilyRemark = null;
    viewColleagueRemark.setOnClickListener(null);
    viewColleagueRemark = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewRelativeWorkUnit.setOnClickListener(null);
    viewRelativeWorkUnit = null;
    viewRelativeLoanKnown.setOnClickListener(null);
    viewRelativeLoanKnown = null;
    viewFamilyWork.setOnClickListener(null);
    viewFamilyWork = null;
    viewFamilyRelationship.setOnClickListener(null);
    viewFamilyRelationship = null;
    viewFamilyLoanKnown.setOnClickListener(null);
    viewFamilyLoanKnown = null;
    viewColleagueLoanKnown.setOnClickListener(null);
    viewColleagueLoanKnown = null;
    viewCustomerSave.setOnClickListener(null);
    viewCustomerSave = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
