/*
 * Fixed constants for a non-debug release build of the immersion package, where the library
 * package and the deprecated legacy package hold the same string.
 */
package app.immersion;

public final class ImmersionBuildConfig {
  public static final boolean debug = false;
  public static final String libraryPackage = "com.gyf.immersionbar.components";
  @Deprecated public static final String legacyPackage = "com.gyf.immersionbar.components";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = -1;
  public static final String versionName = "";
}
