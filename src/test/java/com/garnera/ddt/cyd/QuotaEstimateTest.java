/*
 * Walks the quota-estimate screen with a stub server. A city, a car model and a first-plate date
 * of today are picked, and the next tap is refused until a mileage is entered. The result activity
 * is then built from the intent the estimate screen started, and it is checked for the price range
 * and for three visible product panels.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.EstimateResultActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.QuotaEstimateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quota estimate gives a price range and the products that fit. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class QuotaEstimateTest {

    @Test
    public void cityCarDateAndMileageGiveARangeAndTheProductsThatFit() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        CarLoan.addCarModel(server, "大众", "D", "一汽-大众", "速腾", "2018款", "2018款 1.4T 舒适型", 20.0);

        // Built with no intent, so unlike the pre-audit screen it takes no product code.
        QuotaEstimateActivity a = Robolectric.buildActivity(QuotaEstimateActivity.class).setup().get();
        Cyd.pickCity(a, R.id.city, "江苏", "南京");
        // city_text joins the province and city with a space.
        assertEquals("江苏 南京", ((TextView) a.findViewById(R.id.city_text)).getText().toString());
        Cyd.tap(a, R.id.type);
        Cyd.pickCar(a, "大众", "速腾", "1.4T 舒适型");
        assertEquals("2018款 1.4T 舒适型", ((TextView) a.findViewById(R.id.type_text)).getText().toString());
        Cyd.pickToday(a, R.id.firstPlate);

        // No mileage has been entered yet, so this first next tap is expected to raise the mileage
        // toast.
        int shown = ShadowToast.shownToastCount();
        Cyd.tap(a, R.id.tv_next);
        assertEquals("请输入行驶里程", TestServer.toastAfter(shown));
        ((EditText) a.findViewById(R.id.mileage_edit)).setText("5");
        Cyd.tap(a, R.id.tv_next);
        // Starting the result page waits on the server, hence the await before the intent is
        // taken.
        TestServer.await("the result page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(EstimateResultActivity.class.getName(), result.getComponent().getClassName());

        // New this month: 20 x 0.9 (5 万 km) = 18, shown as 17.1 - 18.9; all three products fit.
        EstimateResultActivity r = Robolectric.buildActivity(EstimateResultActivity.class, result).setup().get();
        // 17.1 and 18.9 are 18 less and plus 5%.
        assertEquals("17.1 - 18.9", ((TextView) r.findViewById(R.id.estimate_price)).getText().toString());
        // The three panels checked are cp1, cp2 and cp4.
        assertEquals(View.VISIBLE, r.findViewById(R.id.layout_cp1).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.layout_cp2).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.layout_cp4).getVisibility());
    }
}
