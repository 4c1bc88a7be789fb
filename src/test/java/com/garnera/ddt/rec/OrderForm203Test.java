/*
 * Drives the product 203 order screens in Robolectric against the shared stub server that
 * TestServer.start() returns, and every test calls that first. Drafts are made through
 * ConfirmOrderTest.draft. completeDraft then fills their sections by writing JSON straight into
 * the server's CarLoan record, so the activity loads them as if they had been saved earlier. Each
 * test acts through click, ShadowDialog and shadowOf results. It checks the views, the activity's
 * orderInfo, or the server's loans map.
 */
package com.garnera.ddt.rec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.garnera.ddt.ui.echedai.draft.view.ECheDaiOrderActivity;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.ui.recordmodule.view.EcheDaiConfirmActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product 203 order entry in tabs, import a customer, submit to the confirm page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderForm203Test {

    /**
     * Builds one draft section: a completeness property, then the fields read as key/value pairs
     * in order. For example, section("100%", "a", "1") gives {"completeness":"100%","a":"1"}. An
     * odd number of fields throws ArrayIndexOutOfBoundsException when the last key looks for its
     * value.
     */
    static JsonObject section(String completeness, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("completeness", completeness);
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        return o;
    }

    /** A 203 draft started through the order model, whose sections were then all filled in. */
    static CarLoan.Record completeDraft(StubServer server) {
        // The draft has to exist on the server first. Its customer id is also the integer key of
        // the server's drafts map, hence the parseInt.
        String id = ConfirmOrderTest.draft("苏E88888", "203").getCustomerInfo().getId();
        CarLoan.Record r = CarLoan.of(server).drafts.get(Integer.parseInt(id));
        // Writing every section at 100% on the server side is what lets the first test's submit go
        // straight to the confirm page.
        r.sections.put("customerInfo", section("100%", "id", id, "cardName", "周九", "cardNo", "110105199003071239",
            "mobileNo", "13912340000", "loanMoney", "12", "addressStr", "上海市", "applyBuzType", "20301", "prodType", "203"));
        // The plate is the one the draft was created with, and the confirm page is later expected
        // to show it.
        r.sections.put("vehicleInfo", section("100%", "carCardPlateNo", "苏E88888", "carCardVin", "LSVAA4182E2000001", "carCardVen", "E0001"));
        // The remaining sections carry only their completeness, with no fields.
        r.sections.put("creditInfo", section("100%"));
        r.sections.put("relativeInfo", section("100%"));
        r.sections.put("companyInfo", section("100%"));
        return r;
    }

    /**
     * Opens the stored draft by id and picks a store, then submits through the confirm page. That
     * page's next step must turn the draft into an applied loan under the same id.
     */
    @Test
    public void aCompleteDraftIsLoadedInTabsAndSubmittedThroughTheConfirmPage() {
        StubServer server = TestServer.start();
        // Sets up the manager through OrderForm201Test.manager before any activity is built, as
        // each test in this file does.
        OrderForm201Test.manager(server);
        final CarLoan.Record draft = completeDraft(server);
        // The id travels as a String extra, so the int record id is converted here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ECheDaiOrderActivity.class)
            .putExtra("type", "203").putExtra("id", String.valueOf(draft.id)).putExtra("optionBeanData", OrderForm99201Test.options());
        final ECheDaiOrderActivity a = Robolectric.buildActivity(ECheDaiOrderActivity.class, i).setup().get();
        // The draft arrives asynchronously. await keeps idling the main looper until both the
        // customer info and startTime are set, and only then are the views read.
        TestServer.await("the draft", () -> a.orderInfo.getCustomerInfo() != null && a.startTime != null);
        // Tab 0's view is read only after the tab list has reached five entries.
        TestServer.await("the job tab", () -> a.orderTables.size() == 5);
        View personal = a.orderTables.get(0).getFragment().getView();
        assertEquals("周九", ((EditText) personal.findViewById(R.id.person_name)).getText().toString());

        // The store, then submit: every tab is complete, so the confirm page opens with the order.
        click(personal, R.id.submit_customer);
        // Waits for a dialog that actually contains a done button. Until the store list answer
        // arrives, the latest dialog may be some other one.
        TestServer.await("the store list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        assertEquals("门店一", a.getSelectedManager().getDeptName());
        // The title's right button submits. The positive button of the dialog it opens confirms,
        // after which the next started activity must be the confirm page.
        click(a.getWindow().getDecorView(), R.id.title_right_custom);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.custom_dialog_positive);
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(EcheDaiConfirmActivity.class.getName(), confirm.getComponent().getClassName());

        // The confirm page is built from the captured intent, so it receives the same extras the
        // order screen sent.
        EcheDaiConfirmActivity c = Robolectric.buildActivity(EcheDaiConfirmActivity.class, confirm).setup().get();
        assertEquals("苏E88888", ((TextView) c.findViewById(R.id.confirm_carno_edit)).getText().toString());
        click(c.getWindow().getDecorView(), R.id.next_step);
        // The application goes over the network, so the test waits until the server's loans map
        // holds the draft's id.
        TestServer.await("the application", () -> CarLoan.of(server).loans.containsKey(draft.id));
        assertTrue(CarLoan.of(server).loans.get(draft.id).applied);
    }

    /**
     * Imports a customer into a new order and checks that the personal tab shows the imported
     * name.
     */
    @Test
    public void aCustomerImportedFromTheCustomerListFillsThePages() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ECheDaiOrderActivity.class).putExtra("type", "203")
            .putExtra("optionBeanData", OrderForm99201Test.options());
        ECheDaiOrderActivity a = Robolectric.buildActivity(ECheDaiOrderActivity.class, i).setup().get();
        // The import button must start the customer list. Its answer is delivered directly with
        // receiveResult, without running that screen.
        click(a.orderTables.get(0).getFragment().getView(), R.id.import_customer_button);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerManagerV2Activity.class.getName(), list.getComponent().getClassName());
        String customer = "{\"customerInfo\":{\"cardName\":\"吴十\",\"cardNo\":\"110105199003071239\"},"
            + "\"customerVehicle\":{\"carCardPlateNo\":\"浙A00001\"}}";
        shadowOf(a).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("data", customer));
        View personal = a.orderTables.get(0).getFragment().getView();
        assertEquals("吴十", ((EditText) personal.findViewById(R.id.person_name)).getText().toString());
        // Importing fills the fields but leaves the customer section's completeness at "0%".
        assertEquals("0%", a.orderInfo.getCustomerInfo().getCompleteness());
    }

    /**
     * Imports a customer who has car photos but no customerVehicle section.
     */
    @Test
    public void anImportedCustomersCarPhotosAreKeptWithoutAVehicleSection() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ECheDaiOrderActivity.class).putExtra("type", "203")
            .putExtra("optionBeanData", OrderForm99201Test.options());
        ECheDaiOrderActivity a = Robolectric.buildActivity(ECheDaiOrderActivity.class, i).setup().get();
        click(a.orderTables.get(0).getFragment().getView(), R.id.import_customer_button);
        // carMedia holds one photo of type "9". The check expects it under the vehicle path map's
        // get_$203_9 list.
        String customer = "{\"customerInfo\":{\"cardName\":\"郑一\"},\"carMedia\":[{\"type\":\"9\",\"subType\":1,\"path\":\"/files/c1.jpg\"}]}";
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", customer));
        assertEquals("/files/c1.jpg", a.orderInfo.getCustomerVehicle().getPathMap().get_$203_9().get(0).getPath());
    }

    @Test
    public void theConfirmPagesAddressAndPlateRowsOpenTheirPickers() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        // ConfirmOrderTest.confirm builds the confirm page's intent from a new 203 draft.
        Intent i = ConfirmOrderTest.confirm(EcheDaiConfirmActivity.class, ConfirmOrderTest.draft("苏E12345", "203"));
        EcheDaiConfirmActivity c = Robolectric.buildActivity(EcheDaiConfirmActivity.class, i).setup().get();
        click(c.getWindow().getDecorView(), R.id.confirm_add);
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(AddrPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The address picker answers with a display text, the codes joined by "#", and a codekey.
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", "江苏省 苏州市 姑苏区 人民路5号")
            .putExtra("code", "320000#320500#320508#人民路5号").putExtra("codekey", "addresscode"));
        assertEquals("江苏省 苏州市 姑苏区 人民路5号", ((TextView) c.findViewById(R.id.confirm_add_edit)).getText().toString());
        click(c.getWindow().getDecorView(), R.id.confirm_add);
        // A second click on the address row must pass the stored code back as defaultCode, so the
        // picker reopens at the chosen address.
        assertEquals("320000#320500#320508#人民路5号", shadowOf(c).getNextStartedActivity().getStringExtra("defaultCode"));
        click(c.getWindow().getDecorView(), R.id.confirm_carno);
        assertEquals(LicencePickerActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }
}
