/*
 * Empties the app's cache folder through one shared instance: clear recursively tries to delete
 * each file and subfolder under the cache directory, but keeps the directory itself.
 */
package com.garnera.ddt.util;

import com.garnera.ddt.AppContext;

import java.io.File;

/**
 * The app's cache folder (downloads, temporary images).
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** Deletes everything in the cache folder. */
    public void clear() {
        deleteChildren(AppContext.getContext().getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptied first, since File.delete fails on a non-empty folder; for a plain file,
            // listFiles gives null, which ends the recursion.
            deleteChildren(child);
            child.delete();
        }
    }
}
