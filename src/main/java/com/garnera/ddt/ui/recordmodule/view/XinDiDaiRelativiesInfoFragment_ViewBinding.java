/*
 * Binds the relatives-info fragment to its inflated layout with ButterKnife. The constructor looks
 * up each required view by id, assigns the typed ones to the fragment's fields, and attaches a
 * debouncing click listener that forwards every tap to the fragment's single onClick. Each view
 * that gets a listener is also kept in a private field here, because unbind clears the fragment's
 * fields before it detaches the listeners. unbind reverses the work in that order (fragment
 * fields, then listeners, then the target) and can run only once per binding.
 */
package com.garnera.ddt.ui.recordmodule.view;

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
 * T is bounded by the fragment class, so a subclass instance can also be passed; its inherited
 * view fields and onClick are written and called through target.
 */
public class XinDiDaiRelativiesInfoFragment_ViewBinding<T extends XinDiDaiRelativiesInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each private View field holds a view that received a click listener, kept only so unbind can
   * remove it. Some of these views, such as the company and known-loan rows, have no field on the
   * fragment, so this is the binder's only reference to them.
   */
  private View linealRelativeRelationshipView;

  private View linealRelativeRemarkView;

  private View otherRelative1RemarkView;

  private View otherRelative2RemarkView;

  private View titleLeftCustomView;

  private View linealRelativeCompanyView;

  private View linealRelativeKnownLoanView;

  private View otherRelative1RelationshipView;

  private View otherRelative1CompanyView;

  private View otherRelative1KnownLoanView;

  private View otherRelative2RelationshipView;

  private View otherRelative2CompanyView;

  private View otherRelative2KnownLoanView;

  private View draftSaveView;

  /**
   * Must run on the UI thread because it touches views; source is the root searched for every id.
   * Each lookup is required, so a missing id or a view of the wrong widget type throws, naming the
   * field or method from the description string. Fields and listeners set before the failing
   * lookup stay in place, leaving the fragment partly bound.
   */
  @UiThread
  public XinDiDaiRelativiesInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.relativeSubTitle = Utils.findRequiredViewAsType(source, R.id.relative_sub_title, "field 'relativeSubTitle'", TextView.class);
    // Scratch variable reused for every view that needs a listener, whether or not it also gets a
    // fragment field.
    View view;
    // Looked up untyped first because the same view is used three times: as a field, as a stored
    // reference and as a listener owner. The description names both the field and onClick, so an
    // error blames both.
    view = Utils.findRequiredView(source, R.id.lineal_relative_relationship, "field 'linealRelativeRelationship' and method 'onClick'");
    // castView checks that the view is a RelativeLayout before assigning it; any other widget type
    // under this id throws instead of storing a mistyped view.
    target.linealRelativeRelationship = Utils.castView(view, R.id.lineal_relative_relationship, "field 'linealRelativeRelationship'", RelativeLayout.class);
    // Kept separately from the fragment's field because unbind nulls that field first and still
    // needs this view to detach the listener.
    linealRelativeRelationshipView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, and that flag is shared by all such listeners, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here forwards to the same onClick, so the view passed in is the only
        // thing telling the fragment which row was tapped.
        target.onClick(v);
      }
    });
    // Display and input views like these get no listener; they are only assigned, and unbind
    // simply nulls them.
    target.linealRelativeRelationshipText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_relationship_text, "field 'linealRelativeRelationshipText'", TextView.class);
    target.linealRelativeNameEdit = Utils.findRequiredViewAsType(source, R.id.lineal_relative_name_edit, "field 'linealRelativeNameEdit'", EditText.class);
    target.linealRelativePhoneEdit = Utils.findRequiredViewAsType(source, R.id.lineal_relative_phone_edit, "field 'linealRelativePhoneEdit'", EditText.class);
    target.linealRelativeCompanyText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_company_text, "field 'linealRelativeCompanyText'", TextView.class);
    target.linealRelativeKnownLoanText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_known_loan_text, "field 'linealRelativeKnownLoanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineal_relative_remark, "field 'linealRelativeRemark' and method 'onClick'");
    target.linealRelativeRemark = Utils.castView(view, R.id.lineal_relative_remark, "field 'linealRelativeRemark'", RelativeLayout.class);
    linealRelativeRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linealRelativeRemarkText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_remark_text, "field 'linealRelativeRemarkText'", TextView.class);
    // For the two other relatives only the relationship text is a fragment field; their tappable
    // relationship rows are bound further down, with a listener and no field.
    target.otherRelative1RelationshipText = Utils.findRequiredViewAsType(source, R.id.other_relative1_relationship_text, "field 'otherRelative1RelationshipText'", TextView.class);
    target.otherRelative1NameEdit = Utils.findRequiredViewAsType(source, R.id.other_relative1_name_edit, "field 'otherRelative1NameEdit'", EditText.class);
    target.otherRelative1PhoneEdit = Utils.findRequiredViewAsType(source, R.id.other_relative1_phone_edit, "field 'otherRelative1PhoneEdit'", EditText.class);
    target.otherRelative1CompanyText = Utils.findRequiredViewAsType(source, R.id.other_relative1_company_text, "field 'otherRelative1CompanyText'", TextView.class);
    target.otherRelative1KnownLoanText = Utils.findRequiredViewAsType(source, R.id.other_relative1_known_loan_text, "field 'otherRelative1KnownLoanText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_relative1_remark, "field 'otherRelative1Remark' and method 'onClick'");
    target.otherRelative1Remark = Utils.castView(view, R.id.other_relative1_remark, "field 'otherRelative1Remark'", RelativeLayout.class);
    otherRelative1RemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    otherRelative2RemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherRelative2RemarkText = Utils.findRequiredViewAsType(source, R.id.other_relative2_remark_text, "field 'otherRelative2RemarkText'", TextView.class);
    // From here on the views have no fragment field, only onClick, so the description names just
    // the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineal_relative_company, "method 'onClick'");
    linealRelativeCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineal_relative_known_loan, "method 'onClick'");
    linealRelativeKnownLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative1_relationship, "method 'onClick'");
    otherRelative1RelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative1_company, "method 'onClick'");
    otherRelative1CompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative1_known_loan, "method 'onClick'");
    otherRelative1KnownLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative2_relationship, "method 'onClick'");
    otherRelative2RelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative2_company, "method 'onClick'");
    otherRelative2CompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relative2_known_loan, "method 'onClick'");
    otherRelative2KnownLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    draftSaveView = view;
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
    // Read once into a local so the null check and every field write use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first; fragment code that reads them after unbinding sees
    // null, not stale views.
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

    // Each stored view loses its listener before its reference is dropped. The anonymous listeners
    // capture target, so leaving them attached would keep the fragment reachable from the view
    // tree.
    linealRelativeRelationshipView.setOnClickListener(null);
    linealRelativeRelationshipView = null;
    linealRelativeRemarkView.setOnClickListener(null);
    linealRelativeRemarkView = null;
    otherRelative1RemarkView.setOnClickListener(null);
    otherRelative1RemarkView = null;
    otherRelative2RemarkView.setOnClickListener(null);
    otherRelative2RemarkView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    linealRelativeCompanyView.setOnClickListener(null);
    linealRelativeCompanyView = null;
    linealRelativeKnownLoanView.setOnClickListener(null);
    linealRelativeKnownLoanView = null;
    otherRelative1RelationshipView.setOnClickListener(null);
    otherRelative1RelationshipView = null;
    otherRelative1CompanyView.setOnClickListener(null);
    otherRelative1CompanyView = null;
    otherRelative1KnownLoanView.setOnClickListener(null);
    otherRelative1KnownLoanView = null;
    otherRelative2RelationshipView.setOnClickListener(null);
    otherRelative2RelationshipView = null;
    otherRelative2CompanyView.setOnClickListener(null);
    otherRelative2CompanyView = null;
    otherRelative2KnownLoanView.setOnClickListener(null);
    otherRelative2KnownLoanView = null;
    draftSaveView.setOnClickListener(null);
    draftSaveView = null;

    // Cleared last; this is what makes a repeated unbind fail at the check at the top.
    this.target = null;
  }
}
