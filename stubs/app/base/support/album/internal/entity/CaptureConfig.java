// Stand-in for the capture strategy of the image picker library (Zhihu Matisse) that Album is:
// where a photo taken from the picker would be stored (public or private, FileProvider authority).
package app.base.support.album.internal.entity;

/**
 * 拍照存储配置
 */
public class CaptureConfig {
    public final boolean isPublic;
    public final String authority;

    /**
     * Album ignores captureStrategy, so nothing reads these values and no photo is taken or
     * stored, unlike Matisse's capture strategy.
     */
    public CaptureConfig(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
