/*
 * Shows a date as year, month and day number pickers that read and write one shared Calendar
 * holding the selected date. setDate pushes a date into the calendar and the pickers. Each picker
 * change comes back through onValueChange, which updates the calendar, keeps the day picker within
 * the chosen month's length and then reports the date to the listener. setDateRange and
 * setDateRangeClamped take yyyy-MM-dd strings, choose the shown date and rerun initViews, which
 * inflates the layout only on its first call.
 */
package com.garnera.ddt.dynamicmodel.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.util.DateUtil;
import com.garnera.ddt.widget.pickerutil.picker.QNumberPicker;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePicker extends LinearLayout implements NumberPicker.Formatter, NumberPicker.OnValueChangeListener {
    private final String tag = "DatePickerDialog";

    /**
     * calendar is the selected date that the getters read. firstDayCalendar stays on a month's
     * first day, so setting a target year and month on it never rolls over, and its
     * getActualMaximum gives that month's length before calendar is moved.
     */
    private Calendar calendar, firstDayCalendar;
    private OnDateChangedListener onDateChangedListener;
    private QNumberPicker yearPicker, monthPicker, dayPicker;
    private LayoutInflater inflater;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        calendar = Calendar.getInstance();
        firstDayCalendar = (Calendar) calendar.clone();
        firstDayCalendar.set(Calendar.DAY_OF_MONTH, firstDayCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        init(false);
    }

    /**
     * 设置日期范围
     */
    public void setDateRange(String minDate, String maxDate, Date defDate, boolean isToYearMonth) {
        yearPicker.setMaxValue(parseYear(maxDate));
        yearPicker.setMinValue(parseYear(minDate));
        monthPicker.setMaxValue(parseMonth(maxDate));
        monthPicker.setMinValue(parseMonth(minDate));
        dayPicker.setMaxValue(parseDay(maxDate));
        dayPicker.setMinValue(parseDay(minDate));
        initViews(isToYearMonth, defDate);
    }

    /**
     * 设置日期范围，当前日期限制在范围内
     */
    public void setDateRangeClamped(String minDate, String maxDate, boolean isToYearMonth) {
        // Starts from the date calendar already holds, which is today or whatever setDate last
        // set. If it is before minDate it becomes minDate; if it is still after maxDate, maxDate
        // stays selected; otherwise it is kept.
        Date defDate = calendar.getTime();
        Date selectDate;
        try {
            Date minDate2 = new SimpleDateFormat("yyyy-MM-dd").parse(minDate);
            selectDate = new SimpleDateFormat("yyyy-MM-dd").parse(maxDate);
            if (DateUtil.compareDate(defDate, minDate2) < 0L) {
                defDate = minDate2;
            }
            // selectDate starts as maxDate and is replaced only when defDate is not after it, so a
            // date equal to maxDate is kept.
            if (DateUtil.compareDate(defDate, selectDate) <= 0L) {
                selectDate = defDate;
            }
        } catch (ParseException e) {
            // On a parse failure the current date is passed on unclamped.
            selectDate = defDate;
            e.printStackTrace();
        }
        setDateRange(minDate, maxDate, selectDate, isToYearMonth);
    }


    private void init(boolean isToYearMonth) {
        initViews(isToYearMonth, calendar.getTime());
    }

    /**
     * 初始化视图
     */
    private void initViews(boolean isToYearMonth, Date selectDate) {
        // yearPicker is null only before the first inflate, so later calls rebind the same pickers
        // instead of adding the layout again.
        if (yearPicker == null) {
            inflater.inflate(R.layout.view_date_picker, this, true);
        }
        yearPicker = (QNumberPicker) findViewById(R.id.picker_year);
        monthPicker = (QNumberPicker) findViewById(R.id.picker_month);
        dayPicker = (QNumberPicker) findViewById(R.id.picker_day);
        TextView tvDayUnit = (TextView) findViewById(R.id.picker_day_unit);
        // Year-month mode hides the day picker and the month unit, and the day-unit label shows 月
        // in place of 日.
        if (isToYearMonth) {
            dayPicker.setVisibility(GONE);
            findViewById(R.id.picker_month_unit).setVisibility(GONE);
            tvDayUnit.setText("月");
        } else {
            dayPicker.setVisibility(VISIBLE);
            findViewById(R.id.picker_month_unit).setVisibility(VISIBLE);
            tvDayUnit.setText("日");
        }

        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);

        yearPicker.setFormatter(this);
        monthPicker.setFormatter(this);
        dayPicker.setFormatter(this);

        // Keeps the pickers' inner text fields from taking focus.
        yearPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);

        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setMinValue(1);

        setDate(selectDate);
    }

    public DatePicker setDate(Date selectDate) {
        calendar.setTime(selectDate);

        yearPicker.setValue(calendar.get(Calendar.YEAR));

        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);/*0 - 11*/

        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));

        setNumberPickerDividerColor(yearPicker);
        setNumberPickerDividerColor(monthPicker);
        setNumberPickerDividerColor(dayPicker);
        return this;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        // Case: day 29 of February moved to a non-leap year. firstDayCalendar reports 28, so
        // calendar's day drops to 28 before the year is set; setting the year first would let the
        // lenient Calendar roll over to 1 March.
        if (picker == yearPicker) {
            firstDayCalendar.set(Calendar.YEAR, newVal);
            firstDayCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            if (calendar.get(Calendar.DAY_OF_MONTH) > firstDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                calendar.set(Calendar.DAY_OF_MONTH, firstDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(Calendar.YEAR, newVal);
            // The day picker's max then follows the month's length in the new year, and a day
            // value above it is pulled down.
            dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            if (dayPicker.getValue() > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                dayPicker.setValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                invalidate();
            }
        } else if (picker == monthPicker) {
            // Same order as the year branch: with day 31 and April picked, firstDayCalendar gives
            // 30, so the day becomes 30 before the month is set; setting April first would land on
            // 1 May.
            firstDayCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
            firstDayCalendar.set(Calendar.MONTH, newVal - 1);
            if (calendar.get(Calendar.DATE) > firstDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {    // 当前日期大于选择月份的最大日期，则把选择月份的最大日期赋值给calendar
                dayPicker.setMaxValue(firstDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, firstDayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.MONTH, newVal - 1);
            } else {
                calendar.set(Calendar.MONTH, newVal - 1);
                dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            if (dayPicker.getValue() > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                dayPicker.setValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                invalidate();
            }
        } else if (picker == dayPicker) {
            calendar.set(Calendar.DAY_OF_MONTH, newVal);
        }
        // Runs after every branch, so the listener sees each change with a 1-based month.
        notifyListener();
    }

    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        // Pads single digits to two places: 7 becomes "07", while 12 stays "12".
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }

    public DatePicker setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
        return this;
    }


    private void notifyListener() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Converts Calendar's 0-based month to 1 to 12, matching the month picker's values.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Does not depend on picker state. Calendar.add carries across month and year ends, so adding
     * 1 to 31 December gives 1 January of the next year; a negative count goes back.
     */
    public static Date addDays(Date date, int after) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, after);
        return calendar.getTime();
    }

    /**
     * Reads fixed yyyy-MM-dd positions: for 2100-12-31 these give 2100, 12 and 31. A shorter or
     * differently laid out string throws.
     */
    private int parseYear(String dateStr) {
        return Integer.parseInt(dateStr.substring(0, 4));
    }

    private int parseMonth(String dateStr) {
        return Integer.parseInt(dateStr.substring(5, 7));
    }

    private int parseDay(String dateStr) {
        return Integer.parseInt(dateStr.substring(8, 10));
    }

    private void setNumberPickerDividerColor(QNumberPicker numberPicker) {
        // Reaches NumberPicker's private mSelectionDivider by reflection and swaps in a drawable
        // of the trans colour. If no field has that name nothing changes, and errors from the set
        // are printed and ignored.
        final Field[] pickerfields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerfields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(this.getResources()
                            .getColor(R.color.trans)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    public interface OnDateChangedListener {
        /**
         * monthOfYear arrives 1-based, as getMonth returns it.
         */
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
