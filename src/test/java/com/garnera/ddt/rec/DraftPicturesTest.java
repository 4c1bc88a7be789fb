/*
 * Exercises the picture screens of a 203 draft: the multi-image upload screen for one document
 * type and the four-slot car photo screen. Each test creates a draft through
 * ConfirmOrderTest.draft and opens the screen on that draftId. It simulates the image picker by
 * answering the screen's last started activity with a ResultPickImage list built by pictures. It
 * then checks the upload toast, the media rows the server stored and the ImageBaseBean list the
 * screen returns under uploadImage when saved.
 */
package com.garnera.ddt.rec;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.echedai.draft.view.EdraftCarPhotoActivity;
import com.garnera.ddt.ui.echedai.draft.view.EdraftPicUploadActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Several images of one document type, and car photos, uploaded to a 203 draft. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class DraftPicturesTest {

    /**
     * Builds picker results from files made by CarPhotoTest.picture, one ImageFile per name in
     * argument order, each carrying that name and its file's path. With no names the list is
     * empty.
     */
    static ArrayList<ImageFile> pictures(String... names) throws Exception {
        ArrayList<ImageFile> out = new ArrayList<>();
        for (String n : names) {
            ImageFile f = new ImageFile();
            f.setName(n);
            f.setPath(CarPhotoTest.picture(n).getPath());
            out.add(f);
        }
        return out;
    }

    @Test
    public void severalImagesOfOneDocumentTypeAreUploadedAndHandedBack() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        // The draft's id is taken from its customerInfo section.
        String draftId = ConfirmOrderTest.draft("闽D12121", "203").getCustomerInfo().getId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EdraftPicUploadActivity.class)
            .putExtra("draftId", draftId).putExtra("imageType", "17").putExtra("title", "社保/公积金明细");
        // Setup shows the document-type chooser dialog at once, so getLatestDialog below returns
        // it without any click.
        EdraftPicUploadActivity a = Robolectric.buildActivity(EdraftPicUploadActivity.class, i).setup().get();
        // The document type first: social security (1) or housing fund (2) statements.
        android.view.View chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.RadioButton) chooser.findViewById(R.id.rb_datum2)).setChecked(true);
        click(chooser, R.id.tv_confirm);
        // Choosing the second option relabels the type text. The images handed back at the end
        // carry subType 2 from this choice.
        assertEquals("公积金明细照片", ((TextView) a.findViewById(R.id.select_type_text)).getText().toString());
        GridView grid = a.findViewById(R.id.gv_datum);
        // Tapping the grid's last cell starts the picker. In the second test the empty grid has
        // only that cell, at index 0.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        int shown = ShadowToast.shownToastCount();
        // Both pictures arrive in one picker result and produce a single success toast; the
        // counter label then reports two uploads.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().putParcelableArrayListExtra("ResultPickImage", pictures("s1.jpg", "s2.jpg")));
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        assertEquals("已上传2张", ((TextView) a.findViewById(R.id.tv_uploaded_count)).getText().toString());
        // Counts stored media rows that match both this draft and image type 17, so rows from
        // other drafts or types are not counted.
        int stored = 0;
        for (com.google.gson.JsonObject m : CarLoan.of(server).media) {
            stored += draftId.equals(m.get("draftId").getAsString()) && "17".equals(m.get("type").getAsString()) ? 1 : 0;
        }
        assertEquals(2, stored);

        // Saving puts the uploaded images into the result intent, each tagged with product 203 and
        // the chosen subtype.
        click(a.getWindow().getDecorView(), R.id.save_images);
        ArrayList<ImageBaseBean> handed = shadowOf(a).getResultIntent().getParcelableArrayListExtra("uploadImage");
        assertEquals(2, handed.size());
        assertEquals("203", handed.get(0).getProdType());
        assertEquals(2, handed.get(1).getSubType());
    }

    @Test
    public void anUploadedImageShowsInTheGridAndTheBackKeyLeaves() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        String draftId = ConfirmOrderTest.draft("闽D56565", "203").getCustomerInfo().getId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EdraftPicUploadActivity.class)
            .putExtra("draftId", draftId).putExtra("imageType", "18").putExtra("title", "银行流水");
        EdraftPicUploadActivity a = Robolectric.buildActivity(EdraftPicUploadActivity.class, i).setup().get();
        GridView grid = a.findViewById(R.id.gv_datum);
        grid.performItemClick(null, 0, 0);
        int shown = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().putParcelableArrayListExtra("ResultPickImage", pictures("b1.jpg")));
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        // One uploaded image plus the cell that opens the picker gives two grid items.
        assertEquals(2, grid.getAdapter().getCount());
        // The back key finishes the screen directly, with no dialog in between.
        a.onBackPressed();
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void fourCarPhotosAreUploadedOneASlot() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        String draftId = ConfirmOrderTest.draft("闽D34343", "203").getCustomerInfo().getId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EdraftCarPhotoActivity.class).putExtra("draftId", draftId);
        EdraftCarPhotoActivity a = Robolectric.buildActivity(EdraftCarPhotoActivity.class, i).setup().get();
        // Each slot view holds its own iv_car image. click searches inside the slot's view, so
        // each tap hits that slot and not the first iv_car in the window.
        int[] slots = {R.id.car1, R.id.car2, R.id.car3, R.id.car4};
        for (int slot : slots) {
            // Each slot gets its own pick-and-upload round; the slot's resource id only keeps the
            // file names apart.
            click(a.findViewById(slot), R.id.iv_car);
            int shown = ShadowToast.shownToastCount();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickImage", pictures("car" + slot + ".jpg")));
            assertEquals("上传成功！", TestServer.toastAfter(shown));
        }
        // After all four uploads the save returns four images, all of type 9. The HashSet proves
        // their subtypes differ, one per slot.
        click(a.getWindow().getDecorView(), R.id.draft_save);
        ArrayList<ImageBaseBean> handed = shadowOf(a).getResultIntent().getParcelableArrayListExtra("uploadImage");
        assertEquals(4, handed.size());
        java.util.Set<Integer> subTypes = new java.util.HashSet<>();
        for (ImageBaseBean b : handed) {
            assertEquals("9", b.getType());
            subTypes.add(b.getSubType());
        }
        assertEquals(4, subTypes.size());
    }
}
