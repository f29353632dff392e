/*
 * Reads from one connected Bluetooth socket on its own thread and passes each chunk to the data
 * listeners. The constructor opens the socket streams. run reads in a loop, records the latest
 * buffer and length on the ConnectedDevice, and calls each listener while the device reports
 * connected. On a read failure it closes the socket, marks the device disconnected and posts a
 * message to the handler. cancel, called from another thread, closes the socket to end a blocked
 * read.
 */
package app.bluetooth.connection;

import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 一个已连接设备的读取线程
 */
public final class ConnectedThread extends Thread {
    public final BluetoothSocket socket;
    public final ConnectedDevice device;
    /**
     * Shared by reference with the owner, so listeners added to that same list later are seen on
     * the next read.
     */
    public final ArrayList<BridgeLog.DataListener> listeners;
    public final byte[] buffer;
    /**
     * Set by cancel and checked before each read, and again in the failure path, so a deliberate
     * stop does not close the socket a second time.
     */
    public boolean cancelled = false;

    public final InputStream inputStream;
    public final OutputStream outputStream;
    public final BridgeLog.BridgeHandler handler;

    /**
     * If looking up a stream fails, the failure is only logged and inputStream or outputStream
     * stays null.
     */
    public ConnectedThread(final BluetoothSocket socket, final ConnectedDevice device, BridgeLog.BridgeHandler handler, ArrayList<BridgeLog.DataListener> listeners) {
        Log.d("DBridgeConnectedThread", "create ConnectedThread: " + device.getName());
        this.socket = socket;
        this.device = device;
        this.handler = handler;
        this.listeners = listeners;
        this.buffer = new byte[64 * 1024];

        InputStream tmpIn = null;
        OutputStream tmpOut = null;

        // Get the BluetoothSocket input and output streams
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (final IOException e) {
            Log.e("DBridgeConnectedThread", "temp sockets not created", e);
        }

        inputStream = tmpIn;
        outputStream = tmpOut;
        cancelled = false;
    }

    /**
     * Closes input, then output, then the socket, ignoring each IOException so that one failure
     * does not stop the rest.
     */
    public final void cancel() {
        cancelled = true;
        if (socket != null) {
            try {
                InputStream ins = socket.getInputStream();
                if (ins != null)
                    ins.close();
            } catch (IOException e) {
            }

            try {
                OutputStream outs = socket.getOutputStream();
                if (outs != null)
                    outs.close();
            } catch (IOException e) {
            }

            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Two threads are equal when their devices are equal, so list removal and lookups in
     * ConnectionManager work by device.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof ConnectedThread))
            return false;
        ConnectedThread ot = (ConnectedThread) o;
        return ot.device.equals(device);
    }

    @Override
    public final void run() {
        Log.i("DBridgeConnectedThread", "BEGIN mConnectedThread");
        // The same 1024-byte array is reused for every read, and device.readBuffer points at it. A
        // listener that keeps data after onData must copy the first readLength bytes before the
        // next read overwrites them.
        final byte[] buffer = new byte[1024];
        int bytes;

        // Keep listening to the InputStream while connected
        while (!cancelled) {
            try {
                // Read from the InputStream
                // inputStream.read() 是阻塞的
                bytes = inputStream.read(buffer);
                device.readBuffer = buffer;
                device.readLength = bytes;

                //使用回调的方式通知收到的数据
                if (listeners != null) {
                    // Iterating a clone means that a listener added or removed during a callback
                    // does not disturb this pass.
                    ArrayList<BridgeLog.DataListener> temp = (ArrayList<BridgeLog.DataListener>) listeners.clone();
                    for (int i = 0, size = temp.size(); i < size; i++) {
                        BridgeLog.DataListener listener = temp.get(i);
                        // Checked for each listener, so if the device disconnects midway, the
                        // remaining listeners are skipped for this chunk.
                        if (device.isConnected()) {
                            if (listener != null) {
                                listener.onData(device.readBuffer, device.readLength);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                Log.i("DBridgeConnectedThread", "disconnected", e);
                String exception = e.getMessage();
                // When cancel caused the failure, cancelled is already true and the close is not
                // repeated, but the device is still marked and the message is still sent.
                if (!cancelled) {
                    cancel();
                }
                if (device != null) {
                    device.connected = false;
                    device.state = 1;
                }

                // Message code 2 carries the device as obj and the exception text under the
                // "exception" key.
                Message msg = handler.obtainMessage(2);
                msg.obj = device;
                Bundle bundle = new Bundle();
                bundle.putString("exception", exception);
                msg.setData(bundle);
                handler.sendMessage(msg);
                break;
            }
        }
    }
}
