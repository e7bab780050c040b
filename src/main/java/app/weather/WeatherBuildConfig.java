/*
 * Compile-time constants naming the weather module's package and a release build with debug off.
 */
package app.weather;

public final class WeatherBuildConfig {

    public static final String packageName = "com.pelnetro.isports.third.weather";

    public static final String buildType = "release";

    public static final boolean DEBUG = false;
}
