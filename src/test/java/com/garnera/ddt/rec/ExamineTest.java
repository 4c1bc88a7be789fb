/*
 * Walks the 203 audit entry screen from an empty form to a submitted application. EExamineActivity
 * keeps its pages in the fragments list by index, 0 personal through 6 confirm. Each page's button
 * reveals the next one, so the clicks must run in that order. Before the screen is built, the test
 * stores the manager's uid as the current user's info and saves the option lists from
 * OrderForm99201Test. answer completes whichever picker or upload screen a page opened last.
 */
package com.garnera.ddt.rec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.AppState;
import com.garnera.ddt.R;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.examine.view.EExamineActivity;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;
import com.garnera.ddt.widget.dialog.ComfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 203 audit entry (EExamineActivity and its pages). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ExamineTest {

    /** Answers the screen the page opened last (a picker or an upload screen). */
    static void answer(Activity a, Intent result) {
        // Completes the last started screen with RESULT_OK. Because it consumes that intent, each
        // call must follow exactly one click that started a screen.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    @Test
    public void theAuditEntryIsSavedAsADraftThenGoesThroughItsPagesAndApplies() {
        StubServer server = TestServer.start();
        StubServer.User u = OrderForm201Test.manager(server);
        com.garnera.ddt.bean.UserCenterBean user = new com.garnera.ddt.bean.UserCenterBean();
        user.setData(new com.garnera.ddt.bean.UserCenterBean.DataBean());
        user.getData().setUid(u.uid);
        // The manager's uid is saved as the current user's info, alongside the token that manager
        // saved.
        AppUtils.saveUserInfo(user);
        SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveOptions(GsonUtil.toJson(OrderForm99201Test.options()));
        // The audit start time passed here is later expected in the local examine_temp row.
        EExamineActivity a = Robolectric.buildActivity(EExamineActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), EExamineActivity.class).putExtra("startAuditTime", "2026-12-16 08:00:00")).setup().get();
        View personal = a.fragments.get(0).getView();
        ((EditText) personal.findViewById(R.id.person_name)).setText("郑一");
        ((EditText) personal.findViewById(R.id.identification_number)).setText("110105199003071239");
        ((EditText) personal.findViewById(R.id.et_liabilitie)).setText("0");
        ((EditText) personal.findViewById(R.id.loan_money_edit)).setText("8");
        // Both pickers are confirmed with their default selection.
        for (int picker : new int[]{R.id.application_type, R.id.loan_period_layout}) {
            click(personal, picker);
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        }
        click(personal, R.id.repayment_resource);
        answer(a, new Intent().putExtra("result", "工资"));
        int shown = ShadowToast.shownToastCount();
        // The title bar's right button saves the entry as a draft, whose id is then held in
        // a.draftId.
        click(a.getWindow().getDecorView(), R.id.title_right_custom);
        assertEquals("保存成功", TestServer.toastAfter(shown));
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(a.draftId));
        assertEquals("203", draft.prodType);
        assertEquals("郑一", draft.sections.get("customerInfo").get("cardName").getAsString());
        // Besides the server draft, the local cache keeps an examine_temp row with the start time
        // from the intent.
        assertEquals("2026-12-16 08:00:00", AppState.getInstance().getDaoOpe().queryByType("examine_temp").getStartAuditTime());

        // Each page's button moves on: vehicle (its plate checked), professional, enterprise,
        // credit (its QR code shown, a report uploaded), contacts (a bad phone stops it), then
        // confirm, which applies with the manager's store (OrderForm201Test.manager made him
        // staff of D1).
        click(personal, R.id.draft_save);
        View vehicle = a.fragments.get(1).getView();
        click(vehicle, R.id.license_plate);
        answer(a, new Intent().putExtra("result", "沪E20301"));
        click(vehicle, R.id.next_step);
        // The professional page is revealed only after the vehicle step completes, so it is
        // awaited before its button is pressed.
        TestServer.await("the professional page", () -> !a.fragments.get(2).isHidden());
        click(a.fragments.get(2).getView(), R.id.next_step);
        click(a.fragments.get(3).getView(), R.id.next_step);
        View credit = a.fragments.get(4).getView();
        // The credit page shows its QR layout only after loading, so visibility is awaited before
        // the report is uploaded.
        TestServer.await("the QR code", () -> credit.findViewById(R.id.qb_layout).getVisibility() == View.VISIBLE);
        click(credit, R.id.credit_report);
        ArrayList<ImageBaseBean> report = new ArrayList<>();
        report.add(new ImageBaseBean());
        // The upload screen answers with a list of one ImageBaseBean.
        answer(a, new Intent().putParcelableArrayListExtra("uploadImage", report));
        click(credit, R.id.next_step);
        View contacts = a.fragments.get(5).getView();
        ((EditText) contacts.findViewById(R.id.family_name_edit)).setText("郑二");
        ((EditText) contacts.findViewById(R.id.family_phone_edit)).setText("1380000");
        shown = ShadowToast.shownToastCount();
        click(contacts, R.id.next_step);
        // A seven-digit relative phone is refused with this toast and the page stays; the
        // eleven-digit number set next lets the step pass.
        assertEquals("亲属电话格式不正确", TestServer.toastAfter(shown));
        ((EditText) contacts.findViewById(R.id.family_phone_edit)).setText("13800003333");
        click(contacts, R.id.next_step);
        View confirm = a.fragments.get(6).getView();
        assertEquals(false, a.fragments.get(6).isHidden());
        // The confirm page is prefilled with the name typed on the personal page.
        assertEquals("郑一", ((EditText) confirm.findViewById(R.id.confirm_name_edit)).getText().toString());
        ((EditText) confirm.findViewById(R.id.confirm_mobile_edit)).setText("13800002222");
        ((TextView) confirm.findViewById(R.id.confirm_add_edit)).setText("上海市浦东新区");
        ((EditText) confirm.findViewById(R.id.confirm_carshibieno_edit)).setText("LSVAA4182E2654321");
        ((EditText) confirm.findViewById(R.id.confirm_engineno_edit)).setText("E123456");
        click(confirm, R.id.next_step);
        // Applying ends in a ComfirmDialog, which is awaited before the server's loan record is
        // inspected.
        TestServer.await("the application", () -> ShadowDialog.getLatestDialog() instanceof ComfirmDialog);
        // The applied loan is found among all the server's loans by its owner's phone.
        CarLoan.Record loan = CarLoan.of(server).loans.values().stream().filter(r -> r.owner.equals(u.phone)).findFirst().get();
        assertEquals(true, loan.applied);
        assertEquals("沪E20301", loan.sections.get("vehicleInfo").get("carCardPlateNo").getAsString());
        // D1 is the store that OrderForm201Test.manager attached to this manager's staff record.
        assertEquals("D1", loan.sections.get("customerInfo").get("store").getAsString());
        // No remark was written: none is sent (the remark row shows only its hint).
        assertEquals("", loan.sections.get("customerInfo").get("remark").getAsString());
        // Confirming the final dialog leads to the home screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_comfirm_btn);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
