package app.bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

/**
 * The bridge's connection service: makes the outgoing links (pairing first when bondEnabled),
 * accepts incoming ones through BluetoothConnector, and hands each connected socket to the
 * connection manager, which runs its reading thread.
 */
public final class ConnectionEvents implements BluetoothConnector.ConnectionCallback {
    public final ConnectionManager connectionManager;
    public final BluetoothConnector connector;
    public volatile boolean bondEnabled;

    public ConnectionEvents(BridgeLog.BridgeHandler handler) {
        connectionManager = new ConnectionManager(handler);
        connector = new BluetoothConnector(this);
    }

    /** Starts listening for devices that connect to this side. */
    public void start() {
        if (connector.acceptThread == null) {
            connector.acceptThread = connector.new AcceptThread();
            connector.acceptThread.start();
        }
    }

    /** Connects to the device on a thread of its own; the outcome shows in device.state. */
    public void connect(final ConnectedDevice device, final int timeoutSeconds) {
        device.prepare();
        device.connectionType = 1;
        if (bondEnabled) {
            device.bondStatus = BondStatus.BONDING;
        }
        new Thread(() -> {
            BluetoothDevice remote = device.device;
            if (bondEnabled && !bond(device, remote, timeoutSeconds)) {
                device.state = ConnectStatus.CONNECT_FAILED;
                return;
            }
            BluetoothSocket socket = null;
            try {
                socket = remote.createRfcommSocketToServiceRecord(ConnectedDevice.SERVICE_UUID);
                socket.connect();
                connectionManager.onConnected(socket, device);
            } catch (IOException | SecurityException e) {
                BridgeLog.log("connect failed: " + device + " " + e.getMessage());
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
                device.connected = false;
                device.state = ConnectStatus.CONNECT_FAILED;
            }
        }, "DBridgeConnect").start();
    }

    /** Pairs with the device unless it is paired already; the adapter's bond receiver moves bondStatus on. */
    private boolean bond(ConnectedDevice device, BluetoothDevice remote, int timeoutSeconds) {
        try {
            if (remote.getBondState() == BluetoothDevice.BOND_BONDED) {
                device.bondStatus = BondStatus.BONDED;
                return true;
            }
            if (!remote.createBond()) {
                device.bondStatus = BondStatus.BOND_FAILED;
                return false;
            }
        } catch (SecurityException e) {
            device.bondStatus = BondStatus.BOND_FAILED;
            return false;
        }
        long end = System.currentTimeMillis() + timeoutSeconds * 1000L;
        while (device.bondStatus == BondStatus.BONDING) {
            if (System.currentTimeMillis() > end) {
                device.bondStatus = BondStatus.BOND_TIMEOUT;
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return device.bondStatus == BondStatus.BONDED;
    }

    /** Stops listening and closes every link. */
    public void release() {
        if (connector.acceptThread != null) {
            connector.acceptThread.running = false;
            connector.acceptThread.cancel();
            connector.acceptThread = null;
        }
        connectionManager.cancelAll();
    }
}
