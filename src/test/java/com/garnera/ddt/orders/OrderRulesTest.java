/*
 * Robolectric tests of the order screens' guard paths: a session dropped on the stub server, an
 * order opened under a later login than the one that put it, a commission form with a blank rate,
 * and typed edits to a rate field. Each test starts the stub server through TestServer. Where a
 * login is needed, it signs in and loads products through Manager, then drives views by id and
 * reads toasts or the latest dialog. Toast checks take the shown count first and pass it to
 * TestServer.toastAfter, so only toasts raised after that point are compared.
 */
package com.garnera.ddt.orders;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.CommissionAdjustActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailActivity;
import com.garnera.ddt.util.AppUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;

/** The rules and error paths the order jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderRulesTest {

    /**
     * JUnit runs this after every test, including the commission tests that never open the home
     * screen.
     */
    @After
    public void afterHome() {
        Manager.afterHome();
    }

    @Test
    public void anExpiredSessionShowsTheLoginPromptInsteadOfTheList() {
        StubServer server = TestServer.start();
        Manager.login(server);
        Manager.products(server);
        // Removing the current token from the stub's session map leaves the app holding a token
        // the server no longer lists.
        server.sessions.remove(AppUtils.getInstance().getToken());

        HomeActivity home = Manager.home();
        home.findViewById(R.id.main_btn_order).performClick();
        // TestServer.await polls until the condition holds; the null and isShowing checks keep it
        // from matching an earlier dialog, or one without a message view.
        TestServer.await("the login prompt", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.custom_dialog_message) != null
                && "查看单子列表，请先登录".equals(((TextView) d.findViewById(R.id.custom_dialog_message)).getText().toString());
        });
        // Besides the prompt, the home screen must switch to its not-logged-in layout.
        assertEquals(View.VISIBLE, home.findViewById(R.id.notlogin_layout).getVisibility());
    }

    @Test
    public void anotherManagersOrderIsRefusedWithTheServersMessage() {
        StubServer server = TestServer.start();
        StubServer.User owner = Manager.login(server);
        Manager.products(server);
        // The order is put under the phone of the user from the first login.
        JsonObject order = Orders.put(server, owner.phone, "201", "何四", "13811114321", "20000", "6", "4");
        // Logging in again after the order exists means the detail below is requested under this
        // call's session, not the owner's.
        Manager.login(server);

        int toasts = ShadowToast.shownToastCount();
        // Both the refusal toast and the empty view must appear, so the screen handles the refusal
        // rather than just reporting it.
        OrderCommitDetailActivity detail = OrderDetailTest.open(order);
        assertEquals("无权查看该单子", TestServer.toastAfter(toasts));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_list).getVisibility());
    }

    @Test
    public void aCommissionChangeNeedsBothRates() {
        TestServer.start();
        // The intent supplies an order id and the two current rates as doubles, the extras this
        // screen is built from here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommissionAdjustActivity.class)
            .putExtra("id", 1).putExtra("external_commission", 1.0).putExtra("internal_commission", 0.5);
        CommissionAdjustActivity adjust = Robolectric.buildActivity(CommissionAdjustActivity.class, intent).setup().get();
        ((EditText) adjust.findViewById(R.id.internal_ratio_tv)).setText("");
        int toasts = ShadowToast.shownToastCount();
        adjust.findViewById(R.id.sure_btn).performClick();
        assertEquals("请输入内部佣金比率", TestServer.toastAfter(toasts));
    }

    @Test
    public void aRateIsRetypedOverItsSelectionAndKeptUnderItsCap() {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommissionAdjustActivity.class)
            .putExtra("id", 1).putExtra("external_commission", 1.25).putExtra("internal_commission", 0.5);
        CommissionAdjustActivity adjust = Robolectric.buildActivity(CommissionAdjustActivity.class, intent).setup().get();
        EditText rate = adjust.findViewById(R.id.external_ratio_tv);
        rate.setText("1.25");
        rate.selectAll();
        // Committing through an input connection, as a keyboard does, replaces the selection: with
        // all of "1.25" selected, typing 3 leaves "3".
        rate.onCreateInputConnection(new EditorInfo()).commitText("3", 1);
        assertEquals("3", rate.getText().toString());
        // The cap is 5: "1" before "1.2" would make 11.2.
        rate.setText("1.2");
        // An insert into the Editable still passes the field's input filters, so the rejected
        // digit leaves the text as it was.
        rate.getText().insert(0, "1");
        assertEquals("1.2", rate.getText().toString());
    }
}
