/*
 * Keeps one reading thread per connected device and shares a handler and a listener list with
 * those threads. onConnected starts a ConnectedThread for the accepted socket and stores it in
 * ConnectedThreadList, replacing any earlier entry for the same device. It then marks the device
 * connected and posts message 1 to the handler. cancelAll stops and forgets every tracked thread.
 */
package app.bluetooth.connection;

import android.bluetooth.BluetoothSocket;
import android.os.Message;

import java.util.ArrayList;

/**
 * Device 的连接管理
 */
public final class ConnectionManager {
    public final ConnectedThreadList connectedThreads;
    public final BridgeLog.BridgeHandler handler;
    /**
     * Read when each thread is built: a thread created while this is null never notifies
     * listeners, and assigning a new list later does not reach threads that already exist.
     */
    public ArrayList<BridgeLog.DataListener> listeners;

    public ConnectionManager(BridgeLog.BridgeHandler handler) {
        this.handler = handler;
        this.connectedThreads = new ConnectedThreadList();

        connectedThreads.clear();
    }

    /**
     * 停止连接的全部线程
     */
    public final void cancelAll() {
        connectedThreads.cancelAll();
    }

    /**
     * BluetoothConnector 监听返回的 Socket
     */
    public final void onConnected(final BluetoothSocket socket, ConnectedDevice connectedDevice) {
        BridgeLog.log("connected:" + connectedDevice + "socket:" + socket);
        // connectedDevice must be non-null here, since its fields are written just below.
        ConnectedThread connectedThread = new ConnectedThread(socket, connectedDevice, handler, listeners);
        connectedThread.start();

        connectedThreads.add(connectedThread);
        connectedDevice.connected = true;
        connectedDevice.state = 2;

        Message msg = handler.obtainMessage(1);
        msg.obj = connectedDevice;
        handler.sendMessage(msg);
        BridgeLog.log("connected, after send message.");
    }

    public final class ConnectedThreadList {
        public final ArrayList<ConnectedThread> threads = new ArrayList<>();
        /**
         * A zero-length array used only as the monitor that guards threads.
         */
        public final byte[] lock = new byte[0];

        public void add(ConnectedThread thread) {
            // The lookup and removal of an existing entry for the device happen before the
            // insert's lock is taken; the replaced thread is removed from the list but not
            // cancelled here.
            ConnectedThread oldThread = findByDevice(thread.device);
            if (oldThread != null) {
                remove(oldThread);
            }
            synchronized (lock) {
                threads.add(thread);
            }
        }

        public void remove(ConnectedThread thread) {
            synchronized (lock) {
                threads.remove(thread);
            }
        }

        public void clear() {
            synchronized (lock) {
                threads.clear();
            }
        }

        /**
         * Cancels every non-null thread while holding the lock, then empties the list.
         */
        public void cancelAll() {
            synchronized (lock) {
                for (ConnectedThread connectedThread : threads) {
                    if (connectedThread != null)
                        connectedThread.cancel();
                }
            }
            threads.clear();
        }

        /**
         * Matches with device.equals, so device must be non-null; returns the first match, or
         * null.
         */
        public ConnectedThread findByDevice(ConnectedDevice device) {
            synchronized (lock) {
                for (ConnectedThread connectedThread : threads) {
                    if (device.equals(connectedThread.device))
                        return connectedThread;
                }
            }
            return null;
        }
    }
}
