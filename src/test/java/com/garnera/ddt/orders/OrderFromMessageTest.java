/*
 * Opens an order's message-detail screen the way a message link does: a custom-scheme VIEW intent
 * that carries only the order id. The screen then fills its layouts from the stub server's reply.
 * The first test also proves that the package manager routes the link to this screen, and checks
 * the head rows, the borrower and car sections and the repayment table. The second test checks
 * that the loan section lists the applied and the approved amounts, each under its own title. Both
 * tests wait for rows to appear before reading them.
 */
package com.garnera.ddt.orders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailMsgActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;

/** An order opened from a message by its link. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderFromMessageTest {

    @Test
    public void theMessagesLinkOpensTheOrderWithItsBorrowerLoanCarAndRepayments() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        // 36000 over 3 periods, which the table later splits into 12000.00 a row.
        JsonObject order = Orders.put(server, u.phone, "201", "陈二", "13811110002", "36000", "3", "5");
        // The repayment dates follow this date: the table's child 3 shows 2026-04-15, three months
        // later.
        order.addProperty("confirmTime", "2026-01-15");
        order.addProperty("vehicleNumber", "浙A12345");

        // What MessageDetailActivity opens (Navigator.openOrderCommitDetailMsg(context, "id", loanId)).
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.OrderCommitDetailMsgActivity?id="
            + order.get("orderId").getAsString()));
        // Resolving through the package manager checks the declared intent filter, so a changed
        // scheme, host or path would fail here before the screen is built.
        assertEquals(OrderCommitDetailMsgActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
            .resolveActivity(link, 0).activityInfo.name);
        OrderCommitDetailMsgActivity screen = Robolectric.buildActivity(OrderCommitDetailMsgActivity.class, link).setup().get();
        ViewGroup head = (ViewGroup) screen.findViewById(R.id.detail_head_layout);
        // The head holds three rows once loaded, so waiting on the count avoids reading a
        // half-built layout.
        TestServer.await("the order", () -> head.getChildCount() == 3);
        assertEquals(order.get("orderId").getAsString(), ((TextView) head.getChildAt(0).findViewById(R.id.item_content)).getText().toString());
        // Row 2 holds the status text.
        assertEquals("等待打款", ((TextView) head.getChildAt(2).findViewById(R.id.item_content)).getText().toString());

        // Borrower, loan and car sections (each followed by a divider), then the table: a header and three months.
        ViewGroup info = (ViewGroup) screen.findViewById(R.id.detail_info_layout);
        // The borrower, loan and car sections sit at 0, 2 and 4, with dividers at 1, 3 and 5, and
        // the table is at 6, which makes seven children.
        assertEquals(7, info.getChildCount());
        ViewGroup borrower = (ViewGroup) info.getChildAt(0).findViewById(R.id.mode_info_contain);
        // In each section child 1 holds the main value: the phone for the borrower and the plate
        // for the car.
        assertEquals("13811110002", ((TextView) borrower.getChildAt(1).findViewById(R.id.item_info_mode1_content)).getText().toString());
        ViewGroup car = (ViewGroup) info.getChildAt(4).findViewById(R.id.mode_info_contain);
        assertEquals("浙A12345", ((TextView) car.getChildAt(1).findViewById(R.id.item_info_mode1_content)).getText().toString());
        ViewGroup table = (ViewGroup) info.getChildAt(6).findViewById(R.id.mode_info_contain);
        assertEquals(5, table.getChildCount());
        assertEquals("2026-04-15", ((TextView) table.getChildAt(3).findViewById(R.id.table_row2)).getText().toString());
        // 36000 split over 3 periods gives 12000.00 for this row.
        assertEquals("12000.00", ((TextView) table.getChildAt(3).findViewById(R.id.table_row3)).getText().toString());
    }

    @Test
    public void theLoanShowsTheAppliedAndTheApprovedAmountEachUnderItsLabel() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "陈三", "13811110003", "36000", "3", "5");
        // The approved amount differs from the applied 36000, so the two rows can't be mistaken
        // for each other.
        order.addProperty("loanMoney", "30000");
        OrderCommitDetailMsgActivity screen = Robolectric.buildActivity(OrderCommitDetailMsgActivity.class, new Intent(Intent.ACTION_VIEW,
            Uri.parse("xl://nxhd:8888/ui.OrderCommitDetailMsgActivity?id=" + order.get("orderId").getAsString()))).setup().get();
        ViewGroup info = (ViewGroup) screen.findViewById(R.id.detail_info_layout);
        // Waits only until the loan section at index 2 exists.
        TestServer.await("the order", () -> info.getChildCount() > 2);
        ViewGroup loan = (ViewGroup) info.getChildAt(2).findViewById(R.id.mode_info_contain);
        // Each row gives a child index in the loan section, the title it must show and the
        // content: the applied amount at 2 and the approved amount at 3.
        for (String[] row : new String[][]{{"2", "申请金额", "36000"}, {"3", "审批金额", "30000"}}) {
            View v = loan.getChildAt(Integer.parseInt(row[0]));
            assertEquals(row[1], ((TextView) v.findViewById(R.id.item_info_mode1_title)).getText().toString());
            assertEquals(row[2], ((TextView) v.findViewById(R.id.item_info_mode1_content)).getText().toString());
        }
    }
}
