/*
 * Fixed constants for a non-debug release build: application id, channel, version code and name,
 * and an update tier.
 */
package app.config;

public final class AppConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.example.app";
  public static final String buildType = "release";
  public static final String channel = "MH_005";
  public static final int versionCode = 111;
  public static final String versionName = "1.1.1";
  public static final Integer updateTier = 3;
}
