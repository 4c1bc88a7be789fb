/*
 * Shows a dialog anchored to the bottom of the screen around a DatePicker and reports the chosen
 * year, month and day to a TripleValueListener when done is tapped. The three fields start at
 * today's date, follow every onDateChanged call and can be overwritten by setDate; done reports
 * whatever they hold at that moment. The shorter constructors delegate to the full one and fill in
 * the AppConstants year bounds, no looping and no middle button.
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
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.util.DebugLog;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends Dialog {
    private Activity activity;
    
    private int year;
	private int month;
	private int day;
	private DatePicker datePicker;
	private final String TAG="DatePickerDialog";

	public DatePickerDialog(Activity activity, final String btnName, int startYear,int  endYear, boolean isLoop,final View.OnClickListener listener, final TripleValueListener valueListener) {
		super(activity);
		this.activity = activity;

		Calendar c = Calendar.getInstance();
		year=c.get(Calendar.YEAR);
		// Calendar months count from 0, so one is added to give 1 to 12; for example, March gives
		// 2 + 1 = 3.
		month=c.get(Calendar.MONTH)+1;
		day=c.get(Calendar.DAY_OF_MONTH);
		DebugLog.warn(TAG, "sel_year = "+year+"--sel_month = "+month+"--sel_day = "+day);
		
		// This is requested before setContentView, as window features must be.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		getWindow().setWindowAnimations(R.style.AnimBottom);

		View contentView = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
		
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();

		super.setContentView(contentView, new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT));

		this.datePicker = (DatePicker) findViewById(R.id.date_picker);
		
		datePicker.setYearRange(endYear, startYear, isLoop);
		datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
			
			@Override
			public void onDateChanged(DatePicker view, int year, int month, int day) {
				// The fields are qualified with the outer class because the parameters shadow
				// them.
				DatePickerDialog.this.year=year;
				DatePickerDialog.this.month=month;
				DatePickerDialog.this.day=day;
			}
		});
		
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If no change event has fired, today's date captured in the constructor is
				// reported.
				if (valueListener != null) {
					valueListener.onValuesChanged(year, month, day);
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
		// A middle button is wired only when btnName is not the empty string and listener is set.
		// Its click closes the dialog first and then forwards the view to listener.
		if (!("".equals(btnName))) {
		    if (listener != null) {
			TextView tv = (TextView) findViewById(R.id.midBtn);
			tv.setText(btnName);
			tv.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				dismiss();
				listener.onClick(v);
			    }
			});
		    }
		}
	}
	public DatePickerDialog(Activity activity, final String btnName, int startYear,int  endYear,
	                        final View.OnClickListener listener, final TripleValueListener valueListener) {
	    this(activity, btnName, startYear, endYear, false, listener, valueListener);
	}
	public DatePickerDialog(final Activity activity, boolean isLoop,TripleValueListener valueListener){
		this(activity, "", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, isLoop, null, valueListener);
	}
	
	public DatePickerDialog(final Activity activity, TripleValueListener valueListener){
		this(activity, "", AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, false, null, valueListener);
	}
	public DatePickerDialog(final Activity activity, int startYear, int  endYear, TripleValueListener valueListener) {
	    this(activity, "", startYear, endYear, false, null, valueListener);
	}
	/**
	 * Moves the picker to date and copies its parts into the fields, so done reports that date
	 * even if no change event follows. Returns this so calls can be chained.
	 */
	public DatePickerDialog setDate(Date date) {
	    if (datePicker!=null) {
		datePicker.setDate(date);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		year=c.get(Calendar.YEAR);
		month=c.get(Calendar.MONTH)+1;
		day=c.get(Calendar.DAY_OF_MONTH);
	    }
	    return this;	    
	}
}
