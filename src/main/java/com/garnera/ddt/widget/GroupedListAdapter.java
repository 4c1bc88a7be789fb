/*
 * Adapts a map of string keys to item lists for a sectioned list: each key becomes a section
 * header and its list becomes the child rows below it. setData stores the map and takes a snapshot
 * of its keys in iteration order. The base adapter's position methods, getChild and
 * getPositionForSection all walk the sections in that order. Subclasses only supply bindView,
 * which fills a view holder built from the item layout for each child row.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnera.ddt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GroupedListAdapter<T> extends SectionedBaseAdapter {
    private Context context;
    private int itemLayoutId;
    /**
     * Set only by setData and null until then, so setData must run before the list asks for counts
     * or rows.
     */
    private Map<String, List<T>> groups;
    /**
     * Section order is the map's key order at the time setData ran, and section index i maps to
     * keys.get(i).
     */
    private ArrayList<String> keys;

    public GroupedListAdapter(Context context, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Keeps a reference to the map, not a copy. Adding or removing keys needs another setData call
     * to rebuild keys, and the base adapter's caches need notifyDataSetChanged.
     */
    public void setData(Map<String, List<T>> result) {
        groups = result;
        keys = new ArrayList<>();

        for (String key : groups.keySet()) {
            keys.add(key);
        }
    }

    @Override
    public T getChild(int section, int position) {
        List<T> childData = groups.get(keys.get(section));
        return childData.get(position);
    }

    @Override
    public long getChildId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return keys.size();
    }

    @Override
    public int getChildCount(int section) {
        List<T> childData = groups.get(keys.get(section));
        return childData.size();
    }

    @Override
    public View getChildView(int section, int position, View convertView, ViewGroup parent) {
        // The holder wraps the reused or new item view, and bindView fills it before the holder's
        // view goes back to the list.
        ViewHolder viewHolder = createViewHolder(position, convertView, parent);
        bindView(viewHolder, getChild(section, position), section, position);
        return viewHolder.getConvertView();
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout;

        // All header rows share one view type in the base adapter, so a non-null convertView here
        // is a header layout that can be reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflater.inflate(R.layout.pinned_list_header, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        TextView textView = (TextView) layout.findViewById(
                R.id.pinned_list_header);

        // A section keyed "EMT" shows "#" as its title, and every other key is shown as it is.
        if (keys.get(section).equals("EMT")) {
            textView.setText("#");
        } else {
            textView.setText(keys.get(section));
        }

        return layout;
    }

    private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, itemLayoutId, position);
    }

    /**
     * Returns the list position of the first child row of the section whose key matches, ignoring
     * case, by adding the header plus the children of each earlier section. For example, sections
     * A with 3 items and B with 2 give 1 for A and 1 + 1 + 3 = 5 for B, which is one past B's
     * header at 4. With no match the result is one past the last row, and with no data it is 1.
     */
    public int getPositionForSection(String section) {
        //计算section对应的position
        int total = 1;
        if (null != groups) {
            for (String key : groups.keySet()) {
                if (key.equalsIgnoreCase(section)) {
                    return total;
                } else {
                    total += 1 + groups.get(key).size();
                }
            }

            return total;
        } else {
            return 1;
        }
    }

    /**
     * Returns the live key list, so changing it changes section order and titles.
     */
    public ArrayList<String> getSectionKeys() {
        return keys;
    }

    protected abstract void bindView(ViewHolder viewHolder, T item, int section, int position);
}
