/*
 * Boots the app under Robolectric with native graphics and checks the launch path: the application
 * class, the launcher named in the manifest, and the guide screen. The test then stores a borrower
 * role and a token, turns to the guide's third page, picks the manager role and taps through. It
 * expects the role to be stored, the token cleared and a deep-link intent to the home screen that
 * resolves to an activity. The show helper prints the visible texts and writes a PNG of the
 * window, and collect walks the view tree for it.
 */
package com.garnera.ddt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.ui.publicmodel.view.GuideActivity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.SharedPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program starts as on a device: the Application, then the manifest's launcher activity. The
 * README's start command runs this test; it prints the first screen's visible texts and writes a
 * PNG of its window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnTheGuideAndItsLastPageSetsTheUserType() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        // The launch intent must name the guide activity, so the manifest's launcher is checked
        // rather than assumed.
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views exist before
        // show draws them.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        show(guide);

        // Starting from a different role and an existing token lets the later asserts see both
        // change.
        SharedPrefsStore.getInstance(guide).setUserType(GuideActivity.TYPE_BORROWER);
        AppUtils.getInstance().saveToken("old-token");
        ((ViewPager) guide.findViewById(R.id.viewpage)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_manager).performClick();
        guide.findViewById(R.id.guide_experience).performClick();

        assertEquals(GuideActivity.TYPE_MANAGER, SharedPrefsStore.getInstance(guide).getUserType());
        assertTrue("a change of role clears the token", AppUtils.isBlank(AppUtils.getInstance().getToken()));
        Intent next = shadowOf(guide).getNextStartedActivity();
        // The next activity is matched by its data string, and resolveActivity then checks that an
        // activity in the manifest accepts that intent.
        assertEquals("xl://nxhd:8888/ui.HomeActivity?", next.getDataString());
        assertNotNull(guide.getPackageManager().resolveActivity(next, 0));
    }

    /** Prints the visible texts and writes the window as a PNG. */
    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + ") shows:" + texts);
        // A window that was never measured has size 0, and Bitmap.createBitmap rejects a zero
        // size, so each side is at least 1.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/start-screen.png");
        // Creates the target folder if it is missing, so the file stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Window written to " + out.getAbsolutePath());
    }

    private static void collect(View v, StringBuilder out) {
        // Hidden views and their whole subtrees are skipped, since isShown is false below any
        // hidden parent.
        if (!v.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels are listed; images only add an [image]
        // marker.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("\n  ").append(((TextView) v).getText());
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            out.append("\n  [image]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
