package com.garnera.ddt.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garnera.ddt.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App file locations: the H5 bundle root (the app's files dir, where wx2.zip is unpacked) and
 * folders for downloads and saved images.
 */
public class FileUtil {

    /** The folder that holds the unpacked wx2 pages. */
    public static String getRootPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getAppRootPath(Context context) {
        return getRootPath(context);
    }

    public static String getH5RootDir(Context context) {
        return getRootPath(context);
    }

    /**
     * A folder under the app's external files dir (internal files dir when there is no external
     * storage), created when missing.
     */
    public static File getDirectory(String name) {
        Context context = AppContext.getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Path of a file in the app's cache dir. */
    public static String getFilePath(String fileName) {
        return new File(AppContext.getContext().getCacheDir(), fileName).getAbsolutePath();
    }

    /** Copies source to target and tells the media scanner about the new file. */
    public static void copyFile(Context context, File source, File target) throws IOException {
        save(new FileInputStream(source), target);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
    }

    /** Writes what the stream holds to target, then closes the stream. */
    public static void save(InputStream in, File target) throws IOException {
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
