/*
 * Drives the commission screens under Robolectric against a stub server. Each test starts a fresh
 * StubServer, seeds accounts and commission records through Mine, builds an activity and waits on
 * its views until the asynchronous loads land before asserting. Intents taken from one screen's
 * shadow are used to build the next screen, so each test follows the app's own navigation. The
 * server's records and the token saved in AppUtils are shared by every screen in a test, and the
 * token decides whose records a screen loads.
 */
package com.garnera.ddt.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.mine.CommissionWithdrawalActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.MyCommissionActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.PayDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.mine.WithdrawalToCompleteActivity;
import com.garnera.ddt.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Mine;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static com.garnera.ddt.server.TestServer.toastOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commission records, a record's details and payment, withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class IncomeTest {

    @Test
    public void aMasterSeesHisRecordsAndPaysTheWarriorsCommissionsFromTheBalance() {
        StubServer server = TestServer.start();
        StubServer.User warrior = Accounts.user(server, 2);
        StubServer.User master = Accounts.loggedIn(server);
        // Stores the role value the mine page would save, so the records screen built below treats
        // the logged-in user as a master; it is set before that activity is created.
        AppUtils.setPendingCode(1); // a master, as the mine page stores it
        // Seeds one income of 1000 for the master with no payer, then two debts from the master to
        // the warrior of 300 and 200 on the same loan: 1000 − (300 + 200) leaves the 500.00
        // checked after paying.
        Mine.addCommission(server, null, master.phone, "L100", 3, "1000");
        Mine.addCommission(server, master.phone, warrior.phone, "L100", 4, "300");
        Mine.addCommission(server, master.phone, warrior.phone, "L100", 5, "200");

        final MyCommissionActivity records = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.detail_list);
        // The income tab lists only the 1000 record, hence one row; the null check covers the time
        // before the first load sets an adapter.
        TestServer.await("the income", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("1000.00", text(records, R.id.income_tv));
        Accounts.click(records, R.id.pay_btn);
        TestServer.await("the expenses", () -> list.getAdapter().getCount() == 2);
        // Robolectric records started activities without launching them, so the intent is read
        // from the shadow and used to build PayDetailActivity by hand.
        Accounts.click(list.getAdapter().getView(0, null, list));
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), open.getComponent().getClassName());

        final PayDetailActivity pay = Robolectric.buildActivity(PayDetailActivity.class, open).setup().get();
        // The total starts with the opened record's 200, and select-all adds the other 300 for
        // 500.0.
        TestServer.await("the details", () -> "\u00A5 200.0".equals(text(pay, R.id.total_money)));
        Accounts.click(pay, R.id.pay_select_all);
        assertEquals("\u00A5 500.0", text(pay, R.id.total_money));
        Accounts.click(pay, R.id.immediately_pay);
        assertEquals("确定支付已选提成吗？", Accounts.dialogMessage());
        // toastOf runs the click on the dialog's positive button and returns the toast it raised.
        assertEquals("支付成功！", toastOf(() -> Accounts.click(Accounts.dialog().findViewById(R.id.custom_dialog_positive))));
        assertTrue(pay.isFinishing());
        // The records screen is still alive and reloads its balance: 1000.00 − 500 = 500.00.
        TestServer.await("the new balance", () -> "500.00".equals(text(records, R.id.income_tv)));

        // The warrior received both.
        AppUtils.getInstance().saveToken(server.newToken(warrior));
        // With the warrior's token saved, a new records screen loads the warrior's account, which
        // received 300 + 200 = 500.00.
        MyCommissionActivity theirs = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        TestServer.await("the warrior's balance", () -> "500.00".equals(text(theirs, R.id.income_tv)));
    }

    @Test
    public void theBalanceIsWithdrawnToABankCardThatIsOfferedNextTime() {
        StubServer server = TestServer.start();
        StubServer.User user = Accounts.loggedIn(server);
        Mine.addCommission(server, null, user.phone, "L200", 3, "800");
        final MyCommissionActivity records = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        TestServer.await("the balance", () -> "800.00".equals(text(records, R.id.income_tv)));
        Accounts.click(records, R.id.title_right_custom);
        // This intent is kept and reused further down to open the withdrawal screen a second time.
        Intent open = shadowOf(records).getNextStartedActivity();

        final CommissionWithdrawalActivity withdraw = Robolectric.buildActivity(CommissionWithdrawalActivity.class, open).setup().get();
        // The balance comes in with the intent from the records screen; the test below shows 0
        // when the intent carries none.
        assertEquals("800.00", text(withdraw, R.id.total_money));
        // With every field empty, the next button toasts only the first missing field, the
        // cardholder's name.
        assertEquals("请输入持卡人姓名", toastOf(() -> Accounts.click(withdraw, R.id.next_btn)));
        ((EditText) withdraw.findViewById(R.id.input_name)).setText("张三");
        ((EditText) withdraw.findViewById(R.id.input_cardno)).setText("6222020200001234567");
        Accounts.click(withdraw, R.id.bank_click_layout);
        // Pressing done on the bank picker accepts its default entry without turning the wheel.
        Accounts.click(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        assertEquals("中国工商银行", text(withdraw, R.id.bank_name_tv));
        ((EditText) withdraw.findViewById(R.id.input_phone)).setText("13812345678");
        ((EditText) withdraw.findViewById(R.id.input_money)).setText("300");
        Accounts.click(withdraw, R.id.next_btn);
        // The screen finishes only once the server has accepted the withdrawal, and it then starts
        // the completion screen.
        TestServer.await("the withdrawal", withdraw::isFinishing);
        Intent done = shadowOf(withdraw).getNextStartedActivity();
        WithdrawalToCompleteActivity complete = Robolectric.buildActivity(WithdrawalToCompleteActivity.class, done).setup().get();
        Accounts.click(complete, R.id.title_right_custom);
        assertTrue(complete.isFinishing());
        // 800 − 300 = 500.00 on the records screen that stayed open.
        TestServer.await("the new balance", () -> "500.00".equals(text(records, R.id.income_tv)));

        // On reopening, the saved account is filled in again, with the card number kept to its
        // first and last four digits and the phone to its first three and last four.
        final CommissionWithdrawalActivity again = Robolectric.buildActivity(CommissionWithdrawalActivity.class, open).setup().get();
        TestServer.await("the saved account", () -> "张三".equals(text(again, R.id.input_name)));
        assertEquals("6222 **** **** 4567", text(again, R.id.input_cardno));
        assertEquals("138****5678", text(again, R.id.input_phone));
    }

    @Test
    public void withoutALoadedBalanceTheWholeBalanceButtonSaysThereIsNone() {
        Accounts.loggedIn(TestServer.start());
        // An intent with no extras, so the screen has no balance to show.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommissionWithdrawalActivity.class);
        CommissionWithdrawalActivity withdraw = Robolectric.buildActivity(CommissionWithdrawalActivity.class, open).setup().get();
        assertEquals("0", text(withdraw, R.id.total_money));
        // With a zero balance, the whole-balance button refuses with a toast instead of filling in
        // an amount.
        assertEquals("暂无可提现金额！", toastOf(() -> Accounts.click(withdraw, R.id.withdrawals_btn)));
    }

    @Test
    public void moreRecordsLoadAfterAFailedLoadAndAfterSwitchingTabs() {
        StubServer server = TestServer.start();
        StubServer.User warrior = Accounts.user(server, 2);
        StubServer.User user = Accounts.loggedIn(server);
        // Twelve incomes of 10 and twelve expenses of 1 to the warrior; a page holds 10 rows, so
        // each tab's second page has 2.
        for (int i = 0; i < 12; i++) {
            Mine.addCommission(server, null, user.phone, "L3" + i, 3, "10");
            Mine.addCommission(server, user.phone, warrior.phone, "L4" + i, 4, "1");
        }
        final MyCommissionActivity records = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.detail_list);
        TestServer.await("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        String token = AppUtils.getInstance().getToken();
        // An unknown token makes the next page load fail with the login-expired toast; after the
        // real token is restored, scrolling again brings the count to 12, so the failed page was
        // retried, not skipped.
        AppUtils.getInstance().saveToken("expired");
        assertEquals("登录已失效，请重新登录", toastOf(() -> Accounts.scrollToEnd(list)));
        AppUtils.getInstance().saveToken(token);
        Accounts.scrollToEnd(list);
        TestServer.await("the second page", () -> list.getAdapter().getCount() == 12);
        // A third scroll finds nothing beyond 12 and toasts that there is no more data.
        assertEquals("没有更多数据了！", toastOf(() -> Accounts.scrollToEnd(list)));

        // Switching to expenses starts that tab again from its first page of 10, and scrolling
        // still loads the rest.
        Accounts.click(records, R.id.pay_btn);
        TestServer.await("the expenses", () -> list.getAdapter().getCount() == 10);
        Accounts.scrollToEnd(list);
        TestServer.await("more expenses", () -> list.getAdapter().getCount() == 12);
    }
}
