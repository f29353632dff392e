package solvoto;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.prinonia.businessapp.b2b.transfer";

  public static final String BUILD_TYPE = "release";
}
