/*
 * ButterKnife binder for the new-number screen. It fills the activity's title, number, send-code
 * and code fields from the source view. It sends clicks on the back title, send-code and submit
 * views to the activity's onClick through debouncing listeners. Each reference it sets is cleared
 * again by unbind, which may run only once because it nulls target and throws when target is
 * already null.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class ResetPhoneStep2Activity_ViewBinding<T extends ResetPhoneStep2Activity> implements Unbinder {
    protected T target;

    private View viewStatusCodeSend;
    /**
     * The submit view is bound only for its click and is kept here so unbind can detach its
     * listener.
     */
    private View viewResetPhoneNextStep2;
    private View viewTitleLeftCustom;

    @UiThread
    public ResetPhoneStep2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        viewTitleLeftCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        // findRequiredViewAsType also casts, so the new_phone_number view must be an EditText or
        // binding fails.
        target.newPhoneNumber = Utils.findRequiredViewAsType(source, R.id.new_phone_number, "field 'newPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.status_code_send, "field 'statusCodeSend' and method 'onClick'");
        target.statusCodeSend = Utils.castView(view, R.id.status_code_send, "field 'statusCodeSend'", TextView.class);
        viewStatusCodeSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.statusCode = Utils.findRequiredViewAsType(source, R.id.status_code, "field 'statusCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reset_phone_next_step2, "method 'onClick'");
        viewResetPhoneNextStep2 = view;
        // All three listeners forward to the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; a second call is refused with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.newPhoneNumber = null;
        target.statusCodeSend = null;
        target.statusCode = null;

        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewStatusCodeSend.setOnClickListener(null);
        viewStatusCodeSend = null;
        viewResetPhoneNextStep2.setOnClickListener(null);
        viewResetPhoneNextStep2 = null;

        this.target = null;
    }
}
