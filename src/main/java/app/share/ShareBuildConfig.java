/*
 * Compile-time constants naming the share module's package and a release build with debug off.
 */
package app.share;

public final class ShareBuildConfig {

    public static final String packageName = "com.pelnetro.isports.third.social";

    public static final String buildType = "release";

    public static final boolean DEBUG = false;

}
