/*
 * Filesystem helpers for cache folders, measuring sizes, and deleting files or emptying
 * directories. The size and delete helpers walk directories recursively, and they treat unreadable
 * directories (where listFiles returns null) as having no children.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 缓存目录下的子目录（优先外部缓存），不存在时创建；建不出来返回 null
     */
    public static String getCacheDirPath(Context context, String name) {
        if (context == null) {
            return null;
        }
        // External cache comes first; internal cache is used when external storage is unavailable
        // and getExternalCacheDir returns null.
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        if (root == null) {
            return null;
        }
        File dir = new File(root, name);
        // mkdirs also creates missing parents; null means the directory could not be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /**
     * 目录（或文件）占用的字节数，不存在为 0
     */
    public static long getDirSize(String path) {
        // An empty or null path is 0 bytes rather than an error.
        return TextUtils.isEmpty(path) ? 0 : getSize(new File(path));
    }

    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Adds up the file lengths of the whole tree, e.g. a folder holding files of 10
                // and 20 bytes plus a subfolder with a 5-byte file totals 35; a directory's own
                // entry adds nothing.
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteFile(String path) {
        // The result reflects only whether the top-level file or directory was removed at the end.
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    /**
     * 清空目录内容，目录本身保留
     */
    public static void clearDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is removed recursively and individual failures are ignored, so some
                // entries may remain.
                delete(child);
            }
        }
    }

    private static boolean delete(File file) {
        // Children go first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
