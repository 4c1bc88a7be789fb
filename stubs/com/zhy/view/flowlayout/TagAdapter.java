/* Stand-in for hongyang FlowLayout (not served): makes the view of each tag and its first state. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(datas == null ? null : new ArrayList<T>(Arrays.asList(datas)));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts selected. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
