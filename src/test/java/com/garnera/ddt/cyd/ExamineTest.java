/*
 * Drives the formal loan application screen under Robolectric against a stub server, checking what
 * the server stores and which toasts the screen shows. Each test logs in and starts
 * ExamineActivity in one of two ways: fresh, with an ID card picture recognised, or with a whole
 * form placed in Hawk under examine_temp. It then works through the activity's fragments by index.
 * toPage and toConfirm tap each page's next button in order and wait for the page to leave or a
 * toast to appear, so a page refused by validation fails the test with its toast text.
 * OldPreAuditTest reuses filledForm and toConfirm, merging the form into its own cached
 * application.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.examine.activity.ExamineActivity;
import com.orhanobut.hawk.Hawk;

import android.support.v4.app.Fragment;

import com.garnera.ddt.ui.publicmodel.view.HomeActivity;
import com.garnera.ddt.widget.dialog.ComfirmDialog;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The formal application, its pages through confirm and apply; the visible page is saved as a draft while the draft box has room. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ExamineTest {

    /**
     * Clears all Hawk storage so no cached form is resumed. It starts the application with
     * startAuditTime in whole seconds, so 12345678 ms becomes 12345, then picks a front ID card
     * picture for the card slot and requires the recognition toast.
     */
    private static ExamineActivity startWithIdCard() {
        Hawk.deleteAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineActivity.class).putExtra("startAuditTime",
            String.valueOf(System.currentTimeMillis() / 1000));
        ExamineActivity a = Robolectric.buildActivity(ExamineActivity.class, intent).setup().get();
        Cyd.tap(a, R.id.iv_idf);
        // The toast count is taken before the pick, so toastAfter reads only a toast shown after
        // it.
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(a, Cyd.picture("front", "cardName=周九\ncardNo=440103198001011111\nsex=男\nbirthday=1980-01-01\nage=46"));
        assertEquals("解析成功", TestServer.toastAfter(shown));
        return a;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePersonalPageWithTheRecognisedIdCardIsSavedAsADraft() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        // Emptying the drafts makes the single draft saved below the first value the iterator
        // returns.
        CarLoan.of(server).drafts.clear();
        ExamineActivity a = startWithIdCard();
        // On the phone the page's lists have their rows' height: the term row shows.
        View basics = a.fragments.get(0).getView().findViewById(R.id.rcv_1);
        assertTrue(basics.getHeight() > 0 && Cyd.withText(basics, "申请期数") != null);
        int shown = ShadowToast.shownToastCount();
        // The title bar's right button saves the visible page as a draft; success is the toast
        // 保存成功.
        Cyd.tap(a, R.id.title_right_custom);
        assertEquals("保存成功", TestServer.toastAfter(shown));
        CarLoan.Record draft = CarLoan.of(server).drafts.values().iterator().next();
        assertEquals("周九", draft.sections.get("customerInfo").get("cardName").getAsString());
        // The server's numeric draft id must come back into formData as its decimal string.
        assertEquals(String.valueOf(draft.id), a.formData.get("draftId"));
    }

    /** The form as the app keeps it while it is filled in: every page's rows and pictures. */
    static Map<String, String> filledForm() {
        // Every picture entry below points at this one generated picture; one wraps it as a JSON
        // array with a single item of subType 1 whose path and url are both that picture.
        String pic = Cyd.picture("page", "photo");
        String one = "[{\"path\":\"" + pic + "\",\"subType\":1,\"url\":\"" + pic + "\"}]";
        Map<String, String> f = new HashMap<>();
        // Keys and values alternate and are read in pairs by the loop below; an odd length would
        // make rows[i + 1] throw ArrayIndexOutOfBoundsException.
        String[] rows = {"loanMoney", "10", "installment", "12期", "loanPurposes", "其他", "loanPurposesOther", "购车周转", "isChanganInsure", "否",
            "media-12", one, "cardFrontSuccess", "1", "cardName", "周九", "sex", "男", "age", "46", "birthday", "1980-01-01",
            "cardNo", "440103198001011119", "cardExpireDateShow", "2036-01-01", "cardAddr", "广东省广州市", "maritalStatus", "已婚",
            "address", "广东省广州市天河区", "mobileNo", "13800138000",
            "media-14", one, "carCardPlateNo", "粤A54321", "carCardRegDateStr", "2018-05-01", "carCardPublishDateStr", "2018-05-01",
            "carCardVin", "LSVAU2180E2654321", "carCardVen", "E12345", "carCardType", "小型轿车", "media-11", one,
            "media-2", one, "carBrand", "大众", "carSeries", "朗逸", "carOwnership", "本人", "carPurchaseDateStr", "2018-04-01",
            "car1stRegDateStr", "2018-05-01", "carPurchasePrice", "15", "carTimes", "0", "media-3", one,
            "media-21", one, "media-6", one,
            "relativeName", "周十", "relativePhone", "13800138001", "relativeWorkUnit", "广州某公司", "relativeKnown", "是"};
        for (int i = 0; i < rows.length; i += 2) {
            f.put(rows[i], rows[i + 1]);
        }
        // Builds twelve angle entries, subType 1 to 12, for media-9, and marks slots car0 to car11
        // as filled with carOKn set to true. For i = 0 no comma is written, so the text starts
        // [{"path":.
        StringBuilder angles = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            angles.append(i == 0 ? "" : ",").append("{\"path\":\"").append(pic).append("\",\"subType\":").append(i + 1).append("}");
            f.put("car" + i, pic);
            f.put("carOK" + i, "true");
        }
        f.put("media-9", angles.append("]").toString());
        return f;
    }

    /** Each page is shown as resumed and goes on with its own "next", which saves it to the server, up to the confirm page. */
    static void toConfirm(ExamineActivity a) {
        // The confirm page is fragment 5, so pages 0 to 4 are stepped through and page 5 is left
        // visible.
        toPage(a, 5);
    }

    /** As toConfirm, up to the given page. */
    static void toPage(ExamineActivity a, int last) {
        // Fragments are indexed in page order. Each one must be the visible page when its next
        // button is tapped, which holds only if every earlier step succeeded.
        for (int page = 0; page < last; page++) {
            Fragment shown = a.fragments.get(page);
            int toasts = ShadowToast.shownToastCount();
            Cyd.tap(shown.getView().findViewById(R.id.tv_next));
            // Waits until the page is gone or a new toast appears. A refusal shows a toast and
            // leaves the page visible.
            TestServer.await("page " + page + " saved", () -> !shown.isVisible() || ShadowToast.shownToastCount() > toasts);
            // When the page is still visible, the failure message carries the page number and the
            // toast it showed, for example 3: 请输入联系电话.
            assertEquals(page + ": " + (shown.isVisible() ? TestServer.toastAfter(toasts) : ""), false, shown.isVisible());
        }
    }

    @Test
    public void aFilledApplicationIsConfirmedAndApplied() {
        StubServer server = TestServer.start();
        String phone = Cyd.login(server);
        // Staff details are keyed by the logged-in phone; the confirm page must list the staff
        // number, which the row lookup below searches for.
        JsonObject staff = new JsonObject();
        staff.addProperty("staffNum", "S001");
        staff.addProperty("deptName", "广州分公司");
        staff.addProperty("deptId", "44");
        CarLoan.of(server).staff.put(phone, staff);
        // The store is emptied and given only the filled form, so the activity resumes this form
        // and no leftover cache.
        Hawk.deleteAll();
        Hawk.put("examine_temp", filledForm());
        ExamineActivity a = Robolectric.buildActivity(ExamineActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamineActivity.class)
            .putExtra("startAuditTime", String.valueOf(System.currentTimeMillis() / 1000))).setup().get();

        toConfirm(a);
        Fragment confirm = a.fragments.get(5);
        assertEquals(true, confirm.isVisible());
        Cyd.row(confirm.getView().findViewById(R.id.rcv_1), "S001");
        Cyd.tap(confirm.getView().findViewById(R.id.tv_submit));
        // Applying ends with a ComfirmDialog. By then the loan must be stored as applied under the
        // loanId the activity put in formData.
        TestServer.await("the application", () -> ShadowDialog.getLatestDialog() instanceof ComfirmDialog);
        CarLoan.Record loan = CarLoan.of(server).loans.get(Integer.parseInt(a.formData.get("loanId")));
        assertEquals(true, loan.applied);
        assertEquals("周九", loan.sections.get("customerInfo").get("cardName").getAsString());
        // Confirming the dialog must start HomeActivity.
        Cyd.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comfirm_btn));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Takes the staff entry out again, leaving the stub server's staff map as it was before
        // the test.
        CarLoan.of(server).staff.remove(phone);
    }

    /**
     * Same start as startWithIdCard, but the given form is the cached application and no picture
     * is picked.
     */
    private static ExamineActivity startWith(Map<String, String> form) {
        Hawk.deleteAll();
        Hawk.put("examine_temp", form);
        return Robolectric.buildActivity(ExamineActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamineActivity.class)
            .putExtra("startAuditTime", String.valueOf(System.currentTimeMillis() / 1000))).setup().get();
    }

    @Test
    public void aClearedOrMistypedKinsfolkPhoneIsRefused() {
        Cyd.login(TestServer.start());
        ExamineActivity a = startWith(filledForm());
        // Stops with page 3 visible, the page whose phone row is labelled 联系电话.
        toPage(a, 3);
        View kin = a.fragments.get(3).getView();
        EditText phone = (EditText) Cyd.row(kin.findViewById(R.id.rcv_1), "联系电话").findViewById(R.id.item_et);
        // An empty phone is refused with 请输入联系电话 before any save.
        phone.setText("");
        assertEquals("请输入联系电话", TestServer.toastOf(() -> Cyd.tap(kin.findViewById(R.id.tv_next))));
        // Ten digits are refused with the mobile format message.
        phone.setText("1380013800");
        assertEquals("移动电话格式不正确", TestServer.toastOf(() -> Cyd.tap(kin.findViewById(R.id.tv_next))));
    }

    @Test
    public void aSavedVideoIsShownWithTheCarPhotos() {
        Cyd.login(TestServer.start());
        Map<String, String> form = filledForm();
        // videoOk and a thumbnail make the form carry a saved video; every page must still pass
        // and the confirm page show.
        form.put("videoOk", "true");
        form.put("videothumbnail", Cyd.picture("thumb", "photo"));
        ExamineActivity a = startWith(form);
        toConfirm(a);
        assertEquals(true, a.fragments.get(5).isVisible());
    }

    @Test
    public void aFullDraftBoxRefusesTheSave() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        // Fills the box with twenty drafts whose card numbers differ in their last four digits,
        // 2000 to 2019.
        for (int i = 0; i < 20; i++) {
            Cyd.saveDraft("客户" + i, "44010319800101" + (2000 + i));
        }
        ExamineActivity a = startWithIdCard();
        int shown = ShadowToast.shownToastCount();
        // With those drafts stored, the save must be refused with 保存失败，草稿箱已满.
        Cyd.tap(a, R.id.title_right_custom);
        assertEquals("保存失败，草稿箱已满", TestServer.toastAfter(shown));
    }
}
