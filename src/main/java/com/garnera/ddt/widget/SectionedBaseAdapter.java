/*
 * Flattens sections into one list for a BaseAdapter: each section takes one header row followed by
 * its child rows, so a section with n children spans n + 1 positions. Subclasses supply section
 * and child counts, items and views. The final methods here map a flat position to a section and
 * to an index within it. Counts and position lookups are stored in SparseArrays and cleared only
 * by notifyDataSetChanged and notifyDataSetInvalidated, so subclasses must call one of these after
 * their data changes.
 */
package com.garnera.ddt.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SectionedBaseAdapter extends BaseAdapter implements
        PinnedHeaderListView.SectionHeaderProvider {
    /**
     * Default view types shared by every instance: children are type 0, and headers are type 0
     * within their own range, which getItemViewType shifts past the child types.
     */
    private static int headerViewType = 0;
    private static int childViewType = 0;
    /**
     * Maps a flat position to its section index. Only positions that fall inside the list are
     * stored.
     */
    private SparseArray<Integer> sectionIndexCache = new SparseArray<>();
    private SparseArray<Integer> positionInSectionCache = new SparseArray<>();
    private SparseArray<Integer> childCountCache = new SparseArray<>();
    /**
     * -1 marks the cache as empty, because 0 is a valid count.
     */
    private int totalCountCache = -1;
    private int sectionCountCache = -1;

    @Override
    public void notifyDataSetChanged() {
        sectionIndexCache.clear();
        positionInSectionCache.clear();
        childCountCache.clear();
        totalCountCache = -1;
        sectionCountCache = -1;

        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionIndexCache.clear();
        positionInSectionCache.clear();
        childCountCache.clear();
        totalCountCache = -1;
        sectionCountCache = -1;

        super.notifyDataSetInvalidated();
    }

    /**
     * 列表项数目
     *
     * @return Count
     */
    @Override
    public final int getCount() {
        if (totalCountCache >= 0) {
            return totalCountCache;
        }

        // For example, child counts 2 and 3 give (2 + 1) + (3 + 1) = 7 rows: a header at 0,
        // children at 1 and 2, a header at 3 and children at 4 to 6.
        int total = 0;

        for (int i = 0; i < getCachedSectionCount(); i++) {
            total += getCachedChildCount(i) + 1;
        }

        totalCountCache = total;

        return total;
    }

    @Override
    public final Object getItem(int position) {
        int sectionIndex = getSectionForPosition(position);

        return getChild(sectionIndex, getPositionInSection(position));
    }


    @Override
    public final long getItemId(int position) {
        int sectionIndex = getSectionForPosition(position);
        return getChildId(sectionIndex, getPositionInSection(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Header rows go to getSectionHeaderView with only their section, while child rows also
        // get their index within the section.
        return isSectionHeader(position) ? getSectionHeaderView(
                getSectionForPosition(position), convertView, parent)
                : getChildView(getSectionForPosition(position),
                getPositionInSection(position), convertView, parent);
    }


    @Override
    public final int getItemViewType(int position) {
        // Headers get getChildViewTypeCount() plus their header type, and children get their
        // child type. With the defaults, children are 0 and headers 1, inside a type count of 2.
        return isSectionHeader(position) ? getChildViewTypeCount()
                + getSectionHeaderViewType(getSectionForPosition(position))
                : getChildViewType(getSectionForPosition(position),
                getPositionInSection(position));
    }

    @Override
    public final int getViewTypeCount() {
        // Must cover every value getItemViewType can return: 0 to the child type count minus 1 for
        // children, then the header types after them.
        return getHeaderViewTypeCount() + getChildViewTypeCount();
    }

    /**
     * 这里主要是利用getCachedChildCount和getCachedSectionCount来判断处于第几个区域，利用到了一点数据结构里面数组的知识
     *
     * @param position position
     * @return Index
     */

    @Override
    public final int getSectionForPosition(int position) {
        // Walks the sections, each spanning its children plus its header, until the position falls
        // in [sectionStart, sectionEnd). With counts 2 and 3, position 5 misses [0, 3) and lands
        // in [3, 7), giving section 1. A position past the end is not cached and returns 0.
        Integer cachedValue = sectionIndexCache.get(position);
        int section = 0;

        if (cachedValue != null) {
            section = cachedValue;
        } else {
            int sectionStart = 0;
            int i = 0;

            while (i < getCachedSectionCount()) {
                int sectionEnd = sectionStart + getCachedChildCount(i) + 1;

                if (position >= sectionStart && position < sectionEnd) {
                    section = i;

                    sectionIndexCache.put(position, section);
                    break;
                }

                sectionStart = sectionEnd;
                i++;
            }
        }

        return section;
    }

    /**
     * Gives a row's index within its section, counting from the first child. In the same example,
     * position 5 gives 5 - 3 - 1 = 1 and a header position gives -1. Positions past the end give 0
     * and are not cached.
     */
    public int getPositionInSection(int position) {
        Integer cachedValue = positionInSectionCache.get(position);

        if (cachedValue == null) {
            int i = 0;

            int sectionStart = 0;

            while (i < getCachedSectionCount()) {
                int sectionEnd = sectionStart + getCachedChildCount(i) + 1;

                if (position >= sectionStart && position < sectionEnd) {
                    int positionInSection = position - sectionStart - 1;

                    positionInSectionCache.put(position, positionInSection);
                    return positionInSection;
                }

                sectionStart = sectionEnd;
                i++;
            }

            return 0;
        }

        return cachedValue;
    }

    @Override
    public final boolean isSectionHeader(int position) {
        int i = 0;
        boolean isSectionHeader = false;

        int sectionStart = 0;

        while (i < getCachedSectionCount()) {
            if (position == sectionStart) {
                isSectionHeader = true;
                break;
            } else if (position < sectionStart) {
                break;
            }

            sectionStart = sectionStart + 1 + getCachedChildCount(i);
            i++;
        }

        return isSectionHeader;
    }

    /**
     * Override this together with getChildViewType, since header types are numbered after the
     * child types.
     */
    public int getChildViewTypeCount() {
        return 1;
    }

    public int getChildViewType(int section, int position) {
        return childViewType;
    }

    public int getHeaderViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        return headerViewType;
    }

    /**
     * Asks the subclass once per section and reuses the answer until the caches are cleared.
     */
    private int getCachedChildCount(int section) {
        Integer cachedValue = childCountCache.get(section);

        if (cachedValue != null) {
            return cachedValue;
        }

        int sectionCount = getChildCount(section);

        childCountCache.put(section, sectionCount);

        return sectionCount;
    }

    /**
     * Reads getSectionCount once and reuses it until notifyDataSetChanged or
     * notifyDataSetInvalidated clears it.
     */
    private int getCachedSectionCount() {
        if (sectionCountCache >= 0) {
            return sectionCountCache;
        }

        sectionCountCache = getSectionCount();

        return sectionCountCache;
    }

    public abstract int getChildCount(int section);

    public abstract int getSectionCount();

    public abstract long getChildId(int section, int position);

    public abstract Object getChild(int section, int position);

    public abstract View getChildView(int section, int position,
                                      View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView,
                                              ViewGroup parent);
}
