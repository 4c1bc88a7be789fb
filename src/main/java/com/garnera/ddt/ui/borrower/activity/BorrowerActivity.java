package com.garnera.ddt.ui.borrower.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.AppBootstrap;
import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.base.Releasable;
import com.garnera.ddt.base.Retryable;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.ui.borrower.contract.UpdateContract;
import com.garnera.ddt.ui.borrower.fragment.BDiscoveryFragment;
import com.garnera.ddt.ui.borrower.fragment.BMainPageFragment;
import com.garnera.ddt.ui.borrower.fragment.BMineFragment;
import com.garnera.ddt.ui.borrower.model.BorrowerAModelImpl;
import com.garnera.ddt.ui.borrower.presenter.BorrowerAPresenterImpl;
import com.garnera.ddt.util.ActivityStack;
import com.garnera.ddt.util.SharedPrefsStore;

import java.util.ArrayList;
import java.util.List;

public class BorrowerActivity extends BaseActivity<BorrowerAPresenterImpl, BorrowerAModelImpl> implements Releasable,
        Retryable, UpdateContract.UpdateView {
    @BindView(R.id.rg_borrower) RadioGroup rgBorrower;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private long lastBackPressTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, BorrowerActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_borrower);
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy; the two calls must stay paired.
        ActivityStack.getInstance().addActivity(this);
        presenter.getApkUpdateData();
    }

    @Override protected void initView() {
        presenter.setVM(this, model);
    }

    @Override public void initParams() {
        fragmentManager = getSupportFragmentManager();
        // The list order is fixed. rb_0 to rb_2 map to indices 0 to 2, and onUnreadCountLoaded
        // casts index 0 and index 2 to specific fragment types.
        fragments.add(new BMainPageFragment());
        fragments.add(new BDiscoveryFragment());
        fragments.add(new BMineFragment());

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // All fragments are added hidden in one transaction, so none shows until a tab is checked.
        for (Fragment fragment : fragments) {//先隐藏所有fragment
            ft.add(R.id.fm_content, fragment);
            ft.hide(fragment);
        }
        ft.commit();
    }

    @Override public void initData() {
        rgBorrower.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(final RadioGroup radioGroup, @IdRes final int i) {
                if (i == R.id.rb_0) showFragment(0);
                if (i == R.id.rb_1) showFragment(1);
                if (i == R.id.rb_2) showFragment(2);
            }
        });
    }

    @Override public void initListener() {
        AppBootstrap.requestPermissions(this);
        AppBootstrap.initSdk((Context) this);
        // Checking rb_0 fires the listener set in initData and shows fragment 0, but only if that
        // listener is already registered. RadioGroup ignores a check of the id that is already
        // checked.
        rgBorrower.check(R.id.rb_0);
    }

    private void showFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fragments.get(index));
        // Only fragments that are currently visible get hidden. The selected one is shown above.
        for (int i = 0; i < fragments.size(); i++) {//显示选中的，隐藏没选中的
            if (i != index && !fragments.get(i).isHidden()) ft.hide(fragments.get(i));
        }
        ft.commit();
    }

    @Override protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A new intent repeats the permission request and SDK init, and tries to reselect the
        // first tab.
        initListener();
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.getUnreadCnt();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override public void onBackPressed() {
        long currentTime = SystemClock.uptimeMillis();
        // A second back press within 2000 ms of uptime ends the whole process. Otherwise the press
        // time is recorded and a hint is shown.
        if ((currentTime - lastBackPressTime) < 2000) System.exit(0);
        else {
            lastBackPressTime = currentTime;
            showToast(R.string.tip_double_click_exit);
        }
    }

    @Override public void retry() {
        // Any user type other than 1 closes this screen.
        if (SharedPrefsStore.getInstance(this).getUserType() != 1) {
            finish();
        }
    }

    @Override public void onApkUpdateLoaded(final UpdateBean bean) {
        AppBootstrap.checkUpdate(bean, this, this, null);
    }

    @Override public void onDownloadStatus(final String packageName, final int status) {
        AppBootstrap.reportEvent(packageName, status);
    }

    @Override public void onH5UpdateLoaded(final UpdateH5Bean bean) {
        AppBootstrap.checkH5Update(bean, this);
    }

    @Override public void onDownloadError(final String packageName, final int status) {
        AppBootstrap.reportEvent(packageName, status);
    }

    /**
     * The count argument is not used. Both fragments refresh on their own, and the casts depend on
     * the list order.
     */
    @Override public void onUnreadCountLoaded(int unReadCount) {
        ((BMainPageFragment) fragments.get(0)).updateMsgBadge();
        ((BMineFragment) fragments.get(2)).refreshMessageCount();
    }

    /**
     * Releasing starts the H5 update request.
     */
    @Override public void release() {
        presenter.getH5UpdateData(this);
    }
}
