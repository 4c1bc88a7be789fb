/*
 * Checks the punch-the-clock screen for a manager. locatedAt grants location permissions, gives
 * the location manager a GPS fix, makes the geocoder inside the app's LocationService client
 * return one address, and records each location that service reports. The first test waits for the
 * staff name and the address, punches, and expects the sign dialog, a success toast and one record
 * at that address. The second removes the fix, waits for a failed scan, and checks that the dialog
 * still offers the earlier address.
 */
package com.garnera.ddt.home;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.garnera.ddt.AppContext;
import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.service.LocationService;
import com.garnera.ddt.ui.publicmodel.view.workbench.PunchTheClockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import server.Home;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Punching the clock at the located address, listed with today's punches. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class PunchClockTest {

    @Test
    public void aManagerPunchesTheClockWhereTheyAre() {
        StubServer server = TestServer.start();
        StubServer.User u = Managers.login(server);
        // Home.staff gives the server's staff record for this phone, whose name and company fill
        // the screen's header.
        Home.staff(server, u.phone).addProperty("name", "张晓");
        Home.staff(server, u.phone).addProperty("company", "纳鑫杭州");

        // Where the phone is: a GPS fix and its address.
        final AtomicReference<BDLocation> located = locatedAt("杭州市西湖区文三路90号");

        final PunchTheClockActivity punch = Robolectric.buildActivity(PunchTheClockActivity.class).setup().get();
        final TextView name = (TextView) punch.findViewById(R.id.employee_name);
        TestServer.await("the employee", () -> "张晓".equals(name.getText().toString()));
        assertEquals("纳鑫杭州", ((TextView) punch.findViewById(R.id.employee_company)).getText().toString());
        // With no punches yet the empty-record view is shown; after the first punch it must be
        // GONE.
        assertEquals(View.VISIBLE, punch.findViewById(R.id.empty_record).getVisibility());
        // Punching before any address is known would leave the dialog without a place, so the test
        // waits for a report with its address string set.
        TestServer.await("the located address", () -> located.get() != null && located.get().getAddrStr() != null);

        HomePageTest.click(punch, R.id.punch_commit);
        android.app.Dialog sign = ShadowDialog.getLatestDialog();
        assertEquals("杭州市西湖区文三路90号", ((TextView) sign.findViewById(R.id.sign_location)).getText().toString());
        // The toast count is taken before the click so that toastAfter reads only toasts raised by
        // this commit.
        int shown = ShadowToast.shownToastCount();
        sign.findViewById(R.id.sign_commit).performClick();
        assertEquals("签到成功！", TestServer.toastAfter(shown));
        ListView records = (ListView) punch.findViewById(R.id.punch_list);
        // The record is expected in the list as soon as the toast appears, with no further wait.
        assertEquals(1, records.getAdapter().getCount());
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("杭州市西湖区文三路90号", ((TextView) row.findViewById(R.id.item_punch_site)).getText().toString());
        assertEquals(View.GONE, punch.findViewById(R.id.empty_record).getVisibility());
    }

    @Test
    public void aLostFixKeepsTheLastAddressToPunchAt() {
        Managers.login(TestServer.start());
        final AtomicReference<BDLocation> located = locatedAt("杭州市西湖区文三路90号");
        // The same LocationManager that locatedAt seeded, fetched again so its fix can be cleared.
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        PunchTheClockActivity punch = Robolectric.buildActivity(PunchTheClockActivity.class).setup().get();
        TestServer.await("the located address", () -> located.get() != null && located.get().getAddrStr() != null);

        // The phone loses its fix: the next scan reports a failure.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Advancing the main looper three seconds lets a further scan run and find no fix.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // TypeCriteriaException is the location type the failed scan is expected to report.
        TestServer.await("the failed scan", () -> located.get().getLocType() == BDLocation.TypeCriteriaException);
        HomePageTest.click(punch, R.id.punch_commit);
        // After the failed scan the dialog still shows the last good address, not an empty one.
        assertEquals("杭州市西湖区文三路90号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_location)).getText().toString());
    }

    /** Gives the phone a GPS fix whose address is the one given; the result holds the last location scanned. */
    private static AtomicReference<BDLocation> locatedAt(String where) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The coordinates only need to form a fix; the address comes from the geocoder below.
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, where);
        LocationService locations = ((AppContext) app).locationService;
        // Reflection reaches the LocationService's client field and that object's geocoder field,
        // so the Robolectric geocoder shadow can be told which address to return.
        Geocoder geocoder = ReflectionHelpers.getField(ReflectionHelpers.getField(locations, "client"), "geocoder");
        // setFromLocation makes the shadow return this one-address list for the coordinates asked.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        final AtomicReference<BDLocation> located = new AtomicReference<>();
        locations.registerListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Each report replaces the previous one, so the reference holds the latest scan.
                located.set(location);
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
            }
        });
        return located;
    }
}
