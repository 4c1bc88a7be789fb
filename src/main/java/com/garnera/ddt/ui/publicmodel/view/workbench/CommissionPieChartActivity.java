/*
 * Shows one month's commission as a pie chart, with one slice for each product whose amount is
 * positive. On start the chart and legend are styled and the current month is requested from the
 * presenter. Picking a month in the date popup requests that month instead. The presenter answers
 * through gotPieChartData, which writes the formatted total, the month label and the notice
 * visibility and then rebuilds the chart, or through gotDataFail, which shows its message as a
 * toast.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.CommissionJson;
import com.garnera.ddt.ui.publicmodel.model.workbench.CommissionPieChartManager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CommissionPieChartContact;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CommissionPresenterCompl;
import com.garnera.ddt.util.PieValueFormatter;
import com.garnera.ddt.widget.DateSelectPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的提成-饼状图
 */

public class CommissionPieChartActivity extends BaseActivity<CommissionPresenterCompl, CommissionPieChartManager> implements CommissionPieChartContact.IView, DateSelectPopupWindow.OnDateSelectListener {

    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.date_select)
    ImageView dateSelect;
    @BindView(R.id.commission_notice)
    TextView commissionNotice;

    /**
     * Used both for the total text and for the value labels of the slices.
     */
    private PieValueFormatter moneyFormatter = new PieValueFormatter(2);
    /**
     * There are five fixed colours, and updatePieChart adds holo blue as a sixth; slices beyond
     * six reuse the colours in turn.
     */
    public static final int[] pieColors = {Color.parseColor("#36BDEA"),
            Color.parseColor("#F6AC62"), Color.parseColor("#EC6E7A"),
            Color.parseColor("#9BCA5A"), Color.rgb(255, 140, 157)};

    private DateSelectPopupWindow dateSelectPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comission_chart);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Connects this view and the model to the presenter, so its later calls back into
        // gotPieChartData and gotDataFail reach this activity.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("我的提成");
        // Measures the icon up front so that onClick can read its measured width to place the
        // popup.
        dateSelect.measure(0, 0);

        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(18, 0, 18, 0);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.parseColor("#DFDFDF"));
        pieChart.setTransparentCircleAlpha(255);

        // When the hole and the translucent ring share a 50% radius, the ring stays hidden behind
        // the hole; updatePieChart widens the ring only when every amount is zero.
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(50f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(90);
        // 触摸旋转
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // 动画
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setMaxSizePercent(0.9f);
        l.setTextSize(11f);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(0f);
        l.setYOffset(10f);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        // Product names appear only in the legend; the slices carry just their money values, drawn
        // outside.
        pieChart.setDrawEntryLabels(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        // The month is parsed to an int and padded again by hand, so month 3 becomes "-03" and
        // month 11 stays "-11".
        String[] monthArray = dateFormat.format(date).split("-");
        int year = Integer.parseInt(monthArray[0]);
        int month = Integer.parseInt(monthArray[1]);
        String yearMonth;
        if (month > 9) {
            yearMonth = year + "-" + month;
        } else {
            yearMonth = year + "-0" + month;
        }
        presenter.getPieChartData(yearMonth);
    }

    @OnClick({R.id.title_left_custom, R.id.date_select})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.date_select:
                // The popup is built and measured once, then reused on later taps.
                if(dateSelectPopup == null){
                    dateSelectPopup = new DateSelectPopupWindow(this);
                    dateSelectPopup.getContentView().measure(0, 0);
                }
                // A negative x offset puts the popup's right edge three quarters of the way across
                // the icon. The division is integer, so a 90px icon gives 90/4*3 = 66, and a 400px
                // popup is shifted by -(400 - 66) = -334.
                dateSelectPopup.showAsDropDown(dateSelect, -(dateSelectPopup.getContentView().getMeasuredWidth() - (dateSelect.getMeasuredWidth()/4*3)), 0);
                break;
        }
    }

    @Override
    public void onDateSelected(String dateString) {
        presenter.getPieChartData(dateString);
    }

    @Override
    public void gotPieChartData(CommissionJson.DataEntity data, String date, boolean showNotice) {
        // On null data the previous chart, total and label stay as they were, and only a toast is
        // shown.
        if(data != null){
            // Float.parseFloat throws if the total is null or not numeric.
            commission.setText(moneyFormatter.format(Float.parseFloat(data.getTotal())) + "元");
            updatePieChart(data.getList());
            dateText.setText(date);
            // INVISIBLE keeps the notice's space in the layout, so the views around it do not
            // shift.
            if(showNotice)
                commissionNotice.setVisibility(View.VISIBLE);
            else
                commissionNotice.setVisibility(View.INVISIBLE);
        }else{
            showToast("暂无数据！");
        }
    }

    @Override
    public void gotDataFail(String msg, int requestAction) {
        showToast(msg);
    }

    private void updatePieChart(List<CommissionJson.DataEntity.ListEntity> listEntities) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        float total = 0;
        // Every amount, negative ones too, adds to the total, but only positive amounts become
        // slices. For example, amounts 30, 0 and 20 give two slices and a total of 50.
        for (int i = 0; i < listEntities.size(); i++){
            float money = Float.valueOf(listEntities.get(i).getMoney());
            total += money;
            if(money > 0){
                entries.add(new PieEntry(money, listEntities.get(i).getProduct()));
            }
        }
        if (pieChart.getVisibility() == View.GONE)
            pieChart.setVisibility(View.VISIBLE);

        // With a zero total there are no slices, so a zero entry is added for each product to keep
        // the legend filled. The 100% ring then shows a grey disc behind the white hole.
        if(total == 0){
            pieChart.setHoleRadius(50f);
            pieChart.setTransparentCircleRadius(100f);
            for (int i = 0; i < listEntities.size(); i++){
                entries.add(new PieEntry(0, listEntities.get(i).getProduct()));
            }
        }else{
            pieChart.setHoleRadius(50f);
            pieChart.setTransparentCircleRadius(50f);
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : pieColors)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.0f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.parseColor("#666666"));

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(10f);
        pieData.setValueFormatter(moneyFormatter);
        pieData.setValueTextColor(Color.parseColor("#FE7524"));
        pieChart.setData(pieData);
        // Clears any slice still selected from the previous data set.
        pieChart.highlightValues(null);

        // Forces a redraw with the new data.
        pieChart.invalidate();
    }

}
