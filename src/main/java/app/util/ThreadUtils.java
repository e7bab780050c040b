/*
 * Runs work on a shared background pool or on the main thread through a main-looper Handler, and
 * checks which thread the caller is on.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts threads on demand and reuses idle ones, so the number of concurrent
     * tasks is not capped.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        // Compares the calling thread's Looper with the main Looper; threads without a Looper get
        // null, which never matches.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * 已在主线程时立即执行
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns; from any other
        // thread it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
