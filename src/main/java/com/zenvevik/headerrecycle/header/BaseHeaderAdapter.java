/*
 * Flattens a list of groups into adapter positions. Each group takes its items plus one leading
 * header row when headers are shown and the header map has a non-null entry for that group. Every
 * lookup walks the groups from the start through locate, so its cost grows with the number of
 * groups. The callback supplies view types, layouts and binding for both kinds of row, and the
 * decoration methods use the same mapping to find a group's first row and bind a sticky header
 * view.
 */
package com.zenvevik.headerrecycle.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Adapter of grouped items: the group list holds one list of items per group, the header map the
 * header of each group by its index. With headers shown, each group that has a header starts with
 * a header row; the rows are created and bound by the {@link ItemCallback}.
 */
public class BaseHeaderAdapter<T, H> extends HeaderRecycleAdapter<ItemViewHolder> {

    private final LayoutInflater inflater;
    private ItemCallback<T, H> callback;
    private List<List<T>> groupList;
    private Map<Integer, H> headerMap;
    /**
     * Headers are off by default, so the header map is ignored until setShowHeader(true).
     */
    private boolean showHeader = false;
    /**
     * While true, setGroupList and setShowHeader refresh the list at once; with it off, callers
     * must notify the adapter themselves.
     */
    private boolean autoNotify = true;

    public BaseHeaderAdapter(@NonNull Context context) {
        this(LayoutInflater.from(context), null, null, null);
    }

    public BaseHeaderAdapter(@NonNull Context context, @Nullable ItemCallback<T, H> callback,
                             @Nullable List<List<T>> groupList, @Nullable Map<Integer, H> headerMap) {
        this(LayoutInflater.from(context), callback, groupList, headerMap);
    }

    public BaseHeaderAdapter(@NonNull LayoutInflater inflater, @Nullable ItemCallback<T, H> callback,
                             @Nullable List<List<T>> groupList, @Nullable Map<Integer, H> headerMap) {
        this.inflater = inflater;
        this.callback = callback;
        this.groupList = groupList;
        this.headerMap = headerMap;
    }

    public List<List<T>> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<List<T>> groupList) {
        this.groupList = groupList;
        if (autoNotify) notifyDataSetChanged();
    }

    public void setAutoNotify(boolean autoNotify) {
        this.autoNotify = autoNotify;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        if (autoNotify) notifyDataSetChanged();
    }

    /** The RecyclerView this adapter is attached to, or null. */
    public ViewGroup getParentView() {
        return getRecyclerView();
    }

    private boolean hasHeader(int group) {
        // A group has a header row only when all three conditions hold; a null map entry gives no
        // header row.
        return showHeader && headerMap != null && headerMap.get(group) != null;
    }

    private int groupSize(int group) {
        List<T> items = groupList.get(group);
        // A null entry in the group list counts as zero items, so that group takes one row if it
        // has a header and none otherwise.
        return (items == null ? 0 : items.size()) + (hasHeader(group) ? 1 : 0);
    }

    /** {group, child} of an adapter position; child -1 is the group's header row. */
    private int[] locate(int position) {
        // Example: with groups of 2 and 3 items, both with headers, the sizes are 3 and 4;
        // position 0 gives {0,-1}, 2 gives {0,1}, 3 gives {1,-1} and 5 gives {1,1}, while 7 and
        // beyond give null.
        if (groupList == null || position < 0) return null;
        int start = 0;
        for (int g = 0; g < groupList.size(); g++) {
            int size = groupSize(g);
            if (position < start + size) {
                // Subtracting one for the header makes the header row child -1 and the first item
                // child 0.
                return new int[]{g, position - start - (hasHeader(g) ? 1 : 0)};
            }
            start += size;
        }
        return null;
    }

    /**
     * First adapter position of a group: the sum of the sizes of the groups before it, header rows
     * included.
     */
    private int groupStart(int group) {
        int start = 0;
        for (int g = 0; g < group; g++) start += groupSize(g);
        return start;
    }

    @Override
    public int getItemCount() {
        // The total is recomputed on each call by summing group sizes; a null group list gives 0.
        int count = 0;
        if (groupList != null) {
            for (int g = 0; g < groupList.size(); g++) count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Header rows get their type from getHeaderViewType; item rows get theirs from
        // getItemViewType, which is always passed false for isHeaderItem.
        if (at[1] < 0) return callback.getHeaderViewType(at[0], position);
        return callback.getItemViewType(at[1], at[0], position, false, hasHeader(at[0]));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback maps each view type to a layout id, and attachToRoot is false because
        // RecyclerView adds the view itself.
        return new ItemViewHolder(this, inflater.inflate(callback.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            // Header rows bind the header taken from the map by group index; item rows bind the
            // item at that group and child index.
            callback.setHeaderHolder(at[0], headerMap.get(at[0]), holder);
        } else {
            callback.setViewHolder(at[0], at[1], position, groupList.get(at[0]).get(at[1]), holder);
        }
    }

    // ---- HeaderDecoration.DecorationCallback ----

    @Override
    public int getHeaderPosition(int position, RecyclerView parent) {
        int[] at = locate(position);
        // Returns the group's first position, which is its header row when it has one and its
        // first item otherwise.
        return at == null ? RecyclerView.NO_POSITION : groupStart(at[0]);
    }

    @Override
    public boolean isSameGroup(int startPosition, int anotherPosition) {
        int[] a = locate(startPosition);
        int[] b = locate(anotherPosition);
        // A position outside the list gives null and is never in the same group as another.
        return a != null && b != null && a[0] == b[0];
    }

    @Override
    public View getHeaderView(int position, int headerPosition, RecyclerView parent) {
        // Inflates a new view on each call, using the layout for the type of the header position.
        return inflater.inflate(callback.getLayoutId(getItemViewType(headerPosition)), parent, false);
    }

    @Override
    public void bindHeaderView(int pos, int headerPosition, RecyclerView parent, View headerView) {
        // The holder is kept in the view's tag, so a reused header view gets its ItemViewHolder
        // once and keeps its cached child views.
        if (!(headerView.getTag() instanceof ItemViewHolder)) {
            headerView.setTag(new ItemViewHolder(this, headerView));
        }
        ItemViewHolder holder = (ItemViewHolder) headerView.getTag();
        int group = locate(headerPosition)[0];
        // The floating header binds through the same setHeaderHolder as header rows in the list.
        callback.setHeaderHolder(group, headerMap.get(group), holder);
    }

    @Override
    public boolean isStickyPosition(int position) {
        int[] at = locate(position);
        // Only header rows are sticky.
        return at != null && at[1] < 0;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        int[] at = locate(position);
        // True for every row of a group that has a header, items included, unlike
        // isStickyPosition.
        return at != null && hasHeader(at[0]);
    }

    /**
     * Makes the rows of a {@link BaseHeaderAdapter}: T is the item type, H the header type.
     */
    public interface ItemCallback<T, H> {

        int getHeaderViewType(int groupId, int adapterPosition);

        /**
         * This adapter always passes isHeaderItem as false; isShowHeader tells whether the item's
         * group has a header row.
         */
        int getItemViewType(int childPosition, int groupId, int adapterPosition, boolean isHeaderItem, boolean isShowHeader);

        int getLayoutId(int viewType);

        void setHeaderHolder(int groupId, H header, @NonNull ItemViewHolder holder);

        void setViewHolder(int groupId, int childPosition, int adapterPosition, T itemData, @NonNull ItemViewHolder holder);
    }
}
