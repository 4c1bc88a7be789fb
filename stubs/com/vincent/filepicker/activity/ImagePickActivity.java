/*
 * Stand-in for vincent MultiType-FilePicker (not served): picks images through the system
 * picker, copies each to the app's cache and returns them as ImageFile list "ResultPickImage".
 * Extras "MaxNumber" (most images) and "IsNeedCamera" are read as by the library.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickActivity extends Activity {
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    private static final int REQUEST_SYSTEM_PICK = 1;

    private int maxNumber;

    /** Opens the picker for at most maxNumber images; the result comes back under requestCode. */
    public static void start(Activity activity, int maxNumber, int mode, boolean needFolderList,
                             boolean takenAutoSelected, boolean needCamera, int requestCode) {
        activity.startActivityForResult(intent(activity, maxNumber, needCamera), requestCode);
    }

    public static void start(Fragment fragment, int maxNumber, int mode, boolean needFolderList,
                             boolean takenAutoSelected, boolean needCamera, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity(), maxNumber, needCamera), requestCode);
    }

    private static Intent intent(Activity activity, int maxNumber, boolean needCamera) {
        return new Intent(activity, ImagePickActivity.class)
                .putExtra(MAX_NUMBER, maxNumber)
                .putExtra(IS_NEED_CAMERA, needCamera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = Math.max(1, getIntent().getIntExtra(MAX_NUMBER, 9));
        // Hands the choice to the system content picker, unlike the library, which shows its own
        // grid of images with folders and an optional camera cell; IS_NEED_CAMERA is put in the
        // intent but never read here.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNumber > 1);
            startActivityForResult(Intent.createChooser(pick, null), REQUEST_SYSTEM_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            if (files.size() >= maxNumber) break;
            File file = copy(uri);
            if (file == null) continue;
            ImageFile image = new ImageFile();
            image.setName(file.getName());
            image.setPath(file.getAbsolutePath());
            image.setSize(file.length());
            files.add(image);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PICK_IMAGE, files));
        finish();
    }

    /** Copies a picked image to the cache as a .jpg file; a file: uri is used in place. */
    private File copy(Uri uri) {
        // The returned paths point at copies in the cache or at the given file: path, where the
        // library gives each image's own path from the media store.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) return new File(uri.getPath());
        File dir = new File(getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) return null;
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
        }
    }
}
