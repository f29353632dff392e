package permissionhandler;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.baseflow.permissionhandler";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
