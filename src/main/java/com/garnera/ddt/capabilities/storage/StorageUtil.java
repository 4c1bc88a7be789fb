package com.garnera.ddt.capabilities.storage;

import android.content.Context;

import java.io.File;

/**
 * Storage root of the app and folder creation under it.
 */
public class StorageUtil {

    /** The app's external files dir, or its internal files dir when there is no external storage. */
    public static String getRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /** Creates the folder when missing and returns the path as given. */
    public static String ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
