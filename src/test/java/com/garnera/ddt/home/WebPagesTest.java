/*
 * Covers the app's web screens OtherActivity, WebViewActivity and OuterWebViewActivity, and some
 * screens opened from pages. The tests check which URL each screen loads, that the WebAppBridge
 * named app and the session cookie go only to the app's own pages, and that navigation broadcasts
 * sent from outside are ignored while the bridge's own calls still work. They also check that
 * relative URLs load from the H5 bundle folder with file-URL access turned off. The last test runs
 * the insurance notes dialog, the contact picker, the picture pager and the repayment-source
 * editor.
 */
package com.garnera.ddt.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.WebAppBridge;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.BigImagePagerActivity;
import com.garnera.ddt.ui.publicmodel.view.ContsctsActivity;
import com.garnera.ddt.ui.publicmodel.view.OtherActivity;
import com.garnera.ddt.ui.publicmodel.view.OuterWebViewActivity;
import com.garnera.ddt.ui.publicmodel.view.RepmentResourceActivity;
import com.garnera.ddt.ui.publicmodel.view.WebViewActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.Home;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages with the "app" bridge and insurance notes, contact pick, picture pager, repayment-source editor. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class WebPagesTest {

    @Test
    public void httpsPagesLoadFromTheWebAndAPageWithoutAddressOpens() {
        TestServer.start();
        // Each of the three screens must load an https URL as given, and must also start with no
        // url extra at all.
        for (Class<? extends Activity> web : Arrays.asList(OtherActivity.class, WebViewActivity.class, OuterWebViewActivity.class)) {
            Intent secure = new Intent(RuntimeEnvironment.getApplication(), web).putExtra("url", "https://a.example/p.html");
            // Only create is run, and the loaded URL is already set by then.
            Activity page = Robolectric.buildActivity(web, secure).create().get();
            assertEquals("https://a.example/p.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            // Running setup on an intent with no url checks that the screen gets through its whole
            // start.
            Robolectric.buildActivity(web, new Intent(RuntimeEnvironment.getApplication(), web)).setup();
        }
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndTheTokenAndLogoutClearsIt() {
        StubServer server = TestServer.start();
        String own = ApiUrls.getBaseUrl() + "view/user/me.html";
        for (Class<? extends Activity> web : Arrays.asList(WebViewActivity.class, OuterWebViewActivity.class)) {
            // A fresh login on each pass gives that pass its own token, so a cookie left from the
            // first screen cannot satisfy the check on the second.
            Managers.login(server);
            String token = AppUtils.getInstance().getToken();
            String link = "xl://nxhd:8888/ui." + web.getSimpleName() + "?url=";
            Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse(link + "https://b.example/p.html")).setClass(RuntimeEnvironment.getApplication(), web);
            WebView page = (WebView) Robolectric.buildActivity(web, other).create().get().findViewById(R.id.webView);
            assertEquals("https://b.example/p.html", shadowOf(page).getLastLoadedUrl());
            // A page on another site gets no app bridge.
            assertNull(shadowOf(page).getJavascriptInterface("app"));
            String cookie = CookieManager.getInstance().getCookie("https://b.example/p.html");
            // The screen name is the assertion message, so a failure says which screen it was.
            assertFalse(web.getSimpleName(), cookie != null && cookie.contains(token));
            // This host, passed as an extra rather than a deep link, must be given the bridge.
            Intent inHouse = new Intent(RuntimeEnvironment.getApplication(), web).putExtra("url", "https://m.inhouse.example/a.html");
            page = (WebView) Robolectric.buildActivity(web, inHouse).create().get().findViewById(R.id.webView);
            assertTrue(shadowOf(page).getJavascriptInterface("app") instanceof WebAppBridge);

            // Opened through the deep link, the app's own page under ApiUrls.getBaseUrl must get
            // the session_token_dd cookie.
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(link + own)).setClass(RuntimeEnvironment.getApplication(), web);
            page = (WebView) Robolectric.buildActivity(web, app).create().get().findViewById(R.id.webView);
            assertEquals(own, shadowOf(page).getLastLoadedUrl());
            assertTrue(CookieManager.getInstance().getCookie(own).contains("session_token_dd=" + token));
            // The page logs out: its session cookie goes.
            ((WebAppBridge) shadowOf(page).getJavascriptInterface("app")).logout("");
            assertFalse(CookieManager.getInstance().getCookie(own).contains(token));
        }
    }

    @Test
    public void webScreensTakeTheirNavigationFromTheAppAlone() {
        StubServer server = TestServer.start();
        Managers.login(server);
        String token = AppUtils.getInstance().getToken();
        // me is a relative URL, which the screen resolves into the H5 bundle.
        Intent me = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra("url", "view/user/me.html");
        WebView home = (WebView) Robolectric.buildActivity(OtherActivity.class, me).setup().get().findViewById(R.id.webView);
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OuterWebViewActivity.class).putExtra("url", "view/loan/list.html");
        OuterWebViewActivity outer = Robolectric.buildActivity(OuterWebViewActivity.class, list).setup().get();
        WebView web = (WebView) outer.findViewById(R.id.webView);

        // Broadcasts of the same actions from outside the app reach no web screen.
        String action = "com.garnera.ddt.ui.publicmodel.view.OtherActivity.RECEIVER_";
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action + "GO_HOME").putExtra("token", "forged"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action + "GO_URL").putExtra("url", "view/x.html"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action + "EXIT"));
        // Idling delivers any pending broadcast before the checks, and none may change the token,
        // the outer page or finish the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, AppUtils.getInstance().getToken());
        // The GO_URL broadcast names x.html, which would have loaded from the bundle's wx2 folder.
        assertFalse(shadowOf(web).getLastLoadedUrl().endsWith("/wx2/view/x.html"));
        assertFalse(outer.isFinishing());

        // The app's own pages still send them: a page goes back to another, then one logs in.
        Intent top = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "view/a.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, top).setup().get();
        WebAppBridge bridge = (WebAppBridge) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("app");
        // goBack from the top screen must reach the outer screen below, which loads b.html from
        // the bundle.
        bridge.goBack("view/b.html", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file://" + FileUtil.getH5RootDir(outer) + "/wx2/view/b.html", shadowOf(web).getLastLoadedUrl());
        // toIndex with an empty object sends the home page back to me.html through its
        // worf.nav.back script and leaves the token unchanged.
        bridge.toIndex("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:worf.nav.back(\"/view/user/me.html\")", shadowOf(home).getLastLoadedUrl());
        assertEquals(token, AppUtils.getInstance().getToken());
    }

    @Test
    public void webPagesCarryTheBridgeAndTheEditorReturnsItsText() {
        StubServer server = TestServer.start();
        Managers.login(server);
        Home.setInsuranceInstructions(server, "<p>投保前请阅读条款</p>");

        // A page of the H5 bundle opens from the bundle's folder, with the bridge; its script reads no other file or site.
        Intent news = new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra("url", "view/news/detail.html?id=7");
        OtherActivity page = Robolectric.buildActivity(OtherActivity.class, news).create().get(); // before resume's script
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals("file://" + FileUtil.getH5RootDir(page) + "/wx2/view/news/detail.html?id=7", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("app") instanceof WebAppBridge);
        // Neither file-URL access setting may be on for a bundle page.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs() || web.getSettings().getAllowUniversalAccessFromFileURLs());

        // The insurance page, another site's, gets no bridge and offers its purchase notes from the server.
        Intent insurance = new Intent(RuntimeEnvironment.getApplication(), OuterWebViewActivity.class).putExtra("url", "http://insurance.example/?sc=8");
        OuterWebViewActivity outer = Robolectric.buildActivity(OuterWebViewActivity.class, insurance).setup().get();
        assertNull(shadowOf((WebView) outer.findViewById(R.id.webView)).getJavascriptInterface("app"));
        TextView notes = (TextView) outer.findViewById(R.id.but_right);
        assertEquals("购买说明", notes.getText().toString());
        // The click is repeated inside the wait until a shown dialog has the content view, since
        // the notes come from the server.
        TestServer.await("the purchase notes", () -> {
            notes.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_comfirm_content) != null;
        });
        // trim removes any whitespace left around the rendered paragraph.
        assertEquals("投保前请阅读条款", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm_content)).getText().toString().trim());

        // A page picks a contact from the phone book; a picture pager shows the pictures it is given.
        Robolectric.setupContentProvider(CustomersByLabelTest.PhoneBook.class, ContactsContract.AUTHORITY);
        ContsctsActivity contacts = Robolectric.buildActivity(ContsctsActivity.class).setup().get();
        ListView people = (ListView) contacts.findViewById(R.id.pb_listvew);
        assertEquals(1, people.getAdapter().getCount());
        // Position 0 picks the only contact, which comes back as a serializable person extra; a
        // null view is enough here.
        people.performItemClick(null, 0, 0);
        ContsctsActivity.Contact picked = (ContsctsActivity.Contact) shadowOf(contacts).getResultIntent().getSerializableExtra("person");
        assertEquals("139-0571 8888", picked.phone);
        // launch is given the outer screen as context, and the intent it starts builds the pager,
        // which holds two pictures and opens at index 1.
        BigImagePagerActivity.launch(outer, Arrays.asList("http://a.example/1.jpg", "http://a.example/2.jpg"), 1);
        BigImagePagerActivity pager = Robolectric.buildActivity(BigImagePagerActivity.class, shadowOf(outer).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getCurrentItem());

        // The repayment-source editor refuses an empty text and returns what was written.
        Intent source = new Intent(RuntimeEnvironment.getApplication(), RepmentResourceActivity.class).putExtra("content", "工资");
        RepmentResourceActivity editor = Robolectric.buildActivity(RepmentResourceActivity.class, source).setup().get();
        // The counter shows the characters left: the two-character starting text leaves 498, so
        // the limit is 500.
        assertEquals("498字", ((TextView) editor.findViewById(R.id.tv_left)).getText().toString());
        EditText info = (EditText) editor.findViewById(R.id.et_info);
        info.setText("");
        // Counting toasts first lets toastAfter see only the refusal.
        int shown = ShadowToast.shownToastCount();
        editor.findViewById(R.id.title_right_custom).performClick();
        assertEquals("请输入详细信息！", TestServer.toastAfter(shown));
        info.setText("工资和房租收入");
        editor.findViewById(R.id.title_right_custom).performClick();
        // Non-empty text ends the editor with RESULT_OK and the text in the result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("工资和房租收入", shadowOf(editor).getResultIntent().getStringExtra("result"));
    }
}
