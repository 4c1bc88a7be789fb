/*
 * Base RecyclerView adapter that remembers the RecyclerView it is attached to, and also declares
 * itself a HeaderDecoration.DecorationCallback and a HeaderLayoutManager.HeaderLayoutCallback.
 */
package com.zenvevik.headerrecycle.header;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.zenvevik.headerrecycle.decoration.HeaderDecoration;
import com.zenvevik.headerrecycle.layoutmanager.HeaderLayoutManager;

abstract class HeaderRecycleAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
        implements HeaderDecoration.DecorationCallback, HeaderLayoutManager.HeaderLayoutCallback {

    private RecyclerView recyclerView = null;

    public HeaderRecycleAdapter() {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Cleared on detach, so getRecyclerView returns null before the first attach and after any
        // detach.
        this.recyclerView = null;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


}
