/*
 * Tests NewsListActivity against stub news made of one category-2 item and twelve category-1
 * items. The first test checks the first page, the next page loaded on scrolling to the end, the
 * switch to the product category, and an item click. The second makes one page request fail and
 * checks that the same scroll trigger still loads more. Row counts subtract the header and footer
 * the adapter carries, and titles are read by building a row view after the main looper drains.
 */
package com.garnera.ddt.home;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;
import com.garnera.ddt.ui.publicmodel.view.main.NewsListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news list by category, a page at a time, opening an item's page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class NewsListTest {

    @Test
    public void theNewsListPagesByCategoryAndOpensAnItem() {
        StubServer server = TestServer.start();
        Managers.login(server);
        JsonObject product = server.addNews("新品上线", 2, null);
        for (int i = 1; i <= 12; i++) {
            server.addNews("行业动态" + i, 1, null);
        }
        // all is 13 here, so with ten rows a page the second page shows Math.min(13, 20) = 13
        // rows.
        final int all = server.news.size();

        final NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final ListView list = (ListView) news.findViewById(R.id.lv_news);
        TestServer.await("the first page", () -> list.getAdapter().getCount() > 2);
        assertEquals(10, rows(list));
        // Position 1 is the first news row after the header; the last category-1 item added,
        // number 12, heads the list.
        assertEquals("行业动态12", title(list, 1));

        // The end of the list asks for the next page.
        while (list.getLastVisiblePosition() < list.getCount() - 1 && list.canScrollList(1)) {
            // Scrolls one full height at a time until the last row is visible; canScrollList stops
            // the loop when the list cannot move further.
            list.scrollListBy(list.getHeight());
        }
        // The activity is called directly as the list's scroll listener, with the idle state its
        // end-of-list check reacts to.
        news.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.await("the second page", () -> rows(list) == Math.min(all, 20));

        news.findViewById(R.id.btn_prod).performClick();
        TestServer.await("the product news", () -> "新品上线".equals(title(list, 1)));
        // Position 1 is the product item just shown; the row view, position and id are passed as a
        // real tap would pass them.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), page.getComponent().getClassName());
        // The item opens its page through a relative URL built from the news id the server
        // assigned.
        assertEquals("view/news/detail.html?id=" + product.get("newsId").getAsString(), page.getStringExtra("url"));
    }

    @Test
    public void afterAFailedPageTheListStillLoadsMore() {
        StubServer server = TestServer.start();
        Managers.login(server);
        for (int i = 1; i <= 25; i++) {
            server.addNews("行业动态" + i, 1, null);
        }
        // The real handler is kept so that the wrapper can fall through to it.
        final StubServer.Handler real = server.handler("news/v1/newsList.json");
        final java.util.concurrent.atomic.AtomicBoolean fail = new java.util.concurrent.atomic.AtomicBoolean();
        server.on("news/v1/newsList.json", req -> {
            // getAndSet(false) makes the failure one-shot: only the first request after fail is
            // set is refused, and later ones are served.
            if (fail.getAndSet(false)) {
                throw new StubServer.Refusal(0, "网络繁忙");
            }
            return real.handle(req);
        });
        final NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        final ListView list = (ListView) news.findViewById(R.id.lv_news);
        TestServer.await("the first page", () -> rows(list) == 10);
        while (list.getLastVisiblePosition() < list.getCount() - 1 && list.canScrollList(1)) {
            list.scrollListBy(list.getHeight());
        }
        fail.set(true);
        int shown = ShadowToast.shownToastCount();
        news.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("网络繁忙", TestServer.toastAfter(shown));
        // A second idle scroll after the failure must ask for the page again, and it succeeds
        // because the flag was cleared.
        news.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.await("the next page", () -> rows(list) > 10);
    }

    /** The news rows: the list less its header and footer. */
    private static int rows(ListView list) {
        // Subtracting 2 relies on the adapter counting exactly one header and one footer.
        return list.getAdapter().getCount() - 2;
    }

    private static String title(ListView list, int position) {
        // Draining the main looper first lets pending adapter updates land before the row is
        // built.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
