// Stand-in for calendarselector (com.tubb.calendarselector): not served; one day cell. mContext is
// the cell's context. setCurrentMonthDayText(day, selected) shows a day of the month,
// setPrevMonthDayText(day) a day of the month before, setNextMonthDayText(day) a day of the month
// after.
package com.tubb.calendarselector.custom;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.FullDay;

public abstract class DayViewHolder {
    protected final View itemView;
    protected final Context mContext;

    public DayViewHolder(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void setCurrentMonthDayText(FullDay day, boolean selected);

    public void setPrevMonthDayText(FullDay day) {
    }

    public void setNextMonthDayText(FullDay day) {
    }
}
