/*
 * Clears the image cache on a background thread, measures the image cache directory, and formats a
 * byte count as a size string with a unit.
 */
package app.base;

import android.content.Context;

import app.image.ImageCacheManager;
import app.util.FileUtils;
import app.util.ThreadUtils;

import java.math.BigDecimal;

/**
 * Cache Utils
 */
public class CacheUtils {

    /**
     * CacheUtils 类构造方法
     */
    private CacheUtils() {
    }

    /**
     * 清理缓存
     */
    public static void clearCache(final Context context) {
        // Returns before clearing finishes, so a size read right after may still show the old
        // value.
        ThreadUtils.runInBackground(() -> ImageCacheManager.clearCache(context));
    }

    /**
     * 获取图片缓存大小
     */
    public static long getImageCacheSize(final Context context) {
        String imagePath = FileUtils.getCacheDirPath(context, ImageCacheManager.CACHE_DIR_NAME);
        return FileUtils.getDirSize(imagePath);
    }
    
    /**
     * 字节数转成对应的{B, K, M, G, T}组成的格式化字符串
     */
    public static String formatSize(double sizeBytes) {
        // Divides by 1024 until the value is below 1024 and picks that unit. Below 1024 bytes the
        // raw double is printed, e.g. 512 gives "512.0B". Example: 1536 becomes 1.5 and then
        // "1.50KB"; 5,242,880 becomes 5.0 after two divisions and then "5.00MB".
        if (sizeBytes < 1024) {
            return sizeBytes + "B";
        }
        sizeBytes /= 1024;
        if (sizeBytes < 1024) {
            // Double.toString keeps the decimal digits as printed, so HALF_UP rounding acts on
            // those digits.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeBytes));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "KB";
        }
        sizeBytes /= 1024;
        if (sizeBytes < 1024) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeBytes));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "MB";
        }
        sizeBytes /= 1024;
        if (sizeBytes < 1024) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(sizeBytes));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString() + "GB";
        }
        sizeBytes /= 1024;
        // No larger unit exists: 1024 TB or more is still shown in TB.
        BigDecimal bigDecimal = new BigDecimal(sizeBytes);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString() + "TB";
    }
}
