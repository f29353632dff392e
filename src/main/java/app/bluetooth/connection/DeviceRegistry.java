package app.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The one list of remote devices the bridge knows, one entry per address, made on first use.
 */
public final class DeviceRegistry {
    private static DeviceRegistry instance;

    private final List<ConnectedDevice> devices = new ArrayList<>();

    public static synchronized DeviceRegistry getInstance() {
        if (instance == null) {
            instance = new DeviceRegistry();
        }
        return instance;
    }

    public synchronized ConnectedDevice findByDevice(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        for (ConnectedDevice known : devices) {
            if (device.getAddress().equals(known.address)) {
                return known;
            }
        }
        ConnectedDevice created = new ConnectedDevice(device);
        devices.add(created);
        return created;
    }

    /** The entry for an address; null when the address is not a Bluetooth address or no adapter exists. */
    public synchronized ConnectedDevice getDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return findByDevice(adapter.getRemoteDevice(address));
    }

    public synchronized List<ConnectedDevice> all() {
        return new ArrayList<>(devices);
    }
}
