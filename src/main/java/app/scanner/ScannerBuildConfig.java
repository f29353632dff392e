package app.scanner;

/**
 * Build constants of the scanner module.
 */
public final class ScannerBuildConfig {
  /**
   * Compile-time constant, so javac inlines it and drops code guarded by if (DEBUG) in every class
   * that reads it.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinonia.businessapp.scanner";
  public static final String BUILD_TYPE = "release";
}
