/*
 * Wires the views of the lock-order layout into LockPageActivity's fields. The constructor looks
 * up each view in source by id, casts it to its field's type and stores it on target. The seven
 * tappable views also get a debouncing listener that forwards to target.onClick, and are kept in
 * private fields. unbind reverses all of this once: it nulls every target field, detaches those
 * listeners and drops target, so a second call throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LockPageActivity_ViewBinding<T extends LockPageActivity> implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a repeated call is
     * detected.
     */
    protected T target;

    /**
     * References to each view that received a click listener, held so unbind can remove the
     * listener after the target's fields are cleared.
     */
    private View titleLeftCustomView;
    private View channelManagerLayoutView;
    private View commissionRateLayoutView;
    private View borrowerNameLayoutView;
    private View cardnoLayoutView;
    private View carnoLayoutView;
    private View commitBtnView;

    @UiThread
    public LockPageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        // castView checks the found view against TextView and fails with the field description if
        // the type differs.
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftCustomView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which combines lookup and cast
        // and keeps no separate reference.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.channelManagerTv = Utils.findRequiredViewAsType(source, R.id.channel_manager_tv, "field 'channelManagerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.channel_manager_layout, "field 'channelManagerLayout' and method 'onClick'");
        target.channelManagerLayout = Utils.castView(view, R.id.channel_manager_layout, "field 'channelManagerLayout'", LinearLayout.class);
        channelManagerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.commissionRateEdit = Utils.findRequiredViewAsType(source, R.id.commission_rate_edit, "field 'commissionRateEdit'", EditText.class);
        // commission_rate_layout forwards to onClick like the other rows, but its id falls through
        // the switch there without a matching case.
        view = Utils.findRequiredView(source, R.id.commission_rate_layout, "field 'commissionRateLayout' and method 'onClick'");
        target.commissionRateLayout = Utils.castView(view, R.id.commission_rate_layout, "field 'commissionRateLayout'", LinearLayout.class);
        commissionRateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.borrowerNameTv = Utils.findRequiredViewAsType(source, R.id.borrower_name_tv, "field 'borrowerNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.borrower_name_layout, "field 'borrowerNameLayout' and method 'onClick'");
        target.borrowerNameLayout = Utils.castView(view, R.id.borrower_name_layout, "field 'borrowerNameLayout'", LinearLayout.class);
        borrowerNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cardnoTv = Utils.findRequiredViewAsType(source, R.id.cardno_tv, "field 'cardnoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardno_layout, "field 'cardnoLayout' and method 'onClick'");
        target.cardnoLayout = Utils.castView(view, R.id.cardno_layout, "field 'cardnoLayout'", LinearLayout.class);
        cardnoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.carnoTv = Utils.findRequiredViewAsType(source, R.id.carno_tv, "field 'carnoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carno_layout, "field 'carnoLayout' and method 'onClick'");
        target.carnoLayout = Utils.castView(view, R.id.carno_layout, "field 'carnoLayout'", LinearLayout.class);
        carnoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // commit_btn is bound last. Its taps reach the validation and request branch of onClick.
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = view;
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
        // A second call throws, because target is nulled at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields means the activity no longer holds view references after unbinding.
        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.channelManagerTv = null;
        target.channelManagerLayout = null;
        target.commissionRateEdit = null;
        target.commissionRateLayout = null;
        target.borrowerNameTv = null;
        target.borrowerNameLayout = null;
        target.cardnoTv = null;
        target.cardnoLayout = null;
        target.carnoTv = null;
        target.carnoLayout = null;
        target.commitBtn = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // back into the activity.
        titleLeftCustomView.setOnClickListener(null);
        titleLeftCustomView = null;
        channelManagerLayoutView.setOnClickListener(null);
        channelManagerLayoutView = null;
        commissionRateLayoutView.setOnClickListener(null);
        commissionRateLayoutView = null;
        borrowerNameLayoutView.setOnClickListener(null);
        borrowerNameLayoutView = null;
        cardnoLayoutView.setOnClickListener(null);
        cardnoLayoutView = null;
        carnoLayoutView.setOnClickListener(null);
        carnoLayoutView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;

        // target is dropped only after all other cleanup, which marks the binding as cleared.
        this.target = null;
    }
}
