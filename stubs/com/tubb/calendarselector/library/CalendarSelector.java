// Stand-in for calendarselector (com.tubb.calendarselector): not served. Keeps the picked day or
// interval across the months of a RecyclerView; bind(recyclerView, monthView, position) binds a
// row.
package com.tubb.calendarselector.library;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public class CalendarSelector {
    public static final int SINGLE = 0;
    public static final int INTERVAL = 1;

    private final List<SCMonth> months;
    private final int mode;
    private SegmentSelectListener listener;
    private FullDay first;
    private FullDay last;
    private RecyclerView recyclerView;

    public CalendarSelector(List<SCMonth> months, int mode) {
        this.months = months;
        this.mode = mode;
    }

    public void setSegmentSelectListener(SegmentSelectListener listener) {
        this.listener = listener;
    }

    public void bind(RecyclerView recyclerView, MonthView monthView, int position) {
        this.recyclerView = recyclerView;
        monthView.selector = this;
        monthView.setSCMonth(months.get(position), monthView.renderer);
    }

    boolean isSelected(FullDay day) {
        if (first == null) {
            return false;
        }
        if (last == null) {
            return first.equals(day);
        }
        return day.compareTo(first) >= 0 && day.compareTo(last) <= 0;
    }

    void onDayClick(FullDay day) {
        if (first != null && last == null && mode == INTERVAL) {
            if (first.equals(day)) {
                if (listener != null) {
                    listener.selectedSameDay(day);
                }
                first = null;
            } else {
                FullDay a = first.compareTo(day) < 0 ? first : day;
                FullDay b = a == first ? day : first;
                if (listener != null && listener.onInterceptSelect(a, b)) {
                    return;
                }
                first = a;
                last = b;
                if (listener != null) {
                    listener.onSegmentSelect(a, b);
                }
            }
        } else {
            if (listener != null && listener.onInterceptSelect(day)) {
                return;
            }
            first = day;
            last = null;
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
