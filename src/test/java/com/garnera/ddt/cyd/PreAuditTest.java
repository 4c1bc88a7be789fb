/*
 * Runs the pre-audit screen against a stub server started in each test. A product code reaches the
 * activity through the XF_MODE query of a view intent. fill then enters the mileage, city, car
 * model and first-plate date, and the screen either shows a valuation range and enables the next
 * step, or blocks the car. One test follows an accepted car to the order page and checks that the
 * product type and the registered option travel in its extras. The other covers refusal by vehicle
 * age and by a valuation under the product's floor.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.PreAuditActivityV2;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pre-audit with options, valuation, audit time and the vehicle-age check, then the order page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class PreAuditTest {

    /**
     * The product code is appended to a custom-scheme URI, and setClass pins the intent to
     * PreAuditActivityV2. The activity is therefore launched directly while still reading its mode
     * from the data URI.
     */
    private static PreAuditActivityV2 open(String product) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=" + product))
            .setClass(RuntimeEnvironment.getApplication(), PreAuditActivityV2.class);
        return Robolectric.buildActivity(PreAuditActivityV2.class, intent).setup().get();
    }

    /**
     * The type row is tapped before pickCar, and the date is picked last, because the tests expect
     * the age check or the valuation to follow that final step. yearsAgo sets how old the first
     * plate is: 0, 2 and 10 are used below.
     */
    private static void fill(PreAuditActivityV2 a, String model, int yearsAgo) {
        ((EditText) a.findViewById(R.id.mileage_edit)).setText("5");
        Cyd.pickCity(a, R.id.city, "北京", "北京");
        Cyd.tap(a, R.id.type);
        Cyd.pickCar(a, "丰田", "卡罗拉", model);
        Cyd.pickDate(a, R.id.firstPlate, yearsAgo);
    }

    @Test
    public void aValuedCarOfTheRightAgeOpensTheProductsOrderPageWithTheOptions() {
        StubServer server = TestServer.start();
        String phone = Cyd.login(server);
        // The option registered under 20100002 is the one later read back as the first entry of
        // getP20100002 on the order page.
        CarLoan.addOption(server, "20100002", "12", "12期");
        CarLoan.addCarModel(server, "丰田", "F", "一汽丰田", "卡罗拉", "2019款", "2019款 1.2T 先锋版", 12.0);

        PreAuditActivityV2 a = open("201");
        fill(a, "1.2T 先锋版", 0);
        // The valuation arrives asynchronously, so the range is read only after layout_money turns
        // visible.
        TestServer.await("the valuation", () -> a.findViewById(R.id.layout_money).getVisibility() == View.VISIBLE);
        // The range matches 12 x 0.9 = 10.8 with 5% either side: 10.26 to 11.34, rounded to one
        // decimal.
        assertEquals("10.3 - 11.3", ((TextView) a.findViewById(R.id.tv_value)).getText().toString());
        assertTrue(a.findViewById(R.id.tv_next).isEnabled());

        Cyd.tap(a, R.id.tv_next);
        // Starting the order page also waits on the server, so the intent is peeked until it
        // exists before it is taken.
        TestServer.await("the order page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(XinDiDaiOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("201", order.getStringExtra("type"));
        // The options travel as a Serializable OptionBean.DataBean under optionBeanData.
        OptionBean.DataBean options = (OptionBean.DataBean) order.getSerializableExtra("optionBeanData");
        assertEquals("12期", options.getP20100002().get(0).getParamValue());
        // An entry keyed by the logged-in phone shows the next tap also recorded an audit start
        // for that user.
        assertTrue(CarLoan.of(server).auditStarts.containsKey(phone));
    }

    @Test
    public void aCarTooOldOrValuedTooLowCannotGoOn() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        CarLoan.addCarModel(server, "丰田", "F", "一汽丰田", "卡罗拉", "2010款", "2010款 1.6L 经典版", 4.2);

        // 201 takes cars under ten years: a ten-year-old one is refused before any valuation.
        PreAuditActivityV2 old = open("201");
        // The count is read before fill because the age refusal is expected as a toast raised
        // during the pick steps, with no valuation after it.
        int shown = ShadowToast.shownToastCount();
        fill(old, "1.6L 经典版", 10);
        assertEquals(old.getString(R.string.pre_audit_notyet), TestServer.toastAfter(shown));
        assertEquals(View.GONE, old.findViewById(R.id.layout_money).getVisibility());
        assertFalse(old.findViewById(R.id.tv_next).isEnabled());

        // Two years old: 4.2 x 0.85^2 x 0.9 = 2.73, under 201's floor of 4 万.
        PreAuditActivityV2 low = open("201");
        fill(low, "1.6L 经典版", 2);
        // Unlike the old car, this one is valued, so the test waits for the money layout before
        // checking the floor message.
        TestServer.await("the valuation", () -> low.findViewById(R.id.layout_money).getVisibility() == View.VISIBLE);
        assertEquals("请提供评估价4万以上的车辆进行申请", ((TextView) low.findViewById(R.id.toolow)).getText().toString());
        // A valuation under the floor leaves the next step disabled, just as the age refusal does.
        assertFalse(low.findViewById(R.id.tv_next).isEnabled());
    }
}
