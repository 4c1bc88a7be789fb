/*
 * Shows a dialog anchored to the bottom of the screen around a DateTimePicker and passes year,
 * month, day, hour and minute to an OnDateTimeSetListener when done is tapped. The five fields
 * start at the current time, are replaced on each change event from the picker, and are what done
 * reports. Cancel only closes the dialog.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garnera.ddt.R;

import java.util.Calendar;

public class DateTimePickerDialog extends Dialog {
	public interface OnDateTimeSetListener {
		/**
		 * Callback when the `done` button is clicked
		 */
		void onDateTimeSet(int year, int month, int day, int hour, int minute);
	}

	private Activity activity;

	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;


	public DateTimePickerDialog(final Activity activity, final OnDateTimeSetListener listener) {
		super(activity);
		this.activity = activity;

		Calendar c = Calendar.getInstance();
		year=c.get(Calendar.YEAR);
		// One is added because Calendar months start at 0; HOUR_OF_DAY below gives the hour from 0
		// to 23.
		month=c.get(Calendar.MONTH)+1;
		day=c.get(Calendar.DAY_OF_MONTH);
		hour=c.get(Calendar.HOUR_OF_DAY);
		minute=c.get(Calendar.MINUTE);
		
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		getWindow().setWindowAnimations(R.style.AnimBottom);

		View contentView = getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null);
		
		int width = activity.getWindowManager().getDefaultDisplay()
				.getWidth();

		super.setContentView(contentView, new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT));

		DateTimePicker datePicker = (DateTimePicker) findViewById(R.id.date_time_picker);
		datePicker.setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {
			@Override
			public void onDateTimeChanged(DateTimePicker view, int y, int m, int d, int h, int mi) {
				year=y;
				month=m;
				day=d;
				hour=h;
				minute=mi;
			}
		});
		
		// If no change event has fired, the time captured in the constructor is reported.
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDateTimeSet(year, month, day, hour, minute);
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
