/*
 * Drives the login screen for a user created with type 0, fills in the phone and password, and
 * presses commit. It then works the identity dialog that appears, first with no choice made and
 * then with the loan button chosen. After confirming, it expects the borrower home to start, user
 * type 1 to be stored on the server user and in SharedPrefsStore, the app's token to map to this
 * phone in the server sessions, a push client id to be bound, and the dialog to be closed.
 */
package com.garnera.ddt.home;

import android.app.Dialog;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.publicmodel.view.LoginActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.dialog.LoginIdentityDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An account with no identity picks one at login and lands on that user's home. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class LoginIdentityTest {

    @Test
    public void anAccountWithNoIdentityPicksBorrowerAndOpensTheBorrowerHome() {
        StubServer server = TestServer.start();
        // Type 0 gives the account with no identity that the dialog is meant for.
        final StubServer.User u = TestServer.user(server, 0);

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(u.phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret88");
        login.findViewById(R.id.login_commit).performClick();
        // The dialog is awaited because the login reply lands after the click returns, and its
        // buttons can only be touched once it is the latest dialog shown.
        TestServer.await("the identity dialog", () -> ShadowDialog.getLatestDialog() instanceof LoginIdentityDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming without a choice is refused and nothing opens.
        int shown = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.login_identity_comfirm).performClick();
        assertEquals("请选择身份类型！", TestServer.toastAfter(shown));
        // Peeking leaves the started-activity queue as it is, so the later getNextStartedActivity
        // still sees what a valid choice starts.
        assertNull(shadowOf(login).peekNextStartedActivity());

        dialog.findViewById(R.id.loan_btn).performClick();
        dialog.findViewById(R.id.login_identity_comfirm).performClick();
        TestServer.await("the borrower home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(BorrowerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Choosing the loan button must record type 1 both on the server's user and in the local
        // store.
        assertEquals(1, u.userType);
        assertEquals(1, SharedPrefsStore.getInstance(login).getUserType());
        assertEquals(u.phone, server.sessions.get(AppUtils.getInstance().getToken()));
        // The push binding is its own request after login, so it is awaited separately.
        TestServer.await("the push binding", () -> u.clientId != null);
        assertTrue(!dialog.isShowing());
    }
}
