/*
 * Binds LicencePickerActivity's views by id and routes clicks on tv_1 and tv_2 to its onClick;
 * unbind reverses this. The two clickable views are kept in fields so unbind can remove their
 * listeners after it has cleared the target's fields.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.typeview.SingleGridView;
import com.garnera.ddt.R;

public class LicencePickerActivity_ViewBinding<T extends LicencePickerActivity> implements Unbinder {
    protected T target;

    private View tv1View;
    private View tv2View;

    @UiThread
    public LicencePickerActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // and the cast then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        // Clicks go through ButterKnife's debouncing listener, which drops a click that comes too
        // soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etNum and gvChoice are bound as fields only, with no click handling.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.gvChoice = Utils.findRequiredViewAsType(source, R.id.gv_choice, "field 'gvChoice'", SingleGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv1 = null;
        target.tv2 = null;
        target.etNum = null;
        target.gvChoice = null;

        // Removing the listeners stops the views from calling into the activity after unbind.
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;

        this.target = null;
    }
}
