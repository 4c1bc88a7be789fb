/*
 * Edits one field chosen by the "key" extra and hands the edited value back over EventBus rather
 * than as an activity result. initParams shows the one input that matches the key, sets the key as
 * the title and pre-fills the input from "tv_content". The save click validates that input, posts
 * an EventBusBean carrying the same key and the trimmed text, and finishes. All three fields share
 * one event type, so a subscriber must match on the event key.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class LockEditActivity extends BaseActivity {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    /**
     * fieldKey both picks the visible input and becomes the event key posted on save.
     */
    String fieldKey;
    String initialContent;
    @BindView(R.id.input_name)
    ClearEditText inputName;
    @BindView(R.id.input_cardno)
    ClearEditText inputCardno;
    @BindView(R.id.input_carno)
    ClearEditText inputCarno;
    @BindView(R.id.activity_update_friends_name_or_phone)
    LinearLayout activityUpdateFriendsNameOrPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lock_edit);
        super.onCreate(savedInstanceState);
        onPause2();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        fieldKey = getIntent().getStringExtra("key");
        initialContent = getIntent().getStringExtra("tv_content");
        // The key string itself is shown as the page title.
        titleTextCustom.setText(fieldKey);

        // Only these three keys are handled; any other key leaves every input at its layout
        // visibility.
        if (fieldKey.equals("借款人姓名")) {
            inputName.setVisibility(View.VISIBLE);
            inputCardno.setVisibility(View.GONE);
            inputCarno.setVisibility(View.GONE);
            // Blank initial content is skipped; otherwise the cursor is moved to the end of the
            // pre-filled text.
            if (!AppUtils.isBlank(initialContent)) {
                inputName.setText(initialContent);
                inputName.setSelection(initialContent.length());
            }
        } else if (fieldKey.equals("身份证号码")) {
            inputName.setVisibility(View.GONE);
            inputCardno.setVisibility(View.VISIBLE);
            inputCarno.setVisibility(View.GONE);
            if (!AppUtils.isBlank(initialContent)) {
                inputCardno.setText(initialContent);
                inputCardno.setSelection(initialContent.length());
            }
        } else if (fieldKey.equals("车牌号")) {
            inputName.setVisibility(View.GONE);
            inputCardno.setVisibility(View.GONE);
            inputCarno.setVisibility(View.VISIBLE);
            if (!AppUtils.isBlank(initialContent)) {
                inputCarno.setText(initialContent);
                inputCarno.setSelection(initialContent.length());
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                finish();
                break;
            case R.id.title_right_custom:
                EventBusBean bean = new EventBusBean();
                if (fieldKey.equals("借款人姓名")) {
                    // A name that is empty after trimming is refused, and any other text passes.
                    if (inputName.getText().toString().trim().equals("")) {
                        showToast("请输入借款人姓名");
                        return;
                    }
                    bean.setEventKey("借款人姓名");
                    bean.setObject(inputName.getText().toString().trim());
                } else if (fieldKey.equals("身份证号码")) {
                    // ID and plate inputs are checked on the trimmed text by CommonUtils
                    // validators, and the trimmed text is what gets posted.
                    if (!CommonUtils.isValidIdCard(inputCardno.getText().toString().trim())) {
                        showToast("请输入正确的身份证号码");
                        return;
                    }
                    bean.setEventKey("身份证号码");
                    bean.setObject(inputCardno.getText().toString().trim());
                } else if (fieldKey.equals("车牌号")) {
                    if (!CommonUtils.isValidPlateNumber(inputCarno.getText().toString().trim())) {
                        showToast("请输入正确的车牌号");
                        return;
                    }
                    bean.setEventKey("车牌号");
                    bean.setObject(inputCarno.getText().toString().trim());
                }

                // With a key that matched no branch, the bean is posted without either setter
                // having been called.
                EventBus.getDefault().post(bean);

                finish();
                break;
        }
    }

}
