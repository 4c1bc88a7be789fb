/*
 * ButterKnife binder that looks up the step-one screen's views in the source view and stores them
 * in the activity's fields. It also routes clicks on the back title, send-code and next-step views
 * to the activity's onClick. unbind undoes all of this in one call and may be used only once,
 * since it clears target and throws on a second call.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class ResetPhoneStep1Activity_ViewBinding<T extends ResetPhoneStep1Activity> implements Unbinder {
    protected T target;

    /**
     * Views kept only so unbind can remove their click listeners; the next-step view has no field
     * in the activity, so this is the only reference to it.
     */
    private View viewStatusCodeSend;
    private View viewResetPhoneNextStep;
    private View viewTitleLeftCustom;

    @UiThread
    public ResetPhoneStep1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from the layout,
        // so every id here must exist in the layout the activity sets.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        viewTitleLeftCustom = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the current
        // click has been dispatched, then forwards it to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.resetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.reset_phone_number, "field 'resetPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.status_code_send, "field 'statusCodeSend' and method 'onClick'");
        target.statusCodeSend = Utils.castView(view, R.id.status_code_send, "field 'statusCodeSend'", TextView.class);
        viewStatusCodeSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.resetPhoneStatusCode = Utils.findRequiredViewAsType(source, R.id.reset_phone_status_code, "field 'resetPhoneStatusCode'", EditText.class);
        // Bound for its click only; the activity declares no field for this view.
        view = Utils.findRequiredView(source, R.id.reset_phone_next_step, "method 'onClick'");
        viewResetPhoneNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.resetPhoneNumber = null;
        target.statusCodeSend = null;
        target.resetPhoneStatusCode = null;

        // Removing the listeners drops the anonymous instances that hold target, so the views no
        // longer reach the activity after unbinding.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewStatusCodeSend.setOnClickListener(null);
        viewStatusCodeSend = null;
        viewResetPhoneNextStep.setOnClickListener(null);
        viewResetPhoneNextStep = null;

        this.target = null;
    }
}
