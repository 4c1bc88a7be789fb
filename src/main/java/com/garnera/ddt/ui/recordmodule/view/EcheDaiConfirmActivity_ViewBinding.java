/*
 * Generated view binder for the order confirm screen. The constructor looks up each annotated view
 * in source, stores it in the activity's fields and wires the click targets to onClick. All six
 * clickable views are also kept in this binder so that unbind can detach their listeners. unbind
 * may run only once: it clears the activity's fields, removes every listener and drops the target.
 */
package com.garnera.ddt.ui.recordmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Binds the confirm screen's view fields and sends clicks on six views to
 * EcheDaiConfirmActivity.onClick. unbind undoes all of it.
 */
public class EcheDaiConfirmActivity_ViewBinding<T extends EcheDaiConfirmActivity> implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;
    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewPreStep;
    private View viewNextStep;
    private View viewTitleLeft;
    private View viewConfirmRemark;
    private View viewConfirmAdd;
    private View viewConfirmCarno;

    @UiThread
    public EcheDaiConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.confirm_nameEdit = Utils.findRequiredViewAsType(source, R.id.confirm_name_edit, "field 'confirm_nameEdit'", TextView.class);
        target.confirm_mobileEdit = Utils.findRequiredViewAsType(source, R.id.confirm_mobile_edit, "field 'confirm_mobileEdit'", TextView.class);
        target.confirm_cardnoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_cardno_edit, "field 'confirm_cardnoEdit'", TextView.class);
        target.confirm_moneyEdit = Utils.findRequiredViewAsType(source, R.id.confirm_money_edit, "field 'confirm_moneyEdit'", TextView.class);
        target.confirm_addEdit = Utils.findRequiredViewAsType(source, R.id.confirm_add_edit, "field 'confirm_addEdit'", TextView.class);
        target.confirm_carnoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_carno_edit, "field 'confirm_carnoEdit'", TextView.class);
        target.confirmRemarkText = Utils.findRequiredViewAsType(source, R.id.confirm_remark_text, "field 'confirmRemarkText'", TextView.class);
        target.confirm_carshibienoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_carshibieno_edit, "field 'confirm_carshibienoEdit'", TextView.class);
        target.confirm_enginenoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_engineno_edit, "field 'confirm_enginenoEdit'", TextView.class);

        // pre_step is both a field and a click target, so it is found once, cast to TextView for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
        target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
        viewPreStep = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.submitChannel = Utils.findRequiredViewAsType(source, R.id.submit_channel, "field 'submitChannel'", TextView.class);
        target.submitConsultingFee = Utils.findRequiredViewAsType(source, R.id.submit_consulting_fee, "field 'submitConsultingFee'", TextView.class);
        target.staffInfoLayout = Utils.findRequiredViewAsType(source, R.id.staff_info_layout, "field 'staffInfoLayout'", LinearLayout.class);
        target.staffNo = Utils.findRequiredViewAsType(source, R.id.staff_no, "field 'staffNo'", TextView.class);
        target.staffCompany = Utils.findRequiredViewAsType(source, R.id.staff_company, "field 'staffCompany'", TextView.class);
        target.storeLayout = Utils.findRequiredViewAsType(source, R.id.store_layout, "field 'storeLayout'", LinearLayout.class);

        // These last four ids are click targets only; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_remark, "method 'onClick'");
        viewConfirmRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_add, "method 'onClick'");
        viewConfirmAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_carno, "method 'onClick'");
        viewConfirmCarno = view;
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
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fields stops the activity from reaching its views once it is unbound.
        target.confirm_nameEdit = null;
        target.confirm_mobileEdit = null;
        target.confirm_cardnoEdit = null;
        target.confirm_moneyEdit = null;
        target.confirm_addEdit = null;
        target.confirm_carnoEdit = null;
        target.confirmRemarkText = null;
        target.confirm_carshibienoEdit = null;
        target.confirm_enginenoEdit = null;
        target.pre_step = null;
        target.nextStep = null;
        target.titleTextCustom = null;
        target.submitChannel = null;
        target.submitConsultingFee = null;
        target.staffInfoLayout = null;
        target.staffNo = null;
        target.staffCompany = null;
        target.storeLayout = null;

        // Each listener holds a reference to target, so removing them keeps the views from holding
        // on to the activity.
        viewPreStep.setOnClickListener(null);
        viewPreStep = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewConfirmRemark.setOnClickListener(null);
        viewConfirmRemark = null;
        viewConfirmAdd.setOnClickListener(null);
        viewConfirmAdd = null;
        viewConfirmCarno.setOnClickListener(null);
        viewConfirmCarno = null;

        this.target = null;
    }
}
