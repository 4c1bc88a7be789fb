/*
 * Binds the views of another main-page fragment layout into the fragment's fields and sends clicks
 * on six views to its onClick(View). The constructor looks up each id in the inflated root, then
 * casts and assigns the view. For the six clickable views it attaches a debouncing listener that
 * forwards the view and remembers the view in a private field. unbind is allowed once: it nulls
 * the fields and listeners and then the target, so calling it again throws.
 */
package com.garnera.ddt.ui.publicmodel.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.CircleImageView;
import com.garnera.ddt.widget.MyViewPage;

public class FragmentMainPage_ViewBinding<T extends FragmentMainPage> implements Unbinder {
    /**
     * Becomes null once unbind has run.
     */
    protected T target;
    /**
     * Clickable views kept only so unbind can remove their listeners, each of which captures
     * target.
     */
    private View viewEchedaiMode;
    private View viewCheping;
    private View viewDraft;
    private View viewCommission;
    private View viewYugu;
    private View viewMode3;

    /**
     * Each lookup throws IllegalStateException with the quoted description if the id is missing or
     * the view has the wrong class, so the layout must contain all of these ids.
     */
    @UiThread
    public FragmentMainPage_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.main_frag_mode3_rjs_amount = Utils.findRequiredViewAsType(source, R.id.main_frag_mode3_rjs_amount, "field 'main_frag_mode3_rjs_amount'", TextView.class);
        target.limit_range = Utils.findRequiredViewAsType(source, R.id.limit_range, "field 'limit_range'", TextView.class);
        target.term_range = Utils.findRequiredViewAsType(source, R.id.term_range, "field 'term_range'", TextView.class);
        target.lending_time = Utils.findRequiredViewAsType(source, R.id.lending_time, "field 'lending_time'", TextView.class);
        target.service_type = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'service_type'", TextView.class);
        target.activity_app_start = Utils.findRequiredViewAsType(source, R.id.activity_app_start, "field 'activity_app_start'", LinearLayout.class);
        target.main_frag_mode3_rjs_name = Utils.findRequiredViewAsType(source, R.id.main_frag_mode3_rjs_name, "field 'main_frag_mode3_rjs_name'", TextView.class);
        // MyViewPage and CircleImageView are app widget classes. The cast checks the runtime
        // class, so the layout must use those classes or their subclasses under these ids.
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.main_frag_viewpage, "field 'mViewPage'", MyViewPage.class);
        target.singleImage = Utils.findRequiredViewAsType(source, R.id.main_single_image, "field 'singleImage'", ImageView.class);
        target.dosLayout = Utils.findRequiredViewAsType(source, R.id.main_frag_viewpage_dots, "field 'dosLayout'", LinearLayout.class);
        View view;
        // The only view here that is both a field and a click source. It is looked up once, cast
        // into main_frag_echedai_rjs_mode, and then given the listener.
        view = Utils.findRequiredView(source, R.id.main_frag_echedai_rjs_mode, "field 'main_frag_echedai_rjs_mode' and method 'onClick'");
        target.main_frag_echedai_rjs_mode = Utils.castView(view, R.id.main_frag_echedai_rjs_mode, "field 'main_frag_echedai_rjs_mode'", LinearLayout.class);
        viewEchedaiMode = view;
        // Drops further clicks until the debounce is reset on the main thread, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the view, so onClick must tell the six sources apart by the view it
                // receives.
                target.onClick(v);
            }
        });
        target.main_frag_echedai_rjs_image = Utils.findRequiredViewAsType(source, R.id.main_frag_echedai_rjs_image, "field 'main_frag_echedai_rjs_image'", CircleImageView.class);
        target.main_frag_echedai_rjs_name = Utils.findRequiredViewAsType(source, R.id.main_frag_echedai_rjs_name, "field 'main_frag_echedai_rjs_name'", TextView.class);
        target.main_frag_echedai_rjs_amount = Utils.findRequiredViewAsType(source, R.id.main_frag_echedai_rjs_amount, "field 'main_frag_echedai_rjs_amount'", TextView.class);
        target.echedai_limit_range = Utils.findRequiredViewAsType(source, R.id.echedai_limit_range, "field 'echedai_limit_range'", TextView.class);
        target.echedai_term_range = Utils.findRequiredViewAsType(source, R.id.echedai_term_range, "field 'echedai_term_range'", TextView.class);
        target.echedai_lending_time = Utils.findRequiredViewAsType(source, R.id.echedai_lending_time, "field 'echedai_lending_time'", TextView.class);
        target.echedai_service_type = Utils.findRequiredViewAsType(source, R.id.echedai_service_type, "field 'echedai_service_type'", TextView.class);
        // Bound only for clicks. No field in the fragment holds this view.
        view = Utils.findRequiredView(source, R.id.main_frag_cheping, "method 'onClick'");
        viewCheping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.draft, "method 'onClick'");
        viewDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commission, "method 'onClick'");
        viewCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_frag_yugu, "method 'onClick'");
        viewYugu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_frag_mode3_rjs_mode, "method 'onClick'");
        viewMode3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call arrives here, because target is nulled last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the fragment's references to its views lets them be collected after the view
        // hierarchy is destroyed.
        target.swipe_refresh_layout = null;
        target.main_frag_mode3_rjs_amount = null;
        target.limit_range = null;
        target.term_range = null;
        target.lending_time = null;
        target.service_type = null;
        target.activity_app_start = null;
        target.main_frag_mode3_rjs_name = null;
        target.mViewPage = null;
        target.singleImage = null;
        target.dosLayout = null;
        target.main_frag_echedai_rjs_mode = null;
        target.main_frag_echedai_rjs_image = null;
        target.main_frag_echedai_rjs_name = null;
        target.main_frag_echedai_rjs_amount = null;
        target.echedai_limit_range = null;
        target.echedai_term_range = null;
        target.echedai_lending_time = null;
        target.echedai_service_type = null;

        // Each listener is cleared before its reference is dropped, because the listener keeps
        // target reachable from a view that may outlive the binding.
        viewEchedaiMode.setOnClickListener(null);
        viewEchedaiMode = null;
        viewCheping.setOnClickListener(null);
        viewCheping = null;
        viewDraft.setOnClickListener(null);
        viewDraft = null;
        viewCommission.setOnClickListener(null);
        viewCommission = null;
        viewYugu.setOnClickListener(null);
        viewYugu = null;
        viewMode3.setOnClickListener(null);
        viewMode3 = null;

        // Set last, so the guard treats the binding as cleared only after all of the clean-up is
        // done.
        this.target = null;
    }
}
