/*
 * Adapts BaseHeaderAdapter to one flat list: the item list is stored as the only entry of the
 * group list, and automatic notification is forced off. HeaderItem lets a caller supply just a
 * view type per adapter position and a bind method. The base class's header callbacks become
 * no-ops, and its holder callback forwards to bindView.
 */
package com.zenvevik.headerrecycle.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public class HeaderAdapter<T> extends BaseHeaderAdapter {

    /**
     * The same list object that is installed as the sole group; getItems returns it.
     */
    private List<T> items = null;

    public HeaderAdapter(@NonNull Context context) {
        super(context);
        initItems(null);
    }

    public HeaderAdapter(@NonNull Context context, @Nullable BaseHeaderAdapter.ItemCallback<T, ?> callback, @Nullable List<T> items) {
        super(context, callback, null, null);
        initItems(items);
    }

    public HeaderAdapter(@NonNull LayoutInflater inflater, @Nullable BaseHeaderAdapter.ItemCallback<T, ?> callback, @Nullable List<T> items) {
        super(inflater, callback, null, null);
        initItems(items);
    }

    /**
     * items is assigned before setItems, and auto-notify is switched off before the list is
     * installed.
     */
    private void initItems(@Nullable List<T> items) {
        this.items = items;
        setAutoNotify(false);
        setItems(items);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * An existing group list is reused: it is cleared and gets the new list as its single element,
     * so any earlier groups are dropped. A null argument is still added, giving one null group.
     */
    public void setItems(List<T> items) {
        List data = getGroupList();
        if (null != data) {
            data.clear();
            data.add(items);
        } else {
            data = new LinkedList();
            data.add(items);
        }

        setGroupList(data);
        this.items = items;
    }

    /**
     * The argument is ignored; the base always receives false.
     */
    @Override
    public void setAutoNotify(boolean autoNotify) {
        super.setAutoNotify(false);
    }

    /**
     * 类型为<T> 的Item
     */
    public static abstract class HeaderItem<T> implements ItemCallback<T, Object>, HeaderBinder {

        /**
         * Last position passed to bindPosition; -1 until then.
         */
        private int position = -1;

        public abstract int getViewType(int position);

        @Override
        public int getItemViewType(int adapterPosition, int relativePosition, int section, boolean isHeader, boolean isFooter) {
            return getViewType(adapterPosition);
        }

        /**
         * @return Integer.MIN_VALUE
         * @see #getViewType(int)
         */
        @Deprecated
        @Override
        public int getHeaderViewType(int adapterPosition, int relativePosition) {
            // Header view types are not used by this item, so a sentinel outside normal type
            // values is returned.
            return Integer.MIN_VALUE;
        }

        /**
         * @see #bindView(Object, int, ItemViewHolder)
         */
        @Deprecated
        @Override
        public void setHeaderHolder(int eachUpdateCount, Object item, @NonNull ItemViewHolder holder) {
        }

        /**
         * @see #bindView(Object, int, ItemViewHolder)
         */
        @Deprecated
        @Override
        public void setViewHolder(int eachUpdateCount, int relativePosition, int adapterPosition, T item, @NonNull ItemViewHolder holder) {
            // The update count and relative position are dropped; only the adapter position
            // reaches bindView.
            bindView(item, adapterPosition, holder);
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public void bindPosition(int position) {
            storePosition(position);
        }

        void storePosition(int position) {
            this.position = position;
        }

        public abstract void bindView(T t, int position, @NonNull ItemViewHolder holder);

        @Override
        public void bindHeader(@NonNull View header, @NonNull ViewGroup parent, @NonNull BaseHeaderAdapter adapter, int adapterPosition) {

        }
    }
}
