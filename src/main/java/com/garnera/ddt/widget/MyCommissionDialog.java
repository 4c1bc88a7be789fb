/*
 * Bottom-docked dialog for picking a trade type tab and a year and month, which are reported
 * together through TripleValueListener when the user confirms. The constructor builds the window,
 * binds the views, records six tabs with their trade type codes and wires the date picker to keep
 * year, month and selectedDate current. showForTradeType preselects the tab matching a type code
 * before showing. Tab clicks change the selection, and done passes year, month and tradeType to
 * the callback and closes the dialog.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.CommissionCheckBean;
import com.garnera.ddt.callback2.TripleValueListener;
import com.garnera.ddt.constants.AppConstants;
import com.garnera.ddt.widget.pickerutil.picker.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyCommissionDialog extends Dialog {

    @BindView(R.id.commission_tab1)
    TextView commissionTab1;
    @BindView(R.id.commission_tab2)
    TextView commissionTab2;
    @BindView(R.id.commission_tab3)
    TextView commissionTab3;
    @BindView(R.id.commission_tab4)
    TextView commissionTab4;
    @BindView(R.id.commission_tab5)
    TextView commissionTab5;
    @BindView(R.id.commission_tab6)
    TextView commissionTab6;
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    /**
     * Tabs in layout order, where the list index is the position that onViewClicked passes to
     * selectTab.
     */
    private List<CommissionCheckBean> tabs = new ArrayList<>();
    private Activity activity;
    private TripleValueListener callback;
    /**
     * Start at the current year and 1-based month, and the picker listener overwrites them with
     * whatever the picker reports.
     */
    private int year;
    private int month;
    private Date selectedDate;
    /**
     * Trade type code of the selected tab. The default 0 matches the tab that is initially flagged
     * as selected.
     */
    private int tradeType;

    public MyCommissionDialog(Activity activity,TripleValueListener callback) {
        this(activity, AppConstants.MIN_YEAR, AppConstants.MAX_YEAR, true,callback);
    }

    public MyCommissionDialog(final Activity activity, int minYear, int maxYear,boolean selectPastDate,TripleValueListener callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        Calendar time = Calendar.getInstance();
        year = time.get(Calendar.YEAR);
        month = time.get(Calendar.MONTH) + 1;
        // requestFeature has to run before any content is set on the window, so it comes before
        // setContentView below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        selectedDate = time.getTime();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View view = getLayoutInflater().inflate(R.layout.dialog_commission, null);
        // The content width equals the display width so that the bottom-docked panel spans the
        // screen.
        int screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(view, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding runs after setContentView because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
        // The trade type codes are 3, 5, 4, 1, 2 and 0 for tabs one to six.
        tabs.add(new CommissionCheckBean(commissionTab1,false,3));
        tabs.add(new CommissionCheckBean(commissionTab2,false,5));
        tabs.add(new CommissionCheckBean(commissionTab3,false,4));
        tabs.add(new CommissionCheckBean(commissionTab4,false,1));
        tabs.add(new CommissionCheckBean(commissionTab5,false,2));
        tabs.add(new CommissionCheckBean(commissionTab6,true,0));
        datePicker.init(maxYear, minYear, selectedDate,selectPastDate);
        datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                MyCommissionDialog.this.year = selectedYear;
                MyCommissionDialog.this.month = selectedMonth;
                // time is the Calendar captured from the constructor, and reusing it keeps the
                // time of day while updating only the date part.
                time.set(selectedYear, selectedMonth, selectedDay);
                MyCommissionDialog.this.selectedDate = time.getTime();
            }
        });
    }

    /**
     * type must be non-null and is matched against each tab's code as text, so "4" selects the
     * third tab.
     */
    public void showForTradeType(String type){
        selectTabByType(type);
        super.show();
    }

    @OnClick({R.id.commission_tab1, R.id.commission_tab2, R.id.commission_tab3, R.id.commission_tab4,R.id.commission_tab5,R.id.commission_tab6,R.id.cancel, R.id.done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commission_tab1:
                selectTab(0);
                break;
            case R.id.commission_tab2:
                selectTab(1);
                break;
            case R.id.commission_tab3:
                selectTab(2);
                break;
            case R.id.commission_tab4:
                selectTab(3);
                break;
            case R.id.commission_tab5:
                selectTab(4);
                break;
            case R.id.commission_tab6:
                selectTab(5);
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Cancel closes without notifying. Done reports even if the user never moved the
            // picker, sending the initial year and month.
            case R.id.done://日期选择确定点击事件
                if (null != callback)
                    callback.onValuesChanged(year,month,tradeType);
                dismiss();
                break;
        }
    }

    /**
     * The selected tab gets white text on a gold border and sets tradeType, and every other tab
     * turns to black text on a gray outline.
     */
    private void selectTab(int position) {
        for (int i = 0;i<tabs.size();i++){
            CommissionCheckBean bean = tabs.get(i);
            if (position == i) {
                bean.setSelect(true);
                this.tradeType = bean.getTradeType();
                bean.getTextView().setTextColor(Color.parseColor("#FFFFFF"));
                bean.getTextView().setBackgroundResource(R.drawable.gold_border_bg);
            } else {
                bean.setSelect(false);
                bean.getTextView().setTextColor(Color.parseColor("#000000"));
                bean.getTextView().setBackgroundResource(R.drawable.around_gray_line_bg);
            }
        }
    }

    /**
     * Uses the same styling as selectTab but matches by code. If no code matches, every tab is
     * deselected and tradeType keeps its previous value.
     */
    private void selectTabByType(String selectedType) {
        for (int i = 0;i<tabs.size();i++){
            CommissionCheckBean bean = tabs.get(i);
            if (selectedType.equals(String.valueOf(bean.getTradeType()))) {
                bean.setSelect(true);
                this.tradeType = bean.getTradeType();
                bean.getTextView().setTextColor(Color.parseColor("#FFFFFF"));
                bean.getTextView().setBackgroundResource(R.drawable.gold_border_bg);
            } else {
                bean.setSelect(false);
                bean.getTextView().setTextColor(Color.parseColor("#000000"));
                bean.getTextView().setBackgroundResource(R.drawable.around_gray_line_bg);
            }
        }
    }
}
