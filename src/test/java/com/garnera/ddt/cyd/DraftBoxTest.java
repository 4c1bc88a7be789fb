package com.garnera.ddt.cyd;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.draft.view.CarPhotoActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.CreditInfoActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftBoxActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.PersonalInfoActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.VehicleInfoActivity;
import com.garnera.ddt.widget.pickerutil.picker.SinglePickerDialog;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.server.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The draft box, its sections' completeness and editors, each saved and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DraftBoxTest {

    private static final String ID_FRONT = "cardName=王五\ncardNo=320102199001011234\nsex=男\nbirthday=1990-01-01\nage=36\ncardExpireDateShow=2036-01-01";

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static DraftBoxActivity box(String draftId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DraftBoxActivity.class);
        return Robolectric.buildActivity(DraftBoxActivity.class, draftId == null ? intent : intent.putExtra("draftId", draftId)).setup().get();
    }

    @Test
    public void personalWithTheIdCardAndVehicleAreSavedReadBackAndTheCreditQrIsShown() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        CarLoan.of(server).drafts.clear();

        // A new draft: personal info first, the ID card read by recognition.
        DraftBoxActivity box = box(null);
        assertEquals("完成:0%", text(box, R.id.draft_personal_progress));
        Cyd.tap(box, R.id.draft_personal);
        PersonalInfoActivity personal = next(box, PersonalInfoActivity.class);
        Cyd.tap(personal, R.id.positive_id_card);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(personal, Cyd.picture("front", ID_FRONT));
        assertEquals("解析成功", TestServer.toastAfter(shown));
        assertEquals("王五", text(personal, R.id.person_name));
        assertEquals("320102199001011234", text(personal, R.id.identification_number));
        Cyd.tap(personal, R.id.draft_save);
        TestServer.await("the save", personal::isFinishing);
        CarLoan.Record draft = CarLoan.of(server).drafts.values().iterator().next();
        JsonObject saved = draft.sections.get("customerInfo");
        assertEquals("王五", saved.get("cardName").getAsString());
        assertEquals(1, saved.getAsJsonObject("pathMap").getAsJsonArray("201_12").size());

        // Read back from the server (nothing cached on the phone).
        Hawk.deleteAll();
        DraftBoxActivity reopened = box(String.valueOf(draft.id));
        String completeness = saved.get("completeness").getAsString();
        TestServer.await("the personal completeness", () -> ("完成:" + completeness).equals(text(reopened, R.id.draft_personal_progress)));

        // Vehicle: saved, then read back into a fresh vehicle screen.
        Cyd.tap(reopened, R.id.draft_vehicle);
        VehicleInfoActivity vehicle = next(reopened, VehicleInfoActivity.class);
        ((EditText) vehicle.findViewById(R.id.vehicle_identification_code_edit)).setText("LSVAU2180E2123456");
        ((EditText) vehicle.findViewById(R.id.purchase_price_edit)).setText("15.8");
        Cyd.tap(vehicle, R.id.next_step);
        TestServer.await("the vehicle save", vehicle::isFinishing);
        assertEquals("LSVAU2180E2123456", draft.sections.get("vehicleInfo").get("carCardVin").getAsString());

        // Credit: the authorisation QR code for the borrower.
        Cyd.tap(reopened, R.id.draft_income);
        CreditInfoActivity credit = next(reopened, CreditInfoActivity.class);
        ImageView qr = (ImageView) credit.findViewById(R.id.info_auth);
        TestServer.await("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);

        Hawk.deleteAll();
        DraftBoxActivity.loadDraftData();
        VehicleInfoActivity again = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
        TestServer.await("the vehicle read back", () -> "15.8".equals(text(again, R.id.purchase_price_edit)));
        assertEquals("LSVAU2180E2123456", text(again, R.id.vehicle_identification_code_edit));
    }

    @Test
    public void aCarPhotoIsUploadedIntoItsSlotAndSavedWithTheDraft() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        String id = Cyd.saveDraft("吴十", "110101197001011234");
        DraftBoxActivity.loadDraftData();
        CarPhotoActivity photos = Robolectric.buildActivity(CarPhotoActivity.class).setup().get();
        Cyd.tap(photos, R.id.iv_car);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(photos, Cyd.picture("front45", "photo"));
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        Cyd.tap(photos, R.id.tv_next);
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(id));
        TestServer.await("the photos' save", () -> draft.sections.containsKey("carInfo"));
        JsonObject photo = draft.sections.get("carInfo").getAsJsonObject("pathMap").getAsJsonArray("201_9").get(0).getAsJsonObject();
        assertEquals(1, photo.get("subType").getAsInt());
    }

    @Test
    public void theLoanTermIsPickedFromTheServersTermsAndSaved() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        CarLoan.addOption(server, "20100002", "12", "12期");
        String id = Cyd.saveDraft("冯二", "110101197001013456");
        DraftBoxActivity.loadDraftData();
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TestServer.await("the terms", () -> {
            Cyd.tap(personal, R.id.loan_period_layout);
            return ShadowDialog.getLatestDialog() instanceof SinglePickerDialog;
        });
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.done));
        assertEquals("12期", text(personal, R.id.loan_period_text));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.repayment_method_view).getVisibility());
        Cyd.tap(personal, R.id.draft_save);
        TestServer.await("the save", personal::isFinishing);
        assertEquals("12", CarLoan.of(server).drafts.get(Integer.parseInt(id)).sections.get("customerInfo").get("installment").getAsString());
    }

    @Test
    public void theDrivingLicenceIsReadFromItsPhoto() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        Cyd.saveDraft("郑一", "110101197001012345");
        DraftBoxActivity.loadDraftData();
        VehicleInfoActivity vehicle = Robolectric.buildActivity(VehicleInfoActivity.class).setup().get();
        Cyd.tap(vehicle, R.id.driving_license_page);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(vehicle, Cyd.photo("licence", "carCardPlateNo=粤A12345\ncarCardVin=LSVAU2180E2654321\ncarCardRegDate=2018-05-01"));
        assertEquals("解析成功", TestServer.toastAfter(shown));
        assertEquals("粤A12345", text(vehicle, R.id.license_plate_text));
        assertEquals("LSVAU2180E2654321", text(vehicle, R.id.vehicle_identification_code_edit));
    }

    @Test
    public void sectionsWaitForPersonalInfoAndAnUnreadableCardShowsTheServersMessage() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        DraftBoxActivity box = box(null);
        int shown = ShadowToast.shownToastCount();
        Cyd.tap(box, R.id.draft_vehicle);
        assertEquals("请先填写个人信息！", TestServer.toastAfter(shown));
        assertNull(shadowOf(box).getNextStartedActivity());

        Cyd.tap(box, R.id.draft_personal);
        PersonalInfoActivity personal = next(box, PersonalInfoActivity.class);
        Cyd.tap(personal, R.id.positive_id_card);
        shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(personal, Cyd.picture("blurred", "\u0001\u0002"));
        assertEquals("无法识别，请重新拍摄", TestServer.toastAfter(shown));
    }
}
