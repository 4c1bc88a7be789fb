/*
 * Shows a page that confirms a withdrawal. Its title bar hides the left button and shows a right
 * "完成" button that closes the page. initListener fills start_time with the current time and
 * end_time with the same time two days later, both formatted "yyyy-MM-dd HH:mm:ss".
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class WithdrawalToCompleteActivity extends BaseActivity {
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.activity_withdrawal_to_complete)
    LinearLayout activityWithdrawalToComplete;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_withdrawal_to_complete);
        // The @BindView fields are bound here, before super.onCreate, right after the layout is
        // set.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleLeftCustom.setVisibility(View.GONE);
        titleTextCustom.setText("提现");
        titleRightCustom.setVisibility(View.VISIBLE);
        titleRightCustom.setText("完成");
    }

    @OnClick(R.id.title_right_custom)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_right_custom:
                this.finish();
                break;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The current time is formatted and then parsed back, so the Date keeps whole seconds
            // and drops milliseconds.
            date = sdf.parse(getCurrentTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        // Calendar carries the day past the month's end, so day 30 of a 31-day month plus 2
        // becomes day 1 of the next month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 2);
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mDateTime = mSimpleDateFormat.format(calendar.getTime());   //增加后日期

        // start_time reads the clock again, separately from the value used as the base for
        // end_time.
        startTime.setText(getCurrentTime());
        endTime.setText(mDateTime);
    }

    /**
     * Makes a new SimpleDateFormat on each call, so calls don't share a formatter.
     */
    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }
}
