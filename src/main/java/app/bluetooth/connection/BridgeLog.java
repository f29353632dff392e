package app.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * The Bluetooth bridge's adapter: owns the connection service, follows the system's pairing
 * broadcasts into each device's bondStatus, and logs the bridge's events. Data read from any link
 * goes to the DataListeners registered on the connection manager.
 */
public final class BridgeLog {
    public static BridgeLog instance;

    public Context context;
    public ConnectionEvents service;
    public final BroadcastReceiver receiver;
    private final BluetoothAdapter adapter;

    /** Receives each chunk read from a connected device. */
    public interface DataListener {
        void onData(byte[] data, int length);
    }

    /** Main-thread handler for the link events the connection threads post: 1 connected, 2 lost, 32 write failed. */
    public static class BridgeHandler extends Handler {
        public BridgeHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            String exception = msg.getData() == null ? null : msg.getData().getString("exception");
            switch (msg.what) {
                case 1:
                    log("device connected: " + msg.obj);
                    break;
                case 2:
                    log("device disconnected: " + msg.obj + " " + exception);
                    break;
                case 32:
                    log("write failed: " + msg.obj + " " + exception);
                    break;
                default:
                    break;
            }
        }
    }

    public static void log(String message) {
        Log.i("DBridge", message);
    }

    public BridgeLog(Context context) {
        this.context = context.getApplicationContext();
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Bluetooth is not supported on this device");
        }
        service = new ConnectionEvents(new BridgeHandler());
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice remote = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                ConnectedDevice device = DeviceRegistry.getInstance().findByDevice(remote);
                if (device == null) {
                    return;
                }
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
                if (state == BluetoothDevice.BOND_BONDED) {
                    device.bondStatus = BondStatus.BONDED;
                } else if (state == BluetoothDevice.BOND_BONDING) {
                    device.bondStatus = BondStatus.BONDING;
                } else if (previous == BluetoothDevice.BOND_BONDING) {
                    device.bondStatus = BondStatus.BOND_FAILED;
                } else {
                    device.bondStatus = BondStatus.BOND_NONE;
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        service.start();
        instance = this;
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    /** Gives up the pairings still running. */
    public void cancelBond() {
        for (ConnectedDevice device : DeviceRegistry.getInstance().all()) {
            if (device.bondStatus == BondStatus.BONDING) {
                device.bondStatus = BondStatus.BOND_CANCELLED;
            }
        }
    }
}
