/*
 * Build constants: DEBUG is false and BUILD_TYPE marks a release build.
 */
package app.reporting.di;

public final class ReportingBuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.prinonia.businessapp.reporting";

    public static final String BUILD_TYPE = "release";

}
