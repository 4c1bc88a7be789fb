/*
 * Lets the user view, change, save and delete a repayment reminder. On start it queries the saved
 * reminder: the reply fills the three labels and the reminderParams map, or, when none exists,
 * shows placeholders and sets reminderId to -1. Each picker writes its value into reminderParams
 * under aheadRemindDays, remindTime or overdue, and sets isEdited when the shown text changes.
 * Saving sends the whole map and deleting sends the reminder id; the two confirm dialogs are told
 * apart by discardCode and deleteCode, and a successful save or delete closes every activity in
 * ActivityStack.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.RepaymentReminderJson;
import com.garnera.ddt.ui.publicmodel.model.minepage.RepayReminderManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RepayReminContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RepayReminderPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.NumberPickerPopup;
import com.garnera.ddt.widget.TimePopupWindow;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

public class RepaymentReminderActivity extends BaseActivity<RepayReminderPresenterCompl, RepayReminderManager>
        implements DialogView, RepayReminContact.IView {


    /**
     * Request codes passed to the CommonUtils dialogs and matched again in onDialogConfirm and
     * onDialogDismiss, so the two must differ.
     */
    private static final int discardCode = 100;
    private static final int deleteCode = 101;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.reminder_day)
    TextView reminderDay;
    @BindView(R.id.reminder_time)
    TextView reminderTime;
    @BindView(R.id.late_days)
    TextView lateDays;
    @BindView(R.id.reminder_delete)
    TextView reminderDelete;
    /**
     * Request body for setReminder. It is filled by the query reply and by the pickers, and values
     * are never removed from it.
     */
    private HashMap<String, Object> reminderParams = new HashMap<>();
    /**
     * Id of the saved reminder, or -1 when the query found none; it is 0 until the query reply
     * arrives.
     */
    private int reminderId;
    /**
     * Set only when a picker changes a label's text; it blocks saving when nothing was edited and
     * triggers the discard prompt on exit.
     */
    private boolean isEdited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repayment_reminder);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("还款提醒设置");
        titleRightCustom.setVisibility(View.VISIBLE);
        titleRightCustom.setText("保存");

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The query starts as soon as the listeners are set up, so the labels and reminderParams
        // are filled before the user edits.
        showLoading();
        presenter.queryReminder();
    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom, R.id.reminder_day, R.id.reminder_time, R.id
            .late_days, R.id.reminder_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                confirmExit();
                break;
            case R.id.title_right_custom:
                // Nothing is sent unless checkInput passes, and the tracking event is recorded
                // only for an actual save request.
                if (checkInput()) {
                    showLoading();
                    presenter.setReminder(reminderParams);

                    ZhugeSDK.getInstance().track(RepaymentReminderActivity.this, "还款提醒设置入口-保存按钮");
                }
                break;
            case R.id.reminder_day:

                NumberPickerPopup numberPickerPopup = new NumberPickerPopup(RepaymentReminderActivity.this, new
                        NumberPickerPopup.NumberSelectListener() {
                            @Override
                            public void onValueSelected(int value) {
                                // The value is stored even when unchanged, but isEdited only flips
                                // if the label text changes: with "3天" shown, choosing 3 leaves it
                                // alone and choosing 5 sets it. The placeholder never matches, so
                                // the first pick always counts as an edit.
                                String days = String.valueOf(value) + "天";
                                reminderParams.put("aheadRemindDays", value);
                                if (!days.equals(reminderDay
                                        .getText().toString())) {
                                    isEdited = true;
                                }
                                reminderDay.setText(days);
                            }
                        });
                numberPickerPopup.showAtLocation((View) findViewById(R.id.main), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                ZhugeSDK.getInstance().track(RepaymentReminderActivity.this, "还款提醒设置入口-提前提醒天数选择框");
                break;
            case R.id.reminder_time:
                TimePopupWindow timePopupWindow = new TimePopupWindow(RepaymentReminderActivity.this, new
                        TimePopupWindow.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelected(String date) {
                                // Same rule as the day picker: the time is always stored, and
                                // isEdited is set only when the shown time changes.
                                String time = String.valueOf(date);
                                reminderParams.put("remindTime", date);

                                if (!time.equals(reminderTime
                                        .getText().toString())) {
                                    isEdited = true;
                                }
                                reminderTime.setText(time);
                            }
                        });
                timePopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                ZhugeSDK.getInstance().track(RepaymentReminderActivity.this, "还款提醒设置入口-提醒时间选择框");
                break;
            case R.id.late_days:
                NumberPickerPopup numberPickerPop = new NumberPickerPopup(RepaymentReminderActivity.this, new
                        NumberPickerPopup.NumberSelectListener() {
                            @Override
                            public void onValueSelected(int value) {
                                String days = String.valueOf(value) + "天";
                                // Overdue days are optional because checkInput does not require
                                // this key, so a save can go out without it when no reminder was
                                // loaded.
                                reminderParams.put("overdue", value);
                                if (!days.equals(lateDays
                                        .getText().toString())) {
                                    isEdited = true;
                                }
                                lateDays.setText(days);
                            }
                        });
                numberPickerPop.showAtLocation((View) findViewById(R.id.main), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                ZhugeSDK.getInstance().track(RepaymentReminderActivity.this, "还款提醒设置入口-逾期天数（超过）选择框");
                break;
            case R.id.reminder_delete:
                CommonUtils.showConfirmDialog(this, "", "是否确定删除还款提醒设置？", "确定", "取消", deleteCode, true);
                ZhugeSDK.getInstance().track(RepaymentReminderActivity.this, "还款提醒设置入口-删除按钮");
                break;
        }
    }


    private boolean checkInput() {
        // Checks run in order: advance days present, remind time present, then at least one edit;
        // the first failing check shows its toast and returns false.
        boolean legal = false;
        if (!reminderParams.containsKey("aheadRemindDays")) {
            showToast("请设置提前提醒天数");
        } else if (!reminderParams.containsKey("remindTime")) {
            showToast("请设置提醒时间");
        } else if (!isEdited) {
            showToast("请编辑后再保存！");
        } else {
            legal = true;
        }
        return legal;
    }

    @Override
    public void onDialogConfirm(int requestCode) {
        // The base class sees the code first. Discard then closes the screen, and delete sends the
        // stored id as a string, for example 42 becomes "42", or shows a toast when the id is -1.
        super.onDialogConfirm(requestCode);
        switch (requestCode) {
            case discardCode:
                finish();
                break;
            case deleteCode:
                if (reminderId != -1) {
                    showLoading();
                    presenter.deleteReminder("id", reminderId + "");
                } else {
                    showToast("未查询到！");
                }
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {
        // Cancelling either dialog leaves the screen as it is.
        switch (requestCode) {
            case discardCode:
                break;
            case deleteCode:
                break;
        }
    }

    @Override
    public void onSetReminderSuccess(ModelBean result) {
        this.showToast("设置成功");
        // finishAll closes the activities ActivityStack tracks, then finish closes this one.
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Override
    public void onSetReminderFail(String msg, int code) {
        this.showToast(msg);
    }

    @Override
    public void onQueryReminderSuccess(RepaymentReminderJson result) {
        if (result.getData() != null) {
            RepaymentReminderJson.DataEntity reminderJson = result.getData();
            reminderDelete.setVisibility(View.VISIBLE);
            reminderId = reminderJson.getId();
            reminderDay.setText(String.valueOf(reminderJson.getAheadRemindDays()) + "天");
            reminderTime.setText(String.valueOf(reminderJson.getRemindTime()));
            lateDays.setText(String.valueOf(reminderJson.getOverdue()) + "天");
            // Loaded values go into reminderParams so an edit to just one field still sends all
            // three.
            reminderParams.put("aheadRemindDays", reminderJson.getAheadRemindDays());
            reminderParams.put("remindTime", reminderJson.getRemindTime());
            reminderParams.put("overdue", reminderJson.getOverdue());
        } else {
            // no reminder saved yet
            reminderDelete.setVisibility(View.GONE);
            // -1 makes a delete confirm show the not-found toast instead of sending a request.
            reminderId = -1;
            reminderDay.setText("请选择");
            reminderTime.setText("请选择");
            lateDays.setText("选填");
        }

    }

    @Override
    public void onQueryReminderFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void onDeleteReminderSuccess(ModelBean result) {
        this.showToast("删除完成");
        ActivityStack.getInstance().finishAll();
        finish();
    }

    @Override
    public void onDeleteReminderFail(String msg, int code) {
        this.showToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-changes check as the title back button instead of
        // closing right away.
        confirmExit();
    }

    private void confirmExit() {
        // With edits pending, the discard dialog asks first and finish happens in onDialogConfirm;
        // otherwise the screen closes at once.
        if (isEdited) {
            CommonUtils.showConfirmDialog(RepaymentReminderActivity.this, "", "您编辑的内容还未保存，是否放弃？", "放弃", "取消", discardCode, true);
        } else {
            finish();
        }
    }
}
