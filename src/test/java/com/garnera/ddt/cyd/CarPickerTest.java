/*
 * Checks the car picker screens against one model that the stub server holds. Car300Activity is
 * walked through brand, series and model, and its serializable result must carry the server's
 * model id and full name. CarFKActivity is run twice: once with a title extra, tapping brand then
 * series, and once through its search bar. Both runs must end with the same brand#series string.
 * Cyd.tapItem waits for each row, so every step tolerates lists that load later.
 */
package com.garnera.ddt.cyd;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.ModelSeriesBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.Car300Activity;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a car by brand, series and model (Car300Activity), or by brand and series (CarFKActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CarPickerTest {

    @Test
    public void aCarIsPickedByBrandSeriesAndModelOrFoundBySearch() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        String model = CarLoan.addCarModel(server, "本田", "B", "广汽本田", "雅阁", "2020款", "2020款 260TURBO 精英版", 18.0);

        Car300Activity car300 = Robolectric.buildActivity(Car300Activity.class).setup().get();
        // Cyd.outside skips the first list, whose rows reuse tv_item, so this finds the screen's
        // own tv_item and checks that it reacts to taps.
        assertTrue(Cyd.outside(car300.getWindow().getDecorView(), car300.findViewById(R.id.rcv_1), R.id.tv_item).hasOnClickListeners());
        Cyd.tapItem(car300, R.id.rcv_1, "本田");
        Cyd.tapItem(car300, R.id.rcv_2, "雅阁");
        // The model row shows the name without the year prefix, yet the result checked below
        // carries the full name given to addCarModel.
        Cyd.tapItem(car300, R.id.rcv_3, "260TURBO 精英版");
        assertEquals(Activity.RESULT_OK, shadowOf(car300).getResultCode());
        ModelSeriesBean picked = (ModelSeriesBean) shadowOf(car300).getResultIntent().getSerializableExtra("result");
        assertEquals(model, picked.getModel_id());
        assertEquals("2020款 260TURBO 精英版", picked.getModel_name());

        // The second CarFKActivity below gets no extra at all, yet both runs end with the same
        // result.
        CarFKActivity fk = Robolectric.buildActivity(CarFKActivity.class, new Intent().putExtra("title", "车系")).setup().get();
        Cyd.tapItem(fk, R.id.rcv_1, "本田");
        Cyd.tapItem(fk, R.id.rcv_2, "雅阁");
        // Brand and series come back joined by '#', not as a bean.
        assertEquals("本田#雅阁", shadowOf(fk).getResultIntent().getStringExtra("result"));

        CarFKActivity search = Robolectric.buildActivity(CarFKActivity.class).setup().get();
        EditText input = Cyd.find(search.findViewById(R.id.mSearchBar), EditText.class);
        input.setText("雅");
        // The search is fired through the editor's search action, as a keyboard would do, after
        // the text is set.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search hit shows brand and series separated by a space, while the result joins them
        // with '#'.
        Cyd.tapItem(search, R.id.xrcv_search, "本田 雅阁");
        assertEquals("本田#雅阁", shadowOf(search).getResultIntent().getStringExtra("result"));
    }
}
