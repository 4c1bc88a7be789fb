/*
 * Robolectric tests of the checks the home screens make before calling the server, and of how
 * refusals and prompts appear. Each test starts the stub server. Most capture the toast count
 * before an action and read the next toast with TestServer.toastAfter, clicking through
 * HomePageTest.click so clicks are spaced. The forced-update test restores the server's version
 * and flag in a finally block.
 */
package com.garnera.ddt.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.LoginActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerAddActivity;
import com.garnera.ddt.ui.publicmodel.view.workbench.CustomerLabelActivity;
import com.garnera.ddt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the home part's jobs rest on: the checks made before a call, and the server's refusals shown. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class HomeRulesTest {

    /**
     * Three inputs each fail one check: a 7-digit phone, an empty password, and a 5-character
     * password. Each case expects its own toast.
     */
    @Test
    public void loginChecksThePhoneAndPasswordBeforeAsking() {
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] cases = {{"1390000", "secret88", "请输入正确的手机号码！"}, {"13900000000", "", "请输入密码！"},
            {"13900000000", "12345", "请输入正确的密码！"}};
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.login_phone)).setText(c[0]);
            ((EditText) login.findViewById(R.id.login_password)).setText(c[1]);
            int shown = ShadowToast.shownToastCount();
            HomePageTest.click(login, R.id.login_commit);
            assertEquals(c[2], TestServer.toastAfter(shown));
        }
        // No case passed the checks, so no screen may have been started.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /**
     * Publishes version "1.0.1" with forceUpdate set, then expects an alert with an exit button
     * and the force_update_bg cover visible over the home shell.
     */
    @Test
    public void aForcedAppUpdateCoversTheHomeShell() {
        StubServer server = TestServer.start();
        Managers.login(server);
        // The current version is saved because publishApp changes what the server offers. The
        // finally block puts it back.
        String current = server.appVersion;
        server.publishApp("1.0.1", new byte[] {1});
        server.forceUpdate = true;
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // The prompt appears after an asynchronous check, so the test waits until the latest
            // alert exists and is showing.
            TestServer.await("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您有新的版本,请下载更新!", shadowOf(prompt).getMessage().toString());
            assertEquals("退出", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            assertEquals(View.VISIBLE, home.findViewById(R.id.force_update_bg).getVisibility());
        } finally {
            server.appVersion = current;
            server.forceUpdate = false;
        }
    }

    @Test
    public void workbenchEntriesAskALoggedOutUserToLogIn() {
        TestServer.start();
        // Clearing the token leaves the app logged out, which makes the workbench entry redirect
        // to login.
        AppUtils.getInstance().clearToken();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The workbench tab is shown first so that its punch entry can be clicked.
        HomePageTest.click(home, R.id.main_btn_message);
        home.findViewById(R.id.workbeach_punch).performClick();
        assertEquals("xl://nxhd:8888/ui.LoginActivity", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerFormsCheckTheirFieldsAndLabelsMustBeUnique() {
        StubServer server = TestServer.start();
        Managers.login(server);
        // The form is opened through its view URI with type=4 and id=-1 as query values.
        Intent adding = new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.CustomerAddActivity?type=4&id=-1"));
        CustomerAddActivity add = Robolectric.buildActivity(CustomerAddActivity.class, adding).setup().get();
        // Each case breaks one rule: a Latin name, a 4-digit phone, and a valid name and phone
        // with no label chosen.
        String[][] cases = {{"Tom", "13900001111", "姓名仅支持10个以内中文字符"}, {"韩梅梅", "1234", "手机号格式不正确"},
            {"韩梅梅", "13900001111", "请选择标签"}};
        for (String[] c : cases) {
            ((EditText) add.findViewById(R.id.customer_name)).setText(c[0]);
            ((EditText) add.findViewById(R.id.customer_phone)).setText(c[1]);
            int shown = ShadowToast.shownToastCount();
            HomePageTest.click(add, R.id.title_right_custom);
            assertEquals(c[2], TestServer.toastAfter(shown));
        }
        int shown = ShadowToast.shownToastCount();
        // With no labels created yet, the label picker refuses with a toast instead of opening.
        HomePageTest.click(add, R.id.customer_label);
        assertEquals("请先添加标签！", TestServer.toastAfter(shown));

        CustomerLabelActivity labels = Robolectric.buildActivity(CustomerLabelActivity.class).setup().get();
        // The same label is added twice. The first save succeeds and the second is refused as a
        // duplicate.
        for (String expected : new String[] {"添加成功！", "标签已存在"}) {
            HomePageTest.click(labels, R.id.label_add);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_label_edittext)).setText("老客户");
            shown = ShadowToast.shownToastCount();
            ShadowDialog.getLatestDialog().findViewById(R.id.save_btn).performClick();
            assertEquals(expected, TestServer.toastAfter(shown));
        }
    }
}
