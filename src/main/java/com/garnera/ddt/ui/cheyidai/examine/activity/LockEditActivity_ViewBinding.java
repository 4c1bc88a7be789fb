/*
 * Binds LockEditActivity's title bar, its three ClearEditText inputs and its root layout by id,
 * and forwards clicks on the left and right title views to the activity's onClick. Those two views
 * are stored as target fields and also kept here, so unbind can null every target field and then
 * detach both listeners. The constructor is marked for the UI thread, and a second unbind throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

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

public class LockEditActivity_ViewBinding<T extends LockEditActivity> implements Unbinder {
    protected T target;

    private View titleLeftView;
    private View titleRightView;

    @UiThread
    public LockEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, and it appears in the error if the
        // id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftView = view;
        // Debounced clicks are forwarded to onClick, whose switch handles both title ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
        target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound as fields only, with no click handling.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ClearEditText.class);
        target.inputCardno = Utils.findRequiredViewAsType(source, R.id.input_cardno, "field 'inputCardno'", ClearEditText.class);
        target.inputCarno = Utils.findRequiredViewAsType(source, R.id.input_carno, "field 'inputCarno'", ClearEditText.class);
        target.activityUpdateFriendsNameOrPhone = Utils.findRequiredViewAsType(source, R.id.activity_update_friends_name_or_phone, "field 'activityUpdateFriendsNameOrPhone'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A cleared binding has a null target, so calling unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.inputName = null;
        target.inputCardno = null;
        target.inputCarno = null;
        target.activityUpdateFriendsNameOrPhone = null;

        // Listeners are cleared after the fields, and the stored views are dropped so this binding
        // holds no views.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;

        this.target = null;
    }
}
