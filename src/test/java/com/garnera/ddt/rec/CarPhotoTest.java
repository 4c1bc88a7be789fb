/*
 * A Robolectric test of the car photo screen for a 201 draft. picture writes a small one-colour
 * JPEG to the cache directory. The test clicks the first car slot and returns that file to the
 * picker request. It then checks the success toast and the newest media record on the stub server.
 * Pressing next must hand back one image in the result intent, whose URL matches the stored
 * record.
 */
package com.garnera.ddt.rec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;
import com.garnera.ddt.ui.recordmodule.view.CheYiDaiCarPhotoActivity;
import com.google.gson.JsonObject;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.CarLoan;
import server.StubServer;

import static com.garnera.ddt.rec.OrderForm201Test.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Car photos for the order are uploaded and handed back to the vehicle page. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class CarPhotoTest {

    /**
     * Writes a 40x30 JPEG at quality 90 under the given name in the app's cache directory and
     * returns the file; an existing file of that name is overwritten.
     */
    static File picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void aPickedCarPhotoIsUploadedToTheDraftAndHandedBack() throws Exception {
        StubServer server = TestServer.start();
        OrderForm201Test.manager(server);
        // A draft saved through ConfirmOrderTest gives the draft id the photo screen is started
        // with.
        String draftId = ConfirmOrderTest.draft("京B54321").getCustomerInfo().getId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CheYiDaiCarPhotoActivity.class)
            .putExtra("draftId", draftId).putExtra("prodType", "201");
        CheYiDaiCarPhotoActivity a = Robolectric.buildActivity(CheYiDaiCarPhotoActivity.class, i).setup().get();
        ShadowActivity sa = shadowOf(a);

        click(a.findViewById(R.id.car0), R.id.iv_car);
        // The picker is started for a result, and its intent is kept so the answer can be matched
        // to that request.
        Intent pick = sa.getNextStartedActivityForResult().intent;
        ImageFile photo = new ImageFile();
        photo.setPath(picture("front.jpg").getPath());
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(photo);
        int shown = ShadowToast.shownToastCount();
        // The picked file goes back under ResultPickImage as an ImageFile with only its path set.
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
        assertEquals("上传成功！", TestServer.toastAfter(shown));
        // The last media entry is the one this upload added, since the test uploads nothing else.
        JsonObject stored = CarLoan.of(server).media.get(CarLoan.of(server).media.size() - 1);
        assertEquals(draftId, stored.get("draftId").getAsString());
        assertEquals("1", stored.get("subType").getAsString());
        assertEquals("9", stored.get("type").getAsString());

        click(a.getWindow().getDecorView(), R.id.tv_next);
        // The photos are read back from the screen's result intent.
        Intent result = sa.getResultIntent();
        ArrayList<ImageBaseBean> handed = result.getParcelableArrayListExtra("upload_car_photo");
        assertEquals(1, handed.size());
        // The handed-back image must point at the URL the stub stored for the upload.
        assertEquals(stored.get("url").getAsString(), handed.get(0).getUrl());
    }
}
