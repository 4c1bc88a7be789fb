/*
 * Follows one account logged in on two devices. This install logs in through the login screen and
 * binds its push client id, and a second device is imitated with raw HTTP posts to the server's
 * login and bind-client endpoints. The test checks that the first session is dropped and that one
 * push event is queued, for this install's client id only. It then feeds that message to
 * PushManager.receive and the intent service, and expects a MultiLoginDialog whose positive button
 * clears the token and opens the login deep link.
 */
package com.garnera.ddt.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.service.GeTuiIntentService;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.LoginActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.dialog.MultiLoginDialog;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A login of the same account on another device ends this device's session; the push tells it, and it logs in anew. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OtherDeviceLoginTest {

    @Test
    public void aLoginOnAnotherDeviceIsPushedHereAndConfirmingOpensLogin() throws Exception {
        StubServer server = TestServer.start();
        final StubServer.User u = TestServer.user(server, 2);
        Application app = RuntimeEnvironment.getApplication();

        // This device logs in and binds its push client id.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(u.phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("secret88");
        login.findViewById(R.id.login_commit).performClick();
        TestServer.await("the push binding", () -> u.clientId != null);
        // The client id and token are captured now, before the second login changes the server's
        // state.
        String here = u.clientId;
        String token = AppUtils.getInstance().getToken();
        // The id bound on the server must be the one the push SDK reports for this install.
        assertEquals(PushManager.getInstance().getClientid(app), here);

        // The other device logs in to the same account and binds its own client id.
        String other = post(server, "v1/user/loginV2.json", null, "{\"loginName\":\"" + u.phone + "\",\"password\":\"secret88\"}");
        // The regex replaces the whole reply with the captured sessionToken value; if no match is
        // found, the body comes back unchanged.
        String otherToken = other.replaceAll(".*\"sessionToken\":\"([^\"]+)\".*", "$1");
        // The old session is checked only after this binding by the other device's token.
        post(server, "v1/userPush/bindClient.json", otherToken, "{\"clientId\":\"other-device\"}");
        assertNull("this device's session ended", server.sessions.get(token));
        // pushes is keyed by client id, and this install's list must hold exactly one
        // OTHER_DEVICE_LOGIN event.
        List<String> pushed = server.pushes.get(here);
        assertEquals(Collections.singletonList("{\"eventKey\":\"OTHER_DEVICE_LOGIN\"}"), pushed);
        // The device that logged in last is not told of its own login.
        assertNull(server.pushes.get("other-device"));

        // The push stand-in hands the message to this install's intent service; the screen shows the notice.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // receive returns false for another device's client id and true for this install's, so
        // only the matching message goes on.
        assertFalse(PushManager.getInstance().receive(app, "other-device", pushed.get(0).getBytes(StandardCharsets.UTF_8)));
        assertTrue(PushManager.getInstance().receive(app, here, pushed.get(0).getBytes(StandardCharsets.UTF_8)));
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // The last service started is taken as the message receive just handed on.
        Intent message = started.get(started.size() - 1);
        // Robolectric does not run started services by itself, so the intent service is built and
        // handleIntent is called directly.
        Robolectric.buildIntentService(GeTuiIntentService.class, message).create().handleIntent();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MultiLoginDialog && dialog.isShowing());

        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(AppUtils.isBlank(AppUtils.getInstance().getToken()));
        // Login is reopened through the app's xl deep link, checked by its data string rather than
        // a class name.
        assertEquals("xl://nxhd:8888/ui.LoginActivity", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** A request as another device sends it: a JSON body with its session token and data. */
    private static String post(StubServer server, String path, String token, String data) throws Exception {
        // The base URL is read from the ddt.baseUrl system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ddt.baseUrl") + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            // A null token is written as JSON null and any other token is quoted; data is spliced
            // in raw, so it must already be a valid JSON object.
            os.write(("{\"session_token\":" + (token == null ? "null" : "\"" + token + "\"") + ",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // would throw NoSuchElementException.
            return s.next();
        }
    }
}
