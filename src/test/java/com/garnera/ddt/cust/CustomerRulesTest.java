/*
 * Checks the refusals the customer screens must show and the field checks done before anything is
 * sent. Each test starts a server, logs a manager in and adds a customer, then opens a screen or
 * form through the helper class. It types bad input or breaks the session, clicks save, and
 * compares the next toast with the expected message. Where a save must not go out, the stored
 * record is checked to be unchanged.
 */
package com.garnera.ddt.cust;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerDetailsActivity;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Customers;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the customer jobs rest on: refusals shown with the server's message, fields checked before sending. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CustomerRulesTest {

    @Test
    public void anotherManagersCustomerIsRefusedAndAnEmptyListShowsThePlaceholder() {
        StubServer server = TestServer.start();
        long theirs = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        // The second login saves a fresh token in place of the one that added the customer.
        Cust.login(server);
        int shown = ShadowToast.shownToastCount();
        Cust.open(theirs);
        // shown + 1 skips the session-refused toast that Cust.open checks itself, leaving the
        // server's answer for this customer.
        assertEquals("客户不存在", TestServer.toastAfter(shown + 1));

        // The list for this login is expected to be empty, so its placeholder layout becomes
        // visible.
        final Activity list = Robolectric.buildActivity(CustomerManagerV2Activity.class).setup().get();
        TestServer.await("the empty list", () -> list.findViewById(R.id.no_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theBaseFormIsCheckedBeforeItIsSent() {
        StubServer server = TestServer.start();
        final long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        final CustomerDetailsActivity details = Cust.open(id);
        TestServer.await("the details", () -> details.optionsText != null);
        // Name, phone and expected toast per case: an empty name, a Latin name (only up to 10
        // Chinese characters pass), and a phone starting with 120.
        String[][] cases = {{"", "13812345678", "请输入姓名"}, {"Tom", "13812345678", "姓名仅支持10个以内中文字符"},
            {"李四", "12012345678", "请输入正确的手机号"}};
        for (String[] c : cases) {
            ((EditText) details.findViewById(R.id.customer_name)).setText(c[0]);
            ((EditText) details.findViewById(R.id.customer_phone)).setText(c[1]);
            int shown = ShadowToast.shownToastCount();
            details.findViewById(R.id.save_customer).performClick();
            assertEquals(c[2], TestServer.toastAfter(shown));
        }
        // The checks stop every case before sending, so the stored name is still the original.
        assertEquals("张三", Customers.find(server, id).get("name").getAsString());
    }

    @Test
    public void unreadableCardsAndBadFieldsAreReported() throws Exception {
        StubServer server = TestServer.start();
        long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        Activity personal = Cust.form(id, R.id.persionInfo);
        personal.findViewById(R.id.positive_id_card).performClick();
        File blur = File.createTempFile("blur", ".jpg");
        // Three bytes are neither an image nor readable card text, so recognition fails.
        Files.write(blur.toPath(), new byte[]{1, 2, 3});
        int shown = ShadowToast.shownToastCount();
        Cust.pick(personal, blur);
        assertEquals("无法识别，请重新拍摄", TestServer.toastAfter(shown));
        ((EditText) personal.findViewById(R.id.person_name)).setText("张三");
        ((EditText) personal.findViewById(R.id.identification_number)).setText("110105194912310021");
        shown = ShadowToast.shownToastCount();
        personal.findViewById(R.id.customer_save).performClick();
        // The ID number typed by hand is refused by the format check, not by the server.
        assertEquals("证件号格式不正确", TestServer.toastAfter(shown));

        // An unreadable driving licence is saved marked as not recognised.
        Activity vehicle = Cust.form(id, R.id.carInfo);
        vehicle.findViewById(R.id.driving_license_page).performClick();
        shown = ShadowToast.shownToastCount();
        Cust.pick(vehicle, blur);
        assertEquals("无法识别，请重新拍摄", TestServer.toastAfter(shown));
        Cust.save(vehicle);
        // The vehicle is still saved, with carCardSuccess set to 2 for the failed recognition.
        assertEquals("2", Customers.find(server, id).getAsJsonObject("customerVehicle").get("carCardSuccess").getAsString());

        Activity credit = Cust.form(id, R.id.creditInfo);
        ((EditText) credit.findViewById(R.id.creditCardsCount)).setText("20");
        shown = ShadowToast.shownToastCount();
        credit.findViewById(R.id.customer_save).performClick();
        // A count of 20 credit cards is over the limit and is refused before sending.
        assertEquals("信用卡张数超出限制", TestServer.toastAfter(shown));
        // Neither the refused personal form nor the refused credit form left a record on the
        // server.
        assertFalse(Customers.find(server, id).has("customerInfo") || Customers.find(server, id).has("customerCredit"));
    }

    @Test
    public void aShareOfOnlyADotIsReportedNotSaved() throws Exception {
        StubServer server = TestServer.start();
        long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        Activity enterprise = Cust.form(id, R.id.enterpriseInfo);
        ((EditText) enterprise.findViewById(R.id.enterpriseshares_edit)).setText(".");
        int shown = ShadowToast.shownToastCount();
        enterprise.findViewById(R.id.customer_save).performClick();
        assertEquals("股份占比格式不正确", TestServer.toastAfter(shown));
        assertFalse(Customers.find(server, id).has("customerEnterprise"));
    }

    @Test
    public void aRefusedEditTakesTheLoadingAway() {
        StubServer server = TestServer.start();
        final long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        final CustomerDetailsActivity details = Cust.open(id);
        TestServer.await("the details", () -> details.optionsText != null);
        // Clearing the token after the screen has loaded makes the next save request go out
        // without a session.
        AppUtils.getInstance().clearToken();
        int shown = ShadowToast.shownToastCount();
        details.findViewById(R.id.save_customer).performClick();
        // The loading dialog is up while the request is out.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("登录已失效，请重新登录", TestServer.toastAfter(shown));
        // The refusal must dismiss the loading dialog, not leave it showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
