/*
 * Tests the confirm screen reached from an order's details. approved stores an order in the stub
 * server with a lend rate, a fee, a deadline and two offered rates. confirmScreen opens the
 * order's detail screen, waits for the confirm button and builds the confirm screen from the
 * intent that the click records. One test confirms a rate among the offered ones and expects the
 * poster screen and the server's order to move on. The other offers a rate outside them and
 * expects the server's message with the order left as it was.
 */
package com.garnera.ddt.orders;

import android.content.Intent;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitConfirmV2Activity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderShareActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order's rate and fees. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderConfirmTest {

    private static OrderCommitConfirmV2Activity confirmScreen(JsonObject order) {
        // Reuses OrderDetailTest.open, so the detail screen gets the same extras as in that test.
        OrderCommitDetailActivity detail = OrderDetailTest.open(order);
        // The test clicks only after the button shows the confirm text, which means the details
        // have loaded.
        TestServer.await("the details", () -> "去确认".equals(((TextView) detail.findViewById(R.id.loan_commit)).getText().toString()));
        detail.findViewById(R.id.loan_commit).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(OrderCommitConfirmV2Activity.class, next).setup().get();
    }

    private static JsonObject approved(StubServer server, StubServer.User u, String lendRate) {
        // The refusal test expects listTag "4" afterwards, which is the value passed last here.
        JsonObject order = Orders.put(server, u.phone, "201", "郑一", "13811112345", "90000", "24", "4");
        // open reads pushType from the order, so it must be set before the screen opens.
        order.addProperty("pushType", "2");
        order.addProperty("deadline", "2027-02-01");
        order.addProperty("informationFee", "2");
        order.addProperty("lendRate", lendRate);
        // These two values are the offered rates: a lend rate of 1.8 is among them and passes,
        // while 2.5 is not and is refused.
        order.getAsJsonArray("rates").add(new JsonPrimitive("1.5"));
        order.getAsJsonArray("rates").add(new JsonPrimitive("1.8"));
        return order;
    }

    @Test
    public void theManagerConfirmsTheRateAndFeeAndThePosterOpens() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = approved(server, u, "1.8");

        OrderCommitConfirmV2Activity confirm = confirmScreen(order);
        // Each field is the stored value with a unit added: lend rate 1.8 becomes 1.8%, fee 2
        // becomes 2% and term 24 becomes 24期, and the deadline fills the notice.
        assertEquals("90000", ((TextView) confirm.findViewById(R.id.order_confirm_money)).getText().toString());
        assertEquals("1.8%", ((TextView) confirm.findViewById(R.id.order_confirm_rate)).getText().toString());
        assertEquals("2%", ((TextView) confirm.findViewById(R.id.order_confirm_percent)).getText().toString());
        assertEquals("24期", ((TextView) confirm.findViewById(R.id.order_confirm_period)).getText().toString());
        assertEquals("请在2027-02-01前确认，以免失效", ((TextView) confirm.findViewById(R.id.order_confirm_notice)).getText().toString());
        confirm.findViewById(R.id.order_confirm_button).performClick();
        // The poster screen starts only after the server answers. peek leaves the intent in place
        // for the next line to take.
        TestServer.await("the poster", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(OrderShareActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(confirm.isFinishing());
        // Success moves the server's order from listTag 4 to 5 and attaches a contract.
        assertEquals("5", order.get("listTag").getAsString());
        assertTrue(order.has("contractUrl"));
    }

    @Test
    public void aRateOutsideTheOfferedRangeIsRefusedWithTheServersMessage() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = approved(server, u, "2.5");

        OrderCommitConfirmV2Activity confirm = confirmScreen(order);
        // The toasts are counted first, so toastAfter returns only the one this click raises.
        int shown = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.order_confirm_button).performClick();
        // The toast carries the server's refusal text, and the order keeps listTag 4.
        assertEquals("利率不在可选范围内", TestServer.toastAfter(shown));
        assertEquals("4", order.get("listTag").getAsString());
    }
}
