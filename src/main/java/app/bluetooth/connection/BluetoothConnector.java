/*
 * Listens for incoming RFCOMM Bluetooth connections on the default adapter and hands each accepted
 * socket on. AcceptThread opens a server socket in its constructor. Its run loop then blocks in
 * accept; for each socket it looks up the matching ConnectedDevice in DeviceRegistry, prepares it,
 * and passes both to the connection manager reached through the callback. cancel closes the server
 * socket, which makes a blocked accept throw and ends the loop.
 */
package app.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 蓝牙服务(服务端)
 */
public final class BluetoothConnector {
    public final BluetoothAdapter adapter;
    public final ConnectionCallback callback;

    /**
     * Set to true in the only constructor, so AcceptThread takes the
     * listenUsingRfcommWithServiceRecord branch.
     */
    public final boolean enabled;
    public AcceptThread acceptThread;

    public interface ConnectionCallback {
    }

    public final class AcceptThread extends Thread {
        public final BluetoothServerSocket serverSocket;
        public volatile boolean running = true;

        /**
         * If listening fails, the IOException is logged and serverSocket stays null; run then
         * returns at once without accepting anything.
         */
        public AcceptThread() {
            BluetoothServerSocket tmp = null;
            try {
                // Create a new listening server socket
                if (!isEnabled(BluetoothConnector.this)) {
                    tmp = listenInsecure(ConnectedDevice.SERVICE_UUID);
                    BridgeLog.log("InsecureRfcomm+++++++" + tmp);
                } else {
                    tmp = getAdapter(BluetoothConnector.this).listenUsingRfcommWithServiceRecord("Example-DBridge",
                        ConnectedDevice.SERVICE_UUID);
                    BridgeLog.log("SecureRfcomm+++++++" + tmp);
                }
            } catch (final IOException e) {
                Log.e("ConnectionListener", "Connection listen() failed", e);
            }
            serverSocket = tmp;
        }

        /**
         * Finds the insecure listen method on BluetoothAdapter by reflection and invokes it on
         * adapter; any reflection failure is swallowed and null is returned.
         */
        public final BluetoothServerSocket listenInsecure(UUID uuid) {
            BluetoothServerSocket tmp = null;
            try {
                // 通过反射调用不需要配对验证的监听方法
                Method listenMethod = BluetoothAdapter.class.getMethod("listenUsingInsecureRfcommWithServiceRecord", String.class, UUID.class);
                tmp = (BluetoothServerSocket) listenMethod.invoke(adapter, "Example-DBridge", uuid);
            } catch (NoSuchMethodException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            return tmp;
        }

        /**
         * Called from another thread to stop the accept loop: closing the socket unblocks accept
         * with an IOException.
         */
        public final void cancel() {
            Log.d("ConnectionListener", "cancel " + this);
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                    Log.i("ConnectionListener", "mmServerSocket closed");
                }
            } catch (final IOException e) {
                Log.e("ConnectionListener", "close() of server failed", e);
            }
        }

        @Override
        public final void run() {
            Log.d("ConnectionListener", "BEGIN mAcceptThread" + this);
            BluetoothSocket socket = null;

            setName("AcceptThread");

            // Listen to the server socket
            while (running) {
                try {
                    if (serverSocket == null) {
                        return;
                    }
                    // accept blocks until a client connects or the socket closes; any IOException,
                    // including the one caused by cancel, ends the loop through break.
                    socket = serverSocket.accept(); // 这里是阻塞的
                } catch (final IOException e) {
                    Log.i("ConnectionListener", "accept() failed", e);
                    break;
                }

                // If a connection was accepted
                if (socket != null) {
                    // callback must be a ConnectionEvents instance, since it is cast to reach its
                    // connectionManager; with a null callback, accepted sockets are not handed on.
                    if (callback != null) {
                        DeviceRegistry deviceRegistry = DeviceRegistry.getInstance();
                        ConnectedDevice connectedDevice = deviceRegistry.findByDevice(socket.getRemoteDevice());
                        // A remote device that is not in the registry yields null, and that null
                        // is still passed to onConnected.
                        if (connectedDevice != null) {
                            connectedDevice.connectionType = 3;
                            connectedDevice.prepare();
                        }
                        ((ConnectionEvents) callback).connectionManager.onConnected(socket, connectedDevice);
                    }
                }
            }
            Log.i("ConnectionListener", "END mAcceptThread");

        }
    }

    public BluetoothConnector(ConnectionCallback callback) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.callback = callback;
        this.enabled = true;
    }

    /**
     * Static accessors read the connector's fields; AcceptThread uses them to reach its enclosing
     * instance.
     */
    public static boolean isEnabled(BluetoothConnector connector) {
        return connector.enabled;
    }

    public static BluetoothAdapter getAdapter(BluetoothConnector connector) {
        return connector.adapter;
    }
}
