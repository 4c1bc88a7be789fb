// Stand-in for calendarselector (com.tubb.calendarselector): not served; listener of an interval
// selection. onInterceptSelect(day) and onInterceptSelect(first, last) may return true to refuse a
// pick; selectedSameDay(day) is told when the first day is picked again (the selection is then
// cleared); onSegmentSelect(first, last) gets the interval.
package com.tubb.calendarselector.library;

public abstract class SegmentSelectListener {
    public abstract void onSegmentSelect(FullDay firstDay, FullDay lastDay);

    public boolean onInterceptSelect(FullDay day) {
        return false;
    }

    public boolean onInterceptSelect(FullDay firstDay, FullDay lastDay) {
        return false;
    }

    public void selectedSameDay(FullDay day) {
    }
}
