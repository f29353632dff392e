package app.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * A remote device as the bridge keeps it: its link state (ConnectStatus), pairing state
 * (BondStatus) and the last chunk its connection thread read. Two entries are equal when they
 * stand for the same address.
 */
public final class ConnectedDevice {
    /** The serial-port profile (SPP) that the bridge serves and connects to. */
    public static final UUID SERVICE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;
    public final String address;
    public volatile boolean connected;
    public volatile int state = ConnectStatus.IDLE;
    public volatile int bondStatus = BondStatus.BOND_NONE;
    /** 1 connected out by this side, 3 accepted from the remote side. */
    public int connectionType;
    public byte[] readBuffer;
    public int readLength;

    public ConnectedDevice(BluetoothDevice device) {
        this.device = device;
        this.address = device == null ? null : device.getAddress();
    }

    /** Readies the entry for a new link: no data read yet, the link being made. */
    public void prepare() {
        readBuffer = null;
        readLength = 0;
        state = ConnectStatus.CONNECTING;
    }

    public String getName() {
        try {
            String name = device == null ? null : device.getName();
            return name == null ? address : name;
        } catch (SecurityException e) {
            return address;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** True when it stands for a real remote device. */
    public boolean isValid() {
        return device != null && BluetoothAdapter.checkBluetoothAddress(address);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConnectedDevice && address != null && address.equals(((ConnectedDevice) o).address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }

    @Override
    public String toString() {
        return getName() + "[" + address + "]";
    }
}
