package app.timepicker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelnetro.support.timepicker";
  public static final String BUILD_TYPE = "release";
}
