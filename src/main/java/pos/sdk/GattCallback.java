/*
 * Receives GATT events for one BlePosConnection and carries it from link-up to a ready state.
 * Discovery finds the service and records the write and notify characteristics. A property
 * characteristic then decides between enabling notifications at once with 16-byte chunks, or
 * reading it and handing off to MtuTask. MtuTask waits on readStatus, which onCharacteristicRead
 * fills in, and either sets 20-byte chunks or requests a larger MTU whose outcome onMtuChanged
 * reports. Ready paths end with connectionState 2 and failures with 8, which the connect wait
 * polls, and notifications are passed on to updateReceivedData.
 */
package pos.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Iterator;
import java.util.List;

@SuppressLint({"NewApi"})
public final class GattCallback
        extends BluetoothGattCallback {

    public final BlePosConnection connection;
    // Shared with the MtuTask thread: -1 while the read is pending, then the first byte read, or 1
    // for read status 137. MtuTask proceeds only on 1.
    public int readStatus;
    public BluetoothGattCharacteristic notifyCharacteristic;

    public GattCallback(final BlePosConnection connection) {
        super();
        this.connection = connection;
    }

    // newState 2 and 0 are the Android connected and disconnected states. On connect, discovery
    // starts. On loss, state 3 is set, PosCore is told, and the client is closed and dropped so
    // the next connect creates a new one.
    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
        if (newState == 2) {
            PosLog.info("蓝牙连接成功");
            if (this.connection.gatt != null) {
                PosLog.info("发现服务");
                this.connection.gatt.discoverServices();
            }
        } else if (newState == 0) {
            this.connection.connectionState = 3;
            this.connection.config.notifyDisconnected();
            if (this.connection.gatt != null) {
                this.connection.gatt.close();
                this.connection.gatt = null;
            }

            PosLog.debug("Disconnected from GATT server.");
        }

    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, final int status) {
        // A failed discovery sets state 8, which ends the connect wait with failure.
        if (status != 0) {
            PosLog.warn("onServicesDiscovered received: " + status);
            connection.connectionState = 8;
            return;
        }


        PosLog.info("onServicesDiscovered");
        List services = this.connection.gatt.getServices();
        BluetoothGattService service = null;
        Iterator serviceIterator = services.iterator();

        // When a matching service runs out of characteristics, the search moves on to the next
        // service, and the method returns when no services remain. With no match, connectionState
        // is left unchanged, so the connect wait ends only by timeout or quit.
        serviceLoop:
        while (true) {
            String serviceuuid;
            do {

                if (!serviceIterator.hasNext()) {
                    return;
                }
                service = (BluetoothGattService) serviceIterator.next();

                serviceuuid = service.getUuid().toString();
                PosLog.warn("service_uuid " + serviceuuid);
            } while (!serviceuuid.equals(this.connection.serviceUuid));

            PosLog.info("service_uuid");
            Iterator characteristicIterator = service.getCharacteristics().iterator();

            while (true) {
                while (true) {
                    if (!characteristicIterator.hasNext()) {
                        continue serviceLoop;
                    }
                    BluetoothGattCharacteristic gattCharacteristic = (BluetoothGattCharacteristic) characteristicIterator.next();
                    PosLog.debug("gattCharacteristic: " + gattCharacteristic.getUuid().toString());
                    if (gattCharacteristic.getUuid().toString().equals(this.connection.writeUuid)) {
                        PosLog.debug("write_uuid");
                        this.connection.writeCharacteristic = gattCharacteristic;
                    }


                    if (gattCharacteristic.getUuid().toString().equals(this.connection.notifyUuid)) {
                        PosLog.debug("AAAAAnotify_uuid");
                        this.notifyCharacteristic = gattCharacteristic;
                        PosLog.debug("BBBBBnotify_uuid");
                    }

                    if (gattCharacteristic.getUuid().toString().equals(this.connection.propertyUuid)) {
                        PosLog.debug("properties:" + gattCharacteristic.getProperties());
                        // Properties equal to exactly 10 take the 16-byte path and report ready at
                        // once, using whichever notify characteristic has been recorded by this
                        // point.
                        if (gattCharacteristic.getProperties() == 10) {
                            // 老蓝牙
                            PosLog.debug("onServicesDiscovered:老蓝牙");
                            connection.mtuSize = 16;
                            this.connection.gatt.setCharacteristicNotification(notifyCharacteristic, true);
                            this.connection.connectionState = 2;
                        } else {
                            PosLog.debug("onServicesDiscovered:新蓝牙");
                            // Otherwise the value is read, and readStatus is set to pending before
                            // MtuTask starts polling it.
                            this.connection.gatt.readCharacteristic(gattCharacteristic);
                            this.readStatus = -1;
                            final Thread mtuTaskThread = new Thread(new MtuTask());
                            mtuTaskThread.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        PosLog.debug("onCharacteristicRead status:" + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] data = characteristic.getValue();
            HexLogger.appendHex(data, new StringBuilder("onCharacteristicRead"));
            // An empty value leaves readStatus unchanged.
            if (data.length <= 0) {
                return;
            }
            this.readStatus = data[0];
        } else if (status == 137) {
            this.readStatus = 1;
        }
    }

    @Override
    public final void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        HexLogger.appendHex(characteristic.getValue(), new StringBuilder("onCharacteristicWrite"));
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        HexLogger.appendHex(data, new StringBuilder("onCharacteristicChanged+getValue"));
        if ((data != null) && (data.length > 0)) {
            this.connection.updateReceivedData(data);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        // Success enables notifications and reports ready; failure reports a setup failure and a
        // disconnect to PosCore.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            PosLog.info("onMtuChanged success MTU = " + mtu);
            this.connection.gatt.setCharacteristicNotification(this.notifyCharacteristic, true);
            this.connection.connectionState = 2;
        } else {
            PosLog.info("onMtuChanged fail ");
            this.connection.connectionState = 8;
            this.connection.callback.notifyDisconnected();
        }
    }

    // Polls readStatus every 1 ms for up to 15000 passes, at least about 15 seconds. On 1, if
    // writeBlocked is set, it requests MTU 185 and sets 182-byte chunks, leaving the ready state
    // to onMtuChanged; otherwise it sets 20-byte chunks, enables notifications and reports ready
    // itself. If 1 never arrives, it does nothing.
    @SuppressLint({"NewApi"})
    public final class MtuTask
            implements Runnable {
        @Override
        public final void run() {
            int n = 0;
            int f = 0;
            while (true) {
                if (readStatus == 1) {
                    n = 1;
                    break;
                }

                try {
                    Thread.sleep(1);
                } catch (InterruptedException ignored) {

                }
                if (f++ >= 15000) {
                    break;
                }
            }
            if (n != 0) {
                if (connection.writeBlocked) {
                    PosLog.info("set MTU 182");
                    connection.gatt.requestMtu(185);
                    connection.mtuSize = 182;
                } else {
                    PosLog.info("set MTU 20");
                    connection.mtuSize = 20;
                    connection.gatt.setCharacteristicNotification(notifyCharacteristic, true);
                    connection.connectionState = 2;
                }
            }
        }
    }
}
