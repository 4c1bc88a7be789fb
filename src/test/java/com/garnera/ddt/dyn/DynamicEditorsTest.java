/*
 * Tests the editors on a server-configured order page whose fields open a picker, a dialog or the
 * camera, reusing DynamicOrderTest's builders and page helpers. A product is defined on the stub
 * server and DynamicOrderActivity is opened on it. Each field row is tapped, and the screen it
 * starts is built from the captured intent, driven, and its result fed back to the page. Moving to
 * the next page is followed by a lookup of the saved order on the server. The static started field
 * carries the intent from tap to back, so back answers the screen most recently opened by tap.
 */
package com.garnera.ddt.dyn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.ui.AddrPickerActivity2;
import com.garnera.ddt.dynamicmodel.ui.CarPhotosActivity2;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderActivity;
import com.garnera.ddt.dynamicmodel.widget.DatePickerDialog;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.CarFKActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.GetTextActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.LicencePickerActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Dynamic;
import server.StubServer;

import static com.garnera.ddt.dyn.DynamicOrderTest.json;
import static com.garnera.ddt.dyn.DynamicOrderTest.list;
import static com.garnera.ddt.dyn.DynamicOrderTest.next;
import static com.garnera.ddt.dyn.DynamicOrderTest.open;
import static com.garnera.ddt.dyn.DynamicOrderTest.page;
import static com.garnera.ddt.dyn.DynamicOrderTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editors that open a picker or a camera on an order page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DynamicEditorsTest {

    @After
    public void settle() {
        // Teardown is handed to DynamicOrderTest's settle on a fresh instance.
        new DynamicOrderTest().settle();
    }

    /**
     * Builds the same field as DynamicOrderTest.field with readonly set to 2. The wrapper is used
     * for fields whose editors open something, while plain text fields use the unwrapped builder.
     */
    static JsonObject field(int no, String key, String name, String editor) {
        JsonObject f = DynamicOrderTest.field(no, key, name, editor);
        f.addProperty("readonly", "2");
        return f;
    }

    /**
     * Set by each tap and read by back, so back must follow the tap that opened the screen it
     * answers. It is static and is not reset between tests.
     */
    static Intent started;

    /** Taps the row's value and answers the screen it opens, built from that intent. */
    static <T extends Activity> T tap(DynamicOrderActivity a, int n, Class<T> screen) {
        // Drains posted work from the previous step before the row is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(a, 0, n).findViewById(R.id.fieldNameValue).performClick();
        started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the very intent the page started, so it receives the page's
        // extras.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Hands the screen's answer back to the order page. */
    static void back(DynamicOrderActivity a, Activity screen) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The result code and intent are read from the screen's shadow after it confirmed, and
        // delivered to the page as the answer to started.
        shadowOf(a).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The picture the image picker answers: a file holding the given text. */
    static Intent picked(String content) throws Exception {
        // Writes the given text into a temporary .jpg. The returned intent has the file picker's
        // answer shape: a list of one ImageFile under ResultPickImage.
        java.io.File photo = java.io.File.createTempFile("pic", ".jpg");
        java.nio.file.Files.write(photo.toPath(), content.getBytes("UTF-8"));
        com.vincent.filepicker.filter.entity.ImageFile f = new com.vincent.filepicker.filter.entity.ImageFile();
        f.setPath(photo.getPath());
        java.util.ArrayList<com.vincent.filepicker.filter.entity.ImageFile> pick = new java.util.ArrayList<>();
        pick.add(f);
        return new Intent().putParcelableArrayListExtra("ResultPickImage", pick);
    }

    /**
     * Depth-first search that checks v before its children and returns the first view of the type,
     * or null when there is none. A leaf view ends the loop at once because the instanceof test is
     * part of the loop condition.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the shown value of row n on the first page.
     */
    static String value(DynamicOrderActivity a, int n) {
        return ((TextView) row(a, 0, n).findViewById(R.id.fieldNameValue)).getText().toString();
    }

    @Test
    public void thePickersHandTheirValuesBackIntoThePageAndTheyAreSaved() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonObject remark = field(1, "remark", "备注", "moreText");
        remark.addProperty("maxLength", "100");
        JsonObject home = field(2, "homeAddr", "居住地址", "addrSelector");
        // All three region levels point at the same regions URL.
        JsonObject levels = new JsonObject();
        levels.add("dynamicValues", list(json("url", "prdLayout/v1/regions.json"), json("url", "prdLayout/v1/regions.json"),
            json("url", "prdLayout/v1/regions.json")));
        home.add("dataSource", list(levels));
        // The second page gives next somewhere to go, so the first page's values can be checked in
        // the saved order.
        Dynamic.product(server, "P600", "车贷", "", list(page("m1", "车辆信息", remark, home, field(3, "regDate", "登记日期", "timeSelector"),
            field(4, "plateNo", "车牌号", "plateNoSelector"), field(5, "carModel", "车型", "vehicleSelector")),
            page("m2", "借款信息", DynamicOrderTest.field(6, "amount", "金额", "text"))));
        // The regions form a chain: province 330000, city 330100 under it, and district 330106
        // under that. The empty parent marks the top level.
        Dynamic.region(server, "", "330000", "浙江省");
        Dynamic.region(server, "330000", "330100", "杭州市");
        Dynamic.region(server, "330100", "330106", "西湖区");
        final DynamicOrderActivity a = open("P600", "");

        GetTextActivity text = tap(a, 0, GetTextActivity.class);
        ((EditText) text.findViewById(R.id.et_info)).setText("客户信用良好");
        text.findViewById(R.id.title_right_custom).performClick();
        back(a, text);
        assertEquals("客户信用良好", value(a, 0));

        AddrPickerActivity2 addr = tap(a, 1, AddrPickerActivity2.class);
        // item_option opens a dialog whose single list is refilled for each level. Each round
        // waits for exactly one entry with the expected name before clicking it, so the three
        // clicks walk province, city and district.
        addr.findViewById(R.id.item_option).performClick();
        final ListView regions = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (final String name : new String[] {"浙江省", "杭州市", "西湖区"}) {
            TestServer.await(name, () -> regions.getAdapter().getCount() == 1 && name.equals(regions.getAdapter().getItem(0)));
            shadowOf(regions).performItemClick(0);
        }
        ((EditText) addr.findViewById(R.id.et_addr)).setText("文三路100号");
        addr.findViewById(R.id.title_right_custom).performClick();
        back(a, addr);
        assertEquals("浙江省 杭州市 西湖区 文三路100号", value(a, 1));
        // A second province is added only after the first pick. The count of one then shows the
        // province list was not fetched again.
        Dynamic.region(server, "", "320000", "江苏省");
        tap(a, 1, AddrPickerActivity2.class).findViewById(R.id.item_option).performClick();
        assertEquals("the product's provinces come from the cache", 1,
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getAdapter().getCount());

        // The date editor opens a DatePickerDialog in place, not a new screen. setDateFromString
        // followed by done sets the row's value.
        row(a, 0, 2).findViewById(R.id.fieldNameValue).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.setDateFromString("2019-05-08");
        date.findViewById(R.id.done).performClick();

        // The prefix is written into tv_1 and tv_2 directly rather than chosen through the grids.
        LicencePickerActivity plate = tap(a, 3, LicencePickerActivity.class);
        ((TextView) plate.findViewById(R.id.tv_1)).setText("浙");
        ((TextView) plate.findViewById(R.id.tv_2)).setText("A");
        ((EditText) plate.findViewById(R.id.et_num)).setText("12345");
        plate.findViewById(R.id.title_right_custom).performClick();
        back(a, plate);

        // The car model screen is never built. Its brand#series answer is handed straight back and
        // is expected to be saved unchanged.
        row(a, 0, 4).findViewById(R.id.fieldNameValue).performClick();
        Intent car = shadowOf(a).getNextStartedActivity();
        assertEquals(CarFKActivity.class.getName(), car.getComponent().getClassName());
        shadowOf(a).receiveResult(car, Activity.RESULT_OK, new Intent().putExtra("result", "大众#朗逸"));

        next(a, 0);
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        // The order id is read from the second page's config.
        Dynamic.Order order = Dynamic.order(server, a.fragments.get(1).getPageConfig().getOrderId());
        assertEquals("客户信用良好", order.values.get("remark"));
        // The address is shown joined by spaces but saved joined by #, as names in values and as
        // region codes in codes, with the street last in both.
        assertEquals("浙江省#杭州市#西湖区#文三路100号", order.values.get("homeAddr"));
        assertEquals("330000#330100#330106#文三路100号", order.codes.get("homeAddr"));
        assertEquals("2019-05-08", order.values.get("regDate"));
        assertEquals("浙A12345", order.values.get("plateNo"));
        assertEquals("大众#朗逸", order.values.get("carModel"));
    }

    @Test
    public void theDrivingLicenceIsRecognisedTheCarPhotosUploadedAndTheQrCodeShown() throws Exception {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonObject licence = field(1, "drivingLicense", "驾驶证", "drivingLicenseOCR");
        JsonObject side = new JsonObject();
        // The data source's option key names which licence image the editor asks for.
        side.add("fieldValues", list(json("optionKey", "IMAGE_DRIVING_LICENSE")));
        licence.add("dataSource", list(side));
        JsonObject photos = field(2, "carPhotos", "车辆照片", "vehiclePhotos");
        JsonObject views = new JsonObject();
        // Two photo kinds, so the screen below is expected to show two rows.
        views.add("fieldValues", list(json("optionKey", "CAR_FRONT", "optionValue", "车头"), json("optionKey", "CAR_BACK", "optionValue", "车尾")));
        photos.add("dataSource", list(views));
        JsonObject qr = field(3, "authQr", "授权二维码", "QR");
        qr.addProperty("fieldValue", "https://auth.example.com/q/42");
        Dynamic.product(server, "P700", "车贷", "", list(page("m1", "车辆信息", licence, photos, qr, field(4, "owner", "车主", "text")),
            page("m2", "借款信息", DynamicOrderTest.field(5, "amount", "金额", "text"))));
        final DynamicOrderActivity a = open("P700", "");

        // The licence row is tapped on its driving_license view, and the recognised owner is
        // expected in row 3.
        row(a, 0, 0).findViewById(R.id.driving_license).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked("owner=王五\n"));
        TestServer.await("the recognised owner", () -> "王五".equals(value(a, 3)));

        final CarPhotosActivity2 car = tap(a, 1, CarPhotosActivity2.class);
        final RecyclerView rows = car.findViewById(R.id.recyclerView);
        for (int i = 0; i < 2; i++) {
            // A RecyclerView has no child views until it is measured and laid out, so this is done
            // at 1080x1920 before each click reaches a child.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            rows.getChildAt(i).findViewById(R.id.iv_car).performClick();
            shadowOf(car).receiveResult(shadowOf(car).getNextStartedActivity(), Activity.RESULT_OK, picked("car " + i));
            // Each photo kind's entry in the screen's dataSource extra gains default values, and
            // the wait polls for them.
            final DataSourceBean.FieldValuesBean view = car.getIntent().<DataSourceBean>getParcelableArrayListExtra("dataSource").get(0).getFieldValues().get(i);
            TestServer.await("the upload", () -> view.getDefaultValues() != null && !view.getDefaultValues().isEmpty());
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        car.findViewById(R.id.save).performClick();
        back(a, car);
        assertEquals("已上传", value(a, 1));

        // Reads the QR bitmap's pixels so ZXing can decode them.
        Bitmap code = ((BitmapDrawable) ((ImageView) row(a, 0, 2).findViewById(R.id.info_auth)).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        for (int i = 0; i < px.length; i++) {
            // Fully transparent pixels are made opaque white so the background reads as light:
            // 0x00000000 becomes 0xffffffff, while black 0xff000000 stays black.
            px[i] = px[i] == 0 ? 0xffffffff : px[i];
        }
        assertEquals("https://auth.example.com/q/42", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
            new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText());

        next(a, 0);
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        Dynamic.Order order = Dynamic.order(server, a.fragments.get(1).getPageConfig().getOrderId());
        // drivingLicense holds one upload key. carPhotos holds two keys joined by #, and each must
        // be in the server's uploads.
        assertTrue(server.uploads.containsKey(order.values.get("drivingLicense")));
        String[] keys = order.values.get("carPhotos").split("#");
        assertEquals(2, keys.length);
        assertTrue(server.uploads.containsKey(keys[0]) && server.uploads.containsKey(keys[1]));
        assertEquals("王五", order.values.get("owner"));
        assertEquals("https://auth.example.com/q/42", order.values.get("authQr"));
    }

    @Test
    public void editorsGivenFewSettingsStillOpenAndSaveAndAPickedDateKeepsItsMonth() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonObject photos = field(1, "carPhotos", "车辆照片", "imageUpload");
        // An empty data source here, like the empty object for carViews below, checks that an
        // editor opens with no configured options.
        photos.add("dataSource", new com.google.gson.JsonArray());
        JsonObject type = field(2, "carType", "车辆类型", "selector");
        type.add("dataSource", new com.google.gson.JsonArray());
        JsonObject leap = field(4, "regDate", "登记日期", "timeSelector");
        leap.addProperty("fieldValue", "2020-02-29");
        JsonObject month = field(5, "buyDate", "购车年月", "timeSelector");
        month.addProperty("fieldValue", "2020-02");
        JsonObject views = field(6, "carViews", "车辆照片", "vehiclePhotos");
        views.add("dataSource", list(new JsonObject()));
        Dynamic.product(server, "P1000", "车贷", "", list(page("m1", "车辆信息", photos, type, field(3, "remark", "备注", "moreText"), leap, month, views)));
        final DynamicOrderActivity a = open("P1000", "");

        row(a, 0, 1).findViewById(R.id.fieldNameValue).performClick();
        assertTrue("the picker opens without options", ShadowDialog.getLatestDialog().isShowing());
        tap(a, 2, GetTextActivity.class);

        // The field starts on a leap day. NumberPicker.setValue does not notify listeners, so
        // onValueChange is called by hand to move to the year before. February is kept and the day
        // is clamped to 28.
        row(a, 0, 3).findViewById(R.id.fieldNameValue).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        android.widget.NumberPicker year = date.findViewById(R.id.picker_year);
        year.setValue(2019);
        ((android.widget.NumberPicker.OnValueChangeListener) date.findViewById(R.id.date_picker)).onValueChange(year, 2020, 2019);
        date.findViewById(R.id.done).performClick();
        assertEquals("2019-02-28", value(a, 3));

        row(a, 0, 4).findViewById(R.id.fieldNameValue).performClick();
        // The month-only value has no day part, yet a new dialog is expected to open and show.
        assertTrue("a value in another form opens the picker too", ShadowDialog.getLatestDialog() != date && ShadowDialog.getLatestDialog().isShowing());

        // carViews' data source holds one empty object, so the photo screen opens with no photo
        // kinds.
        CarPhotosActivity2 car = tap(a, 5, CarPhotosActivity2.class);
        car.findViewById(R.id.save).performClick();
        assertTrue("a photo field without photo kinds saves", car.isFinishing());
    }

    @Test
    public void doneReportsTheDateThePickerClampedTodayTo() {
        final String[] picked = new String[1];
        // The picker is built directly with a range that ends before today. On done it is expected
        // to show the range's last year and report its end date. The month arrives in the callback
        // as 6, so it is one-based.
        DatePickerDialog date = new DatePickerDialog(Robolectric.buildActivity(Activity.class).setup().get(), null, "2000-01-01", "2010-06-15",
            (year, month, day) -> picked[0] = year + "-" + month + "-" + day);
        android.widget.NumberPicker shown = date.findViewById(R.id.picker_year);
        date.findViewById(R.id.done).performClick();
        assertEquals(2010, shown.getValue());
        assertEquals("2010-6-15", picked[0]);
    }
}
