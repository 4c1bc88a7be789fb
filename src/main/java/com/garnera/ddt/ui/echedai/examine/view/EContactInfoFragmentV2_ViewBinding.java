/*
 * Binds the views of the V2 contact-info fragment's layout into the fragment's fields and routes
 * their clicks to the fragment. The constructor looks up each required view by resource id, stores
 * it on the target or keeps it here, and attaches a debouncing click listener that forwards to
 * target.onClick. unbind() reverses this: it nulls every field it set on the target, detaches each
 * listener it attached, and finally drops the target. The two calls must happen in that order, and
 * unbind may run only once per binding, because the cleared target is how a repeat call is
 * detected.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * 直系亲属(直系亲属+其他联系人)
 */
public class EContactInfoFragmentV2_ViewBinding<T extends EContactInfoFragmentV2> implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is non-null from construction until unbind()
   * finishes, and unbind() treats null as "already cleared".
   */
  protected T target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind() can set that
   * listener back to null. Some of these views are also stored on the target, and some are
   * reachable only through these fields.
   */
  private View viewLinealRelativeRelationship;

  private View viewLinealRelativeRemark;

  private View viewOtherRelative1Remark;

  private View viewOtherRelative2Remark;

  /**
   * title_left_custom is bound for its click alone and is never written to the target, so this
   * field is the only reference unbind() has to it.
   */
  private View viewTitleLeftCustom;

  private View viewLinealRelativeCompany;

  private View viewLinealRelativeKnownLoan;

  private View viewOtherRelative1Relationship;

  private View viewOtherRelative1Company;

  private View viewOtherRelative1KnownLoan;

  private View viewOtherRelative2Relationship;

  private View viewOtherRelative2Company;

  private View viewOtherRelative2KnownLoan;

  /**
   * Reference to draft_save, kept only for listener removal; the fragment gets no field for it.
   */
  private View viewDraftSave;

  /**
   * Must run on the UI thread after the layout is inflated into source. Every lookup is
   * "required", so a layout lacking any of these ids, or holding a view of an incompatible type,
   * makes construction throw. Bindings made before that point stay on the target, and no Unbinder
   * is returned to clear them.
   */
  @UiThread
  public EContactInfoFragmentV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description only names
    // the field in the error message, so renaming a field in the fragment means this string no
    // longer matches it, although binding still works.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.relativeSubTitle = Utils.findRequiredViewAsType(source, R.id.relative_sub_title, "field 'relativeSubTitle'", TextView.class);
    // Views that are both a field and a click source are looked up once as a plain View. The same
    // instance is then cast for the field, saved for unbind, and given the listener, so all three
    // refer to one object.
    view = Utils.findRequiredView(source, R.id.lineal_relative_relationship, "field 'linealRelativeRelationship' and method 'onClick'");
    // castView checks the found view against RelativeLayout, and fails with the field name if the
    // layout declares another type at this id.
    target.linealRelativeRelationship = Utils.castView(view, R.id.lineal_relative_relationship, "field 'linealRelativeRelationship'", RelativeLayout.class);
    viewLinealRelativeRelationship = view;
    // DebouncingOnClickListener filters out a rapid repeated click before calling doClick, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        // Every listener in this constructor forwards to the same target.onClick and passes the
        // clicked view. That lets one handler tell the sources apart by the view it receives.
        target.onClick(v);
      }
    });
    // The name and phone fields are EditText, read and written directly by the fragment. The
    // relationship, company, known-loan and remark entries are TextView, and their values change
    // through the click handlers on their parent rows.
    target.linealRelativeRelationshipText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_relationship_text, "field 'linealRelativeRelationshipText'", TextView.class);
    target.linealRelativeNameEdit = Utils.findRequiredViewAsType(source, R.id.lineal_relative_name_edit, "field 'linealRelativeNameEdit'", EditText.class);
    target.linealRelativePhoneEdit = Utils.findRequiredViewAsType(source, R.id.lineal_relative_phone_edit, "field 'linealRelativePhoneEdit'", EditText.class);
    target.linealRelativeCompanyText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_company_text, "field 'linealRelativeCompanyText'", TextView.class);
    target.linealRelativeKnownLoanText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_known_loan_text, "field 'linealRelativeKnownLoanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineal_relative_remark, "field 'linealRelativeRemark' and method 'onClick'");
    target.linealRelativeRemark = Utils.castView(view, R.id.lineal_relative_remark, "field 'linealRelativeRemark'", RelativeLayout.class);
    viewLinealRelativeRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.linealRelativeRemarkText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_remark_text, "field 'linealRelativeRemarkText'", TextView.class);
    // The other_relative1 group mirrors the lineal group. Its relationship row is bound lower down
    // as click-only, so only its text child is stored on the target.
    target.otherRelative1RelationshipText = Utils.findRequiredViewAsType(source, R.id.other_relative1_relationship_text, "field 'otherRelative1RelationshipText'", TextView.class);
    target.otherRelative1NameEdit = Utils.findRequiredViewAsType(source, R.id.other_relative1_name_edit, "field 'otherRelative1NameEdit'", EditText.class);
    target.otherRelative1PhoneEdit = Utils.findRequiredViewAsType(source, R.id.other_relative1_phone_edit, "field 'otherRelative1PhoneEdit'", EditText.class);
    target.otherRelative1CompanyText = Utils.findRequiredViewAsType(source, R.id.other_relative1_company_text, "field 'otherRelative1CompanyText'", TextView.class);
    target.otherRelative1KnownLoanText = Utils.findRequiredViewAsType(source, R.id.other_relative1_known_loan_text, "field 'otherRelative1KnownLoanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_relative1_remark, "field 'otherRelative1Remark' and method 'onClick'");
    target.otherRelative1Remark = Utils.castView(view, R.id.other_relative1_remark, "field 'otherRelative1Remark'", RelativeLayout.class);
    viewOtherRelative1Remark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.otherRelative1RemarkText = Utils.findRequiredViewAsType(source, R.id.other_relative1_remark_text, "field 'otherRelative1RemarkText'", TextView.class);
    target.otherRelative2RelationshipText = Utils.findRequiredViewAsType(source, R.id.other_relative2_relationship_text, "field 'otherRelative2RelationshipText'", TextView.class);
    target.otherRelative2NameEdit = Utils.findRequiredViewAsType(source, R.id.other_relative2_name_edit, "field 'otherRelative2NameEdit'", EditText.class);
    target.otherRelative2PhoneEdit = Utils.findRequiredViewAsType(source, R.id.other_relative2_phone_edit, "field 'otherRelative2PhoneEdit'", EditText.class);
    target.otherRelative2CompanyText = Utils.findRequiredViewAsType(source, R.id.other_relative2_company_text, "field 'otherRelative2CompanyText'", TextView.class);
    target.otherRelative2KnownLoanText = Utils.findRequiredViewAsType(source, R.id.other_relative2_known_loan_text, "field 'otherRelative2KnownLoanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_relative2_remark, "field 'otherRelative2Remark' and method 'onClick'");
    target.otherRelative2Remark = Utils.castView(view, R.id.other_relative2_remark, "field 'otherRelative2Remark'", RelativeLayout.class);
    viewOtherRelative2Remark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    target.otherRelative2RemarkText = Utils.findRequiredViewAsType(source, R.id.other_relative2_remark_text, "field 'otherRelative2RemarkText'", TextView.class);
    // From here on, each view is bound for clicks alone. No cast is needed because the listener
    // works on any View, and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // The company and known-loan rows of every group are click-only, while their *Text children
    // were stored as fields above.
    view = Utils.findRequiredView(source, R.id.lineal_relative_company, "method 'onClick'");
    viewLinealRelativeCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineal_relative_known_loan, "method 'onClick'");
    viewLinealRelativeKnownLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative1_relationship, "method 'onClick'");
    viewOtherRelative1Relationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative1_company, "method 'onClick'");
    viewOtherRelative1Company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative1_known_loan, "method 'onClick'");
    viewOtherRelative1KnownLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative2_relationship, "method 'onClick'");
    viewOtherRelative2Relationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative2_company, "method 'onClick'");
    viewOtherRelative2Company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative2_known_loan, "method 'onClick'");
    viewOtherRelative2KnownLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    // draft_save is the last of the 14 listeners. Its reference completes the set of view* fields
    // that unbind() clears.
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already nulled and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These 24 assignments match one for one the fields the constructor stored on the target. A
    // field added to the constructor needs a matching line here, or the fragment keeps a reference
    // to a stale view.
    target.titleTextCustom = null;
    target.relativeSubTitle = null;
    target.linealRelativeRelationship = null;
    target.linealRelativeRelationshipText = null;
    target.linealRelativeNameEdit = null;
    target.linealRelativePhoneEdit = null;
    target.linealRelativeCompanyText = null;
    target.linealRelativeKnownLoanText = null;
    target.linealRelativeRemark = null;
    target.linealRelativeRemarkText = null;
    target.otherRelative1RelationshipText = null;
    target.otherRelative1NameEdit = null;
    target.otherRelative1PhoneEdit = null;
    target.otherRelative1CompanyText = null;
    target.otherRelative1KnownLoanText = null;
    target.otherRelative1Remark = null;
    target.otherRelative1RemarkText = null;
    target.otherRelative2RelationshipText = null;
    target.otherRelative2NameEdit = null;
    target.otherRelative2PhoneEdit = null;
    target.otherRelative2CompanyText = null;
    target.otherRelative2KnownLoanText = null;
    target.otherRelative2Remark = null;
    target.otherRelative2RemarkText = null;

    // Each anonymous listener captured the final target, so leaving any of them installed would
    // let the view tree keep the fragment reachable.
    viewLinealRelativeRelationship.setOnClickListener(null);
    viewLinealRelativeRelationship = null;
    viewLinealRelativeRemark.setOnClickListener(null);
    viewLinealRelativeRemark = null;
    viewOtherRelative1Remark.setOnClickListener(null);
    viewOtherRelative1Remark = null;
    viewOtherRelative2Remark.setOnClickListener(null);
    viewOtherRelative2Remark = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewLinealRelativeCompany.setOnClickListener(null);
    viewLinealRelativeCompany = null;
    viewLinealRelativeKnownLoan.setOnClickListener(null);
    viewLinealRelativeKnownLoan = null;
    viewOtherRelative1Relationship.setOnClickListener(null);
    viewOtherRelative1Relationship = null;
    viewOtherRelative1Company.setOnClickListener(null);
    viewOtherRelative1Company = null;
    viewOtherRelative1KnownLoan.setOnClickListener(null);
    viewOtherRelative1KnownLoan = null;
    viewOtherRelative2Relationship.setOnClickListener(null);
    viewOtherRelative2Relationship = null;
    viewOtherRelative2Company.setOnClickListener(null);
    viewOtherRelative2Company = null;
    viewOtherRelative2KnownLoan.setOnClickListener(null);
    viewOtherRelative2KnownLoan = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;

    // The target is cleared last so the null check above only trips once every field and listener
    // has been released.
    this.target = null;
  }
}
