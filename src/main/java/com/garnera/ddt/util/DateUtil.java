package com.garnera.ddt.util;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as "yyyy-MM-dd" text: today, parsing, day counts and the "not after today" checks of the
 * date pickers.
 */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String getDatePattern() {
        return PATTERN;
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    public static String getToday() {
        return getCurrentDate();
    }

    /** Null when the text is not a "yyyy-MM-dd" date. */
    public static Date parseDate(String date) {
        return parse(PATTERN, date);
    }

    private static Date parse(String pattern, String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date as epoch seconds, "" when it does not parse. */
    public static String convertDate(String pattern, String date) {
        Date d = parse(pattern, date);
        return d == null ? "" : String.valueOf(d.getTime() / 1000);
    }

    /** The date as epoch seconds; the fallback time (millis) when the date does not parse. */
    public static String formatDate(long fallbackMillis, String date) {
        Date d = parseDate(date);
        return String.valueOf((d == null ? fallbackMillis : d.getTime()) / 1000);
    }

    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Negative when a is earlier than b. */
    public static long compareDate(Date a, Date b) {
        return a.getTime() - b.getTime();
    }

    /**
     * Whole days from start to end ("yyyy-MM-dd"); negative when end is earlier. 0 when either
     * does not parse.
     */
    public static int daysBetween(String start, String end) {
        Date s = parseDate(start);
        Date e = parseDate(end);
        if (s == null || e == null) {
            return 0;
        }
        return (int) Math.round((double) (dayStart(e) - dayStart(s)) / DAY_MILLIS);
    }

    public static int getDaysBetween(String start, String end) {
        return daysBetween(start, end);
    }

    public static int compareDates(String start, String end) {
        return daysBetween(start, end);
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** True for a date later than today. */
    public static boolean isAfterToday(Context context, String date) {
        Date d = parseDate(date);
        return d != null && dayStart(d) > dayStart(new Date());
    }

    /** True, with a toast, for a date later than today. */
    public static boolean isInvalidDate(Context context, String date) {
        if (isAfterToday(context, date)) {
            Toast.makeText(context, "所选日期不能晚于今天", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static boolean isDateInvalid(Context context, String date) {
        return isInvalidDate(context, date);
    }

    public static boolean isDateOutOfRange(Context context, String date) {
        return isInvalidDate(context, date);
    }

    public static boolean isValidDate(Context context, String date) {
        return isInvalidDate(context, date);
    }
}
