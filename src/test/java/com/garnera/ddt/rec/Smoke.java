package com.garnera.ddt.rec;

import android.content.Intent;

import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class Smoke {
    @Test
    public void open201() {
        StubServer server = TestServer.start();
        StubServer.User u = new StubServer.User();
        u.phone = TestServer.newPhone();
        u.userType = 2;
        u.userName = "m";
        server.users.put(u.phone, u);
        AppUtils.getInstance().saveToken(server.newToken(u));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), XinDiDaiOrderActivity.class).putExtra("type", "201");
        XinDiDaiOrderActivity a = Robolectric.buildActivity(XinDiDaiOrderActivity.class, i).setup().get();
        TestServer.await("x", () -> a.startTime != null);
    }
}
