/*
 * Wires the red-packet screen's views into fields of a RedPacketActivity and routes clicks on four
 * of them to its onClick(View). The constructor looks up each view by id in source, fails if a
 * view is missing or has the wrong type, and stores the view on the target. Clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind must run at most
 * once after construction: it nulls every target field, clears the four listeners and drops the
 * target, and a second call throws.
 */
package com.garnera.ddt.ui.redpacket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

/**
 * T lets any subclass of RedPacketActivity be bound by this same code, since only the fields and
 * the onClick(View) it inherits are touched.
 */
public class RedPacketActivity_ViewBinding<T extends RedPacketActivity> implements Unbinder {
    /**
     * The bound activity, which becomes null after unbind; the guard in unbind uses that to detect
     * a repeated call.
     */
    protected T target;
    /**
     * Views that carry click listeners are kept only so unbind can remove those listeners again.
     */
    private View viewOpenPacketRegular;
    private View viewClosePacketRegular;
    private View viewClosePacketGrabLayout;
    /**
     * No target field receives the title-left view, so this is the only reference the binding
     * keeps to it.
     */
    private View viewPacketTitleLeft;

    @UiThread
    public RedPacketActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Shared holder for each clickable view: it is first looked up untyped, then cast into the
        // target field and remembered for unbind.
        View view;
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.packet_title_text, "field 'titleTextCustom'", TextView.class);
        target.redPacketGrabDetails = Utils.findRequiredViewAsType(source, R.id.red_packet_grab_details, "field 'redPacketGrabDetails'", TextView.class);
        // The description names both the field and the handler, so a missing view's failure
        // message says which binding needed it.
        view = Utils.findRequiredView(source, R.id.close_packet_regular, "field 'closePacketRegular' and method 'onClick'");
        target.closePacketRegular = Utils.castView(view, R.id.close_packet_regular, "field 'closePacketRegular'", TextView.class);
        viewClosePacketRegular = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches onClick once. The clicked view is passed through
        // so onClick can tell which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.closePacketBottomLayout = Utils.findRequiredViewAsType(source, R.id.close_packet_bottom_layout, "field 'closePacketBottomLayout'", RelativeLayout.class);
        target.closePacketUserName = Utils.findRequiredViewAsType(source, R.id.close_packet_user_name, "field 'closePacketUserName'", TextView.class);
        target.closePacketType = Utils.findRequiredViewAsType(source, R.id.close_packet_type, "field 'closePacketType'", TextView.class);
        // The grab layout is bound as a RelativeLayout but goes to the same onClick as the text
        // buttons.
        view = Utils.findRequiredView(source, R.id.close_packet_grab_layout, "field 'closePacketGrabLayout' and method 'onClick'");
        target.closePacketGrabLayout = Utils.castView(view, R.id.close_packet_grab_layout, "field 'closePacketGrabLayout'", RelativeLayout.class);
        this.viewClosePacketGrabLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.closePacketGrabBtn = Utils.findRequiredViewAsType(source, R.id.close_packet_grab_btn, "field 'closePacketGrabBtn'", TextView.class);
        target.floatGrabBtn = Utils.findRequiredViewAsType(source, R.id.float_grab_btn, "field 'floatGrabBtn'", TextView.class);
        target.closePacketTopLayout = Utils.findRequiredViewAsType(source, R.id.close_packet_top_layout, "field 'closePacketTopLayout'", RelativeLayout.class);
        // Avatar views are cast to the project's CircleImageView, so the check fails if the layout
        // declares another class for these ids.
        target.openPacketUserIcon = Utils.findRequiredViewAsType(source, R.id.open_packet_user_icon, "field 'openPacketUserIcon'", CircleImageView.class);
        target.openPacketUserName = Utils.findRequiredViewAsType(source, R.id.open_packet_user_name, "field 'openPacketUserName'", TextView.class);
        target.openPacketType = Utils.findRequiredViewAsType(source, R.id.open_packet_type, "field 'openPacketType'", TextView.class);
        target.openPacketMoney = Utils.findRequiredViewAsType(source, R.id.open_packet_money, "field 'openPacketMoney'", TextView.class);
        target.openPacketMoneyUnit = Utils.findRequiredViewAsType(source, R.id.open_packet_money_unit, "field 'openPacketMoneyUnit'", TextView.class);
        target.openPacketAccountSaved = Utils.findRequiredViewAsType(source, R.id.open_packet_account_saved, "field 'openPacketAccountSaved'", TextView.class);
        target.openPacketGrabStatus = Utils.findRequiredViewAsType(source, R.id.open_packet_grab_status, "field 'openPacketGrabStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_packet_regular, "field 'openPacketRegular' and method 'onClick'");
        target.openPacketRegular = Utils.castView(view, R.id.open_packet_regular, "field 'openPacketRegular'", TextView.class);
        viewOpenPacketRegular = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.openPacketGrabList = Utils.findRequiredViewAsType(source, R.id.open_packet_grab_list, "field 'openPacketGrabList'", LinearLayout.class);
        target.packetUserMainIcon = Utils.findRequiredViewAsType(source, R.id.packet_user_main_icon, "field 'packetUserMainIcon'", CircleImageView.class);
        target.grabLoading = Utils.findRequiredViewAsType(source, R.id.grab_loading, "field 'grabLoading'", ImageView.class);
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", RelativeLayout.class);
        target.openLayout = Utils.findRequiredViewAsType(source, R.id.open_layout, "field 'openLayout'", LinearLayout.class);
        target.closeLayout = Utils.findRequiredViewAsType(source, R.id.close_layout, "field 'closeLayout'", FrameLayout.class);
        // This view is bound for its click only; the description mentions no field.
        view = Utils.findRequiredView(source, R.id.packet_title_left, "method 'onClick'");
        this.viewPacketTitleLeft = view;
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
        // A second unbind fails here instead of touching the views again, because target is nulled
        // at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing these references leaves the activity holding nothing from the old view tree
        // after unbinding.
        target.titleTextCustom = null;
        target.redPacketGrabDetails = null;
        target.closePacketRegular = null;
        target.closePacketBottomLayout = null;
        target.closePacketUserName = null;
        target.closePacketType = null;
        target.closePacketGrabLayout = null;
        target.closePacketGrabBtn = null;
        target.floatGrabBtn = null;
        target.closePacketTopLayout = null;
        target.openPacketUserIcon = null;
        target.openPacketUserName = null;
        target.openPacketType = null;
        target.openPacketMoney = null;
        target.openPacketMoneyUnit = null;
        target.openPacketAccountSaved = null;
        target.openPacketGrabStatus = null;
        target.openPacketRegular = null;
        target.openPacketGrabList = null;
        target.packetUserMainIcon = null;
        target.grabLoading = null;
        target.floatLayout = null;
        target.openLayout = null;
        target.closeLayout = null;

        // Each anonymous listener captured the final target parameter, so leaving a listener set
        // would keep the activity reachable from its view.
        this.viewClosePacketRegular.setOnClickListener(null);
        this.viewClosePacketRegular = null;
        this.viewClosePacketGrabLayout.setOnClickListener(null);
        this.viewClosePacketGrabLayout = null;
        this.viewOpenPacketRegular.setOnClickListener(null);
        this.viewOpenPacketRegular = null;
        this.viewPacketTitleLeft.setOnClickListener(null);
        this.viewPacketTitleLeft = null;
        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
