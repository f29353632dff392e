package bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The data thread of a connected reader: reads the socket while running and hands each chunk to
 * the listener; a read error while running reports the link as lost. The transports write
 * through {@link #output}.
 */
public final class BtSocketThread extends Thread {

    public interface SocketListener {
        void onConnectFailed();

        void onDataReceived(byte[] data, int size);
    }

    /**
     * Must be set true before start(): run reads it first and returns at once while it is false.
     */
    public volatile boolean running;
    public final InputStream input;
    public final OutputStream output;
    private final BluetoothSocket socket;
    private final SocketListener listener;

    public BtSocketThread(BluetoothSocket socket, SocketListener listener) {
        this.socket = socket;
        this.listener = listener;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = socket.getInputStream();
            out = socket.getOutputStream();
        } catch (IOException ignored) {
        }
        input = in;
        output = out;
    }

    @Override
    public void run() {
        // One buffer for every read: the listener must copy the first size bytes before returning,
        // since the next read overwrites them.
        byte[] buffer = new byte[1024];
        while (running) {
            try {
                int size = input.read(buffer);
                if (size < 0) {
                    throw new IOException("end of stream");
                }
                if (size > 0 && listener != null) {
                    listener.onDataReceived(buffer, size);
                }
            } catch (IOException | NullPointerException e) {
                // After cancel() running is already false, so the error that closing the socket
                // causes is not reported as a lost link.
                if (running) {
                    running = false;
                    BtState.state = BtState.ConnectionStatus.DISCONNECTED;
                    if (listener != null) {
                        listener.onConnectFailed();
                    }
                }
                return;
            }
        }
    }

    public void cancel() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
