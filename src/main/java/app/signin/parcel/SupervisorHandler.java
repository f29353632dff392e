/*
 * Handler.Callback that acts on connections for a GmsClientSupervisor, keyed by ServiceKey in the
 * map that getConnectionStatus returns. Message 0 removes a bound entry from the map, unbinding it
 * first when isConnecting() is true. Message 1 takes an entry whose getState() returns 3, logs a
 * timeout, and calls onServiceDisconnected on it with a component name it resolves itself. Both
 * branches expect a ServiceKey in message.obj and lock the map object while they read and change
 * it.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Preconditions;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class SupervisorHandler implements Handler.Callback {
    final GmsClientSupervisor supervisor;

    SupervisorHandler(GmsClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ServiceConnectionInfo connectionInfo;
        switch (message.what) {
            case 0:
                // The map itself is the lock, so the lookup, the unbind and the remove happen as
                // one step for any code that takes the same lock.
                synchronized (GmsClientSupervisor.getConnectionStatus(supervisor)) {
                    ServiceKey serviceKey = (ServiceKey) message.obj;
                    connectionInfo = (ServiceConnectionInfo) GmsClientSupervisor.getConnectionStatus(supervisor).get(serviceKey);
                    // An absent entry, or one that is not bound, is left as it is.
                    if (connectionInfo != null && connectionInfo.isBound()) {
                        if (connectionInfo.isConnecting()) {
                            connectionInfo.unbind("GmsClientSupervisor");
                        }
                        GmsClientSupervisor.getConnectionStatus(supervisor).remove(serviceKey);
                    }
                }
                return true;
            case 1:
                synchronized (GmsClientSupervisor.getConnectionStatus(supervisor)) {
                    ServiceKey serviceKey = (ServiceKey) message.obj;
                    connectionInfo = (ServiceConnectionInfo) GmsClientSupervisor.getConnectionStatus(supervisor).get(serviceKey);
                    // Any other state, or a missing entry, leaves the connection untouched.
                    if (connectionInfo != null && connectionInfo.getState() == 3) {
                        String tag = "GmsClientSupervisor";
                        String prefix = "Timeout waiting for ServiceConnection callback ";
                        // The new Exception is logged only to record the stack trace at this
                        // point.
                        Log.e(tag, prefix.concat(String.valueOf(serviceKey)), new Exception());
                        ComponentName componentName = connectionInfo.getComponentName();
                        // The name falls back from the connection's own, to the key's, to the
                        // key's package with class name "unknown". checkNotNull fails if the key
                        // has no package name either.
                        if (componentName == null) {
                            componentName = serviceKey.getComponentName();
                        }
                        if (componentName == null) {
                            String packageName = serviceKey.getPackageName();
                            Preconditions.checkNotNull(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        connectionInfo.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                // Returning false lets the Handler's own handleMessage process any other message
                // code.
                return false;
        }
    }
}
