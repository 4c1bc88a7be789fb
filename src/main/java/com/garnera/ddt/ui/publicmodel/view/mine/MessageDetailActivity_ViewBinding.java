/*
 * Connects MessageDetailActivity's annotated fields to the views of its layout and routes its
 * clicks. The constructor looks up every bound id in the source view and stores it in the activity
 * field of the same name. For the four clickable ids, customer_phone, message_copy, order_detail
 * and title_left_custom, it also keeps the view and installs a listener that calls the activity's
 * onClick. unbind reverses all of this: it nulls the fields, detaches the listeners and forgets
 * the activity, and a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Holds the activity it filled in; unbind sets it to null, which marks the binding as spent.
 */
public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View customerPhoneView;

    private View messageCopyView;

    private View orderDetailView;

    private View titleLeftView;

    @UiThread
    public MessageDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException quoting the given field description
        // when the layout lacks the id, or when the view is not of the requested class.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
        target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
        // Clickable views are looked up once and then cast for the field, so the same instance is
        // both stored and given the listener.
        view = Utils.findRequiredView(source, R.id.customer_phone, "field 'customerPhone' and method 'onClick'");
        target.customerPhone = Utils.castView(view, R.id.customer_phone, "field 'customerPhone'", TextView.class);
        customerPhoneView = view;
        // Every click listener forwards to the activity's single onClick, whose switch on the view
        // id picks the action; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
        target.lateDays = Utils.findRequiredViewAsType(source, R.id.late_days, "field 'lateDays'", TextView.class);
        target.lateDaysLine = Utils.findRequiredViewAsType(source, R.id.late_days_line, "field 'lateDaysLine'", TextView.class);
        target.lateDaysLayout = Utils.findRequiredViewAsType(source, R.id.late_days_layout, "field 'lateDaysLayout'", LinearLayout.class);
        target.reminderInfoLayout = Utils.findRequiredViewAsType(source, R.id.reminder_info_layout, "field 'reminderInfoLayout'", LinearLayout.class);
        target.htmlText = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.message_copy, "field 'messageCopy' and method 'onClick'");
        target.messageCopy = Utils.castView(view, R.id.message_copy, "field 'messageCopy'", Button.class);
        messageCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.messageModeLayout = Utils.findRequiredViewAsType(source, R.id.message_mode_layout, "field 'messageModeLayout'", LinearLayout.class);
        target.messageNick = Utils.findRequiredViewAsType(source, R.id.message_nick, "field 'messageNick'", TextView.class);
        target.messageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'messageDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_detail, "field 'orderDetail' and method 'onClick'");
        target.orderDetail = Utils.castView(view, R.id.order_detail, "field 'orderDetail'", TextView.class);
        orderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.messageWebview = Utils.findRequiredViewAsType(source, R.id.message_webview, "field 'messageWebview'", WebView.class);

        // This id has a click handler only, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.messageTitle = null;
        target.messageContent = null;
        target.customerPhone = null;
        target.customerName = null;
        target.lateDays = null;
        target.lateDaysLine = null;
        target.lateDaysLayout = null;
        target.reminderInfoLayout = null;
        target.htmlText = null;
        target.messageCopy = null;
        target.messageModeLayout = null;
        target.messageNick = null;
        target.messageDate = null;
        target.orderDetail = null;
        target.messageWebview = null;

        // Removing the listeners drops the link from the views to the activity captured by each
        // anonymous listener before the references go.
        customerPhoneView.setOnClickListener(null);
        customerPhoneView = null;
        messageCopyView.setOnClickListener(null);
        messageCopyView = null;
        orderDetailView.setOnClickListener(null);
        orderDetailView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
