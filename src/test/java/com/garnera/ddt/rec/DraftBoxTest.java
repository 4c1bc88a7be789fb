/*
 * Drives the e-car-loan draft box screen under Robolectric against the test server. newDraft
 * creates a draft through the box's personal-info screen and returns its id. The test then reopens
 * the box on that id to check the section progress label, the section buttons and the hand-off to
 * the audit screen. Server state is read back through CarLoan.of(server), so the test starts the
 * server and logs a manager in before any screen is built.
 */
package com.garnera.ddt.rec;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.draft.view.EdraftBoxActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPersonalInfoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftProfessionalInfoActivity;
import com.garnera.ddt.ui.echedai.examine.view.EExamineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The e-car-loan (203) draft box. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DraftBoxTest {

    /** Starts a 203 draft through the box's personal page; answers its id. */
    static String newDraft(String name) {
        // Built without a draftId extra, so the box has no draft yet. Tapping the vehicle section
        // is expected to be refused with a toast rather than start a screen.
        EdraftBoxActivity box = Robolectric.buildActivity(EdraftBoxActivity.class).setup().get();
        // The toast count is taken before each click so toastAfter is asked only about toasts
        // raised by that click, not older ones.
        int shown = ShadowToast.shownToastCount();
        click(box.getWindow().getDecorView(), R.id.e_draft_vehicle);
        assertEquals("请先填写个人信息！", TestServer.toastAfter(shown));
        click(box.getWindow().getDecorView(), R.id.e_draft_personal);
        // getNextStartedActivity consumes the recorded intent. The personal screen is then built
        // from exactly the intent the box launched.
        Intent open = shadowOf(box).getNextStartedActivity();
        assertEquals(EdraftPersonalInfoActivity.class.getName(), open.getComponent().getClassName());
        EdraftPersonalInfoActivity p = Robolectric.buildActivity(EdraftPersonalInfoActivity.class, open).setup().get();
        ((EditText) p.findViewById(R.id.person_name)).setText(name);
        ((EditText) p.findViewById(R.id.identification_number)).setText("110105199003071239");
        ((EditText) p.findViewById(R.id.loan_money_edit)).setText("15");
        // The application-type picker is confirmed with its default choice; the test later expects
        // that choice stored as applyBuzType 20301.
        click(p.getWindow().getDecorView(), R.id.application_type);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        shown = ShadowToast.shownToastCount();
        click(p.getWindow().getDecorView(), R.id.draft_save);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        ShadowActivity sp = shadowOf(p);
        // The personal screen answers a successful save with result code 33 and puts the new
        // draft's id in the result intent's draftId extra.
        assertEquals(33, sp.getResultCode());
        return sp.getResultIntent().getStringExtra("draftId");
    }

    @Test
    public void theBoxShowsEachSectionsCompletenessOpensTheEditorsAndStartsTheFormalEntry() {
        StubServer server = TestServer.start();
        StubServer.User u = OrderForm201Test.manager(server);
        String draftId = newDraft("赵六");
        // The server keys drafts by integer id, so the string id is parsed before the lookup.
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(draftId));
        assertEquals("203", draft.prodType);
        assertEquals("20301", draft.sections.get("customerInfo").get("applyBuzType").getAsString());

        Intent i = new Intent(RuntimeEnvironment.getApplication(), EdraftBoxActivity.class).putExtra("draftId", draftId);
        final EdraftBoxActivity box = Robolectric.buildActivity(EdraftBoxActivity.class, i).setup().get();
        final TextView personal = box.findViewById(R.id.e_draft_personal_progress);
        // The expected label is built from the completeness the server stored for customerInfo, so
        // the test does not depend on how that figure is computed.
        final String done = "完成 " + draft.sections.get("customerInfo").get("completeness").getAsString();
        // The box loads the draft after setup returns, so the label is awaited rather than read at
        // once.
        TestServer.await("the personal completeness", () -> done.equals(personal.getText().toString()));

        click(box.getWindow().getDecorView(), R.id.e_draft_professional);
        assertEquals(EdraftProfessionalInfoActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        int shown = ShadowToast.shownToastCount();
        click(box.getWindow().getDecorView(), R.id.e_draft_enterprise);
        // Because the draft's application type is 20301, the enterprise section answers with this
        // toast instead of opening an editor.
        assertEquals("申请业务类型为工薪贷的用户不需要填写该信息", TestServer.toastAfter(shown));

        click(box.getWindow().getDecorView(), R.id.e_official_record);
        // The click does not start the formal entry synchronously, so the test waits until an
        // intent has been recorded before consuming it.
        TestServer.await("the formal entry", () -> shadowOf(box).peekNextStartedActivity() != null);
        Intent formal = shadowOf(box).getNextStartedActivity();
        assertEquals(EExamineActivity.class.getName(), formal.getComponent().getClassName());
        assertEquals(draftId, formal.getStringExtra("draftId"));
        // The audit start handed to the formal entry must equal the one the server recorded for
        // this manager's phone.
        assertEquals(CarLoan.of(server).auditStarts.get(u.phone), formal.getStringExtra("startAuditTime"));
    }
}
