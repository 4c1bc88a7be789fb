/*
 * Follows a peer connection from start to finish against the stub server, switching the app's
 * saved session token to act as each user in turn. The inviter's server profile is made fully
 * authenticated. The inviter finds the peer by phone and sends a request, and the peer lists and
 * accepts it. The inviter then opens colleagues from the mine tab, opens the peer's details, and
 * renames the peer. The new note shows in both the detail screen and the list, and the invitation
 * screen loads its code image. Two short tests cover a short noted phone and search focus after a
 * list scroll.
 */
package com.garnera.ddt.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.ColleaguesDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.FindPeerActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.InviteColleaguesActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.MyColleaguesActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.SalesmanForPeersActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.UpdateFriendsNameOrPhoneActivity;
import com.garnera.ddt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Mine;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static com.garnera.ddt.server.TestServer.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find and invite a peer, the peer confirms, the colleague list, details and notes, the invitation link. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ColleaguesTest {

    /** The name shown in a list row. */
    private static String row(ListView list, int position, int id) {
        // Asks the adapter for a new row view with no view to reuse, so the text reflects the
        // adapter's data now, whatever rows the ListView has laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void anAuthenticatedUserInvitesAPeerWhoConfirmsThenRenamesAndSharesTheLink() {
        StubServer server = TestServer.start();
        // The peer is created before loggedIn, so the session that is saved belongs to the
        // inviter.
        StubServer.User peer = Accounts.user(server, 2);
        final StubServer.User user = Accounts.loggedIn(server);
        Mine.Profile profile = Mine.profile(server, user.phone);
        profile.cardState = "1";
        profile.cardName = "钱七";
        profile.empStatus = "1";
        // The inviter's token is kept so the session can be switched back after acting as the
        // peer.
        final String token = AppUtils.getInstance().getToken();

        FindPeerActivity find = Robolectric.buildActivity(FindPeerActivity.class).setup().get();
        assertEquals("请输入手机号", toastOf(() -> Accounts.click(find, R.id.search_tv)));
        ((EditText) find.findViewById(R.id.edit_phone)).setText(peer.phone);
        Accounts.click(find, R.id.search_tv);
        TestServer.await("the peer", () -> peer.userName.equals(text(find, R.id.name_tv)));
        // The phone is shown in groups of 3, 4 and 4 digits separated by spaces: 13800001234 shows
        // as "138 0000 1234".
        assertEquals(peer.phone.substring(0, 3) + " " + peer.phone.substring(3, 7) + " " + peer.phone.substring(7), text(find, R.id.phone_tv));
        assertEquals("申请发送成功", toastOf(() -> Accounts.click(find, R.id.apply_tv)));
        // A second request to the same peer gets a different message, so the server keeps the
        // first request pending.
        assertEquals("已发送申请，请等待对方确认", toastOf(() -> Accounts.click(find, R.id.apply_tv)));

        // The peer confirms the request.
        AppUtils.getInstance().saveToken(server.newToken(peer));
        SalesmanForPeersActivity requests = Robolectric.buildActivity(SalesmanForPeersActivity.class).setup().get();
        final ListView list = (ListView) requests.findViewById(R.id.detail_list);
        TestServer.await("the request", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("钱七", row(list, 0, R.id.name_contact));
        // The agree button is clicked on a newly created row view, so this relies on getView
        // setting the button's listener.
        assertEquals("已成功添加同行", toastOf(() -> Accounts.click(list.getAdapter().getView(0, null, list).findViewById(R.id.agreed_btn))));

        // The user's colleagues, opened from the mine page, list the peer under the first letter.
        AppUtils.getInstance().saveToken(token);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Accounts.click(home, R.id.main_btn_myset);
        // The mine page has loaded once its header shows the card name set on the inviter's
        // profile.
        TestServer.await("the mine page", () -> "钱七".equals(((TextView) home.findViewById(R.id.head_name)).getText().toString()));
        Accounts.click(home, R.id.my_colleagues);
        MyColleaguesActivity colleagues = Robolectric.buildActivity(MyColleaguesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final ListView contacts = (ListView) colleagues.findViewById(R.id.contacts_list);
        // With one colleague and a count of two, the peer sits at position 1.
        TestServer.await("the colleagues", () -> contacts.getAdapter().getCount() == 2);
        assertEquals(peer.userName, row(contacts, 1, R.id.name_contact));
        // performItemClick with a null view still runs the list's item listener, which starts the
        // detail screen.
        contacts.performItemClick(null, 1, 1);
        ColleaguesDetailActivity detail = Robolectric.buildActivity(ColleaguesDetailActivity.class, shadowOf(colleagues).getNextStartedActivity()).setup().get();
        assertEquals(peer.userName, text(detail, R.id.name_tv));

        Accounts.click(detail, R.id.name_layout);
        Intent rename = shadowOf(detail).getNextStartedActivity();
        UpdateFriendsNameOrPhoneActivity update = Robolectric.buildActivity(UpdateFriendsNameOrPhoneActivity.class, rename).setup().get();
        ((EditText) update.findViewById(R.id.input_name)).setText("小王");
        Accounts.click(update, R.id.title_right_custom);
        // The detail screen that is still open and the list behind it must both show the new note.
        // Each must update after the save without being rebuilt.
        TestServer.await("the new note", () -> "小王".equals(text(detail, R.id.name_tv)));
        TestServer.await("the list again", () -> "小王".equals(row(contacts, 1, R.id.name_contact)));

        InviteColleaguesActivity invite = Robolectric.buildActivity(InviteColleaguesActivity.class).setup().get();
        // The code image is set asynchronously, so the test waits for it. After next_btn is
        // clicked, the image must still be there.
        TestServer.await("the link's code", () -> ((ImageView) invite.findViewById(R.id.vcode)).getDrawable() != null);
        Accounts.click(invite, R.id.next_btn);
        assertNotNull(((ImageView) invite.findViewById(R.id.vcode)).getDrawable());
    }

    @Test
    public void aShortNotedPhoneIsShownAndEditedAsItIs() {
        TestServer.start();
        // The detail screen is opened directly with extras. A five-digit phone is shown and passed
        // to the editor as it is, not split into groups like an eleven-digit one.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ColleaguesDetailActivity.class)
            .putExtra("id", 7).putExtra("nickName", "小王").putExtra("phone", "95588");
        ColleaguesDetailActivity detail = Robolectric.buildActivity(ColleaguesDetailActivity.class, open).setup().get();
        assertEquals("95588", text(detail, R.id.phone_tv));
        Accounts.click(detail, R.id.phone_layout);
        UpdateFriendsNameOrPhoneActivity update = Robolectric.buildActivity(UpdateFriendsNameOrPhoneActivity.class,
            shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("95588", text(update, R.id.input_phone));
    }

    @Test
    public void theSearchFieldTakesATouchAgainAfterTheListScrolled() {
        Accounts.loggedIn(TestServer.start());
        // Overwrites the saved user info with only the user type and emp status before the
        // colleagues screen is built.
        AppUtils.saveUserInfo(new com.google.gson.Gson().fromJson("{status:1,data:{userType:2,empStatus:'1'}}", com.garnera.ddt.bean.UserCenterBean.class));
        MyColleaguesActivity colleagues = Robolectric.buildActivity(MyColleaguesActivity.class).setup().get();
        ListView contacts = (ListView) colleagues.findViewById(R.id.contacts_list);
        // A touch scroll starts on the list first. The search field must still take focus from a
        // tap after it.
        shadowOf(contacts).getOnScrollListener().onScrollStateChanged(contacts, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        EditText search = (EditText) colleagues.findViewById(R.id.search_edit);
        long now = SystemClock.uptimeMillis();
        // A tap is a down event and an up event at the same point and time, dispatched straight to
        // the field.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(search.isFocused());
    }
}
