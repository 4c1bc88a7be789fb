/*
 * Builds a three-wheel year, month and day chooser and keeps one Calendar as the record of the
 * shown date. Every entry point (setDate, setYearRange, init and a wheel change) writes that
 * Calendar and then calls clampAndShow. That method raises the date to minDate, caps it at the
 * last day of the maximum year, and resets the month and day wheel ranges so earlier months and
 * days of the minimum year and month cannot be reached. Wheel changes rebuild the date from all
 * three wheels and report it to both listeners, with month 1-based. Each wheel shows its numbers
 * with two digits.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garnera.ddt.constants.AppConstants;

import java.util.Calendar;
import java.util.Date;

/**
 * Year / month / day picker made of three number wheels. Month is reported 1-based. The day
 * wheel always fits the chosen month, and no date before the minimum (the first day of the
 * minimum year, or today when past dates are not allowed) can be chosen.
 */
public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener, NumberPicker.Formatter {

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int month, int day);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DatePicker view, int year, int month, int day);
    }

    /**
     * The three wheels are added left to right as year, month (shown 1 to 12) and day.
     */
    private final QNumberPicker yearPicker;
    private final QNumberPicker monthPicker;
    private final QNumberPicker dayPicker;
    /**
     * Holds the shown date; clampAndShow keeps it within minDate and the year wheel's maximum, and
     * the wheels mirror it.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Earliest allowed instant: setYearRange sets it to midnight on January 1 of the minimum year,
     * and init may replace it with the start of today.
     */
    private Calendar minDate;
    private OnDateChangedListener onDateChangedListener;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The wheels must exist before setYearRange runs, because it sets their ranges and shows
        // the current calendar time on them.
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        setYearRange(AppConstants.MAX_YEAR, AppConstants.MIN_YEAR, false);
    }

    private QNumberPicker addPicker(Context context) {
        QNumberPicker picker = new QNumberPicker(context);
        // Keeps the wheel's inner text field from taking focus, so values change by scrolling
        // rather than typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(this);
        picker.setOnValueChangedListener(this);
        // Width 0 with weight 1 splits the row evenly among the three wheels.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Years run from minYear to maxYear; wrap lets the wheels go round past their ends. */
    public void setYearRange(int maxYear, int minYear, boolean wrap) {
        Calendar min = Calendar.getInstance();
        // clear() zeroes the time fields, so minDate is exactly midnight at the start of the
        // minimum year.
        min.clear();
        min.set(minYear, Calendar.JANUARY, 1);
        minDate = min;
        yearPicker.setMaxValue(maxYear);
        yearPicker.setMinValue(minYear);
        yearPicker.setWrapSelectorWheel(wrap);
        monthPicker.setWrapSelectorWheel(wrap);
        dayPicker.setWrapSelectorWheel(wrap);
        // Re-shows the current date so it is clamped into the new range.
        setDate(calendar.getTime());
    }

    /** Sets the year range and the shown date; without selectPastDate no day before today is allowed. */
    public void init(int maxYear, int minYear, Date date, boolean selectPastDate) {
        // The year range also resets minDate; the branch below may then replace it with today.
        setYearRange(maxYear, minYear, false);
        if (!selectPastDate) {
            Calendar today = Calendar.getInstance();
            // Truncating to midnight keeps all of today choosable; only earlier days fall before
            // minDate.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            minDate = today;
            // The year wheel starts at the later of minYear and the current year, so a minYear
            // below the current year is raised to it.
            yearPicker.setMinValue(Math.max(minYear, today.get(Calendar.YEAR)));
        }
        // setDate clamps the given date, so a past date is raised to today here.
        setDate(date);
    }

    public DatePicker setDate(Date date) {
        // setTime keeps the time of day of the given date, and the before-check in clampAndShow
        // compares the full instant.
        calendar.setTime(date);
        clampAndShow();
        return this;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = yearPicker.getValue();
        // The month wheel is 1-based and Calendar months are 0-based, hence the minus one.
        int month = monthPicker.getValue() - 1;
        int day = dayPicker.getValue();
        Calendar first = Calendar.getInstance();
        // A separate calendar at day 1 gives the new month's length without the old day spilling
        // into the following month; clear() zeroes its time.
        first.clear();
        first.set(year, month, 1);
        // A day past the end of the new month falls back to its last day (Jan 31 -> Feb 28).
        calendar.clear();
        // In a leap year the same case gives February 29; a day that fits is kept as is.
        calendar.set(year, month, Math.min(day, first.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Clamping may move the date again, for example up to minDate, so the values reported are
        // read back from the calendar, not from the wheels.
        clampAndShow();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Both listeners get the same clamped date on each wheel change; setDate, setYearRange and
        // init report nothing.
        if (onDateChangedListener != null) onDateChangedListener.onDateChanged(this, y, m, d);
        if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(this, y, m, d);
    }

    private void clampAndShow() {
        // A date before minDate is raised to minDate itself, time of day included.
        if (minDate != null && calendar.before(minDate)) {
            calendar.setTime(minDate.getTime());
        }
        if (calendar.get(Calendar.YEAR) > yearPicker.getMaxValue()) {
            // A year past the maximum becomes December 31 of the last year; set() leaves the time
            // of day as it was.
            calendar.set(yearPicker.getMaxValue(), Calendar.DECEMBER, 31);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // These flags tell whether the shown year, and then the shown month, equal minDate's; only
        // then are the month and day wheels cut at the lower end.
        boolean minYear = minDate != null && year == minDate.get(Calendar.YEAR);
        boolean minMonth = minYear && month == minDate.get(Calendar.MONTH);
        yearPicker.setValue(year);
        // Example: with minDate on March 10 of the minimum year, that year offers months 3 to 12
        // and March offers days 10 to its end; other years and months start at 1.
        monthPicker.setMinValue(minYear ? minDate.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(12);
        // Ranges are set before values because NumberPicker keeps a value inside its current
        // range.
        monthPicker.setValue(month + 1);
        dayPicker.setMinValue(minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        // The top day is the shown month's length, for example 30 for April.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public String format(int value) {
        // Pads single digits with a zero: 5 shows as 05, while 12 stays 12.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
