/*
 * Holds one row view of a BaseHeaderAdapter together with the adapter that made it, and caches
 * child views by id so later binds skip the tree search.
 */
package com.zenvevik.headerrecycle.header;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one row of a {@link BaseHeaderAdapter}; child views found by id are cached.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final BaseHeaderAdapter headerAdapter;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(BaseHeaderAdapter headerAdapter, View itemView) {
        super(itemView);
        this.headerAdapter = headerAdapter;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, so later calls search the tree again each time.
            views.put(id, view);
        }
        return view;
    }

    public View findViewById(int id) {
        return getView(id);
    }

    public View getItemView() {
        return itemView;
    }

    public BaseHeaderAdapter getHeaderAdapter() {
        return headerAdapter;
    }
}
