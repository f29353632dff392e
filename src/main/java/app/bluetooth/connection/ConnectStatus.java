package app.bluetooth.connection;

/**
 * A bridged device's link states, as ConnectedDevice.state holds them.
 */
public final class ConnectStatus {
    /**
     * The bridge's own codes, not BluetoothProfile's connection states.
     */
    public static final int IDLE = 0;
    public static final int DISCONNECTED = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTING = 3;
    public static final int CONNECTING = 4;
    public static final int CONNECT_FAILED = 5;

    public static String describe(int status) {
        switch (status) {
            case IDLE: return "STATUS_IDLE";
            case DISCONNECTED: return "STATUS_DISCONNECTED";
            case CONNECTED: return "STATUS_CONNECTED";
            case DISCONNECTING: return "STATUS_DISCONNECTING";
            case CONNECTING: return "STATUS_CONNECTING";
            case CONNECT_FAILED: return "STATUS_CONNECTFAILED";
            // An unknown code prints with its number, e.g. "STATUS_UNKNOWN(9)".
            default: return "STATUS_UNKNOWN(" + status + ")";
        }
    }
}
