/*
 * Shows a bottom-anchored, title-less dialog that holds a TimePicker and reports the chosen hour
 * and minute to a TimeSetListener. The constructor does all the setup. It seeds hour and minute
 * with the current time, configures the window, inflates the layout at full display width, and
 * wires the picker and both buttons. The picker's change callback keeps the two fields current.
 * Done hands whatever they hold to the listener and then closes the dialog, while Cancel only
 * closes it.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garnera.ddt.R;

import java.util.Calendar;

/**
 * 时间滚轮Picker对话框
 */
public class TimePickerDialog extends Dialog {

    /**
     * 选择监听接口
     */
    public interface TimeSetListener {
        /**
         * 当选择了某个时间的时候会触发
         *
         * @param hour   选中的小时
         * @param minute 选中的分钟
         */
        void onTimeSet(int hour, int minute);
    }

    /**
     * 当前Activity, 需要用这个activity获取WindowManager和Display来显示对话框
     */
    private Activity activity;
    /**
     * 用户选择的小时和分钟
     */
    private int hour, minute;

    /**
     * 构造器
     *
     * @param contextActivity 当前所在activity. 需要用这个activity获取WindowManager和Display来显示对话框
     * @param listener        时间选择监听接口
     */
    public TimePickerDialog(Activity contextActivity, final TimeSetListener listener) {
        super(contextActivity);

        this.activity = contextActivity;

        // 获得当前时间作为默认值
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY yields 0 to 23, so 3 PM is stored as 15; if the wheels are never moved, Done
        // reports this construction-time value.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        // 隐藏对话框面板
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        // The fully transparent window background leaves only the inflated layout's own drawing
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View layout = getLayoutInflater().inflate(R.layout.dialog_time_picker, null);
        WindowManager m = this.activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        // The content view is set after the requestFeature call above, because Android rejects
        // window feature requests once content has been added.
        super.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        ((TimePicker) findViewById(R.id.time_picker)).setOnTimeChangedListener(
                new  TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int pHour, int pMinute) {
                        // These fields are updated on each change callback, so the Done handler
                        // reads the last values the picker reported.
                        hour = pHour;
                        minute = pMinute;
                    }
                });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeSet(hour, minute);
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
    }
}
