package app.system;

/**
 * Build constants of the system module.
 */
public final class SystemBuildConfig {
  /**
   * Compile-time constant, inlined by javac into every reader, which must be recompiled if it
   * changes.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinonia.businessapp.system";
  public static final String BUILD_TYPE = "release";
}
