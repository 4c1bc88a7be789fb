/*
 * Opens the settings screen from the mine page's head and checks the avatar upload and the logout
 * against a stub server. The picker's answer is faked by writing a real PNG file and returning it
 * through the shadow activity's receiveResult. The test then checks the profile's new icon path
 * and the stored upload bytes. Logout is confirmed in a dialog and must end the server session and
 * clear the local token.
 */
package com.garnera.ddt.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.PersonSettingActivity;
import com.garnera.ddt.util.AppUtils;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.Mine;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings page changes the avatar and logs out. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class SettingsTest {

    @Test
    public void theSettingsPageUploadsAPickedAvatarAndLogsOut() throws Exception {
        final StubServer server = TestServer.start();
        final StubServer.User user = Accounts.loggedIn(server);
        // Token kept from before logout so the test can check the server dropped that session.
        final String token = AppUtils.getInstance().getToken();

        // Opened from the mine page's head with the loaded user.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Accounts.click(home, R.id.main_btn_myset);
        // Waiting for the phone on the head ensures the user is loaded before the head is clicked,
        // so settings receives it.
        TestServer.await("the mine page", () -> user.phone.equals(((TextView) home.findViewById(R.id.head_phone)).getText().toString()));
        Accounts.click(home, R.id.head_layout);
        Intent open = shadowOf(home).getNextStartedActivity();
        PersonSettingActivity settings = Robolectric.buildActivity(PersonSettingActivity.class, open).setup().get();
        assertEquals(user.phone, ((TextView) settings.findViewById(R.id.person_phone)).getText().toString());

        Accounts.click(settings, R.id.person_logo_change);
        // Changing the avatar starts the picker for a result; its request intent is needed to send
        // the result back.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 40×40 PNG, so the upload has bytes to send.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageFile picked = new ImageFile();
        picked.setPath(png.getPath());
        ArrayList<ImageFile> result = new ArrayList<>();
        result.add(picked);
        // The picked file goes back in a list of ImageFile under the key ResultPickImage.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", result));
        TestServer.await("the avatar", () -> Mine.profile(server, user.phone).iconPath != null);
        String icon = Mine.profile(server, user.phone).iconPath;
        // The upload is stored under the last path segment of the icon path and must be non-empty.
        assertTrue(server.uploads.get(icon.substring(icon.lastIndexOf('/') + 1)).length > 0);

        Accounts.click(settings, R.id.logout_commit);
        assertEquals("是否确定退出当前账号", Accounts.dialogMessage());
        Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive));
        TestServer.await("the logout", settings::isFinishing);
        // The server session for the old token is gone, and the local token is blank.
        assertFalse(server.sessions.containsKey(token));
        assertTrue(AppUtils.isBlank(AppUtils.getInstance().getToken()));
    }
}
