/*
 * Checks the help page's two actions and the WeChat explanation page against the stub server.
 * Contacting service shows the number in a custom dialog. Confirming the dialog starts a tel
 * intent with the number's dash removed. The feedback screen, reached from help, refuses empty
 * text, then posts the text, which the server records with the user's uid, and closes. The second
 * test grants no phone permission and expects a dial action instead.
 */
package com.garnera.ddt.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.mine.FeedBackActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.HelpActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.WechatExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Mine;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, feedback and the WeChat explanation page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class HelpTest {

    @Test
    public void feedbackIsSentFromTheHelpPageAndTheWechatPageOpens() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.HelpActivity"))).setup().get();
        // CALL_PHONE is granted before the click, so confirming the dialog takes the path used
        // when the permission is held.
        shadowOf(help.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Accounts.click(help, R.id.contact_service);
        assertEquals("0755-12345678", Accounts.dialogMessage());
        Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive));
        // The tel data is the number from the dialog with its dash removed.
        assertEquals("tel:075512345678", shadowOf(help).getNextStartedActivity().getDataString());
        Accounts.click(help, R.id.user_feedback);

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        // The toast count is read again before each click, so only the toast raised by that click
        // is compared.
        int shown = ShadowToast.shownToastCount();
        Accounts.click(feedback, R.id.title_right_custom);
        assertEquals("请输入反馈内容！", TestServer.toastAfter(shown));
        ((EditText) feedback.findViewById(R.id.et_info)).setText("希望增加夜间模式");
        // The counter next to the field is checked right after the text is set, before anything is
        // submitted.
        assertEquals("292", ((TextView) feedback.findViewById(R.id.tv_left)).getText().toString());
        shown = ShadowToast.shownToastCount();
        Accounts.click(feedback, R.id.title_right_custom);
        assertEquals("提交成功", TestServer.toastAfter(shown));
        assertTrue(feedback.isFinishing());
        // The last feedback entry on the server is the one just sent. Its context field holds the
        // text, and its uid field holds the sender's uid.
        assertEquals("希望增加夜间模式", Mine.store(server).feedback.get(Mine.store(server).feedback.size() - 1).get("context").getAsString());
        assertEquals(user.uid, Mine.store(server).feedback.get(Mine.store(server).feedback.size() - 1).get("uid").getAsInt());

        WechatExplainActivity wechat = Robolectric.buildActivity(WechatExplainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui.WechatExplainActivity"))).setup().get();
        assertEquals("微信账户绑定", ((TextView) wechat.findViewById(R.id.title_text_custom)).getText().toString());
    }

    @Test
    public void theServiceNumberOpensInTheDialerWithoutThePhonePermission() {
        // No server is started and no permission is granted. The same confirm must then start
        // ACTION_DIAL with the same tel data.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Accounts.click(help, R.id.contact_service);
        Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075512345678", dial.getDataString());
    }
}
