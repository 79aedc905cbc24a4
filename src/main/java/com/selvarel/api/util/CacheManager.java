/*
 * Measures and empties the internal and external cache folders of the given Context.
 * computeCacheSize and clearCache both walk the two folders from cacheDirs recursively, and
 * getCacheSizeText turns the byte total into a label with 1024-based units.
 */
package com.selvarel.api.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class CacheManager {

    private final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    private File[] cacheDirs() {
        // getExternalCacheDir can return null when external storage is unavailable, so sizeOf and
        // clearCache both skip a null entry.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /**
     * Total size in bytes of the files in the cache folders.
     */
    public long computeCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return size;
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public void clearCache() {
        for (File dir : cacheDirs()) {
            if (dir != null && dir.isDirectory()) {
                File[] children = dir.listFiles();
                if (children != null) {
                    for (File child : children) {
                        delete(child);
                    }
                }
            }
        }
    }

    /**
     * The cache size for display, e.g. "0B", "512.00KB", "1.50MB".
     */
    public String getCacheSizeText() {
        double size = computeCacheSize();
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = -1;
        // For example, 1,572,864 bytes divides once to 1536 KB, which is still at least 1024, so
        // it divides again to 1.50MB. The loop stops at GB even for sizes beyond 1024 GB.
        do {
            size /= 1024;
            unit++;
        } while (size >= 1024 && unit < units.length - 1);
        return String.format(Locale.getDefault(), "%.2f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, so a file is deleted directly. A folder is
        // emptied first, because File.delete removes only empty folders.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
