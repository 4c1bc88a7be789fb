/*
 * Robolectric tests that drive DynamicOrderActivity against a StubServer. Each test starts the
 * stub and logs in, then registers a product whose pages are built as JSON with the field, page,
 * list and json helpers. It opens the order screen through open or show, fills the form rows found
 * by row, and moves on with next. It then checks titles, toasts, and the order and uploads the
 * server recorded. Every controller made by show is kept in the static OPEN list, and settle tears
 * them all down after each test, so one test's screens do not outlive it.
 */
package com.garnera.ddt.dyn;

import android.os.Looper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.base.BaseFragment;
import com.garnera.ddt.dynamicmodel.ui.DynamicConfirmFragment;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderActivity;
import com.garnera.ddt.dynamicmodel.ui.DynamicOrderFragment;
import com.garnera.ddt.dynamicmodel.ui.LabelSelectActivity;
import com.garnera.ddt.dynamicmodel.ui.PicUploadActivity2;
import com.garnera.ddt.dynamicmodel.ui.ProductIntroductionActivity;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.util.OrderNavigator;
import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Dynamic;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's order built from the server's page layout, page by page, confirmed and submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DynamicOrderTest {

    /** Lets the clicks' posted work run (ButterKnife re-enables its clicks in a posted runnable). */
    @After
    public void settle() {
        // Idling comes before the teardown so posted work still runs against live, undestroyed
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
        // The order screen keeps the product and order in statics until it is destroyed.
        for (org.robolectric.android.controller.ActivityController<?> screen : OPEN) {
            // setup() left each screen resumed, so it is taken back down in lifecycle order:
            // pause, then stop, then destroy.
            screen.pause().stop().destroy();
        }
        // OPEN is static, so it must be emptied here. Otherwise a later settle, including the
        // @After run after the direct call in the resume test, would destroy the same controllers
        // a second time.
        OPEN.clear();
    }

    /**
     * Filled only by show and emptied only by settle. It holds the controllers rather than the
     * activities so settle can drive their lifecycle.
     */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();


    /**
     * Every field starts visible, required and submitted ("1"). Tests change this afterwards with
     * addProperty, which replaces an existing key in a Gson JsonObject. For example,
     * age.addProperty("visible", "0") leaves carAge hidden.
     */
    static JsonObject field(int no, String key, String name, String editor) {
        JsonObject f = new JsonObject();
        f.addProperty("fieldNo", no);
        f.addProperty("fieldKey", key);
        f.addProperty("fieldName", name);
        f.addProperty("editor", editor);
        f.addProperty("visible", "1");
        f.addProperty("required", "1");
        f.addProperty("needSubmit", "1");
        return f;
    }

    /**
     * Fields keep the order they are passed in, and the tests rely on that order as the row order.
     * In the editors test, age is the second argument, so it is checked as row 1.
     */
    static JsonObject page(String modelId, String modelName, JsonObject... fields) {
        JsonObject p = new JsonObject();
        p.addProperty("modelId", modelId);
        p.addProperty("modelName", modelName);
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) {
            list.add(f);
        }
        p.add("fields", list);
        return p;
    }

    /**
     * An empty orderId starts a new order, while the resume test passes a saved one through show
     * instead.
     */
    static DynamicOrderActivity open(String productId, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicOrderActivity.class)
            .putExtra("productId", productId).putExtra("orderId", orderId).putExtra("introduction", "1");
        return show(intent);
    }

    /**
     * setup() runs create, start and resume in one call.
     */
    static DynamicOrderActivity show(Intent intent) {
        org.robolectric.android.controller.ActivityController<DynamicOrderActivity> screen = Robolectric.buildActivity(DynamicOrderActivity.class, intent).setup();
        // The controller is recorded before waiting, so settle still tears it down if the wait for
        // the first row fails.
        OPEN.add(screen);
        final DynamicOrderActivity a = screen.get();
        // The first row of page 0 only exists once the layout has arrived and the first fragment
        // has a view.
        TestServer.await("the first page", () -> row(a, 0, 0) != null);
        return a;
    }

    /** The n-th row of page i's form. */
    static View row(DynamicOrderActivity a, int page, int n) {
        // Returns null instead of throwing while the page's fragment or its view is missing, so
        // the method can be polled inside await conditions.
        if (a.fragments.size() <= page || a.fragments.get(page).getView() == null) {
            return null;
        }
        // RecyclerView creates its child rows only during layout, so the list is measured and laid
        // out at a fixed 1080×1920 before it is read. getChildAt(n) then returns null for any n
        // past the rows that were laid out.
        RecyclerView list = a.fragments.get(page).getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(n);
    }

    static void next(DynamicOrderActivity a, int page) {
        // The page index is the fragment's position in a.fragments, and each fragment has its own
        // next_step button.
        a.fragments.get(page).getView().findViewById(R.id.next_step).performClick();
    }

    @Test
    public void anOrderIsFilledPageByPageConfirmedAndSubmitted() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonArray pages = new JsonArray();
        pages.add(page("m1", "借款人信息", field(1, "name", "姓名", "text")));
        pages.add(page("m2", "借款信息", field(2, "amount", "金额", "text")));
        Dynamic.product(server, "P100", "车贷", "<p>车贷介绍</p>", pages);
        // The title shows the first page's modelName.
        final DynamicOrderActivity a = open("P100", "");
        assertEquals("借款人信息", ((TextView) a.findViewById(R.id.title_text_custom)).getText().toString());

        ((EditText) row(a, 0, 0).findViewById(R.id.fieldNameValue)).setText("张三");
        next(a, 0);
        // Clicking next adds page 1 as a second fragment, and the title switches to its name.
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        assertEquals("借款信息", ((TextView) a.findViewById(R.id.title_text_custom)).getText().toString());
        ((EditText) row(a, 1, 0).findViewById(R.id.fieldNameValue)).setText("50000");
        next(a, 1);
        // The confirm page is fragment 2. The wait is on its row 3 because that is the row where
        // the amount is checked below.
        TestServer.await("the confirm page", () -> row(a, 2, 3) != null);
        BaseFragment confirm = a.fragments.get(2);
        assertTrue(confirm instanceof DynamicConfirmFragment);
        assertEquals("50000", ((TextView) row(a, 2, 3).findViewById(R.id.fieldNameValue)).getText().toString());

        // The order id is taken before submitting, so the server's record can be looked up
        // afterwards.
        String orderId = confirm.getPageConfig().getOrderId();
        // toastAfter is given the toast count from before the click, so only toasts shown after it
        // are considered.
        int shown = ShadowToast.shownToastCount();
        next(a, 2);
        assertEquals("提交成功", TestServer.toastAfter(shown));
        assertTrue(Dynamic.order(server, orderId).submitted);
        assertEquals("张三", Dynamic.order(server, orderId).values.get("name"));
        // A successful submit starts HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProductIntroductionOpensFromTheOrderAndShowsTheServersText() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonArray pages = new JsonArray();
        pages.add(page("m1", "借款人信息", field(1, "name", "姓名", "text")));
        // The introduction HTML is registered as the product's text, and the test expects it back
        // inside the page body.
        Dynamic.product(server, "P200", "鑫抵贷", "<p>车辆抵押，<b>当天放款</b></p>", pages);
        DynamicOrderActivity order = open("P200", "");
        // The right title button opens the introduction.
        order.findViewById(R.id.title_right_custom).performClick();
        Intent intent = shadowOf(order).getNextStartedActivity();
        assertEquals(ProductIntroductionActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the introduction screen is built by hand
        // from the captured intent.
        final ProductIntroductionActivity a = Robolectric.buildActivity(ProductIntroductionActivity.class, intent).setup().get();
        TestServer.await("the introduction", () -> "鑫抵贷".equals(((TextView) a.findViewById(R.id.title_text_custom)).getText().toString()));
        // The WebView shadow keeps the last loadDataWithBaseURL call, and the server's HTML must
        // appear wrapped in a body element.
        String html = shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<body><p>车辆抵押，<b>当天放款</b></p></body>"));

        int shown = ShadowToast.shownToastCount();
        // P999 was never registered, so the server has no such product and the screen shows 产品不存在.
        Robolectric.buildActivity(ProductIntroductionActivity.class, new Intent().putExtra("productId", "P999")).setup();
        assertEquals("产品不存在", TestServer.toastAfter(shown));
    }

    static JsonArray list(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) {
            a.add(i);
        }
        return a;
    }

    /**
     * Arguments are read as key and value in turn. For example, json("relation", "and") gives
     * {"relation":"and"}. An odd count fails at pairs[i + 1].
     */
    static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** The picture the image picker answers, sent for recognition: a file holding the given text. */
    static void pick(DynamicOrderActivity a, int side, String content) throws Exception {
        java.io.File photo = java.io.File.createTempFile("idcard", ".jpg");
        java.nio.file.Files.write(photo.toPath(), content.getBytes("UTF-8"));
        com.vincent.filepicker.filter.entity.ImageFile picked = new com.vincent.filepicker.filter.entity.ImageFile();
        picked.setPath(photo.getPath());
        java.util.ArrayList<com.vincent.filepicker.filter.entity.ImageFile> pick = new java.util.ArrayList<>();
        pick.add(picked);
        a.fragments.get(0).onActivityResult(side, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", pick));
    }

    @Test
    public void theEditorsOfAPageTakeOptionsServerValuesAndRecognisedCardsAndApplyTheRules() throws Exception {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        // A read-only ("2") selector with two options whose codes are 1 and 2.
        JsonObject type = field(1, "loanType", "车辆类型", "selector");
        type.addProperty("readonly", "2");
        JsonObject options = new JsonObject();
        options.add("fieldValues", list(json("optionKey", "A", "optionCode", "1", "optionValue", "新车"),
            json("optionKey", "B", "optionCode", "2", "optionValue", "二手车")));
        type.add("dataSource", list(options));
        // The rule: when loanType equals "2", the style target makes carAge visible.
        JsonObject rule = json("relation", "and");
        rule.add("multiIn", list(json("relativeFieldKey", "loanType", "operator", "eq", "value", "2")));
        JsonObject target = json("relativeFieldKey", "carAge", "type", "style");
        target.add("out", json("visible", "1"));
        rule.add("target", list(target));
        type.add("relativeImpactCondition", list(rule));
        JsonObject age = field(2, "carAge", "车龄", "text");
        // carAge starts hidden and optional, so row 1 is GONE until the rule fires.
        age.addProperty("visible", "0");
        age.addProperty("required", "0");
        JsonObject product = field(3, "productName", "产品", "text");
        JsonObject source = new JsonObject();
        // productName gets its value from the dynamicValues url, which the stub serves as 鑫车贷.
        source.add("dynamicValues", list(json("url", "prdLayout/v1/productName.json")));
        product.add("dataSource", list(source));
        // The card's two sides are the front and back option keys. The card is optional, yet once
        // a front is picked the back is still demanded.
        JsonObject card = field(4, "idCard", "身份证", "IDcardOCR");
        card.addProperty("required", "0");
        JsonObject sides = new JsonObject();
        sides.add("fieldValues", list(json("optionKey", "IMAGE_IDCARD"), json("optionKey", "IMAGE_IDCARD_BACK")));
        card.add("dataSource", list(sides));
        JsonArray pages = new JsonArray();
        pages.add(page("m1", "借款人信息", type, age, product, card, field(5, "name", "姓名", "text")));
        pages.add(page("m2", "借款信息", field(6, "amount", "金额", "text")));
        Dynamic.product(server, "P300", "鑫车贷", "", pages);
        final DynamicOrderActivity a = open("P300", "");
        TestServer.await("the server value", () -> "鑫车贷".equals(((TextView) row(a, 0, 2).findViewById(R.id.fieldNameValue)).getText().toString()));
        assertEquals(View.GONE, row(a, 0, 1).getVisibility());

        // Clicking the selector row opens a dialog with a wheel.
        row(a, 0, 0).findViewById(R.id.fieldNameValue).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.garnera.ddt.widget.pickerutil.components.wheel.WheelView) picker.findViewById(R.id.wheel)).setCurrentItem(1, false);
        picker.findViewById(R.id.done).performClick();
        assertEquals("二手车", ((TextView) row(a, 0, 0).findViewById(R.id.fieldNameValue)).getText().toString());
        assertEquals(View.VISIBLE, row(a, 0, 1).getVisibility());

        // The stub reads name=李雷 from the front picture, and the name field in row 4 fills in.
        pick(a, DynamicOrderFragment.pickFrontRequest, "name=李雷\n");
        TestServer.await("the recognised name", () -> "李雷".equals(((TextView) row(a, 0, 4).findViewById(R.id.fieldNameValue)).getText().toString()));
        int toasts = ShadowToast.shownToastCount();
        next(a, 0);
        // With only the front uploaded, next refuses to go on and asks for the back.
        assertEquals("请上传身份证反面", TestServer.toastAfter(toasts));
        pick(a, DynamicOrderFragment.pickBackRequest, "");
        // Field 3 is the idCard. Its value takes the form front#back, so it still ends in # while
        // the back is missing.
        TestServer.await("the back side", () -> !a.fragments.get(0).getPageConfig().getFields().get(3).getFieldValue().endsWith("#"));

        next(a, 0);
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        Dynamic.Order order = Dynamic.order(server, a.fragments.get(1).getPageConfig().getOrderId());
        assertEquals("二手车", order.values.get("loanType"));
        // The order keeps both the shown text and the option code of the selector.
        assertEquals("2", order.codes.get("loanType"));
        assertEquals("鑫车贷", order.values.get("productName"));
        assertEquals("李雷", order.values.get("name"));
        // Each part of the # split is an upload key that the server must have stored.
        String[] pictures = order.values.get("idCard").split("#");
        assertTrue(server.uploads.containsKey(pictures[0]) && server.uploads.containsKey(pictures[1]));
    }

    @Test
    public void anOrderResumedFromTheOrderListOpensAtItsFirstUnsavedPageWithTheSavedValues() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonArray pages = new JsonArray();
        pages.add(page("m1", "借款人信息", field(1, "name", "姓名", "text")));
        pages.add(page("m2", "借款信息", field(2, "amount", "金额", "text")));
        Dynamic.product(server, "P400", "车贷", "", pages);
        // The first visit saves page 0 and gets an order id from the server.
        final DynamicOrderActivity first = open("P400", "");
        ((EditText) row(first, 0, 0).findViewById(R.id.fieldNameValue)).setText("韩梅梅");
        next(first, 0);
        TestServer.await("the second page", () -> row(first, 1, 0) != null);
        String orderId = first.fragments.get(1).getPageConfig().getOrderId();
        // Tears the first screen down now, so its statics are released before the order is
        // reopened.
        settle();

        // A bare activity acts as the order list that OrderNavigator starts from.
        android.app.Activity list = Robolectric.setupActivity(android.app.Activity.class);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The beans are built with Gson from the same JSON shape the server would send, with
        // productType "2" and introduction "1".
        OrderNavigator.getInstance().openOrderPage(list,
            gson.fromJson(json("productId", "P400", "productType", "2", "orderId", orderId), CommitOrderBeanV3.DataBean.LoanListContentsBean.class),
            gson.fromJson(json("introduction", "1"), ProductTypeBean.DataBean.class), null);
        Intent resume = shadowOf(list).getNextStartedActivity();
        assertEquals(orderId, resume.getStringExtra("orderId"));
        // The resumed order has to open at page 1, the first page not yet saved.
        final DynamicOrderActivity again = show(resume);
        assertEquals("借款信息", ((TextView) again.findViewById(R.id.title_text_custom)).getText().toString());
        // Page 0 was saved, so its header entry reads 100%.
        assertEquals("100%", again.fragments.get(0).getPageConfig().getHeaderInfo().get(0).getProp());
        assertEquals(View.VISIBLE, again.findViewById(R.id.title_right_custom).getVisibility());
    }

    @Test
    public void imageAndLabelFieldsTakeTheirValuesFromTheirScreens() throws Exception {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        // A read-only image upload field with one picture type, IMAGE_CAR.
        JsonObject photos = field(1, "carPhotos", "车辆照片", "imageUpload");
        photos.addProperty("readonly", "2");
        JsonObject types = new JsonObject();
        types.add("fieldValues", list(json("optionKey", "IMAGE_CAR", "optionValue", "车辆外观")));
        photos.add("dataSource", list(types));
        JsonArray pages = new JsonArray();
        JsonObject use = field(3, "carUse", "车辆用途", "labelSelector");
        use.addProperty("readonly", "2");
        JsonObject uses = new JsonObject();
        uses.add("fieldValues", list(json("optionKey", "U1", "optionCode", "11", "optionValue", "家用"),
            json("optionKey", "U2", "optionCode", "12", "optionValue", "营运")));
        use.add("dataSource", list(uses));
        pages.add(page("m1", "车辆信息", photos, use));
        pages.add(page("m2", "借款信息", field(2, "amount", "金额", "text")));
        Dynamic.product(server, "P500", "车贷", "", pages);
        final DynamicOrderActivity a = open("P500", "");
        // The row starts PicUploadActivity2 for a result, which is captured rather than run.
        row(a, 0, 0).findViewById(R.id.fieldNameValue).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult upload = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PicUploadActivity2.class.getName(), upload.intent.getComponent().getClassName());
        final PicUploadActivity2 pics = Robolectric.buildActivity(PicUploadActivity2.class, upload.intent).setup().get();
        // The grid is laid out at the same size as the order rows so that its first cell exists.
        RecyclerView grid = pics.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Clicking the first cell's picture starts the image picker for a result.
        grid.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        Intent picker = shadowOf(pics).getNextStartedActivityForResult().intent;

        // A decodable 40×30 PNG, unlike the text files that pick writes.
        java.io.File photo = java.io.File.createTempFile("car", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.vincent.filepicker.filter.entity.ImageFile picked = new com.vincent.filepicker.filter.entity.ImageFile();
        picked.setPath(photo.getPath());
        java.util.ArrayList<com.vincent.filepicker.filter.entity.ImageFile> chosen = new java.util.ArrayList<>();
        chosen.add(picked);
        // The picker's answer is delivered to the upload screen against the intent it started.
        shadowOf(pics).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", chosen));
        final TextView count = pics.findViewById(R.id.tv_uploaded_count);
        // The counter reads 已上传1张 once the single picture has been uploaded.
        TestServer.await("the upload", () -> "已上传1张".equals(count.getText().toString()));
        pics.findViewById(R.id.save_images).performClick();
        // The upload screen's result is relayed back to the order screen by hand, using the
        // request intent captured earlier.
        shadowOf(a).receiveResult(upload.intent, shadowOf(pics).getResultCode(), shadowOf(pics).getResultIntent());
        assertEquals("已上传", ((TextView) row(a, 0, 0).findViewById(R.id.fieldNameValue)).getText().toString());

        row(a, 0, 1).findViewById(R.id.fieldNameValue).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
        LabelSelectActivity labels = Robolectric.buildActivity(LabelSelectActivity.class, choose.intent).setup().get();
        ((ViewGroup) labels.findViewById(R.id.tagflow)).getChildAt(1).performClick();
        assertTrue(labels.isFinishing());
        shadowOf(a).receiveResult(choose.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertEquals("营运", ((TextView) row(a, 0, 1).findViewById(R.id.fieldNameValue)).getText().toString());

        // Lets the posted work from the earlier clicks run before next is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        next(a, 0);
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        Dynamic.Order order = Dynamic.order(server, a.fragments.get(1).getPageConfig().getOrderId());
        // The field's value is the upload key of the saved picture.
        assertTrue(server.uploads.containsKey(order.values.get("carPhotos")));
        assertEquals("12", order.codes.get("carUse"));
    }

    /**
     * Both sides are offered, and the card stays required unless the caller changes it.
     */
    static JsonObject idCard(int no) {
        JsonObject card = field(no, "idCard", "身份证", "IDcardOCR");
        JsonObject sides = new JsonObject();
        sides.add("fieldValues", list(json("optionKey", "IMAGE_IDCARD"), json("optionKey", "IMAGE_IDCARD_BACK")));
        card.add("dataSource", list(sides));
        return card;
    }

    @Test
    public void anOptionalIdCardLeftEmptyLetsThePageGoOnAndOnlyTheNextPageShows() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonObject card = idCard(1);
        card.addProperty("required", "0");
        Dynamic.product(server, "P800", "车贷", "", list(page("m1", "借款人信息", card, field(2, "name", "姓名", "text")),
            page("m2", "借款信息", field(3, "amount", "金额", "text"))));
        final DynamicOrderActivity a = open("P800", "");
        ((EditText) row(a, 0, 1).findViewById(R.id.fieldNameValue)).setText("张三");
        next(a, 0);
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        // The first page is hidden rather than removed, and only page 1 shows.
        assertTrue("the first page is hidden", a.fragments.get(0).isHidden());
    }

    /** A read-only car type selector with the one option 新车; choosing it applies the target. */
    static JsonObject newCarTypeApplying(JsonObject target) {
        // The rule tests for value "1", the code of the only option, so confirming the dialog with
        // no scroll fires the target.
        JsonObject type = field(1, "loanType", "车辆类型", "selector");
        type.addProperty("readonly", "2");
        JsonObject options = new JsonObject();
        options.add("fieldValues", list(json("optionKey", "A", "optionCode", "1", "optionValue", "新车")));
        type.add("dataSource", list(options));
        JsonObject rule = json("relation", "and");
        rule.add("multiIn", list(json("relativeFieldKey", "loanType", "operator", "eq", "value", "1")));
        rule.add("target", list(target));
        type.add("relativeImpactCondition", list(rule));
        return type;
    }

    @Test
    public void theBackOfAnIdCardLeftWithOneSideByARuleCanStillBeUploaded() throws Exception {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        // The dataSrc target replaces the idCard's options with the front side only.
        JsonObject target = json("relativeFieldKey", "idCard", "type", "dataSrc"), side = new JsonObject(), out = new JsonObject();
        side.add("fieldValues", list(json("optionKey", "IMAGE_IDCARD")));
        out.add("dataSource", list(side));
        target.add("out", out);
        JsonObject type = newCarTypeApplying(target);
        Dynamic.product(server, "P950", "车贷", "", list(page("m1", "借款人信息", type, idCard(2)),
            page("m2", "借款信息", field(3, "amount", "金额", "text"))));
        final DynamicOrderActivity a = open("P950", "");
        row(a, 0, 0).findViewById(R.id.fieldNameValue).performClick();
        // Confirming with the wheel untouched picks 新车 and fires the rule.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // Called only for its layout pass, so the card row is redrawn with its one side before the
        // back is picked.
        row(a, 0, 1);
        pick(a, DynamicOrderFragment.pickBackRequest, "");
        // With no front, the value is # followed by the back's key.
        TestServer.await("the back side", () -> a.fragments.get(0).getPageConfig().getFields().get(1).getFieldValue().matches("#.+"));
    }

    @Test
    public void aPageWhoseIdCardHasOnlyItsFrontSideStillOpens() {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonObject card = field(1, "idCard", "身份证", "IDcardOCR"), side = new JsonObject();
        side.add("fieldValues", list(json("optionKey", "IMAGE_IDCARD")));
        card.add("dataSource", list(side));
        Dynamic.product(server, "P960", "车贷", "", list(page("m1", "借款人信息", card)));
        open("P960", "");
    }

    @Test
    public void theIdCardKeepsItsTwoPicturesWhenThePageIsRedrawn() throws Exception {
        StubServer server = TestServer.start();
        Session.login(server, 2);
        JsonObject target = json("relativeFieldKey", "idCard", "type", "style");
        target.add("out", json("visible", "1"));
        JsonObject type = newCarTypeApplying(target);
        JsonObject card = idCard(2);
        // The check rule demands a non-empty value, so a card whose pictures were lost would block
        // next.
        card.add("checkRule", list(json("regexp", ".+", "message", "请上传身份证")));
        Dynamic.product(server, "P900", "车贷", "", list(page("m1", "借款人信息", type, card),
            page("m2", "借款信息", field(3, "amount", "金额", "text"))));
        final DynamicOrderActivity a = open("P900", "");
        // Field 1 is the idCard, read straight from the page's config.
        final java.util.function.Supplier<String> value = () -> a.fragments.get(0).getPageConfig().getFields().get(1).getFieldValue();
        pick(a, DynamicOrderFragment.pickFrontRequest, "");
        TestServer.await("the front side", () -> value.get() != null);
        pick(a, DynamicOrderFragment.pickBackRequest, "");
        TestServer.await("the back side", () -> !value.get().endsWith("#"));

        // Choosing 新车 again fires the style rule, which redraws the page after both sides were
        // uploaded.
        row(a, 0, 0).findViewById(R.id.fieldNameValue).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        // Lays the rows out again before next, so the redrawn card row is bound.
        row(a, 0, 1);
        next(a, 0);
        TestServer.await("the second page", () -> row(a, 1, 0) != null);
        String[] pictures = Dynamic.order(server, a.fragments.get(1).getPageConfig().getOrderId()).values.get("idCard").split("#");
        // Both pictures are still in the submitted value after the redraw.
        assertEquals(2, pictures.length);
        assertTrue(server.uploads.containsKey(pictures[0]) && server.uploads.containsKey(pictures[1]));
    }
}
