/*
 * Drives a POS terminal over a Bluetooth link held by a BridgeLog adapter. init builds the adapter
 * and showMessage picks or clears the target address. isOpen looks up the device, registers this
 * object as a data listener, requests a connection and then polls, first for bonding when enabled
 * and then for the connected state, until success, timeout or a quit request. Each exchange then
 * runs sendBytes, which empties the receive buffer and writes in chunks through the device's
 * connection thread, and then readBytes, which polls the buffer that onData fills until a whole
 * reply is there. The needQuit flag is set by connect() and cleared by isOpen, and it stops the
 * polling loops in isOpen and readBytes.
 */
package pos.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import app.bluetooth.connection.BondStatus;
import app.bluetooth.connection.BridgeLog;
import app.bluetooth.connection.ConnectedDevice;
import app.bluetooth.connection.ConnectStatus;
import app.bluetooth.connection.ConnectedThread;
import app.bluetooth.connection.ConnectionManager;
import app.bluetooth.connection.ConnectionEvents;
import app.bluetooth.connection.DeviceRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public final class BluetoothPosDevice2 extends BasePosDevice implements BridgeLog.DataListener {
    /**
     * Address chosen by showMessage; while it is empty, isOpen returns false without touching the
     * adapter.
     */
    public String address = "";
    /**
     * Set true only after the link reports state 2 and connected; sendBytes refuses to write while
     * it is false, and connect() and the failure paths in isOpen clear it.
     */
    public boolean isOpen = false;
    /**
     * Set by sendBytes when a write goes to a connected device; each readBytes branch returns an
     * empty array until it is true.
     */
    public boolean isWrite = false;
    public ConnectedDevice mSelectedDevice = null;
    public BridgeLog mAdapter = null;
    /**
     * True while a connect request is pending in isOpen; it is cleared under lock when no request
     * could be issued, and its value decides whether isOpen waits at all.
     */
    public boolean connecting = false;
    public final Object lock = new Object();
    /**
     * Passed as the timeout of the first connect call, and sets isOpen's wait budget of this value
     * times 100 steps of at least 10 ms.
     */
    public int connectTimeout = 20;
    public boolean bonded = false;
    /**
     * Receive buffer appended to by onData and scanned by readBytes; appends and resets hold its
     * monitor, and readLength counts the valid bytes from index 0.
     */
    public final byte[] readBuffer = new byte[10240];
    public volatile int readLength = 0;

    @Override
    public final boolean isCancelled() {
        // Reads the field once so a concurrent clear can't null it between the checks; the result
        // is true only for state 2 with the connected flag set.
        ConnectedDevice device = mSelectedDevice;
        return device != null && device.state == 2 && device.connected;
    }

    @Override
    public final boolean init(Context context) {
        // Builds the adapter only once; if the BridgeLog constructor throws, mAdapter stays null,
        // false is returned and a later call tries again.
        if (mAdapter == null) {
            try {
                mAdapter = new BridgeLog(context);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void showMessage(String newAddress) {
        // A non-empty address replaces the current one and drops any link to the old device, so
        // the next isOpen starts a fresh connection.
        if (newAddress != null && !"".equals(newAddress)) {
            address = newAddress;
            isOpen = false;
            disconnectBluetooth();
        } else {
            address = "";

            // Clearing the address also removes this object from the data listeners when open, so
            // late bytes stop reaching readBuffer; any exception here is swallowed.
            try {
                if (mAdapter != null) {
                    if (isOpen) {
                        ConnectionEvents service = mAdapter.service;
                        if (service != null) {
                            ArrayList<BridgeLog.DataListener> receivers = service.connectionManager.listeners;
                            if (receivers != null) {
                                receivers.remove(this);
                            }
                        }
                    }

                    isOpen = false;
                    disconnectBluetooth();
                }
            } catch (Exception ignored) {
            }
        }

        // Forgetting the device makes isOpen look it up again in DeviceRegistry by the current
        // address.
        mSelectedDevice = null;
    }

    @Override
    public final void sendBytes(byte[] data) {
        ConnectedDevice selected = mSelectedDevice;
        PosLog.debug(">>>>>>>>>>>>>>>>.VPosBluetooth_VER2 write: " + (selected != null && selected.connected));
        // Cleared first so readBytes waits only for a reply to this write.
        isWrite = false;
        if (!isOpen) {
            PosLog.warn("VPosBluetooth_IVT: BluetoothIBridgeDevice connected failed");
        } else {
            // Empties readBuffer before writing so the reply is gathered from index 0 and not
            // after stale bytes.
            onTimeout();

            ConnectedDevice device = mSelectedDevice;
            BridgeLog adapter = mAdapter;
            // State 2 is the connected state checked throughout this class; if it is missing, or
            // there is no device or adapter, nothing is sent and only a warning is logged.
            if (device != null && adapter != null && device.state == 2) {
                int dataLength = data.length;
                if (adapter.isEnabled()) {
                    BridgeLog.log("send data:" + dataLength);
                    if (adapter.service != null && device.isValid()) {
                        ConnectionManager.ConnectedThreadList connections = adapter.service.connectionManager.connectedThreads;
                        BridgeLog.log("write data in Connections:" + dataLength);
                        if (dataLength > 0) {
                            // Writes go straight to the output stream of the connection thread
                            // registered for this device; if no thread is found, nothing is sent.
                            ConnectedThread target = connections.findByDevice(device);
                            if (target != null) {
                                try {
                                    BridgeLog.log("write data in Connections's ConnectionThread:" + dataLength);
                                    int offset = 0;
                                    while (offset < dataLength) {
                                        // Each chunk is the smallest of the bytes left, 1024 and
                                        // the thread's buffer size; for example, 2500 bytes with a
                                        // buffer of at least 1024 go out as 1024, 1024 and 452.
                                        int current = Math.min(dataLength - offset, Math.min(1024, target.buffer.length));
                                        System.arraycopy(data, offset, target.buffer, 0, current);
                                        target.outputStream.write(target.buffer, 0, current);
                                        offset += current;
                                    }
                                    target.outputStream.flush();
                                } catch (IOException ex) {
                                    // A failed write is reported to the thread's handler as
                                    // message 32, carrying the device and the exception text, and
                                    // is not rethrown.
                                    Message message = target.handler.obtainMessage(32);
                                    message.obj = target.device;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("exception", ex.getMessage());
                                    message.setData(bundle);
                                    target.handler.sendMessage(message);
                                    BridgeLog.log("Exception during write");
                                    Log.e("DBridgeConnectedThread", "Exception during write", ex);
                                }
                            }
                        }
                    }
                }

                // Set whenever the connected-device checks above passed; readBytes takes it as the
                // signal to wait for a reply.
                isWrite = true;
                PosLog.debug("[write:" + PosUtils.bytesToHexString(data) + "]");
                return;
            }

            PosLog.warn("VPosBluetooth_IVT: write error");
        }
    }

    @Override
    public final boolean isOpen() {
        // Clears any earlier quit request so the waits below can run; connect() sets the flag
        // again to cut them short.
        setNeedQuit(false);
        PosLog.warn("VPosBluetooth_IVT: open: " + isOpen);
        if (address != null && !"".equals(address)) {

            if (mAdapter == null) {
                PosLog.debug("VPosBluetooth_IVT: mAdapter is null");
                return false;
            }

            // The device is looked up only when none is cached; showMessage and
            // disconnectBluetooth clear the cache.
            if (mSelectedDevice == null) {
                UUID uuid = ConnectedDevice.SERVICE_UUID;
                mSelectedDevice = DeviceRegistry.getInstance().getDevice(address);
            }

            PosLog.debug("VPosBluetooth_IVT: open state isOpen : " + isOpen + " ,mSelectedDevice.isConnected(): " + mSelectedDevice.connected);

            // Registering before connecting lets onData capture bytes as soon as the link is up;
            // the contains check stops repeated calls from adding this object twice.
            if (!isOpen) {
                PosLog.debug("VPosBluetooth_IVT: ___________registerDataReceiver");
                if (mAdapter.service != null) {
                    ConnectionManager manager = mAdapter.service.connectionManager;
                    if (manager.listeners == null) {
                        manager.listeners = new ArrayList<>();
                    }

                    if (!manager.listeners.contains(this)) {
                        manager.listeners.add(this);
                    }
                }
            }

            // A link that is already live returns at once, with no reconnect.
            if (mSelectedDevice.state == 2 && mSelectedDevice.connected) {
                PosLog.debug("VPosBluetooth_IVT: is connet----------------------");
                isOpen = true;
                return true;
            }

            synchronized (lock) {
                isOpen = false;
                connecting = true;
            }

            if (mAdapter.isEnabled()) {
                int started = 0;
                BridgeLog adapter = mAdapter;
                // The inherited enabled flag tells the service whether to bond, and below it
                // decides whether to wait for a bond result.
                boolean bondEnabled = enabled;
                ConnectionEvents service = adapter.service;
                if (service != null) {
                    service.bondEnabled = bondEnabled;
                }

                ConnectedDevice device = mSelectedDevice;
                int timeout = connectTimeout;

                if (adapter.isEnabled()) {
                    if (device != null) {
                        if (device.isValid()) {
                            // Requests a connection with the current connectTimeout; success is
                            // detected later by polling the device's state.
                            adapter.service.connect(device, timeout);
                            started = 1;
                        } else {
                            Log.v("BluetoothDBridgeAdapter", "+++++++++++++++[" + Thread.currentThread().getName() + "] Unknown device!!!");
                        }
                    }
                }

                if (started == 0) {
                    synchronized (lock) {
                        connecting = false;
                    }
                }
            } else {
                synchronized (lock) {
                    connecting = false;
                }
            }

            // Only an issued connect request leads into the bond and connection waits; otherwise
            // control goes straight to the cleanup after this block.
            if (connecting) {
                bonded = false;

                // With bonding on, bondStatus is read again and again with no pause until it is 1
                // to 5 or a quit is requested; only 1 counts as bonded.
                if (enabled) {
                    // Poll the bond state until quitting is requested
                    do {
                        int bondStatus = mSelectedDevice.bondStatus;
                        if (bondStatus == 2) {
                            break;
                        }
                        if (bondStatus == 1) {
                            bonded = true;
                            break;
                        }
                        if (bondStatus == 4) {
                            break;
                        }
                        if (bondStatus == 5) {
                            break;
                        }
                        if (bondStatus == 3) {
                            break;
                        }
                    } while (!needQuit);

                    // After the bond wait, any status other than 1, including one still pending
                    // after a quit, unregisters the listener, drops the link and fails the open.
                    mAdapter.cancelBond();
                    PosLog.debug("mSelectedDevice.getBondStatus(): ".concat(BondStatus.describe(mSelectedDevice.bondStatus)));
                    if (mSelectedDevice.bondStatus != 1) {
                        isOpen = false;
                        ConnectionEvents service = mAdapter.service;
                        if (service != null) {
                            ArrayList<BridgeLog.DataListener> receivers = service.connectionManager.listeners;
                            if (receivers != null) {
                                receivers.remove(this);
                            }
                        }

                        disconnectBluetooth();
                        return false;
                    }
                } else {
                    // Without bonding, the bond step counts as passed.
                    bonded = true;
                }

                // startTime only feeds the log line that reports how long the connection took.
                long startTime = System.currentTimeMillis();
                PosLog.info("VPosBluetooth_IVT: mSelectedDevice.getConnectStatus() = ".concat(ConnectStatus.describe(mSelectedDevice.state)));
                setNeedQuit(false);
                // The budget becomes 30 × 100 = 3000 steps of at least 10 ms, about 30 seconds;
                // the value stays for later calls, so their first connect also gets 30.
                connectTimeout = 30;

                // retryCount allows one reconnect after state 5; waitCount counts 10 ms steps and
                // restarts at zero after that reconnect.
                int retryCount = 0;
                int waitCount = 0;

                while (true) {
                    waitLoop:
                    {
                        if (needQuit) {
                            break waitLoop;
                        }

                        int status = mSelectedDevice.state;
                        // The first state 5 waits 1.5 s and requests the connection again with a
                        // timeout of 20; a later state 5 leaves the labelled block and ends as a
                        // failure.
                        if (status == 5) {
                            PosLog.info("connect status =  ".concat(ConnectStatus.describe(status)));
                            if (retryCount == 1) {
                                break waitLoop;
                            }

                            try {
                                Thread.sleep(1500L);
                            } catch (InterruptedException ex) {
                            }

                            BridgeLog adapter = mAdapter;
                            ConnectedDevice device = mSelectedDevice;
                            if (adapter.isEnabled() && device != null) {
                                if (device.isValid()) {
                                    adapter.service.connect(device, 20);
                                } else {
                                    Log.v("BluetoothDBridgeAdapter", "+++++++++++++++[" + Thread.currentThread().getName() + "] Unknown device!!!");
                                }
                            }

                            retryCount += 1;
                            waitCount = 0;
                        }

                        // On success isOpen is set and the thread pauses 200 ms; this plain break
                        // leaves the while loop and so skips the failure step below the block.
                        if (mSelectedDevice.state == 2 && mSelectedDevice.connected) {
                            PosLog.warn(">>>>>>>>>>>>>>>>>connected time: " + (System.currentTimeMillis() - startTime));
                            isOpen = true;

                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException ex) {
                            }

                            break;
                        }

                        try {
                            Thread.sleep(10L);
                        } catch (InterruptedException ex) {
                        }

                        // While under budget, continue re-enters the while loop; once the budget
                        // is used up, control drops out of the block into the failure step, the
                        // same as a quit.
                        if (waitCount < connectTimeout * 100) {
                            waitCount++;
                            continue;
                        }
                    }

                    isOpen = false;
                    break;
                }

                PosLog.info(">>>>>connect end status =  ".concat(ConnectStatus.describe(mSelectedDevice.state)));
            }

            // Any failed outcome unregisters this listener and drops the link, so a later call
            // starts from scratch.
            if (mAdapter != null && !isOpen) {
                PosLog.debug("VPosBluetooth_IVT:  is not open");
                if (mAdapter.service != null) {
                    ArrayList<BridgeLog.DataListener> receivers = mAdapter.service.connectionManager.listeners;
                    if (receivers != null) {
                        receivers.remove(this);
                    }
                }

                disconnectBluetooth();
            }

            return isOpen;
        } else {
            PosLog.debug("VPosBluetooth_IVT: bluetooth address is null");
            return false;
        }
    }

    @Override
    public final void connect() {
        // Acts as the close step: the quit flag stops the waits in isOpen and the read loops in
        // readBytes, and the device is marked not open, but the Bluetooth link itself is not
        // dropped.
        PosLog.warn("VPosBluetooth_IVT: close isOpen: " + isOpen);
        setNeedQuit(true);

        if (mAdapter != null) {
            // The listener is removed only when the device was open; isOpen is cleared under lock
            // in every case.
            if (isOpen) {
                if (mAdapter.service != null) {
                    ArrayList<BridgeLog.DataListener> receivers = mAdapter.service.connectionManager.listeners;
                    if (receivers != null) {
                        receivers.remove(this);
                    }
                }

                synchronized (lock) {
                    isOpen = false;
                }
            }
        }

        synchronized (lock) {
            isOpen = false;
        }
    }

    @Override
    public final void disconnect() {
        // Tears down the whole adapter: it releases the service, unregisters the broadcast
        // receiver and clears the static BridgeLog.instance; an exception at any step silently
        // skips the rest.
        BridgeLog adapter = mAdapter;
        if (adapter != null) {
            try {
                adapter.service.release();
                adapter.service = null;
                adapter.context.unregisterReceiver(adapter.receiver);
                adapter.context = null;
                BridgeLog.instance = null;
            } catch (Exception ignored) {
            }
        }

        // Cleared even when teardown failed, so the next init builds a new adapter.
        mAdapter = null;

        try {
            Thread.sleep(500L);
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Closes only the link to the selected device and keeps the adapter; it does nothing unless
     * both an adapter and a selected device exist.
     */
    public final void disconnectBluetooth() {
        PosLog.debug(">>>>>>>>>>>>disconnectbt");
        if (mAdapter != null) {
            if (mSelectedDevice != null) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                }

                BridgeLog adapter = mAdapter;
                ConnectedDevice device = mSelectedDevice;
                if (adapter.isEnabled()) {
                    if (device != null) {
                        ConnectionEvents service = adapter.service;
                        // The lookup and the cancel run under the service object's monitor, so
                        // they act as one step for any code that locks the same object.
                        synchronized (service) {
                            ConnectedThread thread = service.connectionManager.connectedThreads.findByDevice(device);
                            BridgeLog.log("try to release connection:" + thread);
                            if (thread == null) {
                                BridgeLog.log("The device[" + device + "] may has been closed.");
                            } else {
                                // State 3 is set before cancelling, so checks that need state 2,
                                // as in sendBytes and isCancelled, fail at once.
                                device.state = 3;
                                thread.cancel();
                            }
                        }
                    }
                }

                PosLog.debug("disconnect bt success ");
                // The device is forgotten even when no connection thread was found, so isOpen will
                // look it up again.
                mSelectedDevice = null;

                try {
                    Thread.sleep(300L);
                } catch (InterruptedException ex) {
                }
            }
        }
    }

    @Override
    public final void setLongTimeout() {
        // Raises the timeout from its starting value of 20 to 30 for the next isOpen.
        connectTimeout = 30;
    }

    @Override
    public final void onData(byte[] data, int length) {
        // Receives incoming chunks while this object is in the connection manager's listener list,
        // which isOpen fills.
        PosLog.info("VPosBluetooth_IVT: onDataReceived>>len = " + length);
        synchronized (this.readBuffer) {
            // A chunk is added whole or dropped whole: it is dropped for null data, a bad length
            // or an overflow, for example readLength 10000 plus 300 gives 10300, which passes
            // 10240.
            if (data != null && length >= 0 && length <= data.length && this.readLength + length <= this.readBuffer.length) {
                System.arraycopy(data, 0, this.readBuffer, this.readLength, length);
                this.readLength += length;
            }
        }
    }

    @Override
    public final String getDeviceName() {
        return address;
    }

    @Override
    public final byte[] readBytes() {
        // The inherited writeBlocked flag selects the framed reply with a header and XOR byte;
        // otherwise a length-prefixed reply is read, and both branches poll the buffer with no
        // pause.
        if (this.writeBlocked) {
            byte[] result = new byte[0];

            try {
                if (!this.isWrite) {
                    PosLog.debug("Read:!isWrite");
                    return result;
                }

                byte[] lengthBytes = new byte[2];
                int bodyLength = 0;

                // Polls while an adapter exists and the device is in state 2 or flagged connected;
                // when that fails, the loop ends and the empty result is returned.
                while (mAdapter != null) {
                    ConnectedDevice device = mSelectedDevice;
                    if (device == null || device.state != 2 && !device.connected) {
                        break;
                    }

                    if (this.needQuit) {
                        return new byte[0];
                    }

                    String msg;
                    checkFrame:
                    {
                        // With at least 6 bytes the header is checked: bytes 0 and 1 must be 68
                        // and 80, and bytes 4 and 5 give the body length; a bad header ends the
                        // read empty at once instead of waiting.
                        if (this.readLength >= 6) {
                            if (this.readBuffer[0] != 68) {
                                msg = "head[0] != 'D'";
                                break checkFrame;
                            }

                            if (this.readBuffer[1] != 80) {
                                msg = "head[1] != 'P'";
                                break checkFrame;
                            }

                            for (int i = 0; i < 2; i++) {
                                if (this.needQuit) {
                                    msg = "超时超时超时超时超时6";
                                    break checkFrame;
                                }

                                lengthBytes[i] = this.readBuffer[i + 4];
                            }

                            // bodyLength keeps its value between passes; it is 0 until a header
                            // has been seen.
                            bodyLength = PosUtils.bytesToInt(lengthBytes);
                        }

                        int available = this.readLength;
                        // A frame with a body needs at least 13 bytes, 12 of framing plus at least
                        // one of body, so shorter buffers keep polling.
                        if (available < 13 && bodyLength != 0) {
                            continue;
                        }

                        // The read finishes only when exactly bodyLength + 12 bytes are buffered;
                        // for example, a body length of 3 waits for 15 bytes.
                        int frameLength = bodyLength + 12;
                        if (available != frameLength) {
                            continue;
                        }

                        result = new byte[frameLength];
                        System.arraycopy(this.readBuffer, 0, result, 0, frameLength);
                        PosLog.debug("Read: " + PosUtils.bytesToHexString(result));
                        // The checksum is the XOR of every frame byte except index 11, which holds
                        // the expected value; a match returns the frame, and a mismatch logs and
                        // returns empty.
                        byte crc = 0;

                        for (int i = 0; i < frameLength; i++) {
                            if (i != 11) {
                                crc ^= result[i];
                            }
                        }

                        PosLog.debug("crc: " + (int) crc + ", check: " + (int) result[11]);
                        if (crc == result[11]) {
                            return result;
                        }

                        msg = "-------crc error-------------" + " " + (int) crc;
                    }

                    PosLog.debug(msg);
                    return new byte[0];
                }

                PosLog.debug("VPosBluetooth_IVT: read >> is not connected");
                return result;
            } catch (Exception ex) {
                Log.e("POS_SDK", "Read:" + ex.toString());
                result = new byte[0];
            }

            return result;
        } else {
            byte[] result = new byte[0];

            try {
                // Without an earlier write, this branch returns empty at once.
                if (this.isWrite) {
                    int lastLength = 0;

                    while (mAdapter != null) {
                        ConnectedDevice device = mSelectedDevice;
                        if (device == null || device.state != 2 && !device.connected) {
                            break;
                        }

                        int available = this.readLength;
                        if (available > 0 && available != lastLength) {
                            byte[] snapshot = new byte[available];
                            System.arraycopy(this.readBuffer, 0, snapshot, 0, available);
                        }

                        // Once more than 3 bytes have arrived, the first must be 77, or the read
                        // ends empty.
                        if (available > 3 && this.readBuffer[0] != 77) {
                            return result;
                        }

                        if (available > 3) {
                            // Byte 2 is made unsigned and added to byte 1 times 256, plus 4 for
                            // the header; for example, bytes 0x00 and 0x05 give 0*256 + 5 + 4 = 9,
                            // so the reply is returned once exactly 9 bytes are buffered.
                            int lowByte = this.readBuffer[2];
                            if (lowByte < 0) {
                                lowByte += 256;
                            }

                            if (this.readBuffer[1] * 256 + lowByte + 4 == available) {
                                result = new byte[available];
                                System.arraycopy(this.readBuffer, 0, result, 0, available);
                                return result;
                            }

                            // More bytes than the stated length can never match, so the read
                            // returns empty instead of waiting.
                            if (this.readBuffer[1] * 256 + lowByte + 4 < available) {
                                return result;
                            }
                        }

                        if (this.needQuit) {
                            PosLog.warn("VPosBluetooth_IVT: read >> isNeedQuit");
                            return new byte[0];
                        }

                        lastLength = available;
                    }

                    PosLog.debug("VPosBluetooth_IVT: read >> is not connected");
                    return result;
                }

                return result;
            } catch (Exception ex) {
                return new byte[0];
            }
        }
    }

    @Override
    public final void onTimeout() {
        // Holds the buffer's monitor so the reset can't overlap an append in onData; sendBytes
        // calls this before each write.
        synchronized (this.readBuffer) {
            this.readLength = 0;

            // Zeroing the first four bytes means the header positions that readBytes checks no
            // longer hold bytes from the previous reply.
            for (int i = 0; i < 4; i++) {
                this.readBuffer[i] = 0;
            }
        }
    }
}
