/*
 * Binds PreAudit2Activity's value label to its field and routes clicks on the next button to the
 * activity's onClick. The button is kept here only so unbind can remove its listener. Unbind
 * clears both and then the target, so a second call throws.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PreAudit2Activity_ViewBinding<T extends PreAudit2Activity> implements Unbinder {
    protected T target;

    private View viewTvNext;

    @UiThread
    public PreAudit2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        View view;
        // The next button has no field on the activity; only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        viewTvNext = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvValue = null;

        viewTvNext.setOnClickListener(null);
        viewTvNext = null;

        this.target = null;
    }
}
