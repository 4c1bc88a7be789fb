/*
 * Reformats a "yyyy-MM-dd" date string to "MM.dd", keeping month and day and dropping the year.
 */
package com.garnera.ddt.ui.publicmodel.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    public static String toShortDate(String strDate) {
        Date date = TimeUtils.string2Date(strDate, new SimpleDateFormat("yyyy-MM-dd"));
        return TimeUtils.date2String(date, new SimpleDateFormat("MM.dd"));
    }
}
