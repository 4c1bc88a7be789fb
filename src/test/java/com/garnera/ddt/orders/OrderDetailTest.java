/*
 * Checks that an order's detail screen picks its button and entries from the server's order state.
 * open builds the screen with the extras an order needs. The test then changes the same JsonObject
 * the stub server holds and calls retry to load it again. Before confirmation the button leads to
 * the confirm screen and the bank card entry is hidden. Afterwards the button text changes, and
 * the bank card and contract entries appear, each leading to its own screen or dialog.
 * OrderConfirmTest reuses open.
 */
package com.garnera.ddt.orders;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.order.view.BankInfoActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitConfirmV2Activity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's details, with the button its state calls for. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderDetailTest {

    /** The detail screen of an order as the order list opens it. */
    static OrderCommitDetailActivity open(JsonObject order) {
        // orderId and pushType come from the order, so the order must already hold both. productId
        // and productType are fixed values that match the 201 orders these tests create.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCommitDetailActivity.class)
            .putExtra("orderId", order.get("orderId").getAsString()).putExtra("productId", "201")
            .putExtra("pushType", order.get("pushType").getAsString()).putExtra("productType", "1");
        return Robolectric.buildActivity(OrderCommitDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theDetailsShowTheOrderAndLeadToConfirmShareBankCardAndContract() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "周九", "13811119999", "60000", "12", "4");
        order.addProperty("deadline", "2027-01-10");

        OrderCommitDetailActivity detail = open(order);
        Button commit = (Button) detail.findViewById(R.id.loan_commit);
        // The button text stays unset until the details load, so the test waits for the confirm
        // text before reading anything else.
        TestServer.await("the details", () -> "去确认".equals(commit.getText().toString()));
        // The status is the content of the third row in the head layout, at index 2.
        TextView status = (TextView) ((android.view.ViewGroup) detail.findViewById(R.id.detail_head_layout)).getChildAt(2)
            .findViewById(R.id.item_content);
        assertEquals("预约成功", status.getText().toString());
        // Before confirmation the bank card entry is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.commit_bank_info).getVisibility());
        commit.performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderCommitConfirmV2Activity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen receives the same order id under the extra orderId.
        assertEquals(order.get("orderId").getAsString(), confirm.getStringExtra("orderId"));

        // Once confirmed (the server's state changes), a reload offers the poster, the bank card and the contract.
        order.addProperty("listTag", "5");
        // Changing the server's order object in place stands for a confirmation, and the screen
        // sees it only on its next load.
        order.addProperty("confirmTime", "2026-01-01");
        order.addProperty("contractUrl", "http://127.0.0.1/files/contract.txt");
        // retry reloads from the server without rebuilding the screen, so the same button view is
        // watched for the new text.
        detail.retry();
        TestServer.await("the confirmed details", () -> "分享喜报".equals(commit.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commit_bank_info).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.obtain_contract).getVisibility());
        detail.findViewById(R.id.commit_bank_info).performClick();
        Intent bank = shadowOf(detail).getNextStartedActivity();
        assertEquals(BankInfoActivity.class.getName(), bank.getComponent().getClassName());
        // The bank screen takes the order id under the extra id, not orderId.
        assertEquals(order.get("orderId").getAsString(), bank.getStringExtra("id"));
        // Runs pending main-looper work before the contract click.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.obtain_contract).performClick();
        // The contract entry opens a dialog, not a new screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
