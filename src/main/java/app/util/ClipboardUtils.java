/*
 * Copies text to the system clipboard as a plain-text clip, doing nothing for a null context, null
 * text or a missing clipboard service.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // The clip label is null, so only the text itself is stored.
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
