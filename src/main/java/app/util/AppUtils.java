/*
 * Process-wide holder of the Application and the list of live activities. init must run before
 * getContext, getInstance or any activity is tracked: it registers lifecycle callbacks that add an
 * activity when it is created and remove it when it is destroyed, so the list stays in creation
 * order. Until init runs, the getters return null and the list stays empty.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 持有应用上下文，并记录当前存活的 Activity（最早打开的在前）
 */
public final class AppUtils {

    /**
     * Stays null until init runs; ScreenUtils checks for this null to fall back to system
     * resources.
     */
    private static Application application;
    /**
     * Only the lifecycle callbacks change this list, and callers get copies through getActivities.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();

    private AppUtils() {
    }

    /**
     * 在 Application.onCreate 中调用；同一个 Application 只登记一次
     */
    public static void init(@NonNull Application app) {
        // Identity check: calling init again with the same Application does nothing, so the
        // callbacks are not registered twice.
        if (application == app) {
            return;
        }
        application = app;
        // Cleared when a different Application is given, so activities tracked under the earlier
        // one are dropped.
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Appended at creation, so the oldest living activity is first and the newest is
                // last.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removed only on destroy; an activity that is finishing but not yet destroyed is
                // still in the list.
                activities.remove(activity);
            }
        });
    }

    public static Application getInstance() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * 当前存活的 Activity 的副本，可在遍历时 finish
     */
    public static List<Activity> getActivities() {
        // A fresh ArrayList on each call, so callers can iterate and finish activities without
        // changing the tracked LinkedList.
        return new ArrayList<>(activities);
    }
}
