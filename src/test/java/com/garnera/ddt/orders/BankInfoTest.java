/*
 * Tests the bank-account screen of an order against a stub server. The helpers open the screen for
 * an order, fill its fields and find the ListView inside the place dialog. Saving writes a bank
 * object onto the order's JsonObject held by the stub, so the test reads the stored values
 * straight from it and reopens the screen to see them loaded again. The looper is idled between
 * picker steps so the screen's posted updates run before the next click.
 */
package com.garnera.ddt.orders;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.order.view.BankInfoActivity;
import com.garnera.ddt.widget.pickerutil.components.wheel.WheelView;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's collection and repayment bank accounts, with the province/city picker. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class BankInfoTest {

    /**
     * Passes the order id as an extra and waits until the screen has loaded its two bank entries.
     */
    private static BankInfoActivity open(JsonObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankInfoActivity.class)
            .putExtra("id", order.get("orderId").getAsString());
        BankInfoActivity screen = Robolectric.buildActivity(BankInfoActivity.class, intent).setup().get();
        TestServer.await("the banks", () -> screen.bankList.size() == 2);
        return screen;
    }

    private static void text(BankInfoActivity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String shown(BankInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches the latest dialog's view tree for its place list.
     */
    private static ListView places() {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, else the first ListView
     * among its children in order, or null; the instanceof test in the loop stops at leaf views.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = find(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /**
     * Clicks the first item equal to the name, or fails with the missing name.
     */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void theCollectionAccountIsSavedWithItsBankAndCityAndShownAgain() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        // The returned order is the stub's own object, so the bank saved later appears on it.
        JsonObject order = Orders.put(server, u.phone, "201", "郑二", "13811112346", "50000", "12", "5");

        BankInfoActivity screen = open(order);
        text(screen, R.id.bank_account_edit, "6222020000000001");
        text(screen, R.id.bank_account_name_edit, "郑二");
        text(screen, R.id.bank_branch_edit, "西湖支行");
        text(screen, R.id.phone_number_edit, "13811112346");
        screen.findViewById(R.id.bank_place).performClick();
        final ListView places = places();
        // Picking a province reloads the same list with its two cities, hence the wait on its
        // count.
        pick(places, "浙江省");
        TestServer.await("the cities", () -> places.getAdapter().getCount() == 2);
        pick(places, "杭州市");
        // Province and city are shown joined by a space.
        assertEquals("浙江省 杭州市", shown(screen, R.id.bank_place_text));
        // Runs pending main-thread work before the bank picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.open_bank).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheel)).setCurrentItem(1, false);
        picker.findViewById(R.id.done).performClick();
        assertEquals("建设银行", shown(screen, R.id.open_bank_text));
        shadowOf(Looper.getMainLooper()).idle();
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.save_button).performClick();
        assertEquals("保存成功", TestServer.toastAfter(toasts));
        assertTrue(screen.isFinishing());
        JsonObject bank = order.getAsJsonObject("bank");
        assertEquals("CCB", bank.get("collectBankName").getAsString());
        // The place is saved with # between province and city, not the space shown on screen.
        assertEquals("浙江省#杭州市", bank.get("collectBankAddress").getAsString());
        assertEquals(1, bank.get("paymentInfoStatus").getAsInt());

        BankInfoActivity again = open(order);
        // The saved code is shown again as the bank's name, and the stored place is split back
        // into the shown form.
        TestServer.await("the saved account", () -> "6222020000000001".equals(shown(again, R.id.bank_account_edit)));
        assertEquals("建设银行", shown(again, R.id.open_bank_text));
        assertEquals("浙江省 杭州市", shown(again, R.id.bank_place_text));
        assertEquals("西湖支行", shown(again, R.id.bank_branch_edit));
    }

    @Test
    public void aMissingAccountOrAWrongPhoneIsToldAndNothingIsSaved() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "郑三", "13811112347", "50000", "12", "5");
        BankInfoActivity screen = open(order);

        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.save_button).performClick();
        // Saving with nothing filled in toasts the first missing field, the account number.
        assertEquals("请输入收款银行账号", TestServer.toastAfter(toasts));

        text(screen, R.id.bank_account_edit, "6222020000000002");
        text(screen, R.id.bank_account_name_edit, "郑三");
        text(screen, R.id.bank_branch_edit, "鄞州支行");
        ((TextView) screen.findViewById(R.id.bank_place_text)).setText("浙江省 宁波市");
        ((TextView) screen.findViewById(R.id.open_bank_text)).setText("工商银行");
        text(screen, R.id.phone_number_edit, "15412345678");
        shadowOf(Looper.getMainLooper()).idle();
        toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.save_button).performClick();
        // The phone is refused for its format, and no bank object is added to the order.
        assertEquals("收款预留手机号格式不正确", TestServer.toastAfter(toasts));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(order.has("bank"));
    }

    @Test
    public void aStoredAccountWithoutACollectionPlaceIsShown() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "郑四", "13811112348", "50000", "12", "5");
        // A stored account with no collectBankAddress: the code ICBC shows as 工商银行 and the place
        // text stays empty.
        JsonObject bank = new JsonObject();
        bank.addProperty("collectBankAccount", "6222020000000004");
        bank.addProperty("collectBankName", "ICBC");
        bank.addProperty("paymentInfoStatus", 1);
        order.add("bank", bank);
        BankInfoActivity screen = open(order);
        TestServer.await("the stored account", () -> "6222020000000004".equals(shown(screen, R.id.bank_account_edit)));
        assertEquals("工商银行", shown(screen, R.id.open_bank_text));
        assertEquals("", shown(screen, R.id.bank_place_text));
    }
}
