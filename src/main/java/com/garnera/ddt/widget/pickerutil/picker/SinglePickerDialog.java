/*
 * Shows a dialog anchored to the bottom of the screen with one wheel for picking a string or a
 * bank. The string constructors turn their input into display strings in items, skipping blank
 * values in all but two of them, and then call show; the bank constructor keeps the BankListBean
 * list and calls showBank. Both paths inflate the same layout, attach a wheel whose adapter reads
 * the chosen list, set the starting row and wire done and cancel. Done passes the value under the
 * current row, or null for an empty list, and then closes the dialog.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.BankListBean;
import com.garnera.ddt.bean.OptionBaseTypeBean;
import com.garnera.ddt.bean.SelectBankListBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.components.wheel.OnWheelChangedListener;
import com.garnera.ddt.widget.pickerutil.components.wheel.OnWheelScrollListener;
import com.garnera.ddt.widget.pickerutil.components.wheel.WheelView;
import com.garnera.ddt.widget.pickerutil.components.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerDialog extends Dialog {
	public interface OnStringSelectedListener {
		/**
		 * Callback when the `done` button is clicked
		 * 
		 * @param value
		 *            yield string value object
		 */
		void onStringSelected(String value);
	}

	public interface OnBankSelectedListener {
		void onBankSelected(String value, String no);
	}
	
	/**
	 * INITIAL_POSITION is the starting row for every constructor except the one that takes defIdx.
	 */
	private final static int VISIBLE_ITEMS = 5;
	private final static int INITIAL_POSITION = 0;

	/**
	 * 字符串数据项
	 */
	private List<String> items = new ArrayList<String>();

	/**
	 * 银行名称data
	 */
	List<BankListBean> bankList = new ArrayList<BankListBean>();


	AbstractWheelTextAdapter adapter;



	WheelView wheel;

	private Activity activity;

	/**
	 * Lists the department names of the given beans.
	 */
	public SinglePickerDialog(Activity context, ArrayList<VirtualManagerBean.DataBean> list, OnStringSelectedListener listener) {
		super(context);
		this.activity = context;
		// Department names are added as given, blank ones included.
		for(VirtualManagerBean.DataBean bean : list){
			items.add(bean.getDeptName());
		}
		show(items, INITIAL_POSITION, listener);
	}

	/**
	 * Lists the given strings, starting at index defIdx.
	 */
	public SinglePickerDialog(Activity context, List<String> list, int defIdx, OnStringSelectedListener listener) {
		super(context);
		this.activity = context;
		// The strings are copied into items, so the wheel and done use this dialog's own list.
		this.items.addAll(list);
		show(items, defIdx, listener);
	}

	public SinglePickerDialog(Activity context, List<OptionBaseTypeBean> list, OnStringSelectedListener listener) {
		super(context);
		this.activity = context;
		for(OptionBaseTypeBean bean : list){
			// Blank values are skipped, so a wheel row need not match the bean's index in list.
			if (!AppUtils.isBlank(bean.getParamValue()))
				items.add(bean.getParamValue());
		}
		show(items, INITIAL_POSITION, listener);
	}

	public SinglePickerDialog(Activity context, List<BankListBean> list, OnBankSelectedListener listener) {
		super(context);
		this.activity = context;
		// The list is kept by reference rather than copied; the bank adapter and done both read
		// this same list.
		this.bankList = list;
		showBank(bankList, INITIAL_POSITION, listener);
	}

	public SinglePickerDialog(Activity context, List<SelectBankListBean.DataBean> list, String code, OnStringSelectedListener listener) {
		super(context);
		this.activity = context;
		for(SelectBankListBean.DataBean bean : list){
			if (!AppUtils.isBlank(bean.getName()))
				items.add(bean.getName());
		}
		show(items, INITIAL_POSITION, listener);
	}



	public SinglePickerDialog(Activity context, List<DataSourceBean.FieldValuesBean> list, List<DataSourceBean.FieldValuesBean> listBean, OnStringSelectedListener listener) {
		super(context);
		this.activity = context;
		for(DataSourceBean.FieldValuesBean bean : list){
			if (!AppUtils.isBlank(bean.getOptionValue())) {
				items.add(bean.getOptionValue());
			}
		}
		show(items, INITIAL_POSITION, listener);
	}

	public SinglePickerDialog(Activity context, Object[] list, OnStringSelectedListener listener) {
		super(context);
		this.activity = context;
		for (Object object : list) {
			// Each element is shown by its toString result, and a blank result is skipped.
			if(!AppUtils.isBlank(object.toString())) {
				items.add(object.toString());
			}
		}
		show(items, INITIAL_POSITION, listener);
	}

	/**
	 * Sets up the window and the string wheel.
	 */
	@SuppressLint("InflateParams")
	private void show(final List<String> list, int defIdx, final OnStringSelectedListener listener) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		getWindow().setWindowAnimations(R.style.AnimBottom);

		View contentView = getLayoutInflater().inflate(R.layout.dialog_picker, null);

		int width = activity.getWindowManager().getDefaultDisplay()
				.getWidth();

		super.setContentView(contentView, new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT));

		setupStringWheel();

		// This runs after setupStringWheel because the wheel field is assigned there.
		setCurrentIndex(defIdx);

		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// list is the items field passed in, so the wheel row maps straight to the
					// shown string.
					String item = list.size()>0?list.get(wheel.getCurrentItem()):null;
					listener.onStringSelected(item);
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

	/**
	 * Sets up the window and the bank wheel.
	 */
	@SuppressLint("InflateParams")
	private void showBank(final List<BankListBean> list, int defIdx, final OnBankSelectedListener listener) {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		getWindow().setWindowAnimations(R.style.AnimBottom);

		View contentView = getLayoutInflater().inflate(R.layout.dialog_picker, null);

		int width = activity.getWindowManager().getDefaultDisplay()
				.getWidth();

		super.setContentView(contentView, new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT));

		setupBankWheel();

		// This runs after setupBankWheel because the wheel field is assigned there.
		setCurrentIndex(defIdx);

		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The bank name and number come from the same row; both are null when the list
					// is empty.
					String item = list.size()>0?list.get(wheel.getCurrentItem()).getBankName():null;
					String no = list.size()>0?list.get(wheel.getCurrentItem()).getNo():null;
					listener.onBankSelected(item, no);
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

	private void setCurrentIndex(int defIdx) {
		wheel.setCurrentItem(defIdx, false);
	}

	/**
	 * The adapter reads items on every call, so the rows reflect its current contents.
	 */
	private void setupStringWheel() {
		wheel = (WheelView) findViewById(R.id.wheel);

		adapter = new AbstractWheelTextAdapter(activity,
				R.layout.wheel_text) {
			@Override
			public int getItemsCount() {
				return items.size();
			}

			@Override
			protected CharSequence getItemText(int index) {
				return items.get(index);
			}
		};

		wheel.setViewAdapter(adapter);
		wheel.setCyclic(false);
		wheel.setVisibleItems(VISIBLE_ITEMS);

		// Tapping a row other than the current one scrolls to it with animation.
		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			@Override
			public void onItemSelected(WheelView wheel, int index) {
				if (index != wheel.getCurrentItem()) {
					wheel.scrollToItem(index, true, 500);
				}
			}
		};
		wheel.addScrollingListener(scrolledListener);

		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
	}


	private void setupBankWheel() {
		// This looks up the same wheel view id as setupStringWheel, because both paths inflate the
		// same layout.
		wheel = (WheelView) findViewById(R.id.wheel);

		adapter = new AbstractWheelTextAdapter(activity,
				R.layout.wheel_text) {
			@Override
			public int getItemsCount() {
				return bankList.size();
			}

			@Override
			protected CharSequence getItemText(int index) {
				// Rows show the bank name; the number is read only when done is tapped.
				return bankList.get(index).getBankName();
			}
		};

		wheel.setViewAdapter(adapter);
		wheel.setCyclic(false);
		wheel.setVisibleItems(VISIBLE_ITEMS);

		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			@Override
			public void onItemSelected(WheelView wheel, int index) {
				if (index != wheel.getCurrentItem()) {
					wheel.scrollToItem(index, true, 500);
				}
			}
		};
		wheel.addScrollingListener(scrolledListener);

		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
	}
}
