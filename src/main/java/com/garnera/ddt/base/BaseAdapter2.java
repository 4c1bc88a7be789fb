/*
 * Generic RecyclerView adapter and view holder. The adapter keeps one list, reports its size and
 * replaces, appends or clears items, calling notifyDataSetChanged after each change.
 * BaseViewHolder caches view lookups by id and adds text, image and visibility helpers on top of
 * that cache.
 */
package com.garnera.ddt.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * appContext is static and overwritten by each new adapter; loadImage uses the holder's own view
 * context.
 */
public abstract class BaseAdapter2<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    /**
     * The list given to the constructor is used as-is, not copied. replaceItems, appendItems and
     * clearItems change it in place, so it must be non-null and mutable for them to work.
     */
    public List<T> items;
    public static Context appContext;
    /**
     * Stored untyped; the adapter never calls it, so subclasses decide when onItemChecked fires.
     */
    public OnItemCheckListener itemListener;



    public BaseAdapter2(Context context, List<T> items) {
        appContext = context;
        this.items = items;
    }

    /**
     * A null list counts as zero items.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Clears the current list and then refills it from the argument, followed by a full refresh
     * rather than a per-item change.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.itemListener = onItemCheckListener;
    }

    public interface OnItemCheckListener<T> {
        void onItemChecked(T value, boolean isChecked);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Maps a view id to the view found for it. A lookup that finds nothing stores null, so the
         * next call searches again.
         */
        private SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View findView(int viewId) {
            View view = views.get(viewId);
            // Only the first request for an id walks the item's view tree; later requests return
            // the cached view.
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }

        public TextView findTextView(int viewId) {
            return (TextView)findView(viewId);
        }

        public void setText2(int viewId, CharSequence value) {
            // Null and empty text are both shown as "".
            value = value == null || TextUtils.isEmpty(value) ? "" : value;
            findTextView(viewId).setText(value);
        }

        public EditText findEditText(int viewId) {
            return (EditText)findView(viewId);
        }

        public void setEditText(int viewId, CharSequence value) {
            findEditText(viewId).setText(value);
        }

        public ImageView findImageView(int viewId) {
            return (ImageView)findView(viewId);
        }

        /**
         * An empty or null url leaves the ImageView as it is, so a recycled holder keeps its
         * previous image.
         */
        public void loadImage(int imgId, String url) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(findImageView(imgId));
            }
        }

        public void setPlaceholder(String url) {
        }

        /**
         * The layout params must be RecyclerView.LayoutParams, which holds for an item view
         * created for a RecyclerView; the cast fails otherwise.
         */
        public void setItemVisible(boolean visible) {
             RecyclerView.LayoutParams param = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            if (visible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // A hidden item gets GONE and a 0×0 size. Showing it again restores wrap-content
                // height and match-parent width, not its original size.
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }

        protected String getTrimmedText(TextView textView) {
            String origin = textView.getText().toString();
            // Removes every space character and then trims other whitespace at the ends: " 138
            // 0013 " becomes "1380013".
            origin = origin.replaceAll(" ", "").trim();
            return origin;
        }
    }
}
