package pos.sdk;

/**
 * The byte channel that the SDK's commands go through (Bluetooth, UART, USB).
 */
public abstract class PosSerialComm extends BasePosDevice {
}
