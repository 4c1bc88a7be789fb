/*
 * Stand-in for YoKeyword IndexableRecyclerView (not served): holds the entries and creates and
 * binds the title (index letter) rows and content rows that IndexableLayout shows.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private Runnable observer;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public interface OnItemContentClickListener<T> {
        /** originalPosition: index in the list given to setDatas; currentPosition: row in the list */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
