/*
 * Connects OrderSearchActivity's annotated fields to views in its layout and sends clicks on seven
 * views to its single onClick. The constructor looks up each view by id and fails, with a message
 * naming the field or method, if a required view is missing or has the wrong type. Clickable views
 * get a debouncing listener and are also kept in fields here. unbind reverses this work: it nulls
 * the activity's fields, removes each listener and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Generic over the target type, so a subclass of the activity can be bound by the same code.
 */
public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the listeners. title_layout_mid and notlogin_btn have no
     * field in the activity, so these fields are their only references.
     */
    private View calendarView;
    private View fkTagLayoutView;
    private View searchEditView;
    private View searchCancelView;
    private View emptyListView;
    private View titleLayoutMidView;
    private View notloginBtnView;
    
    @UiThread
    public OrderSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;
    
        View view;
        // The description string goes into the exception thrown when the id is missing, naming
        // both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.calendar, "field 'mTvCalendar' and method 'onClick'");
        target.mTvCalendar = Utils.castView(view, R.id.calendar, "field 'mTvCalendar'", TextView.class);
        calendarView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before passing them on. Every
        // listener here forwards the clicked View, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'",
            LinearLayout.class);
        target.tv_fkTag = Utils.findRequiredViewAsType(source, R.id.tv_fkTag, "field 'tv_fkTag'", TextView.class);
    
        view = Utils.findRequiredView(source, R.id.fkTag_layout, "field 'fkTag_layout' and method 'onClick'");
        target.fkTag_layout = Utils.castView(view, R.id.fkTag_layout, "field 'fkTag_layout'", LinearLayout.class);
        fkTagLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    
        target.commit_order_title = Utils.findRequiredViewAsType(source, R.id.commit_order_title,
            "field 'commit_order_title'", TextView.class);
    
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onClick'");
        target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", EditText.class);
        searchEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'onClick'");
        target.search_cancel = Utils.castView(view, R.id.search_cancel, "field 'search_cancel'", TextView.class);
        searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'",
            ImageView.class);
        target.emptyNotice = Utils.findRequiredViewAsType(source, R.id.empty_notice, "field 'emptyNotice'",
            TextView.class);
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mTypeLayout'",
            RelativeLayout.class);
    
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout,
            "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.order_listview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'order_listview'",
            ListView.class);
    
        view = Utils.findRequiredView(source, R.id.empty_list, "field 'empty_list' and method 'onClick'");
        target.empty_list = Utils.castView(view, R.id.empty_list, "field 'empty_list'", LinearLayout.class);
        emptyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    
        target.notlogin_layout = Utils.findRequiredViewAsType(source, R.id.notlogin_layout,
            "field 'notlogin_layout'", LinearLayout.class);
    
        // Only a listener is attached here, because the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.title_layout_mid, "method 'onClick'");
        titleLayoutMidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    
        view = Utils.findRequiredView(source, R.id.notlogin_btn, "method 'onClick'");
        notloginBtnView = view;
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
        // target also serves as the bound flag. It is cleared last, so a second call fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
        // Nulling the fields lets the activity let go of its view references after unbinding.
        target.mTvCalendar = null;
        target.title_layout = null;
        target.tv_fkTag = null;
        target.fkTag_layout = null;
        target.commit_order_title = null;
        target.search_edit = null;
        target.search_cancel = null;
        target.emptyImage = null;
        target.emptyNotice = null;
        target.mTypeLayout = null;
        target.swipeRefreshLayout = null;
        target.order_listview = null;
        target.empty_list = null;
        target.notlogin_layout = null;
    
        // Each listener refers to target, so removing it stops the views from keeping the activity
        // alive.
        calendarView.setOnClickListener(null);
        calendarView = null;
        fkTagLayoutView.setOnClickListener(null);
        fkTagLayoutView = null;
        searchEditView.setOnClickListener(null);
        searchEditView = null;
        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
        emptyListView.setOnClickListener(null);
        emptyListView = null;
        titleLayoutMidView.setOnClickListener(null);
        titleLayoutMidView = null;
        notloginBtnView.setOnClickListener(null);
        notloginBtnView = null;
    
        this.target = null;
    }
}
