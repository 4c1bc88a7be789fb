/*
 * Exercises the draft list with its two product tabs against the stub server's car loan drafts.
 * Each test clears those drafts first, so counts start from zero. Drafts are created through
 * Cyd.saveDraft, the list is reloaded, and listOf polls until the row count matches. A row opens
 * DraftBoxActivity with its draft id, and a long press followed by confirm() deletes it. The
 * second test fills a tab to twenty drafts. It checks that adding then shows a limit dialog
 * instead of starting a screen, and that deleting a draft the server no longer has shows the
 * server's message.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftBoxActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The draft list in two product tabs: add, open, delete, and at most 20. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DraftRecordTest {

    /**
     * Requiring a non-null adapter lets a count of 0 mean a loaded empty list rather than one not
     * yet filled; the list is returned so callers read rows after the wait.
     */
    private static ListView listOf(DraftRecordActivity a, int rows) {
        ListView list = (ListView) a.findViewById(R.id.draft_record_list);
        TestServer.await(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Taps the positive button of the most recent dialog, so the caller must have just opened the
     * confirmation.
     */
    private static void confirm() {
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive));
    }

    @Test
    public void draftsAreListedOpenedAndDeletedPerProduct() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        CarLoan.of(server).drafts.clear();
        DraftRecordActivity a = Robolectric.buildActivity(DraftRecordActivity.class).setup().get();
        listOf(a, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_list).getVisibility());

        Cyd.tap(a, R.id.add_draft);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(DraftBoxActivity.class.getName(), add.getComponent().getClassName());
        // A new draft is opened without a draftId extra, while an existing one carries its id (see
        // the open intent below).
        assertNull(add.getStringExtra("draftId"));

        String first = Cyd.saveDraft("张三", "110101199001011234");
        Cyd.saveDraft("李四", "110101198802022345");
        // The list is reloaded by hand after the saves, so that the two new drafts are fetched.
        a.onRefresh();
        ListView list = listOf(a, 2);
        assertEquals(View.GONE, a.findViewById(R.id.empty_list).getVisibility());
        // With a null convertView the adapter inflates row 0 on its own, so its texts can be read
        // without layout; row 0 is the draft saved first.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.draft_item_name)).getText().toString());
        assertEquals("110101199001011234", ((TextView) row.findViewById(R.id.draft_item_id_card)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(DraftBoxActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first, open.getStringExtra("draftId"));

        // The other product's tab lists its own drafts (none).
        Cyd.tap(a, R.id.echedai_tab);
        // The other product's tab has no drafts; switching back must fetch the two drafts again,
        // not keep the empty list.
        listOf(a, 0);
        Cyd.tap(a, R.id.cheyidai_tab);
        list = listOf(a, 2);

        int shown = ShadowToast.shownToastCount();
        // The listener is called directly with a null view at position 0, and the confirmation
        // dialog it opens is accepted next.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        assertEquals("删除成功！", TestServer.toastAfter(shown));
        assertEquals(1, list.getAdapter().getCount());
        // The delete reached the server: the first draft's id is gone from its records.
        assertFalse(CarLoan.of(server).drafts.containsKey(Integer.parseInt(first)));
    }

    @Test
    public void aTabHoldsAtMostTwentyDraftsAndADeletedOneCannotBeDeletedAgain() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        CarLoan.of(server).drafts.clear();
        String id = null;
        // Twenty distinct card numbers end in 1000 to 1019; id ends up holding the draft saved
        // last.
        for (int i = 0; i < 20; i++) {
            id = Cyd.saveDraft("客户" + i, "11010119900101" + (1000 + i));
        }
        DraftRecordActivity a = Robolectric.buildActivity(DraftRecordActivity.class).setup().get();
        ListView list = listOf(a, 20);
        // The rows reuse the button's id: tap the button itself.
        Cyd.tap(Cyd.outside(a.getWindow().getDecorView(), list, R.id.add_draft));
        assertEquals("每个类别最多可保存20条草稿，请先删除",
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
        // At the limit, no draft box is started; only the message dialog appears.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Deleted elsewhere meanwhile: the server refuses and its message is shown.
        CarLoan.of(server).drafts.remove(Integer.parseInt(id));
        // Position 19 is the last of the twenty rows, and the rows follow save order as the first
        // test shows. So this long press targets the draft just removed from the server.
        int shown = ShadowToast.shownToastCount();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 19, 0);
        confirm();
        // The toast carries the server's refusal message instead of the success message.
        assertEquals("记录不存在", TestServer.toastAfter(shown));
    }
}
