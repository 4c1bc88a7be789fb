/*
 * Shows a popup listing the current month and the four months before it, and reports the chosen
 * month to the hosting activity as a year-month string. The constructor first computes the
 * parallel years and months lists and then builds five labels from them. A click maps a label to
 * its list index, notifies the activity through OnDateSelectListener and closes the popup. Showing
 * the popup dims the activity window, and dismissing it restores full opacity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 选择日期的弹出框
 */

public class DateSelectPopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Taken from the activity in initView, so the activity must implement this interface.
     */
    private OnDateSelectListener listener;
    private Activity activity;
    /**
     * years and months are parallel lists of five entries, with index 0 as the current month, and
     * index i of both describes the same label.
     */
    private ArrayList<Integer> years;
    private ArrayList<Integer> months;


    public DateSelectPopupWindow(Activity activity) {
        super(activity);
        // initDates must run before initView, which reads indexes 0 to 4 of both lists.
        initDates();
        initView(activity);
    }

    /**
     * Steps back one month at a time from the current month and wraps into the previous year when
     * the month drops to zero or below. Example: a current month of 3 gives months 3, 2, 1, 12,
     * 11, and the last two are paired with the previous year.
     */
    public void initDates() {
        years = new ArrayList<>();
        months = new ArrayList<>();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // The formatted text splits into the year at index 0 and the 1-based month at index 1.
        String[] str = simpleDateFormat.format(date).split("-");
        int month_int = Integer.parseInt(str[1]);
        int year_int = Integer.parseInt(str[0]);
        for (int i = 0; i < 5; i++) {
            if(month_int-i >0){
                months.add(month_int-i);
                years.add(year_int);
            }else{
                // Adding 12 once is enough because the month is at least 1 and i is at most 4, so
                // wrapped values fall between 9 and 12.
                months.add(month_int-i+12);
                years.add(year_int-1);
            }
        }
    }

    private void initView(Activity activity){
        this.activity = activity;
        // Throws ClassCastException here if the activity does not implement OnDateSelectListener.
        listener = (OnDateSelectListener)activity;
        View popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_date_picker, null);
        ViewHolder viewHolder = new ViewHolder(popView);
        setDateText(viewHolder.dateItem1, years.get(0), months.get(0));
        setDateText(viewHolder.dateItem2, years.get(1), months.get(1));
        setDateText(viewHolder.dateItem3, years.get(2), months.get(2));
        setDateText(viewHolder.dateItem4, years.get(3), months.get(3));
        setDateText(viewHolder.dateItem5, years.get(4), months.get(4));
        viewHolder.dateItem1.setOnClickListener(this);
        viewHolder.dateItem2.setOnClickListener(this);
        viewHolder.dateItem3.setOnClickListener(this);
        viewHolder.dateItem4.setOnClickListener(this);
        viewHolder.dateItem5.setOnClickListener(this);

        // The popup wraps its content, sits on a fully transparent background and is focusable, so
        // it takes key input while shown.
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.FadeWithSizeAnimation);
        setBackgroundDrawable(new ColorDrawable(0x0));
    }

    /**
     * Holds the five labels, which ButterKnife.bind fills from the inflated view in the
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.date_item1)
        TextView dateItem1;
        @BindView(R.id.date_item2)
        TextView dateItem2;
        @BindView(R.id.date_item3)
        TextView dateItem3;
        @BindView(R.id.date_item4)
        TextView dateItem4;
        @BindView(R.id.date_item5)
        TextView dateItem5;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Zero-pads months below 10 and places year and month markers around the numbers, so month 3
     * shows as "03" and month 11 as "11".
     */
    private void setDateText(TextView v, int year, int month) {
        if (month > 9)
            v.setText(year + "年" + month + "月");
        else
            v.setText(year + "年0" + month + "月");
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // This method dims before showing and showAsDropDown dims after showing, and in both cases
        // the activity window ends at alpha 0.6.
        setBackgroundAlpha(0.6f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor,int xoff,int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void dismiss() {
        // Returns the activity window to full opacity once the popup has closed.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }

    /**
     * Changes the alpha of the whole activity window. Any value other than exactly 1 also turns on
     * FLAG_DIM_BEHIND, and 1 clears it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View view) {
        // Each label maps to its index in years and months, and any other id selects nothing but
        // still closes the popup.
        switch (view.getId()) {
            case R.id.date_item1:
                selectDate(0);
                break;
            case R.id.date_item2:
                selectDate(1);
                break;
            case R.id.date_item3:
                selectDate(2);
                break;
            case R.id.date_item4:
                selectDate(3);
                break;
            case R.id.date_item5:
                selectDate(4);
                break;
        }
        dismiss();
    }

    /**
     * Builds "year-MM" from the same index in both lists and pads months below 10, so month 3
     * yields the year followed by "-03".
     */
    private void selectDate(int index){
        if (months.get(index) > 9)
            listener.onDateSelected(String.valueOf(years.get(index))+"-"+String.valueOf(months.get(index)));
        else
            listener.onDateSelected(String.valueOf(years.get(index))+"-0"+String.valueOf(months.get(index)));
    }

    /**
     * Implemented by the activity that opens the popup, which receives one string per click.
     */
    public interface OnDateSelectListener{
        void onDateSelected(String date);
    }
}
