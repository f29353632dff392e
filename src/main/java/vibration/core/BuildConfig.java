package vibration.core;

public final class BuildConfig {

    public final static String APPLICATION_ID = "com.benjaminabel.vibration";
    public final static String BUILD_TYPE = "release";
    public final static boolean DEBUG = false;

}
