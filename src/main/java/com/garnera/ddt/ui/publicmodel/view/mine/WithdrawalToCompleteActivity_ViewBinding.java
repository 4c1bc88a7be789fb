/*
 * Links WithdrawalToCompleteActivity's seven view fields to the views in source by id and sends
 * clicks on title_right_custom to the activity's onClick. Every other view is only assigned.
 * unbind nulls all seven fields, removes that one listener and clears target; calling it again
 * throws an IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class WithdrawalToCompleteActivity_ViewBinding<T extends WithdrawalToCompleteActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The only clickable view, kept so unbind can remove its listener.
     */
    private View viewTitleRightCustom;

    @UiThread
    public WithdrawalToCompleteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleLeftCustom = Utils.findRequiredViewAsType(source, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        // The right title button is both stored in a field and wired for clicks, so it is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
        target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        viewTitleRightCustom = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so "完成" calls finish through
        // onClick once per accepted click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.activityWithdrawalToComplete = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_to_complete, "field 'activityWithdrawalToComplete'", LinearLayout.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Any unbind after the first ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.activityWithdrawalToComplete = null;
        target.startTime = null;
        target.endTime = null;

        // Detaching the listener stops the button from holding the activity once the bindings are
        // cleared.
        viewTitleRightCustom.setOnClickListener(null);
        viewTitleRightCustom = null;

        this.target = null;
    }
}
