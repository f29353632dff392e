package flutter.connectivity;

/**
 * Build constants of the connectivity plugin.
 */
public final class ConnectivityConstants {
  /**
   * Compile-time constant. Code that reads it inlines the value, so it must be recompiled after a
   * change.
   */
  public static final boolean DEBUG = false;

  /**
   * Package name of the plugin.
   */
  public static final String CHANNEL_NAME = "io.flutter.plugins.connectivity";

  /**
   * Build type.
   */
  public static final String BUILD_TYPE = "release";
}
