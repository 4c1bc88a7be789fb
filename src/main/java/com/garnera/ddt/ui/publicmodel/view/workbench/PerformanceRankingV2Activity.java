/*
 * Shows a performance ranking table that can be filtered by month, area and MOB segment.
 * initParams first builds the five month options, then draws a placeholder table of a header plus
 * ranks 1 to 10, and requests data with default filters. Each popup choice goes to onItemSelected,
 * which updates the shared queryParams map and asks the presenter again. gotPerformanceRankingData
 * then rebuilds the table and updates the label of the filter that triggered the request.
 * addTableRows only appends rows, so every rebuild must clear tableContain first.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.PerformanceRankingV2Bean;
import com.garnera.ddt.ui.publicmodel.model.workbench.PerformanceRankingV2Manager;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PerformanceRankingV2Compl;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PerformanceRankingV2Contact;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.ItemSelectPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PerformanceRankingV2Activity extends BaseActivity<PerformanceRankingV2Compl, PerformanceRankingV2Manager> implements PerformanceRankingV2Contact.IView, ItemSelectPopup.ItemSelectListener {

    private static final String[] AREA_OPTIONS = {"全国", "我所在的片区", "我所在的分公司"};
    private static final String[] DAN_OPTIONS = {"全部段位", "我所在的MOB段"};

    /**
     * These type codes tag each popup and each request, so a response can tell which filter label
     * to update.
     */
    public static final int TYPE_DATE = 1;
    public static final int TYPE_AREA = 2;
    public static final int TYPE_DAN = 3;
    @BindView(R.id.ranking_date_text)
    TextView rankingDateText;
    @BindView(R.id.ranking_area_text)
    TextView rankingAreaText;
    @BindView(R.id.ranking_dan_text)
    TextView rankingDanText;
    @BindView(R.id.table_contain)
    LinearLayout tableContain;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.select_view)
    LinearLayout selectView;
    @BindView(R.id.alpha_bg)
    RelativeLayout alphaBg;
    @BindView(R.id.my_ranking)
    TextView myRanking;
    @BindView(R.id.my_ranking_layout)
    LinearLayout myRankingLayout;
    @BindView(R.id.my_ranking_notice)
    TextView myRankingNotice;
    /**
     * Each popup is created on its first click and reused afterwards.
     */
    private PopupWindow datePopup;
    private PopupWindow areaPopup;
    private PopupWindow danPopup;
    /**
     * Holds the current values for the keys time, area and mob. It is updated in place, so
     * changing one filter keeps the other two.
     */
    private HashMap<String, String> queryParams;
    /**
     * Request values for the months in dateLabels, at the same indexes, in the form yyyy-MM-01.
     */
    private ArrayList<String> dateValues;
    /**
     * Rows currently drawn: index 0 is always the header entry, and ranked entries follow.
     */
    private ArrayList<PerformanceRankingV2Bean.DataEntity.ListEntity> rankingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs.
        setContentView(R.layout.activity_performance_ranking_v2);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("业绩排行榜");
        rankingList = new ArrayList<>();
        dateValues = new ArrayList<>();
        queryParams = new HashMap<>();

        // This must run before the dateValues.get(0) and dateLabels[0] reads below, since both are
        // empty until it fills them.
        loadDateOptions();
        //初始化表格数据
        for (int i = 0; i < 11; i++) {
            PerformanceRankingV2Bean.DataEntity.ListEntity listEntity = new PerformanceRankingV2Bean.DataEntity.ListEntity();
            if (i == 0) {
                listEntity.setRowNum("排名");
                listEntity.setUserName("业务员");
                listEntity.setDeptName("所属分公司");
            } else {
                listEntity.setRowNum(String.valueOf(i));
                listEntity.setUserName("-");
                listEntity.setDeptName("-");
            }
            rankingList.add(listEntity);
        }
        addTableRows(rankingList);
        // Defaults are the most recent listed month and value "0" for both area and mob.
        queryParams.put("time", dateValues.get(0));
        queryParams.put("area", "0");
        queryParams.put("mob", "0");
        rankingDateText.setText(dateLabels[0]);
        // With TYPE_DATE, a response with data also writes dateLabels[0] into the date filter
        // text.
        presenter.getPerformanceRankingData(queryParams, TYPE_DATE, dateLabels[0]);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.ranking_date_layout, R.id.ranking_area_layout, R.id.ranking_dan_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.ranking_date_layout://所属日期
                // The popup receives this activity as its selection listener, plus a type code
                // that comes back in onItemSelected.
                if (datePopup == null) {
                    datePopup = new ItemSelectPopup(this, this, dateLabels, alphaBg, TYPE_DATE);
                }
                // Every popup drops down from the same selectView anchor, 1 pixel below it.
                datePopup.showAsDropDown(selectView, 0, 1);
                break;
            case R.id.ranking_area_layout://所属区域
                if (areaPopup == null) {
                    areaPopup = new ItemSelectPopup(this, this, AREA_OPTIONS, alphaBg, TYPE_AREA);
                }
                areaPopup.showAsDropDown(selectView, 0, 1);
                break;
            case R.id.ranking_dan_layout://所属mob段位
                if (danPopup == null) {
                    danPopup = new ItemSelectPopup(this, this, DAN_OPTIONS, alphaBg, TYPE_DAN);
                }
                danPopup.showAsDropDown(selectView, 0, 1);
                break;
        }
    }

    @Override
    public void onItemSelected(int type, String label, String value) {
        switch (type) {
            case TYPE_DATE:
                // For the date filter, value is an index into dateValues. For example, value "2"
                // selects the third month listed in dateLabels. Area and MOB values are sent to
                // the server as received.
                queryParams.put("time", dateValues.get(Integer.parseInt(value)));
                break;
            case TYPE_AREA:
                queryParams.put("area", value);
                break;
            case TYPE_DAN:
                queryParams.put("mob", value);
                break;
        }
        // The label is carried through the request so that the filter text changes only once data
        // for it has arrived.
        presenter.getPerformanceRankingData(queryParams, type, label);
    }

    /**
     * Icons for ranks 1 to 3, read at index i - 1 in addTableRows.
     */
    private int[] rankIcons = {R.drawable.rankinglist_ic_1, R.drawable.rankinglist_ic_2, R.drawable.rankinglist_ic_3};

    /**
     * 添加业绩排序行
     */
    private void addTableRows(List<PerformanceRankingV2Bean.DataEntity.ListEntity> rankingList) {
        // Inflates one row per entry and appends it to tableContain. Existing rows are not removed
        // here.
        for (int i = 0; i < rankingList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_perormance_ranking_table, null);
            ViewHolder viewHolder = new ViewHolder(view);
            PerformanceRankingV2Bean.DataEntity.ListEntity listEntity = rankingList.get(i);
            // Only the header row gets wrap-content height, the header background and white text.
            if (i == 0) {//排名，跟其他列有区别
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.tableView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHolder.tableView.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.ranking_top_bg);
                viewHolder.tableRow1Text.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.tableRow2.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.tableRow3.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (i == rankingList.size() - 1) {//最后一行不显示底部横线
                viewHolder.bottomLine.setVisibility(View.GONE);
            }
            if (i == 0) {
                viewHolder.tableRow1Text.setText(listEntity.getRowNum());
            } else {
                // Ranks 1 to 3 show an icon instead of the rank text, and their name and
                // department text is set to #333333.
                if (i < 4 && i > 0) {
                    viewHolder.tableRow1Text.setVisibility(View.GONE);
                    viewHolder.tableRow1Image.setVisibility(View.VISIBLE);
                    viewHolder.tableRow2.setTextColor(Color.parseColor("#333333"));
                    viewHolder.tableRow3.setTextColor(Color.parseColor("#333333"));
                    viewHolder.tableRow1Image.setImageResource(rankIcons[i - 1]);
                } else {
                    // For rank 4 and below, the rank shown is the row position, not the entry's
                    // getRowNum value.
                    viewHolder.tableRow1Text.setText(String.valueOf(i));
                }
            }

            viewHolder.tableRow2.setText(listEntity.getUserName());
            viewHolder.tableRow3.setText(listEntity.getDeptName());
            tableContain.addView(view);
        }
    }

    /**
     * Filled by loadDateOptions. Its length of 5 matches the number of months generated, which
     * lets toArray copy into this array.
     */
    private String[] dateLabels = new String[5];

    /**
     * 日期筛选条件，根据当前日期动态添加当前月的前5个月的日期
     */
    public void loadDateOptions() {
        // Lists the five months before the current one, newest first; the current month is not
        // included. When m - i - 1 reaches 0 or less, 12 is added and the year drops by one. For
        // example, with current month 3 the entries are months 2 and 1 of this year, then 12, 11
        // and 10 of the previous year.
        ArrayList<String> date = new ArrayList<>();
        ArrayList<Integer> year = new ArrayList<>();
        ArrayList<Integer> month = new ArrayList<>();
        Date da = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        String curYearMonth = dateFormat.format(da);
        String[] ymd = curYearMonth.split("-");
        int m = Integer.parseInt(ymd[1]);
        int y = Integer.parseInt(ymd[0]);
        for (int i = 0; i < 5; i++) {
            if (m - i - 1 > 0) {
                month.add(m - i - 1);
                year.add(y);
            } else {
                month.add(m - i + 11);
                year.add(y - 1);
            }
            // Months below 10 get a leading zero, both in the label (yyyy年MM月) and in the request
            // value (yyyy-MM-01).
            if (month.get(i) > 9) {
                date.add(year.get(i) + "年" + month.get(i) + "月");
                dateValues.add(year.get(i) + "-" + month.get(i) + "-01");
            } else {
                dateValues.add(year.get(i) + "-0" + month.get(i) + "-01");
                date.add(year.get(i) + "年0" + month.get(i) + "月");
            }
        }
        // Copies the five labels into the existing dateLabels array, which is already shared with
        // the date popup.
        date.toArray(dateLabels);
    }

    @Override
    public void gotPerformanceRankingData(PerformanceRankingV2Bean.DataEntity dataEntity, int type, String label) {
        // A null result leaves the current table and filter labels unchanged and only shows a
        // toast.
        if (dataEntity != null) {
            tableContain.removeAllViews();
            rankingList.clear();
            //对自己的排名特殊处理
            String myRankingStr = dataEntity.getMyranking();
            // The personal ranking row is hidden when the value is blank or equals 未知. Otherwise
            // it shows the value as given.
            if (AppUtils.isBlank(myRankingStr) || "未知".equals(myRankingStr)) {
                myRankingLayout.setVisibility(View.GONE);
            } else {
                myRankingLayout.setVisibility(View.VISIBLE);
                myRanking.setText(myRankingStr);
            }

            // Only the filter that started this request gets its label updated. The initial load
            // uses TYPE_DATE.
            if (type == TYPE_DATE) {
                rankingDateText.setText(label);
            } else if (type == TYPE_AREA) {
                rankingAreaText.setText(label);
            } else if (type == TYPE_DAN) {
                rankingDanText.setText(label);
            }

            // The header entry is added again because the list was cleared above. addTableRows
            // treats index 0 as the header.
            PerformanceRankingV2Bean.DataEntity.ListEntity listEntities = new PerformanceRankingV2Bean.DataEntity.ListEntity();
            listEntities.setRowNum("排名");
            listEntities.setUserName("业务员");
            listEntities.setDeptName("所属分公司");
            rankingList.add(listEntities);
            rankingList.addAll(dataEntity.getList());
            addTableRows(rankingList);
            // The notice stays hidden until the first successful response.
            myRankingNotice.setVisibility(View.VISIBLE);
        } else {
            showToast("暂无数据！");
        }
    }

    /**
     * Holds the views of one inflated table row. Each row gets its own holder, used only while
     * addTableRows fills that row.
     */
    class ViewHolder {
        @BindView(R.id.table_view)
        LinearLayout tableView;
        @BindView(R.id.table_row1_text)
        TextView tableRow1Text;
        @BindView(R.id.table_row1_image)
        ImageView tableRow1Image;
        @BindView(R.id.table_row2)
        TextView tableRow2;
        @BindView(R.id.table_row3)
        TextView tableRow3;
        @BindView(R.id.bottom_line)
        TextView bottomLine;

        ViewHolder(View view) {
            // ButterKnife fills the fields through the generated ViewHolder binding. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void gotDataFail(String msg, int code) {
        // The error code is ignored; only the message is shown.
        showToast(msg);
    }
}
