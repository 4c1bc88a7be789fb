/* Stand-in for baiiu DropDownMenu (not served): shows each entry as a FilterCheckedTextView. */
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> list;

    public SimpleTextAdapter(List<T> list, Context context) {
        this.list = list == null ? new ArrayList<T>() : list;
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public abstract String provideText(T t);

    /** Styles a newly made cell. */
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView tv;
        if (convertView instanceof FilterCheckedTextView) {
            tv = (FilterCheckedTextView) convertView;
        } else {
            tv = new FilterCheckedTextView(context);
            initCheckedTextView(tv);
        }
        tv.setText(provideText(list.get(position)));
        return tv;
    }
}
