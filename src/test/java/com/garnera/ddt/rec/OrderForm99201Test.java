/*
 * Exercises the product 99201 order screen (CheYiDaiOrderActivity) against the shared stub server,
 * and each test builds its activity through open. open passes the option lists from options(),
 * which OrderForm203Test also uses, so changes to that method reach both files. Tests fill or
 * import data on the tabs and answer started activities through shadowOf. They then check the
 * views, the activity's orderData, or the server's CarLoan drafts.
 */
package com.garnera.ddt.rec;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidainew.view.CheYiDaiOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vincent.filepicker.filter.entity.ImageFile;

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
import server.OrderForms;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order forms of product 99201 (CheYiDaiOrderActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderForm99201Test {

    /** The option lists the order list hands to the forms (as getOptions answers them); the lists not used here stay empty. */
    static OptionBean.DataBean options() {
        // Reflection puts an empty JSON array under the name of every List-typed field of
        // OptionBean.DataBean. Gson therefore fills those groups with empty lists instead of
        // leaving them unset.
        JsonObject o = new JsonObject();
        for (java.lang.reflect.Field f : OptionBean.DataBean.class.getDeclaredFields()) {
            if (java.util.List.class.equals(f.getType())) {
                o.add(f.getName(), new JsonArray());
            }
        }
        // Each key must name one of those List fields once "P" is put in front of it. Otherwise
        // option finds no array and the add fails with a NullPointerException.
        option(o, "20100002", "24", "24期");
        option(o, "20100003", "1", "受薪人士");
        option(o, "20100003", "0", "企业主");
        option(o, "20100004", "1", "购车");
        option(o, "20300001", "20301", "工薪贷(按揭类)");
        option(o, "20300003", "1", "受薪人士");
        option(o, "20300002", "24", "24期");
        return new Gson().fromJson(o, OptionBean.DataBean.class);
    }

    /**
     * Appends {"paramKey":…, "paramValue":…} to the array named "P" plus the key. For example,
     * option(o, "20100002", "24", "24期") adds to P20100002.
     */
    static void option(JsonObject o, String key, String paramKey, String paramValue) {
        JsonObject e = new JsonObject();
        e.addProperty("paramKey", paramKey);
        e.addProperty("paramValue", paramValue);
        o.getAsJsonArray("P" + key).add(e);
    }

    /**
     * A null draftId opens a new order; any other id makes the activity load that draft from the
     * server.
     */
    static CheYiDaiOrderActivity open(String draftId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CheYiDaiOrderActivity.class)
            .putExtra("type", "99201").putExtra("id", draftId)
            .putExtra("optionBeanData", options());
        return Robolectric.buildActivity(CheYiDaiOrderActivity.class, i).setup().get();
    }

    /**
     * Fills the personal tab and saves it as a draft, checks what the server stored, then reopens
     * that draft in a second activity.
     */
    @Test
    public void thePersonalTabIsSavedAsADraftAndReadBackWhenTheDraftIsOpened() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        // Registers a 24-period repayment method on the server for product 99201 before the screen
        // asks for it.
        OrderForms.addRepaymentMethod(server, "99201", "24", "等额本息");
        final CheYiDaiOrderActivity a = open(null);
        // Waits until both the audit time and exactly one store manager have arrived.
        TestServer.await("the audit time and store managers", () -> a.startTime != null && a.getVirtualManagers().size() == 1);

        View v = a.tabs.get(0).getFragment().getView();
        // Chooses a professional identity from its dialog. After that choice, the tab list is
        // expected to hold five tabs.
        click(v, R.id.professional_identity);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        assertEquals(5, a.tabs.size());
        ((EditText) v.findViewById(R.id.et_monthIncome)).setText("15000");
        ((EditText) v.findViewById(R.id.et_amountliability)).setText("0");
        ((EditText) v.findViewById(R.id.person_name)).setText("王五");
        ((EditText) v.findViewById(R.id.loan_money_edit)).setText("20");
        // Accepts the loan-period dialog. The only period options given here are 24, and the saved
        // installment is expected to be "24".
        click(v, R.id.loan_period_layout);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.done);
        click(v, R.id.repayment_resource);
        // The repayment-source screen is answered directly with a result string.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", "经营收入"));
        // The toast count is taken before saving so that toastAfter returns the save's own toast.
        int shown = ShadowToast.shownToastCount();
        click(v, R.id.draft_save);
        assertEquals("保存成功", TestServer.toastAfter(shown));
        // Saving sets a.draftId, and the server keeps the record under that id as an int.
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(a.draftId));
        assertEquals("99201", draft.prodType);
        assertEquals("24", draft.sections.get("customerInfo").get("installment").getAsString());

        // A second activity on the same id must read the saved name back into tab 0.
        final CheYiDaiOrderActivity again = open(a.draftId);
        TestServer.await("the draft", () -> again.orderData.getCustomerInfo() != null);
        View v2 = again.tabs.get(0).getFragment().getView();
        assertEquals("王五", ((EditText) v2.findViewById(R.id.person_name)).getText().toString());
    }

    @Test
    public void aDraftWithASingleSavedContactOpensWithThatContact() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        String draftId = ConfirmOrderTest.draft("京A31313", "99201").getCustomerInfo().getId();
        // Builds a relativeInfo section whose relative array has one entry. It is written into the
        // server's draft before the screen opens, so the screen loads it.
        JsonObject relative = new JsonObject();
        relative.addProperty("relativeName", "赵六");
        JsonObject section = new JsonObject();
        section.add("relative", new JsonArray());
        section.getAsJsonArray("relative").add(relative);
        CarLoan.of(server).drafts.get(Integer.parseInt(draftId)).sections.put("relativeInfo", section);
        final CheYiDaiOrderActivity a = open(draftId);
        TestServer.await("the draft", () -> a.orderData.getCustomerRelative() != null);
        // Tab 3 holds the contact fields.
        View v = a.tabs.get(3).getFragment().getView();
        assertEquals("赵六", ((EditText) v.findViewById(R.id.lineal_relative_name_edit)).getText().toString());
    }

    @Test
    public void theIdCardAndDrivingLicencePicturesAreRecognisedIntoTheForms() throws Exception {
        OrderForm201Test.manager(TestServer.start());
        CheYiDaiOrderActivity a = open(null);
        final View p = a.tabs.get(0).getFragment().getView();
        // Recognition answers asynchronously, so the test waits until the name field shows the
        // text read from the card.
        pickPicture(a, p, R.id.positive_id_card, "cardName=钱七\ncardNo=110105199003071239");
        TestServer.await("the recognised ID card", () -> "钱七".equals(((EditText) p.findViewById(R.id.person_name)).getText().toString()));
        final View v = a.tabs.get(1).getFragment().getView();
        pickPicture(a, v, R.id.driving_license_page, "carCardPlateNo=京A55555");
        TestServer.await("the recognised licence", () -> "京A55555".equals(((TextView) v.findViewById(R.id.license_plate_text)).getText().toString()));
    }

    /**
     * Clicks the control, then answers the started picker with one ImageFile under
     * ResultPickImage. The picture's path is a file that DraftSectionsTest.card makes from the
     * given key=value text.
     */
    static void pickPicture(Activity a, View page, int id, String card) throws Exception {
        click(page, id);
        ImageFile picture = new ImageFile();
        picture.setPath(DraftSectionsTest.card(card).getPath());
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(picture);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
    }

    @Test
    public void anImportedCustomersCarPhotosAreKeptWithoutAVehicleSection() {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        CheYiDaiOrderActivity a = open(null);
        String customer = "{\"customerInfo\":{\"cardName\":\"郑二\"},\"carMedia\":[{\"type\":\"9\",\"subType\":2,\"path\":\"/files/c2.jpg\"}]}";
        click(a.tabs.get(0).getFragment().getView(), R.id.import_customer_button);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", customer));
        // Although the product is 99201, the photo is expected under the get_$201_9 list.
        assertEquals("/files/c2.jpg", a.orderData.getCustomerVehicle().getPathMap().get_$201_9().get(0).getPath());
    }

    /**
     * Checks that an image uploaded from the work tab is handed back to that tab's upload screen
     * when it is opened again.
     */
    @Test
    public void imagesUploadedOnTheWorkTabAreKeptForItsUploadScreen() {
        OrderForm201Test.manager(TestServer.start());
        CheYiDaiOrderActivity a = open(null);
        click(a.tabs.get(0).getFragment().getView(), R.id.import_customer_button);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().putExtra("data", "{\"customerInfo\":{\"cardName\":\"郑二\",\"job\":\"1\"}}"));
        // Idles the main looper so that work posted by the import runs before tab 4 is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View work = a.tabs.get(4).getFragment().getView();
        click(work, R.id.bank_statement);
        // The upload screen answers with a JSON list holding one image, under uploadImage.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().putExtra("uploadImage", "[{\"type\":\"18\",\"path\":\"/files/b.jpg\"}]"));
        // The second click must pass that single image back to the upload screen as a serializable
        // list.
        click(work, R.id.bank_statement);
        assertEquals(1, ((java.util.List<?>) shadowOf(a).getNextStartedActivity().getSerializableExtra("uploadImage")).size());
    }
}
