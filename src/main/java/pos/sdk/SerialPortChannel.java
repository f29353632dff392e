/*
 * Opens the serial device at devicePath through PortHolder on the first isOpen call. It keeps the
 * port's streams and starts a ReadThread that drains incoming bytes. connect and disconnect both
 * stop the reader, close the port and streams, and reset opened, so the next isOpen reopens.
 * sendBytes does nothing and readBytes returns null, so no data passes through this channel.
 */
package pos.sdk;

import android_serialport_api.SerialPort;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;

public final class SerialPortChannel extends BasePosDevice {

    public ReadThread readThread;
    public FileOutputStream output;
    public FileInputStream input;
    public static SerialPortChannel instance;
    public boolean opened = false;
    /**
     * The default path; showMessage replaces it, and it is read only when isOpen opens the port.
     */
    public String devicePath = "/dev/ttyS3";


    @Override
    public void showMessage(String sendText) {
        // Takes effect only on the next open; a port that is already open is not moved.
        this.devicePath = sendText;
    }

    @Override
    public void sendBytes(byte[] bytes) {
    }

    @Override
    public boolean isOpen() {

        // Once the port is open, this returns true without opening it again.
        if (opened)
            return opened;
        try {
            // Any of the three caught exceptions leaves opened false and returns false, so a later
            // call tries to open again.
            final SerialPort serialPort = PortHolder.openPort(devicePath);
            output = serialPort.b;
            input = serialPort.a;
            readThread = new ReadThread();
            readThread.start();
        } catch (SecurityException | IOException | InvalidParameterException e) {
            return false;
        }

        // This is reached only when opening succeeded, so output and input have been set.
        opened = true;
        return true;
    }

    @Override
    public byte[] readBytes() {
        return null;
    }

    @Override
    public void connect() {
        // Stops the reader first, then closes the shared port and clears PortHolder.port so a
        // later open creates a new one.
        setNeedQuit(true);
        if (readThread != null)
            readThread.interrupt();

        SerialPort serialPort = PortHolder.port;
        if (serialPort != null) {
            serialPort.close();
            PortHolder.port = null;
        }

        try {
            if (output != null)
                output.close();
            if (input != null)
                input.close();
        } catch (IOException e) {
        }

        // Close errors are ignored above, so opened is reset even if a stream failed to close.
        opened = false;
    }

    @Override
    public void disconnect() {
        // Runs the same teardown as connect.
        connect();
    }

    @Override
    public String getDeviceName() {
        return null;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    /**
     * Reads up to 64 bytes at a time from input until the thread is interrupted, input is null, or
     * a read throws.
     */
    public final class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    byte[] buffer = new byte[64];
                    if (input == null)
                        return;
                    // incoming data is read and discarded
                    input.read(buffer);
                } catch (IOException e) {
                    return;
                }
            }
        }
    }
}
