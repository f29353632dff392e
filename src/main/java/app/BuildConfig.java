package app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinonia.businessapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 3400000;
  public static final String VERSION_NAME = "3.4.0";
  public static final String CONFIG_VALUE = "4wDDDaddd";
  public static final boolean LOG_ENABLED = false;
}
