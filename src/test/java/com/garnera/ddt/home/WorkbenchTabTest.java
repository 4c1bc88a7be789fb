/*
 * Drives the home screen's workbench tab against the stub server. An open red-packet record placed
 * on the server makes the tab's entry appear when the tab is shown. Once the record is removed and
 * the tab is left and shown again, the entry goes away. Each workbench entry is then clicked and
 * the intent it started is checked: the link screens by their data string, and the punch and card
 * screens by component class and extras.
 */
package com.garnera.ddt.home;

import android.content.Intent;
import android.view.View;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.LoanCardActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.PunchTheClockActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench tab opens the workbench screens and shows red packets while some are open. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class WorkbenchTabTest {

    @Test
    public void theWorkbenchTabOpensItsScreensAndShowsOpenRedPackets() {
        StubServer server = TestServer.start();
        StubServer.User u = Managers.login(server);
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final View redPackets = home.findViewById(R.id.workbeach_red_packet);
        // The record can still be received five times and ends far in the future, so the tab has a
        // reason to show the entry.
        JsonObject open = JsonParser.parseString("{\"envelopeId\":1,\"title\":\"开门红\",\"canReceiveNum\":5,\"endTime\":\"2999-01-01 00:00:00\"}").getAsJsonObject();
        server.redEnvelopes.add(open);
        // The finally block removes the record even if the wait fails, so the later steps always
        // run against a list without it.
        try {
            HomePageTest.click(home, R.id.main_btn_message); // the tab reloads each time it is shown
            TestServer.await("the red packet entry", () -> redPackets.getVisibility() == View.VISIBLE);
        } finally {
            server.redEnvelopes.remove(open);
        }
        // Leaving the tab and showing it again reloads it. With the record gone, the entry must
        // become GONE rather than merely invisible.
        HomePageTest.click(home, R.id.main_btn_page);
        HomePageTest.click(home, R.id.main_btn_message);
        TestServer.await("no red packet entry", () -> redPackets.getVisibility() == View.GONE);

        // Each pair holds a view id name and the screen its link must name. The id is looked up by
        // name at runtime through getIdentifier.
        String[][] links = {{"workbeach_customer", "CustomerManagerActivity"}, {"workbeach_ranking", "PerformanceRankingV2Activity"},
            {"workbeach_commission", "CommissionPieChartActivity"}, {"workbeach_red_packet", "RedPacketListActivity"}};
        for (String[] link : links) {
            home.findViewById(home.getResources().getIdentifier(link[0], "id", home.getPackageName())).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against only the intent that click started.
            assertEquals("xl://nxhd:8888/ui." + link[1], shadowOf(home).getNextStartedActivity().getDataString());
        }
        home.findViewById(R.id.workbeach_punch).performClick();
        assertEquals(PunchTheClockActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.workbeach_card).performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(LoanCardActivity.class.getName(), card.getComponent().getClassName());
        // The default of 0 makes a missing uid extra fail, unless the user's uid is itself 0.
        assertEquals(u.uid, card.getIntExtra("uid", 0));
        assertTrue(card.getBooleanExtra("share_card", false));
    }
}
