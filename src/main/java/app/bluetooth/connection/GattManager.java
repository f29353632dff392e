package app.bluetooth.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The bridge's BLE (GATT) links. A connection discovers the device's services, takes the first
 * characteristic it may write and the first that notifies, turns notifications on, and then counts
 * as connected: what is written goes to the one, what the device notifies goes to the data
 * listeners. The callback hears the link made, failed or lost, and failed writes.
 */
public final class GattManager {
    /** The standard descriptor that turns a characteristic's notifications on. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public ArrayList<BridgeLog.DataListener> listeners;
    public final BridgeLog.EventListener callback;
    public final Connections connections = new Connections();

    public GattManager(BridgeLog.EventListener callback) {
        this.callback = callback;
    }

    public final class Connections {
        private final ArrayList<GattConnection> list = new ArrayList<>();

        public synchronized GattConnection find(ConnectedDevice device) {
            for (GattConnection connection : list) {
                if (connection.device.equals(device)) {
                    return connection;
                }
            }
            return null;
        }

        synchronized void add(GattConnection connection) {
            // One connection per device: a new connection replaces and closes the previous one for
            // the same address.
            GattConnection old = find(connection.device);
            if (old != null) {
                list.remove(old);
                old.close();
            }
            list.add(connection);
        }

        synchronized void remove(GattConnection connection) {
            list.remove(connection);
        }

        synchronized void closeAll() {
            // Iterates a copy because close() removes each connection from list.
            for (GattConnection connection : new ArrayList<>(list)) {
                connection.close();
            }
            list.clear();
        }
    }

    public final class GattConnection extends BluetoothGattCallback {
        public final ConnectedDevice device;
        private final BridgeLog.EventListener events;
        private final ArrayList<BridgeLog.DataListener> dataListeners;
        private final BluetoothGatt gatt;
        private BluetoothGattCharacteristic writer;

        public GattConnection(Context context, ConnectedDevice device, BridgeLog.EventListener events,
                              ArrayList<BridgeLog.DataListener> dataListeners) {
            this.device = device;
            this.events = events;
            this.dataListeners = dataListeners;
            device.prepare();
            connections.add(this);
            // false asks for a direct connection attempt rather than waiting in the background for
            // the device to appear.
            gatt = device.device.connectGatt(context, false, this);
        }

        public void write(byte[] data, int length) {
            if (writer == null || gatt == null) {
                events.onWriteFailed();
                return;
            }
            // copyOf trims or zero-pads to length. Example: 20 bytes with length 5 sends the first
            // 5. A negative length throws.
            byte[] value = java.util.Arrays.copyOf(data, length);
            // A non-zero result means the write was not queued; BluetoothStatusCodes.SUCCESS is 0.
            if (gatt.writeCharacteristic(writer, value, writer.getWriteType()) != 0) {
                events.onWriteFailed();
            }
        }

        public void close() {
            // DISCONNECTING shows while the link is torn down; afterwards the entry stays
            // DISCONNECTED.
            device.state = ConnectStatus.DISCONNECTING;
            device.connected = false;
            connections.remove(this);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            device.state = ConnectStatus.DISCONNECTED;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                // The link counts as connected only after discovery finds usable characteristics.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A drop before the services were set up is reported as a failed connect, and a
                // drop after it as a disconnect. Listeners hear onConnectFailed in both cases.
                boolean wasConnected = device.connected;
                device.connected = false;
                device.state = wasConnected ? ConnectStatus.DISCONNECTED : ConnectStatus.CONNECT_FAILED;
                connections.remove(this);
                gatt.close();
                events.onConnectFailed();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattCharacteristic notifier = null;
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    int properties = characteristic.getProperties();
                    // Takes the first match across services, in the order the device lists them;
                    // one characteristic may serve as both writer and notifier.
                    if (writer == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writer = characteristic;
                    }
                    if (notifier == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        notifier = characteristic;
                    }
                }
            }
            if (status != BluetoothGatt.GATT_SUCCESS || writer == null || notifier == null) {
                device.state = ConnectStatus.CONNECT_FAILED;
                close();
                events.onConnectFailed();
                return;
            }
            // This turns on delivery on the phone only; writing the descriptor asks the device to
            // send notifications.
            gatt.setCharacteristicNotification(notifier, true);
            BluetoothGattDescriptor config = notifier.getDescriptor(CLIENT_CONFIG);
            if (config != null) {
                gatt.writeDescriptor(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }
            device.connected = true;
            device.state = ConnectStatus.CONNECTED;
            events.onConnectSuccess();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Keeps only the latest chunk; each notification replaces the one before.
            device.readBuffer = value;
            device.readLength = value.length;
            if (dataListeners != null) {
                // Iterates a copy, so a listener may add or remove listeners while it is being
                // called.
                for (BridgeLog.DataListener listener : new ArrayList<>(dataListeners)) {
                    listener.onData(value, value.length);
                }
            }
        }
    }
}
