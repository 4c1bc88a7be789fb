package com.garnera.ddt.orders;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import server.Orders;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 of issue 7: the "good news" poster of a confirmed order, with its QR code and shared. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderShareTest {

    @Test
    public void thePosterShowsTheLoanWithAQrCodeAndIsSharedToWeChat() {
        StubServer server = TestServer.start();
        StubServer.User u = Manager.login(server);
        Manager.products(server);
        JsonObject order = Orders.put(server, u.phone, "201", "冯五", "13811114444", "70000", "36", "5");
        order.add("bank", new JsonObject());

        OrderCommitDetailActivity detail = OrderDetailTest.open(order);
        TextView commit = (TextView) detail.findViewById(R.id.loan_commit);
        TestServer.await("the details", () -> "分享喜报".equals(commit.getText().toString()));
        commit.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        OrderShareActivity poster = Robolectric.buildActivity(OrderShareActivity.class, next).setup().visible().get();
        assertEquals("恭喜【冯五】，为客户成功贷款", ((TextView) poster.findViewById(R.id.order_share_detail)).getText().toString());
        assertEquals("70000", ((TextView) poster.findViewById(R.id.order_share_money)).getText().toString());
        assertEquals("车易贷", ((TextView) poster.findViewById(R.id.order_share_type)).getText().toString());
        assertEquals("36期", ((TextView) poster.findViewById(R.id.order_share_period)).getText().toString());
        assertEquals(View.VISIBLE, poster.findViewById(R.id.order_share_qr).getVisibility());

        // Saving to the album is not run here: MediaStore.insertImage decodes the file with
        // ImageDecoder, which Robolectric's legacy graphics lack (native graphics have no Linux Arm build).
        int toasts = ShadowToast.shownToastCount();
        poster.findViewById(R.id.order_share_wechat).performClick();
        assertEquals("正在打开微信，请稍后", TestServer.toastAfter(toasts));
    }
}
