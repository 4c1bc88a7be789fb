/*
 * Collects a lock-order request (channel manager, commission rate, borrower name, ID number and
 * plate number) and submits it through the presenter. Row taps open an edit screen or the
 * colleague list. Values come back through onEventMainThread, keyed by the same strings sent out,
 * and are written into the row text views. onClick validates those text views in a fixed order
 * before calling lockPageRequest, and the presenter answers through onLockPageSuccess or
 * onLockPageFail. On status 4, the two static helpers turn the returned timestamp plus seven days
 * into a remaining-time message.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.LockPageBean;
import com.garnera.ddt.bean.LockPageManagerBean;
import com.garnera.ddt.ui.cheyidai.examine.model.LockPageManager;
import com.garnera.ddt.ui.cheyidai.examine.presenter.LockPageContact;
import com.garnera.ddt.ui.cheyidai.examine.presenter.LockPagePresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.mine.MyColleaguesActivity;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.DecimalInputFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 *
 *          Description: 锁单
 */
public class LockPageActivity extends BaseActivity<LockPagePresenterCompl, LockPageManager> implements LockPageContact.IView {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.channel_manager_tv)
    TextView channelManagerTv;
    @BindView(R.id.channel_manager_layout)
    LinearLayout channelManagerLayout;
    @BindView(R.id.commission_rate_edit)
    EditText commissionRateEdit;
    @BindView(R.id.commission_rate_layout)
    LinearLayout commissionRateLayout;
    @BindView(R.id.borrower_name_tv)
    TextView borrowerNameTv;
    @BindView(R.id.borrower_name_layout)
    LinearLayout borrowerNameLayout;
    @BindView(R.id.cardno_tv)
    TextView cardnoTv;
    @BindView(R.id.cardno_layout)
    LinearLayout cardnoLayout;
    @BindView(R.id.carno_tv)
    TextView carnoTv;
    @BindView(R.id.carno_layout)
    LinearLayout carnoLayout;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    /**
     * Uid of the picked channel manager, set only by a "lockPage" event. It stays 0 until one
     * arrives and is sent as a decimal string on commit.
     */
    int channelManagerUid;

    @Override
    public void onEventMainThread(EventBusBean event) {
        // Each key is checked separately. The three text keys are the same labels onClick passes
        // to Navigator.openLockEdit, so an event carrying one of them fills the matching row.
        String eventKey = event.getEventKey();
        if (eventKey.equals("lockPage")) {
            // For "lockPage" the payload is cast to LockPageManagerBean, and both uid and display
            // name are taken from it.
            LockPageManagerBean LockPageBean = (LockPageManagerBean) event.getObject();
            channelManagerUid = LockPageBean.getUid();
            channelManagerTv.setText(LockPageBean.getName());
        }
        if (eventKey.equals("借款人姓名")) {
            borrowerNameTv.setText(event.getObject().toString());
        }
        if (eventKey.equals("身份证号码")) {
            cardnoTv.setText(event.getObject().toString());
        }
        if (eventKey.equals("车牌号")) {
            carnoTv.setText(event.getObject().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_lock_page);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Hands this view and the model to the presenter; lockPageRequest in onClick relies on
        // this having run.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("立即转介绍");
        // Typing is limited through DecimalInputFilter with 5.00, and onClick separately rejects
        // any parsed value above 5.
        commissionRateEdit.setFilters(new InputFilter[]{new DecimalInputFilter(5.00)});
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }


    @Override
    @OnClick({R.id.title_left_custom, R.id.borrower_name_layout, R.id.cardno_layout, R.id.carno_layout, R.id.channel_manager_layout, R.id.commit_btn, R.id.commission_rate_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.borrower_name_layout:
                Navigator.openLockEdit(this, "借款人姓名", borrowerNameTv.getText().toString());
                break;
            case R.id.cardno_layout:
                Navigator.openLockEdit(this, "身份证号码", cardnoTv.getText().toString());
                break;
            case R.id.carno_layout:
                Navigator.openLockEdit(this, "车牌号", carnoTv.getText().toString());
                break;
            case R.id.channel_manager_layout:
                // The "lockPage" extra matches the event key handled in onEventMainThread, which
                // is where the chosen manager's uid and name come back.
                Intent intent = new Intent(this, MyColleaguesActivity.class);
                intent.putExtra("lockPage", "1");
                startActivity(intent);
                break;
            case R.id.commit_btn:
                String commissionRate = commissionRateEdit.getText().toString();
                String borrowerName = borrowerNameTv.getText().toString();
                String cardno = cardnoTv.getText().toString();
                String carno = carnoTv.getText().toString();
                // Checks run in this order and only the first failure is shown. For example, an
                // empty manager together with an empty rate shows only the manager message. A rate
                // of exactly 5 passes, while 5.01 is rejected.
                if (channelManagerTv.getText().toString().equals("")) {
                    showToast("请选择渠道经理");
                } else if (commissionRate.equals("")) {
                    showToast("请输入佣金比率");
                } else if (Double.parseDouble(commissionRate) > 5) {
                    showToast("佣金比率最多不能超过5%");
                } else if (borrowerName.equals("")) {
                    showToast("请输入借款人姓名");
                } else if (cardno.equals("")) {
                    showToast("请输入身份证号码");
                } else if (carno.equals("")) {
                    showToast("请输入车牌号");
                } else {
                    // The request is sent only when every check passes, with the uid turned into a
                    // string by concatenation.
                    showLoading();
                    presenter.lockPageRequest(channelManagerUid + "", commissionRate, borrowerName, cardno, carno);
                }
                break;
        }
    }

    @Override
    public void onLockPageSuccess(LockPageBean lockPageBean) {
        // With status 4, data is parsed as a yyyy-MM-dd HH:mm:ss start time and a blocking dialog
        // is shown. Any other status shows the message and closes the screen.
        if (lockPageBean.getStatus() == 4) {
            Calendar calendar = new GregorianCalendar();
            SimpleDateFormat sSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date registerDate = null;
            try {
                registerDate = sSdf.parse(lockPageBean.getData().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(registerDate);
            // Adding 7 to the day field relies on the calendar being lenient. Day 28 plus 7
            // becomes day 35, which rolls into the following month.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 7);
            String endDate = sSdf.format(calendar.getTime());
            // The end time is formatted back to text because secondsUntil takes a string. The
            // result is negative once that end time has passed.
            int second = secondsUntil(endDate);

            CommonUtils.showConfirmDialogForActivity(this, new DialogView() {
                @Override
                public void onDialogConfirm(int type) {
                }

                @Override
                public void onDialogDismiss(int type) {
                }
            }, "无法锁单", "当前借款人已被其他同行锁单，预计保护期剩余" + formatRemaining(second) + ",您可在保护期之后尝试重新提交", "我知道了", "", 0, true);
        }else {
            showToast(lockPageBean.getMessage());
            finish();
        }
    }

    @Override
    public void onLockPageFail(String msg, int status) {
        // Only the message is shown. The status is ignored and the screen stays open, so the form
        // can be submitted again.
        showToast(msg);
    }

    /**
     * 计算当前时间距离目标时间的秒数差
     */
    public static int secondsUntil(String dd) {
        // The millisecond difference divided by 1000 truncates toward zero: 1500 ms ahead gives 1
        // and 1500 ms past gives -1. An unparseable string leaves the result at 0.
        SimpleDateFormat inputTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int second = 0;
        try {
            Date Time = new Date();
            Date Timeto = inputTime.parse(dd);
            second = (int) ((Timeto.getTime() - Time.getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * 将秒数格式化成直观的字符串
     */
    public static String formatRemaining(int seconds) {
        // For 90061 seconds: days 1, hours 3661/3600 = 1, minutes 61/60 = 1, giving "1天1小时1分".
        // Leftover seconds are computed but not appended. Zero gives "0天0小时0分" and any negative
        // value gives "已过期".
        StringBuilder sb = new StringBuilder();
        if (seconds >= 0) {
            long days = seconds / 86400;
            long hours = (seconds % 86400) / 3600;
            long minutes = (seconds % 3600) / 60;
            long remainSeconds = seconds % 60;
            sb.append(days).append("天").append(hours).append("小时").append(minutes).append("分");
        } else {
            sb.append("已过期");
        }
        return sb.toString();
    }
}
