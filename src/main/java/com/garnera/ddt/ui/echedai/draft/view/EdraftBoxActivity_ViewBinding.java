/*
 * Connects the draft-box layout to EdraftBoxActivity. Eight TextViews (title, user number and six
 * section progress labels) are assigned into the activity's fields. Eight clickable views each get
 * a debounced listener that forwards to the activity's single onClick, which tells them apart by
 * view id. Every lookup is required, so a layout missing any of these ids makes the constructor
 * throw. unbind clears the fields and listeners and throws if called a second time.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class EdraftBoxActivity_ViewBinding<T extends EdraftBoxActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind uses null to detect that they were already
     * cleared.
     */
    protected T target;

    /**
     * Clickable views retained only so unbind can remove their listeners. None of them is exposed
     * to the activity as a field.
     */
    private View viewTitleLeft;
    private View viewPersonal;
    private View viewVehicle;
    private View viewProfessional;
    private View viewEnterprise;
    private View viewCredit;
    private View viewContacts;
    private View viewOfficialRecord;

    @UiThread
    public EdraftBoxActivity_ViewBinding(final T activity, View source) {
        this.target = activity;

        // findRequiredViewAsType both locates and casts. A view with the right id but a type other
        // than TextView also fails here, and the quoted field name goes into the error message.
        activity.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        activity.eDraftPersonalProgress = Utils.findRequiredViewAsType(source, R.id.e_draft_personal_progress, "field 'eDraftPersonalProgress'", TextView.class);
        activity.eDraftVehicleProgress = Utils.findRequiredViewAsType(source, R.id.e_draft_vehicle_progress, "field 'eDraftVehicleProgress'", TextView.class);
        activity.eDraftProfessionalProgress = Utils.findRequiredViewAsType(source, R.id.e_draft_professional_progress, "field 'eDraftProfessionalProgress'", TextView.class);
        activity.eDraftEnterpriseProgress = Utils.findRequiredViewAsType(source, R.id.e_draft_enterprise_progress, "field 'eDraftEnterpriseProgress'", TextView.class);
        activity.eDraftCreditProgress = Utils.findRequiredViewAsType(source, R.id.e_draft_credit_progress, "field 'eDraftCreditProgress'", TextView.class);
        activity.eDraftContactsProgress = Utils.findRequiredViewAsType(source, R.id.e_draft_contacts_progress, "field 'eDraftContactsProgress'", TextView.class);
        activity.user_no = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'user_no'", TextView.class);

        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending re-enable on the main thread. A rapid double tap therefore reaches onClick
        // once and does not open a screen twice.
        viewTitleLeft = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        // The seven section and submit views all forward to the same onClick. The activity
        // distinguishes them only by id, so these ids must match its switch cases.
        viewPersonal = Utils.findRequiredView(source, R.id.e_draft_personal, "method 'onClick'");
        viewPersonal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        viewVehicle = Utils.findRequiredView(source, R.id.e_draft_vehicle, "method 'onClick'");
        viewVehicle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        viewProfessional = Utils.findRequiredView(source, R.id.e_draft_professional, "method 'onClick'");
        viewProfessional.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        viewEnterprise = Utils.findRequiredView(source, R.id.e_draft_enterprise, "method 'onClick'");
        viewEnterprise.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        viewCredit = Utils.findRequiredView(source, R.id.e_draft_credit, "method 'onClick'");
        viewCredit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        viewContacts = Utils.findRequiredView(source, R.id.e_draft_contacts, "method 'onClick'");
        viewContacts.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });

        viewOfficialRecord = Utils.findRequiredView(source, R.id.e_official_record, "method 'onClick'");
        viewOfficialRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target was cleared, throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.eDraftPersonalProgress = null;
        target.eDraftVehicleProgress = null;
        target.eDraftProfessionalProgress = null;
        target.eDraftEnterpriseProgress = null;
        target.eDraftCreditProgress = null;
        target.eDraftContactsProgress = null;
        target.user_no = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewPersonal.setOnClickListener(null);
        viewPersonal = null;
        viewVehicle.setOnClickListener(null);
        viewVehicle = null;
        viewProfessional.setOnClickListener(null);
        viewProfessional = null;
        viewEnterprise.setOnClickListener(null);
        viewEnterprise = null;
        viewCredit.setOnClickListener(null);
        viewCredit = null;
        viewContacts.setOnClickListener(null);
        viewContacts = null;
        viewOfficialRecord.setOnClickListener(null);
        viewOfficialRecord = null;

        // Clearing target last marks the binding as released for the check at the top of unbind.
        this.target = null;
    }
}
