/*
 * Exercises the validators, money formatters, option cache and network callbacks as black boxes,
 * each test feeding fixed inputs and asserting exact results. Robolectric supplies the Android
 * pieces: the application context whose shared preferences back SharedPrefsStore, and a main
 * looper that must be idled before callbacks posted to it are seen. The last test runs a real JDK
 * HttpServer on a free local port, polls until its handler records the request method, and stops
 * the server in a finally block.
 */
package com.garnera.ddt.util;

import android.content.Context;
import android.os.Looper;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback.NetworkService;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.OkgoUtil;
import com.garnera.ddt.server.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: ID-card, phone and plate checks, money conversions, cached options, keyed OkGo callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void idCardChecksumDecidesTheLastCharacter() {
        // The first 17 digits, weighted 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2, sum to 167, and 167
        // mod 11 = 2, which the ID check table maps to X; the lowercase x must pass too.
        assertTrue(CommonUtils.isValidIdCard("11010519491231002X"));
        assertTrue(CommonUtils.isValidIdCard("11010519491231002x"));
        // The same body ending in 1 must fail, as must 16 characters, a letter other than X at the
        // end, and an X among the digits.
        assertFalse(CommonUtils.isValidIdCard("110105194912310021"));
        assertFalse(CommonUtils.isValidIdCard("1101051949123100"));
        assertFalse(CommonUtils.isValidIdCard("11010519491231002A"));
        assertFalse(CommonUtils.isValidIdCard("1101051949X2310021"));
    }

    @Test
    public void phonesAreClassifiedByCarrierAndLength() {
        // The expected codes go by prefix and form: 138, 186 and 189 give 1 to 3, a 120 prefix
        // gives 4, and the 14-character +86 form gives 5.
        assertEquals(1, CommonUtils.classifyPhoneNumber("13800138000"));
        assertEquals(2, CommonUtils.classifyPhoneNumber("18600000000"));
        assertEquals(3, CommonUtils.classifyPhoneNumber("18900000000"));
        assertEquals(4, CommonUtils.classifyPhoneNumber("12000000000"));
        assertEquals(5, CommonUtils.classifyPhoneNumber("+8613800138000"));
        assertTrue(CommonUtils.isValidPlateOrPhone("13800138000"));
        assertFalse(CommonUtils.isValidPlateOrPhone("12000000000"));
    }

    @Test
    public void platesNeedRegionLetterAndFiveMore() {
        assertTrue(CommonUtils.isValidPlateNumber("京A12345"));
        assertTrue(CommonUtils.isValidPlateNumber("粤B1234学"));
        // The letter after the region character must be uppercase, and four trailing characters
        // are one too few.
        assertFalse(CommonUtils.isValidPlateNumber("京a12345"));
        assertFalse(CommonUtils.isValidPlateNumber("京A1234"));
    }

    @Test
    public void indexOfStringComparesText() {
        String[] names = {"a", "本人", "配偶"};
        // new String gives a distinct object, so a match shows the lookup compares contents, not
        // references; an absent name yields 0, not -1.
        assertEquals(2, CommonUtils.indexOfString(names, new String("配偶")));
        assertEquals(0, CommonUtils.indexOfString(names, "none"));
    }

    @Test
    public void moneyIsConvertedBetweenYuanAndCents() {
        // 1.2345 yuan is 123.45 cents, expected as 123.5; toCentsInt drops the fraction of 123.9,
        // toYuanString divides by 100 to 0.012345 kept to three places, and formatMoney rounds to
        // two.
        assertEquals("123.5", MoneyUtils.toCentsString("1.2345"));
        assertEquals("0", MoneyUtils.toCentsString("0.00"));
        assertEquals("", MoneyUtils.toCentsString(" "));
        assertEquals("123", MoneyUtils.toCentsInt("1.239"));
        assertEquals("0.012", MoneyUtils.toYuanString("1.2345"));
        assertEquals("1234.57", CommonUtils.formatMoney(1234.567));
    }

    @Test
    public void cachedOptionsExpireAfterADay() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsStore store = SharedPrefsStore.getInstance(context);
        assertNull(store.getOptions());
        store.saveOptions("{\"a\":1}");
        assertEquals("{\"a\":1}", store.getOptions());
        // Writing the seconds-based timeStamp one second past EXPIRE_SECONDS straight into the
        // preferences file backdates the entry; commit makes it visible before getOptions reads
        // again.
        long dayAndASecondAgo = System.currentTimeMillis() / 1000 - SharedPrefsStore.EXPIRE_SECONDS - 1;
        context.getSharedPreferences(SharedPrefsStore.OPTIONS_PREFS, Context.MODE_PRIVATE).edit()
            .putLong("timeStamp", dayAndASecondAgo).commit();
        assertNull(store.getOptions());
    }

    @Test
    public void aKeyedOkGoRequestStillReachesItsListener() {
        final StringBuilder calls = new StringBuilder();
        // The error path is driven directly with a null call and response; the listener must hear
        // failure then completed, and never success.
        new OkgoUtil.ResponseCallback<>(new HttpCallback<ModelBean>() {
            protected void onSuccessful(ModelBean result) { calls.append("success "); }
            protected void onFailure(String message, int errorCode) { calls.append("failure "); }
            protected void onCompleted() { calls.append("completed"); }
        }, ModelBean.class, "orders").onError(null, null, new java.io.IOException("refused"));
        // Robolectric holds main-looper tasks until idled, so any callback posted there runs here
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failure completed", calls.toString());
    }

    @Test
    public void headAsksTheServerWithHeadNotDelete() throws Exception {
        // A one-slot array lets the handler lambda report the method it saw.
        final String[] method = {null};
        // Port 0 asks for a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method[0] = exchange.getRequestMethod();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            new NetworkService().head("http://127.0.0.1:" + server.getAddress().getPort() + "/news", "news", new HttpCallback<ModelBean>() {
                protected void onSuccessful(ModelBean result) { }
                protected void onFailure(String message, int errorCode) { }
                protected void onCompleted() { }
            }, ModelBean.class);
            TestServer.await("the request", () -> method[0] != null);
            assertEquals("HEAD", method[0]);
        } finally {
            server.stop(0);
        }
    }
}
