/*
 * Wires OrderDetailNewActivity's annotated fields to views found under a source view, and routes
 * clicks on the back title, contact and adjust views to the activity's onClick. Each lookup goes
 * through ButterKnife's Utils, which throws if a required id is absent or has the wrong type; the
 * quoted description is used in that error. The three clickable views are kept so unbind can
 * detach their listeners. unbind clears every field, so the instance works for one bind and one
 * unbind.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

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

public class OrderDetailNewActivity_ViewBinding<T extends OrderDetailNewActivity> implements Unbinder {
    /**
     * The activity being filled in; set to null at the end of unbind, and that is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View titleLeftClickView;
    private View contactClickView;
    private View adjustClickView;

    /**
     * Must run on the UI thread and after the source view holds the layout. Otherwise the required
     * lookups fail.
     */
    @UiThread
    public OrderDetailNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View so the same reference can serve both the typed field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftClickView = view;
        // The debouncing listener drops a click that arrives before an earlier one has been
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", TextView.class);
        target.channelManagerTv = Utils.findRequiredViewAsType(source, R.id.channel_manager_tv, "field 'channelManagerTv'", TextView.class);
        target.channelManagerLayout = Utils.findRequiredViewAsType(source, R.id.channel_manager_layout, "field 'channelManagerLayout'", LinearLayout.class);
        target.ratioTv = Utils.findRequiredViewAsType(source, R.id.ratio_tv, "field 'ratioTv'", TextView.class);
        target.commissionRateLayout = Utils.findRequiredViewAsType(source, R.id.commission_rate_layout, "field 'commissionRateLayout'", LinearLayout.class);
        target.externalRatioTv = Utils.findRequiredViewAsType(source, R.id.external_ratio_tv, "field 'externalRatioTv'", TextView.class);
        target.internalContentRatioTv = Utils.findRequiredViewAsType(source, R.id.internal_content_ratio_tv, "field 'internalContentRatioTv'", TextView.class);
        target.qudaoShowLayout = Utils.findRequiredViewAsType(source, R.id.qudao_show_layout, "field 'qudaoShowLayout'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.borrowerNameLayout = Utils.findRequiredViewAsType(source, R.id.borrower_name_layout, "field 'borrowerNameLayout'", LinearLayout.class);
        target.cardnoTv = Utils.findRequiredViewAsType(source, R.id.cardno_tv, "field 'cardnoTv'", TextView.class);
        target.cardnoLayout = Utils.findRequiredViewAsType(source, R.id.cardno_layout, "field 'cardnoLayout'", LinearLayout.class);
        target.carnoTv = Utils.findRequiredViewAsType(source, R.id.carno_tv, "field 'carnoTv'", TextView.class);
        target.carnoLayout = Utils.findRequiredViewAsType(source, R.id.carno_layout, "field 'carnoLayout'", LinearLayout.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
        // The contact view follows the same find, cast, keep and listen pattern as the back title.
        view = Utils.findRequiredView(source, R.id.contact_tv, "field 'contactTv' and method 'onClick'");
        target.contactTv = Utils.castView(view, R.id.contact_tv, "field 'contactTv'", TextView.class);
        contactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The adjust view is handled the same way. Its clicks reach the activity's adjust case,
        // which opens the commission adjustment screen.
        view = Utils.findRequiredView(source, R.id.adjust_tv, "field 'adjustTv' and method 'onClick'");
        target.adjustTv = Utils.castView(view, R.id.adjust_tv, "field 'adjustTv'", TextView.class);
        adjustClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contactVisLayout = Utils.findRequiredViewAsType(source, R.id.contact_vis_layout, "field 'contactVisLayout'", LinearLayout.class);
        target.channelOrSalesman = Utils.findRequiredViewAsType(source, R.id.channel_or_salesman, "field 'channelOrSalesman'", TextView.class);
        target.bilvLine = Utils.findRequiredViewAsType(source, R.id.bilv_line, "field 'bilvLine'", TextView.class);
    }

    /**
     * Throws IllegalStateException if called twice, because the first call sets target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor so the activity holds no views after
        // unbinding.
        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.lockLayout = null;
        target.channelManagerTv = null;
        target.channelManagerLayout = null;
        target.ratioTv = null;
        target.commissionRateLayout = null;
        target.externalRatioTv = null;
        target.internalContentRatioTv = null;
        target.qudaoShowLayout = null;
        target.nameTv = null;
        target.borrowerNameLayout = null;
        target.cardnoTv = null;
        target.cardnoLayout = null;
        target.carnoTv = null;
        target.carnoLayout = null;
        target.sureBtn = null;
        target.contactTv = null;
        target.adjustTv = null;
        target.contactVisLayout = null;
        target.channelOrSalesman = null;
        target.bilvLine = null;

        // Removes the listeners, because each one refers to target and would keep the activity
        // reachable through its view.
        titleLeftClickView.setOnClickListener(null);
        titleLeftClickView = null;
        contactClickView.setOnClickListener(null);
        contactClickView = null;
        adjustClickView.setOnClickListener(null);
        adjustClickView = null;

        this.target = null;
    }
}
