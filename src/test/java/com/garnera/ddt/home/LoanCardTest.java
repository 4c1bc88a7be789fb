/*
 * Robolectric test of viewing another manager's business card. One user is logged in as the card's
 * owner, and extra card fields are set on the stub server. A second login becomes the viewing
 * manager. The test opens the owner's card, waits for the phone number, checks the bound fields,
 * confirms a call, adds the owner as a friend twice, and finally checks that the business hub
 * opens the manager's own card.
 */
package com.garnera.ddt.home;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.LoanCardActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.PromoteBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Home;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another manager's business card: read it, call its owner, add them as a friend. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class LoanCardTest {

    @Test
    public void aManagerReadsACardCallsItsOwnerAndAddsThemOnce() {
        StubServer server = TestServer.start();
        StubServer.User owner = Managers.login(server);
        // These properties go into the owner's card record on the stub server, and the screen must
        // show them.
        Home.card(server, owner.uid).addProperty("wechat", "wx_zhang");
        Home.card(server, owner.uid).addProperty("workYear", 3.5);
        Home.card(server, owner.uid).addProperty("companyName", "纳鑫金融");
        // The friend check later uses me.phone, so this second login is the account the card
        // screen acts as.
        StubServer.User me = Managers.login(server);
        // The call permission is granted up front so the dial step can run in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoanCardActivity.class)
            .putExtra("uid", owner.uid).putExtra("share_card", false);
        final LoanCardActivity card = Robolectric.buildActivity(LoanCardActivity.class, open).setup().get();
        final TextView phone = (TextView) card.findViewById(R.id.loan_card_phone);
        // The card loads asynchronously. The owner's phone appearing marks the moment the other
        // fields can be read.
        TestServer.await("the card", () -> owner.phone.equals(phone.getText().toString()));
        assertEquals(owner.userName, text(card, R.id.loan_card_name));
        // workYear 3.5 is shown as "3 年", so the fraction is dropped.
        assertEquals("3 年", text(card, R.id.loan_card_year));
        assertEquals("wx_zhang", text(card, R.id.loan_card_wechat));
        assertEquals("添加纳鑫达人", ((Button) card.findViewById(R.id.card_share)).getText().toString());

        // Calling asks first, then dials the card's number.
        phone.performClick();
        // The call first asks for confirmation. Only the dialog's positive button queues the
        // ACTION_DIAL intent with the owner's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + owner.phone, dial.getDataString());

        int shown = ShadowToast.shownToastCount();
        card.findViewById(R.id.card_share).performClick();
        // The first add succeeds and the server's friend list for me gains the owner. A second add
        // is refused because they are already friends.
        assertEquals("好友添加成功!", TestServer.toastAfter(shown));
        assertTrue(Home.friends(server, me.phone).contains(owner.uid));
        shown = ShadowToast.shownToastCount();
        card.findViewById(R.id.card_share).performClick();
        assertEquals("对方已是您的好友", TestServer.toastAfter(shown));

        // The business hub opens the manager's own card.
        PromoteBusinessActivity hub = Robolectric.buildActivity(PromoteBusinessActivity.class).setup().get();
        // The hub's business card entry opens BusinessCardActivity, the manager's own card, not
        // LoanCardActivity.
        hub.findViewById(R.id.business_card).performClick();
        Intent own = shadowOf(hub).getNextStartedActivity();
        assertEquals(BusinessCardActivity.class.getName(), own.getComponent().getClassName());
    }
}
