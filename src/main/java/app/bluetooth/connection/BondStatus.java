package app.bluetooth.connection;

/**
 * A bridged device's pairing states, as ConnectedDevice.bondStatus holds them: BONDING while
 * pairing runs, then one of the final states.
 */
public final class BondStatus {
    /**
     * The bridge's own codes, not BluetoothDevice's BOND_* values; the bond receiver in BridgeLog
     * maps those onto these.
     */
    public static final int BONDING = 0;
    public static final int BONDED = 1;
    public static final int BOND_FAILED = 2;
    public static final int BOND_CANCELLED = 3;
    public static final int BOND_TIMEOUT = 4;
    public static final int BOND_NONE = 5;

    public static String describe(int status) {
        switch (status) {
            case BONDING: return "STATE_BONDING";
            case BONDED: return "STATE_BONDED";
            case BOND_FAILED: return "STATE_BONDFAILED";
            case BOND_CANCELLED: return "STATE_BOND_CANCELLED";
            case BOND_TIMEOUT: return "STATE_BOND_OVERTIME";
            case BOND_NONE: return "STATE_BONDNONE";
            // An unknown code still prints, with its number.
            default: return "STATE_UNKNOWN(" + status + ")";
        }
    }
}
