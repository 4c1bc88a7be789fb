/*
 * Checks the order-information screen as Navigator.openOrderInfoModify starts it. A bare Activity
 * is the caller, and the intent it records builds the screen. The test reads the title and opens
 * the help dialog from the title bar's right button. It checks that the dialog's message begins
 * with the return-reason text, dismisses the dialog and presses back.
 */
package com.garnera.ddt.orders;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.publicmodel.view.commitOrder.OrderInfoModifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen for changing an order's information, as the app has it: a
 * title, the help with the return reason, and back. (Nothing in it loads or sends the order yet.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = TestServer.OWN_SANDBOX)
public class OrderInfoModifyTest {

    @Test
    public void theScreenOpensShowsTheReturnReasonHelpAndGoesBack() {
        Manager.login(TestServer.start());
        // Any activity can start the screen, and a bare one needs no app setup of its own.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openOrderInfoModify(from);
        OrderInfoModifyActivity screen = Robolectric.buildActivity(OrderInfoModifyActivity.class,
            shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("资料修改", ((TextView) screen.findViewById(R.id.title_text_custom)).getText().toString());
        // The title bar's right button opens the help dialog.
        screen.findViewById(R.id.title_right_custom).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) help.findViewById(R.id.custom_dialog_message)).getText().toString().startsWith("退回原因"));
        help.findViewById(R.id.custom_dialog_positive).performClick();
        screen.onBackPressed();
        // isFinishing shows that back closed the screen.
        assertTrue(screen.isFinishing());
    }
}
