/*
 * Tests the message list, a message's details and the repayment reminder screen against a stub
 * server. Each test starts a StubServer, seeds messages through Mine or sets a reminder through
 * the UI, builds the activity and waits on its views for the server's answers. The unread count on
 * the stub user is checked as messages are opened, deleted and marked read. Saving a bad token in
 * AppUtils makes loads fail, and putting the real token back shows that a failed load can be
 * retried.
 */
package com.garnera.ddt.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.mine.MessageDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.MineMessageActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.RepaymentReminderActivity;
import com.garnera.ddt.util.AppUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Mine;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static com.garnera.ddt.server.TestServer.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 and 10 of the "mine" part: messages, repayment reminders. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class MessagesTest {

    @Test
    public void messagesAreListedOpenedDeletedAndMarkedRead() {
        StubServer server = TestServer.start();
        final StubServer.User user = Accounts.loggedIn(server);
        // Only the message of type "3" carries this object, and its detail screen shows the
        // customer's name and overdue days from it.
        JsonObject overdue = new JsonObject();
        overdue.addProperty("customerName", "赵六");
        overdue.addProperty("mobilePhone", "13800000000");
        overdue.addProperty("overdueDays", 3);
        Mine.addMessage(server, user.phone, "系统通知", "<p>欢迎</p>", "1", null);
        Mine.addMessage(server, user.phone, "逾期提醒", "<p>客户已逾期</p>", "3", overdue);
        Mine.addMessage(server, user.phone, "放款通知", "<p>已放款</p>", "1", null);
        // Each added message counts as unread for the user.
        assertEquals(3, user.unread);

        MineMessageActivity list = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        final ListView view = (ListView) list.findViewById(R.id.message_listview);
        TestServer.await("the messages", () -> view.getAdapter() != null && view.getAdapter().getCount() == 3);
        // Position 1 is the second message added, the overdue one, so the list keeps the order in
        // which messages were added.
        view.performItemClick(null, 1, 1);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The detail screen is opened through a custom-scheme URI that carries the message id, not
        // through a component name.
        assertTrue(open.getDataString().startsWith("xl://nxhd:8888/ui.MessageDetailActivity?id="));

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        TestServer.await("the message", () -> "逾期提醒".equals(text(detail, R.id.message_title)));
        assertEquals("赵六", text(detail, R.id.customer_name));
        assertEquals("3天", text(detail, R.id.late_days));
        // Opening the message marks it read: 3 − 1 = 2.
        assertEquals(2, user.unread);

        // Long-pressing row 0 asks whether to delete it; confirming removes it and leaves 2 rows.
        view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0);
        assertEquals("是否删除此消息？", Accounts.dialogMessage());
        assertEquals("删除成功！", toastOf(() -> Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive))));
        assertEquals(2, view.getAdapter().getCount());
        // Of the 2 unread, the deleted first message was one, so marking all read marks 1 and the
        // toast says so; the count then drops to 0.
        assertEquals("标记1条已读！", toastOf(() -> Accounts.click(list, R.id.title_right_custom)));
        assertEquals(0, user.unread);
    }

    /**
     * Clicks a field to open its popup picker, then confirms the picker's default choice.
     */
    private static void pick(Activity a, int field) {
        Accounts.click(a, field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Accounts.click(popup.getContentView().findViewById(R.id.pick_ensure));
    }

    @Test
    public void aRepaymentReminderIsSetShownAndDeleted() {
        StubServer server = TestServer.start();
        Accounts.loggedIn(server);
        final RepaymentReminderActivity set = Robolectric.buildActivity(RepaymentReminderActivity.class).setup().get();
        // An empty reminder shows the optional placeholder in the late-days row.
        TestServer.await("the empty reminder", () -> "选填".equals(text(set, R.id.late_days)));
        // Saving before anything is picked is refused with a toast asking for the days of advance
        // notice.
        assertEquals("请设置提前提醒天数", toastOf(() -> Accounts.click(set, R.id.title_right_custom)));
        pick(set, R.id.reminder_day);
        pick(set, R.id.reminder_time);
        pick(set, R.id.late_days);
        assertEquals("设置成功", toastOf(() -> Accounts.click(set, R.id.title_right_custom)));
        assertTrue(set.isFinishing());

        final RepaymentReminderActivity shown = Robolectric.buildActivity(RepaymentReminderActivity.class).setup().get();
        // The default picks give 1 day and 9:30.
        TestServer.await("the reminder", () -> "9:30".equals(text(shown, R.id.reminder_time)));
        // A height above zero proves the rows were laid out and shown, not just filled with text.
        assertTrue("the reminder's rows are on screen", shown.findViewById(R.id.reminder_time).getHeight() > 0);
        assertEquals("1天", text(shown, R.id.reminder_day));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.reminder_delete).getVisibility());
        Accounts.click(shown, R.id.reminder_delete);
        assertEquals("删除完成", toastOf(() -> Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive))));

        final RepaymentReminderActivity gone = Robolectric.buildActivity(RepaymentReminderActivity.class).setup().get();
        // After the delete, a new screen shows the placeholder where the time was.
        TestServer.await("no reminder", () -> "请选择".equals(text(gone, R.id.reminder_time)));
    }

    @Test
    public void theCustomerOfAMessageIsCalledWithoutThePhonePermission() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        JsonObject overdue = new JsonObject();
        overdue.addProperty("customerName", "赵六");
        overdue.addProperty("mobilePhone", "13800000000");
        int id = Mine.addMessage(server, user.phone, "逾期提醒", "<p>客户已逾期</p>", "3", overdue);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
            new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("xl://nxhd:8888/ui.MessageDetailActivity?id=" + id))).setup().get();
        TestServer.await("the message", () -> "13800000000".equals(text(detail, R.id.customer_phone)));
        Accounts.click(detail, R.id.customer_phone);
        // Confirming the call dialog starts an intent for the customer's number; the test checks
        // only its tel: data, not any phone permission.
        Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive));
        assertEquals("tel:13800000000", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedRefreshStopsSpinningAndAFailedPageLoadsOnTheNextScroll() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        // Eleven messages with a page of 10, so the second page holds 1.
        for (int i = 0; i < 11; i++) {
            Mine.addMessage(server, user.phone, "通知" + i, "<p>内容</p>", "1", null);
        }
        MineMessageActivity list = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        final ListView view = (ListView) list.findViewById(R.id.message_listview);
        TestServer.await("the first page", () -> view.getAdapter() != null && view.getAdapter().getCount() == 10);
        String token = AppUtils.getInstance().getToken();
        AppUtils.getInstance().saveToken("expired");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh_layout);
        // Sets the spinner as a pull would, then calls onRefresh directly; the failed refresh must
        // turn the spinner off.
        swipe.setRefreshing(true);
        assertEquals("登录已失效，请重新登录", toastOf(list::onRefresh));
        assertFalse(swipe.isRefreshing());
        // A failed page load with the bad token; after the real token is back, the same scroll
        // loads the 11th message.
        assertEquals("登录已失效，请重新登录", toastOf(() -> Accounts.scrollToEnd(view)));
        AppUtils.getInstance().saveToken(token);
        Accounts.scrollToEnd(view);
        TestServer.await("the second page", () -> view.getAdapter().getCount() == 11);
    }
}
