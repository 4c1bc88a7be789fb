/*
 * Connects a PersonalInfoFragment to its inflated layout. Required views are looked up by id and
 * stored in the fragment's fields. Taps on iv_idf, iv_idr and tv_next all go to the fragment's
 * single onClick, which must tell them apart by view id. unbind nulls the fields, detaches the
 * three listeners and clears target, and it throws if called again.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are held here so that their listeners can be removed in unbind.
     */
    private View ivIdfView;
    private View ivIdrView;
    private View tvNextView;

    @UiThread
    public PersonalInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id in source throws from the lookup, naming the field it was meant for.
        target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);

        View ivIdf = Utils.findRequiredView(source, R.id.iv_idf, "field 'ivIdf' and method 'onClick'");
        target.ivIdf = Utils.castView(ivIdf, R.id.iv_idf, "field 'ivIdf'", ImageView.class);
        ivIdfView = ivIdf;
        // Debouncing drops a second tap that arrives before the first has been dispatched, and the
        // three buttons share that behaviour alike.
        ivIdf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View ivIdr = Utils.findRequiredView(source, R.id.iv_idr, "field 'ivIdr' and method 'onClick'");
        target.ivIdr = Utils.castView(ivIdr, R.id.iv_idr, "field 'ivIdr'", ImageView.class);
        ivIdrView = ivIdr;
        ivIdr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);

        View tvNext = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(tvNext, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = tvNext;
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // These views get only a field assignment and no click listener.
        target.ivIdfBadge = Utils.findRequiredViewAsType(source, R.id.iv_idf_badge, "field 'ivIdfBadge'", ImageView.class);
        target.ivIdrBadge = Utils.findRequiredViewAsType(source, R.id.iv_idr_badge, "field 'ivIdrBadge'", ImageView.class);
        target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcv1 = null;
        target.ivIdf = null;
        target.ivIdr = null;
        target.rcv2 = null;
        target.tvNext = null;
        target.ivIdfBadge = null;
        target.ivIdrBadge = null;
        target.image_recognize_tip = null;
        target.user_info= null;

        // Detaching the listeners stops later taps from reaching a fragment whose fields are
        // already null.
        ivIdfView.setOnClickListener(null);
        ivIdfView = null;
        ivIdrView.setOnClickListener(null);
        ivIdrView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        // Clearing target marks this binding as used up, which the null check above relies on.
        this.target = null;
    }
}
