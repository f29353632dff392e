package bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Opens the RFCOMM link to a reader on its own thread and reports the outcome in BtState: the
 * connected socket is left in {@link #socket} for the transport's data thread. Method 0 uses the
 * serial-port profile's service record; method 1 the insecure (no pairing) variant.
 */
public final class BtConnectTask extends Thread {

    /** The serial-port profile (SPP) that the readers serve. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Written only after connect() succeeds and before the state turns CONNECTED, so a thread that
     * sees CONNECTED also sees this socket (both volatile).
     */
    public static volatile BluetoothSocket socket;

    private final BluetoothDevice device;
    private final int method;

    public BtConnectTask(BluetoothDevice device) {
        this(device, 0);
    }

    public BtConnectTask(BluetoothDevice device, int method) {
        this.device = device;
        this.method = method;
    }

    @Override
    public void run() {
        BluetoothSocket candidate = null;
        try {
            // Any method other than 1, including the default 0, takes the secure socket.
            candidate = method == 1
                    ? device.createInsecureRfcommSocketToServiceRecord(SPP_UUID)
                    : device.createRfcommSocketToServiceRecord(SPP_UUID);
            candidate.connect();
            socket = candidate;
            BtState.state = BtState.ConnectionStatus.CONNECTED;
        } catch (IOException | SecurityException e) {
            // A failed connect closes its own socket; the shared socket field keeps whatever it
            // held before.
            if (candidate != null) {
                try {
                    candidate.close();
                } catch (IOException ignored) {
                }
            }
            BtState.state = BtState.ConnectionStatus.CONNECTED_FAIL;
        }
    }
}
