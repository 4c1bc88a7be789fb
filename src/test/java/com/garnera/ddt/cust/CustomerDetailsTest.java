/*
 * Exercises the customer details screen against the stub server through the helper class's steps.
 * Each test starts a server, logs a manager in, adds a customer and opens the screen with
 * Cust.open, which needs a saved token. One test waits for the loaded fields, checks that the tab
 * pager leaves room for the base tab's last field, saves an edit, and checks the stored record and
 * the toast. It then reopens the screen and deletes the customer. The other registers a contacts
 * provider and checks that a picked contact fills the name and phone.
 */
package com.garnera.ddt.cust;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Customers;
import server.StubServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A customer's details in two tabs; the base tab edited and saved; the customer deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CustomerDetailsTest {

    @Test
    public void theDetailsAreShownEditedAndDeleted() {
        StubServer server = TestServer.start();
        StubServer.User u = Cust.login(server);
        // The customer belongs to the logged-in manager's phone, so the details request is
        // allowed; the returned id opens the screen and reads the stored record back.
        final long id = Customers.add(server, u.phone, "张三", "13812345678", "意向客户");

        final CustomerDetailsActivity details = Cust.open(id);
        // Cust.open returns right after the retry, before its load has answered, so the name is
        // polled rather than read at once.
        TestServer.await("the customer", () -> "张三".equals(((TextView) details.findViewById(R.id.name)).getText().toString()));
        assertEquals("13812345678", ((EditText) details.findViewById(R.id.customer_phone)).getText().toString());
        assertEquals("意向客户", ((TextView) details.findViewById(R.id.customer_label)).getText().toString());
        // optionsText stays null until the detail tab's data and options arrive; the layout check
        // and the edit below need that tab filled.
        TestServer.await("the detail tab's data and options", () -> details.optionsText != null);
        // The tab pager is sized to the room between the tabs and the save button: the base tab's last field shows.
        int[] pager = new int[2], remark = new int[2];
        details.findViewById(R.id.viewpage).getLocationInWindow(pager);
        details.findViewById(R.id.remark).getLocationInWindow(remark);
        // Compares window coordinates: the remark's bottom (top plus height) must not pass the
        // pager's bottom, e.g. a pager at y 100, 800 tall, allows the remark to end at 900 at
        // most.
        assertTrue(remark[1] + details.findViewById(R.id.remark).getHeight() <= pager[1] + details.findViewById(R.id.viewpage).getHeight());

        ((EditText) details.findViewById(R.id.customer_name)).setText("张三丰");
        ((EditText) details.findViewById(R.id.remark)).setText("老客户");
        // The toast count is taken before the click so toastAfter picks out only the toast this
        // save produces.
        int shown = ShadowToast.shownToastCount();
        details.findViewById(R.id.save_customer).performClick();
        TestServer.await("the edit", () -> "张三丰".equals(Customers.find(server, id).get("name").getAsString()));
        // The answer may reach the main looper after the server stored the edit; the toast comes 1 s after it.
        final int before = shown;
        // Each poll moves the main looper's clock on by 100 ms, so the toast delayed 1 s after the
        // answer is reached in about ten polls; a plain idle would not advance the clock.
        TestServer.await("the edit's toast", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.shownToastCount() > before;
        });
        assertEquals("编辑成功", TestServer.toastAfter(shown));
        // The remark field is stored under the key comments, not remark.
        assertEquals("老客户", Customers.find(server, id).get("comments").getAsString());

        // A fresh screen reloads from the server, so the delete runs on data that shows the edit
        // persisted.
        final CustomerDetailsActivity again = Cust.open(id);
        TestServer.await("the edited customer", () -> "张三丰".equals(((TextView) again.findViewById(R.id.name)).getText().toString()));
        again.findViewById(R.id.title_rignt_iv).performClick();
        shown = ShadowToast.shownToastCount();
        // The title's right icon opens a confirm dialog; only its positive button sends the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals("删除成功", TestServer.toastAfter(shown));
        assertNull(Customers.find(server, id));
    }

    /** The phone's contacts: one contact, whose name has a space. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query gets the same single row whatever uri, projection or selection is asked,
            // so any contact lookup the screen makes sees this contact.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            c.addRow(new Object[]{7, "李 四", "138-1111 2222"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aContactWhoseNameHasASpaceFillsNameAndPhone() {
        StubServer server = TestServer.start();
        final long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        ProviderInfo contacts = new ProviderInfo();
        contacts.authority = ContactsContract.AUTHORITY;
        // Registering under the contacts authority routes the screen's resolver queries for
        // contacts to this provider.
        Robolectric.buildContentProvider(Contacts.class).create(contacts);
        final CustomerDetailsActivity details = Cust.open(id);
        TestServer.await("the customer", () -> "张三".equals(((EditText) details.findViewById(R.id.customer_name)).getText().toString()));
        details.findViewById(R.id.customer_contact).performClick();
        // The picker is answered with a contact uri ending in 7, the _id of the provider's only
        // row.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("李四", ((EditText) details.findViewById(R.id.customer_name)).getText().toString());
        // Dashes and spaces are stripped from the phone: 138-1111 2222 becomes 13811112222, just
        // as the space in the name is dropped.
        assertEquals("13811112222", ((EditText) details.findViewById(R.id.customer_phone)).getText().toString());
    }
}
