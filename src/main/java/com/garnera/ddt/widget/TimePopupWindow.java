/*
 * Shows a 24-hour time picker in a PopupWindow and reports the chosen time as an "H:MM" string.
 * The constructor inflates the layout and wires up the picker and the two buttons. The picker's
 * change callback keeps selectedTime current, and the confirm button hands that string to the
 * caller's listener before dismissing. showAtLocation and dismiss also change the host activity
 * window's alpha and dim flag through setBackgroundAlpha, so the activity passed in must stay
 * alive while the popup is shown.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.garnera.ddt.R;
import com.garnera.ddt.util.DebugLog;

/**
 * 时间选择器
 */

public class TimePopupWindow extends PopupWindow {

	private Activity activity;
	private View contentView;
	private TextView dismissView;// 取消按钮
	private TextView ensureView;// 确定按钮
	private TimePicker timePicker;

	private String TAG = "TimePopupWindow";
	/**
	 * Must match the picker's initial 9:30 set in setupView, because onTimeChanged fires only on a
	 * change; confirming without touching the picker still reports this value.
	 */
	private String selectedTime = "9:30";

	/* 时间选择 */
	public TimePopupWindow(Activity activity,
						   final OnTimeSelectListener listener) {
		super(activity);
		DebugLog.warn(TAG,"initView");
		setupView(activity,listener);
	}

	private void setupView(Activity activity,final OnTimeSelectListener listener) {
		this.activity = activity;
		contentView = ((LayoutInflater)this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_time_selector,null);

		// 取消按钮
		dismissView = ((TextView) contentView.findViewById(R.id.pick_dismiss));
		// 确定按钮
		ensureView = ((TextView) contentView.findViewById(R.id.pick_ensure));
		// 时间
		timePicker = (TimePicker) contentView.findViewById(R.id.time);
		//设置时间显示为24小时
		timePicker.setIs24HourView(true);
		//设置初始显示信息
		timePicker.setCurrentHour(9);
		timePicker.setCurrentMinute(30);

		timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			/**
			 * 已选择的时间
			 */
			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				DebugLog.warn(TAG,"hourOfDay = "+hourOfDay + "--minute = " + minute);
				// Only the minute is zero-padded: 8 and 5 give "8:05", while 14 and 30 give
				// "14:30".
				if (minute < 10) {
					selectedTime = String.valueOf(hourOfDay) + ":0" + String.valueOf(minute);
				} else {
					selectedTime = String.valueOf(hourOfDay) + ":" + String.valueOf(minute);
				}
				DebugLog.warn(TAG,"timeStr = "+selectedTime);
			}
		});
		// 确定事件
		ensureView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onTimeSelected(selectedTime);
				dismiss();
			}
		});
		// 取消事件
		dismissView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 设置视图
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);// 获取焦点
		// 动画
		setAnimationStyle(R.style.AnimBottom);
		// 底色
		setBackgroundDrawable(new ColorDrawable(0x0000));
	}

	// 显示时调暗背景
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// The dimming is applied after the popup is shown; 0.6 is not 1, so setBackgroundAlpha
		// also adds FLAG_DIM_BEHIND.
		this.setBackgroundAlpha(0.6f);
	}

	// 取消显示
	@Override
	public void dismiss() {
		super.dismiss();
		// Restores full opacity, which clears the dim flag; this runs for both the confirm and the
		// cancel button, since both call dismiss.
		this.setBackgroundAlpha(1f);
	}

	// 设置窗口的alpha
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		// Exact comparison: only 1f clears the dim flag, and any other value, such as 0.6f, adds
		// it.
		if (bgAlpha == 1){
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		// Changes to the fetched LayoutParams take effect only once they are written back here.
		activity.getWindow().setAttributes(lp);
	}

	public interface OnTimeSelectListener {
		void onTimeSelected(String time);
	}

}
