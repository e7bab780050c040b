/*
 * Builds explicit Intents with optional extras and flags, and parses intent-scheme URIs.
 * ActivityUtils uses createIntent and createIntentWithFlags for its start helpers, while
 * startActivity here goes back through ActivityUtils.startIntent so errors are swallowed the same
 * way.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URISyntaxException;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent createIntent(Context context, Class<?> cls, Bundle extras) {
        return createIntentWithFlags(context, cls, extras, 0);
    }

    /**
     * 非 Activity 的 context 会加上 NEW_TASK
     */
    public static Intent createIntentWithFlags(Context context, Class<?> cls, Bundle extras, int flags) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            // putExtras copies the bundle's entries into the intent's own extras.
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            // E.g. an Application context with flags 0 ends up with flags NEW_TASK, because
            // starting an activity outside an Activity context requires it.
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        // With flags still 0 (Activity context, no extra flags), addFlags is skipped.
        if (flags != 0) {
            intent.addFlags(flags);
        }
        return intent;
    }

    /**
     * 解析 intent:// 等 URI，为空或格式错误返回 null
     */
    public static Intent parseIntent(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            // URI_INTENT_SCHEME parses Android "intent:" URIs, including their component and
            // extras sections; other URIs are turned into view intents carrying that data.
            return Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean startActivity(Activity activity, Intent intent) {
        // Returns false instead of throwing when nothing can handle the intent.
        return ActivityUtils.startIntent(activity, intent);
    }
}
