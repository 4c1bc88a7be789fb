/*
 * Tracks the section at the top in onScroll and draws its header over the rows in dispatchDraw.
 * The view registers itself as the ListView's scroll listener and keeps a caller's listener in a
 * separate field, forwarding both scroll callbacks to it. The pinned header view is reused while
 * its view type matches, measured again only when the section or view changes or it asks for
 * layout, and moved up by headerOffset as the next section header nears the top. The nested click
 * listener turns a flat row position into a section and a position within it.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView of sections whose adapter is a {@link SectionHeaderProvider}: the header of the section
 * at the top stays pinned there, pushed up by the next section's header.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Positions here count adapter rows only; onScroll subtracts the list's header views before
     * asking.
     */
    public interface SectionHeaderProvider {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);

        int getCount();
    }

    private SectionHeaderProvider provider;
    private OnScrollListener scrollListener;
    private View currentHeader;
    /**
     * -1 means no section yet, so the first scroll always measures the header; setAdapter resets
     * it.
     */
    private int currentSection = -1;
    private int currentHeaderViewType = -1;
    private float headerOffset;

    public PinnedHeaderListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super because the override below only stores the caller's listener and would never
        // register this view.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        provider = adapter instanceof SectionHeaderProvider ? (SectionHeaderProvider) adapter : null;
        currentHeader = null;
        currentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        int first = firstVisibleItem - getHeaderViewsCount();
        // Clearing currentHeader stops dispatchDraw from drawing a header when the list is empty,
        // shows nothing, or has its own header views at the top.
        if (provider == null || provider.getCount() == 0 || first < 0 || visibleItemCount == 0) {
            currentHeader = null;
            return;
        }
        int section = provider.getSectionForPosition(first);
        int viewType = provider.getSectionHeaderViewType(section);
        // Only a header of the same view type is passed back as convertView; otherwise the
        // provider builds a new one.
        View reuse = viewType == currentHeaderViewType ? currentHeader : null;
        currentHeader = provider.getSectionHeaderView(section, reuse, this);
        // Measures when the section changed, when a new view was built, or when the view asked for
        // layout.
        if (section != currentSection || reuse == null || currentHeader.isLayoutRequested()) {
            measureHeader(currentHeader);
        }
        currentSection = section;
        currentHeaderViewType = viewType;
        headerOffset = 0;
        // Child index i - first is right because first >= 0 means no list header views are on
        // screen. Only the first later section header is checked, e.g. a 40 px header with the
        // next header's top at 25 gives headerOffset 25 - 40 = -15, drawing the pinned header 15
        // px above the top.
        for (int i = first; i < first + visibleItemCount; i++) {
            if (provider.isSectionHeader(i) && i > first) {
                View next = getChildAt(i - first);
                if (next != null && next.getTop() < currentHeader.getMeasuredHeight()) {
                    headerOffset = next.getTop() - currentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        // Redraws so dispatchDraw shows the header at its new offset even when no row changed.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void measureHeader(View header) {
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The header gets the list's content width and an unbounded height, so it takes its
        // natural height.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The header is laid out at the origin; dispatchDraw positions it by translating the
        // canvas.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentHeader != null && provider != null) {
            int saved = canvas.save();
            // headerOffset is 0 or negative, and top padding is not added, so the header sits at
            // the list's top edge.
            canvas.translate(getPaddingLeft(), headerOffset);
            canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
            currentHeader.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Item click listener that reports section and position within the section; taps on a section
     * header go to onSectionClick.
     */
    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int rawPosition, long id) {
            ListAdapter adapter = ((ListView) adapterView).getAdapter();
            // ListView wraps its adapter when it has header or footer views, so wrappers are
            // peeled off to reach the sectioned adapter.
            while (adapter instanceof android.widget.WrapperListAdapter) {
                adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
            }
            int position = rawPosition - ((ListView) adapterView).getHeaderViewsCount();
            // Taps on list header views and lists without a SectionedBaseAdapter are ignored.
            if (!(adapter instanceof SectionedBaseAdapter) || position < 0) {
                return;
            }
            SectionedBaseAdapter sectioned = (SectionedBaseAdapter) adapter;
            int section = sectioned.getSectionForPosition(position);
            if (sectioned.isSectionHeader(position)) {
                onSectionClick(adapterView, view, section, id);
            } else {
                onItemClick(adapterView, view, section, sectioned.getPositionInSection(position), id);
            }
        }

        public abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        /**
         * Empty by default, so taps on section headers do nothing unless a subclass overrides
         * this.
         */
        public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
        }
    }
}
