/*
 * Sets up two managers in different branches, each with commission for last month only: 500 for
 * the tested manager and 900000 for the other. It then opens the ranking screen. Nationwide, the
 * other manager is first and this one second. Picking the branch filter from the area popup leaves
 * a table of the header and one row, and the rank becomes 1.
 */
package com.garnera.ddt.home;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.workbench.PerformanceRankingV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.Home;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Last month's ranking, nationwide and then within the manager's own branch. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class RankingTest {

    @Test
    public void theRankingFollowsTheAreaFilter() {
        StubServer server = TestServer.start();
        StubServer.User other = Managers.login(server);
        // The second login's token is the one left saved in the app, so me is the manager the
        // screen shows.
        StubServer.User me = Managers.login(server);
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1); // the newest month the screen offers
        // The month is formatted as yyyy-MM, the form the commissions are filed under.
        String last = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        Home.staff(server, me.phone).addProperty("dept", "杭州分公司");
        Home.staff(server, other.phone).addProperty("dept", "宁波分公司");
        Home.addCommission(server, me.phone, last, "鑫抵贷", "500");
        Home.addCommission(server, other.phone, last, "鑫抵贷", "900000");

        final PerformanceRankingV2Activity ranking = Robolectric.buildActivity(PerformanceRankingV2Activity.class).setup().get();
        final TextView mine = (TextView) ranking.findViewById(R.id.my_ranking);
        // 900000 outranks 500, so the tested manager is second until the filter narrows the list.
        TestServer.await("the nationwide ranking", () -> "2".equals(mine.getText().toString()));
        LinearLayout table = (LinearLayout) ranking.findViewById(R.id.table_contain);
        // Row 0 of the table is the header; table_row3 holds the branch name.
        assertEquals("宁波分公司", cell(table, 1, R.id.table_row3));
        assertEquals("杭州分公司", cell(table, 2, R.id.table_row3));

        HomePageTest.click(ranking, R.id.ranking_area_layout);
        PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) areas.getContentView()).getChildAt(2).performClick(); // 我所在的分公司
        // Only this manager's branch remains, so the rank becomes 1.
        TestServer.await("the branch ranking", () -> "1".equals(mine.getText().toString()));
        assertEquals("我所在的分公司", ((TextView) ranking.findViewById(R.id.ranking_area_text)).getText().toString());
        assertEquals(2, table.getChildCount()); // the header and this manager
    }

    private static String cell(LinearLayout table, int row, int id) {
        // Reads one cell by row index and view id, with the header counted as row 0.
        return ((TextView) table.getChildAt(row).findViewById(id)).getText().toString();
    }
}
