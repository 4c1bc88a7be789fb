package com.garnera.ddt.cust;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerDetailsActivity;
import com.garnera.ddt.util.AppUtils;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A manager put straight into the server and logged in on this phone; the customer screens' steps. */
final class Cust {

    private Cust() {
    }

    static StubServer.User login(StubServer server) {
        TestServer.clicksOn();
        StubServer.User u = TestServer.user(server, 2);
        AppUtils.getInstance().saveToken(server.newToken(u));
        return u;
    }

    /** The row view at the position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens a customer's details. The tabs' fragments are made at the first layout, which a device
     * does long before the server answers; here the loopback server is quicker. So the screen opens
     * without a session first (refused with the server's message), then retries with it.
     */
    static CustomerDetailsActivity open(long id) {
        String token = AppUtils.getInstance().getToken();
        AppUtils.getInstance().clearToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("customerId", id);
        int shown = ShadowToast.shownToastCount();
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class, intent).setup().get();
        assertEquals("登录已失效，请重新登录", TestServer.toastAfter(shown));
        AppUtils.getInstance().saveToken(token);
        details.retry();
        return details;
    }

    /** Opens the customer's details, then the form of a section of the details tab. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T form(long id, int section) throws ClassNotFoundException {
        final CustomerDetailsActivity details = open(id);
        TestServer.await("the details", () -> details.optionsText != null);
        details.findViewById(section).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Answers the image picker the screen just opened with the file. */
    static void pick(Activity screen, File file) {
        ImageFile image = new ImageFile();
        image.setPath(file.getPath());
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(image);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
            new Intent().putParcelableArrayListExtra("ResultPickImage", picked));
    }

    /** Saves the form and waits until it closes. */
    static void save(final Activity form) {
        form.findViewById(com.garnera.ddt.R.id.customer_save).performClick();
        TestServer.await("the saved form", form::isFinishing);
    }
}
