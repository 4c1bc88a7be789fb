/*
 * Exercises the home screen's order tab against the stub server, at a phone-sized configuration.
 * Orders are put straight into the server and the tab is opened through Manager.home. Each step
 * waits for the list adapter's count before reading rows through name, which builds a row view
 * from the adapter instead of reading laid-out children. thisMonth and bottom drive the calendar
 * dialog and the end-of-list scroll through the screen's own listeners, so paging and the date
 * filter run as they would for a user. afterHome resets the home screen's static tab index after
 * each test.
 */
package com.garnera.ddt.orders;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list tab of the home screen against the server's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX, qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderListTest {

    @After
    public void afterHome() {
        // Resets the static tab index even when a test fails, so the next test starts on the first
        // tab.
        Manager.afterHome();
    }

    @Test
    public void theListShowsDraftsAndSubmittedOrdersFiltersByDateDeletesADraftAndStartsAnOrder() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        // Orders passed "1" show among the drafts and "3" among the submitted, so the first tab
        // lists the two drafts.
        JsonObject zhang = Orders.put(server, u.phone, "201", "张三", "13811112222", "50000", "12", "1");
        JsonObject old = Orders.put(server, u.phone, "201", "李四", "13811113333", "80000", "24", "1");
        // Dating this draft in 2016 keeps it outside the current month, so the date filter drops
        // it.
        old.addProperty("createTime", "2016-03-05");
        Orders.put(server, u.phone, "201", "赵六", "13811115555", "30000", "6", "3");

        HomeActivity home = Manager.home();
        home.findViewById(R.id.main_btn_order).performClick();
        ListView list = (ListView) home.findViewById(R.id.order_listview);
        TestServer.await("the drafts", () -> list.getAdapter().getCount() == 2);
        assertEquals("车易贷", ((TextView) home.findViewById(R.id.commit_order_title)).getText().toString());
        assertEquals("李四", name(list, 1));
        // The unsubmitted counter shows the two drafts.
        assertEquals("2", home.unsubmit_order_number.getText().toString());
        // At phone size the rows are on screen.
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the w360dp-h640dp size gives the list room, so both rows are laid out as
        // children with a real height.
        assertEquals(2, list.getChildCount());
        assertTrue(list.getHeight() > 0 && list.getChildAt(0).getHeight() > 0 && list.isShown());

        // This month only, from the calendar dialog: the old draft drops out.
        thisMonth(home);
        Calendar today = Calendar.getInstance();
        // The calendar text starts with the current month and day 01, for example 03.01 in March.
        String from = new SimpleDateFormat("MM.01", Locale.CHINA).format(today.getTime());
        assertTrue(((TextView) home.findViewById(R.id.calendar)).getText().toString().startsWith(from));
        TestServer.await("the filtered drafts", () -> list.getAdapter().getCount() == 1);
        assertEquals("张三", name(list, 0));

        // The submitted tab.
        home.findViewById(R.id.tab_sp2).performClick();
        // The submitted tab shows only the order stored with "3".
        TestServer.await("the submitted orders", () -> list.getAdapter().getCount() == 1 && "赵六".equals(name(list, 0)));

        // Delete a draft with a long press (the date range still holds).
        home.findViewById(R.id.tab_sp1).performClick();
        // Going back to the drafts keeps the month filter, so only the current-month draft is
        // listed.
        TestServer.await("the drafts again", () -> list.getAdapter().getCount() == 1 && "张三".equals(name(list, 0)));
        // Calls the long-click listener directly for row 0, with a null view and id 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        int shown = ShadowToast.shownToastCount();
        // The dialog's positive button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals("删除成功！", TestServer.toastAfter(shown));
        assertEquals(0, list.getAdapter().getCount());
        // The delete removes the order from the server and leaves the user's uncommitted count at
        // 1.
        assertFalse(Orders.of(server).orders.containsKey(zhang.get("orderId").getAsString()));
        assertEquals(1, u.uncommittedLoans);

        // Another product: its list (no orders) from page 1 without the date range.
        Orders.put(server, u.phone, "203", "钱九", "13811119090", "150000", "36", "1");
        home.findViewById(R.id.title_layout_mid).performClick();
        ViewGroup rows = (ViewGroup) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's second row, index 1, picks product 203, added second by Manager.products.
        rows.getChildAt(1).performClick();
        assertEquals("e车贷", ((TextView) home.findViewById(R.id.commit_order_title)).getText().toString());
        TestServer.await("the other product's drafts", () -> list.getAdapter().getCount() == 1 && "钱九".equals(name(list, 0)));
        // Switching product clears the date range, so the calendar shows its placeholder text
        // again.
        assertEquals("选择时间", ((TextView) home.findViewById(R.id.calendar)).getText().toString());

        // A new order opens the pre-audit form of the product once the server allows it (the home
        // page offers it).
        JsonObject offered = new JsonObject();
        offered.addProperty("productId", "203");
        // Adding 203 to the server's offered products lets the order button go on to the form.
        server.products.add(offered);
        Intent next;
        // The finally block removes the entry even if the wait fails, so no later use of this
        // server sees the extra product.
        try {
            // Idling lets the screen's pending work settle before the click.
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(R.id.commit_order_right).performClick();
            TestServer.await("the order form", () -> shadowOf(home).peekNextStartedActivity() != null);
            next = shadowOf(home).getNextStartedActivity();
        } finally {
            server.products.remove(offered);
        }
        // The form is reached through a custom-scheme link whose XF_MODE is the product id.
        assertEquals("xl://nxhd:8888/ui.PreAuditActivityV2?XF_MODE=203", next.getDataString());
    }

    /** Eleven drafts of this month: after the list's end was reached, the month's filter pages again. */
    @Test
    public void aDateFilterLoadsFurtherPagesAfterTheListHadEnded() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        // Eleven drafts with phones 13811112010 to 13811112020, one more than the first page of
        // ten.
        for (int i = 0; i < 11; i++) {
            Orders.put(server, u.phone, "201", "客户" + i, "138111120" + (10 + i), "50000", "12", "1");
        }
        HomeActivity home = Manager.home();
        home.findViewById(R.id.main_btn_order).performClick();
        ListView list = (ListView) home.findViewById(R.id.order_listview);
        TestServer.await("the first page", () -> list.getAdapter().getCount() == 10);
        // Reaching the last row asks for the next page, which adds the eleventh draft.
        bottom(list);
        TestServer.await("the second page", () -> list.getAdapter().getCount() == 11);
        int shown = ShadowToast.shownToastCount();
        // A further scroll past the eleventh row finds nothing more and shows the end toast.
        bottom(list);
        assertEquals("没有更多数据了！", TestServer.toastAfter(shown));

        // The month filter must start again from the first page even though the unfiltered list
        // had ended. All eleven drafts fall in this month, so the count goes to ten, then to
        // eleven.
        thisMonth(home);
        TestServer.await("the month's first page", () -> list.getAdapter().getCount() == 10);
        bottom(list);
        TestServer.await("the month's second page", () -> list.getAdapter().getCount() == 11);
    }

    /** Picks the first of this month to today in the list's calendar dialog. */
    private static void thisMonth(HomeActivity home) {
        home.findViewById(R.id.calendar).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        RecyclerView months = (RecyclerView) calendar.findViewById(R.id.rvCalendar);
        // Measuring and laying out the RecyclerView by hand at 1080 by 1920 pixels gives it view
        // holders to look up.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 1920);
        // The last adapter position holds the month that contains today.
        ViewGroup month = (ViewGroup) months.findViewHolderForAdapterPosition(months.getAdapter().getItemCount() - 1)
            .itemView.findViewById(R.id.ssMv);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Day 1 starts the range and today ends it. On the first of the month only one click is
        // made.
        day(month, 1).performClick();
        if (today > 1) {
            day(month, today).performClick();
        }
        // Committing the dialog applies the range to the list.
        calendar.findViewById(R.id.bt_commit).performClick();
    }

    /** Scrolls the list to its last row and lets it come to rest there. */
    private static void bottom(ListView list) {
        // setSelection moves to the last row, and idling lets the list apply it.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Calling the idle callback by hand runs the end-of-scroll handling that a real scroll
        // would trigger.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static String name(ListView list, int row) {
        // A fresh row view from the adapter can be read for any row, whether or not it is on
        // screen.
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(R.id.loan_name)).getText().toString();
    }

    private static View day(ViewGroup month, int day) {
        for (int r = 0; r < month.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) month.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                // Requiring a click listener skips cells that show a number but can't be picked.
                if (cell.hasOnClickListeners() && String.valueOf(day).equals(((TextView) cell.findViewById(R.id.tvDay)).getText().toString())) {
                    return cell;
                }
            }
        }
        // A missing day fails the test and names the day asked for.
        throw new AssertionError("no day " + day);
    }
}
