package com.garnera.ddt.orders;

import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Mine;
import server.Orders;
import server.StubServer;

/** A team manager (user type 2, sub type 4, employee and real-name checked) put into the server and logged in. */
final class Manager {

    private Manager() {
    }

    static StubServer.User login(StubServer server) {
        return login(server, 4, "1");
    }

    /** A user of the sub type (SubUserTypeEnum) whose institution authentication is empStatus, logged in. */
    static StubServer.User login(StubServer server, int subType, String empStatus) {
        StubServer.User u = TestServer.user(server, 2);
        u.userName = "王经理";
        Mine.Profile p = Mine.profile(server, u.phone);
        p.subUserType = subType;
        p.cardState = "1";
        p.empStatus = empStatus;
        use(server, u);
        return u;
    }

    /** Logs the user in on this phone, with the sub type and authentication the server keeps for it. */
    static void use(StubServer server, StubServer.User u) {
        Mine.Profile p = Mine.profile(server, u.phone);
        String token = server.newToken(u);
        AppUtils.getInstance().saveToken(token);
        AppUtils.saveUserInfo(new Gson().fromJson("{\"status\":1,\"data\":{\"uid\":" + u.uid + ",\"userType\":2,\"sessionToken\":\""
            + token + "\",\"userName\":\"" + u.userName + "\",\"userPhone\":\"" + u.phone
            + "\",\"empStatus\":\"" + p.empStatus + "\",\"cardState\":\"1\"}}", UserCenterBean.class));
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).setUserType(2);
        AppUtils.setPendingCode(p.subUserType);
    }

    /**
     * The home screen as at the app's start (its tab index is static: other tests leave it on
     * other tabs; reset it after too, see afterHome).
     */
    static HomeActivity home() {
        HomeActivity.currentTabIndex = 0;
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static void afterHome() {
        HomeActivity.currentTabIndex = 0;
    }

    /** Put in once per server: the products orders are made for (201, 203), two banks, two cities of 浙江省. */
    static void products(StubServer server) {
        synchronized (Orders.of(server)) {
            if (Orders.of(server).products.isEmpty()) {
                Orders.addProduct(server, "201", "车易贷", "1", "车辆抵押贷款");
                Orders.addProduct(server, "203", "e车贷", "1", "新车分期");
                Orders.addBank(server, "ICBC", "工商银行");
                Orders.addBank(server, "CCB", "建设银行");
                Orders.addCity(server, "330000", "330100", "杭州市");
                Orders.addCity(server, "330000", "330200", "宁波市");
            }
        }
    }
}
