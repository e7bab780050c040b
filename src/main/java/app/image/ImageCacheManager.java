/*
 * Points Glide's disk cache at a 250 MiB LRU directory under the app cache, once, on the first
 * getGlide. ImageLoader and clearCache both go through getGlide, so the setting is in place before
 * any load.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import app.util.FileUtils;
import app.util.ThreadUtils;

/**
 * 图片缓存：Glide 的磁盘缓存放在缓存目录下的 app_image_cache 中
 */
public final class ImageCacheManager {

    public static final String CACHE_DIR_NAME = "app_image_cache";
    private static final long CACHE_SIZE = 250L * 1024 * 1024;
    private static boolean initialized;

    private ImageCacheManager() {
    }

    /**
     * 取得 Glide；第一次调用时把磁盘缓存设到 app_image_cache
     */
    public static synchronized Glide getGlide(Context context) {
        // The application context is used when present, so Glide is set up against the application
        // rather than an Activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!initialized) {
            // The flag is set before trying, so with a null path Glide keeps its defaults and
            // setup is not retried.
            initialized = true;
            String path = FileUtils.getCacheDirPath(appContext, CACHE_DIR_NAME);
            if (path != null) {
                Glide.init(appContext, new GlideBuilder().setDiskCache(new DiskLruCacheFactory(path, CACHE_SIZE)));
            }
        }
        return Glide.get(appContext);
    }

    /**
     * 清空图片磁盘与内存缓存；需在后台线程调用
     */
    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        final Glide glide = getGlide(context);
        // clearDiskCache must run off the main thread while clearMemory must run on it, hence the
        // hop for the last step.
        glide.clearDiskCache();
        FileUtils.clearDir(FileUtils.getCacheDirPath(context, CACHE_DIR_NAME));
        ThreadUtils.runOnMainThread(glide::clearMemory);
    }
}
