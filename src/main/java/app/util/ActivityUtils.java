/*
 * Static helpers for launching and finishing activities. Every start path builds its Intent
 * through IntentUtils and ends in startIntent, or in startActivityForResult on an Activity or
 * Fragment, after quietly returning on a null caller. The container helpers pack a Fragment class
 * name, a title and optional params into extras for a host activity to read. isActivityFinishing
 * and getActivities let callers check activity state; the activity list itself is kept by
 * AppUtils.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 打开、关闭 Activity，以及打开 ContainerActivity 承载的 Fragment（extras：key_name 类名、key_title
 * 标题、key_params 参数）
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    // ---- 打开 Activity ----

    public static void startActivity(Context context, Class<?> cls) {
        // Flags 0 means only the NEW_TASK flag added for non-Activity contexts is applied.
        startActivity(context, cls, null, 0);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        startActivity(context, cls, extras, 0);
    }

    /**
     * 非 Activity 的 context 会加上 NEW_TASK
     */
    public static void startActivity(Context context, Class<?> cls, Bundle extras, int flags) {
        if (context == null) {
            return;
        }
        // The intent already carries NEW_TASK when the context is not an Activity, and startIntent
        // returns false instead of throwing when no activity matches.
        startIntent(context, IntentUtils.createIntentWithFlags(context, cls, extras, flags));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, requestCode, null);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle extras) {
        if (activity == null) {
            return;
        }
        // An Activity context means createIntent adds no NEW_TASK flag, which keeps the result
        // delivered to this activity.
        activity.startActivityForResult(IntentUtils.createIntent(activity, cls, extras), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        startActivityForResult(fragment, cls, requestCode, null);
    }

    public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode, Bundle extras) {
        // A Fragment that is not attached has no context, so the call is skipped instead of
        // failing on the Intent constructor.
        Context context = fragment == null ? null : fragment.getContext();
        if (context == null) {
            return;
        }
        fragment.startActivityForResult(IntentUtils.createIntent(context, cls, extras), requestCode);
    }

    // ---- ContainerActivity 承载的 Fragment ----

    public static Bundle containerExtras(Class<? extends Fragment> fragment, CharSequence title, Bundle params) {
        Bundle extras = new Bundle();
        // getName stores the fully qualified class name, e.g. "app.ui.SomeFragment", which the
        // container can instantiate by reflection.
        extras.putString("key_name", fragment.getName());
        extras.putCharSequence("key_title", title);
        // The key_params extra is simply absent when params is null, so the container must handle
        // a missing bundle.
        if (params != null) {
            extras.putBundle("key_params", params);
        }
        return extras;
    }

    public static void startContainerActivityWithArgs(Context context, Class<? extends Fragment> fragment,
                                                      Class<? extends Activity> container, CharSequence title, Bundle params) {
        startActivity(context, container, containerExtras(fragment, title, params), 0);
    }

    public static void startContainer(Context context, Class<? extends Fragment> fragment,
                                      Class<? extends Activity> container, CharSequence title) {
        startContainerActivityWithArgs(context, fragment, container, title, null);
    }

    public static void startContainerForResult(Fragment caller, Class<? extends Fragment> fragment,
                                               Class<? extends Activity> container, CharSequence title,
                                               Bundle params, int requestCode) {
        // The container class is the activity actually launched; the Fragment class travels only
        // as a name inside the extras.
        startActivityForResult(caller, container, requestCode, containerExtras(fragment, title, params));
    }

    public static void startContainerForResult(Activity caller, Class<? extends Fragment> fragment,
                                               Class<? extends Activity> container, CharSequence title,
                                               Bundle params, int requestCode) {
        startActivityForResult(caller, container, requestCode, containerExtras(fragment, title, params));
    }

    // ---- Intent ----

    /**
     * 解析 intent: 等 URI，解析失败返回 null
     */
    public static Intent parseIntent(String uri) {
        return IntentUtils.parseIntent(uri);
    }

    /**
     * Builds an ACTION_VIEW intent without starting it; pass it to startIntent so a missing
     * handler returns false.
     */
    public static Intent createViewIntent(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * 没有可处理的 Activity 时不抛出，返回 false
     */
    public static boolean startIntent(Context context, Intent intent) {
        // Returns false for a null context or intent, the same as when no activity can handle the
        // intent.
        if (context == null || intent == null) {
            return false;
        }
        // Starting from an Application or Service context requires NEW_TASK; Activity contexts are
        // left untouched.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---- 关闭与状态 ----

    public static void finishActivity(Activity activity) {
        // Skips activities that are already finishing, so calling this twice only finishes once.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * null、正在关闭或已销毁的 Activity 都算失效；非 Activity 的 context 不算
     */
    public static boolean isActivityFinishing(Context context) {
        if (context == null) {
            return true;
        }
        // An Activity counts as gone once it is finishing or destroyed; any other non-null
        // context, such as the Application, always counts as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * 当前存活的 Activity，最早打开的在前
     */
    public static List<Activity> getActivities() {
        // Returns AppUtils' copy, so finishing activities while iterating over the result does not
        // disturb the tracked list.
        return AppUtils.getActivities();
    }
}
