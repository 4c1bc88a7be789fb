/*
 * Fills the customer's detail forms through the real screens, then checks what the stub server
 * stored and what each form shows when opened again. Every form is reached through Cust.form,
 * which opens the details screen and clicks a section, and is closed by Cust.save, which clicks
 * save and waits for the form to finish. FORMS drives the single-field forms in one loop, while
 * the personal, relatives and house forms need their own steps. Further tests seed records
 * straight through CustomerRelativeModel or option lists. They check the relatives' rows and
 * attachment paths, replacing a car photo, and dropping the rent.
 */
package com.garnera.ddt.cust;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.model.customerManager.CustomerRelativeModel;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerCarPhotoActivity;
import com.garnera.ddt.widget.pickerutil.components.wheel.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.CarLoan;
import server.Customers;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Each of the customer's forms is saved to the server and read back when opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CustomerFormsTest {

    /** Per form: its section in the details tab, a field, the value typed, the section stored and its name there. */
    private static final Object[][] FORMS = {
        {R.id.creditInfo, R.id.creditCardsCount, "3", "customerCredit", "creditCardsCount"},
        {R.id.companyInfo, R.id.company_phone_edit, "02112345678", "customerCompany", "companyPhone"},
        {R.id.enterpriseInfo, R.id.enterprise_phone_edit, "02187654321", "customerEnterprise", "enterprisePhone"},
        {R.id.carInfo, R.id.carTimes_edit, "2", "customerVehicle", "carTimes"}};

    @Test
    public void eachFormIsSavedAndReadBack() throws Exception {
        StubServer server = TestServer.start();
        StubServer.User u = Cust.login(server);
        long id = Customers.add(server, u.phone, "张三", "13812345678", "意向客户");
        // Each of these option lists gets one entry with code 1, so the forms' pickers built from
        // them have a value to load.
        for (String list : new String[]{"20100016", "20100020", "20100021"}) {
            CarLoan.addOption(server, list, "1", "是");
        }
        // Picked images are written here, and the picker is answered with their paths.
        File dir = Files.createTempDirectory("cust").toFile();

        // Personal: the ID card's photo is read by the recognition stand-in, then saved.
        final Activity personal = Cust.form(id, R.id.persionInfo);
        // Tapping the ID card's front starts the image picker that Cust.pick then answers.
        personal.findViewById(R.id.positive_id_card).performClick();
        File card = new File(dir, "card.jpg");
        // The card file holds key=value text rather than image data; after picking, the name and
        // number written here are expected to appear in the form.
        Files.write(card.toPath(), "cardName=李四\ncardNo=11010519491231002X\n".getBytes(StandardCharsets.UTF_8));
        Cust.pick(personal, card);
        // The recognition result arrives asynchronously, so the number is checked only once the
        // name has shown up.
        TestServer.await("the recognition", () -> "李四".equals(text(personal, R.id.person_name)));
        assertEquals("11010519491231002X", text(personal, R.id.identification_number));
        Cust.save(personal);

        for (Object[] f : FORMS) {
            // f[0] is the section clicked on the details tab, which decides which form activity
            // Cust.form builds from the started intent.
            Activity form = Cust.form(id, (Integer) f[0]);
            ((EditText) form.findViewById((Integer) f[1])).setText((String) f[2]);
            // Only the vehicle row needs a photo before saving; the other rows are saved with just
            // their typed field.
            if (f[3].equals("customerVehicle")) {
                // A car photo: taken in the photo screen, uploaded, handed back and saved with the vehicle.
                form.findViewById(R.id.carPhoto).performClick();
                // The photo screen is started for a result; its intent is kept both to build that
                // screen and to hand the result back to the form.
                Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
                final Activity photos = Robolectric.buildActivity(CustomerCarPhotoActivity.class, asked).setup().get();
                // car0 is the first photo slot; its image view opens the picker.
                photos.findViewById(R.id.car0).findViewById(R.id.iv_car).performClick();
                File photo = new File(dir, "car.png");
                // A real 8 by 6 RGB PNG is written so the upload gets image bytes, unlike the
                // card's text file.
                ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
                int shown = ShadowToast.shownToastCount();
                Cust.pick(photos, photo);
                // The upload's toast is awaited before saving, so the photo screen hands back a
                // slot holding an uploaded file.
                assertEquals("上传成功！", TestServer.toastAfter(shown));
                Cust.save(photos);
                // Robolectric does not deliver the photo screen's result on its own; receiveResult
                // passes that screen's result intent to the form that asked for it.
                shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
            }
            Cust.save(form);
            // f[3] names the nested record on the server and f[4] the key in it, e.g. the credit
            // row expects customerCredit.creditCardsCount to hold 3.
            assertEquals(f[2], Customers.find(server, id).getAsJsonObject((String) f[3]).get((String) f[4]).getAsString());
        }

        // Relatives: the spouse's name in the first row; house: its address from the picker.
        Activity relatives = Cust.form(id, R.id.relativeInfo);
        ((EditText) Cust.row((RecyclerView) relatives.findViewById(R.id.recyclerView), 0).findViewById(R.id.et_name)).setText("王芳");
        // Only the first row, the spouse, gets a name before the relatives are saved.
        Cust.save(relatives);
        Activity house = Cust.form(id, R.id.houseInfo);
        house.findViewById(R.id.house_addrstr).performClick();
        // The address picker is answered with the display text, a code key and an area code; the
        // form shows the text, which is checked after reopening.
        shadowOf(house).receiveResult(shadowOf(house).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().putExtra("result", "上海市黄浦区").putExtra("codekey", "1").putExtra("code", "310101"));
        Cust.save(house);

        // Read back: each form opened again shows what was saved.
        JsonObject stored = Customers.find(server, id);
        // Exactly one car media entry is stored: the photo saved with the vehicle form.
        assertEquals(1, stored.getAsJsonArray("carMedia").size());
        // Each form opened again loads from the server, so matching values prove the whole round
        // trip.
        assertEquals("李四", text(Cust.form(id, R.id.persionInfo), R.id.person_name));
        for (Object[] f : FORMS) {
            Activity form = Cust.form(id, (Integer) f[0]);
            assertEquals(f[2], text(form, (Integer) f[1]));
            if (f[3].equals("customerVehicle")) {
                // A vehicle with a stored photo shows the uploaded label on its photo row.
                assertEquals("已上传", text(form, R.id.carPhoto_text));
            }
        }
        Activity again = Cust.form(id, R.id.relativeInfo);
        // The relatives list is laid out again by Cust.row before row 0 is read.
        assertEquals("王芳", text(Cust.row((RecyclerView) again.findViewById(R.id.recyclerView), 0), R.id.et_name));
        assertEquals("上海市黄浦区", text(Cust.form(id, R.id.houseInfo), R.id.house_addrstr_text));
    }

    @Test
    public void aCarPhotoTakenAgainReplacesTheSlotsPhoto() throws Exception {
        StubServer server = TestServer.start();
        long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        Activity form = Cust.form(id, R.id.carInfo);
        form.findViewById(R.id.carPhoto).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity photos = Robolectric.buildActivity(CustomerCarPhotoActivity.class, asked).setup().get();
        File photo = File.createTempFile("car", ".png");
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Two picks go into the same slot, car0, and each must upload.
        for (int take = 0; take < 2; take++) {
            photos.findViewById(R.id.car0).findViewById(R.id.iv_car).performClick();
            int shown = ShadowToast.shownToastCount();
            Cust.pick(photos, photo);
            assertEquals("上传成功！", TestServer.toastAfter(shown));
        }
        Cust.save(photos);
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        Cust.save(form);
        // Two uploads into one slot still leave one media entry, so the second photo replaced the
        // first.
        assertEquals(1, Customers.find(server, id).getAsJsonArray("carMedia").size());
    }

    /** A record of three relatives, one of each type (as the first relatives screen saved them), opens in the four rows. */
    @Test
    public void threeStoredRelativesGetTheMissingOtherContactsRow() throws Exception {
        StubServer server = TestServer.start();
        final long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        for (String list : new String[]{"20100016", "20100020", "20100021"}) {
            CarLoan.addOption(server, list, "1", "是");
        }
        // The relatives are saved straight through the app's model, without the relatives screen;
        // the callback ignores the outcome, so the test waits on the server record instead.
        new CustomerRelativeModel().saveRelativeInfo(new Gson().fromJson("{\"customerId\":" + id + ",\"relative\":[{\"relativeType\":\"1\","
            + "\"relativeName\":\"王芳\"},{\"relativeType\":\"2\",\"relativeName\":\"李四\"},{\"relativeType\":\"3\",\"relativeName\":\"赵五\"}]}",
            BaseRelativeBean.class), null, new RequestCallback<ModelBean>() {
                public void onCompleted() { }
                public void onFailure(String message, int errorCode) { }
                public void onSuccessful(ModelBean data) { }
            });
        TestServer.await("the stored relatives", () -> Customers.find(server, id).has("customerRelative"));
        RecyclerView rows = (RecyclerView) Cust.form(id, R.id.relativeInfo).findViewById(R.id.recyclerView);
        // Expected title and name per row: types 1, 2 and 3 fill the spouse, direct-relative and
        // other-contact rows, and a fourth, empty other-contact row is added to make four.
        String[][] shown = {{"配偶信息", "王芳"}, {"直系亲属信息", "李四"}, {"其他联系人信息", "赵五"}, {"其他联系人信息", ""}};
        for (int i = 0; i < shown.length; i++) {
            // Cust.row lays the list out on each call, so every position is bound before it is
            // read.
            assertEquals(shown[i][0], text(Cust.row(rows, i), R.id.tv_title));
            assertEquals(shown[i][1], text(Cust.row(rows, i), R.id.et_name));
        }
    }

    /** The relatives' attachments are saved with them. */
    @Test
    public void relativesAreSavedWithTheirAttachments() throws Exception {
        StubServer server = TestServer.start();
        final long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        // Only the customer id and an attachment array are sent; the attachment's contentUrl is
        // expected back under path in the stored relatives' media.
        new CustomerRelativeModel().saveRelativeInfo(new Gson().fromJson("{\"customerId\":" + id + "}", BaseRelativeBean.class),
            new org.json.JSONArray("[{\"media\":[{\"contentUrl\":\"/files/a.png\"}]}]"), new RequestCallback<ModelBean>() {
                public void onCompleted() { }
                public void onFailure(String message, int errorCode) { }
                public void onSuccessful(ModelBean data) { }
            });
        TestServer.await("the stored relatives", () -> Customers.find(server, id).has("customerRelative"));
        JsonObject relatives = Customers.find(server, id).getAsJsonObject("customerRelative");
        assertEquals("/files/a.png", relatives.getAsJsonArray("media").get(0).getAsJsonObject().get("path").getAsString());
    }

    /** A rent is kept for a rented home only: another category saved later drops it. */
    @Test
    public void theRentGoesWhenTheHomeIsNoLongerRented() throws Exception {
        StubServer server = TestServer.start();
        long id = Customers.add(server, Cust.login(server).phone, "张三", "13812345678", "意向客户");
        // Two residential categories are offered: code 1 is the rented one and code 2 the owned
        // one.
        CarLoan.addOption(server, "20100009", "1", "租用");
        CarLoan.addOption(server, "20100009", "2", "自有");
        // Two rounds: wheel index 0 picks code 1 and a rent of 1500 is typed, then index 1 picks
        // code 2 with no rent.
        for (int category = 0; category < 2; category++) {
            Activity personal = Cust.form(id, R.id.persionInfo);
            ((EditText) personal.findViewById(R.id.person_name)).setText("李四");
            personal.findViewById(R.id.residential_category_text).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            ((WheelView) picker.findViewById(R.id.wheel)).setCurrentItem(category, false);
            // done confirms the wheel's current item as the category.
            picker.findViewById(R.id.done).performClick();
            if (category == 0) {
                ((EditText) personal.findViewById(R.id.rent_edit)).setText("1500");
            }
            // The main looper is idled so work posted by the picker runs before save is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            Cust.save(personal);
        }
        JsonObject info = Customers.find(server, id).getAsJsonObject("customerInfo");
        // The later save decides: livingType is 2 and the rent typed in the first round is no
        // longer stored.
        assertEquals("2", info.get("livingType").getAsString());
        assertFalse(info.has("rent"));
    }

    /**
     * Searches from the decor view, so a field anywhere in the window is found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Serves both a whole screen and a single list row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
