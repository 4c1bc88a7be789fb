/*
 * Robolectric tests of an order's share poster. The first test puts an order on the stub server
 * and opens its detail. It follows the share button into the poster screen, checks the loan fields
 * and the QR view, then checks the toast raised by the WeChat share button. The second builds the
 * poster with no intent and no server. It catches the album save through the shadow content
 * resolver and decodes the saved JPEG to compare its height with the poster view. Toasts are read
 * with the count-before pattern of TestServer.toastAfter.
 */
package com.garnera.ddt.orders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderCommitDetailActivity;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderShareActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The "good news" poster of a confirmed order, with its QR code, shared to WeChat and saved to the album. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderShareTest {

    @Test
    public void thePosterShowsTheLoanWithAQrCodeAndIsSharedToWeChat() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "冯五", "13811114444", "70000", "36", "5");
        // The order object is changed in place with an empty bank entry before the detail screen
        // opens it.
        order.add("bank", new JsonObject());

        OrderCommitDetailActivity detail = OrderDetailTest.open(order);
        TextView commit = (TextView) detail.findViewById(R.id.loan_commit);
        // The button text is polled because the details fill in after the screen is built; this
        // label is the one that leads to the poster.
        TestServer.await("the details", () -> "分享喜报".equals(commit.getText().toString()));
        commit.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // visible() attaches the poster to a window so its views are laid out before they are
        // read.
        OrderShareActivity poster = Robolectric.buildActivity(OrderShareActivity.class, next).setup().visible().get();
        assertEquals("恭喜【冯五】，为客户成功贷款", ((TextView) poster.findViewById(R.id.order_share_detail)).getText().toString());
        assertEquals("70000", ((TextView) poster.findViewById(R.id.order_share_money)).getText().toString());
        assertEquals("车易贷", ((TextView) poster.findViewById(R.id.order_share_type)).getText().toString());
        // The period given to Orders.put as "36" is shown with the 期 suffix appended.
        assertEquals("36期", ((TextView) poster.findViewById(R.id.order_share_period)).getText().toString());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.order_share_qr).getVisibility());

        int toasts = ShadowToast.shownToastCount();
        poster.findViewById(R.id.order_share_wechat).performClick();
        assertEquals("正在打开微信，请稍后", TestServer.toastAfter(toasts));
    }

    /** Native graphics (MediaStore.insertImage decodes the saved file); no server, so the shared sandbox keeps its own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePosterIsSavedToTheAlbum() {
        // TestServer.clicksOn is the only setup here, and the poster is built without an intent.
        TestServer.clicksOn();
        OrderShareActivity poster = Robolectric.buildActivity(OrderShareActivity.class).setup().visible().get();
        // The album (MediaStore) has no provider here: the image it is given is caught as a stream.
        ShadowContentResolver album = shadowOf(poster.getContentResolver());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The stream is registered at row 1 under external images, the URI the shadow resolver
        // gives the first insert, so the written JPEG lands in this buffer.
        album.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), jpeg);
        int toasts = ShadowToast.shownToastCount();
        poster.findViewById(R.id.order_share_album).performClick();
        assertEquals("图片已保存！", TestServer.toastAfter(toasts));
        // A MediaStore save is checked in two steps: the insert carries the display name, and the
        // later update clears IS_PENDING to publish the image.
        assertEquals("title", album.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertEquals(0, (int) album.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.Images.Media.IS_PENDING));
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        // The decoded height matching the share view's laid-out height shows the whole view was
        // drawn into the saved image.
        assertEquals(poster.findViewById(R.id.share_view).getHeight(), saved.getHeight());
    }
}
