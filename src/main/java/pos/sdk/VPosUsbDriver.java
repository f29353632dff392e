/*
 * Serial-port transport for PosSerialComm. isOpen opens a SerialPort on devicePath once. sendBytes
 * writes and flushes the given bytes. readBytes, only after a successful write, polls the input in
 * readFrame until one complete reply frame arrives. The inherited writeBlocked flag picks between
 * two frame shapes: one with a D, P header, a length in bytes 4 and 5 and an XOR check in byte 11,
 * or one starting with 77 and a length in bytes 1 and 2. connect and disconnect both close the
 * port and set needQuit and readDone, which ends a readFrame loop at its next check.
 */
package pos.sdk;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VPosUsbDriver extends PosSerialComm {
    public SerialPort serialPort = null;
    public static VPosUsbDriver instance = null;
    public FileInputStream inputStream = null;
    public FileOutputStream outputStream = null;
    /**
     * Cached open state: isOpen opens the port only while this is false, and connect resets it.
     */
    public boolean opened = false;
    /**
     * The path isOpen opens; showMessage replaces it, taking effect at the next open.
     */
    public String devicePath = "/dev/ttyACM0";
    /**
     * Collects one incoming frame across polls, with chunks of up to 1024 bytes appended at
     * readLength. Input past 2048 bytes makes arraycopy throw, which readBytes turns into an empty
     * result.
     */
    public final byte[] readBuffer = new byte[2048];
    public int readLength = 0;
    /**
     * Cleared at the start of readFrame and set true in this class only by connect, so it ends the
     * loop from outside.
     */
    public boolean readDone = true;
    public int lastReadLen = 0;
    /**
     * Result of the last sendBytes; readBytes reads only when it is true.
     */
    public boolean writeOk = false;

    /**
     * Polls every 10 ms until a complete valid frame arrives or needQuit or readDone is set, and
     * returns the frame. A bad header, surplus data, a checksum mismatch, an exception or a stop
     * request gives an empty array instead. There is no timeout: with no data it keeps polling
     * until something else sets a stop flag.
     */
    public final byte[] readFrame(FileInputStream stream) throws IOException {
        byte[] type;
        readLength = 0;
        // Cleared first so a quit request left over from an earlier read does not end this one at
        // once.
        setNeedQuit(false);
        type = new byte[0];
        readDone = false;
        lastReadLen = 0;

        while (!readDone) {
            int available = stream.available();
            if (available != 0) {
                byte[] chunk = new byte[1024];
                int length = stream.read(chunk, 0, chunk.length);
                System.arraycopy(chunk, 0, readBuffer, readLength, length);
                readLength += length;

                PosLog.debug("len = " + available + ", read_buf_len = " + readLength + ", isUpdate() = " + writeBlocked);

                if (writeBlocked) {
                    type = new byte[0];
                    try {
                        byte[] kind = new byte[2];
                        boolean packOk = true;
                        int packetLength = 0;
                        // The header is checked only once 6 bytes are in; before that packetLength
                        // stays 0, so the length tests below keep waiting.
                        if (readLength >= 6) {
                            // A wrong first or second header byte ends the whole read empty rather
                            // than skipping ahead.
                            if (readBuffer[0] != 68) {
                                PosLog.debug("head[0] != 'D'");
                                setNeedQuit(true);
                                packOk = false;
                            } else if (readBuffer[1] != 80) {
                                PosLog.debug("head[1] != 'P'");
                                setNeedQuit(true);
                                packOk = false;
                                type = new byte[0];
                            } else {
                                for (int r = 0, s = 4; r < 2; r++, s++) {
                                    if (needQuit) {
                                        packOk = false;
                                        PosLog.debug("超时超时超时超时超时6");
                                        break;
                                    }

                                    kind[r] = readBuffer[s];
                                }

                                if (packOk) {
                                    packetLength = PosUtils.bytesToInt(kind);
                                }
                            }
                        }

                        // With a zero length the under-13 test is skipped, so a zero-payload frame
                        // completes at exactly 12 bytes.
                        if (packOk) {
                            // A frame is returned only when exactly payload + 12 bytes have
                            // arrived. For example, a 4-byte payload completes at 16. A larger
                            // count ends the read; a smaller one keeps polling.
                            if (readLength < 13 && packetLength != 0) {
                                type = new byte[0];
                            } else if (readLength > packetLength + 12) {
                                setNeedQuit(true);
                                type = new byte[0];
                            } else if (readLength != packetLength + 12) {
                                type = new byte[0];
                            } else {
                                int frameLength = packetLength + 12;
                                type = new byte[frameLength];
                                System.arraycopy(readBuffer, 0, type, 0, frameLength);
                                PosLog.debug("Read: " + PosUtils.bytesToHexString(type));
                                // XOR over every byte except index 11, which holds the check
                                // value. Sign extension keeps the int equal to the signed byte
                                // XOR, so the comparison with type[11] also holds for negative
                                // values.
                                int crc = 0;

                                for (int j = 0; j < frameLength; ++j) {
                                    if (j != 11) {
                                        crc ^= type[j];
                                    }
                                }

                                PosLog.debug("crc: " + crc + ", check: " + type[11]);
                                if (crc != type[11]) {
                                    PosLog.debug("-------crc error------------- " + crc);
                                    setNeedQuit(true);
                                    type = new byte[0];
                                }
                            }
                        } else {
                            type = new byte[0];
                        }
                    } catch (Exception e) {
                        PosLog.error("Read:" + e.toString());
                        setNeedQuit(true);
                        type = new byte[0];
                    }
                } else {
                    type = new byte[0];

                    try {
                        if (readLength > 0 && readLength != lastReadLen) {
                            byte[] snapshot = new byte[readLength];
                            System.arraycopy(readBuffer, 0, snapshot, 0, readLength);
                        }

                        lastReadLen = readLength;
                        // Waits for at least 4 bytes; a first byte other than 77 ends the read
                        // empty.
                        if (readLength > 3) {
                            if (readBuffer[0] == 77) {
                                // Byte 2 is made unsigned; e.g. bytes 77 01 0A give 1*256 + 10 + 4
                                // = 270 total bytes.
                                int lowByte = readBuffer[2];
                                if (lowByte < 0) {
                                    lowByte += 256;
                                }

                                int frameLength = readBuffer[1] * 256 + lowByte + 4;
                                // An equal length completes the frame; a computed length below
                                // readLength means surplus data and ends the read; a larger one
                                // keeps polling.
                                if (frameLength == readLength) {
                                    type = new byte[readLength];
                                    System.arraycopy(readBuffer, 0, type, 0, readLength);
                                } else if (frameLength < readLength) {
                                    setNeedQuit(true);
                                    type = new byte[0];
                                }
                            } else {
                                setNeedQuit(true);
                                type = new byte[0];
                            }
                        }
                    } catch (Exception e) {
                        type = new byte[0];
                        setNeedQuit(true);
                    }

                    if (needQuit) {
                        type = new byte[0];
                        PosLog.debug("[VPosUsb] read need exit");
                    } else if (type.length > 0) {
                        PosLog.info("READ: " + PosUtils.bytesToHexString(type));
                    } else {
                        PosLog.info("[VPosUsb] UART read frame failed");
                    }
                }

                // A quit request or a finished frame ends the loop right after the chunk is
                // handled.
                if (needQuit) {
                    break;
                }

                if (type.length > 0) {
                    break;
                }
            }

            // Also checked when no bytes were available, so a quit set elsewhere, as connect does,
            // ends an idle wait.
            if (needQuit) {
                break;
            }

            try {
                // A 10 ms pause between polls; an interrupt is swallowed and polling continues.
                Thread.sleep(10L);
            } catch (final InterruptedException ignored) {
            }
        }

        return type;
    }

    @Override
    public boolean isCancelled() {
        return true;
    }

    @Override
    public void showMessage(String message) {
        // Stores the argument as devicePath for the next time the port is opened.
        devicePath = message;
    }

    @Override
    public void sendBytes(byte[] data) {
        // Cleared first so a failed write leaves readBytes refusing to read.
        writeOk = false;

        // Needs a successful isOpen first; only IOException is caught here.
        try {
            outputStream.write(data);
            outputStream.flush();
            PosLog.info("[VPosUsb] WRITE: " + PosUtils.bytesToHexString(data));
            writeOk = true;
        } catch (IOException e) {
            PosLog.debug("write IOException");
        }
    }

    @Override
    public boolean isOpen() {
        // Opens only once; a failure leaves opened false, so the next call tries again.
        if (!opened) {
            try {
                serialPort = new SerialPort(true, "/system/xbin/su", new File(devicePath), 115200);
                inputStream = serialPort.a;
                outputStream = serialPort.b;
                opened = true;
            } catch (SecurityException e) {
                PosLog.debug("UART SerialPort SecurityException");
                opened = false;
            } catch (IOException e) {
                PosLog.debug("UART SerialPort IOException");
                opened = false;
            }

            PosLog.debug("[VPosUsb] open: " + opened);
        }

        return opened;
    }

    @Override
    public byte[] readBytes() {
        PosLog.debug("[VPosUsb] read");

        // Reads only after a successful write; any exception from readFrame, such as a buffer
        // overrun, yields an empty array.
        if (writeOk) {
            try {
                return readFrame(inputStream);
            } catch (Exception e) {
                return new byte[0];
            }
        }

        PosLog.debug("[VPosUsb] write error");
        return new byte[0];
    }

    /**
     * Shuts the connection: sets needQuit and readDone so a running readFrame stops, closes the
     * output stream, input stream and port while ignoring errors, and clears opened so isOpen
     * reopens.
     */
    @Override
    public void connect() {
        PosLog.debug("[VPosUsb] close");
        setNeedQuit(true);
        readDone = true;

        // Streams are closed only when a port exists; otherwise just the flags are reset.
        if (serialPort != null) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }

                outputStream = null;
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

                inputStream = null;
            }

            try {
                serialPort.close();
            } catch (Exception e) {
            }

            serialPort = null;
        }

        opened = false;
    }

    /**
     * Performs the same shutdown as connect.
     */
    @Override
    public void disconnect() {
        connect();
    }

    @Override
    public String getDeviceName() {
        return devicePath;
    }

}
