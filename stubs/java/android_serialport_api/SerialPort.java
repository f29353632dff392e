package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the serial-port native library (a JNI open of a tty at a baud rate, made readable
 * through su). Here the device path is opened as a plain file, so a FIFO or pty that a reader
 * stand-in serves works as the UART; where a second file PATH.tx exists (a pipe pair, as
 * posdevice.StandInPosReader makes), the port reads PATH and writes PATH.tx. The su path and baud
 * rate have no meaning off the device.
 */
public final class SerialPort {
    public final FileInputStream a;
    public final FileOutputStream b;

    public SerialPort(boolean useSu, String suPath, File device, int baudrate) throws SecurityException, IOException {
        if (!device.exists()) {
            throw new IOException("no device " + device);
        }
        File tx = new File(device.getPath() + ".tx");
        a = new FileInputStream(device);
        b = new FileOutputStream(tx.exists() ? tx : device);
    }

    public void close() {
        try {
            a.close();
        } catch (IOException ignored) {
        }
        try {
            b.close();
        } catch (IOException ignored) {
        }
    }
}
