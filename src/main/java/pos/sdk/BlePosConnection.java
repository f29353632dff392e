/*
 * Manages one Bluetooth Low Energy link to a POS terminal. isOpen prepares the adapter, and
 * connect(String) opens a GATT client and then blocks while GattCallback moves connectionState to
 * 2 (ready) or 8 (failed). Outgoing commands go through sendBytes, which splits them into
 * mtuSize-byte characteristic writes. Incoming notifications arrive through updateReceivedData and
 * pile up in receiveBuffer. From there they are either assembled into 'M' frames and reported to
 * PosCore when receiver is set, or picked up through readBytes by the polling readers. The
 * Bluetooth callback thread and caller threads share receiveBuffer, receiveLength, connectionState
 * and needQuit, and setting needQuit is how a blocked connect or read is told to stop.
 */
package pos.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

@SuppressLint({"NewApi"})
public final class BlePosConnection
        extends BasePosDevice {
    public static BlePosConnection instance;
    // Static, so it is shared by all instances; connect(String) sets it from the outcome of its
    // wait, and the no-argument connect() clears it.
    public static boolean connected;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothManager bluetoothManager;
    public Context context2;
    // Target device address, set or cleared by showMessage; isOpen refuses to connect while it is
    // empty.
    public String address = "";
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    // Set after each characteristic write in sendBytes; readUpdateResponse returns empty unless it
    // is set, and readNormalResponse returns empty unless it or receiver is set.
    public boolean writing = false;
    public final Object lock2 = new Object();
    // Address of the last GATT client created. A repeat connect to the same address reuses gatt,
    // and disconnect2 clears this value to force a new client.
    public String lastAddress = "";
    // GattCallback compares these strings with UUID.toString output, which is lowercase, so they
    // must stay lowercase.
    public final String serviceUuid = "49535343-fe7d-4ae5-8fa9-9fafd205e455";
    public final String writeUuid = "49535343-8841-43f4-a8d4-ecbe34729bb3";
    public final String notifyUuid = "49535343-1e4d-4bd9-ba61-23c647249616";
    public final String propertyUuid = "49535343-6daa-4d02-abf6-19569aca69fe";
    // Guards disconnect2 against nested calls.
    public boolean closing = false;
    // Devices the LE scan has reported so far, used to report each device only once.
    public final ArrayList scannedDevices = new ArrayList<>();
    public PosCore callback;
    @SuppressLint("NewApi")
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public final void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            if (!BlePosConnection.this.scannedDevices.contains(device)) {
                BlePosConnection.this.scannedDevices.add(device);
                PosCore core = BlePosConnection.this.callback;
                if (PosCore.isHandlerNull()) {
                    Log.e("POS_SDK", "onDeviceFound; handler is null");
                } else {
                    PosCore.handlerRef.get().post(new DeviceFoundNotifier(core, device));
                }
            }
        }
    };
    public final GattCallback gattCallback = new GattCallback(this);
    // Values used here: 1 idle, 7 connecting, 2 ready, 8 setup failed, 3 link lost. GattCallback
    // writes it on the Bluetooth callback thread and caller threads poll it.
    public int connectionState;
    // Notification bytes appended by updateReceivedData, capped at 10240; receiveLength is the
    // fill level and onTimeout resets it to 0.
    public volatile byte[] receiveBuffer;
    public volatile int receiveLength;
    // Expected total length of the 'M' frame being assembled, taken from its header;
    // lastReadLength and lastResponse hold the last fill level seen and the last complete frame.
    public int frameLength;
    public int lastReadLength;
    public byte[] lastResponse;
    // Chunk size for sendBytes; it starts at 16 and GattCallback sets it to 16, 20 or 182
    // depending on the device.
    public int mtuSize;

    static {
        // Parsing throws IllegalArgumentException at class initialization if the service UUID
        // string is malformed.
        UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    }

    {
        this.connectionState = 1;
        this.receiveBuffer = new byte[10240];
        this.receiveLength = 0;
        this.frameLength = 0;
        this.lastReadLength = 0;
        this.lastResponse = new byte[0];
        this.mtuSize = 16;
    }

    // new Handler() throws a RuntimeException on a thread without a Looper, so the constructor
    // must run on such a thread.
    public BlePosConnection() {
        new HashSet<>();
        final Handler mHandler = new Handler();
    }

    @Override
    public final boolean isCancelled() {
        return true;
    }

    // Besides reporting, this connects. It lazily fetches the BluetoothManager from the inherited
    // context and copies config into callback for the scan and GATT handlers. It returns false at
    // once for a null context, a missing or disabled adapter, or an empty address, and otherwise
    // blocks for as long as connect(address) does.
    @SuppressLint("NewApi")
    @Override
    public final boolean isOpen() {
        PosLog.debug("低功耗蓝牙初始化操作");
        if (this.context != null) {
            this.context2 = this.context;
            this.callback = config;
            if (this.bluetoothManager == null) {
                this.bluetoothManager = (BluetoothManager) this.context.getSystemService("bluetooth");
            }
            this.bluetoothAdapter = this.bluetoothManager.getAdapter();
            if (this.bluetoothAdapter != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                return (this.address != null) && !"".equals(this.address) && connect(this.address);
            }
        }
        return false;
    }

    // Returns at once when the link is already ready. Otherwise it reuses the existing client for
    // the same address, or closes that client and creates a new LE-only one, and then waits for
    // GattCallback. needQuit is cleared first so an earlier stop request does not end this wait.
    @SuppressLint({"NewApi"})
    private boolean connect(final String address) {
        if (this.connectionState == 2) {
            connected = true;
            return true;
        }
        this.setNeedQuit(false);
        PosLog.debug("低功耗蓝牙开始创建连接");
        if ((this.bluetoothAdapter != null) && (address != null)) {
            if ((this.lastAddress != null) && (address.equals(this.lastAddress)) && (this.gatt != null)) {
                PosLog.debug("Trying to use an existing mBluetoothGatt for connection.");
                if (this.gatt.connect()) {
                    this.connectionState = 2;
                }
            } else {
                final BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);
                if (device != null) {
                    // The client of an earlier attempt is closed before it is replaced.
                    if (this.gatt != null) {
                        this.gatt.close();
                    }
                    this.gatt = device.connectGatt(this.context2, false, this.gattCallback, BluetoothDevice.TRANSPORT_LE);
                    PosLog.debug("Trying to create a new connection.");
                    this.lastAddress = address;
                    this.connectionState = 7;
                } else {
                    PosLog.debug("Device not found.  Unable to connect.");
                }
            }
        } else {
            PosLog.debug("BluetoothAdapter not initialized or unspecified address.");
        }
        // State 7 is set whichever branch ran above, so the result depends only on what
        // GattCallback reports next.
        this.connectionState = 7;
        // wait until the GATT callback reports ready (2) or failure (8), or give up
        int f = 0;
        while (true) {
            int state = this.connectionState;
            // State 1 means disconnect() reset the link meanwhile; it is treated like still
            // connecting, so only the timeout or needQuit ends the wait.
            if (state != 1) {
                if (state == 2) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                    connected = true;
                    break;
                }
                if (state == 8) {
                    PosLog.debug("open false");
                    connected = false;
                    break;
                }
            }
            // Each pass sleeps 1 ms and at most 20000 passes run, so the timeout is at least about
            // 20 seconds; a set needQuit ends the wait at once with failure.
            if (!this.needQuit) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ignored) {
                }
                if (f++ < 20000) {
                    continue;
                }
            }
            connected = false;
            break;
        }
        // Any failure, including a timeout or quit, asks the GATT client to disconnect through
        // disconnect2.
        if (!connected) {
            this.disconnect2();
        }
        return connected;
    }

    // Stops rather than connects: setting needQuit makes a blocked connect(String) wait and the
    // read loops return, and connected is cleared under lock2.
    @Override
    public final void connect() {
        PosLog.warn("[VPosBluetooth_ble]" + " close()");
        this.setNeedQuit(true);
        if (connected) {
            synchronized (this.lock2) {
                connected = false;
            }
        }
    }

    // Order matters. State 1 comes first so that reads stop seeing a link, then the quit flag,
    // then a GATT disconnect; finally the client is closed and dropped so the next connect builds
    // a new one.
    @Override
    public final void disconnect() {
        this.connectionState = 1;
        connect();
        this.disconnect2();
        if (gatt != null) {
            gatt.close();
            this.gatt = null;
        }
    }

    // Only disconnects the link and leaves gatt open, and does nothing while address is empty.
    // Clearing lastAddress makes the next connect(String) create a new client instead of reusing
    // this one.
    public final void disconnect2() {
        if (!this.closing) {
            this.closing = true;
            String s = "";
            if ((this.address != null) && !"".equals(this.address)) {
                if ((this.bluetoothAdapter == null) || (this.gatt == null)) {
                    s = "BluetoothAdapter not initialized";
                    PosLog.debug(s);
                } else {
                    this.lastAddress = "";
                    PosLog.debug("BluetoothAdapter disconnect");
                    this.gatt.disconnect();
                    PosLog.debug("BluetoothAdapter close");
                }
            }
            this.closing = false;
        }
    }

    // Empties the receive buffer by resetting its length, and zeroes the first four bytes so the
    // marker and length bytes of the previous frame are not read again.
    @Override
    public final void onTimeout() {
        this.receiveLength = 0;
        for (int i = 0; i < 4; i++) {
            this.receiveBuffer[i] = 0;
        }
    }


    // Spins without sleeping until receiveBuffer holds one complete 'M' frame, then returns a copy
    // of it. It returns empty when neither receiver nor writing is set, when the link is not
    // ready, when needQuit is set, when the first byte is not 'M', or when more bytes arrived than
    // the header announces.
    public final byte[] readNormalResponse() {
        byte[] retVal = new byte[0];
        try {
            if (!receiver && !writing) {
                Log.e("POS_SDK", "readNormalResponse--isReceiver--isWrite" + receiver + " " + writing);
                return retVal;
            }
            int readlenth = 0;
            while (true) {
                if (this.connectionState != 2) {
                    PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
                    return new byte[0];
                }
                int len = this.receiveLength;
                if ((len > 0) && (len != readlenth)) {
                    byte[] b = new byte[len];
                    System.arraycopy(this.receiveBuffer, 0, b, 0, len);
                }
                if (len > 3) {
                    if (this.receiveBuffer[0] != 77) {
                        PosLog.debug("[VPosBluetoothble--]read_buf[0] != 'M'");
                        break;
                    }

                    // The frame length is unsigned byte 2, plus byte 1 times 256, plus 4. For
                    // example, bytes 1 and 2 of 0x00 and 0x10 give 16 + 0 + 4 = 20, so the frame
                    // is complete when receiveLength reaches 20.
                    int needReadLen = this.receiveBuffer[2];
                    if (needReadLen < 0) {
                        needReadLen += 256;
                    }
                    needReadLen += this.receiveBuffer[1] * 256 + 4;
                    if (needReadLen == len) {
                        retVal = new byte[len];
                        System.arraycopy(this.receiveBuffer, 0, retVal, 0, len);
                        break;
                    }
                    if (needReadLen < len) {
                        PosLog.warn("[VPosBluetooth_2mode--]need_read_len < len");
                        break;
                    }
                }
                if (this.needQuit) {
                    PosLog.warn("[VPosBluetooth_2mode--]read >> isNeedQuit");
                    return new byte[0];
                }
                readlenth = len;
            }
        } catch (Exception e) {
            retVal = new byte[0];
            PosLog.debug("[VPosBluetoothble--]" + e.toString());
        }
        PosLog.warn("VposBle Read:" + PosUtils.bytesToHexString(retVal));
        return retVal;
    }


    // Polls for a 'D' 'P' frame whose body length sits in bytes 4 and 5 and whose total size is 12
    // plus that length. It checks the frame's XOR byte and returns it, or returns empty on a bad
    // header, bad check byte, lost link, quit or exception. It also returns empty unless writing
    // is set, which sendBytes does.
    public final byte[] readUpdateResponse() {
        byte[] retVal = new byte[0];
        try {
            if (!this.writing) {
                PosLog.debug("Read:!isWrite");
                return retVal;
            }
            byte[] head = new byte[2];
            int respLen = 0;
            while (true) {
                if (this.connectionState == 2) {
                    if (this.needQuit) {
                        return new byte[0];
                    }

                    // respLen is read again from the header on every pass once 6 bytes are
                    // present.
                    if (this.receiveLength >= 6) {

                        Thread.sleep(10);
                        if (this.receiveBuffer[0] != 68) {
                            PosLog.debug("head[0] != 'D'");
                            return new byte[0];
                        }
                        if (this.receiveBuffer[1] != 80) {
                            PosLog.debug("head[1] != 'P'");
                            return new byte[0];
                        }
                        int i = 4;
                        for (int j = 0; j < 2; j++) {
                            if (needQuit) {
                                PosLog.debug("超时超时超时超时超时6");
                                return new byte[0];
                            }
                            head[j] = this.receiveBuffer[i];
                            i++;
                        }
                        respLen = PosUtils.bytesToInt(head);
                    }

                    int len = this.receiveLength;
                    // With respLen 0 a 12-byte frame is accepted; otherwise nothing is checked
                    // before 13 bytes. For example, respLen 3 needs exactly 15 bytes, and a longer
                    // buffer never matches, so the loop keeps polling until quit or disconnect.
                    if ((len >= 13) || (respLen == 0)) {
                        if (len == 12 + respLen) {
                            retVal = new byte[12 + respLen];
                            System.arraycopy(this.receiveBuffer, 0, retVal, 0, retVal.length);
                            PosLog.debug("Read: " + PosUtils.bytesToHexString(retVal));
                            // XOR of all bytes except the check byte at index 11
                            byte crc = 0x00;
                            for (int j = 0; j < retVal.length; j++) {
                                if (j != 11) {
                                    crc = (byte) (retVal[j] ^ crc);
                                }
                            }
                            PosLog.debug("crc: " + crc + ", check: " + retVal[11]);
                            if (crc != retVal[11]) {
                                retVal = new byte[0];
                                PosLog.debug("-------crc error------------- " + crc);
                            }
                            break;
                        }
                    }
                } else {
                    PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
                    retVal = new byte[0];
                    break;
                }
            }
        } catch (Exception e) {
            retVal = new byte[0];
            Log.e("POS_SDK", "Read:" + e.toString());
        }
        return retVal;
    }

    // Clears receiver first, so updateReceivedData does not parse replies during the exchange. It
    // then writes data in mtuSize chunks with write type 1 (no response), pausing 25 ms after each
    // full chunk, and writes the remainder last. For 40 bytes at mtuSize 16 that is two 16-byte
    // writes and one 8-byte write. Empty input, or input over 1024 bytes, is dropped without a
    // write.
    @SuppressLint("NewApi")
    @Override
    public final void sendBytes(byte[] data) {
        String hex;
        this.setReceiver2(false);
        int xdata_len;
        int con_num;
        byte[] xdata;
        byte[] xbuf;
        int fpos = 0;
        HexLogger.appendHex(data, new StringBuilder("Write:"));
        xdata_len = data.length;
        if ((xdata_len == 0) || (xdata_len > 1024)) {
            return;
        }
        xdata = data;
        con_num = xdata_len / mtuSize;
        while (true) {
            --con_num;
            if (con_num == -1) {
                break;
            }

            xbuf = new byte[mtuSize];
            System.arraycopy(xdata, fpos, xbuf, 0, xbuf.length);
            hex = PosUtils.bytesToHexString(xbuf);
            // Each chunk clears the receive buffer first, so the reply is collected from an empty
            // buffer.
            onTimeout();
            this.writing = false;
            if (hex.length() > 0) {
                this.writeCharacteristic.setValue(PosUtils.hexToBytes(hex));
                this.writeCharacteristic.setWriteType(1);
                this.gatt.writeCharacteristic(this.writeCharacteristic);
                this.writing = true;
            }

            if (!this.writing) {
                return;
            } else {
                xdata_len -= mtuSize;
                fpos += mtuSize;
                try {
                    Thread.sleep(25);
                } catch (InterruptedException ignored) {

                }
            }
        }
        if (xdata_len != 0) {
            xbuf = new byte[xdata_len];
            System.arraycopy(xdata, fpos, xbuf, 0, xbuf.length);
            hex = PosUtils.bytesToHexString(xbuf);
            onTimeout();
            this.writing = false;
            if (hex.length() > 0) {
                this.writeCharacteristic.setValue(PosUtils.hexToBytes(hex));
                this.writeCharacteristic.setWriteType(1);
                this.gatt.writeCharacteristic(this.writeCharacteristic);
                this.writing = true;
            }
        }
    }

    // A non-empty string becomes the target address for the next isOpen. Null or empty stops any
    // wait, disconnects the link and clears the address.
    @Override
    public final void showMessage(final String s) {
        PosLog.debug("[VPosBluetooth_2mode--]" + s);
        if ((s != null) && !"".equals(s)) {
            PosLog.warn("[VPosBluetooth_2mode--]------address is" + s);
            this.address = s;
        } else {
            PosLog.warn("[VPosBluetooth_2mode--]------address is null");
            connect();
            connected = false;
            disconnect2();
            this.address = "";
        }
    }

    // writeBlocked picks the 'D' 'P' reader, otherwise the 'M' frame reader is used; any exception
    // yields an empty array.
    @Override
    public final byte[] readBytes() {
        byte[] result = null;
        try {
            if (writeBlocked) {
                PosLog.debug("Read:readUpdateResponse");
                result = readUpdateResponse();
            } else {
                PosLog.debug("Read:readNormalResponse");
                result = readNormalResponse();
            }
        } catch (Exception e) {
            result = new byte[0];
        }


        return result;
    }

    @Override
    public final String getDeviceName() {
        return this.address;
    }

    // Runs on the Bluetooth callback thread for every notification, and drops whole any chunk that
    // would push the buffer past 10240 bytes. When receiver is set, it assembles the 'M' frame
    // and, once the frame is complete, resets the buffer, parses the frame and reports it to
    // PosCore. Fragments return early and stay buffered; anything else clears the buffer through
    // onTimeout.
    final void updateReceivedData(byte[] data) {
        HexLogger.appendHex(data, new StringBuilder("updateReceivedData: "));
        int length = data.length;
        if (receiveLength + length > 10240) {
            return;
        }
        System.arraycopy(data, 0, receiveBuffer, receiveLength, length);
        receiveLength += length;
        byte[] buf = new byte[length];
        System.arraycopy(data, 0, buf, 0, buf.length);

        byte[] retVal = null;
        // Without receiver, the bytes only pile up for the polling readers.
        if (receiver) {
            setNeedQuit(false);
            try {

                if (connectionState == 2) {
                    int len = receiveLength;
                    if ((len > 0) && (len != lastReadLength)) {
                        byte[] b = new byte[len];
                        System.arraycopy(receiveBuffer, 0, b, 0, len);
                    }
                    lastReadLength = len;
                    // A buffer that does not start with 'M' passes on lastResponse; an empty one
                    // ends in onTimeout below, which clears the buffer.
                    if ((len > 3) && (receiveBuffer[0] != 77)) {
                        retVal = lastResponse;
                    } else {
                        if (len > 3) {
                            // Same header rule as readNormalResponse. For bytes 1 and 2 of 0x00
                            // and 0x06, frameLength is 10, so 6 buffered bytes return early and
                            // the tenth byte completes the frame.
                            frameLength = receiveBuffer[2];
                            if (frameLength < 0) {
                                frameLength += 256;
                            }
                            frameLength += receiveBuffer[1] * 256 + 4;
                            if (frameLength == len) {
                                lastResponse = new byte[len];
                                System.arraycopy(receiveBuffer, 0, lastResponse, 0, len);
                            } else if (frameLength < len) {
                                // A one-byte marker flags a buffer longer than its header
                                // announces; it is logged below and the buffer is cleared.
                                retVal = new byte[1];
                            }
                        }
                        if (retVal == null) {
                            // A quit request drops the partial frame, and the empty result then
                            // clears the buffer.
                            if (needQuit) {
                                PosLog.warn("[VPosBluetooth_2mode--]read >> isNeedQuit");
                                lastResponse = new byte[0];
                            } else if (len <= 3 || frameLength > len) {
                                // Part of a frame: it stays buffered until the rest arrives.
                                return;
                            }
                            retVal = lastResponse;
                        }
                    }

                } else {
                    PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
                }
            } catch (Exception e) {

                lastResponse = new byte[0];

                retVal = lastResponse;
            }
            if (retVal == null) {
                PosLog.debug("没有连接");
            } else if (retVal.length == 0) {
                PosLog.debug("b.length == 0");
            } else if (retVal.length == 1) {
                PosLog.debug("b.length ==1");
            } else {
                setReceiver2(false);
                PosLog.info("doTrade()setReceiver(false);");
                // Resets frame tracking and the receive buffer before dispatch so the next frame
                // starts from zero.
                frameLength = 0;
                lastReadLength = 0;
                lastResponse = new byte[0];
                onTimeout();
                // Only a frame that parseResponse marks as not successful is decoded and reported.
                // Fields are read at offset 2 (mod), 3 (title length) and 4 (title), then at 3 +
                // title length + 1 (body length), with the body after it. With a title length of
                // 5, those last offsets are 9 and 10.
                ResponseFrame result2 = parseResponse(retVal);
                if (result2 != null) {
                    if (!result2.isSuccess()) {
                        byte statusByte = result2.getStatusByte();
                        final int mod = PosUtils.bytesToInt(result2.readBytes(2, 1));
                        int title_len = PosUtils.bytesToInt(result2.readBytes(3, 1));
                        final String title = new String(result2.readBytes(4, title_len));
                        int body_len = PosUtils.bytesToInt(result2.readBytes(3 + title_len + 1, 1));
                        final String body = PosUtils.bytesToHexString(result2.readBytes(3 + title_len + 1 + 1, body_len));
                        PosLog.debug("mod:" + mod);
                        PosCore core = config;
                        if (core != null) {
                            // Status 51 reports a cancelled trade through the handler and clears
                            // the shared cancelTrade flag. Statuses 40 and 32 map to a cancel
                            // result and a device reset error, and any other status passes mod,
                            // title and body to notifyPosComm.
                            if (statusByte == 51) {
                                core.disconnect("onTradeCancelled");
                                if (PosCore.isHandlerNull()) {
                                    Log.e("POS_SDK", "onTradeCancelled; handler is null");
                                } else {
                                    PosCore.handlerRef.get().post(new TradeCancelledNotifier(core));
                                }
                                PosLog.debug("initCancelTrade; cancelTradeFlag set false");
                                PosLog.debug("setCancelWait;;;;;;;;;;;;;;;;;; false");
                                BasePosDevice.cancelTrade = false;
                            } else if (statusByte == 40) {
                                core.notifyTransactionResult(PosCore.TransactionResult.CANCEL);
                            } else if (statusByte == 32) {
                                core.notifyError(PosCore.ErrorCode2.DEVICE_RESET);

                            } else {
                                core.notifyPosComm(mod, title, body);
                            }
                        }

                        PosLog.debug("MESSAGE_READ:" + PosUtils.bytesToHexString(retVal));
                        // Re-arms receiver so the next frame is also handled here; a successful
                        // frame leaves receiver cleared.
                        setReceiver2(true);
                    }

                }
                return;
            }
            onTimeout();

        }


    }

}
