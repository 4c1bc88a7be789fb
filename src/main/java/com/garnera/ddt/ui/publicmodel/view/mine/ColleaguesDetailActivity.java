/*
 * Shows a colleague's avatar, name and phone number taken from the launching intent. Tapping the
 * name or phone row opens an edit screen through Navigator with the record id. The edited value
 * comes back as an EventBus event keyed "updateName" or "updatePhone", which updates the text
 * views. The screen also adds itself to ActivityStack when it starts.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CircleImageView;

public class ColleaguesDetailActivity extends BaseActivity
        implements DialogView, Retryable {

    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.activity_colleagues_detail)
    LinearLayout activityColleaguesDetail;

    /**
     * Values read from the intent extras; the strings stay null when an extra is absent.
     */
    private String icon, nickName, phone;
    /**
     * Both default to 0 when the extra is missing; id is the one passed to the edit screen.
     */
    private int id, friendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_colleagues_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        titleTextCustom.setText("同行详情");
        ActivityStack.getInstance().add(ColleaguesDetailActivity.this);
        // Extras must be loaded before showInfo, which reads the fields they fill.
        loadIntentExtras();
        showInfo();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        friendId = intent.getIntExtra("friendId", 0);
        id = intent.getIntExtra("id", 0);
        icon = intent.getStringExtra("icon");
        nickName = intent.getStringExtra("nickName");
        phone = intent.getStringExtra("phone");
    }

    private void showInfo() {
        AppUtils.loadImage(context, head, icon, R.drawable.default_photo);
        // With a blank nickname only nameTv gets the placeholder; name stays empty, so the name
        // edit screen is then opened with an empty string.
        if (!AppUtils.isBlank(nickName)) {
            nameTv.setText(nickName);
            name.setText(nickName);
        } else {
            nameTv.setText("未知用户");
        }
        if (!AppUtils.isBlank(phone)) {
            // Numbers of 7 or more characters are spaced by formatPhone; shorter ones are shown as
            // given, which also keeps formatPhone away from the substring calls that would throw.
            phoneTv.setText(phone.length() >= 7 ? formatPhone(phone) : phone);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void retry() {

    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.name_layout, R.id.phone_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
            case R.id.name_layout:
                Navigator.openUpdateFriendsNameOrPhone(ColleaguesDetailActivity.this, id, name.getText().toString(), null, "修改备注");
                break;
            case R.id.phone_layout:
                // Spaces are removed, so "138 1234 5678" is passed on as "13812345678".
                Navigator.openUpdateFriendsNameOrPhone(ColleaguesDetailActivity.this, id, null, phoneTv.getText().toString().replace(" ", ""), "修改电话");
                break;
        }
    }

    private void closeActivity() {
        this.finish();
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        // The two keys are checked separately; any other key leaves the views unchanged.
        String key = eventBusBean.getEventKey();
        if (key.equals("updateName")) {
            nameTv.setText(eventBusBean.getObject().toString());
            name.setText(eventBusBean.getObject().toString());
            showToast("保存成功");
        }
        if (key.equals("updatePhone")) {
            // The new phone is shown as sent, without the spacing formatPhone adds.
            phoneTv.setText(eventBusBean.getObject().toString());
            showToast("保存成功");
        }
    }

    /**
     * Splits as 3, 4 and the rest, so "13812345678" gives "138 1234 5678"; exactly 7 characters
     * leave an empty last group after a trailing space.
     */
    private String formatPhone(String phone) {
        StringBuilder sb = new StringBuilder();
        sb.append(phone.substring(0, 3)).append(" ").append(phone.substring(3, 7)).append(" ").append(phone.substring(7, phone.length()));
        return sb.toString();
    }
}
