/*
 * Shows a dialog anchored to the bottom of the screen with three linked wheels: one for a Country,
 * one for a Province of that Country, and one for a City of that Province. The constructor copies
 * the Country list, builds the wheels and applies the starting selection through setSelection.
 * After that, moving an upper wheel posts a message to the handler, which refills the lists
 * feeding the wheels below it and resets them to row 0. The adapters, the handler and the done
 * button all share the three lists, so done reports whatever each wheel currently points at.
 */
package com.garnera.ddt.widget.pickerutil.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.pickerutil.components.address.City;
import com.garnera.ddt.widget.pickerutil.components.address.Country;
import com.garnera.ddt.widget.pickerutil.components.address.Province;
import com.garnera.ddt.widget.pickerutil.components.wheel.OnWheelChangedListener;
import com.garnera.ddt.widget.pickerutil.components.wheel.OnWheelScrollListener;
import com.garnera.ddt.widget.pickerutil.components.wheel.WheelView;
import com.garnera.ddt.widget.pickerutil.components.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog {
	public interface OnCitySelectedListener {
		/**
		 * Callback when the `done` button is clicked
		 * 
		 * @param country
		 *            yield country object
		 * @param province
		 *            yield province object
		 * @param city
		 *            yield city object
		 */
		public void onCitySelected(Country country, Province province,
				City city);
	}
	
	private static final int VISIBLE_ITEMS = 5;
	
	/**
	 * Each adapter reads its list on every call, so refilling that list in place and invalidating
	 * the wheel is enough to change what the wheel shows.
	 */
	AbstractWheelTextAdapter provinceAdapter;
	AbstractWheelTextAdapter cityAdapter;
	AbstractWheelTextAdapter countyAdapter;

	/**
	 * These lists back the three wheels: Country objects for the top wheel, the current Country's
	 * Province objects for the middle wheel, and the current Province's City objects for the
	 * bottom wheel. The two lower lists are cleared and refilled, never replaced, so the adapters
	 * keep seeing the same objects.
	 */
	private ArrayList<Country> provinces = new ArrayList<Country>();
	private ArrayList<Province> cities = new ArrayList<Province>();
	private ArrayList<City> counties = new ArrayList<City>();

	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView countyWheel;
	
	private Activity activity;
	/**
	 * @param activity
	 * @param provinces
	 *            a list containing province and city data
	 * @param country
	 *            province object, could be null
	 * @param province
	 *            city object, could be null
	 * @param city
	 *            county object, could be null
	 * @param listener
	 *            an OnCitySelectedListener object
	 */
	@SuppressLint("InflateParams")
	public CityPickerDialog(Activity activity,
			List<Country> provinces, Country country, Province province,
			City city, final OnCitySelectedListener listener) {
		super(activity);
		this.activity=activity;

		// Window features must be requested before content is set, so this runs ahead of
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.BOTTOM);
		// A fully transparent window background lets only the inflated layout show.
		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#00000000")));
		getWindow().setWindowAnimations(R.style.AnimBottom);

		View contentView = getLayoutInflater().inflate(
				R.layout.dialog_city_picker, null);

		// The content gets the full display width so the sheet spans the screen at the bottom.
		int width = activity.getWindowManager().getDefaultDisplay()
				.getWidth();

		super.setContentView(contentView, new ViewGroup.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		// The list is copied, so later changes to the caller's list do not alter the top wheel.
		this.provinces.addAll(provinces);
		
		initWheels(country, province, city);

		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Each level falls back to null when its list is empty; otherwise it takes the
					// object under that wheel's current row.
					Country Country =CityPickerDialog.this.provinces.size()>0?CityPickerDialog.this.provinces
							.get(provinceWheel.getCurrentItem()):null;
					Province Province = cities.size()>0?CityPickerDialog.this.cities
							.get(cityWheel.getCurrentItem()):null;
					City City = counties.size()>0?CityPickerDialog.this.counties
							.get(countyWheel.getCurrentItem()):null;

					listener.onCitySelected(Country, Province, City);
				}
				dismiss();
			}
		});
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
				}
				dismiss();
			}
		});
	}

	/* Messages posted after the province or city wheel has changed */
	private static final int MSG_PROVINCE_CHANGED = 11;
	private static final int MSG_CITY_CHANGED = 12;

	/**
	 * Messages arrive 50 after a wheel change and any earlier pending one is removed first, so a
	 * fast scroll causes one refill for its final position.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages still queued when the dialog is no longer showing are dropped.
			if (!isShowing())
				return;
			switch (msg.what) {
			case MSG_PROVINCE_CHANGED:
				// A province change rebuilds both lower levels and resets them to row 0.
				// An empty Province list gets a placeholder row, as in setSelection.
				cities.clear();
				cities.addAll(provinces.get(msg.arg1).getProvinces());
				if (cities.size() == 0) {
					cities.add(new Province());
				}
				
				cityWheel.invalidateWheel(true);
				// Resetting to row 0 keeps the index inside the new, possibly shorter list.
				cityWheel.setCurrentItem(0, false);
				
				counties.clear();
				// Row 0 is the Province just selected by the reset above, so the bottom wheel
				// follows it.
				counties.addAll(cities.get(0).getCities());
				
				countyWheel.invalidateWheel(true);
				countyWheel.setCurrentItem(0, false);
				break;
			case MSG_CITY_CHANGED:
				counties.clear();
				// msg.arg1 carries the new middle-wheel row from the changing listener.
				counties.addAll(cities.get(msg.arg1).getCities());
				countyWheel.invalidateWheel(true);
				countyWheel.setCurrentItem(0, false);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Finds each requested object by name among the current level's entries and falls back to row
	 * 0 when the object is null or not found, refilling the two lower lists along the way.
	 * Example: with Countries [A, B, C] and a country named B, countryIndex becomes 1; if B has no
	 * Province, the middle wheel gets one placeholder and both lower indexes stay 0.
	 */
	private void setSelection(Country country, Province province,
			City city) {
		int countryIndex = 0, provinceIndex = 0, cityIndex = 0;

		if (country != null) {

			for (int i = 0; i < provinces.size(); i++) {
				if (provinces.get(i).getName().equals(country.getName())) {
					countryIndex = i;
					break;
				}
			}

		}

		// With an empty Country list, the passed country itself supplies the middle wheel's
		// entries.
		country = provinces.size() > 0 ? provinces.get(countryIndex) : country;
		cities.clear();
		cities.addAll(country.getProvinces());

		if (cities.size() == 0) { // empty city list
			cities.add(new Province());

		} else {
			if (province != null) {
				for (int i = 0; i < cities.size(); i++) {
					if (cities.get(i).getName().equals(province.getName())) {
						provinceIndex = i;
						break;
					}
				}
			}
		}

		// Index 0 also covers the placeholder, so province always refers to an entry of cities.
		province = cities.get(provinceIndex);
		counties.clear();
		counties.addAll(province.getCities());

		if (counties.size() == 0) {
			counties.add(new City());
		} else {
			if (city != null) {
				for (int i = 0; i < counties.size(); i++) {
					if (counties.get(i).getName().equals(city.getName())) {
						cityIndex = i;
						break;
					}
				}
			} else {// if none county selected, use the first one
				city = counties.get(0);
			}
		}
		// The wheels are positioned only after all three lists are filled, so each index is valid
		// for its wheel.
		provinceWheel.setCurrentItem(countryIndex, false);
		cityWheel.setCurrentItem(provinceIndex, false);
		countyWheel.setCurrentItem(cityIndex, false);
	}

	private void initWheels(Country country, Province province,
			City city) {
		provinceWheel = (WheelView) findViewById(R.id.provinceWheel);
		cityWheel = (WheelView) findViewById(R.id.citiesWheel);
		countyWheel = (WheelView) findViewById(R.id.countiesWheel);

		provinceAdapter = new AbstractWheelTextAdapter(activity,R.layout.wheel_text) {
			@Override
			public int getItemsCount() {
				return provinces.size();
			}

			@Override
			protected CharSequence getItemText(int index) {
				// The wheels display getCode, while setSelection matches on getName.
				return provinces.get(index).getCode();
			}
		};
		cityAdapter = new AbstractWheelTextAdapter(activity,R.layout.wheel_text) {
			@Override
			public int getItemsCount() {
				return cities.size();
			}

			@Override
			protected CharSequence getItemText(int index) {
				return cities.get(index).getCode();
			}
		};
		countyAdapter = new AbstractWheelTextAdapter(activity,
				R.layout.wheel_text) {
			@Override
			public int getItemsCount() {
				return counties.size();
			}

			@Override
			protected CharSequence getItemText(int index) {
				return counties.get(index).getCode();
			}
		};
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setCyclic(false);
		provinceWheel.setVisibleItems(VISIBLE_ITEMS);

		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCyclic(false);
		cityWheel.setVisibleItems(VISIBLE_ITEMS);

		countyWheel.setViewAdapter(countyAdapter);
		countyWheel.setCyclic(false);
		countyWheel.setVisibleItems(VISIBLE_ITEMS);

		// Tapping a row other than the current one scrolls to it with animation; one listener
		// instance serves all three wheels.
		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			@Override
			public void onItemSelected(WheelView wheel, int index) {
				if (index != wheel.getCurrentItem()) {
					wheel.scrollToItem(index, true, 500);
				}
			}
		};
		provinceWheel.addScrollingListener(scrolledListener);
		cityWheel.addScrollingListener(scrolledListener);
		countyWheel.addScrollingListener(scrolledListener);

		// The selection is applied before the changing listeners are attached, so these initial
		// positions reach no listener and cannot queue a refill that would reset the lower wheels.
		setSelection(country, province, city);

		provinceWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Removing any pending message before posting keeps only the latest position.
				handler.removeMessages(MSG_PROVINCE_CHANGED);
				Message msg = Message.obtain();
				msg.what = MSG_PROVINCE_CHANGED;
				msg.arg1 = newValue;
				handler.sendMessageDelayed(msg, 50);
			}
		});
		cityWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {				
				handler.removeMessages(MSG_CITY_CHANGED);
				Message msg = Message.obtain();
				msg.what = MSG_CITY_CHANGED;
				msg.arg1 = newValue;
				handler.sendMessageDelayed(msg, 50);
			}
		});
		
	}
}
