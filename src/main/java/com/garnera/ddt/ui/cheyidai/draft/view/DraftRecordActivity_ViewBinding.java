/*
 * Binds the draft-list screen's views and click handlers for ButterKnife. The constructor finds
 * each view in source, casts it and stores it in the target activity's field. It also attaches
 * click listeners that all forward to target.onClick, which dispatches on the view id. The four
 * clickable views are kept here so that unbind can detach their listeners. unbind may run only
 * once: it nulls every bound field and listener and then drops the target.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class DraftRecordActivity_ViewBinding<T extends DraftRecordActivity> implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View addDraftView;
    private View cheyidaiTabView;
    private View echedaiTabView;
    private View titleLeftView;

    @UiThread
    public DraftRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or belongs to another view type.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.draftRecordList = Utils.findRequiredViewAsType(source, R.id.draft_record_list, "field 'draftRecordList'", ListView.class);
        target.draftRefresh = Utils.findRequiredViewAsType(source, R.id.draft_refresh, "field 'draftRefresh'", SwipeRefreshLayout.class);
        target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);

        // Views that are both a field and a click target are found first and cast afterwards, so a
        // missing view and a wrong type produce separate messages.
        View viewAddDraft = Utils.findRequiredView(source, R.id.add_draft, "field 'addDraft' and method 'onClick'");
        target.addDraft = Utils.castView(viewAddDraft, R.id.add_draft, "field 'addDraft'", Button.class);
        this.addDraftView = viewAddDraft;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
        viewAddDraft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View viewCheyidaiTab = Utils.findRequiredView(source, R.id.cheyidai_tab, "field 'cheyidaiTab' and method 'onClick'");
        target.cheyidaiTab = Utils.castView(viewCheyidaiTab, R.id.cheyidai_tab, "field 'cheyidaiTab'", TextView.class);
        this.cheyidaiTabView = viewCheyidaiTab;
        viewCheyidaiTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.cheyidaiLine = Utils.findRequiredViewAsType(source, R.id.cheyidai_line, "field 'cheyidaiLine'", ImageView.class);
        View viewEchedaiTab = Utils.findRequiredView(source, R.id.echedai_tab, "field 'echedaiTab' and method 'onClick'");
        target.echedaiTab = Utils.castView(viewEchedaiTab, R.id.echedai_tab, "field 'echedaiTab'", TextView.class);
        this.echedaiTabView = viewEchedaiTab;
        viewEchedaiTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.echedaiLine = Utils.findRequiredViewAsType(source, R.id.echedai_line, "field 'echedaiLine'", ImageView.class);
        // The back button has only a click binding and no field, so unbind clears its listener but
        // no target field.
        View viewTitleLeft = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        this.titleLeftView = viewTitleLeft;
        viewTitleLeft.setOnClickListener(new DebouncingOnClickListener() {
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
        // A null target means unbind has already run.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target.titleTextCustom = null;
            this.target.draftRecordList = null;
            this.target.draftRefresh = null;
            this.target.emptyList = null;
            this.target.addDraft = null;
            this.target.cheyidaiTab = null;
            this.target.cheyidaiLine = null;
            this.target.echedaiTab = null;
            this.target.echedaiLine = null;
            // Listeners are detached so the views no longer hold anonymous classes that reference
            // the activity.
            this.addDraftView.setOnClickListener(null);
            this.addDraftView = null;
            this.cheyidaiTabView.setOnClickListener(null);
            this.cheyidaiTabView = null;
            this.echedaiTabView.setOnClickListener(null);
            this.echedaiTabView = null;
            this.titleLeftView.setOnClickListener(null);
            this.titleLeftView = null;
            this.target = null;
        }
    }
}
