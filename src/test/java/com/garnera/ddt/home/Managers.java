/*
 * Builds a logged-in manager without going through the login screen. It prepares the server user
 * and profile, issues a server token, and saves that token and a matching user-info bean in the
 * app, then sets the local user type to 2. Tests call login before building any screen that reads
 * the session.
 */
package com.garnera.ddt.home;

import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import server.Mine;
import server.StubServer;

/** A manager (user type 2) put straight into the server, logged in on this phone. */
final class Managers {

    private Managers() {
    }

    static StubServer.User login(StubServer server) {
        StubServer.User u = TestServer.user(server, 2);
        // substring(7) keeps the phone's tail after its first seven characters, so the name
        // follows the number.
        u.userName = "经理" + u.phone.substring(7);
        Mine.profile(server, u.phone).cardState = "1"; // real-name authenticated
        Mine.profile(server, u.phone).empStatus = "1"; // platform authenticated
        String token = server.newToken(u);
        AppUtils.getInstance().saveToken(token);
        AppUtils.saveUserInfo(new Gson().fromJson("{\"status\":1,\"data\":{\"uid\":" + u.uid + ",\"userType\":2,\"sessionToken\":\""
            + token + "\",\"userName\":\"" + u.userName + "\",\"userPhone\":\"" + u.phone + "\",\"cardState\":\"1\",\"empStatus\":\"1\"}}", UserCenterBean.class));
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).setUserType(2);
        return u;
    }
}
