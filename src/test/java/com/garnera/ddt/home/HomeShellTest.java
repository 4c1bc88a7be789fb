/*
 * Robolectric test of the home shell's tab switch and of installing a server-published H5 bundle.
 * It builds a one-entry zip in memory, publishes it under a version 7 above the server's current
 * one, and opens home. It then switches to the workbench tab, waits for the H5 offer dialog and
 * accepts it. The started intent is fed into UpdateActivity, and the test waits for unpacking and
 * checks the stored version numbers. The finally block resets the server's H5 version.
 */
package com.garnera.ddt.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.UpdateActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.FragmentWorkBeach;
import com.garnera.ddt.util.PreferenceUtils;
import com.garnera.ddt.util.SharedPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home shell switches its tabs and takes a new H5 bundle the server publishes. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class HomeShellTest {

    @Test
    public void theHomeShellSwitchesTabsAndUnpacksANewH5Bundle() throws Exception {
        StubServer server = TestServer.start();
        Managers.login(server);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the zip's directory, which has to happen
        // before toByteArray is called.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("wx2/index.html"));
            out.write("<html>v7</html>".getBytes("UTF-8"));
        }
        int before = server.h5Version;
        // Adding 7 keeps the published bundle newer than whatever version the server held.
        server.publishH5(before + 7, zip.toByteArray());
        try {
            final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.main_btn_message).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // currentTabIndex is a static field on HomeActivity, and the message button sets it to
            // 2.
            assertEquals(2, HomeActivity.currentTabIndex);
            // After the switch, only the workbench fragment may be visible, and every other
            // fragment must be hidden.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                assertEquals(f instanceof FragmentWorkBeach, f.isVisible());
            }

            // No app update: the H5 check follows and offers the new bundle.
            TestServer.await("the H5 update offer", () -> {
                // Requiring custom_dialog_positive tells the H5 offer apart from any other dialog
                // that could be the latest.
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.custom_dialog_positive) != null;
            });
            ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
            // The zipCode extra carries the bundle version to UpdateActivity. The default 0 would
            // show a missing extra.
            assertEquals(before + 7, next.getIntExtra("zipCode", 0));

            final UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
            final Button done = (Button) update.findViewById(R.id.btn_experience);
            // The zip entry path is expected under the activity's files directory once the bundle
            // is unpacked.
            final File page = new File(update.getFilesDir(), "wx2/index.html");
            TestServer.await("the unpacked bundle", () -> page.exists() && done.getText().toString().contains("立即体验")
                && done.getVisibility() == android.view.View.VISIBLE);
            // The zipCode preference is written during unpacking. The store's H5 version is
            // checked only after the experience button is clicked.
            assertEquals(before + 7, PreferenceUtils.getIntPref(update, "zipCode"));
            done.performClick();
            assertEquals(before + 7, SharedPrefsStore.getInstance(update).getH5Version());
            assertTrue(update.isFinishing());
        } finally {
            server.h5Version = before;
        }
    }
}
