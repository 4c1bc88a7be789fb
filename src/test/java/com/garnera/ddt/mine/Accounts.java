package com.garnera.ddt.mine;

import android.app.Dialog;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.util.AppUtils;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Users for the "mine" tests, put straight into the server's store. */
public final class Accounts {

    private Accounts() {
    }

    /** A new user of the given type (1 borrower, 2 manager) with password "secret88". */
    static StubServer.User user(StubServer server, int userType) {
        StubServer.User u = TestServer.user(server, userType);
        u.userName = "用户" + u.phone.substring(7);
        return u;
    }

    /** A new manager with a session whose token and login answer the app holds, as after login. */
    static StubServer.User loggedIn(StubServer server) {
        StubServer.User u = user(server, 2);
        String token = server.newToken(u);
        AppUtils.getInstance().saveToken(token);
        AppUtils.saveUserInfo(new Gson().fromJson("{status:1,data:{uid:" + u.uid + ",sessionToken:'" + token
            + "',userType:2,userName:'" + u.userName + "',userPhone:'" + u.phone + "'}}", UserCenterBean.class));
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).setUserType(2);
        return u;
    }

    /** Lays the view out on a phone-sized screen (a RecyclerView shows its rows only then). */
    static void layout(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Stops a scroll of the list with every row on screen, the last one too (which loads more rows). */
    public static void scrollToEnd(android.widget.ListView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        org.robolectric.Shadows.shadowOf(list).getOnScrollListener()
            .onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per frame). */
    static void click(android.view.View v) {
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view of the given id on the activity. */
    static void click(android.app.Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The latest custom dialog (CustomDialog) showing, or null. */
    static Dialog dialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.custom_dialog_message) != null) {
                found = d;
            }
        }
        return found;
    }

    /** The message of the latest custom dialog showing, or null. */
    static String dialogMessage() {
        Dialog d = dialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.custom_dialog_message)).getText().toString();
    }
}
