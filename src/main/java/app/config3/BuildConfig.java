package app.config3;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final java.lang.String APPLICATION_ID = "com.example.businessapp.statement";

  public static final java.lang.String BUILD_TYPE = "release";
}
