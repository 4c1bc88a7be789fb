package com.garnera.ddt.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.workbench.CommissionPieChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.Home;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The commission chart of this month, then of the month before. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CommissionChartTest {

    @Test
    public void theChartShowsTheCommissionOfTheChosenMonth() {
        StubServer server = TestServer.start();
        StubServer.User u = Managers.login(server);
        Calendar month = Calendar.getInstance();
        String now = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        String shownNow = new SimpleDateFormat("yyyy.M").format(month.getTime());
        month.add(Calendar.MONTH, -1);
        String before = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        Home.addCommission(server, u.phone, now, "鑫抵贷", "1200.50");
        Home.addCommission(server, u.phone, now, "车易贷", "300");
        Home.addCommission(server, u.phone, before, "鑫抵贷", "88.80");

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.CommissionPieChartActivity"));
        assertEquals(CommissionPieChartActivity.class.getName(),
            link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        final CommissionPieChartActivity chart = Robolectric.buildActivity(CommissionPieChartActivity.class, link).setup().get();
        final TextView commission = (TextView) chart.findViewById(R.id.commission);
        TestServer.await("this month's commission", () -> commission.getText().toString().startsWith("1500.5"));
        assertEquals(shownNow, ((TextView) chart.findViewById(R.id.date_text)).getText().toString());
        assertEquals(View.VISIBLE, chart.findViewById(R.id.commission_notice).getVisibility());

        HomePageTest.click(chart, R.id.date_select);
        PopupWindow months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        months.getContentView().findViewById(R.id.date_item2).performClick();
        TestServer.await("last month's commission", () -> commission.getText().toString().startsWith("88.8"));
        assertEquals(View.INVISIBLE, chart.findViewById(R.id.commission_notice).getVisibility());
    }
}
