package com.garnera.ddt.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Endless banner pager over a fixed list of image views: page n shows view n % size, so paging
 * can go on in both directions from a start in the middle.
 */
public class ViewPageBarAdapter extends PagerAdapter {

    private final List<ImageView> views;

    public ViewPageBarAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = views.get(position % views.size());
        // A view can sit in the pager only once; with few banners the same view comes back for a
        // neighbouring page.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view may already show another page; it is removed when it is reused.
    }
}
