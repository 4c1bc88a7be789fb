/*
 * Walks from the product explanation into the lock page, fills and submits a lock, then checks
 * that a second login filling the same borrower is refused with a dialog. Part of the lock page is
 * filled in place. The other fields each go through their own LockEditActivity, built from the
 * intent the page started and saved from its title bar. The channel manager is supplied by
 * posting, on the default EventBus, the event the colleagues screen would post. The stub server's
 * locks map, keyed by card number, records who locked and for which manager.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.LockPageManagerBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.LoanExplainActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LockEditActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LockPageActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product explanation, and locking a customer for seven days. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class LockTest {

    /**
     * Used for both lock attempts and as the key of the server's lock record, so the second
     * attempt meets the first lock.
     */
    private static final String CARD_NO = "11010519491231002X";

    /** Fills one field of the lock page through its editor screen. */
    private static void edit(LockPageActivity page, int layout, int input, String value) {
        // The tapped layout starts the editor screen. The editor is built from that intent, and
        // saving from its title bar must finish it.
        Cyd.tap(page, layout);
        Intent started = shadowOf(page).getNextStartedActivity();
        LockEditActivity edit = Robolectric.buildActivity(LockEditActivity.class, started).setup().get();
        ((EditText) edit.findViewById(input)).setText(value);
        Cyd.tap(edit, R.id.title_right_custom);
        assertTrue(edit.isFinishing());
    }

    private static LockPageActivity fill() {
        LockPageActivity page = Robolectric.buildActivity(LockPageActivity.class).setup().get();
        // The channel manager comes from the colleagues screen, which posts the chosen one.
        EventBusBean chosen = new EventBusBean();
        // The lockPage key and a manager with uid 7 must come out as managerUid 7 in the stored
        // lock.
        chosen.setEventKey("lockPage");
        chosen.setObject(new Gson().fromJson("{\"uid\":7,\"name\":\"赵经理\"}", LockPageManagerBean.class));
        EventBus.getDefault().post(chosen);
        ((EditText) page.findViewById(R.id.commission_rate_edit)).setText("2");
        edit(page, R.id.borrower_name_layout, R.id.input_name, "钱七");
        edit(page, R.id.cardno_layout, R.id.input_cardno, CARD_NO);
        edit(page, R.id.carno_layout, R.id.input_carno, "京A12345");
        assertEquals("钱七", ((TextView) page.findViewById(R.id.borrower_name_tv)).getText().toString());
        return page;
    }

    @Test
    public void theExplanationLeadsToLockingACustomerWhomAnotherManagerThenCannotLock() {
        StubServer server = TestServer.start();
        String phone = Cyd.login(server);
        // A deep link with XF_MODE=201 must show the first explanation layout and hide the second.
        Intent explain = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.LoanExplainActivity?XF_MODE=201"))
            .setClass(RuntimeEnvironment.getApplication(), LoanExplainActivity.class);
        LoanExplainActivity loan = Robolectric.buildActivity(LoanExplainActivity.class, explain).setup().get();
        assertEquals(View.VISIBLE, loan.findViewById(R.id.layout_loan_explain_cp1).getVisibility());
        assertEquals(View.GONE, loan.findViewById(R.id.layout_loan_explain_cp2).getVisibility());
        Cyd.tap(loan, R.id.immediate_application);
        assertEquals(LockPageActivity.class.getName(), shadowOf(loan).getNextStartedActivity().getComponent().getClassName());

        LockPageActivity page = fill();
        int shown = ShadowToast.shownToastCount();
        // Submitting must give the toast 成功 and finish the page.
        Cyd.tap(page, R.id.commit_btn);
        assertEquals("成功", TestServer.toastAfter(shown));
        assertTrue(page.isFinishing());
        assertEquals(phone, CarLoan.of(server).locks.get(CARD_NO).get("lockedBy").getAsString());
        assertEquals("7", CarLoan.of(server).locks.get(CARD_NO).get("managerUid").getAsString());

        // Another manager within the seven days: told how long the lock still holds.
        Cyd.login(server);
        LockPageActivity other = fill();
        Cyd.tap(other, R.id.commit_btn);
        // The refusal arrives as a dialog after a server round trip, so the wait holds until one
        // is showing with a message view.
        TestServer.await("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message) != null);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString();
        // The message is passed as the failure text, so wrong wording shows up in the report.
        assertTrue(message, message.startsWith("当前借款人已被其他同行锁单，预计保护期剩余6天"));
    }
}
