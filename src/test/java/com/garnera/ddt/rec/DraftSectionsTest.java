/*
 * Checks that each section editor of a 203 draft saves to the test server and shows the saved
 * values again when reopened on the same draftId. A test first creates the draft by saving the
 * personal screen opened with a null draftId and takes the id from its result intent. It then
 * opens the other section screens on that id through open. pick answers text pickers and card
 * supplies photo files for recognition. Sections are read from the CarLoan record's sections map.
 * A record fetched right after the first save also shows later saves, so that map is updated in
 * place.
 */
package com.garnera.ddt.rec;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.view.EdraftContactsInfoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftCreditInfoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftEnterpriseInfoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPersonalInfoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftProfessionalInfoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftVehicleInfoActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 203 draft's sections are saved to the server and the cache and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DraftSectionsTest {

    /** A card photo the server's OCR stand-in reads: "name=value" lines. */
    static File card(String text) throws Exception {
        // createTempFile gives each call a new name in the app's cache directory, so cards never
        // overwrite each other; the bytes are the UTF-8 text itself, not an image.
        File f = File.createTempFile("card", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // try-with-resources closes the stream before the path is returned, so the whole text is
        // on disk when the screen reads it.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /**
     * Runs the screen through setup with the draftId extra. A null id makes the screen start
     * without a draft, which is how the personal screen is opened before its first save.
     */
    static <T extends Activity> T open(Class<T> screen, String draftId) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("draftId", draftId)).setup().get();
    }

    /**
     * Taps a field that launches a picker and answers it at once with RESULT_OK and the text under
     * result. The click has to come first, because getNextStartedActivity consumes the intent that
     * click started.
     */
    static void pick(Activity a, int id, String result) {
        click(a.getWindow().getDecorView(), id);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", result));
    }

    @Test
    public void personalByIdCardRecognitionVehicleAndContactsAreSavedAndReadBack() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);

        // Personal: the ID card's front is recognised by the server and fills the form.
        EdraftPersonalInfoActivity p = open(EdraftPersonalInfoActivity.class, null);
        click(p.getWindow().getDecorView(), R.id.positive_id_card);
        ImageFile front = new ImageFile();
        front.setPath(card("cardName=钱七\ncardNo=110105199003071239\nbirthday=1990-03-07").getPath());
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(front);
        // The card photo is delivered the way a real image pick is, as a ResultPickImage list with
        // one file.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        final EditText name = p.findViewById(R.id.person_name);
        // Recognition runs through the server, so the name is awaited. The ID number is filled
        // from the same response and is then read directly.
        TestServer.await("the recognised card", () -> "钱七".equals(name.getText().toString()));
        assertEquals("110105199003071239", ((EditText) p.findViewById(R.id.identification_number)).getText().toString());
        click(p.getWindow().getDecorView(), R.id.application_type);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        int shown = ShadowToast.shownToastCount();
        click(p.getWindow().getDecorView(), R.id.draft_save);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        String draftId = shadowOf(p).getResultIntent().getStringExtra("draftId");
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(draftId));
        assertEquals("钱七", draft.sections.get("customerInfo").get("cardName").getAsString());
        // The one recognised photo is stored as a single path under the pathMap key 203_12.
        assertEquals(1, draft.sections.get("customerInfo").getAsJsonObject("pathMap").getAsJsonArray("203_12").size());
        // A fresh screen on the same draftId must load the saved name back into the form.
        EdraftPersonalInfoActivity again = open(EdraftPersonalInfoActivity.class, draftId);
        assertEquals("钱七", ((EditText) again.findViewById(R.id.person_name)).getText().toString());

        // Vehicle: the plate from the plate picker and the VIN typed in.
        EdraftVehicleInfoActivity v = open(EdraftVehicleInfoActivity.class, draftId);
        // The plate comes from the plate picker, not from typing.
        pick(v, R.id.license_plate, "沪C11111");
        ((EditText) v.findViewById(R.id.vehicle_identification_code_edit)).setText("LSVAA4182E2654321");
        click(v.getWindow().getDecorView(), R.id.vehicle_properties);
        // The vehicle-properties picker is confirmed with its default, which the server stores as
        // carProperties 1.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        shown = ShadowToast.shownToastCount();
        click(v.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        // draft was fetched before this save yet already holds the new vehicleInfo, because the
        // record's sections are updated in place.
        assertEquals("沪C11111", draft.sections.get("vehicleInfo").get("carCardPlateNo").getAsString());
        assertEquals("1", draft.sections.get("vehicleInfo").get("carProperties").getAsString());
        EdraftVehicleInfoActivity v2 = open(EdraftVehicleInfoActivity.class, draftId);
        // The reopened screen shows the plate in its label.
        assertEquals("沪C11111", ((TextView) v2.findViewById(R.id.license_plate_text)).getText().toString());

        // Contacts.
        EdraftContactsInfoActivity c = open(EdraftContactsInfoActivity.class, draftId);
        ((EditText) c.findViewById(R.id.contacts_name_edit)).setText("孙八");
        ((EditText) c.findViewById(R.id.contacts_phone_edit)).setText("13800001111");
        shown = ShadowToast.shownToastCount();
        click(c.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        // Contacts are stored as a relative array; the single contact entered lands at index 0.
        assertEquals("孙八", draft.sections.get("relativeInfo").getAsJsonArray("relative").get(0).getAsJsonObject().get("relativeName").getAsString());
        EdraftContactsInfoActivity c2 = open(EdraftContactsInfoActivity.class, draftId);
        assertEquals("孙八", ((EditText) c2.findViewById(R.id.contacts_name_edit)).getText().toString());
    }

    @Test
    public void professionalEnterpriseAndCreditAreSavedAndReadBack() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);

        // A draft, started by the personal screen with the name and ID number typed in.
        EdraftPersonalInfoActivity p = open(EdraftPersonalInfoActivity.class, null);
        ((EditText) p.findViewById(R.id.person_name)).setText("周九");
        ((EditText) p.findViewById(R.id.identification_number)).setText("110105199003071239");
        click(p.getWindow().getDecorView(), R.id.application_type);
        // As in the first test, the application type is confirmed with its default before the
        // first save.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        int shown = ShadowToast.shownToastCount();
        click(p.getWindow().getDecorView(), R.id.draft_save);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        // The id of the newly saved draft comes back in the result intent and is used to open
        // every later section.
        String draftId = shadowOf(p).getResultIntent().getStringExtra("draftId");
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(draftId));

        // Professional: the company name from the text screen.
        EdraftProfessionalInfoActivity w = open(EdraftProfessionalInfoActivity.class, draftId);
        // The company name is chosen on the text screen and comes back through pick.
        pick(w, R.id.company_name, "宏达科技");
        shown = ShadowToast.shownToastCount();
        click(w.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        assertEquals("宏达科技", draft.sections.get("companyInfo").get("companyName").getAsString());
        // A reopened professional screen must show the saved company name.
        assertEquals("宏达科技", ((TextView) open(EdraftProfessionalInfoActivity.class, draftId).findViewById(R.id.company_name_text)).getText().toString());

        // Enterprise: the enterprise name likewise.
        EdraftEnterpriseInfoActivity e = open(EdraftEnterpriseInfoActivity.class, draftId);
        // The enterprise name is picked the same way as the company name.
        pick(e, R.id.enterprise_name, "周记商行");
        shown = ShadowToast.shownToastCount();
        click(e.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        assertEquals("周记商行", draft.sections.get("enterpriseInfo").get("enterpriseName").getAsString());
        // A reopened enterprise screen must show the saved enterprise name.
        assertEquals("周记商行", ((TextView) open(EdraftEnterpriseInfoActivity.class, draftId).findViewById(R.id.enterprise_name_text)).getText().toString());

        // Credit: the total loan typed in and the report picture from the upload screen.
        EdraftCreditInfoActivity c = open(EdraftCreditInfoActivity.class, draftId);
        ((EditText) c.findViewById(R.id.credit_total_loan_edit)).setText("20");
        click(c.getWindow().getDecorView(), R.id.credit_report);
        ImageBaseBean report = new ImageBaseBean();
        report.setType("6");
        ArrayList<ImageBaseBean> reports = new ArrayList<>();
        reports.add(report);
        // The upload screen is answered with one ImageBaseBean of type 6. The save then stores one
        // path under pathMap key 203_6, and the reopened screen marks the report as uploaded.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("uploadImage", reports));
        shown = ShadowToast.shownToastCount();
        click(c.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        // The typed total loan is stored as the string 20 in creditInfo.
        assertEquals("20", draft.sections.get("creditInfo").get("creditTotalLoan").getAsString());
        assertEquals(1, draft.sections.get("creditInfo").getAsJsonObject("pathMap").getAsJsonArray("203_6").size());
        EdraftCreditInfoActivity c2 = open(EdraftCreditInfoActivity.class, draftId);
        assertEquals("20", ((EditText) c2.findViewById(R.id.credit_total_loan_edit)).getText().toString());
        assertEquals("已上传", ((TextView) c2.findViewById(R.id.credit_report_text)).getText().toString());
    }

    @Test
    public void aFieldFilledInWhereItWasEmptyCountsAsAChange() throws Exception {
        com.garnera.ddt.bean.BasePersonalBean before = new com.garnera.ddt.bean.BasePersonalBean();
        com.garnera.ddt.bean.BasePersonalBean after = new com.garnera.ddt.bean.BasePersonalBean();
        before.setCardName("");
        after.setCardName("钱七");
        // Only the card name differs, empty before and filled after. isSameContent must return
        // false, so filling an empty field counts as a change.
        assertEquals(false, com.garnera.ddt.ui.echedai.dict.DraftImageHelper.getInstance().isSameContent(before, after));
    }

    @Test
    public void aSavedMonthlyIncomeIsShownAgainAndKeptByTheNextSave() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        // The draft is made directly through ConfirmOrderTest.draft with product 203, with no
        // personal screen involved.
        String draftId = ConfirmOrderTest.draft("闽D78787", "203").getCustomerInfo().getId();
        EdraftProfessionalInfoActivity w = open(EdraftProfessionalInfoActivity.class, draftId);
        pick(w, R.id.company_name, "宏达科技");
        ((EditText) w.findViewById(R.id.monthly_income_edit)).setText("8000");
        int shown = ShadowToast.shownToastCount();
        click(w.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        // The reopened screen must show the saved income.
        EdraftProfessionalInfoActivity again = open(EdraftProfessionalInfoActivity.class, draftId);
        assertEquals("8000", ((EditText) again.findViewById(R.id.monthly_income_edit)).getText().toString());
        shown = ShadowToast.shownToastCount();
        // The second save, made with no edits, must send the income again rather than blank it, so
        // the server still holds 8000 afterwards.
        click(again.getWindow().getDecorView(), R.id.next_step);
        assertEquals("保存成功！", TestServer.toastAfter(shown));
        assertEquals("8000", CarLoan.of(server).drafts.get(Integer.parseInt(draftId)).sections.get("companyInfo").get("companySalary").getAsString());
    }
}
