/*
 * Checks picture upload screens against the stub server. Pictures are picked into a grid,
 * uploaded, handed back to the calling screen as an activity result, and saved with a draft
 * section. Each test logs in, empties Hawk, saves a draft and reaches the upload screen through
 * the screen that starts it, building the started activity from the captured intent. A saved
 * section is then read back from the stub server's draft record, and its picture list is checked
 * by key. The last test instead reopens the upload screen with the same intent to see its picture
 * restored.
 */
package com.garnera.ddt.cyd;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.SerializableMap;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.draft.view.CompanyInfoActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.CreditInfoActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.DraftBoxActivity;
import com.garnera.ddt.ui.cheyidai.draft.view.MultiImageUploadActivity;
import com.garnera.ddt.ui.cheyidai.examine.activity.PicUploadActivity;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.CarLoan;
import server.StubServer;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image upload screens (here the credit authorisation's pictures of a draft). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class ImageUploadTest {

    @Test
    public void pickedPicturesAreUploadedHandedBackAndSavedWithTheSection() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        // loadDraftData is called before the credit screen is built. That screen then passes the
        // saved draft's id on to the upload screen, as asserted below.
        String draftId = Cyd.saveDraft("孙八", "110101198505054321");
        DraftBoxActivity.loadDraftData();

        CreditInfoActivity credit = Robolectric.buildActivity(CreditInfoActivity.class).setup().get();
        Cyd.tap(credit, R.id.credit_authorization);
        // Robolectric does not launch the started screen. It is built here from the captured
        // intent, and the same intent is used to deliver its result back.
        Intent started = shadowOf(credit).getNextStartedActivity();
        assertEquals(draftId, started.getStringExtra("draftId"));
        MultiImageUploadActivity upload = Robolectric.buildActivity(MultiImageUploadActivity.class, started).setup().get();

        // The last cell adds pictures.
        GridView grid = (GridView) upload.findViewById(R.id.gv_datum);
        shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 1);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(upload, Cyd.picture("auth", "signed authorisation"));
        // Success needs both the upload toast and the count label reading one uploaded picture.
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        assertEquals("已上传1张", ((TextView) upload.findViewById(R.id.tv_uploaded_count)).getText().toString());
        Cyd.tap(upload, R.id.save_images);
        // Saving finishes the upload screen with a result.
        assertTrue(upload.isFinishing());
        // receiveResult hands the upload screen's code and intent to the credit screen, which must
        // then mark the authorisation as uploaded.
        shadowOf(credit).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertEquals("已上传", ((TextView) credit.findViewById(R.id.credit_authorization_text)).getText().toString());

        // Next step saves the credit section to the server without blocking, hence the wait for
        // the creditInfo key.
        Cyd.tap(credit, R.id.next_step);
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(draftId));
        TestServer.await("the credit save", () -> draft.sections.containsKey("creditInfo"));
        // The authorisation's pictures are stored in pathMap under the key 201_21, one array entry
        // per picture.
        JsonArray pictures = draft.sections.get("creditInfo").getAsJsonObject("pathMap").getAsJsonArray("201_21");
        assertEquals(1, pictures.size());
        // The stored url must end in a name the stub server received as an upload: for …/x/abc.jpg
        // the part after the last slash, abc.jpg, is looked up.
        String url = pictures.get(0).getAsJsonObject().get("url").getAsString();
        assertTrue(server.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void theCreditReportUploadedOnTheWorkPageIsSavedWithTheCreditSection() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        String draftId = Cyd.saveDraft("钱七", "110101198505051234");
        DraftBoxActivity.loadDraftData();

        // The work page is built with no intent and opens the same multi-image upload screen for
        // the credit report.
        CompanyInfoActivity work = Robolectric.buildActivity(CompanyInfoActivity.class).setup().get();
        Cyd.tap(work, R.id.credit_report);
        Intent started = shadowOf(work).getNextStartedActivity();
        MultiImageUploadActivity upload = Robolectric.buildActivity(MultiImageUploadActivity.class, started).setup().get();
        GridView grid = (GridView) upload.findViewById(R.id.gv_datum);
        shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 1);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(upload, Cyd.picture("report", "bank credit report"));
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        Cyd.tap(upload, R.id.save_images);
        shadowOf(work).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        // Saving the work page is asynchronous, so the test waits for the page to finish.
        Cyd.tap(work, R.id.draft_save);
        TestServer.await("the work save", work::isFinishing);

        // A fresh credit screen, never handed the report directly, must still save it under
        // pathMap key 201_6 with the credit section.
        CreditInfoActivity credit = Robolectric.buildActivity(CreditInfoActivity.class).setup().get();
        Cyd.tap(credit, R.id.next_step);
        CarLoan.Record draft = CarLoan.of(server).drafts.get(Integer.parseInt(draftId));
        TestServer.await("the credit save", () -> draft.sections.containsKey("creditInfo"));
        assertEquals(1, draft.sections.get("creditInfo").getAsJsonObject("pathMap").getAsJsonArray("201_6").size());
    }

    @Test
    public void anAuditPictureSavedIntoTheCacheComesBackWithItsUploadRecord() {
        StubServer server = TestServer.start();
        Cyd.login(server);
        Hawk.deleteAll();
        // The cache handed to the upload screen holds only the draft id.
        SerializableMap cache = new SerializableMap();
        cache.setMap(new HashMap<>());
        cache.getMap().put("draftId", Cyd.saveDraft("周九", "110101198505056789"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicUploadActivity.class)
            .putExtra("title", "车辆登记证").putExtra("tempCache", cache);

        PicUploadActivity upload = Robolectric.buildActivity(PicUploadActivity.class, intent).setup().get();
        GridView grid = (GridView) upload.findViewById(R.id.gv_datum);
        shadowOf(grid).performItemClick(grid.getAdapter().getCount() - 1);
        int shown = ShadowToast.shownToastCount();
        Cyd.pickPicture(upload, Cyd.photo("register", "registration certificate"));
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        // The title bar's right button saves the pictures, and the screen finishes after saving,
        // so the test waits for that.
        Cyd.tap(upload, R.id.title_right_custom);
        TestServer.await("the save", upload::isFinishing);

        // Built again from the same intent, the grid has two cells, the saved picture and the add
        // cell, and the label counts one upload.
        PicUploadActivity again = Robolectric.buildActivity(PicUploadActivity.class, intent).setup().get();
        assertEquals(2, ((GridView) again.findViewById(R.id.gv_datum)).getAdapter().getCount());
        assertEquals("已上传1张", TestServer.text(again, R.id.tv_uploaded_count));
    }
}
