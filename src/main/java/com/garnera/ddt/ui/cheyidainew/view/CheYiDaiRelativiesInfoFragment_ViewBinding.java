/*
 * Binds a CheYiDaiRelativiesInfoFragment to its layout: a title area plus name and phone inputs
 * and several text displays for one lineal and two other relative entries. The constructor stores
 * each required view on the fragment and gives the tappable rows debounced listeners that all call
 * the fragment's single onClick with the tapped view. Private fields keep those rows so unbind can
 * detach their listeners. Unbind then nulls every fragment field the constructor set and may run
 * only once per binding.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
 * T may be this fragment type or a subclass. The fields it assigns must therefore be reachable
 * from this package and cannot be private.
 */
public class CheYiDaiRelativiesInfoFragment_ViewBinding<T extends CheYiDaiRelativiesInfoFragment> implements Unbinder {
	/**
	 * Non-null exactly while the binding is live; unbind relies on it to reject a second call.
	 */
	protected T target;

	/**
	 * Each holds a row given a listener below, kept so unbind can remove it. Only the lineal
	 * relationship and the three remark rows among them also land on fragment fields.
	 */
	private View viewLinealRelativeRelationship;

	private View viewLinealRelativeRemark;

	private View viewOtherRelative1Remark;

	private View viewOtherRelative2Remark;

	private View viewTitleLeftCustom;

	private View viewLinealRelativeCompany;

	private View viewLinealRelativeKnownLoan;

	private View viewOtherRelative1Relationship;

	private View viewOtherRelative1Company;

	private View viewOtherRelative1KnownLoan;

	private View viewOtherRelative2Relationship;

	private View viewOtherRelative2Company;

	private View viewOtherRelative2KnownLoan;

	private View viewDraftSave;

	/**
	 * Runs on the main thread once the layout exists. A missing id or a view of the wrong class
	 * throws IllegalStateException, and the error text names the field or method the description
	 * string mentions.
	 */
	@UiThread
	public CheYiDaiRelativiesInfoFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Title and subtitle are display-only, so they are typed lookups with no listener.
		target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
		target.relativeSubTitle = Utils.findRequiredViewAsType(source, R.id.relative_sub_title, "field 'relativeSubTitle'", TextView.class);
		// The lineal relationship row is both stored and clickable. For the two other relatives
		// only the relationship text is stored, and their rows are wired further down as
		// click-only.
		view = Utils.findRequiredView(source, R.id.lineal_relative_relationship, "field 'linealRelativeRelationship' and method 'onClick'");
		target.linealRelativeRelationship = Utils.castView(view, R.id.lineal_relative_relationship, "field 'linealRelativeRelationship'", RelativeLayout.class);
		viewLinealRelativeRelationship = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Each entry's displayed relationship, company, known-loan and remark values sit in
		// TextViews separate from the tappable rows. Changing a row's id therefore leaves these
		// lookups untouched.
		target.linealRelativeRelationshipText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_relationship_text, "field 'linealRelativeRelationshipText'", TextView.class);
		target.linealRelativeNameEdit = Utils.findRequiredViewAsType(source, R.id.lineal_relative_name_edit, "field 'linealRelativeNameEdit'", EditText.class);
		target.linealRelativePhoneEdit = Utils.findRequiredViewAsType(source, R.id.lineal_relative_phone_edit, "field 'linealRelativePhoneEdit'", EditText.class);
		target.linealRelativeCompanyText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_company_text, "field 'linealRelativeCompanyText'", TextView.class);
		target.linealRelativeKnownLoanText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_known_loan_text, "field 'linealRelativeKnownLoanText'", TextView.class);
		// Remark rows for all three entries are fetched untyped, kept for unbind, and then cast to
		// RelativeLayout. A layout that changed one of them to another container would fail at the
		// cast.
		view = Utils.findRequiredView(source, R.id.lineal_relative_remark, "field 'linealRelativeRemark' and method 'onClick'");
		target.linealRelativeRemark = Utils.castView(view, R.id.lineal_relative_remark, "field 'linealRelativeRemark'", RelativeLayout.class);
		viewLinealRelativeRemark = view;
		// This uses the same debounced forwarding as every other row. The shared debounce means a
		// quick second tap on any bound control can be dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.linealRelativeRemarkText = Utils.findRequiredViewAsType(source, R.id.lineal_relative_remark_text, "field 'linealRelativeRemarkText'", TextView.class);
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
			public void doClick(View p0) {
				target.onClick(p0);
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
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.otherRelative2RemarkText = Utils.findRequiredViewAsType(source, R.id.other_relative2_remark_text, "field 'otherRelative2RemarkText'", TextView.class);
		// The title's left control only forwards clicks. Whatever it does, such as closing the
		// screen, rests entirely in the fragment's onClick.
		view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
		viewTitleLeftCustom = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Company and known-loan rows for each entry, and both remaining relationship rows, are
		// click-only. The fragment never holds them, so their only reference is the private field
		// used by unbind.
		view = Utils.findRequiredView(source, R.id.lineal_relative_company, "method 'onClick'");
		viewLinealRelativeCompany = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.lineal_relative_known_loan, "method 'onClick'");
		viewLinealRelativeKnownLoan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.other_relative1_relationship, "method 'onClick'");
		viewOtherRelative1Relationship = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.other_relative1_company, "method 'onClick'");
		viewOtherRelative1Company = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.other_relative1_known_loan, "method 'onClick'");
		viewOtherRelative1KnownLoan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.other_relative2_relationship, "method 'onClick'");
		viewOtherRelative2Relationship = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.other_relative2_company, "method 'onClick'");
		viewOtherRelative2Company = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.other_relative2_known_loan, "method 'onClick'");
		viewOtherRelative2KnownLoan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The personal-info binder also binds the draft_save id. Each binder searches only its own
		// source view, so the two fragments' save controls are found and wired independently.
		view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
		viewDraftSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Reverses the constructor: it nulls the fragment fields, detaches the listeners, then drops
	 * target. Overrides must call it because of the CallSuper annotation.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws here instead of failing later on the already-nulled private
		// view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// These are the same fields set in the constructor. A field added there also needs
		// clearing here, or the fragment would keep a view from a destroyed layout.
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

		// Each listener captured the fragment directly, so detaching it is what stops post-unbind
		// taps from reaching onClick and what lets the fragment be released.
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

		// Set last so the binding counts as spent only after every listener has been removed.
		this.target = null;
	}
}
