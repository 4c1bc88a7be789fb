/*
 * Checks the customer list screen opened in pick mode. Only the logged-in manager's customers are
 * listed, ordered under sticky letter headers. The row buttons start call and message intents, or
 * toast when the phone is empty. The title button starts the add screen, and tapping a row
 * finishes with the customer's details as the result. Rows are read through Cust.row, which lays
 * the list out first.
 */
package com.garnera.ddt.cust;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.google.gson.Gson;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.Customers;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** All customers under sticky letter headers; call, text, add; pick mode hands the details back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CustomerListTest {

    @Test
    public void theListGroupsByLetterAndPickModeReturnsTheChosenCustomer() {
        StubServer server = TestServer.start();
        StubServer.User u = Cust.login(server);
        Customers.add(server, u.phone, "王五", "13712345678", null);
        Customers.add(server, u.phone, "张三", "13812345678", null);
        Customers.add(server, u.phone, "李四", "", null);
        // Added under another phone, so it is expected to stay out of this manager's list: three
        // items, not four.
        Customers.add(server, "13000000000", "赵六", "13612345678", null);

        // fromType 1 puts the screen in pick mode, so tapping a row ends with a result instead of
        // opening details.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), CustomerManagerV2Activity.class).putExtra("fromType", 1);
        CustomerManagerV2Activity screen = Robolectric.buildActivity(CustomerManagerV2Activity.class, pick).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        TestServer.await("the customers", () -> list.getAdapter().getItemCount() == 3);
        // The first item decoration supplies the sticky headers; getHeaderView gives each
        // position's header view.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        // The list is ordered by the first letter of each name's pinyin, L, W then Z, not by the
        // order the customers were added.
        String[] names = {"李四", "王五", "张三"}, letters = {"L", "W", "Z"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) Cust.row(list, i).findViewById(R.id.customer_name)).getText().toString());
            assertEquals(letters[i], ((TextView) headers.getHeaderView(list, i).findViewById(R.id.customer_namegroup)).getText().toString());
        }

        // Call and text the customer; a customer without a phone gets a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // Row 2 holds the customer with a phone; CALL_PHONE is granted just above so the call is
        // not held back for permission.
        Cust.row(list, 2).findViewById(R.id.customer_call_phone).performClick();
        // Activities started from the rows are recorded on the application's shadow, not the
        // screen's.
        assertEquals("tel:13812345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        Cust.row(list, 2).findViewById(R.id.customer_send_message).performClick();
        assertEquals("smsto:13812345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        // Row 0 is the customer added with an empty phone, so no call starts and a toast shows
        // instead.
        Cust.row(list, 0).findViewById(R.id.customer_call_phone).performClick();
        assertEquals("手机号为空！", TestServer.toastAfter(shown));

        // Add opens the add-customer screen.
        screen.findViewById(R.id.title_rignt_iv).performClick();
        // The add button starts a deep-link intent whose query carries type 4 and id -1.
        assertEquals("xl://nxhd:8888/ui.CustomerAddActivity?type=4&id=-1", shadowOf(screen).getNextStartedActivity().getDataString());

        // Pick mode: the chosen customer's details go back to the caller.
        Cust.row(list, 2).performClick();
        // The screen finishes only after the click's work has run, so the test waits on
        // isFinishing.
        TestServer.await("the picked customer", screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The data extra holds the details bean as JSON; a non-null carMedia shows that full
        // details came back, not just the list row's fields.
        assertNotNull(new Gson().fromJson(shadow.getResultIntent().getStringExtra("data"), CommonOrderInfoBean.DataBean.class).getCarMedia());
    }
}
