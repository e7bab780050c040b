// Stand-in for the MimeType of the image picker library (Zhihu Matisse) that the album picker
// (app.base.support.album.Album) is: the picker library is not served here.
package com.pelnetro.support.album;

import java.util.EnumSet;
import java.util.Set;

/**
 * 可选的媒体类型
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    /**
     * The stub lists image types only; Matisse's MimeType also lists video types.
     */
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
