/*
 * A screen of sales tools with a business-card entry and a funny-pictures entry. Both the title
 * back button and the system back key close the screen through finishPage. The business-card entry
 * opens only for a logged-in, online user whose profile data is present. The picture entry always
 * opens its web page. Each entry records an analytics event once the screen has been opened.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.util.AppUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

public class PromoteBusinessActivity extends BaseActivity {
    @BindView(R.id.title_text_custom)
    TextView titleTextCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_promote_business);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initParams() {
        titleTextCustom.setText("展业神器");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.title_left_custom, R.id.business_card, R.id.odd_photos})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_custom:
                finishPage();
                break;
            //名片
            case R.id.business_card:
                // Continues only when redirectIfNotLoggedIn returns false, then requires the
                // network check and a non-null user profile. If any check fails, nothing opens and
                // nothing is tracked.
                if (!AppUtils.getInstance().redirectIfNotLoggedIn(context)) {
                    if (!AppUtils.getInstance().isNetworkOffline()) {
                        if (AppUtils.getUserInfo() != null && AppUtils.getUserInfo().getData() != null) {
                            // The uid is turned into a string. The myBusinessCard tag is passed to
                            // BusinessCardActivity.start alongside it.
                            BusinessCardActivity.start(this, AppUtils.getUserInfo().getData().getUid() + "", "myBusinessCard");
                            ZhugeSDK.getInstance().track(this,"展业神器入口-展业名片");
                        }
                    }
                }
                break;
            //奇闻趣图
            case R.id.odd_photos:
                // Opens a relative web path, with no login or network check.
                Navigator.openWebView(this, "view/tool/funnyPic.html");
                ZhugeSDK.getInstance().track(this,"展业神器入口-展业趣图");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }


    private void finishPage() {
        finish();
    }
}
