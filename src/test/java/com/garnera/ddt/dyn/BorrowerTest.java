/*
 * Exercises the borrower side against a stub server: the three-tab shell, the home page's loan
 * form and notice ticker, the improve page that completes an application, the discovery and mine
 * tabs, and the redirect to login once the session is gone. Each test starts a server, logs a user
 * in through Session, builds BorrowerActivity or BImproveActivity, and waits with TestServer.await
 * for views the server fills asynchronously. Helpers find the one visible tab, fetch a fragment by
 * type, and read a TextView's text by id under a parent view. An @After hook drains the main
 * looper after each test.
 */
package com.garnera.ddt.dyn;

import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.borrower.activity.BImproveActivity;
import com.garnera.ddt.ui.borrower.activity.BNewsListActivity;
import com.garnera.ddt.ui.borrower.activity.BXddLoanExplainActivity;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.util.AppUtils;
import com.google.gson.JsonObject;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.borrower.fragment.BDiscoveryFragment;
import com.garnera.ddt.ui.borrower.fragment.BMainPageFragment;
import com.garnera.ddt.ui.borrower.fragment.BMineFragment;
import com.garnera.ddt.widget.MarqueeView;

import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Borrower;
import server.Mine;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The borrower side. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class BorrowerTest {

    /** Lets the clicks' posted work run (ButterKnife re-enables its clicks in a posted runnable). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Returns the one non-hidden fragment from the same package as BMineFragment, so fragments
     * from other packages are ignored. Returns null when no such fragment is visible, and fails if
     * two are visible at once.
     */
    static Fragment shown(BorrowerActivity a) {
        Fragment visible = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getClass().getPackage() == BMineFragment.class.getPackage()) {
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void theShellHasThreeTabsShowsTheUnreadBadgeAndBackTwiceLeaves() {
        StubServer server = TestServer.start();
        // Three unread messages are set on the logged-in user, which the badge is later expected
        // to show.
        Session.login(server, 1).unread = 3;
        // The version is saved so the forced-update offer set up next can be undone afterwards.
        String version = server.appVersion;
        server.appVersion = "99.0.0";
        server.forceUpdate = true;
        final BorrowerActivity a;
        // The finally block restores the version and clears forceUpdate even if the dialog never
        // appears, so the update offer does not outlive this block.
        try {
            a = Robolectric.buildActivity(BorrowerActivity.class).setup().get();
            TestServer.await("the update offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // The update dialog is dismissed before the badge and tabs are checked.
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            server.appVersion = version;
            server.forceUpdate = false;
        }
        final TextView badge = a.findViewById(R.id.tv_msgnum);
        TestServer.await("the unread count", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        // Each tab check goes through shown(), so every wait also proves only one tab is visible.
        assertTrue(shown(a) instanceof BMainPageFragment);
        a.findViewById(R.id.rb_1).performClick();
        TestServer.await("the discovery tab", () -> shown(a) instanceof BDiscoveryFragment);
        a.findViewById(R.id.rb_2).performClick();
        TestServer.await("the mine tab", () -> shown(a) instanceof BMineFragment);

        // The clock is moved ten seconds ahead before the first back press, which is expected only
        // to toast the press-again message.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        int toasts = ShadowToast.shownToastCount();
        a.onBackPressed();
        assertEquals("再按一次退出程序", TestServer.toastAfter(toasts));
        SecurityManager before = System.getSecurityManager();
        // The second press is expected to call System.exit. This temporary manager turns exit into
        // a SecurityException carrying the status, so the JVM keeps running and status 0 can be
        // asserted. checkPermission is left empty so the manager refuses nothing else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission p) {
            }
        });
        try {
            a.onBackPressed();
            fail("a second back within 2 s leaves");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is put back whether or not exit was reached.
            System.setSecurityManager(before);
        }
    }

    /**
     * Returns the first fragment of the given type held by the fragment manager, hidden or not.
     * Fails with an AssertionError naming the type if none is present.
     */
    static <T extends Fragment> T tab(BorrowerActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theHomePageAppliesForALoanWithinTheLimitsAndShowsItAsANotice() {
        StubServer server = TestServer.start();
        // Sets the amount range to 1-50 and the period range to 3-24, which the two hint rows are
        // expected to echo.
        Borrower.limits(server, "1", "50", "3", "24");
        StubServer.User u = Session.login(server, 1);
        final BorrowerActivity a = Robolectric.buildActivity(BorrowerActivity.class).setup().get();
        BMainPageFragment home = tab(a, BMainPageFragment.class);
        final View amount = home.getView().findViewById(R.id.item_balance);
        View period = home.getView().findViewById(R.id.item_periods);
        TestServer.await("the limits", () -> text(amount, R.id.tv_hint).equals("(额度范围：1-50万)"));
        assertEquals("(期限范围：3-24个月)", text(period, R.id.tv_hint));

        ((EditText) amount.findViewById(R.id.et_content)).setText("60");
        int toasts = ShadowToast.shownToastCount();
        home.getView().findViewById(R.id.iv_submit).performClick();
        // 60 is above the 50 maximum, so submit is refused with the amount toast.
        assertEquals("请输入正确的借款金额", TestServer.toastAfter(toasts));
        ((EditText) amount.findViewById(R.id.et_content)).setText("20");
        ((EditText) period.findViewById(R.id.et_content)).setText("12");
        // An amount of 20 within 1-50 and 12 periods within 3-24 pass. Submitting then records an
        // application and opens the improve page carrying its collectId.
        home.getView().findViewById(R.id.iv_submit).performClick();
        TestServer.await("the improve page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BImproveActivity.class.getName(), next.getComponent().getClassName());
        // The newest application is taken as the last one in the server's list.
        Borrower.Application made = Borrower.applications(server).get(Borrower.applications(server).size() - 1);
        assertEquals(String.valueOf(made.collectId), next.getStringExtra("collectId"));
        assertEquals(u.phone, made.phone);
        assertEquals("12", made.loanPeriods);

        // onRefresh is called directly to reload the notices after the application.
        home.onRefresh();
        final MarqueeView notices = home.getView().findViewById(R.id.marqueeView);
        // The phone is masked by keeping its first three digits and everything from index 7 on:
        // 13800000000 becomes 138****0000.
        String masked = "用户" + u.phone.substring(0, 3) + "****" + u.phone.substring(7) + "成功申请借款20万元";
        TestServer.await("the notice", () -> notices.getNotices() != null && !notices.getNotices().isEmpty()
            && notices.getNotices().get(0).toString().equals(masked));
    }

    /**
     * Reads the text of the TextView with the given id inside parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads view inside the row item of the activity, for rows built from the same layout whose
     * inner ids repeat.
     */
    static String item(android.app.Activity a, int item, int view) {
        return text(a.findViewById(item), view);
    }

    @Test
    public void theBorrowerCompletesTheApplicationWithCarAndCity() {
        StubServer server = TestServer.start();
        StubServer.User u = Session.login(server, 1);
        // The application is created on the server directly, so only its collectId is passed to
        // the improve page.
        Borrower.Application made = Borrower.apply(server, u, "8", "12");
        BImproveActivity a = Robolectric.buildActivity(BImproveActivity.class,
            new Intent().putExtra("collectId", String.valueOf(made.collectId))).setup().get();
        int toasts = ShadowToast.shownToastCount();
        // With every field empty, submit is refused at the first required field, the name.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的真实姓名", TestServer.toastAfter(toasts));

        ((EditText) a.findViewById(R.id.item_name).findViewById(R.id.et_content)).setText("王小明");
        // The tv_jin tap starts a picker that is never run. Its answer is fed back with
        // receiveResult against the started intent, so the request matches.
        a.findViewById(R.id.item_license).findViewById(R.id.tv_jin).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("result", "沪A12345"));
        a.findViewById(R.id.item_brand).findViewById(R.id.tv_jin).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("result", "大众#朗逸"));
        // The car answer is shown with its # turned into a space, while the server later keeps
        // only the part after the # as the series.
        assertEquals("大众 朗逸", item(a, R.id.item_brand, R.id.tv_jin));
        ((com.garnera.ddt.widget.OptionItemView) a.findViewById(R.id.item_time)).setEnterText("2015-6-1");
        ((EditText) a.findViewById(R.id.item_legend).findViewById(R.id.et_content)).setText("3.5");
        ((com.garnera.ddt.widget.OptionItemView) a.findViewById(R.id.item_city)).setEnterText("上海 上海市").setTag("31#3101");
        // The time and city rows are set directly. The city's tag 31#3101 is what the server is
        // expected to store as loanCityCode.
        toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals("您的申请已提交，已为您分配专属客户经理，请保持电话畅通！", TestServer.toastAfter(toasts));
        // made is the server's record of the same application, which the submit fills in.
        assertEquals("王小明", made.info.get("name"));
        assertEquals("沪A12345", made.info.get("carPlateNo"));
        assertEquals("朗逸", made.info.get("carSeries"));
        assertEquals("31#3101", made.info.get("loanCityCode"));
        // A successful submit also finishes the page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void discoveryShowsTheFiguresProductsToolsAndNews() {
        StubServer server = TestServer.start();
        Session.login(server, 1);
        JsonObject tile = new JsonObject();
        tile.addProperty("businessType", "车辆抵押");
        tile.addProperty("loanScope", "1-100万");
        // The carELoan tile supplies the loan scope shown on the first product card.
        server.productTiles.put("carELoan", tile);
        // The news added here is the headline the discovery tab is awaited on.
        server.addNews("车贷新规解读", 3, null);
        final BorrowerActivity a = Robolectric.buildActivity(BorrowerActivity.class).setup().get();
        a.findViewById(R.id.rb_1).performClick();
        BDiscoveryFragment discovery = tab(a, BDiscoveryFragment.class);
        final View root = discovery.getView();
        TestServer.await("the figures", () -> text(root, R.id.tv_news).equals("车贷新规解读"));
        // The success figure is expected to equal the number of applications on the server.
        assertEquals(String.valueOf(Borrower.applications(server).size()), text(root, R.id.tv_successbalance));
        View card = root.findViewById(R.id.item_cp1);
        // tv_typename shows 鑫抵贷 although the tile's businessType is 车辆抵押, so of the tile's two
        // properties only loanScope is read back here.
        assertEquals("鑫抵贷", text(card, R.id.tv_typename));
        assertEquals("1-100万", text(card, R.id.tv_loanscope));

        card.findViewById(R.id.lin_item).performClick();
        Intent explain = shadowOf(a).getNextStartedActivity();
        assertEquals(BXddLoanExplainActivity.class.getName(), explain.getComponent().getClassName());
        // The explain screen is built from that intent only to show that it starts without
        // failing.
        Robolectric.buildActivity(BXddLoanExplainActivity.class, explain).setup();
        root.findViewById(R.id.tv_illegal).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("view/tool/violationQuery.html"));
        root.findViewById(R.id.tv_morenews).performClick();
        final BNewsListActivity news = Robolectric.buildActivity(BNewsListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        final android.widget.ListView list = news.findViewById(R.id.lv_news);
        // The wait needs more than two rows, and the added headline is expected at position 1
        // rather than 0.
        TestServer.await("the news list", () -> list.getAdapter().getCount() > 2);
        assertEquals("车贷新规解读", ((com.garnera.ddt.ui.publicmodel.bean.NewsListBean.DataBean) list.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void mineShowsTheServersUserAndSwitchesToTheBusinessSide() {
        StubServer server = TestServer.start();
        StubServer.User u = Session.login(server, 1);
        // Two unread messages and a card name are set on the server, for the mine tab to show.
        server.users.get(u.phone).unread = 2;
        Mine.profile(server, u.phone).cardName = "赵六";
        final BorrowerActivity a = Robolectric.buildActivity(BorrowerActivity.class).setup().get();
        a.findViewById(R.id.rb_2).performClick();
        BMineFragment mine = tab(a, BMineFragment.class);
        final View root = mine.getView();
        // onRefresh is called to fetch the profile from the server.
        mine.onRefresh();
        TestServer.await("the user", () -> text(root, R.id.tv_name).equals("赵六"));
        assertEquals(u.phone, text(root, R.id.tv_phone));
        // The unverified state appears as the hint of the authentication row, not as its text.
        assertEquals("未认证", ((TextView) root.findViewById(R.id.item_autentication).findViewById(R.id.tv_jin)).getHint().toString());
        assertEquals("2", text(root.findViewById(R.id.item_message), R.id.tv_content));
        root.findViewById(R.id.item_autentication).findViewById(R.id.tv_jin).performClick();
        // Verification is started through an intent whose data string names the screen, not
        // through a component class.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("RealNameAuth"));

        // With the token cleared and onResume rerun, change_user is expected to open HomeActivity
        // and leave user type 2 in shared preferences.
        AppUtils.getInstance().clearToken();
        mine.onResume();
        root.findViewById(R.id.change_user).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, SharedPrefsStore.getInstance(a).getUserType());
    }

    @Test
    public void anApplicationWithAnExpiredSessionLeadsToTheLogin() {
        StubServer server = TestServer.start();
        Session.login(server, 1);
        // The token is removed from the server's sessions while the app still holds it, so the
        // app's next authenticated call is refused.
        server.sessions.remove(AppUtils.getInstance().getToken());
        final BorrowerActivity a = Robolectric.buildActivity(BorrowerActivity.class).setup().get();
        BMainPageFragment home = tab(a, BMainPageFragment.class);
        final View amount = home.getView().findViewById(R.id.item_balance);
        // The wait for the limits ensures the form has loaded. Only the prefix is checked because
        // this test sets no limits.
        TestServer.await("the limits", () -> text(amount, R.id.tv_hint).startsWith("(额度范围："));
        home.getView().findViewById(R.id.iv_submit).performClick();
        TestServer.await("the login", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The login screen is reached through an intent whose data string names it.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("LoginActivity"));
    }
}
