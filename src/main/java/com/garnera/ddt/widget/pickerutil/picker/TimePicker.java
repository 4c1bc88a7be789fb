/*
 * Shows two wheels, hours 0 to 23 and minutes 0 to 59, both starting at the current time, and
 * reports both values to one listener whenever either wheel changes. Both wheels use this view as
 * their formatter and change listener, so their numbers show with two digits.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Hour (0-23) and minute wheels, starting at the current time.
 */
public class TimePicker extends LinearLayout implements NumberPicker.OnValueChangeListener, NumberPicker.Formatter {

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker view, int hour, int minute);
    }

    private final QNumberPicker hourPicker;
    private final QNumberPicker minutePicker;
    private OnTimeChangedListener onTimeChangedListener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // The time is read once at construction; the wheels do not follow the clock afterwards.
        hourPicker = addPicker(context, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = addPicker(context, 59, now.get(Calendar.MINUTE));
    }

    private QNumberPicker addPicker(Context context, int max, int value) {
        QNumberPicker picker = new QNumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Minimum and maximum are set before the value so NumberPicker does not clamp it to an
        // older range.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(this);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.onTimeChangedListener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The listener gets both wheels' current values, not only the one that changed; with no
        // listener the change is dropped.
        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(this, hourPicker.getValue(), minutePicker.getValue());
        }
    }

    @Override
    public String format(int value) {
        // Pads to two digits: 5 shows as 05 and 0 as 00.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
