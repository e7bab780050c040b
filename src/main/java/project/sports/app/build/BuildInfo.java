/*
 * Compile-time constants for a release build with debugging turned off.
 */
package project.sports.app.build;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.pelnetro.isports.lbs";
    public static final String BUILD_TYPE = "release";
}
