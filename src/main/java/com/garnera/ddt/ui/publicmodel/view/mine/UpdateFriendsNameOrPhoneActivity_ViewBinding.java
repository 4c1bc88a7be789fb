/*
 * Connects UpdateFriendsNameOrPhoneActivity's view fields to the views in source and sends clicks
 * on the two title buttons to the activity's onClick. The constructor looks up each view by id and
 * assigns it into the activity's package-visible fields; unbind clears those fields and the two
 * click listeners. The object is usable from construction until the first unbind, and a second
 * unbind throws.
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
import com.garnera.ddt.widget.ClearEditText;

public class UpdateFriendsNameOrPhoneActivity_ViewBinding<T extends UpdateFriendsNameOrPhoneActivity> implements Unbinder {
    /**
     * Stays set until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View viewTitleLeftCustom;
    private View viewTitleRightCustom;

    @UiThread
    public UpdateFriendsNameOrPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        viewTitleLeftCustom = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards to the
        // activity, which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
        target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        viewTitleRightCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.activityUpdateFriendsNameOrPhone = Utils.findRequiredViewAsType(source, R.id.activity_update_friends_name_or_phone, "field 'activityUpdateFriendsNameOrPhone'", LinearLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ClearEditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.activityUpdateFriendsNameOrPhone = null;
        target.inputName = null;
        target.inputPhone = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewTitleRightCustom.setOnClickListener(null);
        viewTitleRightCustom = null;

        this.target = null;
    }
}
