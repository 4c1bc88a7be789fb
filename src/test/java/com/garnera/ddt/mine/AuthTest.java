/*
 * Tests the real-name and institution authentication screens against the stub server and its mine
 * store. Screens are opened with link intents whose query carries the current state, and commit
 * returns the toast its click caused. The real-name test picks a city in the chooser and hands the
 * chooser's result back to the waiting screen by hand. It then submits and reopens the screen in
 * the done state to read what the server stored. The institution test shows that real-name status
 * gates it, that the employee number must be in the store's staff register, and what the done
 * state shows.
 */
package com.garnera.ddt.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.mine.ChooseCityActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.PlatformAuthActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.RealNameAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Mine;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 and 8 of the "mine" part: real-name authentication with a city, institution authentication. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class AuthTest {

    /**
     * Builds the link intent the screens are opened with. The target may carry a query, such as
     * the authentication state.
     */
    private static Intent link(String target) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("xl://nxhd:8888/ui." + target));
    }

    /**
     * Reads the toast count before clicking, so only the toast raised by this commit is returned.
     */
    private static String commit(Activity a) {
        int shown = ShadowToast.shownToastCount();
        Accounts.click(a, R.id.commit);
        return TestServer.toastAfter(shown);
    }

    @Test
    public void realNameAuthenticationWithACityPickedFromTheServersList() {
        StubServer server = TestServer.start();
        // The cities are put into the server's store before the screen opens, because the chooser
        // lists what the server returns.
        Mine.store(server).cities.add("上海市");
        Mine.store(server).cities.add("深圳市");
        StubServer.User user = Accounts.loggedIn(server);
        RealNameAuthActivity auth = Robolectric.buildActivity(RealNameAuthActivity.class, link("RealNameAuthActivity?realNameAuth=0")).setup().get();
        // Committing the empty form is refused with the name message first.
        assertEquals("请输入正确的姓名！", commit(auth));

        Accounts.click(auth, R.id.choose_city);
        // The chooser is started for a result. Its request is kept so it can be used to build the
        // chooser and to match the result back to this screen.
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, pick.intent).setup().get();
        ((EditText) choose.findViewById(R.id.et_search)).setText("深");
        RecyclerView found = (RecyclerView) choose.findViewById(R.id.search_rv);
        // The query is typed again and the list laid out on every poll. The server's answer may
        // arrive after the first text change, and a RecyclerView creates its rows only when it is
        // laid out. Exactly one row means only the matching city remains.
        TestServer.await("the city list", () -> {
            ((EditText) choose.findViewById(R.id.et_search)).setText("深");
            Accounts.layout(found);
            return found.getChildCount() == 1;
        });
        Accounts.click(found.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The chooser's result intent is delivered to the waiting screen by hand, matched through
        // the saved request intent.
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("深圳市", text(auth, R.id.choose_city));

        ((EditText) auth.findViewById(R.id.authentication_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.authentication_id)).setText("11010119900307123x");
        Accounts.click(auth, R.id.commit);
        TestServer.await("the authentication", auth::isFinishing);
        // The server profile's cardState becomes "1" only after the authentication is accepted.
        assertEquals("1", Mine.profile(server, user.phone).cardState);

        RealNameAuthActivity shown = Robolectric.buildActivity(RealNameAuthActivity.class, link("RealNameAuthActivity?realNameAuth=1")).setup().get();
        TestServer.await("the result", () -> "张三".equals(text(shown, R.id.real_name)));
        // The id was typed ending in a lowercase x and is shown ending in an uppercase X.
        assertEquals("11010119900307123X", text(shown, R.id.personal_id));
        assertEquals("深圳市", text(shown, R.id.city));

        // The same card for another user is refused.
        Accounts.loggedIn(server);
        // A second user submits the same id with an uppercase X. The server still treats it as the
        // id already authenticated and refuses it.
        RealNameAuthActivity other = Robolectric.buildActivity(RealNameAuthActivity.class, link("RealNameAuthActivity?realNameAuth=0")).setup().get();
        ((EditText) other.findViewById(R.id.authentication_name)).setText("王五");
        ((EditText) other.findViewById(R.id.authentication_id)).setText("11010119900307123X");
        ((TextView) other.findViewById(R.id.choose_city)).setText("上海市");
        assertEquals("该身份证号已被认证", commit(other));
    }

    @Test
    public void institutionAuthenticationNeedsTheRealNameAndAnEmployeeOfTheRegister() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        // The staff register maps an employee number to a name, a company and a role. The done
        // screen later shows the company and the role.
        Mine.store(server).staff.put("E1001", new String[]{"李四", "示例金融", "客户经理"});
        PlatformAuthActivity auth = Robolectric.buildActivity(PlatformAuthActivity.class, link("PlatformAuthActivity?empAuth=0")).setup().get();
        ((EditText) auth.findViewById(R.id.employee_number)).setText("E1001");
        Accounts.click(auth, R.id.commit);
        // Without real-name status, committing shows a custom dialog instead of authenticating.
        // Its positive button opens the real-name screen in its done state.
        TestServer.await("the dialog", () -> "请先完成实名认证".equals(Accounts.dialogMessage()));
        Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive));
        assertEquals("xl://nxhd:8888/ui.RealNameAuthActivity?realNameAuth=1", shadowOf(auth).getNextStartedActivity().getDataString());

        // The profile is edited directly in the server's store, and its card name is set to the
        // register entry's name.
        Mine.Profile profile = Mine.profile(server, user.phone);
        profile.cardState = "1";
        profile.cardName = "李四";
        // A fresh screen is built so it starts after the profile change.
        auth = Robolectric.buildActivity(PlatformAuthActivity.class, link("PlatformAuthActivity?empAuth=0")).setup().get();
        ((EditText) auth.findViewById(R.id.employee_number)).setText("E1002");
        // An employee number absent from the register is refused by the server.
        assertEquals("员工编号不存在", commit(auth));
        ((EditText) auth.findViewById(R.id.employee_number)).setText("E1001");
        Accounts.click(auth, R.id.commit);
        TestServer.await("the authentication", auth::isFinishing);
        // empStatus on the server profile is set only once the server accepts the employee number.
        assertEquals("1", profile.empStatus);

        PlatformAuthActivity shown = Robolectric.buildActivity(PlatformAuthActivity.class, link("PlatformAuthActivity?empAuth=1")).setup().get();
        TestServer.await("the result", () -> "示例金融".equals(text(shown, R.id.employee_company)));
        assertEquals("E1001", text(shown, R.id.employee_number));
        assertEquals("客户经理", text(shown, R.id.employee_role));
    }

    @Test
    public void linksWithoutTheStateOpenTheEmptyForms() {
        StubServer server = TestServer.start();
        Accounts.loggedIn(server);
        // With no state in the link, both screens open as unauthenticated: the real-name form
        // refuses an empty commit, and the institution form shows its commit button.
        RealNameAuthActivity realName = Robolectric.buildActivity(RealNameAuthActivity.class, link("RealNameAuthActivity")).setup().get();
        assertEquals("请输入正确的姓名！", commit(realName));
        PlatformAuthActivity platform = Robolectric.buildActivity(PlatformAuthActivity.class, link("PlatformAuthActivity")).setup().get();
        assertEquals(android.view.View.VISIBLE, platform.findViewById(R.id.commit).getVisibility());
    }

    @Test
    public void aCityIsFoundByTheReadingOfItsName() {
        StubServer server = TestServer.start();
        Mine.store(server).cities.add("厦门市");
        Accounts.loggedIn(server);
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        RecyclerView found = (RecyclerView) choose.findViewById(R.id.search_rv);
        // A search typed in Latin letters must find the city. As in the real-name test, the query
        // is retyped and the list laid out on every poll.
        TestServer.await("厦门市 by xiamen", () -> {
            ((EditText) choose.findViewById(R.id.et_search)).setText("xiamen");
            Accounts.layout(found);
            return found.getChildCount() == 1;
        });
    }
}
