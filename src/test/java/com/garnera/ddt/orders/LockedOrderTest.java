/*
 * Drives a locked order through a commission change against the stub server, first as the salesman
 * and then as the master. Orders.lock stores the order, open builds its detail screen, and the
 * salesman edits both rates on the adjust screen. Manager.use then switches the same app session
 * to the master, who opens a fresh detail screen and confirms. The test reads the server's lock
 * record directly to check what each step stored, and each step waits for the screen's reply
 * before the next one starts.
 */
package com.garnera.ddt.orders;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.CommissionAdjustActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderDetailNewActivity;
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

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A locked order's details; the salesman asks for a commission change and the master confirms it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class LockedOrderTest {

    /** The detail screen as Navigator.openOrderDetailNew opens it. */
    private static OrderDetailNewActivity open(int lockId) {
        // Only lockId varies between calls, and it is passed as a string; every other extra is a
        // fixed value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity.class)
            .putExtra("manager", "达人甲").putExtra("id", 11).putExtra("status", "1").putExtra("salesman", "王经理")
            .putExtra("lockId", String.valueOf(lockId)).putExtra("loanId", "L11");
        // setup() runs create, start and resume, so the screen begins loading at once, and callers
        // wait on its view text before reading it.
        return Robolectric.buildActivity(OrderDetailNewActivity.class, intent).setup().get();
    }

    @Test
    public void theSalesmanAsksForNewRatesAndTheMasterConfirmsThem() {
        StubServer server = TestServer.start();
        // Sub type 1 with empStatus "0" makes the master, and the no-argument login below gives
        // sub type 4 with "1". The second login stays active, so the first screens run as the
        // salesman.
        StubServer.User master = Manager.login(server, 1, "0");
        StubServer.User salesman = Manager.login(server);
        int id = Orders.lock(server, master.phone, salesman.phone, "林一", "330106199001011234", "浙A54321", "1.0", "0.5");

        OrderDetailNewActivity detail = open(id);
        // The lock text appears only once the server has answered.
        TestServer.await("the locked order", () -> text(detail, R.id.lock_layout).equals("当前状态：已锁定"));
        // Only the first four and the last four digits of the stored number are shown.
        assertEquals("3301**********1234", text(detail, R.id.cardno_tv));
        assertEquals("1.0%", text(detail, R.id.external_ratio_tv));
        // Under Robolectric the click only records the intent, so the adjust screen is built from
        // it by hand.
        detail.findViewById(R.id.adjust_tv).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        CommissionAdjustActivity adjust = Robolectric.buildActivity(CommissionAdjustActivity.class, next).setup().get();
        // The adjust field is prefilled with the current external rate, 1.0, without the percent
        // sign the detail screen adds.
        assertEquals("1.0", text(adjust, R.id.external_ratio_tv));
        ((EditText) adjust.findViewById(R.id.external_ratio_tv)).setText("2.5");
        ((EditText) adjust.findViewById(R.id.internal_ratio_tv)).setText("1.5");
        adjust.findViewById(R.id.sure_btn).performClick();
        // The toast may be overwritten at once: the success is also posted to open detail screens.
        TestServer.await("the request", adjust::isFinishing);
        // The test reads this lock again after the confirmation through the same reference, to see
        // the internal rate the master's step stored.
        JsonObject lock = Orders.of(server).locks.get(id);
        assertEquals("1", lock.get("commissionStatus").getAsString());

        // The master sees the request and confirms it.
        Manager.use(server, master);
        OrderDetailNewActivity masters = open(id);
        TextView sure = (TextView) masters.findViewById(R.id.sure_btn);
        TestServer.await("the request", () -> "佣金确认".equals(sure.getText().toString()));
        // Before confirmation the master still sees the old rate, 1.0%.
        assertEquals("1.0%", text(masters, R.id.ratio_tv));
        sure.performClick();
        // The click on sure_btn only opens a dialog, and its positive button sends the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        // The ratio now shows the external rate the salesman typed, 2.5, while the internal 1.5 is
        // checked only on the server's record.
        TestServer.await("the new rate", () -> "2.5%".equals(text(masters, R.id.ratio_tv)));
        assertEquals(View.GONE, sure.getVisibility());
        assertEquals("1.5", lock.get("internalCommissionRate").getAsString());
        // Drains main-looper work the screens posted, so none of it runs after the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
