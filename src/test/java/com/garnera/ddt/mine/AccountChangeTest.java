/*
 * Tests changing the login password and changing the phone number through the app's screens,
 * against the stub server. The helper submit types into a field, clicks, and returns the first
 * toast shown after the click, found by comparing Robolectric's toast count before and after. The
 * password test walks the two steps that share one field and one button. The phone test confirms
 * the old phone with its SMS code, builds step two from the intent step one started, and checks
 * that the server's user map moved the user to the new number.
 */
package com.garnera.ddt.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.mine.ModifyLoginPwdActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.ResetPhoneStep1Activity;
import com.garnera.ddt.ui.publicmodel.view.mine.ResetPhoneStep2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6 of the "mine" part: change the login password, change the phone number. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class AccountChangeTest {

    private static String submit(android.app.Activity a, int field, String text, int button) {
        ((EditText) a.findViewById(field)).setText(text);
        // The count is read before the click so that toastAfter returns only a toast caused by
        // this click, not one left over from an earlier step.
        int shown = ShadowToast.shownToastCount();
        Accounts.click(a, button);
        return TestServer.toastAfter(shown);
    }

    @Test
    public void theLoginPasswordChangesAfterTheOldOneIsConfirmed() {
        StubServer server = TestServer.start();
        final StubServer.User user = Accounts.loggedIn(server);
        ModifyLoginPwdActivity modify = Robolectric.buildActivity(ModifyLoginPwdActivity.class).setup().get();
        // Two refusals come first: a five-character entry, then a wrong old password. Each gives
        // its own toast and leaves the screen on step one.
        assertEquals("请输入正确的密码！", submit(modify, R.id.reset_phone_status_code, "12345", R.id.reset_phone_next_step));
        assertEquals("原密码错误", submit(modify, R.id.reset_phone_status_code, "wrong888", R.id.reset_phone_next_step));

        ((EditText) modify.findViewById(R.id.reset_phone_status_code)).setText("secret88");
        Accounts.click(modify, R.id.reset_phone_next_step);
        Button button = (Button) modify.findViewById(R.id.reset_phone_next_step);
        // The same field and button serve both steps. The button changing to its save label shows
        // that the old password was accepted, and the field is then expected to be cleared for the
        // new password.
        TestServer.await("the second step", () -> "保存".equals(button.getText().toString()));
        assertEquals("", ((EditText) modify.findViewById(R.id.reset_phone_status_code)).getText().toString());
        assertEquals("修改成功！", submit(modify, R.id.reset_phone_status_code, "newpass9", R.id.reset_phone_next_step));
        // The password is checked on the server's user record, where it is stored, and not only in
        // the UI.
        assertEquals("newpass9", user.password);
        assertTrue(modify.isFinishing());
    }

    @Test
    public void thePhoneChangesAfterTheOldAndTheNewPhonesCodes() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        // taken belongs to a second user, so the new-phone step must refuse it. next is a fresh
        // number from TestServer.
        String old = user.phone, taken = Accounts.user(server, 1).phone, next = TestServer.newPhone();

        ResetPhoneStep1Activity step1 = Robolectric.buildActivity(ResetPhoneStep1Activity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.ResetPhoneStep1Activity?phone=" + old))).setup().get();
        int shown = ShadowToast.shownToastCount();
        Accounts.click(step1, R.id.status_code_send);
        assertEquals("验证码已发送，注意查收！", TestServer.toastAfter(shown));
        assertEquals("验证码错误", submit(step1, R.id.reset_phone_status_code, "000000", R.id.reset_phone_next_step));
        ((EditText) step1.findViewById(R.id.reset_phone_status_code)).setText(server.smsCodes.get(old));
        Accounts.click(step1, R.id.reset_phone_next_step);
        // peekNextStartedActivity leaves the intent in place, so the wait can poll it and
        // getNextStartedActivity still returns it on the next line.
        TestServer.await("the second step", () -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent open = shadowOf(step1).getNextStartedActivity();
        assertEquals("xl://nxhd:8888/ui.ResetPhoneStep2Activity", open.getDataString());

        // Step two is built from the exact intent step one started, so it receives whatever data
        // step one passed along.
        ResetPhoneStep2Activity step2 = Robolectric.buildActivity(ResetPhoneStep2Activity.class, open).setup().get();
        assertEquals("该手机号已注册", submit(step2, R.id.new_phone_number, taken, R.id.status_code_send));
        assertEquals("验证码已发送，注意查收！", submit(step2, R.id.new_phone_number, next, R.id.status_code_send));
        assertEquals("修改成功！", submit(step2, R.id.status_code, server.smsCodes.get(next), R.id.reset_phone_next_step2));
        // assertSame checks that the very same user object is now keyed by the new phone and that
        // the old key is gone.
        assertSame(user, server.users.get(next));
        assertTrue(!server.users.containsKey(old));
        assertEquals(next, user.phone);
    }
}
