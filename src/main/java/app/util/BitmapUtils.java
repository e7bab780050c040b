/*
 * Turns a Base64 string, optionally a data URI, into a Bitmap, returning null instead of throwing
 * on empty or malformed input.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 解码 base64 图片（可带 data:image/...;base64, 前缀）；失败返回 null
     */
    public static Bitmap decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Only data URIs are stripped, up to and including the first comma, e.g.
        // "data:image/png;base64,XYZ" becomes "XYZ"; a plain Base64 string passes through
        // unchanged.
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad padding, which is caught below;
            // bytes that decode but are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
