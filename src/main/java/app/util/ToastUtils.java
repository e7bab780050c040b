/*
 * Shows short toasts from a resource id or from text, and hands the display itself to the main
 * thread through ThreadUtils.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToastResource(int resId) {
        // Resolves the text through the app resources, then goes through the same context and
        // empty-text checks as direct text.
        showToastText(ScreenUtils.getAppResources().getText(resId));
    }

    /**
     * 空文本不提示；可在任意线程调用
     */
    public static void showToastText(CharSequence text) {
        final Context context = AppUtils.getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runOnMainThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
