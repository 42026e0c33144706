/*
 * Measures and empties the internal and external cache directories by walking them recursively.
 * The size is the sum of the file lengths in both trees, formatted with 1024-based units. Clearing
 * deletes every file and subdirectory under each root but keeps the roots.
 */
package com.dorronix.manmachine.sdk.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）的大小与清除。
 */
public class AppCacheUtils {

    public static String getTotalCacheSize1(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts a null root as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /** 删除缓存目录里的全部内容，目录本身保留 */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Children are deleted depth-first, so each subdirectory is already empty when its own
        // delete runs. A null root or a plain file has no children to delete, and failed deletes
        // are ignored.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    /** 例如 0 -> "0K"，1536 -> "1.50KB"，3145728 -> "3.00MB" */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes is reported as 0K; for example, 1000 bytes gives 0.98 KB,
        // which falls below 1.
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
