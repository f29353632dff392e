/*
 * ServiceConnection that stores the bound service's broker in its GmsClient under the client's
 * service lock, then dispatches message 0 to the client. On disconnect it clears the broker under
 * the same lock and sends message 6. The clientId given at construction is passed with both
 * messages.
 */
package app.signin.parcel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

@r.m1_2
public final class GmsServiceConnection implements ServiceConnection {
    private final int clientId;
    final GmsClient client;

    public GmsServiceConnection(GmsClient client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        IGmsServiceBroker broker;
        // A null binder sets error code 16 and returns without storing a broker or dispatching
        // anything.
        if (service == null) {
            GmsClient.setErrorCode(client, 16);
            return;
        }
        synchronized (GmsClient.getServiceLock(client)) {
            GmsClient client = this.client;
            // A binder from the same process returns its local broker object; any other binder is
            // wrapped in a GmsServiceBrokerProxy.
            IInterface iface = service.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (iface != null && iface instanceof IGmsServiceBroker) {
                broker = (IGmsServiceBroker) iface;
            } else {
                broker = new GmsServiceBrokerProxy(service);
            }
            GmsClient.setServiceBroker(client, broker);
        }
        // Dispatched after the lock is released, so the client handles it without holding the
        // service lock.
        this.client.dispatchMessage(0, null, this.clientId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName entry) {
        synchronized (GmsClient.getServiceLock(client)) {
            GmsClient.setServiceBroker(client, null);
        }
        int clientId = this.clientId;
        GmsClient client = this.client;
        // The message carries the client id as arg1 and 1 as arg2.
        client.handler.sendMessage(client.handler.obtainMessage(6, clientId, 1));
    }
}
