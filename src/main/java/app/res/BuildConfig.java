package app.res;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean IS_DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.flutter.plugins.pathprovider";
}
