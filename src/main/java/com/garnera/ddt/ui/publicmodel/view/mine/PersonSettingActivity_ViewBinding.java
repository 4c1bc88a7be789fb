/*
 * Binds a PersonSettingActivity to views inside a source view. The constructor looks up each
 * required view by id and writes four of them into the activity's fields. It sends clicks on five
 * views to the activity's single onClick method. Each view that gets a listener is also kept in a
 * private field so that unbind can detach it. unbind is expected once per binding, and a second
 * call throws IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class PersonSettingActivity_ViewBinding<T extends  PersonSettingActivity> implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These private view references exist only so that unbind can remove the click listeners it
     * set.
     */
    private  View titleLeftCustomView;

    private View personLogoChangeView;

    private View userPhoneChangeView;

    private View logoutCommitView;

    private View personPasswordChangeView;

    @UiThread
    public PersonSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from the layout, so
        // a missing view fails here rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom =
                Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        titleLeftCustomView = view;
        // All listeners are ButterKnife debouncing listeners, so a second tap that arrives before
        // the first has been handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.personIcon =
                Utils.findRequiredViewAsType(source, R.id.person_icon, "field 'personIcon'", CircleImageView.class);
        target.personPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", TextView.class);
        // The logo, phone, password and logout rows get no field on the activity, only a listener.
        // All of them share one onClick, so the activity must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.person_logo_change, "method 'onClick'");
        personLogoChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_phone_change, "method 'onClick'");
        userPhoneChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_password_change, "method 'onClick'");
        personPasswordChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_commit, "method 'onClick'");
        logoutCommitView = view;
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
        // Guards against unbinding twice, because the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.personIcon = null;
        target.personPhone = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        titleLeftCustomView.setOnClickListener(null);
        titleLeftCustomView = null;
        personLogoChangeView.setOnClickListener(null);
        personLogoChangeView = null;
        userPhoneChangeView.setOnClickListener(null);
        userPhoneChangeView = null;
        personPasswordChangeView.setOnClickListener(null);
        personPasswordChangeView = null;
        logoutCommitView.setOnClickListener(null);
        logoutCommitView = null;

        // Clearing target last is what makes the guard above trip on a second call.
        this.target = null;
    }
}
