/*
 * Robolectric tests that drive the home activity against the stub server and check what it binds,
 * masks and opens. The first test logs in a user, seeds banners, a middle banner, a product, a
 * product tile and a news item, builds the activity, and waits for the loaded data before reading
 * views and the intents that clicks queue. Its finally block removes each seeded entry, so the
 * server's lists are back as they were. The second test makes the home-data request fail, then
 * restores the real handler and refreshes. The json, shown and click helpers keep the steps short,
 * and the other home test classes reuse click.
 */
package com.garnera.ddt.home;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftRecordActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.QuotaEstimateActivity;
import com.garnera.ddt.ui.goldspot.ui.GoldSpotActivity;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.ui.publicmodel.view.main.FragmentMainPageV2;
import com.garnera.ddt.ui.publicmodel.view.main.NewsListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.bigkoo.convenientbanner.ConvenientBanner;

import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page shows what the server holds, and a product tile opens its pre-audit. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class HomePageTest {

    /**
     * Layout-dependent checks come later: rows and middle-banner items are read through their
     * layout managers, which return null for positions that are not laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // laid out at phone size, so the product row and the middle banner bind
    public void theHomePageShowsTheServersContentAndOpensAnOfferedProduct() {
        StubServer server = TestServer.start();
        StubServer.User u = Managers.login(server);
        // The user's values show up later as "+1234.5" in the commission field and as "3" in the
        // unsubmitted-order badge.
        u.performance = "1234.5";
        u.uncommittedLoans = 3;
        // The two banners carry sort "2" and "1", but only their count is asserted, so their order
        // does not affect the test.
        JsonObject b1 = json("{\"id\":\"b1\",\"sort\":\"2\",\"url\":\"http://a.example/1\"}");
        JsonObject b2 = json("{\"id\":\"b2\",\"sort\":\"1\",\"newsId\":\"7\"}");
        JsonObject p = json("{\"productId\":\"301\",\"productName\":\"信用贷\",\"loanScope\":\"1-5万\",\"dealCount\":\"4\"}");
        // This middle banner points at page "spot_gold", and the last click in the test expects it
        // to open the gold spot screen.
        JsonObject gold = json("{\"key\":\"\",\"page\":\"spot_gold\",\"sort\":1}");
        server.middleBanners.add(gold);
        server.banners.add(b1);
        server.banners.add(b2);
        server.products.add(p);
        // The tile's loanScope "10-100万" is the value the first wait polls for in cp1_mode_title2.
        server.productTiles.put("orgProduct", json("{\"loanScope\":\"10-100万\",\"loanTerm\":\"36期\",\"loanTime\":\"1天\",\"dealCount\":\"12\"}"));
        server.addNews("房贷新规解读", 1, null);
        try {
            final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            final TextView scope = (TextView) home.findViewById(R.id.cp1_mode_title2);
            // Data arrives asynchronously. The tile's scope text is used as the signal that the
            // home response has been bound, and every later assertion relies on that.
            TestServer.await("the home page data", () -> "10-100万".equals(scope.getText().toString()));
            assertEquals("鑫抵贷", text(home, R.id.cp1_mode_title1));
            assertEquals("房贷新规解读", text(home, R.id.home_page_information));
            // This matches u.uncommittedLoans set above.
            assertEquals("3", text(home, R.id.unsubmit_order_number));
            ConvenientBanner banner = (ConvenientBanner) home.findViewById(R.id.main_header_banner);
            // The banner's first child is its ViewPager, and the pager's adapter should hold one
            // page per server banner, here 2.
            assertEquals(server.banners.size(), ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
            RecyclerView products = (RecyclerView) home.findViewById(R.id.dymanicProducts);
            assertEquals(server.products.size(), products.getAdapter().getItemCount());
            // Draining the main looper lets the product list lay out, so position 0 has a view to
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            View row = products.getLayoutManager().findViewByPosition(0);
            // With the seeded product, the three fields are "信用贷", "已放款4例" (dealCount 4 wrapped in
            // text) and "1-5万", joined here with spaces.
            assertEquals("信用贷 已放款4例 1-5万", shown(row, R.id.tv_typename) + " " + shown(row, R.id.tv_dealcount) + " " + shown(row, R.id.tv_loanscope));
            RecyclerView middle = (RecyclerView) home.findViewById(R.id.extensionRecyclerView);
            // A non-null drawable shows the gold banner's image was bound into the first middle
            // item.
            assertNotNull(((ImageView) middle.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_extension)).getDrawable());

            // The commission is masked and shown again by its eye.
            click(home, R.id.home_page_commission_visible);
            // The first click hides the amount behind "***". The second shows it again with a
            // leading "+".
            assertEquals("***", text(home, R.id.home_page_commission_money));
            click(home, R.id.home_page_commission_visible);
            assertEquals("+1234.5", text(home, R.id.home_page_commission_money));

            // An offered tile opens its pre-audit; a tile the server does not offer is refused.
            click(home, R.id.home_mode_cp1);
            // The start can be posted rather than immediate, so the test waits until an intent is
            // queued. The next line's getNextStartedActivity then consumes it.
            TestServer.await("the pre-audit", () -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=201", shadowOf(home).getNextStartedActivity().getDataString());
            // The toast count is taken before the click so that toastAfter reports only the toast
            // this click produces.
            int shown = ShadowToast.shownToastCount();
            click(home, R.id.home_mode_cp2);
            assertEquals("该产品暂未开放", TestServer.toastAfter(shown));
            // After idling, no intent may be queued, which shows the refused tile started nothing.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, shadowOf(home).peekNextStartedActivity());

            // The quota estimate, the customer manager, the news list and the draft list.
            String[][] entries = {{"home_frag_yugu", QuotaEstimateActivity.class.getName()},
                {"customer_manager", CustomerManagerV2Activity.class.getName()}, {"home_more_news", NewsListActivity.class.getName()},
                {"draft", DraftRecordActivity.class.getName()}};
            // Each id is looked up by its resource name at run time. Each getNextStartedActivity
            // removes the intent it reads, so every entry checks only the start caused by its own
            // click.
            for (String[] entry : entries) {
                click(home, home.getResources().getIdentifier(entry[0], "id", home.getPackageName()));
                assertEquals(entry[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
            // The middle banner is the way in to the gold spot.
            shadowOf(Looper.getMainLooper()).idle();
            // Position 0 of the middle list is the gold banner seeded above.
            middle.getLayoutManager().findViewByPosition(0).performClick();
            assertEquals(GoldSpotActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Cleanup runs even when an assertion fails, so no seeded entry stays on the server.
            server.middleBanners.remove(gold);
            server.banners.remove(b1);
            server.banners.remove(b2);
            server.products.remove(p);
            server.productTiles.remove("orgProduct");
        }
    }

    /**
     * Makes the home-data request fail, waits until the commission view is hidden, then restores
     * the real handler and refreshes the first fragment. The commission, login and amount views
     * must all be visible again.
     */
    @Test
    public void aRefreshAfterAFailedLoadShowsTheCommissionAgain() {
        StubServer server = TestServer.start();
        StubServer.User u = Managers.login(server);
        u.uncommittedLoans = 2;
        String path = "v1/user/getHomePageData.json";
        // The real handler is kept so it can be put back both for the refresh and in the finally
        // block.
        StubServer.Handler real = server.handler(path);
        // Every request to this path is refused with code 0 until the handler is replaced.
        server.on(path, req -> {
            throw new StubServer.Refusal(0, "网络繁忙");
        });
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View commission = home.findViewById(R.id.home_page_commission_view);
            TestServer.await("the failed load", () -> commission.getVisibility() == View.GONE);
            // The real handler has to be back before onRefresh, or the refresh would hit the
            // refusal again.
            server.on(path, real);
            ((FragmentMainPageV2) home.getSupportFragmentManager().getFragments().get(0)).onRefresh();
            // "2" comes from u.uncommittedLoans, so its appearance shows the refreshed data was
            // bound.
            TestServer.await("the refreshed home page", () -> "2".equals(text(home, R.id.unsubmit_order_number)));
            assertEquals(View.VISIBLE, commission.getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.home_page_login).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.home_page_commission_money).getVisibility());
        } finally {
            // Restoring a second time is harmless and covers runs that fail before the earlier
            // restore.
            server.on(path, real);
        }
    }

    private static JsonObject json(String s) {
        // Gson throws if the text is not a JSON object, so a malformed literal fails the test at
        // once.
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static String shown(View row, int id) {
        // Fails with a cast error if the id does not belong to a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** ButterKnife takes one click per frame: let the last one's frame pass first. */
    static void click(android.app.Activity a, int id) {
        // Idling also runs anything posted by the previous step before this click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }
}
