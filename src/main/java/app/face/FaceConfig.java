/*
 * Compile-time build constants for the face module; DEBUG_MODE being false keeps FaceVerifier's
 * SDK logging off.
 */
package app.face;

/**
 * <h3>文件名：</h3>FaceConfig.java
 *
 * <h3>描述：</h3>
 * 人脸验证模块构建配置
 *
 */
public final class FaceConfig {

    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.pelnetro.isports.third.face";

    public static final boolean DEBUG_MODE = false;
}
