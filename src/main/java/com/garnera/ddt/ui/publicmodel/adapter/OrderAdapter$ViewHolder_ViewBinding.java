/*
 * Attaches the fourteen views of an OrderAdapter.ViewHolder by looking each up by id in the row
 * and assigning it to the matching holder field, and detaches them again in unbind. The target is
 * held only from construction until unbind, which nulls every field and then the target itself.
 * Any later unbind therefore finds no target and throws instead of running twice.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder>
        implements Unbinder {
    /**
     * The holder currently bound; it becomes null once unbind has run.
     */
    protected T target;

    @UiThread
    public OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view cannot be cast to the
        // requested class. The field name in the message shows which binding failed.
        target.topBlock = Utils.findRequiredViewAsType(source, R.id.order_top_block, "field 'topBlock'", TextView.class);
        target.loanName = Utils.findRequiredViewAsType(source, R.id.loan_name, "field 'loanName'", TextView.class);
        target.loanMoney = Utils.findRequiredViewAsType(source, R.id.loan_money, "field 'loanMoney'", TextView.class);
        target.loanMoneyName = Utils.findRequiredViewAsType(source, R.id.loan_money_name, "field 'loanMoneyName'", TextView.class);
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.orderStatusName = Utils.findRequiredViewAsType(source, R.id.order_status_name, "field 'orderStatusName'", TextView.class);
        target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
        // lastLayout is the one field bound as LinearLayout; all the others are TextView.
        target.lastLayout = Utils.findRequiredViewAsType(source, R.id.last_layout, "field 'lastLayout'", LinearLayout.class);
        target.lastNameTv = Utils.findRequiredViewAsType(source, R.id.last_name_tv, "field 'lastNameTv'", TextView.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
        target.trackingTv = Utils.findRequiredViewAsType(source, R.id.tracking_tv, "field 'trackingTv'", TextView.class);
        target.loanComfirm = Utils.findRequiredViewAsType(source, R.id.loan_comfirm, "field 'loanComfirm'", TextView.class);
        target.loanPeriod = Utils.findRequiredViewAsType(source, R.id.loan_period, "field 'loanPeriod'", TextView.class);
        target.loanPeriodName = Utils.findRequiredViewAsType(source, R.id.loan_period_name, "field 'loanPeriodName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise work on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBlock = null;
        target.loanName = null;
        target.loanMoney = null;
        target.loanMoneyName = null;
        target.orderStatus = null;
        target.orderStatusName = null;
        target.orderDate = null;
        target.lastLayout = null;
        target.lastNameTv = null;
        target.lastName = null;
        target.trackingTv = null;
        target.loanComfirm = null;
        target.loanPeriod = null;
        target.loanPeriodName = null;

        // Clearing the reference last releases the holder and arms the guard above.
        this.target = null;
    }
}
