package com.lm.yuandou.manager;

import android.content.Context;

import java.io.File;

/**
 * Measures and empties the app's caches (internal cache folder and external cache folder).
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        return DataCleanManager.getTotalCacheSize(context);
    }

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
