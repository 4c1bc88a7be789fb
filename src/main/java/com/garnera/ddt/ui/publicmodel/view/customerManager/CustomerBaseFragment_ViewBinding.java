package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.e;
import butterknife.internal.DebouncingOnClickListener;

import com.garnera.ddt.R;

/**
 * Assigns the fragment's view fields and routes clicks on the contact, label and label-edit views
 * to target.onClick. unbind reverses both.
 */
public class CustomerBaseFragment_ViewBinding<T extends CustomerBaseFragment> implements Unbinder {
    protected T target;
    private View contentView;
    private View labelView;
    private View labelEditView;

    @an
    public CustomerBaseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCustomerName = e.b(source, R.id.customer_name, "field 'mCustomerName'", EditText.class);
        // Each clickable view is kept in a field so unbind can remove its listener later.
        contentView = e.a(source, R.id.customer_contact, "field 'mCustomerContact' and method 'onClick'");
        target.mCustomerContact = e.c(contentView, R.id.customer_contact, "field 'mCustomerContact'", TextView.class);
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still pending, so a double tap starts the picker once.
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCustomerPhone = e.b(source, R.id.customer_phone, "field 'mCustomerPhone'", EditText.class);
        labelView = e.a(source, R.id.customer_label, "field 'mCustomerLabel' and method 'onClick'");
        target.mCustomerLabel = e.c(labelView, R.id.customer_label, "field 'mCustomerLabel'", TextView.class);
        labelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        labelEditView = e.a(source, R.id.label_edit, "field 'mLabelEdit' and method 'onClick'");
        target.mLabelEdit = e.c(labelEditView, R.id.label_edit, "field 'mLabelEdit'", TextView.class);
        labelEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCustomerChanel = e.b(source, R.id.customer_chanel, "field 'mCustomerChanel'", EditText.class);
        target.mRemark = e.b(source, R.id.remark, "field 'mRemark'", EditText.class);
        target.mLayoutBase = e.b(source, R.id.layout_base, "field 'mLayoutBase'", LinearLayout.class);
    }

    @Override
    @i
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCustomerName = null;
        target.mCustomerContact = null;
        target.mCustomerPhone = null;
        target.mCustomerLabel = null;
        target.mLabelEdit = null;
        target.mCustomerChanel = null;
        target.mRemark = null;
        target.mLayoutBase = null;

        // Removing the listeners stops these views from keeping the fragment reachable through the
        // anonymous listener classes.
        contentView.setOnClickListener(null);
        contentView = null;
        labelView.setOnClickListener(null);
        labelView = null;
        labelEditView.setOnClickListener(null);
        labelEditView = null;

        this.target = null;
    }
}
