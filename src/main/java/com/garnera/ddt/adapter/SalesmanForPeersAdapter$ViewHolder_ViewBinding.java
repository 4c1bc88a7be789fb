/*
 * Binds the eight view fields of a peer contact row holder. Each field is looked up in the source
 * view by resource id and cast to its declared type, and unbind sets them all to null and drops
 * the holder. A lookup throws, naming the quoted field, if an id is missing or its view has
 * another type, so the row layout must hold all eight.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;

public class SalesmanForPeersAdapter$ViewHolder_ViewBinding<T extends SalesmanForPeersAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SalesmanForPeersAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", CircleImageView.class);
        target.nameContact = Utils.findRequiredViewAsType(source, R.id.name_contact, "field 'nameContact'", TextView.class);
        target.agreedBtn = Utils.findRequiredViewAsType(source, R.id.agreed_btn, "field 'agreedBtn'", TextView.class);
        target.agreedTv = Utils.findRequiredViewAsType(source, R.id.agreed_tv, "field 'agreedTv'", TextView.class);
        target.linearBook = Utils.findRequiredViewAsType(source, R.id.linear_book, "field 'linearBook'", LinearLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        // Looks up R.id.line15, unlike the commission row binding, which uses R.id.line_15.
        target.line15 = Utils.findRequiredViewAsType(source, R.id.line15, "field 'line15'", TextView.class);
        target.icRootLyt = Utils.findRequiredViewAsType(source, R.id.ic_root_lyt, "field 'icRootLyt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the first one leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgContact = null;
        target.nameContact = null;
        target.agreedBtn = null;
        target.agreedTv = null;
        target.linearBook = null;
        target.line = null;
        target.line15 = null;
        target.icRootLyt = null;

        this.target = null;
    }
}
