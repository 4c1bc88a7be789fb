// Stand-in for calendarselector (com.tubb.calendarselector): not served. Lays one month out in
// rows of seven day cells made by the day renderer; a cell of the month is clickable once a
// CalendarSelector has bound the view.
package com.tubb.calendarselector.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

public class MonthView extends LinearLayout {
    com.tubb.calendarselector.custom.DayViewInflater renderer;
    CalendarSelector selector;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSCMonth(SCMonth month, com.tubb.calendarselector.custom.DayViewInflater renderer) {
        this.renderer = renderer;
        removeAllViews();
        int lead = month.leadingDays();
        int days = month.daysInMonth();
        int cells = (int) Math.ceil((lead + days) / 7.0) * 7;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month.getYear(), month.getMonth() - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -lead);
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final FullDay day = new FullDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            com.tubb.calendarselector.custom.DayViewHolder holder = renderer.inflateDayView(row);
            if (i < lead) {
                holder.setPrevMonthDayText(day);
            } else if (i >= lead + days) {
                holder.setNextMonthDayText(day);
            } else {
                holder.setCurrentMonthDayText(day, selector != null && selector.isSelected(day));
                holder.getItemView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selector != null) {
                            selector.onDayClick(day);
                        }
                    }
                });
            }
            row.addView(holder.getItemView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
