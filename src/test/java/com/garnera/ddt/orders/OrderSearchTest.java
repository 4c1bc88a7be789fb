/*
 * A Robolectric test of order search from the home screen's order tab, by borrower name and then
 * by phone. Two orders are put on the stub server for the logged-in manager, so each search has
 * one order it must find and one it must leave out. Hits are read through OrderListTest.name and
 * polled with TestServer.await until exactly one row matches. The fixed screen qualifiers give the
 * list a real size, so the laid-out row can be measured. Clicking a hit must start the detail
 * screen with that order's id.
 */
package com.garnera.ddt.orders;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderSearchActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching orders by the borrower's name or phone. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX, qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderSearchTest {

    @After
    public void afterHome() {
        Manager.afterHome();
    }

    @Test
    public void aSearchByNameOrPhoneFindsTheOrderAndOpensItsDetails() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "钱七", "13811117777", "60000", "12", "3");
        // This second order, with another name and phone, is what the name search must exclude and
        // the phone search must find.
        Orders.put(server, u.phone, "201", "孙八", "13811118888", "20000", "6", "3");

        HomeActivity home = Manager.home();
        home.findViewById(R.id.main_btn_order).performClick();
        // Waiting for the product title shows that the order tab has loaded before its search
        // button is pressed.
        TestServer.await("the products", () -> "车易贷".equals(((TextView) home.findViewById(R.id.commit_order_title)).getText().toString()));
        home.findViewById(R.id.bt_search).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderSearchActivity.class.getName(), search.getComponent().getClassName());

        // Robolectric records started intents without launching them, so the search screen is
        // built from the recorded intent by hand.
        OrderSearchActivity screen = Robolectric.buildActivity(OrderSearchActivity.class, search).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.order_listview);
        // The team manager searches the borrower with the second tag.
        screen.findViewById(R.id.fkTag_layout).performClick();
        // The tag popup's rows are found by view id; the label check below confirms which tag was
        // picked.
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(1).performClick();
        assertEquals("借款人", ((TextView) screen.findViewById(R.id.tv_fkTag)).getText().toString());
        ((EditText) screen.findViewById(R.id.search_edit)).setText("钱七");
        TestServer.await("the hit by name", () -> list.getAdapter().getCount() == 1 && "钱七".equals(OrderListTest.name(list, 0)));
        // Idling the main looper lets the list lay out its row, so the child count and height
        // reflect what is on screen, not just the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the hit shows", list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0 && list.isShown());
        ((EditText) screen.findViewById(R.id.search_edit)).setText("13811118888");
        TestServer.await("the hit by phone", () -> list.getAdapter().getCount() == 1 && "孙八".equals(OrderListTest.name(list, 0)));

        ((EditText) screen.findViewById(R.id.search_edit)).setText("钱七");
        TestServer.await("the hit by name again", () -> "钱七".equals(OrderListTest.name(list, 0)));
        // A null view with position 0 is enough for the item click listener to open that row.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderCommitDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the id of the order the search found.
        assertEquals(order.get("orderId").getAsString(), detail.getStringExtra("orderId"));
    }
}
