/*
 * Drives the gold spot page against a stub server seeded with a banner and three accounts, two
 * opened and one not, while logged in as a type-2 user. The test waits for the pager's tab titles
 * to carry the counts. It then reaches into the first page's fragment to check its list. Finally
 * it opens the title bar's popup and taps its WeChat entry to check the toast.
 */
package com.garnera.ddt.dyn;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.goldspot.ui.GoldSpotActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Borrower;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gold spot page with its banner, opened and not-opened accounts, and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX, qualifiers = "w360dp-h640dp-xxhdpi")
public class GoldSpotTest {

    /** Lets the clicks' posted work run (ButterKnife re-enables its clicks in a posted runnable). */
    @After
    public void settle() {
        // Idling the main looper after each test runs the runnables still queued by clicks, so
        // none is left pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first for the ImageView met last in child order. A child group holding no
     * image returns null and keeps the earlier find, and a group with no images at all gives null.
     */
    static ImageView lastImage(ViewGroup group) {
        ImageView found = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            ImageView inner = v instanceof ViewGroup ? lastImage((ViewGroup) v) : v instanceof ImageView ? (ImageView) v : null;
            found = inner != null ? inner : found;
        }
        return found;
    }

    @Test
    public void theAccountsOfTheManagersCustomersAreListedAndThePageShared() {
        StubServer server = TestServer.start();
        StubServer.User me = Session.login(server, 2);
        Borrower.goldBanner(server, "http://img.example/gold.png", "http://gold.example");
        Borrower.goldAccount(server, me, "钱一", "13800000001", true, "10000", "10120", "30");
        Borrower.goldAccount(server, me, "钱二", "13800000002", true, "5000", "5010", "3");
        Borrower.goldAccount(server, me, "钱三", "13800000003", false, "", "", "");
        final GoldSpotActivity a = Robolectric.buildActivity(GoldSpotActivity.class).setup().get();
        final ViewPager pages = a.findViewById(R.id.viewpage);
        // The titles are polled because the counts come back from the server asynchronously;
        // 已开户(2) means both opened accounts arrived.
        TestServer.await("the accounts", () -> "已开户(2)".equals(String.valueOf(pages.getAdapter().getPageTitle(0))));
        assertEquals("未开户(1)", String.valueOf(pages.getAdapter().getPageTitle(1)));
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem hands back the pager's fragment for page 0, whose view holds the account
        // list.
        ListView opened = ((android.support.v4.app.Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.lv_account);
        assertEquals(2, opened.getAdapter().getCount());
        // At phone size both accounts are on screen.
        assertEquals(2, opened.getChildCount());
        assertTrue(opened.isShown() && opened.getChildAt(1).getHeight() > 0);

        // Clicking the title bar's last image opens the popup that is read on the next line.
        lastImage((ViewGroup) a.findViewById(R.id.title_bar)).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int toasts = ShadowToast.shownToastCount();
        share.getContentView().findViewById(R.id.tv_wechat).performClick();
        assertEquals("正在打开微信，请稍后", TestServer.toastAfter(toasts));
    }
}
