// Stand-in for calendarselector (com.tubb.calendarselector): not served; one month: getYear() year,
// getMonth() month 1-12, with the weekday a week starts on (Calendar.SUNDAY = 1).
package com.tubb.calendarselector.library;

import java.util.Calendar;

public class SCMonth {
    private final int year;
    private final int month;
    private final int firstDayOfWeek;

    public SCMonth(int year, int month, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days of the previous month shown before the 1st. */
    int leadingDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    }
}
