/*
 * Maps integer interface codes to connection-type name strings, and exposes the list of interface
 * types through ArrayUtil.
 */
package pos.sdk;

public final class InterfaceType {
  /**
   * Returns whatever ArrayUtil.values gives for the argument 15.
   */
  public static int[] getInterfaceTypes() {
    return ArrayUtil.values(15);
  }

  /**
   * Codes 1 to 15 have names, and code 1 reaches the closing AUDIO return through its break; for
   * example, 13 gives BLUETOOTH_BLE. Any other code, such as 0 or 16, returns the four-letter text
   * "null", not a null reference.
   */
  public static String getInterfaceName(final int type) {
    switch (type) {
      default:
        return "null";
      case 15:
        return "UNKNOW";
      case 14:
        return "UART_DIRECT";
      case 13:
        return "BLUETOOTH_BLE";
      case 12:
        return "BLUETOOTH";
      case 11:
        return "USB_OTG_CDC_ACM";
      case 10:
        return "USB_OTG";
      case 9:
        return "UART_GOOD";
      case 8:
        return "BLUETOOTH_4Mode";
      case 7:
        return "USB";
      case 6:
        return "BLUETOOTH_2Mode";
      case 5:
        return "UART_K7";
      case 4:
        return "UART_SERVICE";
      case 3:
        return "UART";
      case 2:
        return "BLUETOOTH_VER2";
      case 1:
        break;
    }
    return "AUDIO";
  }
}
