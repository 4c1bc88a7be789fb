package com.garnera.ddt.dyn;

import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.util.AppUtils;
import com.google.gson.Gson;

import server.StubServer;

/** A logged-in user for the tests: put straight into the server, its token and user info saved in the app. */
final class Session {

    private Session() {
    }

    /** A user on the server only. */
    static StubServer.User user(StubServer server, int userType) {
        StubServer.User u = TestServer.user(server, userType);
        u.userName = "用户" + u.phone.substring(7);
        return u;
    }

    /** A user on the server, logged in in the app (real-name and platform authenticated). */
    static StubServer.User login(StubServer server, int userType) {
        StubServer.User u = user(server, userType);
        String token = server.newToken(u);
        AppUtils.getInstance().saveToken(token);
        AppUtils.saveUserInfo(new Gson().fromJson("{\"status\":1,\"data\":{\"uid\":" + u.uid + ",\"sessionToken\":\"" + token
            + "\",\"userType\":" + userType + ",\"userName\":\"" + u.userName + "\",\"userPhone\":\"" + u.phone + "\",\"cardState\":\"1\",\"empStatus\":\"1\"}}", UserCenterBean.class));
        return u;
    }
}
