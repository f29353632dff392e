package app.referral.injection;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.prinonia.businessapp.referral";

  public static final String BUILD_TYPE = "release";
}
