/*
 * Walks the registration and password-reset screens against a stub server. Registration runs
 * through two screens: the first picks the identity and an optional recommender and passes them in
 * the intent, and the second sends the SMS code and commits. The test then checks the stored
 * user's type and inviter. Reset also has two steps: RegistActivity with type=2 checks the code
 * and starts the password screen, which updates the stub user's password. Toast counts are taken
 * just before each click so toastAfter reads only that click's toast.
 */
package com.garnera.ddt.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.RegistActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.RegisterPasswordSetActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.RegisterStep1Activity;
import com.garnera.ddt.ui.publicmodel.view.mine.RegisterStep2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2 of the "mine" part: register in two screens, forgot password in two steps. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class RegisterJobsTest {

    @Test
    public void registerWithIdentityAndRecommenderThenPhoneCodeAndPassword() {
        StubServer server = TestServer.start();
        String recommender = Accounts.user(server, 2).phone;
        final String phone = TestServer.newPhone();

        RegisterStep1Activity step1 = Robolectric.buildActivity(RegisterStep1Activity.class).setup().get();
        int shown = ShadowToast.shownToastCount();
        Accounts.click(step1, R.id.register_next);
        assertEquals("请选择身份类型！", TestServer.toastAfter(shown));
        // The lender choice is stored as userType 2, as the last assertions check.
        Accounts.click(step1, R.id.lender_btn);
        ((EditText) step1.findViewById(R.id.recommend_phone)).setText(recommender);
        Accounts.click(step1, R.id.register_next);
        // Confirming the dialog starts step two and finishes step one.
        Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive));
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(RegisterStep2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(step1.isFinishing());

        RegisterStep2Activity step2 = Robolectric.buildActivity(RegisterStep2Activity.class, next).setup().get();
        // A height above zero proves the buttons were laid out on screen, not merely present.
        assertTrue("the code and register buttons are on screen", step2.findViewById(R.id.get_status_code).getHeight() > 0
            && step2.findViewById(R.id.register_password_commit).getHeight() > 0);
        Accounts.click(step2, R.id.register_agreement);
        // The agreement opens the web view through a custom-scheme URI that names the protocol
        // page.
        assertEquals("xl://nxhd:8888/ui.WebViewActivity?url=view/help/protocol.html",
            shadowOf(step2).getNextStartedActivity().getDataString());
        ((EditText) step2.findViewById(R.id.register_phone)).setText(phone);
        shown = ShadowToast.shownToastCount();
        Accounts.click(step2, R.id.get_status_code);
        assertEquals("验证码已发送，请稍后", TestServer.toastAfter(shown));
        ((EditText) step2.findViewById(R.id.register_password)).setText("secret88");
        ((EditText) step2.findViewById(R.id.register_status_code)).setText(server.smsCodes.get(phone));
        Accounts.click(step2, R.id.register_password_commit);
        // Registration ends when the stub stores the phone; it also records the recommender as the
        // inviter.
        TestServer.await("the registration", () -> server.users.containsKey(phone));
        assertEquals(2, server.users.get(phone).userType);
        assertEquals(recommender, server.users.get(phone).inviter);
    }

    @Test
    public void anUnknownRecommenderOrAWrongCodeIsRefusedWithTheServersMessage() {
        StubServer server = TestServer.start();
        String phone = TestServer.newPhone();
        // Builds step two directly with the extras step one would pass, using a recommender phone
        // that never registered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterStep2Activity.class)
            .putExtra("userType", 1).putExtra("recommendPhone", TestServer.newPhone());
        RegisterStep2Activity step2 = Robolectric.buildActivity(RegisterStep2Activity.class, intent).setup().get();
        ((EditText) step2.findViewById(R.id.register_phone)).setText(phone);
        ((EditText) step2.findViewById(R.id.register_password)).setText("secret88");
        ((EditText) step2.findViewById(R.id.register_status_code)).setText("000000");
        int shown = ShadowToast.shownToastCount();
        Accounts.click(step2, R.id.register_password_commit);
        assertEquals("验证码错误", TestServer.toastAfter(shown));
        // Issues a real code, so the next failure can only come from the recommender check, and no
        // user is created.
        server.newCode(phone);
        ((EditText) step2.findViewById(R.id.register_status_code)).setText(server.smsCodes.get(phone));
        shown = ShadowToast.shownToastCount();
        Accounts.click(step2, R.id.register_password_commit);
        assertEquals("推荐人手机号未注册", TestServer.toastAfter(shown));
        assertTrue(!server.users.containsKey(phone));
    }

    @Test
    public void forgotPasswordSetsANewOneAfterTheSmsCode() {
        final StubServer server = TestServer.start();
        final StubServer.User user = Accounts.user(server, 2);
        // The type=2 query opens RegistActivity in its reset mode.
        RegistActivity reset = Robolectric.buildActivity(RegistActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.RegistActivity?type=2"))).setup().get();
        ((EditText) reset.findViewById(R.id.register_phone)).setText(user.phone);
        int shown = ShadowToast.shownToastCount();
        Accounts.click(reset, R.id.get_status_code);
        assertEquals("验证码已发送，请稍后", TestServer.toastAfter(shown));
        ((EditText) reset.findViewById(R.id.register_status_code)).setText("000000");
        shown = ShadowToast.shownToastCount();
        Accounts.click(reset, R.id.register_next_step);
        assertEquals("验证码错误", TestServer.toastAfter(shown));
        ((EditText) reset.findViewById(R.id.register_status_code)).setText(server.smsCodes.get(user.phone));
        Accounts.click(reset, R.id.register_next_step);
        // The next step starts only after the server confirms the code, so the test waits before
        // reading the intent.
        TestServer.await("the next step", () -> shadowOf(reset).peekNextStartedActivity() != null);
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertTrue(next.getDataString().startsWith("xl://nxhd:8888/ui.RegisterPasswordSetActivity?"));
        TestServer.await("the page to close", reset::isFinishing);

        RegisterPasswordSetActivity set = Robolectric.buildActivity(RegisterPasswordSetActivity.class, next).setup().get();
        ((EditText) set.findViewById(R.id.register_password)).setText("newpass9");
        Accounts.click(set, R.id.register_password_commit);
        // The stub user's password changes first, and the success dialog follows.
        TestServer.await("the new password", () -> "newpass9".equals(user.password));
        TestServer.await("the dialog", () -> "密码修改成功".equals(Accounts.dialogMessage()));
    }
}
