/*
 * Measures and deletes the app's storage directories. Size queries walk a tree with getFolderSize
 * and format the byte total with formatSize. Most clear methods end in deleteRecursively, which
 * removes a whole tree including its root; clearDatabase and clearPath work differently. External
 * cache is touched only when external storage reports MEDIA_MOUNTED, and clearAppData runs the
 * single clear steps in a fixed sequence before deleting any extra paths.
 */
package com.cytadex.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Helper for clearing all cache
 *
 */
public class CacheUtils {
    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // Internal cache is counted first; external cache is added only while mounted, so the
        // total can drop when that storage is unavailable.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除缓存目录
     *
     * @param context 上下文
     */
    public static void clearAllCache(Context context) {
        // Deletes the cache directory itself along with its contents, not just the files inside.
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 清除APP所有数据
     *
     * @param context
     * @param filepath
     */
    public static void clearAppData(Context context, String... filepath) {
        // The boolean from each deletion is ignored, so a failure in one area does not stop the
        // later steps.
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);
        // filepath is null only when a caller passes null explicitly; calling with no extra paths
        // gives an empty array and the loop does nothing.
        if (filepath == null) {
            return;
        }
        for (String filePath : filepath) {
            deletePath(filePath);
        }
    }


    /**
     * 获取指定文件夹内所有文件大小的和, 格式化后返回
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    public static String getFormattedSize(File file) throws Exception {
        return formatSize(getFolderSize(file));
    }

    /**
     * Clear the application's internal cache
     *
     * @param context 上下文
     */
    public static void clearInternalCache(Context context) {
        deleteRecursively((context.getCacheDir()));
    }

    /**
     * Clear application's databases.
     *
     * @param context 上下文
     */
    public static void clearDatabases(Context context) {
        // databases and shared_prefs are the standard subfolders of the app data directory where
        // Android keeps SQLite files and SharedPreferences.
        deleteRecursively(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    /**
     * Clear Application's shared preferences.
     *
     * @param context 上下文
     */
    public static void clearSharedPrefs(Context context) {
        deleteRecursively(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /**
     * Clear an Application's specific database instance if the database
     * instance is private for the application making this request.
     *
     * @param context   上下文
     * @param dirDbName 数据库名称
     */
    public static void clearDatabase(Context context, String dirDbName) {
        context.deleteDatabase(dirDbName);
    }

    /**
     * Clear application's file directory
     *
     * @param context 上下文
     */
    public static void clearFiles(Context context) {
        deleteRecursively((context.getFilesDir()));
    }

    /**
     * Clear the external cache files.
     *
     * @param context 上下文
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively((context.getExternalCacheDir()));
        }
    }

    /**
     * 清除指定文件
     *
     * @param filePath 文件路径
     */
    public static void deletePath(String filePath) {
        deleteRecursively(new File(filePath));
    }

    /**
     * Deletes depth first, because File.delete removes only empty directories. It returns false at
     * the first child that fails, leaving the remaining siblings and the parent in place; a plain
     * file skips the loop and is deleted directly, and null yields false.
     */
    private static boolean deleteRecursively(File directory) {
        if (directory != null && directory.isDirectory()) {
            for (String child : directory.list()) {
                if (!deleteRecursively(new File(directory, child)))
                    return false;
            }
        }
        // The directory is now empty so delete it
        return directory != null && directory.delete();
    }

    /**
     * 获取指定文件夹大小
     *
     * @param f 文件
     * @return 返回大小
     * @throws Exception
     */
    public static long getFolderSize(File f) throws Exception {
        // Sums file lengths recursively. If f is a plain file, listFiles returns null and the
        // resulting exception is caught and logged, so the method returns the size counted so far,
        // 0 in that case.
        long size = 0;
        try {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件或文件夹里的内容
     *
     * @param path         路径
     * @param ignoreFolder 是否同时删除该文件或(已清空的)文件夹本身
     */
    public static void clearPath(String path, boolean ignoreFolder) {
        // Children are always cleared with true, so everything below path is removed; ignoreFolder
        // decides only whether the root goes too, and a directory is deleted only once empty, so
        // one undeletable child keeps each of its ancestors.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            File rootDir = new File(path);
            if (rootDir.isDirectory()) {
                File[] files = rootDir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    clearPath(files[i].getAbsolutePath(), true);
                }
            }
            if (ignoreFolder) {
                if (!rootDir.isDirectory()) {
                    rootDir.delete();
                } else {
                    if (rootDir.listFiles().length == 0) {
                        rootDir.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 格式化文件大小
     *
     * @param byteSize 大小
     * @return 以B，KB，MB, GB, TB 表示的文件大小
     */
    public static String formatSize(double byteSize) {
        // Divides by 1024 per step and stops at the first unit whose quotient is below 1. For 1536
        // bytes ktemp is 1.5 and mtemp is below 1, giving 1.50KB; 500 bytes stays in bytes and
        // prints as 500.0Byte because a double is appended.
        double kPer = 1024;
        double ktemp = byteSize / kPer;
        if (ktemp < 1) {
            return new StringBuilder().append(byteSize).append("Byte").toString();
        }
        double mtemp = ktemp / kPer;
        if (mtemp < 1) {
            // Double.toString first gives BigDecimal the short decimal text, then HALF_UP rounds
            // to two places.
            return new StringBuilder().append(new BigDecimal(Double.toString(ktemp))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).append("KB").toString();
        }
        double gtemp = mtemp / kPer;
        if (gtemp < 1) {
            return new StringBuilder().append(new BigDecimal(Double.toString(mtemp))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).append("MB").toString();
        }
        double ttemp = gtemp / kPer;
        if (ttemp < 1) {
            return new StringBuilder().append(new BigDecimal(Double.toString(gtemp))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).append("GB").toString();
        }
        // This branch builds the BigDecimal from the double itself, so rounding applies to its
        // exact binary value.
        return new StringBuilder().append(new BigDecimal(ttemp)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()).append("TB").toString();
    }
}
