package com.garnera.ddt.server;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.garnera.ddt.R;
import com.garnera.ddt.capabilities.network.OkHttpUtil;
import com.garnera.ddt.constants.ApiUrls;
import com.lzy.okgo.OkGo;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server's replacement (stubs/server), started once on a free loopback port and shared by the
 * tests; the setting ddt.baseUrl points the app at it. ApiUrls builds its addresses when it loads,
 * so start() must come before anything touches ApiUrls in the Robolectric sandbox: tests that use
 * the server carry {@code @Config(instrumentedPackages = TestServer.OWN_SANDBOX)}, which gives them
 * a sandbox of their own (the named package holds no class; only the sandbox key differs).
 */
public final class TestServer {

    public static final String OWN_SANDBOX = "com.garnera.ddt.server.sandbox";

    private static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger();

    private TestServer() {
    }

    public static synchronized StubServer start() {
        clicksOn();
        if (server == null) {
            try {
                StubServer s = new StubServer();
                System.setProperty("ddt.baseUrl", "http://127.0.0.1:" + s.start(0));
                server = s;
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!ApiUrls.login.startsWith(System.getProperty("ddt.baseUrl") + "/")) {
            throw new IllegalStateException("ApiUrls loaded before TestServer.start(): " + ApiUrls.login);
        }
        settle();
        return server;
    }

    /**
     * ButterKnife's click listeners ignore clicks until a main-looper task set going by the last
     * one has run; a test that ended right after a click leaves that task dropped, and the flag off
     * for every later test of the sandbox. Each test starts with clicks on.
     */
    public static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls that an earlier test of the sandbox left going answer on the main looper, which the
     * sandbox keeps: they finish and their answers run now, before this test counts toasts or
     * dialogs, and not in the middle of it.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (running(OkGo.getInstance().getOkHttpClient()) + running(appClient()) > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OkHttpClient appClient() {
        try {
            java.lang.reflect.Field client = OkHttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            return (OkHttpClient) client.get(OkHttpUtil.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int running(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /** A phone number no other test has used on this server. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** A user put straight into the server's store: a new phone (also its name), password "secret88", a uid of its own. */
    public static StubServer.User user(StubServer server, int userType) {
        StubServer.User u = new StubServer.User();
        u.phone = newPhone();
        u.password = "secret88";
        u.userType = userType;
        u.userName = u.phone;
        u.source = "0";
        u.uid = 10000 + Integer.parseInt(u.phone.substring(3));
        server.users.put(u.phone, u);
        return u;
    }

    /** The text of the TextView of that id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the toast the action shows. */
    public static String toastOf(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        return toastAfter(shown);
    }

    /** Runs the main looper (where the app's network answers arrive) until the condition holds; 10 s at most. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** Waits for a toast after the given count of shown toasts and answers its text (the app's CustomToast). */
    public static String toastAfter(final int shown) {
        await("a toast", () -> ShadowToast.shownToastCount() > shown);
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_custom_msg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
