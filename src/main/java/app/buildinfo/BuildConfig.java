package app.buildinfo;

public final class BuildConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.intuit.sdp";

  public static final String buildType = "release";

  public static final String flavor = "";

  public static final int versionCode = 6;

  public static final String versionName = "1.0.6";
}
