/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing,
 * keeping each tab label's color and icon in step. Tab changes come from tab clicks and the "site"
 * extra in onResume, both routed through the presenter's changeTabsColor, from the tab_index extra
 * in onNewIntent, which calls the local changeTabsColor directly, and from a pending flag set by
 * an event-bus message. On creation the activity registers itself in ActivityStack and requests
 * update data, and release() later requests H5 update data. Back first closes FragmentMine's
 * static popup, and otherwise needs a second press within two seconds to exit.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Releasable;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.base.AppBootstrap;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.publicmodel.model.HomePageManager;
import com.garnera.ddt.ui.publicmodel.presenter.HomePageContact;
import com.garnera.ddt.ui.publicmodel.presenter.HomePresenterCompl;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.FragmentOrder;
import com.garnera.ddt.ui.publicmodel.view.main.FragmentMainPageV2;
import com.garnera.ddt.ui.publicmodel.view.mine.FragmentMine;
import com.garnera.ddt.ui.publicmodel.view.workbench.FragmentWorkBeach;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;

import java.util.ArrayList;

/**
 * 主页面：首页、订单、工作台、我的四个标签页
 */

public class HomeActivity extends BaseActivity<HomePresenterCompl, HomePageManager> implements Releasable, Retryable, HomePageContact.IView {

    /**
     * These two request codes are handled in onDialogConfirm and must stay different from
     * LOGIN_DIALOG_ID, which is passed on to the base class.
     */
    private static final int CODE_UNAUTHORIZED = -100;
    private static final int CODE_FORBIDDEN = -101;

    /**
     * Extra read in onNewIntent; when it is absent the default of -1 leaves the current tab
     * unchanged.
     */
    public static final String TAB_INDEX_EXTRA = "tab_index";

    @BindView(R.id.main_page_view)
    FrameLayout main_page_view;

    @BindView(R.id.main_page_tabs)
    LinearLayout main_page_tabs;

    @BindView(R.id.main_btn_page)
    TextView main_btn_page;

    @BindView(R.id.main_btn_order)
    TextView main_btn_order;

    @BindView(R.id.main_btn_message)
    TextView main_btn_message;

    @BindView(R.id.main_btn_myset)
    TextView main_btn_myset;

    @BindView(R.id.unread_msg_tab_number)
    TextView unread_msg_tab_number;

    @BindView(R.id.unsubmit_order_number)
    public TextView unsubmit_order_number;

    @BindView(R.id.force_update_bg)
    RelativeLayout force_update_bg;

    //上次按下返回键时的时间戳
    private long lastBackPressTime;

    /**
     * Position i in this list, in tabFragments and in both icon arrays names the same tab, so all
     * four must keep the length and order set up in initParams.
     */
    private ArrayList<TextView> tabTextViews = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * Static and public, so the value is shared by every instance and readable from other classes.
     * changeShowedFragment compares against it to decide whether a swap is needed, then stores the
     * new index.
     */
    public static int currentTabIndex = 0;
    /**
     * Holds the last tab_index value seen by onNewIntent; -1 means none was given.
     */
    private int pendingTabIndex = -1;

    private int[] selectedTabIcons = {
            R.drawable.tab_home_sel,
            R.drawable.tab_product_sel,
            R.drawable.tab_workbench_sel,
            R.drawable.tab_mine_sel
    };

    private int[] normalTabIcons = {
            R.drawable.tab_home_nor,
            R.drawable.tab_product_nor,
            R.drawable.tab_workbench_nor,
            R.drawable.tab_mine_nor
    };

    /**
     * Set by onEventMainThread and cleared in onResume, so the switch to tab 2 happens at the next
     * resume rather than when the event arrives.
     */
    private boolean tabChangePending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        // Results come back through onGetUpdateSuccess or onGetUpdateFail.
        presenter.getUpdateData();
    }

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }

    @Override
    public void initParams() {
        // The add order fixes the tab indices 0 to 3 that onClick, refreshFragment and the icon
        // arrays rely on.
        tabTextViews.add(main_btn_page);
        tabTextViews.add(main_btn_order);
        tabTextViews.add(main_btn_message);
        tabTextViews.add(main_btn_myset);

        tabFragments.add(new FragmentMainPageV2());
        tabFragments.add(new FragmentOrder());
        tabFragments.add(new FragmentWorkBeach());
        tabFragments.add(new FragmentMine());

        // All four fragments go into the same container once and only the first is shown. Later
        // switches hide and show rather than replace, so each fragment instance is kept.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.size(); i++) {
            transaction.add(R.id.main_page_view, tabFragments.get(i));
            if (i == 0) {
                transaction.show(tabFragments.get(i));
            } else {
                transaction.hide(tabFragments.get(i));
            }
        }
        transaction.commit();

        presenter.changeTabsColor(0);
        // The force-update overlay starts hidden; it is handed to AppBootstrap.checkUpdate once
        // update data arrives.
        force_update_bg.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (null != intent) {
            // A missing extra yields -1 and skips the switch.
            pendingTabIndex = intent.getIntExtra(TAB_INDEX_EXTRA, -1);
            if (pendingTabIndex != -1) changeTabsColor(pendingTabIndex);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        initPermission();
        initSdk();
    }

    @Override
    @OnClick({R.id.main_btn_page, R.id.main_btn_order, R.id.main_btn_message,
            R.id.main_btn_myset, R.id.force_update_bg})
    public void onClick(View v) {
        // force_update_bg is bound as well, so a click on the overlay is consumed here and does
        // nothing instead of reaching views behind it.
        switch (v.getId()) {
            case R.id.main_btn_page:
                presenter.changeTabsColor(0);
                break;
            case R.id.main_btn_order:
                presenter.changeTabsColor(1);
                break;
            case R.id.main_btn_message:
                presenter.changeTabsColor(2);
                break;
            case R.id.main_btn_myset:
                presenter.changeTabsColor(3);
                break;
            case R.id.force_update_bg:
                //Do nothing
                break;
        }
    }


    @Override
    public void initSdk() {
        AppBootstrap.initSdk(this);
    }

    @Override
    public void changeTabsColor(int index) {
        // The fragment swap is requested before the labels are restyled.
        presenter.changeShowedFragment(index);

        // Example: index 2 gives the third label gold text and tab_workbench_sel, and the other
        // three get the default color and their normal icons.
        for (int i = 0; i < tabTextViews.size(); i++) {
            if (index == i) {
                tabTextViews.get(i).setTextColor(getResources().getColor(R.color.xf_gold_color));
                tabTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0, selectedTabIcons[i], 0, 0);
            } else {
                tabTextViews.get(i).setTextColor(getResources().getColor(R.color.tab_text_default_color));
                tabTextViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0, normalTabIcons[i], 0, 0);
            }
        }
    }

    @Override
    public void changeShowedFragment(int currentIndex) {
        // Re-selecting the current tab skips both the refresh and the transaction.
        // commitAllowingStateLoss commits even after the activity's state has been saved instead
        // of throwing, at the cost of that change possibly not being restored.
        if (currentIndex != currentTabIndex) {
            refreshFragment(currentIndex);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(tabFragments.get(currentTabIndex));
            transaction.show(tabFragments.get(currentIndex));
            transaction.commitAllowingStateLoss();
        }
        currentTabIndex = currentIndex;

        if (TextUtils.isEmpty(AppUtils.getInstance().getToken())) {
        }

    }

    private void checkMineTab() {
        if (HomeActivity.currentTabIndex == 3) {
        }
    }

    /**
     * Reloads the target fragment by calling its retry before it is shown. Each cast matches the
     * type added at that position in initParams, so reordering that list means changing these
     * casts too; an index outside 0 to 3 does nothing.
     */
    private void refreshFragment(int currentIndex) {
        if (0 == currentIndex) {
            ((FragmentMainPageV2) tabFragments.get(0)).retry();
        } else if (1 == currentIndex) {
            ((FragmentOrder) tabFragments.get(1)).retry();
        } else if (2 == currentIndex) {
            ((FragmentWorkBeach) tabFragments.get(2)).retry();
        } else if (3 == currentIndex) {
            ((FragmentMine) tabFragments.get(3)).retry();
        }
    }

    @Override
    public void onGetUpdateSuccess(UpdateBean bean) {
        AppBootstrap.checkUpdate(bean, this, this, force_update_bg);
    }

    @Override
    public void onGetUpdateFail(String errorMsg, int errorCode) {
        // Update failures are only reported through AppBootstrap.reportEvent; nothing is shown to
        // the user.
        AppBootstrap.reportEvent(errorMsg, errorCode);
    }

    @Override
    public void onGetH5UpdateSuccess(UpdateH5Bean bean) {
        AppBootstrap.checkH5Update(bean, this);
    }

    @Override
    public void onGetH5UpdateFail(String errorMsg, int errorCode) {
        AppBootstrap.reportEvent(errorMsg, errorCode);
    }


    @Override
    public void onDialogConfirm(int requestCode) {

        // LOGIN_DIALOG_ID is handled by the base class, and the two local codes open the matching
        // auth screens.
        switch (requestCode) {
            // Codes other than these three are ignored, so any new dialog code needs its own case.
            case LOGIN_DIALOG_ID:
                super.onDialogConfirm(requestCode);
                break;
            case CODE_UNAUTHORIZED:
                Navigator.openRealNameAuth(context, false);
                break;
            case CODE_FORBIDDEN:
                Navigator.openPlatformAuth(context, false);
                break;
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {
        // Dismissals for the two local codes, and for any other code besides LOGIN_DIALOG_ID, are
        // dropped here.
        if (requestCode != -1 && requestCode == LOGIN_DIALOG_ID) {
            super.onDialogDismiss(requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The "site" extra is read once and then removed, so later returns to the foreground keep
        // the tab that is current.
        int index = getIntent().getIntExtra("site", -1);
        if (index != -1) {
            getIntent().removeExtra("site");
            presenter.changeTabsColor(index);
        }

        // If both the "site" extra and this flag are present, tab 2 wins because this runs last.
        if (tabChangePending) {
            tabChangePending = false;
            presenter.changeTabsColor(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
        // Flushes pending statistics through the SDK's shared instance, using the application
        // context because this activity is being destroyed.
        com.zhuge.analysis.stat.ZhugeSDK.getInstance().flush(getApplicationContext());
    }

    @Override
    public void onBackPressed() {

        // While FragmentMine's popup is showing, Back only closes it, and that press does not
        // count toward the double-press exit.
        if (FragmentMine.popup != null && FragmentMine.popup.isShowing()) {
            FragmentMine.popup.remove();

        } else {
            /* 连击退出应用 */
            // 获取当前时间的时间戳
            long nowTime = SystemClock.uptimeMillis();
            // 两次返回间隔小于2秒则退出，否则记录本次时间并提示
            if (nowTime - lastBackPressTime < 2000) {
                // Example: presses at uptime 10000 and 11500 ms differ by 1500, so the app exits.
                // A second press at 12500 instead stores 12500 and shows the toast again.
                exitApp();
            } else {
                lastBackPressTime = nowTime;
                showToast(R.string.tip_double_click_exit);
            }
        }


    }


    /**
     * 退出应用
     */
    private void exitApp() {
        // Ends the whole process at once, so lifecycle callbacks such as onDestroy are not run
        // beforehand.
        System.exit(0);
    }

    @Override
    public void onEventMainThread(final EventBusBean event) {
        super.onEventMainThread(event);

        String eventKey = event.getEventKey();
        DebugLog.warn(logTag, "onEventMainThread--eventKey = " + eventKey);

        // Only this key is handled here, and it just sets tabChangePending for onResume; every
        // event has already been passed to the base class above.
        switch (eventKey) {
            case "CHEYIDAI_EXAMINE_GODRAFT":
                tabChangePending = true;
                break;
        }
    }

    @Override
    public void initPermission() {
        AppBootstrap.requestPermissions(this);
    }

    @Override
    public void retry() {
        // Finishes the activity only when the stored user type is 1; any other type leaves it
        // open.
        switch (SharedPrefsStore.getInstance(this).getUserType()) {
            case 1:
                finish();
                break;
        }

    }

    @Override
    public void release() {
        // The outcome arrives in onGetH5UpdateSuccess, which passes it to
        // AppBootstrap.checkH5Update, or in onGetH5UpdateFail.
        presenter.getH5UpdateData(this);
    }

    /**
     * Moves FragmentMine's popup to its next step while it is showing and has one, and removes it
     * otherwise. It reads the static popup directly, so the popup must already exist when this is
     * called.
     */
    public void clickKnown(View view) {

        if (FragmentMine.popup.isShowing() && FragmentMine.popup.isNext()) {
            FragmentMine.popup.next();
        } else {
            FragmentMine.popup.remove();
        }

    }
}
