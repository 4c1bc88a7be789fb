/*
 * Registers a new manager through RegisterStep2Activity, then logs in through LoginActivity, both
 * against the shared stub server. The SMS code and the sessions are read straight from the
 * server's maps. After each step, the server session for the app's current token is checked to
 * name the new phone, which shows that the step reached the server.
 */
package com.garnera.ddt.server;

import android.content.Intent;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.LoginActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.RegisterStep2Activity;
import com.garnera.ddt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Through the app's own screens against the server's replacement: a user
 * registered in the app logs in with that password; a wrong password is refused with the server's
 * message shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class AccountServerTest {

    /**
     * Registration must create a session and a push binding. At login, a wrong password shows the
     * server's message and starts nothing, while the right password opens HomeActivity.
     */
    @Test
    public void aRegisteredUserLogsInWithThatPasswordAndAWrongOneIsRefused() {
        final StubServer server = TestServer.start();
        // A new phone keeps this registration apart from users that earlier tests left on the
        // shared server.
        final String phone = TestServer.newPhone();

        // Register as a manager (RegisterStep2Activity -> sendMsgCode, appRegister, bindClient).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterStep2Activity.class)
            .putExtra("userType", 2).putExtra("recommendPhone", "");
        RegisterStep2Activity register = Robolectric.buildActivity(RegisterStep2Activity.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.register_phone)).setText(phone);
        // The toast count is taken before the code request so that toastAfter returns the answer
        // to that request.
        int shown = ShadowToast.shownToastCount();
        register.findViewById(R.id.get_status_code).performClick();
        assertEquals("验证码已发送，请稍后", TestServer.toastAfter(shown));
        ((EditText) register.findViewById(R.id.register_password)).setText("secret88");
        ((EditText) register.findViewById(R.id.register_status_code)).setText(server.smsCodes.get(phone));
        // The verification code was copied from the server's smsCodes map before submitting.
        register.findViewById(R.id.register_password_commit).performClick();
        // Registration counts as done once the server's session for the app's current token names
        // this phone.
        TestServer.await("the registration", () -> phone.equals(server.sessions.get(AppUtils.getInstance().getToken())));
        // The stored userType is the userType extra passed to the register screen.
        assertEquals(2, server.users.get(phone).userType);
        // The push binding arrives after registration, so the test waits for the server user's
        // clientId.
        TestServer.await("the push binding", () -> server.users.get(phone).clientId != null);

        // Log in (LoginActivity -> loginV2): a wrong password first, then the registered one.
        AppUtils.getInstance().clearToken();
        // The token was cleared first, so the later session check can only pass if login created a
        // new one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong888");
        shown = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_commit).performClick();
        assertEquals("密码错误", TestServer.toastAfter(shown));
        // A refused login must not start any activity.
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((EditText) login.findViewById(R.id.login_password)).setText("secret88");
        login.findViewById(R.id.login_commit).performClick();
        // Waits for the started activity, since login answers asynchronously. It must be
        // HomeActivity, and the new token must map to this phone.
        TestServer.await("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, server.sessions.get(AppUtils.getInstance().getToken()));
    }
}
