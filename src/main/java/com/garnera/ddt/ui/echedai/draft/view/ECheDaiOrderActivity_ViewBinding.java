/*
 * Binds the order screen's title text, the right and left title views, the tab container, the view
 * pager and the tab layout from a root view into the activity's fields. Clicks on the left and
 * right title views go to the activity's onViewClicked, and unbind undoes all of this. Each
 * required lookup throws when its id is absent from the inflated layout. unbind may run only once,
 * because it uses a null target as the already-cleared marker.
 */
package com.garnera.ddt.ui.echedai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.MyViewPage;
import com.garnera.ddt.widget.OrderTabLayout;

public class ECheDaiOrderActivity_ViewBinding<T extends ECheDaiOrderActivity> implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind clears it, and unbind
     * treats null as meaning the bindings were already released.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener. The same view is also stored in the
     * activity's titleRightCustom field.
     */
    private View viewTitleRight;
    private View viewTitleLeft;

    @UiThread
    public ECheDaiOrderActivity_ViewBinding(final T activity, View source) {
        this.target = activity;

        activity.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast to TextView for the field.
        View view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onViewClicked'");
        activity.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tabContain = Utils.findRequiredViewAsType(source, R.id.tab_contain, "field 'tabContain'", LinearLayout.class);
        activity.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", MyViewPage.class);
        activity.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", OrderTabLayout.class);

        // The left title view gets a click handler but no field, so only the listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.tabContain = null;
        target.viewPage = null;
        target.orderTab = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;

        this.target = null;
    }
}
