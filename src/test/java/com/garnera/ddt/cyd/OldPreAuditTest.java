package com.garnera.ddt.cyd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PreAudit2Activity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PreAuditActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the old pre-audit and its result page; resuming or clearing a cached application (4.5 hours). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OldPreAuditTest {

    private static PreAuditActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.PreAuditActivity?XF_MODE=鑫抵贷"))
            .setClass(RuntimeEnvironment.getApplication(), PreAuditActivity.class);
        return Robolectric.buildActivity(PreAuditActivity.class, intent).setup().get();
    }

    private static void cache(long secondsAgo) {
        HashMap<String, String> application = new HashMap<>();
        application.put("startAuditTime", String.valueOf(System.currentTimeMillis() / 1000 - secondsAgo));
        Hawk.put("examine_temp", application);
    }

    @Test
    public void theRowsGiveAValuationWhoseResultPageStartsTheApplication() {
        StubServer server = TestServer.start();
        String phone = Cyd.login(server);
        Hawk.deleteAll();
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
        assertEquals(CarLoan.of(server).auditStarts.get(phone), examine.getStringExtra("startAuditTime"));
    }

    @Test
    public void aCachedApplicationIsOfferedAndClearedAfterFourAndAHalfHours() {
        TestServer.start();
        // Five hours old: cleared at once (the offer still shows).
        cache(5 * 3600);
        open();
        assertFalse(Hawk.contains("examine_temp"));

        // One hour old: kept, and continuing opens the order page.
        cache(3600);
        PreAuditActivity a = open();
        assertTrue(Hawk.contains("examine_temp"));
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
        assertEquals(XinDiDaiOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Declining clears it.
        PreAuditActivity b = open();
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negetive));
        assertFalse(Hawk.contains("examine_temp"));
        assertEquals(View.VISIBLE, b.findViewById(R.id.rcv_1).getVisibility());
    }
}
