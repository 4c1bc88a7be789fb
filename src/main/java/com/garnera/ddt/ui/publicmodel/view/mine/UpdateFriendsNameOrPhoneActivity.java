/*
 * Lets the user edit either a friend's remark name or phone number, picked by the "title" extra
 * that comes with the Intent. The matching input box is shown and pre-filled, and the other is
 * hidden. Clicking the right title button checks the input and passes it, with the friend id, to
 * the presenter, which answers through onUpdateFriendsSuccess or onUpdateFriendsFail. On success
 * an EventBus event keyed "updateName" or "updatePhone" carries the new value out, and the page
 * closes. A TextWatcher shows the phone in 3-4-4 groups with spaces, and those spaces are stripped
 * again before sending.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.garnera.ddt.bean.UpdateFriendsBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.UpdateFriendsManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.UpdateFriendsContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.UpdateFriendsPresenterCompl;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class UpdateFriendsNameOrPhoneActivity extends BaseActivity<UpdateFriendsPresenterCompl, UpdateFriendsManager>
        implements DialogView, Retryable, UpdateFriendsContact.IView {

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.title_right_custom)
    TextView titleRightCustom;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.activity_update_friends_name_or_phone)
    LinearLayout activityUpdateFriendsNameOrPhone;
    @BindView(R.id.input_name)
    ClearEditText inputName;
    @BindView(R.id.input_phone)
    ClearEditText inputPhone;

    /**
     * title picks the mode by exact comparison with "修改备注" or "修改电话" in setupInputView, onClick
     * and onUpdateFriendsSuccess, so all three must use the same text; nickName and phone are the
     * starting values from the Intent.
     */
    private String title, nickName, phone;
    /**
     * Set in onClick and read again in onUpdateFriendsSuccess, so the posted event carries exactly
     * the values that were sent.
     */
    String newName, newPhone;
    /**
     * Falls back to 0 when the Intent has no "id" extra.
     */
    private int friendId;
    /**
     * Written in beforeTextChanged and compared with currentLength in afterTextChanged to tell
     * typing from deleting.
     */
    private int previousLength;//编辑框之前的长度
    private int currentLength;//编辑框当前长度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_update_friends_name_or_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // presenter and model are inherited from BaseActivity; this links the presenter to this
        // view so its callbacks reach onUpdateFriendsSuccess and onUpdateFriendsFail.
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        //读取前一个页面传来的数据
        readIntentData();
        //初始化输入框界面
        setupInputView();
    }

    private void readIntentData() {
        Intent intent = getIntent();
        friendId = intent.getIntExtra("id",0);
        nickName = intent.getStringExtra("nickName");
        phone = intent.getStringExtra("phone");
        title = intent.getStringExtra("title");
        // The passed title is both shown in the title bar and used as the mode switch.
        titleTextCustom.setText(title);
    }

    /**
     * 初始化输入框界面
     */
    private void setupInputView() {
        // title must be non-null here; if it matches neither string, neither box's visibility is
        // changed.
        if (title.equals("修改备注")){
            inputName.setText(nickName);
            inputName.setVisibility(View.VISIBLE);
            inputPhone.setVisibility(View.GONE);
            // The cursor is put after the pre-filled name, and this is skipped when the name is
            // blank.
            if (!AppUtils.isBlank(nickName))
                inputName.setSelection(nickName.length());
        }else if (title.equals("修改电话")){
            // formatPhone needs a phone of at least 7 characters, so a null or short phone is
            // shown as it is.
            String phoneTeam = (phone != null && phone.length() >= 7) ? formatPhone(phone) : phone;
            inputPhone.setText(phoneTeam);
            inputName.setVisibility(View.GONE);
            inputPhone.setVisibility(View.VISIBLE);
            // The cursor goes at the end of the shown text, e.g. "13800001111" (11) shows as
            // "138 0000 1111", so the cursor is at 13.
            if (!AppUtils.isBlank(phone))
                inputPhone.setSelection(phoneTeam.length());//包括了格式化插入的空格
        }

    }

    @Override
    @OnClick({R.id.title_left_custom, R.id.title_right_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_custom:
                closeActivity();
                break;
            case R.id.title_right_custom://向服务端发出请求 修改好友的信息
                newName = inputName.getText().toString().trim();//获取新的昵称
                // Spaces added by the formatter are removed, so "138 0000 1111" is sent as
                // "13800001111".
                newPhone = inputPhone.getText().toString().trim().replace(" ","");//获取新的电话
                // Two separate ifs rather than else-if, but only one title can match, so at most
                // one request is sent per click; each failed check shows a toast and returns
                // before showLoading.
                if (title.equals("修改备注")){
                    if (newName.equals("")){
                        showToast("备注名不能为空");
                        return;
                    }else if (CommonUtils.containsInvalidXmlChar(newName)){
                        showToast("不能输入表情符号");
                        return;
                    }else {
                        showLoading();
                        // Only the name is given; the phone slot is passed as null.
                        presenter.UpdateFriendsListener(friendId,newName,null);
                    }
                }
                if (title.equals("修改电话")){
                    if (newPhone.equals("")){
                        showToast("联系电话不能为空");
                        return;
                    }else if (!CommonUtils.isValidPlateOrPhone(newPhone)){
                        showToast("请输入正确的手机号码");
                        return;
                    }else {
                        showLoading();
                        // Only the phone is given; the name slot is passed as null.
                        presenter.UpdateFriendsListener(friendId,null,newPhone);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        /*
            对手机号码编辑框进行格式化(3 4 4)的格式
         */
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                currentLength = length;
                if (currentLength > previousLength) {//添加文本时长度变长
                    if (length == 4 || length == 9) {
                        CharSequence cahr = s.subSequence(length - 1, length);
                        String firstPart = s.subSequence(0, length - 1) + " ";
                        inputPhone.setText(firstPart + cahr);
                        inputPhone.setSelection(length + 1);

                    }
                }else if (previousLength>currentLength){//删除文本时长度变短
                    if (length == 4){
                        inputPhone.setText(s.subSequence(0,3));
                        inputPhone.setSelection(3);
                    }else if (length == 9){
                        inputPhone.setText(s.subSequence(0,8));
                        inputPhone.setSelection(8);
                    }

                }
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onUpdateFriendsSuccess(UpdateFriendsBean updateFriendsBean) {
        stopRefreshing();
        //传递消息  通知页面刷新数据
        EventBusBean busBean = new EventBusBean();
        // The event key and value follow the same mode as the request, so listeners get the name
        // or the space-free phone that was sent.
        if (title.equals("修改备注")){
            busBean.setEventKey("updateName");
            busBean.setObject(newName);
        }else if(title.equals("修改电话")){
            busBean.setEventKey("updatePhone");
            busBean.setObject(newPhone);
        }
        EventBus.getDefault().post(busBean);
        // The event is posted before finishing, so listeners are notified while this page still
        // exists.
        this.finish();
    }

    @Override
    public void onUpdateFriendsFail(String msg, int code) {
        // On failure the page stays open with the user's input, so they can change it and send
        // again; the message comes from the presenter.
        stopRefreshing();
        showToast(msg);
    }

    @Override
    public void retry() {

    }

    private void closeActivity(){
        this.finish();
    }

    /**
     * Needs at least 7 characters; splits at 3 and 7, so "13800001111" gives "138 0000 1111" and
     * "1380000" gives "138 0000 " with an empty last group.
     */
    private String formatPhone(String myphone) {
        StringBuilder phone = new StringBuilder();
        CharSequence first = myphone.subSequence(0, 3);
        CharSequence second = myphone.subSequence(3, 7);
        CharSequence thirde = myphone.subSequence(7, myphone.length());
        phone.append(first).append(" ").append(second).append(" ").append(thirde);
        return phone.toString();
    }
}
