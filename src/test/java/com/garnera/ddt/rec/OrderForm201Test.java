/*
 * Tests the product 201 order screen against the test server. Its tabs are fragments reached
 * through orderTables by index: 0 personal, 1 vehicle, 2 credit, 3 contacts, 4 work. The helpers
 * are shared with the other test classes. manager registers a logged-in manager with a store, open
 * builds the screen on a draft id or none, and click drains the main looper after each click.
 * Draft loading, recognition and the QR code arrive after setup and are awaited, while saves are
 * checked right after the click through the toast.
 */
package com.garnera.ddt.rec;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.recordmodule.view.HouseModelInfoActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiOrderActivity;
import com.garnera.ddt.ui.recordmodule.view.XinDiDaiPersonalInfoFragment;
import com.garnera.ddt.util.AppUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.OrderForms;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order forms of product 201 (XinDiDaiOrderActivity) against the server's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderForm201Test {

    /** A manager logged in on the server, working for a store ("门店一"). */
    static StubServer.User manager(StubServer server) {
        StubServer.User u = TestServer.user(server, 2);
        JsonObject staff = new JsonObject();
        // The staff record ties the manager's phone to store D1, which later shows as the store
        // manager's department and as the applied loan's store.
        staff.addProperty("staffNum", "S" + u.phone);
        staff.addProperty("deptId", "D1");
        staff.addProperty("deptName", "门店一");
        CarLoan.of(server).staff.put(u.phone, staff);
        // Saving a fresh token makes this user the current login. Calling manager again switches
        // the login to a new user, which the draft-ownership check below relies on.
        AppUtils.getInstance().saveToken(server.newToken(u));
        return u;
    }

    /**
     * The id extra carries the draft to load; null opens an empty form with no draft behind it.
     */
    static XinDiDaiOrderActivity open(String draftId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), XinDiDaiOrderActivity.class)
            .putExtra("type", "201").putExtra("id", draftId);
        return Robolectric.buildActivity(XinDiDaiOrderActivity.class, i).setup().get();
    }

    /** Clicks and lets the main looper run (ButterKnife's listeners take one click per loop). */
    static void click(android.view.View v, int id) {
        // findViewById searches only v's subtree, so v can be a page view, a dialog's decor view
        // or a single slot view.
        v.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Fragment page(XinDiDaiOrderActivity a, int index) {
        return a.orderTables.get(index).getFragment();
    }

    @Test
    public void theIdCardAndDrivingLicencePicturesAreRecognisedIntoTheForms() throws Exception {
        manager(TestServer.start());
        XinDiDaiOrderActivity a = open(null);
        final android.view.View p = page(a, 0).getView();
        // The picture's text lines are what recognition turns into the personal form's fields.
        OrderForm99201Test.pickPicture(a, p, R.id.positive_id_card, "cardName=钱七\ncardNo=110105199003071239");
        TestServer.await("the recognised ID card", () -> "钱七".equals(((EditText) p.findViewById(R.id.person_name)).getText().toString()));
        final android.view.View v = page(a, 1).getView();
        OrderForm99201Test.pickPicture(a, v, R.id.driving_license_page, "carCardPlateNo=京A55555");
        // The plate is recognised from the driving-licence picture into the vehicle page's label,
        // so it too is awaited.
        TestServer.await("the recognised licence", () -> "京A55555".equals(((TextView) v.findViewById(R.id.license_plate_text)).getText().toString()));
    }

    /** A manager's saved draft with this plate, opened on its credit tab. */
    static XinDiDaiOrderActivity creditTab(String plate) {
        manager(TestServer.start());
        // Opens a saved draft and waits until its customerInfo has loaded; only then is the third
        // tab, at index 2, tapped.
        final XinDiDaiOrderActivity a = open(ConfirmOrderTest.draft(plate).getCustomerInfo().getId());
        TestServer.await("the draft", () -> a.orderInfo.getCustomerInfo() != null);
        ((android.view.ViewGroup) a.findViewById(R.id.tab_contain)).getChildAt(2).performClick();
        return a;
    }

    @Test
    public void thePersonalTabIsSavedAsADraftAndReadBackWhenTheDraftIsOpened() {
        final StubServer server = TestServer.start();
        StubServer.User u = manager(server);
        // Registers the repayment methods for product 201 at 12 periods. The first listed method
        // is expected on the form once the period is picked.
        OrderForms.addRepaymentMethod(server, "201", "12", "等额本息#先息后本");
        final XinDiDaiOrderActivity a = open(null);
        // The audit start time and the store manager list are fetched after setup, so both are
        // awaited.
        TestServer.await("the audit time", () -> a.startTime != null);
        assertEquals(CarLoan.of(server).auditStarts.get(u.phone), a.startTime);
        TestServer.await("the store managers", () -> a.getVirtualManagerList().size() == 1);
        assertEquals("门店一", a.getVirtualManagerList().get(0).getDeptName());

        XinDiDaiPersonalInfoFragment p = (XinDiDaiPersonalInfoFragment) page(a, 0);
        android.view.View v = p.getView();
        ((EditText) v.findViewById(R.id.et_monthIncome)).setText("20000");
        ((EditText) v.findViewById(R.id.et_amountliability)).setText("0");
        ((EditText) v.findViewById(R.id.person_name)).setText("张三");
        // The amount is checked against 3 to 100 (万) once the rest is filled in.
        ((EditText) v.findViewById(R.id.loan_money_edit)).setText("200");
        click(v, R.id.loan_period_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.getWindow().getDecorView(), R.id.done);
        // The period picker's default is 12 periods, which also fills the repayment method with
        // the first one registered above.
        assertEquals("12期", ((TextView) v.findViewById(R.id.loan_period_text)).getText().toString());
        assertEquals("等额本息", ((TextView) v.findViewById(R.id.repayment_method_text)).getText().toString());
        click(v, R.id.repayment_resource);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK,
            new Intent().putExtra("result", "工资"));
        int shown = ShadowToast.shownToastCount();
        click(v, R.id.draft_save);
        // With 200 outside the 3 to 100 range the save is refused and no draft id is set; 10 then
        // passes.
        assertEquals("申请金额不能超出范围：3~100万", TestServer.toastAfter(shown));
        assertEquals(null, a.draftId);
        ((EditText) v.findViewById(R.id.loan_money_edit)).setText("10");
        shown = ShadowToast.shownToastCount();
        click(v, R.id.draft_save);
        assertEquals("保存成功", TestServer.toastAfter(shown));
        // a.draftId is set only by a successful save.
        final String id = a.draftId;
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(id));
        assertEquals("张三", draft.sections.get("customerInfo").get("cardName").getAsString());
        // The 12-period choice is stored on the server as installment 12.
        assertEquals("12", draft.sections.get("customerInfo").get("installment").getAsString());

        // Opening the draft reads it back into the personal page.
        final XinDiDaiOrderActivity again = open(id);
        TestServer.await("the draft", () -> again.orderInfo.getCustomerInfo() != null);
        android.view.View v2 = page(again, 0).getView();
        assertEquals("张三", ((EditText) v2.findViewById(R.id.person_name)).getText().toString());
        assertEquals("10", ((EditText) v2.findViewById(R.id.loan_money_edit)).getText().toString());

        // Another manager cannot open this draft: the server's refusal is shown.
        manager(server);
        shown = ShadowToast.shownToastCount();
        open(id);
        assertEquals("草稿不存在", TestServer.toastAfter(shown));
    }

    @Test
    public void theCreditTabShowsTheDraftCustomersAuthorisationQrCodeAndOpensTheHousePage() {
        XinDiDaiOrderActivity a = creditTab("京C22222");
        final android.view.View credit = page(a, 2).getView();
        // The QR image is filled after a server round trip, so the test waits for its drawable
        // before checking the layout.
        TestServer.await("the QR code", () -> ((android.widget.ImageView) credit.findViewById(R.id.info_auth)).getDrawable() != null);
        assertEquals(android.view.View.VISIBLE, credit.findViewById(R.id.qb_layout).getVisibility());
        click(credit, R.id.house_info);
        assertEquals(com.garnera.ddt.ui.recordmodule.view.HouseModelInfoActivity.class.getName(),
            shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHousePageOpenedWithoutOptionsTakesATapOnTheHouseType() {
        XinDiDaiOrderActivity a = creditTab("京C33333");
        click(page(a, 2).getView(), R.id.house_info);
        HouseModelInfoActivity h = Robolectric.buildActivity(HouseModelInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(h.getWindow().getDecorView(), R.id.house_type);
        // Opened with no options, tapping the house type leaves its label empty.
        assertEquals("", ((TextView) h.findViewById(R.id.house_type_text)).getText().toString());
    }

    @Test
    public void aCreditPageThatNeedsNoKeyIsSavedAgainOnASecondSubmit() {
        XinDiDaiOrderActivity a = creditTab("京C44444");
        android.view.View credit = page(a, 2).getView();
        click(credit, R.id.central_bank_credit);
        // On this screen the upload result is a JSON array string under uploadImage, not the
        // parcelable list the 203 screens use.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK,
            new Intent().putExtra("uploadImage", "[{\"type\":\"6\",\"path\":\"/files/c.jpg\"}]"));
        // Each round takes a new toast count, so the second submit must raise its own success
        // toast for the test to pass.
        for (int n = 0; n < 2; n++) {
            int shown = ShadowToast.shownToastCount();
            click(credit, R.id.next_step);
            assertEquals("保存成功", TestServer.toastAfter(shown));
        }
    }

    @Test
    public void aDraftWithASingleSavedContactIsShownWithThatContact() {
        StubServer server = TestServer.start();
        manager(server);
        String draftId = ConfirmOrderTest.draft("京A31314").getCustomerInfo().getId();
        JsonObject relative = new JsonObject();
        relative.addProperty("relativeName", "赵六");
        JsonObject section = new JsonObject();
        section.add("relative", new com.google.gson.JsonArray());
        section.getAsJsonArray("relative").add(relative);
        // A relativeInfo section with one relative is put straight into the stored draft,
        // bypassing the screens.
        CarLoan.of(server).drafts.get(Integer.parseInt(draftId)).sections.put("relativeInfo", section);
        final XinDiDaiOrderActivity a = open(draftId);
        // The contacts page is read only after customerRelative has loaded.
        TestServer.await("the draft", () -> a.orderInfo.getCustomerRelative() != null);
        android.view.View r = page(a, 3).getView();
        assertEquals("赵六", ((EditText) r.findViewById(R.id.lineal_relative_name_edit)).getText().toString());
    }

    @Test
    public void anImportedCustomersThirdOtherContactLeavesTheSecondInPlace() {
        StubServer server = TestServer.start();
        manager(server);
        XinDiDaiOrderActivity a = open(null);
        click(page(a, 0).getView(), R.id.import_customer_button);
        String customer = "{\"customerInfo\":{\"cardName\":\"吴十\",\"maritalStatus\":\"1\"},\"customerRelative\":{\"relative\":["
            + "{\"relativeType\":\"3\",\"relativeName\":\"甲\"},{\"relativeType\":\"3\",\"relativeName\":\"乙\"},"
            + "{\"relativeType\":\"3\",\"relativeName\":\"丙\"}]}}";
        // The imported customer has three other contacts of type 3. The two other-contact fields
        // must hold the first two, so the third does not replace the second.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("data", customer));
        android.view.View r = page(a, 3).getView();
        assertEquals("甲", ((EditText) r.findViewById(R.id.other_relative1_name_edit)).getText().toString());
        assertEquals("乙", ((EditText) r.findViewById(R.id.other_relative2_name_edit)).getText().toString());
    }

    @Test
    public void imagesUploadedOnTheWorkTabAreKeptForItsUploadScreen() {
        manager(TestServer.start());
        XinDiDaiOrderActivity a = open(null);
        click(page(a, 0).getView(), R.id.import_customer_button);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK,
            new Intent().putExtra("data", "{\"customerInfo\":{\"cardName\":\"吴十\",\"job\":\"1\"}}"));
        // The looper is drained after the import so the imported data has been applied before the
        // work tab's view is used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View work = page(a, 4).getView();
        click(work, R.id.credit_report);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), android.app.Activity.RESULT_OK,
            new Intent().putExtra("uploadImage", "[{\"type\":\"6\",\"path\":\"/files/c.jpg\"}]"));
        click(work, R.id.credit_report);
        // Opening the upload screen again must pass the one image uploaded before, as a
        // serializable list of size 1.
        assertEquals(1, ((java.util.List<?>) shadowOf(a).getNextStartedActivity().getSerializableExtra("uploadImage")).size());
    }
}
