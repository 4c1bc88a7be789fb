/*
 * Connects CustomerBaseFragment's view fields to views found by id under source, and routes clicks
 * on the contact, label and label-edit views to target.onClick. The constructor looks up each
 * required view and casts it to the field's type; the description string names the field in the
 * error raised if a view is missing or of the wrong type. unbind reverses this by clearing every
 * field and click listener and then the target, after which a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.garnera.ddt.R;

public class CustomerBaseFragment_ViewBinding<T extends CustomerBaseFragment> implements Unbinder {
    protected T target;
    /**
     * Holds the customer_contact view despite its name, so its listener can be cleared in unbind.
     */
    private View contentView;
    private View labelView;
    private View labelEditView;

    @UiThread
    public CustomerBaseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", EditText.class);
        contentView = Utils.findRequiredView(source, R.id.customer_contact, "field 'mCustomerContact' and method 'onClick'");
        target.mCustomerContact = Utils.castView(contentView, R.id.customer_contact, "field 'mCustomerContact'", TextView.class);
        // The debouncing listener drops clicks that arrive in quick succession before calling the
        // fragment's onClick.
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCustomerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'mCustomerPhone'", EditText.class);
        labelView = Utils.findRequiredView(source, R.id.customer_label, "field 'mCustomerLabel' and method 'onClick'");
        target.mCustomerLabel = Utils.castView(labelView, R.id.customer_label, "field 'mCustomerLabel'", TextView.class);
        labelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        labelEditView = Utils.findRequiredView(source, R.id.label_edit, "field 'mLabelEdit' and method 'onClick'");
        target.mLabelEdit = Utils.castView(labelEditView, R.id.label_edit, "field 'mLabelEdit'", TextView.class);
        labelEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCustomerChanel = Utils.findRequiredViewAsType(source, R.id.customer_chanel, "field 'mCustomerChanel'", EditText.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
        target.mLayoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'mLayoutBase'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCustomerName = null;
        target.mCustomerContact = null;
        target.mCustomerPhone = null;
        target.mCustomerLabel = null;
        target.mLabelEdit = null;
        target.mCustomerChanel = null;
        target.mRemark = null;
        target.mLayoutBase = null;

        // Removing the listeners stops these views from keeping a reference to the fragment once
        // it is unbound.
        contentView.setOnClickListener(null);
        contentView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        labelEditView.setOnClickListener(null);
        labelEditView = null;

        this.target = null;
    }
}
