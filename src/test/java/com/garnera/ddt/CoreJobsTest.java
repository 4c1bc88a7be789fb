/*
 * Exercises the app's core jobs under Robolectric: update checks, H5 bundle offers, unpacking and
 * failed downloads, the login-elsewhere event, the draft and address caches, and a web page's
 * address and JavaScript bridge. Each test builds the activity or object it needs, drives it
 * directly or through clicks, and reads the results from shadows of dialogs, toasts, web views and
 * started intents. The released counter records how often the update check calls release on the
 * given Releasable. One test serves a truncated zip from a local stub server.
 */
package com.garnera.ddt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.Gson;
import com.garnera.ddt.base.Releasable;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.UpdateBean;
import com.garnera.ddt.bean.UpdateH5Bean;
import com.garnera.ddt.base.AppBootstrap;
import com.garnera.ddt.callback.UnzipThread;
import com.garnera.ddt.capabilities.db.AddressBean;
import com.garnera.ddt.capabilities.db.AddressDBcacheOpe;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheDaoOpe;
import com.garnera.ddt.jsbridge.WebAppBridge;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.GuideActivity;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;
import com.garnera.ddt.ui.publicmodel.view.UpdateActivity;
import com.garnera.ddt.ui.publicmodel.view.WebViewActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.FileUtil;
import com.garnera.ddt.util.PreferenceUtils;
import com.garnera.ddt.util.ZipUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The core's jobs: update checks, the H5 bundle, login elsewhere and the draft caches. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /**
     * A one-element array so the anonymous Releasable can raise a count that the tests read.
     */
    private final int[] released = {0};
    private final Releasable releasable = new Releasable() {
        @Override
        public void release() {
            released[0]++;
        }
    };

    /**
     * Builds an update response from JSON with the need and force flags as strings, so tests can
     * pass values such as yes and true as well as 0 and 1; only the second upgrade URL is set.
     */
    private static UpdateBean update(String need, String force) {
        return new Gson().fromJson("{\"status\":1,\"data\":{\"needUpdate\":\"" + need + "\",\"forceUpdate\":\"" + force
            + "\",\"currentVersion\":{\"versionCode\":\"2.0.0\",\"upgradeUrl\":\"\",\"upgradeUrl2\":\"http://127.0.0.1/app.apk\"}}}", UpdateBean.class);
    }

    @Test
    public void updateIsForcedOptionalOrNone() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View banner = new View(activity);
        // The banner starts hidden so the forced case can show that it becomes visible.
        banner.setVisibility(View.GONE);

        // With no update, release is called once and no dialog appears.
        AppBootstrap.checkUpdate(update("0", "0"), activity, releasable, banner);
        assertEquals(1, released[0]);
        assertNull(ShadowDialog.getLatestDialog());

        AppBootstrap.checkUpdate(update("1", "0"), activity, releasable, banner);
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(optional.isShowing());
        // The optional dialog's negative label is checked here, and the forced one below expects a
        // different label.
        assertEquals("取消", optional.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs what the click posts before the release count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, released[0]);
        // A repeat optional offer right away shows no new dialog, so the latest dialog is still
        // the dismissed one.
        AppBootstrap.checkUpdate(update("1", "0"), activity, releasable, banner);
        assertFalse("an optional update is offered once a day", ShadowDialog.getLatestDialog().isShowing());

        // Non-numeric flags still count as a forced update: a dialog with a different negative
        // label appears and the banner becomes visible.
        AppBootstrap.checkUpdate(update("yes", "true"), activity, releasable, banner);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(forced.isShowing());
        assertEquals("退出", forced.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void newH5BundleIsOfferedAndOpensTheDownload() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        UpdateH5Bean bean = new Gson().fromJson("{\"status\":1,\"data\":{\"needUpdate\":\"1\",\"currentVersion\":"
            + "{\"versionCode\":\"7\",\"upgradeUrl\":\"http://127.0.0.1/h5.zip\"}}}", UpdateH5Bean.class);
        // The offer's positive button starts UpdateActivity with versionCode as the int extra
        // zipCode and the URL as downUrl.
        AppBootstrap.checkH5Update(bean, activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("zipCode", 0));
        assertEquals("http://127.0.0.1/h5.zip", next.getStringExtra("downUrl"));
    }

    @Test
    public void bundledH5IsUnpackedAndEntriesLeavingTheFolderAreRefused() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // run() is called directly, so unpacking happens on the test thread and its output exists
        // when the next line checks it.
        new UnzipThread(context).run();
        assertTrue(new File(context.getFilesDir(), "wx2/me.html").isFile());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // An entry name with a parent step points outside the target folder.
            zip.putNextEntry(new ZipEntry("../escaped.txt"));
            zip.write("x".getBytes("UTF-8"));
        }
        File target = new File(context.getFilesDir(), "h5");
        try {
            ZipUtils.unzipStream(new ByteArrayInputStream(bytes.toByteArray()), target.getAbsolutePath());
            fail("an entry outside the target folder must be refused");
        } catch (IOException expected) {
            // The refused entry must not have been written beside the target folder.
            assertFalse(new File(context.getFilesDir(), "escaped.txt").exists());
        }
    }

    @Test
    @Config(instrumentedPackages = TestServer.OWN_SANDBOX)
    public void aBrokenH5BundleIsReportedAsFailedAndItsVersionNotRecorded() throws Exception {
        // The download URL below is built from the ddt.baseUrl system property and the server's
        // files path.
        StubServer server = TestServer.start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("wx2/index.html"));
            // 500 paragraphs make the archive large enough that cutting it in half leaves it
            // broken.
            for (int i = 0; i < 500; i++) {
                zip.write(("<p>" + i + "</p>").getBytes("UTF-8"));
            }
        }
        // Arrays.copyOf to half the length truncates the archive, so unpacking it must fail.
        server.uploads.put("h5-broken.zip", Arrays.copyOf(bytes.toByteArray(), bytes.size() / 2));
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Reads the version already stored; the intent asks for one 9 higher, so a recorded
        // success would show as a change.
        int recorded = PreferenceUtils.getIntPref(context, "zipCode");
        Intent intent = new Intent(context, UpdateActivity.class).putExtra("zipCode", recorded + 9)
            .putExtra("downUrl", System.getProperty("ddt.baseUrl") + "/files/h5-broken.zip");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        final Button button = (Button) update.findViewById(R.id.btn_experience);
        // The button becomes visible when the update ends, whether it succeeded or failed.
        TestServer.await("the end of the update", () -> button.getVisibility() == View.VISIBLE);
        assertEquals("重新下载", button.getText().toString());
        // The stored zipCode keeps its old value because the failed bundle is not recorded.
        assertEquals(recorded, PreferenceUtils.getIntPref(update, "zipCode"));
    }

    @Test
    public void loginElsewhereAsksToLogInAgainAndClearsTheToken() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        AppUtils.getInstance().saveToken("token-1");
        EventBusBean event = new EventBusBean();
        event.setEventKey("OTHER_DEVICE_LOGIN");
        // The event goes out on the default EventBus; the guide activity keeps the dialog it opens
        // in its loginDialog field.
        EventBus.getDefault().post(event);
        Dialog dialog = activity.loginDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        // The positive button clears the token, starts the login deep link and dismisses the
        // dialog.
        assertTrue(AppUtils.isBlank(AppUtils.getInstance().getToken()));
        assertEquals("xl://nxhd:8888/ui.LoginActivity", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void draftsAndAddressesAreStoredAndReadBack() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        AppUtils.getInstance().saveToken("token-7");
        // The token and user info are set before the draft store is fetched; the draft is then
        // read back by id and by type.
        AppUtils.saveUserInfo(new Gson().fromJson("{\"data\":{\"uid\":7}}", com.garnera.ddt.bean.UserCenterBean.class));
        ECheDaiCacheDaoOpe drafts = AppState.getInstance().getECheDaoOpe();
        ECheDaiCacheBean draft = new ECheDaiCacheBean();
        draft.setDraft_id("d-1");
        draft.setExamine_type("examine_temp");
        draft.setPersonal_data_entity("{\"name\":\"张三\"}");
        drafts.insert(draft);
        assertEquals("{\"name\":\"张三\"}", drafts.queryByDraftId("d-1").getPersonal_data_entity());
        assertEquals("d-1", drafts.queryByType("examine_temp").getDraft_id());
        drafts.deleteByType("examine_temp");
        // After deleting by type, a query by id returns an object whose draft id is null, not null
        // itself.
        assertNull(drafts.queryByDraftId("d-1").getDraft_id());

        AddressDBcacheOpe addresses = AddressDBcacheOpe.getInstance(context);
        addresses.insert(new AddressBean("201", "[{\"id\":1,\"name\":\"北京\"}]"));
        assertEquals("[{\"id\":1,\"name\":\"北京\"}]", addresses.queryRecordByProductType("201").getProvice_cache());
        // An unknown product type gives null.
        assertNull(addresses.queryRecordByProductType("203"));
    }

    @Test
    public void aWebPageGetsItsAddressAndItsBridgeDialsAndOpensPages() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // A relative page path is opened from the wx2 folder under the app root, and its query
        // string is kept.
        Navigator.openWebView(guide, "view/news/detail.html?id=7");
        // Only create() runs on the page activity, and the asserts below show the web view has
        // already loaded its URL by then.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(guide).getNextStartedActivity()).create().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("file://" + FileUtil.getAppRootPath(page) + "/wx2/view/news/detail.html?id=7",
            shadowOf(web).getLastLoadedUrl());

        // The bridge is registered under the JavaScript name app.
        WebAppBridge bridge = (WebAppBridge) shadowOf(web).getJavascriptInterface("app");
        bridge.callMeMaybeAction("075512345678");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075512345678", dial.getDataString());
        // Dialing shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // The titleColor here has five hex digits, which is not a valid colour, and the started
        // page gets white instead.
        bridge.goToHref("{\"url\":\"view/loan/list.html\",\"titleColor\":\"#12345\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Color.WHITE, next.getIntExtra("titleColor", 0));
    }
}
