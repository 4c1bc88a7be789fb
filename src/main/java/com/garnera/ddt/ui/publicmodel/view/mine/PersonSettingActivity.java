/*
 * Shows the account settings screen, with the avatar and phone taken from the user object passed
 * in the Intent, plus entries for changing the phone, password and avatar and for logging out.
 * initParams reads the user and registers with ActivityStack, initListener hands the user to the
 * presenter, and onDestroy unregisters. Logout and avatar upload go through the presenter with a
 * loading indicator; their callbacks clear the token or refresh the avatar, then notify all
 * ActivityStack observers. The activity is its own DialogView, so the logout confirmation arrives
 * in onDialogConfirm, keyed by DIALOG_LOGOUT_CODE.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UpdateUserHeadBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.PersonSettingManager;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PersonSettingContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PersonSettingPresenterCompl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.widget.CircleImageView;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class PersonSettingActivity extends BaseActivity<PersonSettingPresenterCompl, PersonSettingManager>
        implements DialogView, Retryable, PersonSettingContact.IView {

    /**
     * REQUEST_PICK_IMAGE is passed to the image picker and checked in onActivityResult.
     * DIALOG_LOGOUT_CODE is passed to the confirm dialog and comes back as the type in
     * onDialogConfirm.
     */
    private static final int REQUEST_PICK_IMAGE = 999;
    private static final int DIALOG_LOGOUT_CODE = 1;
    @BindView(R.id.person_icon)
    CircleImageView personIcon;

    @BindView(R.id.person_phone)
    TextView personPhone;

    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @BindView(R.id.title_left_custom)
    TextView titleLeftCustom;

    private UserCenterBean.DataBean userInfo;

    /**
     * Path of the last picked image, kept so onUpdateUserHeadSuccess can show the local file after
     * the upload succeeds.
     */
    private String picPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personsetting);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        titleTextCustom.setText("个人设置");
        userInfo = (UserCenterBean.DataBean) getIntent().getSerializableExtra("user");
        ActivityStack.getInstance().register(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        presenter.setUserInfo(userInfo);
    }

    @Override
    @OnClick({R.id.user_phone_change, R.id.logout_commit, R.id.person_logo_change, R.id.person_password_change, R.id.title_left_custom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom://返回
                exitPage();
                break;
            case R.id.person_logo_change://更换头像
                // Asks for one image with REQUEST_PICK_IMAGE; the other arguments are picker
                // options passed as they stand.
                Navigator.pickImages(this, true, 1, true, REQUEST_PICK_IMAGE,2);
                break;
            case R.id.person_password_change://密码修改
                Navigator.openModifyLoginPwd(context);
                break;
            case R.id.logout_commit://退出登录确认
                CommonUtils.showConfirmDialog(this, "", "是否确定退出当前账号",
                        "退出", "取消", DIALOG_LOGOUT_CODE, true);
                break;
            case R.id.user_phone_change:
                Navigator.openResetPhoneStep1(context, userInfo.getUserPhone());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogConfirm(int type) {
        // The base handler runs first, and only the logout code starts a request here.
        super.onDialogConfirm(type);
        switch (type) {
            case DIALOG_LOGOUT_CODE:
                showLoading();
                presenter.userLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogDismiss(int type) {

    }

    @Override
    public void retry() {
        // Retry refetches the home-page info; on success that data is saved and passed to the
        // presenter again.
        presenter.getUserHomePageInfo();
    }

    @Override
    public void setUserInfo(UserCenterBean.DataBean userInfo) {
        // A null user leaves the avatar and phone as laid out.
        if (userInfo != null) {
            AppUtils.loadImage(context, personIcon, userInfo.getIconPath(), R.drawable.default_photo);
            personPhone.setText(userInfo.getUserPhone());
        }
    }

    @Override
    public void onUserLogoutSuccess(ModelBean modelBean) {
        // The token is cleared before the notification, so observers that react to it run after
        // the session is gone.
        AppUtils.getInstance().clearToken();
        ActivityStack.getInstance().notifyAllObservers();
        finish();
    }

    @Override
    public void onUserLogoutFail(String failMsg, int code) {
        // Code -1 closes the screen without a message; any other failure shows the text and keeps
        // the screen open.
        if(code == -1){
            finish();
        } else {
            showToast(failMsg);
        }
    }

    @Override
    public void onGetUserHomePageInfoSuccess(UserCenterBean userCenterBean) {
        // The fresh data is saved, replaces userInfo and goes back to the presenter, just as
        // initListener does with the Intent copy.
        AppUtils.saveUserInfo(userCenterBean);
        userInfo = userCenterBean.getData();
        presenter.setUserInfo(userInfo);
    }

    @Override
    public void onGetUserHomePageInfoFail(String failMsg, int code) {
        showToast(failMsg);
    }

    @Override
    public void onUpdateUserHeadSuccess(UpdateUserHeadBean data) {
        // Loads the local file held in picPath rather than a server URL; dontAnimate skips Glide's
        // transition.
        Glide.with(context)
                .load(new File(picPath))
                .dontAnimate()
                .into(personIcon);
        ActivityStack.getInstance().notifyAllObservers();
    }

    @Override
    public void onUpdateUserHeadFail(String failMsg, int code) {
        showToast(failMsg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            // Only the first picked image is used, and an empty or missing list does nothing.
            ArrayList<ImageFile> imageFileList = data.getParcelableArrayListExtra("ResultPickImage");

            if (imageFileList != null && imageFileList.size() > 0) {
                picPath = imageFileList.get(0).getPath();
                String fileName = new File(picPath).getName();
                String sessionToken = AppUtils.getInstance().getSessionToken();
                // The image is decoded with downsampling, compressed through compressToMaxKb with
                // a 1024 limit, and sent as Base64 together with the file name and session token.
                Bitmap bitmap = BitmapUtil.decodeSampledBitmap(picPath);
                Bitmap res = BitmapUtil.compressToMaxKb(bitmap, 1024.0f);
                String pic = BitmapUtil.toBase64(res);
                DebugLog.warn(logTag, "picPath = " + picPath);
                DebugLog.warn(logTag, "fileName = " + fileName);
                showLoading();
                presenter.updateUserHead(fileName,sessionToken,pic);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in initParams.
        ActivityStack.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // System back and the title back view both go through exitPage.
        this.exitPage();
    }

    private void exitPage(){
        finish();
    }
}
