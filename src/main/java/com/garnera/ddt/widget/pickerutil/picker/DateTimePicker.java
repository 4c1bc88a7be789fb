/*
 * Puts a date picker and a time picker in one row and reports the whole date and time to one
 * listener whenever either part changes. The five fields start at the current time, and each is
 * overwritten only by its own picker's callback, so a report carries the latest values of both
 * parts.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * A {@link DatePicker} and a {@link TimePicker} side by side, reporting the date and time together
 * (month 1-based) whenever either changes.
 */
public class DateTimePicker extends LinearLayout {

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimePicker view, int year, int month, int day, int hour, int minute);
    }

    /**
     * Month is kept 1-based, as DatePicker reports it; the initial value adds one to Calendar's
     * 0-based month to match.
     */
    private int year, month, day, hour, minute;
    private OnDateTimeChangedListener listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        // The date picker keeps its default year range, and its change listener fires only on
        // wheel changes, not while it is being built.
        DatePicker datePicker = new DatePicker(context);
        datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                year = y;
                month = m;
                day = d;
                notifyListener();
            }
        });
        TimePicker timePicker = new TimePicker(context);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int h, int mi) {
                hour = h;
                minute = mi;
                notifyListener();
            }
        });
        // Weights 3 and 2 give the date part 3/5 and the time part 2/5 of the width, so each of
        // the five wheels is about a fifth wide.
        addView(datePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        addView(timePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        // With no listener set, changes are only kept in the fields and reported with the next
        // change after one is set.
        if (listener != null) {
            listener.onDateTimeChanged(this, year, month, day, hour, minute);
        }
    }
}
