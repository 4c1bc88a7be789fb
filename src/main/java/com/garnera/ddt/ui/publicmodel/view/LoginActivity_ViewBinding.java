/*
 * Connects a LoginActivity's view fields to the views in an inflated layout and routes clicks on
 * seven of them to the activity's single onClick(View), then undoes all of it in unbind. The
 * constructor looks up each view by id under source, casts it to the field's widget type and
 * stores it on the target. The string argument names the field and method for the error raised
 * when a view is missing or of the wrong type. Views that got a click listener are also kept in
 * this object's own fields, so unbind can detach those listeners after the target's fields have
 * been cleared.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * The activity being bound; it is set in the constructor and set to null at the end of unbind,
     * which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Each of these seven fields holds a view that received a click listener, kept apart from the
     * target's fields so unbind can still reach the view to remove its listener.
     */
    private View loginCommitView;
    private View regirestView;
    private View findPasswordView;
    private View titleBackView;
    private View phoneNumberClearView;
    private View passwordVisibleView;
    private View passwordClearView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
        // Clickable views are found and cast in two steps, so the same untyped reference can be
        // stored both in the typed target field and in this object's field for listener removal.
        view = Utils.findRequiredView(source, R.id.login_commit, "field 'loginCommit' and method 'onClick'");
        target.loginCommit = Utils.castView(view, R.id.login_commit, "field 'loginCommit'", Button.class);
        loginCommitView = view;
        // The debouncing listener filters out rapid repeated clicks before delegating; every
        // clickable view here calls the same target.onClick, so the activity tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.regirest, "field 'regirest' and method 'onClick'");
        target.regirest = Utils.castView(view, R.id.regirest, "field 'regirest'", TextView.class);
        regirestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.find_password, "field 'findPassword' and method 'onClick'");
        target.findPassword = Utils.castView(view, R.id.find_password, "field 'findPassword'", TextView.class);
        findPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.phone_number_clear, "field 'phoneNumberClear' and method 'onClick'");
        target.phoneNumberClear = Utils.castView(view, R.id.phone_number_clear, "field 'phoneNumberClear'", ImageView.class);
        phoneNumberClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.password_visible, "field 'passwordVisible' and method 'onClick'");
        target.passwordVisible = Utils.castView(view, R.id.password_visible, "field 'passwordVisible'", ImageView.class);
        passwordVisibleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClear' and method 'onClick'");
        target.passwordClear = Utils.castView(view, R.id.password_clear, "field 'passwordClear'", ImageView.class);
        passwordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // The header background is bound as a field only, with no listener, so unbind has nothing
        // to detach for it.
        target.loginHeadBg = Utils.findRequiredViewAsType(source, R.id.login_head_bg, "field 'loginHeadBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings are single-use: after one unbind, target is null and a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginPhone = null;
        target.loginPassword = null;
        target.loginCommit = null;
        target.regirest = null;
        target.findPassword = null;
        target.titleBack = null;
        target.phoneNumberClear = null;
        target.passwordVisible = null;
        target.passwordClear = null;
        target.loginHeadBg = null;

        // Removing the listeners matters because each anonymous listener captured target; leaving
        // them on the views would keep the activity reachable from the view tree.
        loginCommitView.setOnClickListener(null);
        loginCommitView = null;
        regirestView.setOnClickListener(null);
        regirestView = null;
        findPasswordView.setOnClickListener(null);
        findPasswordView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        phoneNumberClearView.setOnClickListener(null);
        phoneNumberClearView = null;
        passwordVisibleView.setOnClickListener(null);
        passwordVisibleView = null;
        passwordClearView.setOnClickListener(null);
        passwordClearView = null;

        this.target = null;
    }
}
