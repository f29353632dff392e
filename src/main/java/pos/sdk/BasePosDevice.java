/*
 * Abstract base for a POS device link: subclasses supply raw byte I/O and connection state, and
 * this class frames, sends and receives packets. Each receive starts a ReceivePacketThread, which
 * calls receivePackets to read bytes and choose one MacPacket, then sets the static packetReceived
 * and receivedPacket that the waiting thread polls until a result, a timeout or needQuit.
 * receiveCommandWaitResult2 builds on receiveCommand: it keeps polling while the device answers
 * status 35 or 84, and merges chunked 0x36 replies into one rebuilt packet. packetReceived,
 * receivedPacket and cancelTrade are static, so every instance shares them, and each receive calls
 * reset() first to clear results from an earlier wait.
 */
package pos.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;

import pos.sdk2.ThreadPoolHolder;

public abstract class BasePosDevice {

    public Context context;

    /**
     * Set true by ReceivePacketThread when a read finishes and polled by receiveCommand and
     * receiveUpgradeData; being static, one instance's read can end another instance's wait.
     */
    public static volatile boolean packetReceived = false;

    public int part = 0;

    /**
     * Reads once through readBytes and keeps the raw bytes in pos.receivedData. Bytes 1 and 2 hold
     * a big-endian content length, and the full frame is that length plus 4. Returns null for no
     * data or fewer than 4 bytes, and otherwise an array holding exactly one packet.
     */
    public static MacPacket[] receivePackets(BasePosDevice pos) {
        PosLog.debug("receivePacket start");

        pos.receivedData = pos.readBytes();

        if (pos.receivedData == null || pos.receivedData.length == 0) {
            PosLog.debug("receivePacket b == null");
            return null;
        }

        if (pos.receivedData.length < 4) {
            Log.e("POS_SDK", "receivePacket b < 4");
            return null;
        }

        byte[] lengthBytes = Arrays.copyOfRange(pos.receivedData, 1, 3);
        // Example: bytes 1 and 2 of 0x01 0x02 give (1 << 8) | 2 = 258, so the first frame spans
        // 262 bytes.
        int firstContentLength = (lengthBytes[0] & 0xFF) << 8 | (lengthBytes[1] & 0xFF);
        int firstPackageLength = (firstContentLength + 1 + 3);

        PosLog.debug("receivePacket byte length=" + pos.receivedData.length + ", first content length=" + firstContentLength + ", packet length=" + firstPackageLength);
        MacPacket[] m;

        // A split happens only when multiplePackets is set and more bytes arrived than the first
        // frame covers; otherwise the whole buffer, trailing bytes included, becomes the one
        // packet.
        if (pos.multiplePackets && pos.receivedData.length > firstPackageLength) {
            m = new MacPacket[1];

            byte[] bytePacket1 = Arrays.copyOfRange(pos.receivedData, 0, firstPackageLength);
            PosLog.warn("receivePacket multipleData bytePacket1=" + PosUtils.bytesToHexString(bytePacket1));

            byte[] bytePacket2 = Arrays.copyOfRange(pos.receivedData, firstPackageLength, pos.receivedData.length);
            PosLog.warn("receivePacket multipleData bytePacket2=" + PosUtils.bytesToHexString(bytePacket2));

            boolean packet2State = false;
            // The remainder counts as a second frame only if it is longer than 4 bytes and its own
            // declared length plus 4 equals its size exactly; otherwise the first frame is
            // returned alone.
            if (bytePacket2.length > 4) {
                byte[] l2Bytes = Arrays.copyOfRange(bytePacket2, 1, 3);
                int L2 = (l2Bytes[0] & 0xFF) << 8 | (l2Bytes[1] & 0xFF);
                packet2State = bytePacket2.length == (L2 + 1 + 3);
            }
            if (!packet2State) {
                m[0] = new MacPacket(bytePacket1);
                PosLog.warn("packet 2 data incomplete, packet 1 length=" + m[0].packet.length);
                return m;
            } else {
                // Byte 3 of each frame decides which one is kept; the listed pairs pick a side,
                // and any other pair keeps the first frame.
                if (bytePacket1[3] == 'S' && bytePacket2[3] == '#') {
                    m[0] = new MacPacket(bytePacket1);
                } else if (bytePacket1[3] == '#' && bytePacket2[3] == 'S') {
                    m[0] = new MacPacket(bytePacket2);
                } else if (bytePacket1[3] == 'T' && bytePacket2[3] == '$') {
                    m[0] = new MacPacket(bytePacket2);
                } else if (bytePacket1[3] == '3' && bytePacket2[3] == ' ') {
                    m[0] = new MacPacket(bytePacket1);
                } else if (bytePacket1[3] == ' ' && bytePacket2[3] == '3') {
                    m[0] = new MacPacket(bytePacket1);
                } else if (bytePacket1[3] == ' ' && bytePacket2[3] == '#') {
                    m[0] = new MacPacket(bytePacket1);
                } else if (bytePacket1[3] == '#' && bytePacket2[3] == ' ') {
                    m[0] = new MacPacket(bytePacket2);
                } else {
                    m[0] = new MacPacket(bytePacket1);
                }
            }
        } else {
            m = new MacPacket[1];
            m[0] = new MacPacket(pos.receivedData);
        }

        PosLog.info("packets size=" + m.length + ", p[0] length=" + m[0].packet.length);
        return m;
    }

    /**
     * An interrupt is logged and swallowed, and Thread.sleep clears the interrupt status when it
     * throws, so polling loops that call this carry on.
     */
    public static void sleepMs(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            PosLog.debug("Vpos sleepMs: " + e.toString());
        }
    }

    /**
     * The XOR of every byte except the last must equal the last byte. Example: {0x01, 0x02, 0x03}
     * gives 0x01 ^ 0x02 = 0x03, a match. A one-byte packet compares its byte with itself and
     * passes. Returns null on empty input or a mismatch.
     */
    public static ResponseFrame parseResponse(byte[] b) {
        ResponseFrame r = null;
        MacPacket sp = new MacPacket(b);
        if (sp.packet.length == 0) {
            return null;
        }
        byte sum = sp.packet[0];
        for (int i = 1; i < sp.packet.length - 1; i++) {
            sum ^= sp.packet[i];
        }
        if (sum == sp.packet[sp.packet.length - 1]) {
            r = new ResponseFrame(sp);
        } else {
            PosLog.debug("Vpos: read packet crc error");
        }
        return r;
    }

    /**
     * Raised to end a wait early; receiveCommand sets it when it gives up, and reset() clears it
     * before the next receive.
     */
    public boolean needQuit = false;

    public final void setNeedQuit(boolean isCancelled) {
        this.needQuit = isCancelled;
        PosLog.debug("setNeedQuit;;;;;;;;;;;;;;;;;; " + isCancelled);
    }

    public String version;
    public int balance;
    public int step = 1;
    public boolean active = true;
    public boolean enabled = true;
    public byte[] receivedData = new byte[0];
    public boolean writeBlocked = false;
    public boolean multiplePackets = false;
    public PosCore config;

    /**
     * Sends the hex-decoded params as an upgrade command and waits 20 seconds, plus the 5 added
     * inside receiveCommandWaitResult2. Returns 8 when no reply arrives. Otherwise reply bytes 0
     * and 1 become version, byte 2 is mapped by upgradeStatusMessage, and bytes 3 to 6 fill
     * balance when the reply is longer than 3.
     */
    public final int sendUpgradeCommand(String params) {
        CommandFrame commandPacket = new CommandFrame(33, 0x92, 5, PosUtils.hexToBytes(params));
        MacPacket macPacket = commandPacket.frame;
        PosLog.info("write:" + PosUtils.bytesToHexString(macPacket == null ? new byte[0] : macPacket.packet));
        this.writePacket(commandPacket);
        ResponseFrame rsp1 = this.receiveCommandWaitResult2(20);
        if (rsp1 == null) return 8;

        this.version = PosUtils.bytesToHexString(rsp1.readBytes(0, 2));
        int status = PosUtils.bytesToInt(rsp1.readBytes(2, 1));

        int actionCode = upgradeStatusMessage(status);
        if (3 < rsp1.getLength()) {
            balance = PosUtils.bytesToInt(rsp1.readBytes(3, 4));
        }

        return actionCode;
    }

    /**
     * Status 0 to 6 maps to 1 to 7 and is logged with its described error code; any other value is
     * logged raw and maps to 8. Example: status 3 returns 4.
     */
    public final int upgradeStatusMessage(int status) {
        switch (status) {
            case 0:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(1));
                status = 1;
                break;
            case 1:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(2));
                status = 2;
                break;
            case 2:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(3));
                status = 3;
                break;
            case 3:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(4));
                status = 4;
                break;
            case 4:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(5));
                status = 5;
                break;
            case 5:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(6));
                status = 6;
                break;
            case 6:
                PosLog.debug("MP Upgrade:" + version + " " + ResponseCode.describeErrorCode(7));
                status = 7;
                break;
            default:
                PosLog.debug("MP Upgrade:" + version + " " + status);
                status = 8;
                break;
        }

        return status;
    }

    // ---------------------------------------------------
    // i/o interface

    public final void writePacket(CommandFrame frame) {
        // Every write clears writeBlocked before anything else.
        this.writeBlocked = false;
        MacPacket macPacket = frame.frame;
        // A frame without a MacPacket sends an empty array.
        byte[] packet = macPacket == null ? new byte[0] : macPacket.packet;

        if(packet != null) {
            PosLog.info("cancelTradeFlag in  write = " + this.cancelTrade);
            // while a trade is being cancelled only 0x20 and 0x28 commands are sent
            if (this.cancelTrade) {
                // Frames shorter than 4 bytes are still sent during a cancel, because only byte 3
                // is checked.
                if ( packet.length >= 4) {
                    byte b= packet[3];
                    if(b != (byte)0x20 && b!= (byte)0x28 ) {
                        PosLog.info("cance here");
                        return;
                    }
                }
            }
        }
        PosLog.info("test write = " + PosUtils.bytesToHexString(packet));
        this.sendBytes(packet);
    }

    public abstract byte[] readBytes();

    public abstract void sendBytes(byte[] bytes);
    // ---------------------------------------------------
    // Constructor and initialization

    public boolean init(Context context) {
        this.context = context;
         return true;
    }

    public abstract void showMessage(String msg);

    public abstract boolean isOpen();

    public abstract boolean isCancelled();

    /** Transports that open their link in isOpen() have nothing more to do here. */
    public void connect() {
    }

    /** Ends the session; transports with their own teardown override it. */
    public void close() {
        disconnect();
    }

    public abstract void disconnect();

    public abstract String getDeviceName();


    /**
     * synchronized allows one receive at a time per instance, but the flags it polls are static.
     * The Handler's timeoutTask sets timedOut after timeoutSeconds * 1000 ms. On a thread named
     * main, tie also drops once per roughly 1 ms loop, so the wait still ends if that thread is
     * also the one the Handler must post to. Example: 25 seconds gives tie = 25000. On other
     * threads tie never changes.
     */
    public final synchronized ResponseFrame receiveCommand(final int timeoutSeconds) {
        reset();

        ReceivePacketThread t = new ReceivePacketThread();

        t.start();
        int tie = timeoutSeconds * 1000;
        timedOut = false;
        // Any timeoutTask still pending from an earlier call is removed, so it cannot cut this
        // wait short.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, tie);
        PosLog.info("the current thread = " + Thread.currentThread().getId() + " = " + Thread.currentThread().getName());
        while (!packetReceived) {
            if ("main".equals(Thread.currentThread().getName())) {
                tie -= 1;
            }
            sleepMs(1);
            // On giving up, the reader thread is marked abandoned so a late read cannot publish
            // its result, then interrupted and joined for at most 100 ms. needQuit stays true
            // until the next reset().
            if (timedOut || needQuit || tie == 0) {
                PosLog.debug("[Vpos] receiveCommand: isNeedQuit: " + needQuit + ", tie: " + tie);
                setNeedQuit(true);
                t.abandoned = true;
                t.interrupt();
                try {
                    t.join(100);
                } catch (InterruptedException e) {
                    PosLog.warn("receiveCommand interrupt");
                }
                PosLog.debug("--------------receiveCommand-----------");
                return null;
            }
        }

        ResponseFrame response = null;
        // The flag can be set while the packet is null, because receivePackets may return null. A
        // 50 ms grace period is allowed before null is returned.
        if (receivedPacket == null || receivedPacket.packet.length == 0) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
            if (receivedPacket == null || receivedPacket.packet.length == 0) {
                return null;
            }
        }


        byte sum = receivedPacket.packet[0];
        for (int i = 1; i < receivedPacket.packet.length - 1; i++) {
            sum ^= receivedPacket.packet[i];
        }
        // When multiplePackets is set, the frame is accepted even if the XOR check does not match.
        if (sum == receivedPacket.packet[receivedPacket.packet.length - 1] || multiplePackets) {
            response = new ResponseFrame(receivedPacket);
        } else {
            PosLog.debug("Vpos: read packet crc error");
        }
        return response;
    }

    /**
     * Clears everything one receive leaves behind, so a new wait cannot see an earlier packet or
     * quit request.
     */
    public final void reset() {
        setNeedQuit(false);
        receivedPacket = null;
        packetReceived = false;
        receivedData = new byte[]{};
    }

    /**
     * Static and shared. While true, writePacket drops commands whose byte 3 is not 0x20 or 0x28,
     * and receiveCommandWaitResult2 stops polling and interrupts the LED thread.
     */
    public static volatile boolean cancelTrade = false;
    public Thread ledThread;
    /**
     * Only ever set to true in the shown code: after a timed-out first wait, and at the end of
     * receiveCommandWaitResult2.
     */
    public final void setReceiver2(boolean receiver) {
        PosLog.debug("setReceiver;;;;;;;;;;;;;;;;;; " + receiver);
        this.receiver = receiver;
    }

    /**
     * The first wait lasts timeoutSeconds + 5 seconds; for 20 that is 25 s, and waitDelay is 25000
     * ms. t holds the milliseconds of that budget still left.
     */
    public final ResponseFrame receiveCommandWaitResult2(final int timeoutSeconds) {
        PosLog.info("-----this is read----");
        ResponseFrame response = null;
        long waitStartCurrentTime = SystemClock.elapsedRealtime();
        int timeoutSeconds1 = timeoutSeconds + 5;
        int waitDelay = timeoutSeconds1 * 1000;
        try {
            response = receiveCommand(timeoutSeconds1);
            if (response == null) {
                PosLog.debug("[Vpos] receiveCommandWaitResult time out");
                if (!cancelTrade) {
                    setReceiver2(true);
                }
                onTimeout();
                PosLog.info("receiveCommandWaitResult(1)setReceiver(true);");
                return response;
            }
            PosLog.debug("uc_test: " + PosUtils.bytesToHexString(response.getData()));
            long waitEndCurrentTime = SystemClock.elapsedRealtime();
            PosLog.debug("waitEndCurrentTime - waitStartCurrentTime" + (waitEndCurrentTime - waitStartCurrentTime) + "waitDelay" + waitDelay);
            setNeedQuit(false);

            int t = (int) (waitDelay - (waitEndCurrentTime - waitStartCurrentTime));
            boolean firstCall = true;
            // 35 and 84 are the character codes of '#' and 'T'. Either status keeps the loop
            // sending queries and waiting for another reply.
            while (response != null && (response.getStatusByte() == 35 || response.getStatusByte() == 84)) {
                if ((cancelTrade)) {
                    break;
                }
                // When retryCount is 2, needQuit makes the check below end the loop with a null
                // response.
                if (config.retryCount == 2) {
                    setNeedQuit(true);
                }
                // The first 84 reply in a call starts one LedShowThread on the shared executor;
                // firstCall stops it from starting again.
                if (firstCall && response.getStatusByte() == 84) {
                    PosLog.info("showLEDForNFCSuccess");
                    if (ThreadPoolHolder.instance == null) {
                        ThreadPoolHolder.instance = new ThreadPoolHolder();
                    }
                    ledThread = new LedShowThread(this);
                    ThreadPoolHolder.executor.execute(ledThread);
                    firstCall = false;
                }
                PosLog.debug("set1620Query   " + config.awaitingResponse);
                config.cancelled2 = config.awaitingResponse;
                // Only status 35 recomputes t from elapsed time; under status 84, t drops by 1 per
                // pass.
                if (response.getStatusByte() == 35) {
                    waitEndCurrentTime = SystemClock.elapsedRealtime();
                    PosLog.debug("waitEndCurrentTime - waitStartCurrentTime" + (waitEndCurrentTime - waitStartCurrentTime) + "waitDelay" + waitDelay);
                    t = (int) (waitDelay - (waitEndCurrentTime - waitStartCurrentTime));
                }
                if (t <= 0 || needQuit) {
                    response = null;
                    break;
                }
                t--;
                sleepMs(1);
                // After the first 84 reply, while t is still within 3000 of waitDelay, onTimeout
                // is called instead of sending the 0x22/0x0F query. Example: with waitDelay 25000,
                // that holds while t >= 22000.
                if (!firstCall && response.getStatusByte() == 84 && t >= waitDelay - 3000) {
                    onTimeout();
                } else {
                    PosLog.debug("receiveCommandWaitResult while CMDID_QUERY");
                    writePacket(new CommandFrame((byte) 0x22, (byte) 0x0F));
                }
                // a read that throws leaves no response
                response = null;
                // Later waits last timeoutSeconds + 18 seconds; for 20 that is 38 s.
                response = receiveCommand(timeoutSeconds + 13 + 5);
                if (response == null && (config.retryCount == 2)) {
                    return null;
                }
                // A missed poll without a cancel or quit sends 0x22/0x0C and returns a 2-second
                // receive directly, skipping the 0x36 merge and the closing onTimeout call.
                if (response == null && !(cancelTrade) && !needQuit) {
                    writePacket(new CommandFrame((byte) 0x22, (byte) 0x0C));
                    return receiveCommand(2);
                }
            }
            if ((cancelTrade)) {
                PosLog.debug("stopLedShow; cancelTradeFlag is true, will stop led");
                if (ledThread != null && ledThread.isAlive()) {
                    PosLog.warn("interrupt led thread");
                    ledThread.interrupt();
                }
                return response;
            }
            // A 0x36 status means the data arrives in chunks. Bytes 4 and 5 of the first raw frame
            // are saved for the rebuilt header, and every chunk payload is gathered into a 20 KiB
            // buffer.
            if (response != null && response.getStatusByte() == (byte) 0x36) {
                byte byte0 = 0;
                byte byte1 = 0;
                byte[] byteData = response.frame.packet;
                if (4 < byteData.length)
                    byte0 = byteData[4];
                if (5 < byteData.length)
                    byte1 = byteData[5];

                //合并应答数据
                byte[] respData = new byte[20*1024];
                byte[] bResp = response.readBytes(0, response.getLength());
                int lengthForData = 0;
                if (response.getLength() >= 0 && response.getLength() <= respData.length) {
                    System.arraycopy(bResp, 0, respData, 0, response.getLength());
                    lengthForData = response.getLength();
                } else {
                    response = null;
                }
                // Up to 15000 passes, each sleeping 10 ms and then sending 0x36/0x0F for the next
                // chunk. The status check comes at the top, so the payload of the first non-0x36
                // reply is appended before the loop ends.
                int counter = 15000;
                do {
                    if (null == response || response.getStatusByte() != (byte) 0x36 || (cancelTrade)){
                        break;
                    }
                    --counter;
                    sleepMs(10);
                    if (0 == counter || needQuit){
                        response = null;
                        break;
                    }
                    writePacket(new CommandFrame((byte) 0x36, (byte) 0x0F));
                    // a read that throws leaves no response
                    response = null;
                    response = receiveCommand(20);
                    if (null == response){
                        break;
                    }
                    // A chunk that would not fit in the remaining buffer space discards the whole
                    // merged result.
                    if (response.getLength() < 0 || response.getLength() > respData.length - lengthForData) {
                        response = null;
                        break;
                    }
                    bResp = response.readBytes(0, response.getLength());
                    System.arraycopy(bResp, 0, respData, lengthForData, response.getLength());
                    lengthForData += response.getLength();
                }while(true);

                // The merged data is rebuilt into a 20 KiB static receivedPacket. A one-byte
                // length goes through setByte(4); a two-byte length overwrites the 0 written at
                // setByte(3). The payload starts at offset 9.
                if(null != response){
                    byte[] lastRespData = new byte[lengthForData];
                    System.arraycopy(respData, 0, lastRespData, 0, lengthForData);
                    receivedPacket = new MacPacket(20*1024);
                    receivedPacket.packet[3] = (byte) 0x24;
                    receivedPacket.setByte(0, (byte)byte0);
                    receivedPacket.setByte(1, (byte)byte1);
                    receivedPacket.setByte(2, (byte) 0x0F);
                    receivedPacket.setByte(3, (byte) 0x00);
                    byte[] bLenLR = PosUtils.intToHexBytes(lengthForData);
                    if (bLenLR.length == 1) {
                        receivedPacket.setByte(4, bLenLR[0]);
                    } else {
                        receivedPacket.setByte(3, bLenLR[0]);
                        receivedPacket.setByte(4, bLenLR[1]);
                    }
                    // Because the buffer is 20480 bytes, a merged payload longer than 20471 bytes
                    // yields null.
                    if (9 + lastRespData.length > receivedPacket.packet.length) {
                        response = null;
                    } else {
                        System.arraycopy(lastRespData, 0, receivedPacket.packet, 9, lastRespData.length);
                        //crc
                        byte sum = receivedPacket.packet[0];
                        for (int i = 1; i < receivedPacket.packet.length - 1; i++) {
                            sum ^= receivedPacket.packet[i];
                        }
                        receivedPacket.packet[receivedPacket.packet.length - 1] = sum;
                        response = new ResponseFrame(receivedPacket);
                    }
                }
            }
            if ((cancelTrade)) {
                PosLog.debug("stopLedShow; cancelTradeFlag is true, will stop led");
                if (ledThread != null && ledThread.isAlive()) {
                    PosLog.warn("interrupt led thread");
                    ledThread.interrupt();
                }
                return response;
            }
        } catch (Exception e) {
            Log.e("POS_SDK", "Vpos: receiveCommandWaitResult Exception");
        }
        if ((cancelTrade)) {
            PosLog.debug("stopLedShow; cancelTradeFlag is true, will stop led");
            if (ledThread != null && ledThread.isAlive()) {
                PosLog.warn("interrupt led thread");
                ledThread.interrupt();
            }
            return response;
        }

        // Unless a cancel is in effect, every path that reaches here calls onTimeout and sets
        // receiver, even when a response was received.
        onTimeout();
        setReceiver2(true);
        PosLog.info("receiveCommandWaitResult(2)");
        return response;
    }

    /**
     * Empty hook that subclasses may override; it is called on timeouts and at the end of
     * receiveCommandWaitResult2.
     */
    public void onTimeout() { }

    /**
     * Performs a single read per thread. If receivePackets throws, packetReceived is never set,
     * and the waiter runs until its timeout or needQuit.
     */
    public final class ReceivePacketThread extends Thread {
        volatile boolean abandoned = false;

        @Override
        public void run() {
            try {
                // Thread.interrupted() clears the interrupt status while reporting it.
                PosLog.info("is stop t 111 " + Thread.interrupted());
                MacPacket p[] = receivePackets(BasePosDevice.this);
                if (abandoned) {
                    return;
                }
                receivedPacket = null;
                if (p != null) {
                    receivedPacket = p[0];
                }
                packetReceived = true;
                PosLog.info("receivePacketOk111====true");
            } catch (Exception e) {
                Log.e("POS_SDK", "Vpos: receivePacket Exception e=" + e.toString());
            }
        }
    }

    /**
     * Static and volatile: the reader thread publishes here and waiting threads on any instance
     * read it.
     */
    public volatile static MacPacket receivedPacket = null;
    /**
     * The receive methods here take their timeout as a parameter and do not read this field.
     */
    public void setLongTimeout() {
        timeoutSeconds = 30;
    }

    /**
     * Unlike receiveCommand, this counts tie down on every thread and uses no Handler. It returns
     * an empty array on a timeout or quit, and otherwise the raw receivedData buffer, even when
     * receivePackets kept only one of two frames. The join has no time limit.
     */
    public final byte[] receiveUpgradeData(final int timeoutSeconds) {
        byte[] lastData = new byte[]{};
        reset();

        Thread t = new ReceivePacketThread();
        t.start();

        int tie = timeoutSeconds * 1000;
        while (!packetReceived) {
            tie -= 1;
            sleepMs(1);
            if (tie == 0 || needQuit) {
                PosLog.debug("[Vpos] receiveUpgradeData: timeout");
                setNeedQuit(true);
                t.interrupt();
                try {
                    t.join();
                } catch (InterruptedException e) {
                }
                PosLog.debug("[Vpos] receiveUpgradeData: timeout end");
                return lastData;
            }
        }

        return receivedData;
    }

    public final byte[] lock = {};
    public int count = 0;
    public int index = 0;
    public int timeoutSeconds = 20;
    public boolean ready = false;

    /**
     * Handler() binds to the looper of the thread that constructs this object, and timeoutTask
     * runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * This task is not removed after a successful receive, so it may still fire later;
     * receiveCommand clears timedOut before each wait, so a leftover firing does not end the next
     * one.
     */
    public final Runnable timeoutTask = new Runnable() {

        @Override
        public void run() {
            PosLog.debug("this is in the runable");
            PosLog.debug("child thread = " + Thread.currentThread().getId() + " = " + Thread.currentThread().getName());

            timedOut = true;
        }
    };
    public boolean timedOut = false;
    public boolean receiver = true;


    public boolean cancelled = false;

    public int errorCount = 0;

}
