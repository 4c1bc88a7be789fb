/*
 * Wraps DatePicker in an untitled dialog anchored to the bottom, with a transparent background and
 * screen-wide content. The constructor applies an optional starting date string and clamps the
 * date into the min/max range, which defaults to 1900-01-01 and 2100-12-31 when null. It then
 * copies the picker's date into selYear, selMonth and selDay. Those fields follow every picker
 * change through the date listener, and done hands them to the callback before dismissing, while
 * cancel only dismisses. An optional middle button dismisses and then runs the caller's listener.
 */
package com.garnera.ddt.dynamicmodel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garnera.ddt.R;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.util.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends Dialog {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * These serve as default range bounds and as the exclusive bounds that setDateFromString
     * accepts.
     */
    private static final String MIN_DATE = "1900-01-01";
    private static final String MAX_DATE = "2100-12-31";
    private final String tag = "DatePickerDialog";

    private Context context;
    private DatePicker datePicker;
    /**
     * These start at today's date and are then set to the date the picker shows after clamping,
     * so pressing "done" with no change reports the shown date.
     */
    private int selYear, selMonth, selDay;

    public DatePickerDialog(Context context, String selectDate, String minDate, String maxDate, TripleValueListener callBack) {
        // An empty hint and a null listener mean the middle button is never wired; year-month mode
        // stays off.
        this(context, "", selectDate, minDate, maxDate, false, null, callBack);
    }

    public DatePickerDialog(Context context, String midBtnHint, String selectDate, String minDate, String maxDate, boolean isToYearMonth, final View.OnClickListener btnLister, final TripleValueListener callBack) {
        super(context);
        this.context = context;

        Calendar c = Calendar.getInstance();
        selYear = c.get(Calendar.YEAR);
        selMonth = c.get(Calendar.MONTH) + 1;/*0 - 11*/
        selDay = c.get(Calendar.DAY_OF_MONTH);
        DebugLog.warn(tag, "sel_year = " + selYear + "--sel_month = " + selMonth + "--sel_day = " + selDay);

        // requestFeature must run before content is set, so all window setup comes before
        // inflation.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);

        View rootView = getLayoutInflater().inflate(R.layout.dialog_date_picker2, null);

        int windowWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(windowWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(rootView, layoutParams);

        datePicker = (DatePicker) findViewById(R.id.date_picker);
        // The initial date is set before setDateRangeClamped, which takes the picker's current
        // date and clamps it into the range; the selected fields then take the clamped date.
        if (!TextUtils.isEmpty(selectDate)) {
            setDateFromString(selectDate);
        }
        // Only null falls back to the defaults.
        minDate = minDate == null ? MIN_DATE : minDate;
        maxDate = maxDate == null ? MAX_DATE : maxDate;
        datePicker.setDateRangeClamped(minDate, maxDate, isToYearMonth);
        selYear = datePicker.getYear();
        selMonth = datePicker.getMonth();
        selDay = datePicker.getDayOfMonth();
        datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selYear = year;
                selMonth = monthOfYear;
                selDay = dayOfMonth;
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, done only dismisses.
                if (callBack != null) {
                    callBack.onValuesChanged(selYear, selMonth, selDay);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The middle button is wired only when the hint is not empty and a listener is given; it
        // dismisses before calling that listener.
        if (!"".equals(midBtnHint) && btnLister != null) {
            TextView midBtn = (TextView) findViewById(R.id.midBtn);
            midBtn.setText(midBtnHint);
            midBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    btnLister.onClick(view);
                }
            });
        }
    }

    /**
     * Nothing happens if the picker was not found. Otherwise the selected fields are updated here
     * too, because DatePicker.setDate never calls notifyListener.
     */
    public DatePickerDialog setDate(Date date) {
        if (datePicker != null) {
            datePicker.setDate(date);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            selYear = c.get(Calendar.YEAR);
            selMonth = c.get(Calendar.MONTH) + 1;/*0 - 11*/
            selDay = c.get(Calendar.DAY_OF_MONTH);
        }
        return this;
    }


    public void setDateFromString(String dateTime) {
        Date date = TimeUtils.string2Date(dateTime, new SimpleDateFormat(DATE_FORMAT));
        Date min = TimeUtils.string2Date(MIN_DATE, new SimpleDateFormat(DATE_FORMAT));
        Date max = TimeUtils.string2Date(MAX_DATE, new SimpleDateFormat(DATE_FORMAT));
        // A null parse result, or a date not strictly between the fixed bounds, is ignored and
        // leaves the picker on its current date. For example, 1900-01-01 itself is rejected by the
        // strict comparison. The caller's min and max are applied later by setDateRangeClamped.
        if (date != null && date.getTime() > min.getTime() && date.getTime() < max.getTime()) {
            setDate(date);
        }
    }


}
