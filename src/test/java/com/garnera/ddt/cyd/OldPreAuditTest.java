/*
 * Exercises the older pre-audit flow. The pre-audit rows give a car valuation, its result page
 * starts the formal application, and that application is finished and applied against the stub
 * server. A second test covers the application cached in Hawk under examine_temp, whose
 * startAuditTime decides whether the pre-audit offers to resume it or clears it. The stub server
 * is first seeded with a car model, a term option, staff and a region tree. The stored loan is
 * then read back to check how the chosen term and address are encoded.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.AddrPickerActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PreAudit2Activity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PreAuditActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.widget.dialog.ComfirmDialog;
import com.garnera.ddt.widget.dialog.CustomDialog;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import server.CarLoan;
import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old pre-audit and its result page; resuming or clearing a cached application (4.5 hours). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OldPreAuditTest {

    /**
     * Opens the pre-audit through its deep link, so the intent carries the XF_MODE query value.
     */
    private static PreAuditActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivity?XF_MODE=鑫抵贷"))
            .setClass(RuntimeEnvironment.getApplication(), PreAuditActivity.class);
        return Robolectric.buildActivity(PreAuditActivity.class, intent).setup().get();
    }

    /**
     * Caches an application started secondsAgo seconds before now, counted in seconds: cache(3600)
     * stores the current epoch second minus 3600.
     */
    private static void cache(long secondsAgo) {
        HashMap<String, String> application = new HashMap<>();
        application.put("startAuditTime", String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo));
        Hawk.put("examine_temp", application);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theRowsGiveAValuationWhoseResultPageStartsTheApplication() {
        StubServer server = TestServer.start();
        String phone = Cyd.login(server);
        Hawk.deleteAll();
        // One car model priced 11.0, the base of the valuation checked below.
        CarLoan.addCarModel(server, "别克", "B", "上汽通用别克", "英朗", "2019款", "2019款 15N 自动精英型", 11.0);

        PreAuditActivity a = open();
        Cyd.tapItem(a, R.id.rcv_1, "车牌所在城市");
        Cyd.chooseCity("江苏", "苏州");
        Cyd.tapItem(a, R.id.rcv_1, "车辆型号");
        Cyd.pickCar(a, "别克", "英朗", "15N 自动精英型");
        Cyd.tapItem(a, R.id.rcv_1, "首次上牌");
        Cyd.confirmDate(1);
        ((EditText) Cyd.row(a, R.id.rcv_1, "行驶里程").findViewById(R.id.item_et)).setText("2");
        Cyd.tap(a, R.id.tv_next);

        // One year, 2 万 km: 11 x 0.85 x 0.96 = 8.98, shown 8.5 - 9.4.
        TestServer.await("the result page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = shadowOf(a).getNextStartedActivity();
        PreAudit2Activity page = Robolectric.buildActivity(PreAudit2Activity.class, result).setup().get();
        assertEquals("8.5 - 9.4", ((TextView) page.findViewById(R.id.tv_value)).getText().toString());
        Cyd.tap(page, R.id.tv_next);
        TestServer.await("the application", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent examine = shadowOf(page).getNextStartedActivity();
        assertEquals(ExamineActivity.class.getName(), examine.getComponent().getClassName());
        // The application must get the start time the server recorded for this login.
        assertEquals(CarLoan.of(server).auditStarts.get(phone), examine.getStringExtra("startAuditTime"));

        // The application: the rest of the form as filled earlier, the term and the address chosen now.
        JsonObject staff = new JsonObject();
        staff.addProperty("staffNum", "S002");
        CarLoan.of(server).staff.put(phone, staff);
        // Seeds a 12-term option and a three-level region tree by code, for the term picker and
        // the address picker below.
        CarLoan.addOption(server, "20100002", "12", "12期");
        Orders.addCity(server, "", "440000", "广东省");
        Orders.addCity(server, "440000", "440100", "广州市");
        Orders.addCity(server, "440100", "440106", "天河区");
        // Keeps the cached start time and adds the filled form without term and address, so both
        // must be chosen on the page; the plate is changed too.
        Map<String, String> form = Hawk.get("examine_temp", new HashMap<String, String>());
        form.putAll(ExamineTest.filledForm());
        form.remove("installment");
        form.remove("address");
        form.put("carCardPlateNo", "粤B12345");
        Hawk.put("examine_temp", form);
        ExamineActivity application = Robolectric.buildActivity(ExamineActivity.class, examine).setup().get();
        View personal = application.fragments.get(0).getView();
        Cyd.tap(Cyd.row(personal.findViewById(R.id.rcv_1), "申请期数").findViewById(R.id.item_option));
        // The term picker opens only after its options load, hence the wait; done takes its
        // current choice.
        TestServer.await("the terms", () -> ShadowDialog.getLatestDialog() instanceof SinglePickerDialog);
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        // Idling the main looper runs what the done tap posted, so the row shows the chosen term.
        shadowOf(Looper.getMainLooper()).idle();
        String term = text(Cyd.row(personal.findViewById(R.id.rcv_1), "申请期数"), R.id.item_content);
        // The term is whatever the picker had selected and is checked only to end in 期; the stored
        // value is compared with it at the end.
        assertTrue(term, term.endsWith("期"));
        Cyd.row(personal.findViewById(R.id.rcv_1), "还款方式");

        Cyd.tap(Cyd.row(personal.findViewById(R.id.rcv_2), "住宅地址").findViewById(R.id.item_option));
        // The address row starts AddrPickerActivity for a result, and the picker is built from
        // that intent.
        Intent pick = shadowOf(application).getNextStartedActivityForResult().intent;
        AddrPickerActivity addr = Robolectric.buildActivity(AddrPickerActivity.class, pick).setup().get();
        Cyd.tap(addr, R.id.item_option);
        // The region list lives in the latest dialog and is reloaded for each level, so each wait
        // holds until the first item is the wanted region before it is clicked.
        ListView regions = Cyd.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (String region : new String[]{"广东省", "广州市", "天河区"}) {
            TestServer.await(region, () -> regions.getAdapter().getCount() > 0 && region.equals(regions.getAdapter().getItem(0)));
            Cyd.clickRow(regions, region);
        }
        ((EditText) addr.findViewById(R.id.et_addr)).setText("天河路100号");
        Cyd.tap(addr, R.id.title_right_custom);
        shadowOf(application).receiveResult(pick, shadowOf(addr).getResultCode(), shadowOf(addr).getResultIntent());
        // The address comes back as the region names and the street, joined by spaces.
        assertEquals("广东省 广州市 天河区 天河路100号", application.formData.get("address"));

        // Every page goes on with its own "next"; the confirm page applies.
        ExamineTest.toConfirm(application);
        Cyd.tap(application.fragments.get(5).getView().findViewById(R.id.tv_submit));
        TestServer.await("the application", () -> ShadowDialog.getLatestDialog() instanceof ComfirmDialog);
        CarLoan.Record loan = CarLoan.of(server).loans.get(Integer.parseInt(application.formData.get("loanId")));
        assertTrue(loan.applied);
        // The term is stored without 期: 12期 is saved as 12.
        assertEquals(term.replace("期", ""), loan.sections.get("customerInfo").get("installment").getAsString());
        // The address is stored as the three region codes and the street, joined by #.
        assertEquals("440000#440100#440106#天河路100号", loan.sections.get("customerInfo").get("address").getAsString());
        // Removes the staff entry added above, leaving the stub server's staff map as before.
        CarLoan.of(server).staff.remove(phone);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCachedApplicationIsOfferedAndClearedAfterFourAndAHalfHours() {
        // The limit is 4.5 hours, or 16200 seconds. Five hours, 18000, is past it; one hour, 3600,
        // is within it.
        TestServer.start();
        // Five hours old: cleared at once, and nothing is offered.
        cache(5 * 3600);
        open();
        assertFalse(Hawk.contains("examine_temp"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);

        // One hour old: kept, and continuing opens the order page.
        cache(3600);
        PreAuditActivity a = open();
        assertTrue(Hawk.contains("examine_temp"));
        // Continuing must start the order page.
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        assertEquals(XinDiDaiOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Declining clears it.
        PreAuditActivity b = open();
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negetive));
        assertFalse(Hawk.contains("examine_temp"));
        // After declining, the pre-audit rows are shown for a new start.
        assertEquals(View.VISIBLE, b.findViewById(R.id.rcv_1).getVisibility());
    }
}
