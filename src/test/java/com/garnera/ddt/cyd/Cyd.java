package com.garnera.ddt.cyd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.RequestCallback;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.garnera.ddt.server.TestServer;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.activity.Car300Activity;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.pickerutil.picker.DatePickerDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the car loan tests: a logged-in manager, and the city, car and date pickers as a user works them. */
final class Cyd {

    private Cyd() {
    }

    /** Puts a manager into the server, with a session the app holds; answers the phone. */
    static String login(StubServer server) {
        StubServer.User u = TestServer.user(server, 2);
        AppUtils.getInstance().saveToken(server.newToken(u));
        return u.phone;
    }

    /** Saves a new 201 draft's personal section through the app's draft request; answers the draft id. */
    static String saveDraft(String name, String cardNo) {
        final Map<String, String> params = new HashMap<>();
        params.put("draftId", "examine_draft");
        params.put("cardName", name);
        params.put("cardNo", cardNo);
        final String[] id = new String[1];
        DraftRequest.getInstance().savePersonalDraft("test", params, new RequestCallback<UploadPersonalInfoToSerBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailure(String message, int errorCode) {
                fail(message);
            }

            @Override
            public void onSuccessful(UploadPersonalInfoToSerBean data) {
                id[0] = data.getData();
            }
        });
        TestServer.await("the draft", () -> id[0] != null);
        return id[0];
    }

    /** A picture file as the camera leaves it; the OCR stand-in reads its "name=value" lines. */
    static String picture(String name, String text) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return f.getPath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A photographed card: a picture with its "name=value" lines printed as a QR code, which survives the app's re-encoding. */
    static String photo(String name, String text) {
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 400; y++) {
                    img.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
            ImageIO.write(img, "png", f);
            return f.getPath();
        } catch (IOException | WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the image picker the activity started (the file picker stand-in) with the picture. */
    static void pickPicture(Activity activity, String path) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickActivity.class.getName(), started.getComponent().getClassName());
        ImageFile file = new ImageFile();
        file.setPath(path);
        file.setName(new File(path).getName());
        ArrayList<ImageFile> files = new ArrayList<>();
        files.add(file);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", files));
    }

    /** Taps a view as a user does: ButterKnife takes one tap per frame, so a frame's time passes first. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        v.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view that opens the city selector, then the province and the city by name. */
    static void pickCity(Activity activity, int opener, String province, String city) {
        tap(activity, opener);
        chooseCity(province, city);
    }

    /** Chooses the province and the city by name in the city selector on screen. */
    static void chooseCity(String province, String city) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        clickRow(list, province);
        clickRow(list, city);
    }

    /** Taps the view that opens the date picker and confirms the date it shows (today). */
    static void pickToday(Activity activity, int opener) {
        pickDate(activity, opener, 0);
    }

    /** Taps the view that opens the date picker, turns it back the given years from today and confirms. */
    static void pickDate(Activity activity, int opener, int yearsAgo) {
        tap(activity, opener);
        confirmDate(yearsAgo);
    }

    /** Turns the date picker on screen back the given years from today and confirms. */
    static void confirmDate(int yearsAgo) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -yearsAgo);
        dialog.setDate(c.getTime());
        tap(dialog.findViewById(R.id.done));
    }

    /** Runs the car picker the activity started (Car300Activity) by brand, series and model name, and hands its result back. */
    static void pickCar(Activity activity, String brand, String series, String model) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Car300Activity.class.getName(), started.getComponent().getClassName());
        Car300Activity picker = Robolectric.buildActivity(Car300Activity.class, started).setup().get();
        tapItem(picker, R.id.rcv_1, brand);
        tapItem(picker, R.id.rcv_2, series);
        tapItem(picker, R.id.rcv_3, model);
        assertEquals(true, picker.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the row of a list (RecyclerView) that shows the text. */
    static void tapItem(Activity activity, int list, String text) {
        View row = withText(row(activity, list, text), text);
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** The row of a list (RecyclerView) that shows the text, scrolling to each row in turn (rows may fill the screen). */
    static View row(Activity activity, int list, final String text) {
        return row(activity.findViewById(list), text);
    }

    /** Waits (bounded) until a row shows the text: rows may come with a later answer. */
    static View row(View holder, final String text) {
        final RecyclerView rv = holder instanceof RecyclerView ? (RecyclerView) holder : find(holder, RecyclerView.class);
        final View[] found = new View[1];
        TestServer.await("the row " + text, () -> (found[0] = scan(rv, text)) != null);
        return found[0];
    }

    private static View scan(RecyclerView rv, String text) {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            for (int c = 0; c < rv.getChildCount(); c++) {
                if (withText(rv.getChildAt(c), text) != null) {
                    return rv.getChildAt(c);
                }
            }
        }
        return null;
    }

    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no row " + text);
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id that is not inside the given list (whose rows may reuse the id). */
    static View outside(View v, View list, int id) {
        if (v == list) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outside(((ViewGroup) v).getChildAt(i), list, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
