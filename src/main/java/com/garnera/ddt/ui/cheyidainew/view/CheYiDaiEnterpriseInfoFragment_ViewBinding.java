/*
 * Connects CheYiDaiEnterpriseInfoFragment to its inflated layout. The constructor looks up each
 * required view by id and assigns it to the matching fragment field. It then installs debouncing
 * click listeners that all forward to the fragment's single onClick. unbind reverses this by
 * nulling every field and removing every listener. It may run once per binding, and a second call
 * throws IllegalStateException.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
 * The type parameter is bounded by the fragment, so the binding also accepts a subclass of it.
 */
public class CheYiDaiEnterpriseInfoFragment_ViewBinding<T extends CheYiDaiEnterpriseInfoFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null value marks the binding as
     * already released.
     */
    protected T target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View titleLeftCustomView;
    private View enterpriseNameView;
    private View enterpriseAddressView;
    private View registrationDateView;
    private View enterprisePropertyView;
    private View shareholderCardsView;
    private View shareholderMeetingView;
    private View shareholderStatementView;
    private View creditReportView;
    private View enterprisePositionView;
    private View draftSaveView;

    @UiThread
    public CheYiDaiEnterpriseInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is not in the layout or the view is not of the
        // given class. The quoted field name identifies the culprit in that error.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.enterpriseNameText = Utils.findRequiredViewAsType(source, R.id.enterprise_name_text, "field 'enterpriseNameText'", TextView.class);
        target.enterprisePropertyText = Utils.findRequiredViewAsType(source, R.id.enterprise_property_text, "field 'enterprisePropertyText'", TextView.class);
        target.enterpriseAddressText = Utils.findRequiredViewAsType(source, R.id.enterprise_address_text, "field 'enterpriseAddressText'", TextView.class);
        target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
        target.enterprisePositionText = Utils.findRequiredViewAsType(source, R.id.enterprise_position_text, "field 'enterprisePositionText'", TextView.class);
        target.monthlyTurnoverEdit = Utils.findRequiredViewAsType(source, R.id.monthly_turnover_edit, "field 'monthlyTurnoverEdit'", EditText.class);
        target.shareholderCardsText = Utils.findRequiredViewAsType(source, R.id.shareholder_cards_text, "field 'shareholderCardsText'", TextView.class);
        target.shareholderMeetingText = Utils.findRequiredViewAsType(source, R.id.shareholder_meeting_text, "field 'shareholderMeetingText'", TextView.class);
        target.shareholderStatementText = Utils.findRequiredViewAsType(source, R.id.shareholder_statement_text, "field 'shareholderStatementText'", TextView.class);
        target.enterpriseInfoLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_info_layout, "field 'enterpriseInfoLayout'", LinearLayout.class);
        target.creditReportText = Utils.findRequiredViewAsType(source, R.id.credit_report_text, "field 'creditReportText'", TextView.class);
        target.enterprisePhoneEdit = Utils.findRequiredViewAsType(source, R.id.enterprise_phone_edit, "field 'enterprisePhoneEdit'", EditText.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
        target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);

        // Each of the eleven clickable ids gets its own DebouncingOnClickListener, which ignores a
        // click that follows another too closely. All of them call the same onClick, which tells
        // the sources apart by view id.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_name, "method 'onClick'");
        enterpriseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_address, "method 'onClick'");
        enterpriseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
        registrationDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_property, "method 'onClick'");
        enterprisePropertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareholder_cards, "method 'onClick'");
        shareholderCardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareholder_meeting, "method 'onClick'");
        shareholderMeetingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareholder_statement, "method 'onClick'");
        shareholderStatementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
        creditReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_position, "method 'onClick'");
        enterprisePositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The save row is wired like the others, so a debounced tap reaches submitDraft through
        // the fragment's onClick.
        view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
        draftSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the fragment's fields so it no longer holds views from a layout that is being
        // torn down.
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

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // back into the fragment.
        titleLeftCustomView.setOnClickListener(null);
        titleLeftCustomView = null;
        enterpriseNameView.setOnClickListener(null);
        enterpriseNameView = null;
        enterpriseAddressView.setOnClickListener(null);
        enterpriseAddressView = null;
        registrationDateView.setOnClickListener(null);
        registrationDateView = null;
        enterprisePropertyView.setOnClickListener(null);
        enterprisePropertyView = null;
        shareholderCardsView.setOnClickListener(null);
        shareholderCardsView = null;
        shareholderMeetingView.setOnClickListener(null);
        shareholderMeetingView = null;
        shareholderStatementView.setOnClickListener(null);
        shareholderStatementView = null;
        creditReportView.setOnClickListener(null);
        creditReportView = null;
        enterprisePositionView.setOnClickListener(null);
        enterprisePositionView = null;
        draftSaveView.setOnClickListener(null);
        draftSaveView = null;

        // Nulling target last makes any later unbind hit the guard above.
        this.target = null;
    }
}
