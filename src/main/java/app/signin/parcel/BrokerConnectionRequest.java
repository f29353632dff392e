/*
 * Finishes a connection once a service binder has arrived. attemptConnection checks the binder's
 * interface descriptor against the client's expected descriptor, wraps the binder through the
 * client, and moves the client's state to 4 from either 2 or 3. On success it clears the client's
 * pending broker and passes the connection hint to the connected listener. handleFailure sends a
 * ConnectionResult to the failed listener, if one is set, and then to the client.
 */
package app.signin.parcel;

import com.google.android.gms.common.internal.Preconditions;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class BrokerConnectionRequest extends ConnectionRequest {
    final GmsClient client;
    @androidx.annotation.Nullable
    public final IBinder binder;

    @r.g_2
    public BrokerConnectionRequest(GmsClient client, int consumedCount, IBinder binder, Bundle data) {
        super(client, consumedCount, data);
        this.client = client;
        this.binder = binder;
    }

    @Override
    protected final void handleFailure(ConnectionResult result) {
        // The client's own onConnectionFailed runs whether or not a listener is set.
        if (GmsClient.getConnectionFailedListener(client) != null) {
            GmsClient.getConnectionFailedListener(client).onConnectionFailed(result);
        }
        client.onConnectionFailed(result);
    }

    @Override
    protected final boolean attemptConnection() {
        try {
            IBinder binder = this.binder;
            // A null binder throws NullPointerException here, which the RemoteException handler
            // below does not catch.
            Preconditions.checkNotNull(binder);
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            // A descriptor mismatch logs both strings and fails without touching client state.
            if (!this.client.getServiceDescriptor().equals(interfaceDescriptor)) {
                Log.w("GmsClient", "service descriptor mismatch: " + this.client.getServiceDescriptor() + " vs. " + interfaceDescriptor);
                return false;
            }
            IInterface infoHandler = this.client.createServiceInterface(this.binder);
            // The state moves only if it is currently 2 or 3; if the wrapper is null or neither
            // swap applies, false is returned and nothing else changes.
            if (infoHandler != null && (GmsClient.compareAndSetState(client, 2, 4, infoHandler) || GmsClient.compareAndSetState(client, 3, 4, infoHandler))) {
                GmsClient.setPendingBroker(this.client, null);
                GmsClient gmsClient = this.client;
                Bundle connectionHint = gmsClient.getConnectionHint();
                if (GmsClient.getConnectedListener(gmsClient) != null) {
                    GmsClient.getConnectedListener(gmsClient).onConnected(connectionHint);
                }
                return true;
            }
            return false;
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }
}
