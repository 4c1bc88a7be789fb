// Stand-in for calendarselector (com.tubb.calendarselector): not served; makes day cells.
// mLayoutInflater is the inflater subclasses use; inflateDayView(parent) returns a new cell holder.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class DayViewInflater {
    protected final Context context;
    protected final LayoutInflater mLayoutInflater;

    public DayViewInflater(Context context) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public abstract DayViewHolder inflateDayView(ViewGroup parent);
}
