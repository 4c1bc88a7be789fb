/*
 * Shows a help screen with a title, a version line and four tappable entries: contact service,
 * feedback, user agreement and back. Contact service opens a confirm dialog, and confirming it,
 * reported through onDialogConfirm, opens the phone dialer. Back, from either the title button or
 * the system key, just finishes the activity.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.PreferenceUtils;

public class HelpActivity extends BaseActivity implements DialogView {


    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;
    @BindView(R.id.version_name)
    TextView versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_help);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        titleTextCustom.setText("帮助");
        // For example, version name 1.2.0 and a stored zipCode of 3 give "V 1.2.0-3".
        versionName.setText("V " + AppUtils.getVersionName(this) + "-" + PreferenceUtils.getIntPref(this, "zipCode"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.contact_service, R.id.title_left_custom, R.id.user_feedback, R.id.user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_service:
                // The 1 passed here is the request code that onDialogConfirm checks before it
                // dials.
                CommonUtils.showConfirmDialog(this, "客服电话", "0755-12345678",
                        "拨打", "取消", 1, true);
                break;
            case R.id.user_feedback:
                // Feedback opens only when the device is online and redirectIfNotLoggedIn returns
                // false; when it returns true, this method opens nothing.
                if (AppUtils.getInstance().isNetworkOffline()) return;
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(HelpActivity.this.context)) {
                    Navigator.openFeedBack(this);
                }
                break;
            case R.id.user_agreement:
                startActivity(new Intent(this, OtherActivity.class).putExtra("url", "view/help/protocol.html"));
                break;
            case R.id.title_left_custom:
                closePage();
                break;

        }
    }


    @Override
    public void onDialogConfirm(int reqCode) {
        super.onDialogConfirm(reqCode);
        // Opens the dialer only when the request code is 1; ACTION_DIAL needs no permission.
        if (reqCode != 1) {
            return;
        }
        //打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "075512345678"));
        // setFlags replaces any flags already on the intent with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDialogDismiss(int reqCode) {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closePage ends the activity the same way the title
        // back button does.
        closePage();
    }


    private void closePage() {
        finish();
    }
}
