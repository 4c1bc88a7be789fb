// Stand-in for calendarselector (com.tubb.calendarselector): not served; one date: getYear() year,
// getMonth() month 1-12, getDay() day of month.
package com.tubb.calendarselector.library;

public class FullDay implements Comparable<FullDay> {
    private final int year;
    private final int month;
    private final int day;

    public FullDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public int compareTo(FullDay o) {
        return (year * 10000 + month * 100 + day) - (o.year * 10000 + o.month * 100 + o.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FullDay && compareTo((FullDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }
}
