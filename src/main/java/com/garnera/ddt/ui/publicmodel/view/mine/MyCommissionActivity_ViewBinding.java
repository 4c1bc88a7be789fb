/*
 * Binds MyCommissionActivity's annotated fields to views looked up by id in source, and routes
 * clicks from six views to its single onClick. Each clickable view gets a
 * DebouncingOnClickListener and is also kept in a private field so unbind can remove that listener
 * later. unbind reverses the constructor: it nulls every bound field on the target, detaches the
 * listeners and finally drops the target, after which a second call throws. The constructor runs
 * on the UI thread and must finish before the activity reads any bound field.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MyCommissionActivity_ViewBinding<T extends MyCommissionActivity> implements Unbinder {
    /**
     * Set to null only by unbind; a null value is how unbind tells it has already run.
     */
    protected T target;
    /**
     * Clickable views held only so unbind can clear their listeners; income_btn and pay_btn have
     * no target field and are reached only through these.
     */
    private View calculateRuleView;
    private View titleLeftView;
    private View titleRightView;
    private View walletSelectBtnView;
    private View incomeBtnView;
    private View payBtnView;

    @UiThread
    public MyCommissionActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source, using the description to name
        // the field and method that needed it; castView then throws if the view is not a TextView.
        View calculateRuleTextView = Utils.findRequiredView(source, R.id.calculate_rule, "field 'mCalculateRule' and method 'onClick'");
        target.mCalculateRule = Utils.castView(calculateRuleTextView, R.id.calculate_rule, "field 'mCalculateRule'", TextView.class);
        calculateRuleView = calculateRuleTextView;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap reaches onClick once; every listener here
        // forwards to the same onClick switch.
        calculateRuleTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });

        View titleLeftCustomTextView = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(titleLeftCustomTextView, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftView = titleLeftCustomTextView;
        titleLeftCustomTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });

        // Views without a click binding are found and type-checked in one findRequiredViewAsType
        // call.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        View titleRightCustomTextView = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
        target.titleRightCustom = Utils.castView(titleRightCustomTextView, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        titleRightView = titleRightCustomTextView;
        titleRightCustomTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", ListView.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.activityMyCommission = Utils.findRequiredViewAsType(source, R.id.activity_my_commission, "field 'activityMyCommission'", LinearLayout.class);
        target.walletSelectDate = Utils.findRequiredViewAsType(source, R.id.wallet_select_date, "field 'walletSelectDate'", TextView.class);
        View walletSelectBtnTextView = Utils.findRequiredView(source, R.id.wallet_select_btn, "field 'walletSelectBtn' and method 'onClick'");
        target.walletSelectBtn = Utils.castView(walletSelectBtnTextView, R.id.wallet_select_btn, "field 'walletSelectBtn'", TextView.class);
        walletSelectBtnView = walletSelectBtnTextView;
        walletSelectBtnTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });

        target.incomeLine = Utils.findRequiredViewAsType(source, R.id.income_line, "field 'incomeLine'", TextView.class);
        target.payLine = Utils.findRequiredViewAsType(source, R.id.pay_line, "field 'payLine'", TextView.class);
        // Only a method is bound here, so the view is kept as a plain View with no cast.
        View incomeBtnLinearLayout = Utils.findRequiredView(source, R.id.income_btn, "method 'onClick'");
        incomeBtnView = incomeBtnLinearLayout;
        incomeBtnLinearLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });

        View payBtnLinearLayout = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
        payBtnView = payBtnLinearLayout;
        payBtnLinearLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onClick(arg0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the clearing use the same reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After this the target's bound fields read as null instead of pointing at released
            // views.
            target.mCalculateRule = null;
            target.titleLeftCustom = null;
            target.titleTextCustom = null;
            target.titleRightCustom = null;
            target.titlebar = null;
            target.incomeTv = null;
            target.detailList = null;
            target.emptyList = null;
            target.swipeRefreshLayout = null;
            target.activityMyCommission = null;
            target.walletSelectDate = null;
            target.walletSelectBtn = null;
            target.incomeLine = null;
            target.payLine = null;
            // Removing the listeners stops these views from reaching the target through the
            // forwarding listeners.
            this.calculateRuleView.setOnClickListener(null);
            this.calculateRuleView = null;
            this.titleLeftView.setOnClickListener(null);
            this.titleLeftView = null;
            this.titleRightView.setOnClickListener(null);
            this.titleRightView = null;
            this.walletSelectBtnView.setOnClickListener(null);
            this.walletSelectBtnView = null;
            this.incomeBtnView.setOnClickListener(null);
            this.incomeBtnView = null;
            this.payBtnView.setOnClickListener(null);
            this.payBtnView = null;
            // Cleared last; this null is what makes a repeat unbind throw.
            this.target = null;
        }
    }
}
