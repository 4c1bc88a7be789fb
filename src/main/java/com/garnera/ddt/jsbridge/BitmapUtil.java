package com.garnera.ddt.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.garnera.ddt.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Image helpers for uploads: decoding photos at a bounded size, JPEG compression under a size
 * cap in kilobytes, Base64, and saving into the gallery.
 */
public class BitmapUtil {

    /** Longest side a photo is decoded at. */
    private static final int MAX_SIDE = 1280;

    /** e.g. "img_20240307_101500.jpg" */
    public static String createImageName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    public static Bitmap decodeFile(String path) {
        return decodeSampledBitmap(path);
    }

    public static Bitmap getBitmap(String path) {
        return decodeSampledBitmap(path);
    }

    /** Decodes the file scaled down by powers of two until its longest side fits MAX_SIDE. */
    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** JPEG bytes, the quality lowered in steps of 10 until they fit maxKb (or quality 10). */
    public static byte[] compressToBytes(Bitmap bitmap, float maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024f > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static Bitmap compressToMaxKb(Bitmap bitmap, float maxKb) {
        byte[] bytes = compressToBytes(bitmap, maxKb);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Base64 (no line breaks) of the JPEG bytes. */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Writes the bitmap as name + ".jpg" into the image folder and tells the media scanner.
     * Returns the file path, or null when it could not be written.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) {
        File file = new File(FileUtil.getDirectory("/image"), name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
