/*
 * Exercises the manager screens against a stub server: a user's business card and its menu
 * actions, finding and adding a master by phone, listing and searching one's warriors, and setting
 * then viewing a commission plan. Each test starts the server, logs in a type-2 user, seeds other
 * users or rates, and builds the activity under test. It polls with TestServer.await for results
 * that arrive asynchronously, then checks both the screen and the server's stored profile. Helpers
 * start the card screen from another activity, confirm the latest dialog, seed warriors, count
 * list rows, lay out lists to reach their rows, and press save to read its toast.
 */
package com.garnera.ddt.dyn;

import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.myManager.ui.BusinessCardActivity;
import com.garnera.ddt.ui.myManager.ui.MyMasterActivity;
import com.garnera.ddt.ui.myManager.ui.MySaleManActivity;
import com.garnera.ddt.ui.myManager.ui.MyWarriorActivity;
import com.garnera.ddt.ui.myManager.ui.QueryCommissionActivityV2;
import com.garnera.ddt.ui.myManager.ui.SetCommissionActivityV2;
import com.garnera.ddt.util.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Borrower;
import server.Home;
import server.Mine;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business cards, masters and warriors, commission plans. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ManagerTest {

    /** Lets the clicks' posted work run (ButterKnife re-enables its clicks in a posted runnable). */
    @After
    public void settle() {
        // Runs the work that the clicks posted to the main looper, so it is not left queued after
        // the test.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * Opens the card through its own start method so that the real intent, carrying the uid and
     * origin, is used. It then builds that intent into an activity and waits until the card shows
     * the user's phone, the sign that its data loaded. The from activity's next started activity
     * must be this one.
     */
    static BusinessCardActivity card(android.app.Activity from, StubServer.User of, String where) {
        BusinessCardActivity.start(from, String.valueOf(of.uid), where);
        Intent intent = shadowOf((android.app.Activity) from).getNextStartedActivity();
        final BusinessCardActivity a = Robolectric.buildActivity(BusinessCardActivity.class, intent).setup().get();
        TestServer.await("the card", () -> of.phone.equals(((TextView) a.findViewById(R.id.loan_card_phone)).getText().toString()));
        return a;
    }

    /**
     * Presses the positive button of the most recently shown dialog; a dialog with
     * custom_dialog_positive must already be open.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
    }

    @Test
    public void aWarriorsCardIsViewedCalledGivenACommissionAndTheCooperationEnded() {
        StubServer server = TestServer.start();
        StubServer.User me = Session.login(server, 2);
        StubServer.User warrior = Session.user(server, 2);
        // Pointing the warrior's managerId at me makes me the warrior's master on the server; the
        // end-of-cooperation step later clears it.
        Mine.profile(server, warrior.phone).managerId = String.valueOf(me.uid);
        JsonObject fields = Home.card(server, warrior.uid);
        fields.addProperty("companyName", "鑫车金融");
        fields.addProperty("workYear", 3.5);

        BusinessCardActivity a = card(Robolectric.setupActivity(android.app.Activity.class), warrior, BusinessCardActivity.MY_WARRIOR_FROM);
        assertEquals(warrior.userName, ((TextView) a.findViewById(R.id.loan_card_name)).getText().toString());
        // workYear 3.5 is shown as 3 年, so the fraction is dropped.
        assertEquals("3 年", ((TextView) a.findViewById(R.id.loan_card_year)).getText().toString());

        a.findViewById(R.id.loan_card_phone).performClick();
        confirmDialog();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + warrior.phone, dial.getDataString());

        // Menu choices are driven by calling onItemSelected with the label and position, without
        // opening the menu.
        a.onItemSelected("设置提成", 0);
        Intent set = shadowOf(a).getNextStartedActivity();
        assertEquals(SetCommissionActivityV2.class.getName(), set.getComponent().getClassName());
        assertEquals(String.valueOf(warrior.uid), set.getStringArrayExtra("uidList")[0]);

        int toasts = ShadowToast.shownToastCount();
        a.onItemSelected("取消合作", 1);
        confirmDialog();
        assertEquals("操作成功", TestServer.toastAfter(toasts));
        assertNull(Mine.profile(server, warrior.phone).managerId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRongShuManagerEndsTheCooperationFromTheOneItemMenu() {
        StubServer server = TestServer.start();
        StubServer.User me = Session.login(server, 2);
        StubServer.User warrior = warrior(server, me, "孙七");
        // A status whose data has userSource 1 changes the card's menu; the test then picks 取消合作
        // at position 0, where the full menu in the test above had it at 1.
        AppUtils.getInstance().updateUserStatus(new com.google.gson.Gson().fromJson("{\"status\":1,\"data\":{\"userSource\":\"1\"}}",
            com.garnera.ddt.bean.UserStatusBean.class));
        BusinessCardActivity a = card(Robolectric.setupActivity(android.app.Activity.class), warrior, BusinessCardActivity.MY_WARRIOR_FROM);
        int toasts = ShadowToast.shownToastCount();
        a.onItemSelected("取消合作", 0);
        confirmDialog();
        assertEquals("操作成功", TestServer.toastAfter(toasts));
        assertNull(Mine.profile(server, warrior.phone).managerId);
    }

    @Test
    public void aMasterIsFoundByPhoneAddedFromTheCardAndChanged() {
        StubServer server = TestServer.start();
        StubServer.User me = Session.login(server, 2);
        StubServer.User master = Session.user(server, 2);
        MyMasterActivity find = Robolectric.buildActivity(MyMasterActivity.class,
            new Intent().putExtra("where_from", MyMasterActivity.FROM_MINE_TAG)).setup().get();
        final TextView name = find.findViewById(R.id.tv_name);
        ((EditText) find.findViewById(R.id.et_phone)).setText(master.phone);
        TestServer.await("the master found", () -> master.userName.equals(name.getText().toString()));

        find.findViewById(R.id.layout_manager).performClick();
        BusinessCardActivity a = card(find, master, BusinessCardActivity.ADD_MASTER_FROM);
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.bt).performClick();
        assertEquals("添加成功", TestServer.toastAfter(toasts));
        assertEquals(String.valueOf(master.uid), Mine.profile(server, me.phone).managerId);
        // The new managerId is held both on the server and in the locally cached user info.
        assertEquals(String.valueOf(master.uid), AppUtils.getUserInfo().getData().getManagerId());
        // Adding from the card finishes the card and also the search screen that opened it.
        assertTrue(a.isFinishing() && find.isFinishing());

        BusinessCardActivity mine = card(Robolectric.setupActivity(android.app.Activity.class), master, BusinessCardActivity.MY_MASTER_FROM);
        mine.onItemSelected("更换达人", 0);
        assertEquals(MyMasterActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    static StubServer.User warrior(StubServer server, StubServer.User master, String name) {
        StubServer.User w = Session.user(server, 2);
        w.userName = name;
        Mine.profile(server, w.phone).managerId = String.valueOf(master.uid);
        return w;
    }

    /**
     * Counts adapter items, not laid-out children, so it works before any layout.
     */
    static int rows(android.app.Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void myManagersAreSearchedLocallyAndMyWarriorsOnTheServerAndSeveralChosenForACommission() {
        StubServer server = TestServer.start();
        StubServer.User me = Session.login(server, 2);
        warrior(server, me, "周一");
        warrior(server, me, "周二");
        StubServer.User wu = warrior(server, me, "吴三");
        final MySaleManActivity managers = Robolectric.buildActivity(MySaleManActivity.class).setup().get();
        TestServer.await("my managers", () -> rows(managers, R.id.recyclerView) == 3);
        ((EditText) managers.findViewById(R.id.et_search)).setText("周一");
        // Checked at once, without polling: the manager search filters the loaded list in place,
        // while the warrior search below is awaited because it goes to the server.
        assertEquals(1, rows(managers, R.id.recyclerView_search));

        final MyWarriorActivity warriors = Robolectric.buildActivity(MyWarriorActivity.class).setup().get();
        TestServer.await("my warriors", () -> rows(warriors, R.id.recyclerView) == 3);
        ((EditText) warriors.findViewById(R.id.et_search)).setText("吴三");
        TestServer.await("the search", () -> rows(warriors, R.id.recyclerView_search) == 1);
        ((EditText) warriors.findViewById(R.id.et_search)).setText(wu.phone);
        TestServer.await("the search by phone", () -> rows(warriors, R.id.recyclerView_search) == 1);

        // Batch mode: the title's right button shows check boxes, and the set-all box selects each
        // warrior. setAll, confirmed in its dialog, then starts the commission screen for all
        // three uids.
        warriors.findViewById(R.id.title_right_custom).performClick();
        warriors.findViewById(R.id.layout_setall).findViewById(R.id.cb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        warriors.findViewById(R.id.setAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Intent set = shadowOf(warriors).getNextStartedActivity();
        assertEquals(SetCommissionActivityV2.class.getName(), set.getComponent().getClassName());
        assertEquals(3, set.getStringArrayExtra("uidList").length);
        assertTrue(set.getBooleanExtra("isBatch", false));
    }

    /**
     * Builds one rate entry in the shape the stub serves, with product and repayment type fixed to
     * 1.
     */
    static JsonObject rate(String rate, String period, String limit) {
        JsonObject r = new JsonObject();
        r.addProperty("commissionRate", rate);
        r.addProperty("loanPeriod", period);
        r.addProperty("prodType", "1");
        r.addProperty("repaymentType", "1");
        r.addProperty("rtnPointLimit", limit);
        return r;
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 pixels so that its rows exist as
     * children. n indexes the laid-out children, so row n must fit in that area.
     */
    static View row(android.app.Activity a, int list, int n) {
        RecyclerView rows = a.findViewById(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(n);
    }

    /**
     * Records the toast count before clicking save so that the first toast after it is returned,
     * then idles the looper to finish the posted work.
     */
    static String save(android.app.Activity a) {
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.bt_save).performClick();
        String toast = TestServer.toastAfter(toasts);
        shadowOf(Looper.getMainLooper()).idle();
        return toast;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCommissionPlanIsSetForAWarriorWithinTheLimitsAndTheWarriorViewsIt() {
        StubServer server = TestServer.start();
        StubServer.User me = Session.login(server, 2);
        StubServer.User w = warrior(server, me, "郑五");
        JsonArray rates = new JsonArray();
        rates.add(rate("0.8", "12", "0.03"));
        rates.add(rate("1.0", "24", "0.04"));
        Borrower.rates(server, rates);
        final SetCommissionActivityV2 set = Robolectric.buildActivity(SetCommissionActivityV2.class,
            new Intent().putExtra("uidList", new String[] {String.valueOf(w.uid)})).setup().get();
        // Two rates were seeded, so two rows mean the server's rates have loaded.
        TestServer.await("the rates", () -> rows(set, R.id.recyclerView_lilv) == 2);
        // At phone size the rates show and 保存 stays on screen.
        shadowOf(Looper.getMainLooper()).idle();
        View save = set.findViewById(R.id.bt_save);
        int[] at = new int[2];
        save.getLocationInWindow(at);
        assertEquals(2, ((RecyclerView) set.findViewById(R.id.recyclerView_lilv)).getChildCount());
        // The button's bottom edge, its window y plus its height, must lie within the decor view's
        // height, so it is not pushed off screen.
        assertTrue(save.getHeight() > 0 && at[1] + save.getHeight() <= set.getWindow().getDecorView().getHeight());
        // Saving with no rate chosen is refused first.
        assertEquals("最少选择一个借款利率", save(set));

        // Tapping the first rate's lilv view selects it, which clears the first refusal.
        row(set, R.id.recyclerView_lilv, 0).findViewById(R.id.lilv).performClick();
        ((EditText) set.findViewById(R.id.et_zxf)).setText("1.5");
        ((EditText) row(set, R.id.recyclerView_cl, 0).findViewById(R.id.body3)).setText("5");
        ((EditText) row(set, R.id.recyclerView_cl, 0).findViewById(R.id.body4)).setText("6");
        // Filling the first cl row still leaves the first ycx row's point empty, and that is the
        // next refusal.
        assertEquals("请输入一次性返还点数", save(set));
        ((EditText) row(set, R.id.recyclerView_ycx, 0).findViewById(R.id.body3)).setText("2");
        assertEquals("保存成功", save(set));
        JsonObject plan = Mine.profile(server, w.phone).plan;
        // Entered values are percents stored as fractions: 1.5 becomes 0.015, and the point 2
        // becomes 0.02.
        assertEquals("0.015", plan.get("zxfCommissionRate").getAsString());
        assertEquals("0.02", plan.getAsJsonArray("ycxtcCommission").get(0).getAsJsonObject().get("rtnPointFilled").getAsString());

        // Saving a token for the warrior makes the query screen load as the warrior.
        AppUtils.getInstance().saveToken(server.newToken(w));
        final QueryCommissionActivityV2 view = Robolectric.buildActivity(QueryCommissionActivityV2.class).setup().get();
        TestServer.await("the plan", () -> "1.5%".equals(((TextView) view.findViewById(R.id.tv_zxf)).getText().toString()));
        assertEquals(1, rows(view, R.id.recyclerView_ycx));
        // The stored 0.02 is shown back as 2.0.
        assertEquals("2.0", ((TextView) row(view, R.id.recyclerView_ycx, 0).findViewById(R.id.body3)).getText().toString());
    }
}
