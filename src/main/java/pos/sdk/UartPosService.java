/*
 * Serial transport that reaches the device through a remote ISPManager service bound from a
 * separate daemon package. isOpen binds the service, waits in startIspManager for the connection,
 * and registers uartCallback. That callback appends each incoming chunk to the static readBuffer
 * and advances bufferLength. sendBytes resets the buffer through onTimeout, writes a command, and
 * on success sets writing. readBytes then polls readBuffer for either an 'M'-framed normal reply
 * or a 'D','P'-framed update reply, and writeBlocked chooses the mode in both directions. connect
 * releases the port and records whether another package still holds it, and disconnect also
 * unbinds; uartState, readBuffer and bufferLength are static and so shared by every instance.
 */
package pos.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import pos.aidl.ISPManager;
import pos.aidl.UartDataCallback;
import pos.sdk2.DeviceChecker;

public final class UartPosService extends PosSerialComm {
    public static volatile UartPosService instance;
    /**
     * Shared connection state. It is 4 initially and after a clean close, 1 while isOpen is
     * starting, 2 when open, 3 while connect is closing, and 5 when another package holds the
     * port.
     */
    public static volatile int uartState = 4;
    /**
     * Count of valid bytes at the front of readBuffer. The callback thread writes it, and so do
     * the read and reset code on the caller's thread. It is volatile so the polling loops see the
     * callback's updates.
     */
    public static volatile int bufferLength;
    public String bluetoothAddress = "";
    /**
     * Uses the local ISPManager directly when the binder lives in this process, otherwise wraps
     * the binder in a proxy. startIspManager polls ispManager until this assignment happens.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ISPManager manager;
            if (iBinder == null) {
                manager = null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface("com.dspread.sp.ISPManager");
                manager = localInterface instanceof ISPManager
                        ? (ISPManager) localInterface
                        : new ISPManager.Stub.Proxy(iBinder);
            }
            UartPosService.this.ispManager = manager;
            PosLog.debug("ispManager onServiceConnected != null");
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            UartPosService.this.ispManager = null;
            // Losing the service forces state 4, so the next isOpen goes through the full start
            // sequence again.
            UartPosService.uartState = 4;
            PosLog.debug("ispManager onServiceDisconnected == null");
        }
    };
    public final UartDataCallback uartCallback = new UartDataCallback() {
        @Override
        public final void onDataReceived(byte[] data) {
            // Scratch copy of the chunk; chunks longer than its 1024 bytes are rejected below.
            byte[] received = new byte[1024];
            String hex = PosUtils.bytesToHexString(data);
            if (hex == null) {
                Log.e("POS_SDK", "read normal uart service null");
                return;
            }
            if (!hex.isEmpty()) {
                PosLog.debug("read normal uart service= " + hex);
            }
            int length = data.length;
            if (length <= 0) {
                return;
            }
            // Drops the whole chunk if it would not fit in the 2048-byte readBuffer after the
            // bytes already held. The log shows the rejected length and the buffered count.
            if (length > received.length
                    || UartPosService.bufferLength < 0
                    || length > UartPosService.readBuffer.length - UartPosService.bufferLength) {
                Log.e("POS_SDK", "read normal uart service overflow, len=" + length + ", buffered=" + UartPosService.bufferLength);
                return;
            }
            System.arraycopy(data, 0, received, 0, length);
            // a leading zero byte on an empty buffer is ignored
            if (UartPosService.bufferLength == 0 && received[0] == 0) {
                return;
            }
            // Appends at the current end, so replies split across several callbacks accumulate in
            // order.
            System.arraycopy(received, 0, UartPosService.readBuffer, UartPosService.bufferLength, length);
            UartPosService.bufferLength += length;
            if (TextUtils.isEmpty(null)) {
                return;
            }
            PosUtils.bytesToHex(UartPosService.readBuffer, UartPosService.bufferLength);
            throw null;
        }
    };
    /**
     * Becomes true only after sendBytes finishes a write. readUpdateResponse returns nothing while
     * it is false, and so does readNormalResponse unless receiver is also set.
     */
    public boolean writing = false;
    /**
     * Role passed to ISPManager.start and finish: 1 for one fixed package name, 2 for the settings
     * app, 3 for everything else.
     */
    public int userType;
    /**
     * Name the service reports as holding the port, taken when start is refused or after finish. A
     * non-empty value makes connect end in state 5.
     */
    public String usedPackageName;
    /**
     * sendBytes sets this so onTimeout empties the buffer instead of compacting it. readBytes
     * clears it, and readNormalResponse sets it again when a second 'M' packet follows the first.
     */
    public boolean hasExtraData = false;
    public Context context;
    public String packageName;
    public ISPManager ispManager;
    /**
     * Static 2048-byte receive buffer shared by all instances. Only bytes 0 to bufferLength - 1
     * are meaningful.
     */
    public static final byte[] readBuffer = new byte[2048];

    @Override
    public final boolean isCancelled() {
        return true;
    }

    /**
     * Returns true only if a package with the daemon's name passes the flag test below, and the
     * first match ends the scan. Otherwise it returns false.
     */
    public static boolean checkUartDaemon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean found = false;
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            int flags = packageInfo.applicationInfo.flags;
            // the daemon has to be a system app that is neither updated nor stopped
            if ((flags & 1) == 1 && (flags & 0x80) == 0 && (flags & 0x200000) == 0
                    && packageInfo.packageName.equals("com.dspread.spdaemon")) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Only requests the binding, which completes asynchronously when serviceConnection sets
     * ispManager. Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not
     * running. A SecurityException from the system is logged and otherwise ignored.
     */
    public final void initService() {
        if (this.context == null) {
            Log.e("POS_SDK", "initService; mContext is null");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.REMOTE_SERVICE");
        intent.setPackage("com.dspread.spdaemon");
        PosLog.debug("start initService");
        try {
            this.context.bindService(intent, this.serviceConnection, 1);
        } catch (SecurityException e) {
            Log.e("POS_SDK", "initService; SecurityException e=" + e.toString());
        }
    }

    /**
     * Returns a state code for isOpen. It gives 2 when the port was started or when the start call
     * threw, 5 when another package holds the port, and 4 when the service never connected.
     */
    public final int startIspManager() {
        boolean isDemo = false;
        int i = 0;
        // waits for the service connection, polling every 50 ms
        while (this.ispManager == null) {
            try {
                Thread.sleep(50L);
            } catch (Throwable unused) {
            }
            PosLog.debug("ispManager == null:" + i);
            int next = i + 1;
            // The counter is tested after each sleep, so the wait ends after 101 sleeps, about 5
            // seconds.
            if (i >= 100) {
                break;
            }
            i = next;
        }
        if (this.ispManager != null) {
            PosLog.debug("ispManager  != null");
            try {
                Context context = this.context;
                // Uses the host app's own package name only when none was set beforehand.
                if (context != null && TextUtils.isEmpty(this.packageName)) {
                    this.packageName = context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).packageName;
                }
                PosLog.debug("ispManager  packageName:" + this.packageName);
                this.userType = 3;
                if ("com.dspread.new".equals(this.packageName)) {
                    this.userType = 1;
                } else if ("com.android.settings".equals(this.packageName)) {
                    this.userType = 2;
                }
                int startResult = this.ispManager.start(this.userType, this.packageName, this.uartCallback);
                // For userType 1, a start result of 1 is also accepted. For any other role, a
                // non-zero result means the port is busy.
                if (this.userType == 1 && startResult == 1) {
                    isDemo = true;
                }
                PosLog.debug("ispManager userType=" + this.userType + ", start:" + startResult + ",isDemo:" + isDemo);
                if (!isDemo && startResult != 0) {
                    PosLog.debug("The port is occupied.");
                    this.usedPackageName = this.ispManager.getCurrentUsedPackageName();
                    PosLog.debug("ispManager currentUsedPackageName:" + this.usedPackageName);
                    return 5;
                }
                return 2;
            } catch (Exception unused) {
                return 2;
            }
        }
        PosLog.debug("ispManager2  == null");
        return 4;
    }

    /**
     * Polls readBuffer without a time limit until it holds one complete 'M' frame, or a complete
     * frame followed by another complete 'M' frame, then copies everything buffered. The frame
     * length is byte1 * 256 + byte2 + 4. For example, bytes 4D 00 05 need 9 buffered bytes.
     */
    public final byte[] readNormalResponse() {
        PosLog.debug("readNormalResponse start");
        byte[] data = new byte[0];
        try {
            // Returns an empty array straight away unless receiver mode is on or the last write
            // succeeded.
            if (!this.receiver && !this.writing) {
                Log.e("POS_SDK", "retutn ==");
                return data;
            }
            int lastLength = 0;
            while (true) {
                int length = bufferLength;
                if (length > 0 && length != lastLength) {
                    byte[] snapshot = new byte[length];
                    System.arraycopy(readBuffer, 0, snapshot, 0, length);
                }
                waiting:
                {
                    if (length > 3) {
                        byte[] buffer = readBuffer;
                        // A buffer that does not start with 'M' (77) leaves the loop, and the
                        // empty array is returned.
                        if (buffer[0] != 77) {
                            break;
                        }
                        int lowByte = buffer[2];
                        // Java bytes are signed, so the low length byte is lifted into 0..255. The
                        // high byte at index 1 is used as it is.
                        if (lowByte < 0) {
                            lowByte += 256;
                        }
                        int packetLength = buffer[1] * 256 + lowByte + 4;
                        this.multiplePackets = false;
                        if (packetLength == length) {
                            PosLog.info("need read len");
                            data = new byte[length];
                            System.arraycopy(buffer, 0, data, 0, length);
                            break;
                        }
                        // Surplus bytes are accepted only if the next frame starts with 'M' right
                        // after the first one. Otherwise the loop ends with data still empty.
                        if (packetLength < length) {
                            PosLog.warn("收到的数据比需求多" + packetLength + " len = " + length);
                            if (buffer[packetLength] == 77) {
                                PosLog.warn(packetLength + " len = " + length);
                                this.hasExtraData = true;
                                this.multiplePackets = true;
                                // the following packet is still incomplete, keep reading
                                if ((buffer[packetLength + 2] & 0xff) + 4 > length - packetLength) {
                                    // Leaving the labelled block falls through to the quit check
                                    // and the 1 ms sleep, so polling continues.
                                    break waiting;
                                }
                                // Both frames are returned together in one array, with
                                // multiplePackets left true.
                                data = new byte[length];
                                System.arraycopy(buffer, 0, data, 0, length);
                            }
                            break;
                        }
                    }
                }
                // Besides a complete or bad frame, needQuit (which connect sets) is what ends the
                // wait.
                if (this.needQuit) {
                    PosLog.warn("uart read >> isNeedQuit");
                    return new byte[0];
                }
                Thread.sleep(1L);
                lastLength = length;
            }
        } catch (Exception unused) {
            data = new byte[0];
        }
        PosLog.warn("read normal uart read= ".concat(String.valueOf(PosUtils.bytesToHexString(data))));
        return data;
    }

    /**
     * Waits for a frame that starts with 'D','P' and carries its payload length in bytes 4 and 5.
     * The whole frame is payload + 12 bytes, so a payload of 4 needs exactly 16 buffered bytes. It
     * returns the frame only when the XOR check at index 11 matches. A wrong header, a check
     * mismatch, needQuit or an exception gives an empty array.
     */
    public final byte[] readUpdateResponse() {
        byte[] data = new byte[0];
        try {
            if (!this.writing) {
                PosLog.debug("Read:!isWrite");
                return data;
            }
            byte[] lengthBytes = new byte[2];
            int payloadLength = 0;
            while (!this.needQuit) {
                // Spins without sleeping while the buffer is empty; only needQuit ends this wait.
                if (bufferLength == 0) {
                    continue;
                } else {
                    if (bufferLength >= 6) {
                        byte[] header = readBuffer;
                        PosLog.debug("head[0]  == " + ((int) header[0]));
                        if (header[0] != 68) {
                            PosLog.debug("head[0] != 'D'");
                            return new byte[0];
                        }
                        if (header[1] != 80) {
                            PosLog.debug("head[1] != 'P'");
                            return new byte[0];
                        }
                        for (int i = 0; i < 2; i++) {
                            int position = i + 4;
                            if (this.needQuit) {
                                return new byte[0];
                            }
                            lengthBytes[i] = readBuffer[position];
                        }
                        payloadLength = PosUtils.bytesToInt(lengthBytes);
                    }
                    // Before 6 bytes arrive payloadLength is still 0, so the expected size is 12.
                    // That early check cannot match a shorter buffer.
                    if (bufferLength >= 13 || payloadLength == 0) {
                        int length = bufferLength;
                        int packetLength = payloadLength + 12;
                        // Only an exact size match is accepted. If more bytes arrive than
                        // expected, the loop keeps waiting until needQuit.
                        if (length == packetLength) {
                            byte[] packet = new byte[packetLength];
                            System.arraycopy(readBuffer, 0, packet, 0, packetLength);
                            PosLog.debug("Read: ".concat(String.valueOf(PosUtils.bytesToHexString(packet))));
                            // byte 11 holds the XOR of all other bytes
                            byte check = 0;
                            for (int i = 0; i < packetLength; i++) {
                                if (i != 11) {
                                    check ^= packet[i];
                                }
                            }
                            PosLog.debug(String.valueOf((int) check) + ", check: " + ((int) packet[11]));
                            if (check != packet[11]) {
                                PosLog.debug("-------crc error------------- ".concat(String.valueOf((int) check)));
                                return new byte[0];
                            }
                            return packet;
                        }
                    }
                }
            }
            return new byte[0];
        } catch (Exception e) {
            Log.e("POS_SDK", "Read:" + e.toString());
            return new byte[0];
        }
    }

    @Override
    public final void showMessage(String str) {
        PosLog.warn("VPosServiceUart setBluetoothAddress +++ " + str);
        this.bluetoothAddress = str;
    }

    @Override
    public final void sendBytes(byte[] data) {
        PosLog.debug("Write normal uart = " + PosUtils.bytesToHexString(data));
        PosLog.debug("Write isUpdate=" + this.writeBlocked + ", byte length=" + data.length);
        this.writing = false;
        // Set before onTimeout so that the buffer is emptied completely rather than compacted.
        this.hasExtraData = true;
        setReceiver2(false);
        onTimeout();
        try {
            // A device that DeviceChecker recognises takes the branches below. Any other device
            // gets a single plain write of the data.
            if (this.config != null && DeviceChecker.isKnownDevice()) {
                String model = Build.MODEL;
                String endMessage;
                if (!model.equalsIgnoreCase("") && !model.equalsIgnoreCase("")) {
                    // writeBlocked selects writeArray, matching the update read that readBytes
                    // chooses by the same flag. The plain write also requires uartState 2.
                    if (this.writeBlocked) {
                        ISPManager manager = this.ispManager;
                        if (manager == null) {
                            this.config.notifyDisconnected();
                            return;
                        }
                        PosLog.debug("Write array  normal uart start");
                        manager.writeArray(data);
                        this.ispManager.flush();
                        endMessage = "Write array normal uart end";
                    } else {
                        ISPManager manager = this.ispManager;
                        if (manager == null || uartState != 2) {
                            this.config.notifyDisconnected();
                            return;
                        }
                        PosLog.debug("Write normal uart start");
                        manager.write(data, data.length);
                        this.ispManager.flush();
                        endMessage = "Write normal uart end";
                    }
                } else {
                    ISPManager manager = this.ispManager;
                    if (manager == null) {
                        this.config.notifyDisconnected();
                        return;
                    }
                    PosLog.debug("Write data start");
                    // Pads the data to a fixed 2048-byte frame filled with 0xFF and always writes
                    // all 2048 bytes. Longer data makes arraycopy throw, which the catch below
                    // only logs.
                    byte[] padded = new byte[2048];
                    Arrays.fill(padded, (byte) -1);
                    System.arraycopy(data, 0, padded, 0, data.length);
                    manager.write(padded, 2048);
                    this.ispManager.flush();
                    endMessage = "Write data end";
                }
                PosLog.debug(endMessage);
            } else {
                ISPManager manager = this.ispManager;
                if (manager == null) {
                    this.config.notifyDisconnected();
                    return;
                }
                manager.write(data, data.length);
            }
            this.writing = true;
        } catch (Exception e) {
            // writing stays false here, so readUpdateResponse returns nothing afterwards.
            PosLog.debug("write IOException:" + e.toString());
        }
    }

    @Override
    public final boolean isOpen() {
        int i = uartState;
        if (i == 1 || uartState == 2) {
            PosLog.info("ispManager the serial port has been opened");
            return true;
        }
        uartState = 1;
        if (this.ispManager == null) {
            PosLog.info("open ispManager:ispManager == null,initService");
            initService();
        }
        int result = startIspManager();
        int stateIndex = ArrayUtil.toStateIndex(result);
        if (stateIndex != 1 && stateIndex != 3 && stateIndex != 4) {
            // An unaccepted result leaves uartState at 1, and the method returns false.
            Log.e("POS_SDK", "Unprocessed open uartState: ".concat(ConnectStateNames.stateName(uartState)));
        } else {
            uartState = result;
        }
        PosLog.debug("ispManager [VPosServiceUart] open uartState: ".concat(ConnectStateNames.stateName(uartState)));
        if (uartState != 2) {
            return false;
        }
        return true;
    }

    @Override
    public final byte[] readBytes() {
        PosLog.debug("[VPosServiceUart] read");
        this.hasExtraData = false;
        this.multiplePackets = false;
        try {
            if (this.writeBlocked) {
                PosLog.debug("Read uart:readUpdateResponse");
                return readUpdateResponse();
            }
            PosLog.debug("Read uart: readNormalResponse");
            return readNormalResponse();
        } catch (Exception e) {
            PosLog.warn("read() uart exception = " + e.toString());
            return new byte[0];
        }
    }

    @Override
    public final void onTimeout() {
        byte[] buffer = readBuffer;
        int hexPayloadLength = Integer.valueOf(PosUtils.bytesToHexString(buffer).substring(4, 6), 16).intValue() * 2;
        if (bufferLength * 2 <= hexPayloadLength + 8 || this.hasExtraData) {
            bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                readBuffer[i] = 0;
            }
            return;
        }
        // moves the data following the first packet to the front of the buffer
        int offset = (bufferLength * 2) - (((bufferLength * 2) - hexPayloadLength) - 8);
        byte[] remaining = PosUtils.hexToBytes(PosUtils.bytesToHexString(buffer).substring(offset));
        System.arraycopy(remaining, 0, buffer, 0, remaining.length);
        // Example: length byte 5 and 12 buffered bytes. The offset is 18 characters, so the first
        // 9 bytes are dropped, and the new bufferLength is the moved frame's own length byte plus
        // 4.
        bufferLength = Integer.valueOf(PosUtils.bytesToHexString(buffer).substring(4, 6), 16).intValue() + 1 + 3;
    }

    @Override
    public final void connect() {
        if (uartState == 3 || uartState == 4) {
            PosLog.warn("[VPosServiceUart] closing or closed");
            return;
        }
        uartState = 3;
        setNeedQuit(true);
        PosLog.debug("[VPosServiceUart] close");
        try {
            if (this.ispManager != null) {
                PosLog.debug("close; ispManager finish:" + this.userType);
                ISPManager manager = this.ispManager;
                int type = this.userType;
                manager.finish(this.packageName, type);
                this.usedPackageName = this.ispManager.getCurrentUsedPackageName();
            }
        } catch (RemoteException unused) {
        }
        if (TextUtils.isEmpty(this.usedPackageName)) {
            uartState = 4;
            this.usedPackageName = "";
        } else {
            uartState = 5;
        }
        PosLog.debug("[VPosServiceUart] close end, uartState=".concat(ConnectStateNames.stateName(uartState)));
    }

    @Override
    public final void disconnect() {
        // Closes the port before releasing the binding made by initService; without a context
        // there is nothing to unbind.
        connect();
        Context context = this.context;
        if (context != null) {
            context.unbindService(this.serviceConnection);
        }
    }

    @Override
    public final String getDeviceName() {
        PosLog.warn("VPosServiceUart getBluetoothAddress +++");
        return this.bluetoothAddress;
    }
}
