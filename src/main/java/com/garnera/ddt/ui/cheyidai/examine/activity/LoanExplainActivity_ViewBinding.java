/*
 * Binds LoanExplainActivity's title text, apply button and three explanation layouts by id. It
 * also sends clicks on the apply button and the title-bar back view to the activity's onClick. The
 * back view is bound only for its click, so no target field is set for it. Both clickable views
 * are kept here so unbind can detach their listeners after it has cleared every bound field on the
 * target.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LoanExplainActivity_ViewBinding<T extends LoanExplainActivity> implements Unbinder {
    protected T target;

    private View immediateApplicationView;
    private View titleLeftView;

    @UiThread
    public LoanExplainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout lacks the id or the view has another type, so
        // the layout must hold all of these views.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.immediate_application, "field 'immediateApplication' and method 'onClick'");
        target.immediateApplication = Utils.castView(view, R.id.immediate_application, "field 'immediateApplication'", Button.class);
        immediateApplicationView = view;
        // The debouncing listener drops a click that follows the previous one too quickly, then
        // forwards the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The three explanation layouts are fields only; initParams toggles their visibility from
        // the product code.
        target.layout_loan_explain_cp1 =  Utils.findRequiredViewAsType(source, R.id.layout_loan_explain_cp1, "field 'layout_loan_explain_cp1'", LinearLayout.class);
        target.layout_loan_explain_cp2 =  Utils.findRequiredViewAsType(source, R.id.layout_loan_explain_cp2, "field 'layout_loan_explain_cp2'", LinearLayout.class);
        target.layout_loan_explain_cp4 =  Utils.findRequiredViewAsType(source, R.id.layout_loan_explain_cp4, "field 'layout_loan_explain_cp4'", LinearLayout.class);

        // Only a listener is attached here, because the activity has no field for
        // title_left_custom.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftView = view;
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
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.immediateApplication = null;
        target.layout_loan_explain_cp1 = null;
        target.layout_loan_explain_cp2 = null;
        target.layout_loan_explain_cp4 = null;

        // Removing the listeners stops the views from calling into the activity once it is
        // unbound.
        immediateApplicationView.setOnClickListener(null);
        immediateApplicationView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
