/*
 * Holds fixed build constants: a plugin name string, a false debug flag and the "release" build
 * type.
 */
package ui.res;

public final class DeviceInfoConstants {
  public static final String PLUGIN_NAME = "dev.fluttercommunity.plus.device_info";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
