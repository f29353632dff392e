/*
 * Compile-time constants for the debug flag, build type and home package.
 */
package app.config2;

public final class AppConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String HOME_PACKAGE = "com.prinonia.businessapp.home";
}
