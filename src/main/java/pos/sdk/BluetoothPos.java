/*
 * Drives a POS terminal over a Bluetooth socket. showMessage stores the device address. isOpen
 * pairs with the device when needed, starts BtConnectTask and, once BtState reports CONNECTED,
 * starts a BtSocketThread whose ReadListener appends incoming bytes to the shared buffer.
 * sendBytes clears that buffer and writes a command in 128-byte chunks with 20 ms pauses.
 * readBytes then busy-waits on the buffer for either a frame headed by byte 77 or an update reply
 * headed by 68 and 80 with an XOR check byte. ReadListener also parses frames itself while the
 * receiver flag is set, reports failed ones through config, and connect sets needQuit, which ends
 * the read and connect wait loops, before disconnect5 stops the thread and closes the tracked
 * sockets.
 */
package pos.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import bluetooth.BtConnectTask;
import bluetooth.BtSocketThread;
import bluetooth.BtState;
import bootstrap.PosSdkInit;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Bluetooth POS device transport.
 */
public final class BluetoothPos extends BasePosDevice {
    /**
     * Static, so the open state is shared by every instance; isOpen sets it and returns it, while
     * connect and showMessage clear it.
     */
    public static boolean connected;
    public static BluetoothPos instance;

    /**
     * Holds the sockets handed over by BtConnectTask after a successful open; disconnect5 closes
     * and clears them all, and isOpen empties the set before each new attempt.
     */
    public final HashSet sockets = new HashSet();
    /**
     * Device address set by showMessage; an empty value makes isOpen return false and makes
     * disconnect5 do nothing, so teardown has to run before this is cleared.
     */
    public String address = "";
    /**
     * Set by sendBytes once data has gone to the socket thread; readUpdateResponse returns empty
     * at once while it is false, and readFrame does the same unless the receiver flag is set.
     */
    public boolean written = false;
    public final Object lock5 = new Object();
    /**
     * Reader thread for the open socket; null when closed, in which case sendBytes writes nothing.
     */
    public BtSocketThread socketThread;
    public ReadListener listener = null;
    /**
     * Filled from offset 0 by ReadListener on the socket thread and polled by the read methods
     * from another thread.
     */
    public final byte[] buffer = new byte[10240];
    /**
     * Volatile because readFrame and readUpdateResponse spin on it without taking the buffer lock.
     */
    public volatile int bufferLength = 0;
    /**
     * Expected total size of the frame that ReadListener is assembling, kept between calls so a
     * partial frame can be completed by later chunks; reset to 0 after a full frame.
     */
    public int frameLength = 0;
    public int lastLength = 0;
    /**
     * Last complete frame copied out by ReadListener; reset to an empty array once it is handed to
     * parseResponse.
     */
    public byte[] response = new byte[0];
    /**
     * Final and true, so sendBytes takes the chunked path with its 1024-byte limit.
     */
    public final boolean chunked = true;
    /** How long pairing may take before the open gives up, in seconds (logged when pairing starts). */
    public int bondTime = 60;

    @Override
    public final boolean isCancelled() {
        // True only while the shared BtState is CONNECTED, whatever this instance's own flags say.
        return BtState.state == BtState.ConnectionStatus.CONNECTED;
    }

    @Override
    public final void connect() {
        PosLog.warn("[VPosBluetooth_2mode] close()");
        // needQuit goes up first so any readFrame, readUpdateResponse or isOpen wait loop returns
        // on its next pass; the socket itself stays open until disconnect5 runs.
        setNeedQuit(true);
        if (connected) {
            synchronized (lock5) {
                connected = false;
            }
        }
    }

    @Override
    public final void disconnect() {
        // connect runs first so that waiting reads stop before disconnect5 stops the socket thread
        // and closes the sockets.
        connect();
        disconnect5();
    }

    @Override
    public final void sendBytes(byte[] bytes) {
        // Clears the receive buffer before writing, so the reply polled afterwards cannot mix with
        // bytes left over from an earlier exchange.
        onTimeout();
        setReceiver2(false);
        HexLogger.appendHex(bytes, new StringBuilder("Write:"));
        if (chunked) {
            int totalLen = bytes.length;
            // Empty input and input over 1024 bytes are dropped without any write and without
            // changing written.
            if (totalLen == 0 || totalLen > 1024) {
                return;
            }
            // Number of full 128-byte chunks: for 300 bytes itemNum is 2, so chunks go out at
            // offsets 0 and 128 and a 44-byte tail follows from offset 256.
            int itemNum = totalLen / 128;
            int temNum = 0;
            int pos = 0;
            // Send the data in 128-byte chunks, pausing briefly between them
            while (true) {
                if (temNum >= itemNum) {
                    break;
                }
                byte[] tem = new byte[128];
                System.arraycopy(bytes, pos, tem, 0, 128);
                // Each chunk is turned into a hex string and back before writing; only a non-empty
                // string leads to a write.
                String writeData = PosUtils.bytesToHexString(tem);
                written = false;
                if (writeData.length() > 0) {
                    BtSocketThread thread = socketThread;
                    if (thread != null) {
                        byte[] data = PosUtils.hexToBytes(writeData);
                        try {
                            thread.output.write(data);
                        } catch (IOException e) {
                        }
                    }
                    // Set even when socketThread is null; if it stays false, the send stops here.
                    written = true;
                }
                if (!written) {
                    return;
                }
                totalLen = totalLen - 128;
                pos = pos + 128;
                try {
                    // 20 ms pause after every full chunk, including the last one before the tail.
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                }
                temNum++;
            }
            // Input that is an exact multiple of 128, such as 256 bytes, ends here with written
            // still true from the last chunk.
            if (totalLen == 0) {
                return;
            }
            byte[] tem = new byte[totalLen];
            System.arraycopy(bytes, pos, tem, 0, totalLen);
            String writeData = PosUtils.bytesToHexString(tem);
            written = false;
            if (writeData.length() <= 0) {
                return;
            }
            BtSocketThread thread = socketThread;
            if (thread != null) {
                byte[] data = PosUtils.hexToBytes(writeData);
                try {
                    thread.output.write(data);
                } catch (IOException e) {
                }
            }
        } else {
            String writeData = PosUtils.bytesToHexString(bytes);
            written = false;
            if (writeData.length() <= 0) {
                return;
            }
            BtSocketThread thread = socketThread;
            if (thread != null) {
                byte[] data = PosUtils.hexToBytes(writeData);
                try {
                    thread.output.write(data);
                } catch (IOException e) {
                }
            }
        }
        written = true;
    }

    @Override
    public final byte[] readBytes() {
        try {
            // writeBlocked selects the update reply format; otherwise a frame headed by 77 is
            // awaited. Any exception becomes an empty array.
            if (writeBlocked) {
                PosLog.debug("Read:readUpdateResponse");
                return readUpdateResponse();
            }
            return readFrame();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * Busy-waits, with no sleep and no timeout of its own, for one complete frame in the shared
     * buffer and returns a copy of it. It returns empty when BtState leaves CONNECTED, when
     * needQuit is set, when the first byte is not 77, or when more bytes arrived than the header
     * announced.
     */
    public final byte[] readFrame() {
        byte[] bs = new byte[0];
        try {
            // With neither a pending write nor the receiver flag there is nothing to wait for, so
            // an empty array comes back at once.
            if (!receiver && !written) {
                return bs;
            }
            int length = 0;
            while (true) {
                if (BtState.state != BtState.ConnectionStatus.CONNECTED) {
                    PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
                    return new byte[0];
                }
                int incomByteCount = bufferLength;
                if (incomByteCount > 0 && incomByteCount != length) {
                    byte[] btBuf = new byte[incomByteCount];
                    System.arraycopy(buffer, 0, btBuf, 0, incomByteCount);
                }
                if (incomByteCount > 3) {
                    if (buffer[0] != 77) {
                        break;
                    }
                    // Bytes 1 and 2 hold the payload length, with byte 2 read unsigned, and 4
                    // header bytes are added: buffer[1]=0 and buffer[2]=(byte)0xC8 give 0 + 200 +
                    // 4 = 204 bytes.
                    int packetLength = buffer[2];
                    if (packetLength < 0) {
                        packetLength += 256;
                    }
                    packetLength = (buffer[1] * 256) + packetLength + 4;
                    // Only an exact size match is copied out; with fewer bytes the loop keeps
                    // spinning until ReadListener appends more.
                    if (packetLength == incomByteCount) {
                        bs = new byte[incomByteCount];
                        System.arraycopy(buffer, 0, bs, 0, incomByteCount);
                        break;
                    }
                    // More bytes than announced ends the wait with the still-empty result.
                    if (packetLength < incomByteCount) {
                        break;
                    }
                }
                if (needQuit) {
                    PosLog.warn("[VPosBluetooth_2mode--]read >> isNeedQuit");
                    return new byte[0];
                }
                length = incomByteCount;
            }
        } catch (Exception e) {
            bs = new byte[0];
        }
        PosLog.warn("Read1:" + PosUtils.bytesToHexString(bs));
        return bs;
    }

    /**
     * Busy-waits while BtState is CONNECTED for one update reply: header bytes 68 and 80, a
     * payload length in bytes 4 and 5, and 12 bytes of overhead, with byte 11 holding an XOR
     * check. It returns the checked frame, or empty on a bad header, a check mismatch, needQuit or
     * disconnection.
     */
    public final byte[] readUpdateResponse() {
        byte[] bs = new byte[0];
        try {
            if (!written) {
                PosLog.debug("Read:!isWrite");
                return bs;
            }
            byte[] b = new byte[2];
            int length2 = 0;
            while (BtState.state == BtState.ConnectionStatus.CONNECTED) {
                if (needQuit) {
                    return new byte[0];
                }
                byte head = buffer[0];
                // onTimeout zeroes byte 0, so 0 here means nothing has arrived yet.
                if (head == 0) {
                    continue;
                }
                // The header is examined only once 6 bytes are present, because the length sits in
                // bytes 4 and 5.
                if (bufferLength >= 6) {
                    if (head != 68) {
                        PosLog.debug("head[0] != 'D'" + buffer[0] + "");
                        return new byte[0];
                    }
                    if (buffer[1] != 80) {
                        PosLog.debug("head[1] != 'P'" + buffer[1] + "");
                        return new byte[0];
                    }
                    for (int i = 0; i < 2; ++i) {
                        if (needQuit) {
                            PosLog.debug("\u8d85\u65f6\u8d85\u65f6\u8d85\u65f6\u8d85\u65f6\u8d85\u65f66");
                            return new byte[0];
                        }
                        b[i] = buffer[i + 4];
                    }
                    length2 = PosUtils.bytesToInt(b);
                }
                int count = bufferLength;
                // With a known non-zero length the loop waits for at least 13 bytes; a zero
                // length, which is also the value before 6 bytes arrive, falls through and is
                // accepted only when exactly 12 bytes are present.
                if (count < 13 && length2 != 0) {
                    continue;
                }
                // Total size is the payload length plus 12, so a length of 20 expects 32 bytes.
                int length1 = length2 + 12;
                if (count == length1) {
                    bs = new byte[length1];
                    System.arraycopy(buffer, 0, bs, 0, length1);
                    PosLog.debug("Read: " + PosUtils.bytesToHexString(bs));
                    byte check = 0;
                    // Every byte except index 11 is XORed and compared with byte 11: for a 12-byte
                    // reply of 68, 80 and nine zeros, 68 ^ 80 = 20, so byte 11 must be 20.
                    for (int i = 0; i < length1; ++i) {
                        if (i != 11) {
                            check = (byte) (check ^ bs[i]);
                        }
                    }
                    PosLog.debug("crc: " + check + ", check: " + bs[11]);
                    if (check != bs[11]) {
                        PosLog.debug("-------crc error------------- " + check);
                        return new byte[0];
                    }
                    return bs;
                }
            }
            // Reached only when BtState leaves CONNECTED; bs is still empty here.
            PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
            return bs;
        } catch (Exception e) {
            String msg = "Read2:" + e.toString();
            Log.e("POS_SDK", msg);
            bs = new byte[0];
        }
        return bs;
    }

    /**
     * A non-empty message is stored as the device address for the next isOpen; a null or empty
     * message closes the link instead.
     */
    @Override
    public final void showMessage(String message) {
        PosLog.debug("[VPosBluetooth_2mode--]" + message);
        if (message != null && !"".equals(message)) {
            PosLog.warn("[VPosBluetooth_2mode--]------address is" + message);
            address = message;
        } else {
            PosLog.warn("[VPosBluetooth_2mode--]------address is null");
            connect();
            connected = false;
            // disconnect5 needs the old address to be non-empty, so it runs before the address is
            // cleared.
            disconnect5();
            address = "";
        }
    }

    /**
     * Needs an enabled adapter and a stored address. An existing CONNECTED state is reused without
     * reconnecting; otherwise the method pairs, connects and waits, and it returns the resulting
     * connected flag.
     */
    @Override
    public final boolean isOpen() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return false;
        }
        if (address != null && !"".equals(address)) {
            if (BtState.state == BtState.ConnectionStatus.CONNECTED) {
                connected = true;
                return true;
            }
            // Clearing the tracked sockets and needQuit keeps an earlier close from aborting this
            // attempt.
            sockets.clear();
            setNeedQuit(false);
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            // The inherited enabled flag turns on the pairing wait; two device models matched
            // through Build.MODEL skip it.
            if (enabled) {
                try {
                    String phoneModel = Build.MODEL;
                    if (!phoneModel.equals("HUAWEI D2-6070") && !phoneModel.equals("Lenovo A798t")) {
                        PosLog.debug("VPosBluetoothbondtime====" + bondTime);
                        boolean normal = false;
                        boolean invoke = false;
                        // Up to 120 rounds. BOND_BONDED (12) ends the loop, BOND_BONDING (11)
                        // sleeps 500 ms, and BOND_NONE (10) calls createBond through reflection
                        // once and sleeps 500 ms; seeing 10 again after that gives up. Either way
                        // the connect attempt below still runs.
                        for (int i = 0; i < 120 && !normal; i++) {
                            if (remoteDevice.getBondState() == 12) {
                                PosLog.debug("VPosBluetoothdevice bonded.");
                                normal = true;
                                invoke = false;
                            } else if (remoteDevice.getBondState() == 11) {
                                try {
                                    PosLog.debug("VPosBluetoothbonding ...");
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                }
                            } else if (remoteDevice.getBondState() == 10) {
                                try {
                                    if (invoke) {
                                        PosLog.debug("VPosBluetoothbond failed");
                                        break;
                                    }
                                    PosLog.debug("VPosBluetoothstart bond device");
                                    try {
                                        BluetoothDevice.class.getMethod("createBond", new Class[0]).invoke(remoteDevice, new Object[0]);
                                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                    }
                                    try {
                                        Thread.sleep(500);
                                    } catch (Exception e2) {
                                    }
                                } catch (Exception e3) {
                                    continue;
                                }
                                invoke = true;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Set before BtConnectTask starts so that a CONNECTED or CONNECTED_FAIL left from an
            // earlier attempt cannot end the wait below.
            BtState.state = BtState.ConnectionStatus.CONNECTING;
            new BtConnectTask(remoteDevice).start();
            // Waits in 1 ms sleeps for at most 20000 rounds, so at least about 20 s, for CONNECTED
            // or CONNECTED_FAIL; needQuit ends the wait as a failure.
            int i = 0;
            while (true) {
                if (BtState.state != BtState.ConnectionStatus.NOCONNECT) {
                    PosLog.warn("!!!!!!!!BluetoothConnectState.NOCONNECT");
                    BtState.ConnectionStatus status = BtState.state;
                    if (status == BtState.ConnectionStatus.CONNECTED) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e4) {
                        }
                        // After a 100 ms pause the reader thread takes BtConnectTask.socket and
                        // this instance's ReadListener, and the socket is tracked so that
                        // disconnect5 can close it.
                        socketThread = new BtSocketThread(BtConnectTask.socket, listener);
                        socketThread.running = true;
                        socketThread.start();
                        connected = true;
                        sockets.add(BtConnectTask.socket);
                        break;
                    }
                    if (status == BtState.ConnectionStatus.CONNECTED_FAIL) {
                        PosLog.debug("open false");
                        connected = false;
                        break;
                    }
                }
                if (!needQuit) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e5) {
                    }
                    if (i++ < 20000) {
                        continue;
                    }
                }
                connected = false;
                break;
            }
            // A failed or abandoned open tears down any leftover thread and sockets.
            if (!connected) {
                disconnect5();
            }
            return connected;
        }
        return false;
    }

    /**
     * Does nothing unless there is both an address and a socket thread. Otherwise it stops the
     * reader, marks BtState DISCONNECTED, closes every tracked socket and clears the address, with
     * pauses of 150 ms before and 200 ms after.
     */
    public final void disconnect5() {
        if (address != null && !"".equals(address) && socketThread != null) {
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
            }
            socketThread.running = false;
            socketThread.cancel();
            BtState.state = BtState.ConnectionStatus.DISCONNECTED;
            socketThread = null;
            Iterator it = sockets.iterator();
            while (it.hasNext()) {
                BluetoothSocket socket = (BluetoothSocket) it.next();
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e2) {
                    }
                }
            }
            sockets.clear();
            address = "";
            try {
                Thread.sleep(200);
            } catch (InterruptedException e3) {
            }
        }
    }

    /**
     * Initializes the SDK and creates the ReadListener that isOpen hands to each new socket
     * thread.
     */
    public BluetoothPos() {
        PosSdkInit.init();
        new ConnectReceiver();
        this.listener = new ReadListener();
    }

    @Override
    public final void onTimeout() {
        // Uses the same lock that ReadListener holds while appending, so a reset cannot land in
        // the middle of an append; zeroing bytes 0 to 3 hides an old header from the readers.
        synchronized (buffer) {
            bufferLength = 0;
            for (int i = 0; i < 4; i++) {
                buffer[i] = 0;
            }
        }
    }

    @Override
    public final String getDeviceName() {
        return address;
    }


    /**
     * Collects raw data from the active Bluetooth socket and passes complete frames on as POS responses.
     */
    public final class ReadListener implements BtSocketThread.SocketListener {
        /**
         * Runs on the socket thread. Each chunk is appended under the buffer lock. Only while the
         * receiver flag is set is the buffer then checked for a complete frame, the same way
         * readFrame does it: partial frames stay buffered and the other outcomes clear the buffer.
         */
        @Override
        public final void onDataReceived(byte[] data, int size) {
            byte[] response;
            String message;
            int i;
            synchronized (buffer) {
            // A chunk that would push past 10240 bytes is dropped whole, and bufferLength stays as
            // it was.
            if (bufferLength + size <= buffer.length) {
                System.arraycopy(data, 0, buffer, bufferLength, size);
                bufferLength += size;
                byte[] buf = new byte[size];
                System.arraycopy(data, 0, buf, 0, size);
                if (receiver) {
                    setNeedQuit(false);

                    readBlock:
                    {
                        try {
                            if (BtState.state != BtState.ConnectionStatus.CONNECTED) {
                                PosLog.debug("[VPosBluetooth_2mode--]read >> is not connected");
                                // null marks the not-connected case, which is logged below before
                                // the buffer is cleared.
                                response = null;
                                break readBlock;
                            }
                            if (bufferLength > 0 && bufferLength != lastLength) {
                                byte[] btBuf = new byte[bufferLength];
                                System.arraycopy(buffer, 0, btBuf, 0, bufferLength);
                            }
                            lastLength = bufferLength;
                            if (bufferLength > 3) {
                                if (buffer[0] != 77) {
                                    // A wrong first byte reuses the stored response, which is
                                    // empty after any handled frame, so the pass ends on the
                                    // clearing path below.
                                    response = BluetoothPos.this.response;
                                    break readBlock;
                                }
                                frameLength = buffer[2];
                                if (frameLength < 0) {
                                    frameLength += 256;
                                }
                                frameLength = (buffer[1] * 256) + frameLength + 4;
                                if (frameLength == bufferLength) {
                                    BluetoothPos.this.response = new byte[bufferLength];
                                    System.arraycopy(buffer, 0, BluetoothPos.this.response, 0, bufferLength);
                                } else if (frameLength < bufferLength) {
                                    // A one-byte array marks an overrun, meaning more bytes
                                    // arrived than the header announced; it is logged and the
                                    // buffer cleared.
                                    response = new byte[1];
                                    break readBlock;
                                }
                            }
                            // needQuit turns this pass into an empty response and a buffer clear;
                            // otherwise a buffer of 3 bytes or fewer, or an incomplete frame,
                            // returns and waits for more data.
                            if (needQuit) {
                                PosLog.warn("[VPosBluetooth_2mode--]read >> isNeedQuit");
                                BluetoothPos.this.response = new byte[0];
                            } else if (bufferLength <= 3 || frameLength > bufferLength) {
                                // Part of a frame: it stays buffered until the rest arrives.
                                return;
                            }
                        } catch (Exception e) {
                            BluetoothPos.this.response = new byte[0];
                        }
                        response = BluetoothPos.this.response;
                    }
                    // null, empty and one-byte results all end in a log line and onTimeout; only a
                    // full frame reaches parseResponse.
                    if (response == null) {
                        message = "没有连接";
                    } else if (response.length == 0) {
                        message = "b.length == 0";
                    } else if (response.length == 1) {
                        message = "b.length ==1";
                    } else {
                        // Receiving stops and the assembly state resets. The buffer itself is
                        // kept, so a polling readFrame can still return the same frame, and
                        // sendBytes clears it before the next write.
                        setReceiver2(false);
                        PosLog.info("doTrade()setReceiver(false);");
                        frameLength = 0;
                        lastLength = 0;
                        BluetoothPos.this.response = new byte[0];
                        ResponseFrame frame = BasePosDevice.parseResponse(response);
                        // A successful frame needs nothing more here. A failed one is unpacked:
                        // command byte at offset 2, message length at 3, message text from 4, then
                        // a status length byte and the status bytes, which are reported as hex.
                        if (frame != null && !frame.isSuccess()) {
                            int cmdByte;
                            String messageString;
                            String statusString;
                            try {
                                // For a message length i, the text is bytes 4 to 3+i, the status
                                // length is at 4+i and the status starts at 5+i; with i = 2 these
                                // are bytes 4–5, byte 6 and byte 7 onward.
                                cmdByte = PosUtils.bytesToInt(frame.readBytes(2, 1));
                                i = PosUtils.bytesToInt(frame.readBytes(3, 1));
                                messageString = new String(frame.readBytes(4, i));
                                statusString = PosUtils.bytesToHexString(frame.readBytes(4 + i + 1, PosUtils.bytesToInt(frame.readBytes(i + 4, 1))));
                            } catch (IndexOutOfBoundsException | NegativeArraySizeException e) {
                                PosLog.debug("MESSAGE_READ malformed frame:" + PosUtils.bytesToHexString(response));
                                return;
                            }
                            PosLog.debug("mod:" + cmdByte);
                            if (config != null) {
                                config.notifyPosComm(cmdByte, messageString, statusString);
                            }
                            PosLog.debug("MESSAGE_READ:" + PosUtils.bytesToHexString(response));
                            // After config is notified, the receiver flag goes back up so that
                            // later chunks are parsed as well.
                            setReceiver2(true);
                            return;
                        }
                        return;
                    }
                    PosLog.debug(message);
                    BluetoothPos.this.onTimeout();
                }
            }
            }
        }

        /**
         * Reports a failed connection to config as a disconnect, when config is set.
         */
        @Override
        public final void onConnectFailed() {
            if (config != null) {
                config.notifyDisconnected();
            }
        }
    }
}
