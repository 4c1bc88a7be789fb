/*
 * Stand-in for XRecyclerView (not served): a RecyclerView that asks its LoadingListener for more
 * rows when scrolled to the last row, until loadMoreComplete() is called; setNoMore(true) stops
 * further requests. Pull-to-refresh has no header here: onRefresh is never asked for.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private int loadingMoreProgressStyle;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Ends a load-more round so the next scroll to the end may ask again. */
    public void loadMoreComplete() {
        loadingData = false;
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingData || noMore) return;
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || getAdapter() == null) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (lm.getItemCount() > 0 && last >= lm.getItemCount() - 1) {
            loadingData = true;
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
