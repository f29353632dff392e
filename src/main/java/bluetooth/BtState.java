package bluetooth;

/**
 * The Bluetooth link's state, shared by the SDK's Bluetooth transports and the connect receiver.
 */
public final class BtState {

    public enum ConnectionStatus { NOCONNECT, CONNECTING, CONNECTED, CONNECTED_FAIL, DISCONNECTED }

    /**
     * Volatile: written from the connect and data threads and read elsewhere; nothing orders or
     * checks the transitions.
     */
    public static volatile ConnectionStatus state = ConnectionStatus.NOCONNECT;
}
