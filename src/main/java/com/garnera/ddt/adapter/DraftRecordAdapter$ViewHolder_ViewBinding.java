/*
 * Connects a draft list row's six views to a DraftRecordAdapter.ViewHolder and disconnects them
 * afterwards. Construction looks up each view by id in the row, raises an error when one is absent
 * or of the wrong class, and sets the holder fields. unbind sets those fields and its own target
 * back to null.
 */
package com.garnera.ddt.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class DraftRecordAdapter$ViewHolder_ViewBinding<T extends DraftRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DraftRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.draftItemName = Utils.findRequiredViewAsType(source, R.id.draft_item_name, "field 'draftItemName'", TextView.class);
    target.draftItemDate = Utils.findRequiredViewAsType(source, R.id.draft_item_date, "field 'draftItemDate'", TextView.class);
    target.draftItemLicense = Utils.findRequiredViewAsType(source, R.id.draft_item_license, "field 'draftItemLicense'", TextView.class);
    target.draftItemIdCard = Utils.findRequiredViewAsType(source, R.id.draft_item_id_card, "field 'draftItemIdCard'", TextView.class);
    // draftLayout holds the record fields and addDraft is the alternative button, and the adapter
    // shows exactly one of the two in each row.
    target.draftLayout = Utils.findRequiredViewAsType(source, R.id.draft_layout, "field 'draftLayout'", LinearLayout.class);
    target.addDraft = Utils.findRequiredViewAsType(source, R.id.add_draft, "field 'addDraft'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Later calls throw here because the first unbind cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.draftItemName = null;
    target.draftItemDate = null;
    target.draftItemLicense = null;
    target.draftItemIdCard = null;
    target.draftLayout = null;
    target.addDraft = null;

    this.target = null;
  }
}
