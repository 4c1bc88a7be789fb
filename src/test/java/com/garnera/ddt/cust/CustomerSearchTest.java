/*
 * Drives the customer search end to end in Robolectric against a stub server. Two customers are
 * stored on the server, and the customer list is awaited until both arrive. Tapping the search
 * view records an intent, which is used to build the search activity by hand. Three queries then
 * cover a phone match, a query with no match (the hits list goes GONE and the empty view shows),
 * and a name match whose row opens the details screen with that customer's id.
 */
package com.garnera.ddt.cust;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerDetailsActivity;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Customers;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search the customers by name or phone and open a hit's details. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CustomerSearchTest {

    @Test
    public void aSearchShowsTheHitsAndOpensTheChosenOne() {
        StubServer server = TestServer.start();
        StubServer.User u = Cust.login(server);
        Customers.add(server, u.phone, "张三", "13812345678", null);
        // Only the second customer's id is kept, because that is the customer the final row click
        // must open.
        long li = Customers.add(server, u.phone, "李四", "13912345678", null);

        CustomerManagerV2Activity list = Robolectric.buildActivity(CustomerManagerV2Activity.class).setup().get();
        // Waiting for exactly two items means the server's answer has arrived before searching;
        // checking right after setup could see an empty adapter.
        TestServer.await("the customers", () -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        list.findViewById(R.id.search_view).performClick();
        // Robolectric only records the started intent and does not launch it, so the next line
        // builds the search activity from that intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        CustomerSearchActivity search = Robolectric.buildActivity(CustomerSearchActivity.class, open).setup().get();
        final RecyclerView hits = (RecyclerView) search.findViewById(R.id.recyclerView_search);

        ((EditText) search.findViewById(R.id.et_search)).setText("1391");
        // The digits occur only in the second phone number (13912345678), not in 13812345678, so
        // exactly one hit is expected once the list becomes visible.
        TestServer.await("the hits", () -> hits.getVisibility() == View.VISIBLE);
        assertEquals(1, hits.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) Cust.row(hits, 0).findViewById(R.id.customer_name)).getText().toString());

        ((EditText) search.findViewById(R.id.et_search)).setText("王");
        // This query is in neither name nor phone; the empty view appears and the hits list is
        // hidden rather than left showing.
        TestServer.await("no hit", () -> search.findViewById(R.id.no_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hits.getVisibility());

        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        // Waiting on visibility alone is enough here, because the previous query left the hits
        // list GONE.
        TestServer.await("the hit", () -> hits.getVisibility() == View.VISIBLE);
        Cust.row(hits, 0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check.
        assertEquals(li, details.getLongExtra("customerId", 0));
    }
}
