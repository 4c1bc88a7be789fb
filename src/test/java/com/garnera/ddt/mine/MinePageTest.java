/*
 * Checks what the mine page on HomeActivity shows for each role and the actions it offers. Each
 * test seeds a stub user and edits its Mine.Profile fields directly, then opens the mine tab and
 * waits for the loaded text before asserting. The menus shown depend on subUserType, the status
 * texts on cardState and empStatus, and the badge on the user's unread count. Leaving the tab and
 * opening it again loads the profile again, which picks up changes made on the server.
 */
package com.garnera.ddt.mine;

import android.content.Intent;
import android.view.View;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.borrower.activity.BorrowerActivity;
import com.garnera.ddt.ui.myManager.ui.QueryCommissionActivityV2;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Mine;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine page with its profile, states, menus by role and actions. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class MinePageTest {

    @Test
    public void aWarriorSeesProfileStatesCommissionPlanAndCanCallOrSwitchToBorrower() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        // The stub user's unread count is set directly, and the badge shows it as 3.
        user.unread = 3;
        Mine.Profile profile = Mine.profile(server, user.phone);
        // subUserType 2 gives the warrior layout: the commission plan entry is shown and the
        // invite entry hidden; cardState "1" shows real-name authentication as passed.
        profile.subUserType = 2;
        profile.cardState = "1";
        profile.cardName = "王五";

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Accounts.click(home, R.id.main_btn_myset);
        TestServer.await("the mine page", () -> "王五".equals(text(home, R.id.head_name)));
        assertEquals(user.phone, text(home, R.id.head_phone));
        assertEquals("已认证", text(home, R.id.real_name_authentication_status));
        assertEquals("未认证", text(home, R.id.platform_authentication_status));
        assertEquals("3", text(home, R.id.mine_msg_count));
        assertEquals("我的示例达人", text(home, R.id.mine_warrior));
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_commission_plan).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.invite_colleagues).getVisibility());
        assertEquals("登出并切换至借款人模式", text(home, R.id.change_user_text));

        // No plan set yet, then the one the master set opens.
        int shown = ShadowToast.shownToastCount();
        Accounts.click(home, R.id.my_commission_plan);
        assertEquals("请联系达人设置提成方案", TestServer.toastAfter(shown));
        JsonObject plan = new JsonObject();
        plan.add("ycxtcCommission", new JsonArray());
        plan.add("cltcCommission", new JsonArray());
        // Even empty plan arrays count as a set plan; the screen opens only after the server
        // answers, hence the wait on the next started activity.
        profile.plan = plan;
        Accounts.click(home, R.id.my_commission_plan);
        TestServer.await("the plan", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(QueryCommissionActivityV2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Accounts.click(home, R.id.lin_makecall);
        // Confirming the call dialog starts a dial intent for the fixed service number.
        Accounts.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075500000000", dial.getDataString());

        // Switching to borrower mode starts BorrowerActivity, clears the saved token and finishes
        // the home screen.
        Accounts.click(home, R.id.change_user);
        assertEquals(BorrowerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtils.isBlank(AppUtils.getInstance().getToken()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aMasterSeesHowManyWarriorsHeHasAndNoCommissionPlan() {
        StubServer server = TestServer.start();
        StubServer.User master = Accounts.loggedIn(server);
        // subUserType 1 makes the user a master; the two warriors point to him through managerId,
        // and the count appears in parentheses as (2).
        Mine.profile(server, master.phone).subUserType = 1;
        for (int i = 0; i < 2; i++) {
            Mine.Profile warrior = Mine.profile(server, Accounts.user(server, 2).phone);
            warrior.subUserType = 2;
            warrior.managerId = String.valueOf(master.uid);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Accounts.click(home, R.id.main_btn_myset);
        TestServer.await("the mine page", () -> "我的示例战士  （2）".equals(text(home, R.id.mine_warrior)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_manager).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.my_commission_plan).getVisibility());
        // With no unread messages the badge is INVISIBLE, keeping its space, not GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.mine_msg_count).getVisibility());
    }

    @Test
    public void theInviteEntryShowsOnceThePlatformAuthenticationPassed() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Accounts.click(home, R.id.main_btn_myset);
        TestServer.await("the mine page", () -> "未认证".equals(text(home, R.id.platform_authentication_status)));
        assertEquals(View.GONE, home.findViewById(R.id.invite_colleagues).getVisibility());
        // Changing empStatus on the server has no effect until the page tab is opened and the mine
        // tab again, which reloads the profile.
        Mine.profile(server, user.phone).empStatus = "1";
        Accounts.click(home, R.id.main_btn_page);
        Accounts.click(home, R.id.main_btn_myset);
        TestServer.await("the new state", () -> "已认证".equals(text(home, R.id.platform_authentication_status)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.invite_colleagues).getVisibility());
    }
}
