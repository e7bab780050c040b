/*
 * Resolves a Uri to a filesystem path: file and scheme-less Uris give their path directly, content
 * Uris are looked up in the MediaStore _data column, and every other case yields null.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FileUriUtils {

    private FileUriUtils() {
    }

    /**
     * file:// 直接取路径，content:// 查询 _data 列；取不到返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A scheme-less Uri, such as one parsed from "/sdcard/a.jpg", is treated as a plain file
        // path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Schemes like http get null, since only content Uris can be queried.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the early return inside.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider has no _data column, which becomes
                // null instead of an exception.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
