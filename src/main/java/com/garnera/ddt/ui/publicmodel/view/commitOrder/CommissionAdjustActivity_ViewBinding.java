/*
 * Connects CommissionAdjustActivity to its layout. The constructor finds each required view in
 * source, casts it and stores it in the matching activity field. It also attaches click listeners
 * to the back and confirm views, and these forward to the activity's onClick. unbind reverses all
 * of this and may be called only once.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CommissionAdjustActivity_ViewBinding<T extends CommissionAdjustActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View titleLeftCustomView;

    /**
     * Kept for the same purpose for the confirm view.
     */
    private View sureBtnView;

    @UiThread
    public CommissionAdjustActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftCustomView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on confirm
        // does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.externalRatioTv = Utils.findRequiredViewAsType(source, R.id.external_ratio_tv, "field 'externalRatioTv'", EditText.class);
        target.internalRatioTv = Utils.findRequiredViewAsType(source, R.id.internal_ratio_tv, "field 'internalRatioTv'", EditText.class);
        target.qudaoShowLayout = Utils.findRequiredViewAsType(source, R.id.qudao_show_layout, "field 'qudaoShowLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of passing silently over fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.externalRatioTv = null;
        target.internalRatioTv = null;
        target.qudaoShowLayout = null;
        target.sureBtn = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listener objects that refer to the activity.
        titleLeftCustomView.setOnClickListener(null);
        titleLeftCustomView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;

        this.target = null;
    }
}
