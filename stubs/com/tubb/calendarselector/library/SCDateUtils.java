// Stand-in for calendarselector (com.tubb.calendarselector): not served; date helpers.
package com.tubb.calendarselector.library;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SCDateUtils {
    /** Two-digit text of a month or day: 3 -> "03". */
    public static String formatMonthDay(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /** Days from the first date to the second (negative when the second is earlier). */
    public static int countDays(int year1, int month1, int day1, int year2, int month2, int day2) {
        Calendar c1 = Calendar.getInstance();
        c1.clear();
        c1.set(year1, month1 - 1, day1);
        Calendar c2 = Calendar.getInstance();
        c2.clear();
        c2.set(year2, month2 - 1, day2);
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / 86400000.0);
    }

    /** The months from start to end, both included. */
    public static List<SCMonth> generateMonths(int startYear, int startMonth, int endYear, int endMonth, int firstDayOfWeek) {
        List<SCMonth> months = new ArrayList<>();
        int y = startYear;
        int m = startMonth;
        while (y < endYear || (y == endYear && m <= endMonth)) {
            months.add(new SCMonth(y, m, firstDayOfWeek));
            if (++m > 12) {
                m = 1;
                y++;
            }
        }
        return months;
    }

    /** This month, 1-12. */
    public static int nowMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** This year. */
    public static int nowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
