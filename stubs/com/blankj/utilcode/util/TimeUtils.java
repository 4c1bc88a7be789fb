/* Stand-in for Blankj utilcode (com.blankj:utilcode): the served build needs androidx, which cannot sit beside the support library; only the members the app calls. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** -1 when the text does not parse. */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /** The date timeSpan times unit (milliseconds per unit) from now. */
    public static Date getDateByNow(long timeSpan, int unit) {
        return new Date(System.currentTimeMillis() + timeSpan * unit);
    }
}
